/*
 * Binds one Spotify track row. On a click it hands the chosen track to the SpotifyActivity
 * registered as the adapter's pendingItem, fills that activity's bottom panel and starts playback.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.SpotifyActivity;
import com.squareup.picasso.Picasso;

public final class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView artistNameText;
    public final TextView trackNameText;
    public final ImageView albumArtView;
    public final ThemeListAdapter adapter;

    public TrackViewHolder(ThemeListAdapter adapter, View trackView) {
        super(trackView);
        this.adapter = adapter;
        this.albumArtView = trackView.findViewById(ViewIds.albumImage);
        this.trackNameText = trackView.findViewById(ViewIds.textTrackName);
        this.artistNameText = trackView.findViewById(ViewIds.textArtistName);

        trackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null pendingItem leaves clicks with no effect; a non-null one must be a
        // SpotifyActivity, or the cast throws.
        Marker listener = (Marker) this.adapter.pendingItem;

        if (listener != null) {
            // The adapter position indexes parallel AlarmTable arrays: the image location loaded
            // by Picasso, the track name, the artist name and the track URI. Each array needs an
            // entry for every row.
            int position = this.getAdapterPosition();
            SpotifyActivity activity = (SpotifyActivity) listener;
            Log.d("Spotify", "ITEM CLICKED (1): " + position);
            Picasso.get().load(AlarmTable.batteryDescriptions[position]).into(activity.albumImage);
            activity.trackNameText.setText(AlarmTable.batterySummaries[position]);
            activity.artistNameText.setText(AlarmTable.batteryHintTexts[position]);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.currentTrackUri = AlarmTable.batteryDetails[position];
            // A single track has nothing to shuffle, so the checkbox is hidden before it plays.
            activity.shuffleCheckBox.setVisibility(View.GONE);
            activity.startPlayback();
        }

    }
}
