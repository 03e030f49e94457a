/*
 * Handles the buttons of the tone dialogs that TonePreviewListener plays previews for. Modes 0, 2
 * and 4 commit the last previewed index into AlarmTable, set the sound type to 4, 5 or 6, and
 * refresh the labels. Modes 1, 3 and any other value only end the preview. Every mode stops and
 * releases the shared previewPlayer on owner.activity.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class ToneConfirmListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsClickListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        SettingsClickListener owner = this.owner;
        switch (mode) {
            case 0: {
                // reservedIntY holds the index that TonePreviewListener mode 0 last played.
                // Confirming without any preview commits whatever value it already held.
                AlarmTable.selectedThemeIndex = owner.activity.reservedIntY;
                owner.activity.updateLoudToneText(AlarmTable.selectedThemeIndex);
                // selectedSoundType and batteryLevelPercent both receive the same value, 4 here,
                // before the sound-type label is refreshed.
                AlarmTable.selectedSoundType = 4;
                AlarmTable.batteryLevelPercent = 4;
                owner.activity.updateSoundTypeText();
                // stop and release share one try, so a throw from stop also skips release; the
                // exception is swallowed.
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
            case 1: {
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
            case 2: {
                // reservedIntZ comes from TonePreviewListener mode 1, the timer sounds; type 5
                // marks this choice.
                AlarmTable.maxCacheSize = owner.activity.reservedIntZ;
                owner.activity.updateTimerToneText(AlarmTable.maxCacheSize);
                AlarmTable.selectedSoundType = 5;
                AlarmTable.batteryLevelPercent = 5;
                owner.activity.updateSoundTypeText();
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
            case 3: {
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
            case 4: {
                // Copies AlarmTable.locationProviderIndex, written by the TonePreviewListener
                // default mode, into fontSizeIndex; type 6 marks this choice.
                AlarmTable.fontSizeIndex = AlarmTable.locationProviderIndex;
                ActivityTimerSettings activity = owner.activity;
                int index = ActivityTimerSettings.ZERO_VALUE;
                activity.updateMusicBoxText(AlarmTable.fontSizeIndex);
                AlarmTable.selectedSoundType = 6;
                AlarmTable.batteryLevelPercent = 6;
                owner.activity.updateSoundTypeText();
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
            default: {
                try {
                    owner.activity.previewPlayer.stop();
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                break;
            }
        }
    }

    public ToneConfirmListener(SettingsClickListener owner, int i) {
        this.mode = i;
        this.owner = owner;
    }
}
