/*
 * Taps on a station row share preview state with the rest of the radio screen.
 * AlarmTable.gameHintFlag and AlarmTable.downloadProgress mark which row is previewing, and
 * MultiViewAdapter.player holds the stream's player. OnlineRadioActivity.stopPreview runs before
 * any new preview starts. After every handled tap, the adapter rebinds all rows against the new
 * state.
 */
package app.clock.ui;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.veltara.clock.timer.theme.OnlineRadioActivity;

/**
 * Clicks on a radio-station row: action 0 (the icon) starts or stops a preview of the stream,
 * 1 (the row) and 2 (the radio button) pick the station.
 */
public final class RadioRowClickListener implements View.OnClickListener {
    public final int action;
    public final RadioViewHolder holder;

    public RadioRowClickListener(RadioViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A detached row reports -1 and is ignored.
        if (position < 0) {
            return;
        }
        switch (action) {
            case 0: {
                // True only when a preview is flagged and it is this row. With row 3 previewing, a
                // tap on row 3 only stops it, while a tap on row 5 stops row 3 and starts row 5.
                boolean wasPlaying = AlarmTable.gameHintFlag && AlarmTable.downloadProgress == position;
                OnlineRadioActivity.stopPreview();
                // A second tap on the playing row only stops it.
                if (!wasPlaying) {
                    // The row is recorded before playback, so the next tap can tell whether it hit
                    // the playing row.
                    AlarmTable.downloadProgress = position;
                    AlarmTable.gameHintFlag = true;
                    try {
                        MediaPlayer player = MultiViewAdapter.player = new MediaPlayer();
                        player.setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                        // The stream URL is the entry at the row's position, trimmed of
                        // surrounding whitespace.
                        player.setDataSource(view.getContext(), Uri.parse(AlarmTable.sensorUnits[position].trim()));
                        // prepareAsync returns at once and playback starts in the prepared
                        // callback, so the click does not wait for the network stream.
                        player.setOnPreparedListener(MediaPlayer::start);
                        player.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        OnlineRadioActivity.stopPreview();
                    }
                }
                holder.adapter.notifyDataSetChanged();
                return;
            }
            default:
                // Action 1 and action 2, and any action other than 0, pick the station.
                OnlineRadioActivity.selectStation(view.getContext(), position);
                holder.adapter.notifyDataSetChanged();
                return;
        }
    }
}
