/*
 * Handles the buttons of tone-picker dialogs in ActivityTimerSettings, reached through a
 * ClockSettingsClickListener. Modes 0, 2 and 4 commit a pending choice into AlarmTable, refresh
 * the matching summary text and the sound-type text, and store a per-mode code in
 * downloadBytesTotal. Modes 1 and 3, and any mode other than 0, 2 and 4, only cancel. Every branch
 * ends by stopping and releasing the preview player and ignores any exception from doing so.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerSettingsDialogListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final ClockSettingsClickListener host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                ActivityTimerSettings s14 = host.settings;
                // The assignment stores the pending choice in AlarmTable and passes that same
                // value to the text update in one step.
                s14.updateLoudToneText(AlarmTable.selectedThemeIndex = s14.reservedIntY);
                ActivityTimerSettings s16 = host.settings;
                s16.updateSoundTypeText();
                // The per-mode code is 4 here, 5 in mode 2 and 6 in mode 4. In modes 0 and 2 it is
                // written after updateSoundTypeText runs, while mode 4 writes it before, so
                // reordering these steps can change what that text sees.
                AlarmTable.downloadBytesTotal = 4;
                // the preview player may not be playing or may already be released
                try {
                    s16.previewPlayer.stop();
                    s16.previewPlayer.release();
                } catch (Exception e) {
                }
                return;
            }
            // This cancel path leaves AlarmTable untouched, so the pending choice held in the
            // settings activity is not committed.
            case 1:
                try {
                    host.settings.previewPlayer.stop();
                    host.settings.previewPlayer.release();
                } catch (Exception e2) {
                }
                return;
            case 2: {
                ActivityTimerSettings s17 = host.settings;
                // Follows the same pattern as mode 0: commits reservedIntZ to maxCacheSize and
                // refreshes the timer tone text.
                s17.updateTimerToneText(AlarmTable.maxCacheSize = s17.reservedIntZ);
                ActivityTimerSettings s19 = host.settings;
                s19.updateSoundTypeText();
                AlarmTable.downloadBytesTotal = 5;
                try {
                    s19.previewPlayer.stop();
                    s19.previewPlayer.release();
                } catch (Exception e3) {
                }
                return;
            }
            case 3:
                try {
                    host.settings.previewPlayer.stop();
                    host.settings.previewPlayer.release();
                } catch (Exception e4) {
                }
                return;
            case 4: {
                // Mode 4 takes its value from AlarmTable.locationProviderIndex rather than from a
                // field of the settings activity, and also sets batteryLevelPercent.
                AlarmTable.fontSizeIndex = AlarmTable.locationProviderIndex;
                ActivityTimerSettings s111 = host.settings;
                int unused = ActivityTimerSettings.ZERO_VALUE;
                s111.updateMusicBoxText(AlarmTable.fontSizeIndex);
                AlarmTable.downloadBytesTotal = 6;
                AlarmTable.batteryLevelPercent = 6;
                ActivityTimerSettings s112 = host.settings;
                s112.updateSoundTypeText();
                try {
                    s112.previewPlayer.stop();
                    s112.previewPlayer.release();
                } catch (Exception e5) {
                }
                return;
            }
            default:
                try {
                    host.settings.previewPlayer.stop();
                    host.settings.previewPlayer.release();
                } catch (Exception e6) {
                }
                return;
        }
    }

    /**
     * The ClockSettingsClickListener supplies the settings activity through its settings field,
     * which every branch dereferences.
     */
    public TimerSettingsDialogListener2(ClockSettingsClickListener listener, int i) {
        this.mode = i;
        this.host = listener;
    }
}
