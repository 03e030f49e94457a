/*
 * Binds one track row and, when the row is tapped, fills the activity's bottom player panel for
 * that row and starts playback. The row's data sits in parallel AlarmTable arrays indexed by
 * adapter position: the image source loaded by Picasso, the track name, the artist name and the
 * track URI.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.SpotifyActivity;
import com.squareup.picasso.Picasso;

public final class SpotifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final ImageView albumImage;
    public final TextView trackNameView;
    public final TextView artistNameView;
    public final ThemeListAdapter adapter;

    public SpotifyViewHolder(ThemeListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        albumImage = itemView.findViewById(ViewIds.albumImage);
        trackNameView = itemView.findViewById(ViewIds.textTrackName);
        artistNameView = itemView.findViewById(ViewIds.textArtistName);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // pendingItem is the adapter's click target. While it is null, taps do nothing; when set,
        // it must be a SpotifyActivity or the cast throws.
        Object listener = adapter.pendingItem;
        if (listener != null) {
            int adapterPosition = getAdapterPosition();
            SpotifyActivity activity = (SpotifyActivity) listener;
            Log.d("Spotify", "ITEM CLICKED (1): " + adapterPosition);
            Picasso.get().load(AlarmTable.noticeTexts[adapterPosition]).into(activity.albumImage);
            activity.trackNameText.setText(AlarmTable.warningTexts[adapterPosition]);
            activity.artistNameText.setText(AlarmTable.tipTexts[adapterPosition]);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.currentTrackUri = AlarmTable.errorTexts[adapterPosition];
            // Hides the shuffle checkbox for a single chosen track before playback starts.
            activity.shuffleCheckBox.setVisibility(View.GONE);
            activity.startPlayback();
        }
    }
}
