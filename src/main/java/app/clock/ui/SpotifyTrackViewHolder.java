/*
 * Row holder for a track list that looks up the album image, track name and artist views in its
 * row and listens for taps on the whole row. A tap, when the adapter holds a pending item, treats
 * that item as the SpotifyActivity, fills its bottom panel from the shared AlarmTable arrays at
 * the row's adapter position and starts playback.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.SpotifyActivity;
import com.squareup.picasso.Picasso;

public final class SpotifyTrackViewHolder
        extends RecyclerView.ViewHolder
        implements android.view.View.OnClickListener {

    public final ThemeListAdapter owner;
    public final ImageView albumImageView;
    public final TextView trackNameView;
    public final TextView artistNameView;

    @Override
    public final void onClick(View view) {
        // Without a pendingItem on the adapter, taps are ignored.
        if (this.owner.pendingItem != null) {
            MarkerInterface2 item = (MarkerInterface2) this.owner.pendingItem;
            // The position indexes four parallel AlarmTable arrays, which must share the list's
            // order; position 2 takes image, title, artist and URI from entry 2.
            int position = this.getAdapterPosition();
            SpotifyActivity spotifyActivity = (SpotifyActivity) item;
            Log.d("Spotify", "ITEM CLICKED (1): " + position);
            Picasso.get().load(AlarmTable.appHintTexts[position]).into(spotifyActivity.albumImage);
            spotifyActivity.trackNameText.setText(AlarmTable.appDescriptions[position]);
            spotifyActivity.artistNameText.setText(AlarmTable.appLabelTexts[position]);
            spotifyActivity.bottomLayout.setVisibility(View.VISIBLE);
            spotifyActivity.currentTrackUri = AlarmTable.appSummaryTexts[position];
            spotifyActivity.shuffleCheckBox.setVisibility(View.VISIBLE);
            spotifyActivity.shuffleCheckBox.setChecked(spotifyActivity.shuffleEnabled);
            // The track URI and shuffle state are set before startPlayback runs.
            spotifyActivity.startPlayback();
        }
    }



    public SpotifyTrackViewHolder(ThemeListAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.albumImageView = (ImageView) view.findViewById(ViewIds.albumImage);
        this.trackNameView = (TextView) view.findViewById(ViewIds.textTrackName);
        this.artistNameView = (TextView) view.findViewById(ViewIds.textArtistName);
        view.setOnClickListener((android.view.View.OnClickListener) this);
    }
}
