/*
 * Handles the button clicks of the timer settings sound dialogs, with the mode fixed at
 * construction choosing what, if anything, is applied. Modes 0, 2 and 4 copy a pending choice into
 * static AlarmTable fields, refresh the matching labels and set downloadBytesTotal to 4, 5 or 6.
 * Every mode then stops and releases the preview player, ignoring any exception thrown by stop or
 * release.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerDialogClickListener2 implements DialogInterface.OnClickListener {
  public final int mode;
  public final ClockSettingsClickListener owner;

  @Override
  public final void onClick(final DialogInterface dialog, final int n) {
    switch (mode) {
      case 0:
        // The assignment runs first, so selectedThemeIndex already holds reservedIntY when
        // updateLoudToneText and updateSoundTypeText run.
        owner.settings.updateLoudToneText(AlarmTable.selectedThemeIndex = owner.settings.reservedIntY);
        owner.settings.updateSoundTypeText();
        AlarmTable.downloadBytesTotal = 4;
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return; 
        } catch (Exception ex4) {
          return; 
        }
      case 1:
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return; 
        } catch (Exception ex1) {
          return; 
        }
      case 2:
        // maxCacheSize takes reservedIntZ before the timer tone label is updated.
        owner.settings.updateTimerToneText(AlarmTable.maxCacheSize = owner.settings.reservedIntZ);
        owner.settings.updateSoundTypeText();
        AlarmTable.downloadBytesTotal = 5;
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return;
        } catch (Exception ex3) {
          return; 
        } 
      case 4:
        // fontSizeIndex takes locationProviderIndex, and only this mode also sets
        // batteryLevelPercent, to 6.
        int selectedIndex = AlarmTable.fontSizeIndex = AlarmTable.locationProviderIndex;
        int ignored = ActivityTimerSettings.ZERO_VALUE;
        owner.settings.updateMusicBoxText(selectedIndex);
        AlarmTable.downloadBytesTotal = 6;
        AlarmTable.batteryLevelPercent = 6;
        owner.settings.updateSoundTypeText();
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return; 
        } catch (Exception ex2) {
          return; 
        }
      // Modes 1 and 3 and any unlisted mode only release the preview player and keep the stored
      // choice unchanged.
      case 3:
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return; 
        } catch (Exception ex) {
          return;
        }
      default:
        try {
          owner.settings.previewPlayer.stop();
          owner.settings.previewPlayer.release();
          return;
        } catch (Exception ex5) {
          return;
        }
    }
  }

  public TimerDialogClickListener2(final ClockSettingsClickListener owner, final int n) {
    this.mode = n;
        this.owner = owner;
    }
}
