/*
 * Plays a looping preview of the sound tapped in a list dialog and records the tapped index in a
 * static AlarmTable field. Each click tears down the player held in the static
 * ActivitySubAlarm.previewPlayer, builds a new one, points it at a raw resource chosen by the
 * index, prepares it synchronously, requests transient audio focus and starts it. The mode passed
 * at construction picks the list: mode 0 maps indices 0 to 4 onto five tones and stores the index
 * in appDayEnd, and any other mode maps 0 to 9 onto ten ringtones and stores it in appTickCount.
 * Because the player field is static, every instance of this listener and the activity share one
 * preview at a time.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

import java.io.IOException;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
/**
 * Both fields are final and set only in the constructor, so one instance serves a single list for
 * its whole life.
 */
public final class AlarmToneListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the five-tone list; any other value, not only 1, reaches the ringtone list through
     * the default branch.
     */
    public final int mode;
    /**
     * Supplies owner.alarm, whose application context resolves the resource URIs and whose
     * audioManager receives the focus request.
     */
    public final SubAlarmClickListener owner;

    /**
     * which is the position of the tapped list item as the dialog reports it; each branch runs
     * stop old, create new, configure, set source, prepare, loop, request focus, start, then save
     * the index.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                try {
                    // Stop and release share one try, so if stop throws (on a player that is still
                    // null or already released) release is skipped and control goes straight to
                    // creating the new player.
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception ignored) {}
                // A released MediaPlayer cannot be reused, so a fresh one is made; its audio
                // attributes are set here, before prepare, which is when MediaPlayer applies them.
                ActivitySubAlarm.previewPlayer = new MediaPlayer();
                ActivitySubAlarm.previewPlayer.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );

                // Logarithmic volume for the middle of a 0..10000 range, doubled
                float vol = (float) (1 - (Math.log(10000 - 5000) / Math.log(10000)));
                // Worked value: log(5000)/log(10000) is about 3.699/4 = 0.925, so vol is about
                // 0.075 and each channel gets about 0.15, well below the 0.4 used by the ringtone
                // branch.
                ActivitySubAlarm.previewPlayer.setVolume(vol * 2, vol * 2);

                try {
                    if (which == 0) {
                        ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.tone1));
                        // prepare() is synchronous, so the player is ready when start() runs below
                        // without any prepared listener.
                        ActivitySubAlarm.previewPlayer.prepare();
                    } else if (which == 1) {
                        ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.tone2));
                        ActivitySubAlarm.previewPlayer.prepare();
                    } else if (which == 2) {
                        ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.tone3));
                        ActivitySubAlarm.previewPlayer.prepare();
                    } else if (which == 3) {
                        ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.tone4));
                        ActivitySubAlarm.previewPlayer.prepare();
                    } else if (which == 4) {
                        ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.tone5));
                        ActivitySubAlarm.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    // A load failure is only logged; execution still continues to setLooping, the
                    // focus request and start.
                    e.printStackTrace();
                }
                // Looping keeps the preview sounding until the next click, or other code, stops
                // this shared player.
                ActivitySubAlarm.previewPlayer.setLooping(true);
                // From API 26 focus goes through AudioFocusHelper with a builder asking for
                // transient gain; older releases use the deprecated stream-based request on the
                // alarm stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), owner.alarm.audioManager);
                } else {
                    // With a null listener no focus-change callbacks arrive, so this code never
                    // pauses the preview when focus is lost.
                    owner.alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                ActivitySubAlarm.previewPlayer.start();
                // The list position, not a resource id, is what gets stored, so code reading
                // appDayEnd must map it back through the same 0 to 4 order used above.
                AlarmTable.appDayEnd = which;
                return;
            }
            default: {
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception ignored) {}
                ActivitySubAlarm.previewPlayer = new MediaPlayer();
                // Unlike mode 0, the attributes come from MediaPlayerHelper and the volume is a
                // fixed 0.4 per channel.
                MediaPlayerHelper.setAttributes(2, 4, ActivitySubAlarm.previewPlayer);
                ActivitySubAlarm.previewPlayer.setVolume(0.4f, 0.4f);

                try {
                    switch (which) {
                        case 0: {
                            // Index 0 depends on shared state: AlarmTable.initStep equal to 2
                            // plays the motivation resource, any other value plays r0coolsoft;
                            // indices 1 to 9 always map to fixed ringtones.
                            if (AlarmTable.initStep == 2) {
                                ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                            } else {
                                ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                            }
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 1: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r1musicboxdancer));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 2: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r2rainbowforest));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 3: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r3tistheseason));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 4: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r4floortangoringtone));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 5: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r5runaway));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 6: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r6kissthesky));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 7: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r7nicemelody));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 8: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r8amazement));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                        case 9: {
                            ActivitySubAlarm.previewPlayer.setDataSource(owner.alarm.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.alarm.getApplicationContext().getPackageName() + "/" + SoundResources.r9thefirstnoel));
                            ActivitySubAlarm.previewPlayer.prepare();
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ActivitySubAlarm.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), owner.alarm.audioManager);
                } else {
                    owner.alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                ActivitySubAlarm.previewPlayer.start();
                // Stored as the raw position, so the 0 to 9 order of the cases above is the
                // contract with code reading appTickCount, and position 0 can stand for either of
                // two sounds depending on initStep.
                AlarmTable.appTickCount = which;
                return;
            }
        }
    }

    /**
     * Only binds owner and mode; nothing plays until the dialog delivers a click.
     */
    public AlarmToneListener(SubAlarmClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
