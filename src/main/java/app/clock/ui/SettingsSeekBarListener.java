/*
 * Applies seek bar changes on the timer settings screen to static AlarmTable values and to the
 * screen's views. Kinds 0 and 2 treat progress as a widget transparency percent: they store it,
 * show it with a percent sign, set the preview background's alpha and mark the widgets as changed.
 * Kind 1 and every other kind raise progress to at least 10, store it and, while a preview is
 * playing, set the player's volume from a logarithmic curve.
 */
package app.clock.ui;

import android.widget.SeekBar;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ActivityTimerSettings settings;

    public SettingsSeekBarListener(ActivityTimerSettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;

        ActivityTimerSettings settings = this.settings;
        switch (kind) {
            case 0:
                AlarmTable.queuedItemCount = progress;
                settings.widgetTransparencyPercent.setText(AlarmTable.formatNumber(AlarmTable.queuedItemCount) +"%");
                // Alpha runs opposite to progress: 0 gives 1.0, 25 gives 0.75 and 100 gives 0.0.
                settings.widgetPreviewBackground.setAlpha(1.0F - progress / 100.0F);
                settings.widgetsChanged = true;

                return ;

            case 1:
                AlarmTable.minRefreshInterval = progress;
                // Progress below 10 is pushed back to 10 on the bar itself, and setProgress
                // reports that change to this listener again with 10.
                if (progress < 10) {
                    seekBar.setProgress(10);
                    AlarmTable.minRefreshInterval = 10;
                } else {
                    AlarmTable.minRefreshInterval = progress;
                }

                int x = ActivityTimerSettings.ZERO_VALUE;
                int y = 10000;
                int z = 100;
                // Logarithmic volume curve over the progress range
                int remaining = y - (int)((AlarmTable.minRefreshInterval * z) * 1.0F);
                float volume = (float)(1 - Math.log(remaining) / Math.log(y));


                if (settings.isPlaying) {
                    // Doubling before the cap at 1 lifts quiet settings, so 0.075 becomes 0.15,
                    // and both channels get the same level.
                    settings.alarmPlayer.setVolume(Math.min(volume * 2, 1.0F), Math.min(volume * 2, 1.0F));
                }

                return;
            case 2:
                AlarmTable.queuedItemCount = progress;
                settings.widgetTransparencyPercent.setText(AlarmTable.formatNumber(AlarmTable.queuedItemCount)
                        +"%");
                settings.widgetPreviewBackground.setAlpha(1.0F - progress / 100.0F);
                settings.widgetsChanged = true;
                return;
            default:
                AlarmTable.minRefreshInterval = progress;
                if (progress < 10) {
                    seekBar.setProgress(10);
                    AlarmTable.minRefreshInterval = 10;
                } else {
                    AlarmTable.minRefreshInterval = progress;
                }

                x = ActivityTimerSettings.ZERO_VALUE;
                y = 10000;
                z = 100;
                // Same curve as kind 1.
                remaining = y - (int)((AlarmTable.minRefreshInterval * z) * 1.0F);
                volume = (float)(1 - Math.log(remaining) / Math.log(y));


                if (settings.isPlaying) {
                    settings.alarmPlayer.setVolume(Math.min(volume * 2, 1.0F), Math.min(volume * 2, 1.0F));
                }

                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
