/*
 * Drives the sound-preview dialogs of the nap timer widget setup screen, all sharing the static
 * mediaPlayer on WidgetNapTimerConfigureActivity. Modes 0 and 3 handle taps in the music and tone
 * lists: each stops the current preview, creates a player for the tapped sound, starts it and
 * remembers the index. Modes 1 and 4 confirm music and tone, copying the remembered index into
 * AlarmTable, refreshing the screen's texts and releasing the player; mode 2 and any other mode
 * only stop and release it. The screen is reached through owner.owner cast to
 * NapConfigClickListener.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.veltara.clock.timer.theme.WidgetNapTimerConfigureActivity;

public final class SoundPlayerDialogListener
        implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final ClickActionListener2 owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                // stop is wrapped because the shared player may already be released by an earlier
                // dialog; the exception is ignored so a new preview can still be created.
                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                } catch (Exception e) {
                }

                // Index i maps in order to ten music resources, 0 through 9; tapping the third row
                // (i = 2) loads r2rainbowforest.
                switch (i) {
                    case 0:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r0coolsoft);
                        break;
                    case 1:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r1musicboxdancer);
                        break;
                    case 2:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r2rainbowforest);
                        break;
                    case 3:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r3tistheseason);
                        break;
                    case 4:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r4floortangoringtone);
                        break;
                    case 5:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r5runaway);
                        break;
                    case 6:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r6kissthesky);
                        break;
                    case 7:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r7nicemelody);
                        break;
                    case 8:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r8amazement);
                        break;
                    case 9:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.r9thefirstnoel);
                }

                // The preview starts at once while the choice list stays open, and widgetSlot
                // keeps the tapped index until OK confirms it in mode 1.
                WidgetNapTimerConfigureActivity.mediaPlayer.start();
                ((NapConfigClickListener) this.owner.owner).activity.widgetSlot = i;
                break;
            // The chained assignment copies widgetSlot into AlarmTable.appRestartCount and passes
            // the same value to updateMusicText; a preview at index 4 makes both 4.
            case 1:
                ((NapConfigClickListener) this.owner.owner).activity.updateMusicText(AlarmTable.appRestartCount = ((NapConfigClickListener) this.owner.owner).activity.widgetSlot);
                // The music branch writes 5 to both fields and the tone branch writes 4, in each
                // case before the sound-type text is refreshed.
                AlarmTable.downloadBytesDone = 5;
                AlarmTable.appTopPadding = 5;
                ((NapConfigClickListener) this.owner.owner).activity.updateSoundTypeText();

                // Stop then release frees the player; any exception from a player that is already
                // stopped or released is swallowed.
                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                } catch (Exception e) {
                }
                break;
            // Ends the preview without saving any choice.
            case 2:
                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                } catch (Exception e) {
                }
                break;
            // Same stop, create and start flow as mode 0, but over five tones.
            case 3:
                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                } catch (Exception e) {
                }

                // Tone indices 0 to 4 map in order to tone1 through tone5, so i = 0 loads tone1.
                if (i == 0) {
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.tone1);
                } else if (i == 1) {
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.tone2);
                } else if (i == 2) {
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.tone3);
                } else if (i == 3) {
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.tone4);
                } else if (i == 4) {
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(((NapConfigClickListener) this.owner.owner).activity.getApplicationContext(), SoundResources.tone5);
                }

                WidgetNapTimerConfigureActivity.mediaPlayer.start();
                // appDayEnd holds the tapped tone until mode 4 copies it into appStartupMode.
                AlarmTable.appDayEnd = i;
                break;
            case 4:
                // Commits the last previewed tone; updateToneText then shows that value.
                AlarmTable.appStartupMode = AlarmTable.appDayEnd;
                ((NapConfigClickListener) this.owner.owner).activity.updateToneText(AlarmTable.appStartupMode);
                AlarmTable.downloadBytesDone = 4;
                AlarmTable.appTopPadding = 4;
                ((NapConfigClickListener) this.owner.owner).activity.updateSoundTypeText();
                // syncEnabled is set only when a tone is confirmed here, not in the music branch.
                AlarmTable.syncEnabled = true;

                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                } catch (Exception e) {
                }
                break;
            // Any other mode behaves like mode 2.
            default:
                try {
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                } catch (Exception e) {
                }
        }

    }

    public SoundPlayerDialogListener(ClickActionListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
