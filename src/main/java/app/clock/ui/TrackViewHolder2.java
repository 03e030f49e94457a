/*
 * Row holder for a track list. It finds the album image and two text views once. On a tap it fills
 * the activity's bottom player panel from the AlarmTable arrays at the tapped position, then
 * starts playback. Taps do nothing while the adapter's pendingItem is null.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.SpotifyActivity;
import com.squareup.picasso.Picasso;

public final class TrackViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ThemeListAdapter adapter;
   public final ImageView albumImage;
   public final TextView artistName;
   public final TextView trackName;

   public TrackViewHolder2(ThemeListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.albumImage = (ImageView)view.findViewById(ViewIds.albumImage);
      this.trackName = (TextView)view.findViewById(ViewIds.textTrackName);
      this.artistName = (TextView)view.findViewById(ViewIds.textArtistName);
      // The holder itself handles taps anywhere on the row.
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // pendingItem must be that activity, because it is cast first to Marker2 and then to the
      // activity class.
      final Marker2 listener = (Marker2) this.adapter.pendingItem;
      if(listener != null) {
         // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no current
         // adapter position, and the result is used as an array index below.
         int position = this.getAdapterPosition();
         final SpotifyActivity activity = (SpotifyActivity)listener;
         Log.d("Spotify", "ITEM CLICKED (1): " + position);
         // The four AlarmTable arrays are read as parallel arrays, one entry per row at the
         // same position, so they must have equal lengths.
         Picasso.get().load(AlarmTable.batteryLabelNames[position]).into(activity.albumImage);
         activity.trackNameText.setText(AlarmTable.batteryIconNames[position]);
         activity.artistNameText.setText(AlarmTable.batteryTipLines[position]);
         // 0 is View.VISIBLE and 8 is View.GONE: the panel is shown and the shuffle box is removed
         // from the layout.
         activity.bottomLayout.setVisibility(0);
         activity.currentTrackUri = AlarmTable.batteryColorNames[position];
         activity.shuffleCheckBox.setVisibility(8);
         // startPlayback is called only after currentTrackUri and the panel are set.
         activity.startPlayback();
      }

   }
}
