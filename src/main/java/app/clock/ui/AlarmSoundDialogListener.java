/*
 * Handles clicks from the nap-timer sound dialogs, and the integer mode picks which dialog button
 * or list the listener serves. In the preview modes (0 and 3) a list click stops the shared static
 * MediaPlayer on WidgetNapTimerConfigureActivity, puts a new player for the chosen sound in its
 * place, starts it and stages the row index. In the confirm modes (1 and 4) the staged index is
 * copied into AlarmTable, the activity's texts are refreshed and the player is released. Every
 * other mode only stops and releases the player. Because the player is a static field, the preview
 * started by one click is the one the next click stops.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.veltara.clock.timer.theme.WidgetNapTimerConfigureActivity;

/**
 * Each dialog button or list gets its own instance with the same host, and its behaviour is fixed
 * at construction by mode.
 */
public final class AlarmSoundDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Chooses the branch in onClick: 0 previews a tone, 1 confirms it, 2 stops and releases, 3
     * previews music and 4 confirms it; any other value acts like 2.
     */
    public final int mode;
    /**
     * Gives access to the configuring activity through its activity field, which supplies the
     * application context and the text updates.
     */
    public final NapConfigClickListener host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        switch (mode) {
            case 0:
                // Stops the previous preview before the field is overwritten. The catch absorbs
                // the exception thrown when the player is null or was already released by a
                // confirm or stop click.
                try{ WidgetNapTimerConfigureActivity.mediaPlayer.stop(); }catch (Exception ignored){ }
                // which is the tapped list row; rows 0 to 4 map in order to tone1 to tone5.
                if(which == 0){
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                            host.activity.getApplicationContext(),
                            SoundResources.tone1
                    );
                }
                else if(which == 1){
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                            host.activity.getApplicationContext(),
                            SoundResources.tone2
                    );
                }
                else if(which == 2){
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                            host.activity.getApplicationContext(),
                            SoundResources.tone3
                    );
                }
                else if(which == 3){
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                            host.activity.getApplicationContext(),
                            SoundResources.tone4
                    );
                }
                else if(which == 4){
                    WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                            host.activity.getApplicationContext(),
                            SoundResources.tone5
                    );
                }

                // Starts the preview at once, so the user hears the row just tapped.
                WidgetNapTimerConfigureActivity.mediaPlayer.start();
                // Stages the row in AlarmTable.appDayEnd; it becomes the saved tone only when mode
                // 1 copies it into appStartupMode. Example: tapping row 2 and then confirming
                // leaves both fields at 2.
                AlarmTable.appDayEnd =which;
                return;
            case 1: {
                // Copies the staged tone into appStartupMode before showing it.
                int tone = AlarmTable.appStartupMode = AlarmTable.appDayEnd;
                WidgetNapTimerConfigureActivity activity = host.activity;
                activity.updateToneText(tone);
                host.activity.updateSoundTypeText();
                // Flags the nap settings as changed and sets pendingUpdateType to 4 for the code
                // that reads these AlarmTable fields.
                AlarmTable.napSettingsChanged = true;
                AlarmTable.pendingUpdateType = 4;
                // Stops and releases the preview together. A released player can't be restarted,
                // so the next preview click replaces it with a newly created one.
                try{
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                }catch (Exception ignored){ }
                return;
            }
            // Stops and releases the preview without copying any staged value, so the setting
            // already held in AlarmTable stays as it was.
            case 2:
                try{
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                }catch (Exception ignored){ }
                return;
            case 3:
                try{ WidgetNapTimerConfigureActivity.mediaPlayer.stop(); }catch (Exception ignored){ }
                // Rows 0 to 9 map in order to the ten music resources; a row outside that range
                // creates no new player.
                switch (which) {
                    case 0:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r0coolsoft);
                        break;
                    case 1:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r1musicboxdancer);
                        break;
                    case 2:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r2rainbowforest);
                        break;
                    case 3:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r3tistheseason);
                        break;
                    case 4:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r4floortangoringtone);
                        break;
                    case 5:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r5runaway);
                        break;
                    case 6:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r6kissthesky);
                        break;
                    case 7:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r7nicemelody);
                        break;
                    case 8:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r8amazement);
                        break;
                    case 9:
                        WidgetNapTimerConfigureActivity.mediaPlayer = MediaPlayer.create(
                                host.activity.getApplicationContext(), SoundResources.r9thefirstnoel);
                        break;
                    default:
                        break;
                }
                WidgetNapTimerConfigureActivity.mediaPlayer.start();
                // Stages the music row on the activity's widgetSlot rather than in AlarmTable;
                // mode 4 reads it back from there.
                host.activity.widgetSlot = which;
                return;
            case 4: {
                WidgetNapTimerConfigureActivity activity = host.activity;
                // Copies the staged widgetSlot into AlarmTable.appRestartCount and passes the same
                // value to updateMusicText, so the saved index and the shown text agree.
                activity.updateMusicText(AlarmTable.appRestartCount = activity.widgetSlot);
                host.activity.updateSoundTypeText();
                try{
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                }catch (Exception ignored){ }
                return;
            }
            default:
                try{
                    WidgetNapTimerConfigureActivity.mediaPlayer.stop();
                    WidgetNapTimerConfigureActivity.mediaPlayer.release();
                }catch (Exception ignored){ }
                return;
        }
    }

    public AlarmSoundDialogListener(NapConfigClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
