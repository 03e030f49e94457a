/*
 * Plays looping previews for three sound lists on a settings screen and records the tapped index.
 * Each click stops and releases the settings object's own previewPlayer, creates a new one with
 * attributes from MediaPlayerHelper and a fixed 0.8 volume, loads a raw resource by index,
 * prepares it synchronously, requests transient audio focus and starts it. Mode 0 covers five
 * tones and stores the index in settings.reservedIntY, mode 1 covers three timer sounds and stores
 * it in settings.reservedIntZ, and any other mode covers ten ringtones and stores it in the static
 * AlarmTable.locationProviderIndex. The player lives on the settings object reached through owner,
 * so all three modes share and replace one preview.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
/**
 * Both fields are final and set once in the constructor, so one instance serves one list.
 */
public final class TimerToneListener implements DialogInterface.OnClickListener {
    /**
     * 0 and 1 pick the tone and timer lists; every other value falls to the default ringtone list.
     */
    public final int mode;
    /**
     * Provides owner.settings, which holds the preview player, the audio manager and the two
     * per-screen index fields written here.
     */
    public final ClockSettingsClickListener owner;

    /**
     * All three branches follow the same order of steps; only the resource table and the field
     * that receives which differ.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                try {
                    // Stop and release sit in separate try blocks, so a failed stop (on a null or
                    // already released player) still lets release run before the field is
                    // overwritten.
                    owner.settings.previewPlayer.stop();
                } catch (Exception ignored) {}
                try {
                    owner.settings.previewPlayer.release();
                } catch (Exception ignored) {}
                // This replaces the previous instance after releasing it.
                owner.settings.previewPlayer = new MediaPlayer();
                // Attributes are applied before prepare, which is when MediaPlayer applies them to
                // playback.
                MediaPlayerHelper.setAttributes(2, 4, owner.settings.previewPlayer);
                // 0.8 per channel is twice the 0.4 that AlarmToneListener's ringtone branch uses.
                owner.settings.previewPlayer.setVolume(0.8f, 0.8f);

                try {
                    if (which == 0) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.tone1));
                        // prepare() blocks until the source is ready, which lets start() be called
                        // directly further down.
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 1) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.tone2));
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 2) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.tone3));
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 3) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.tone4));
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 4) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.tone5));
                        owner.settings.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    // An IOException from setDataSource or prepare is logged and the branch still
                    // goes on to looping, focus and start.
                    e.printStackTrace();
                }
                owner.settings.previewPlayer.setLooping(true);
                // API 26 and later request focus through AudioFocusHelper with a transient-gain
                // builder; earlier releases call the deprecated stream form on STREAM_ALARM with
                // no change listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), owner.settings.audioManager);
                } else {
                    owner.settings.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                owner.settings.previewPlayer.start();
                // Saved as the plain list position on the settings object rather than in
                // AlarmTable, so it lives with that settings instance.
                owner.settings.reservedIntY = which;
                return;
            }
            case 1: {
                try {
                    owner.settings.previewPlayer.stop();
                } catch (Exception ignored) {}
                try {
                    owner.settings.previewPlayer.release();
                } catch (Exception ignored) {}
                owner.settings.previewPlayer = new MediaPlayer();
                MediaPlayerHelper.setAttributes(2, 4, owner.settings.previewPlayer);
                owner.settings.previewPlayer.setVolume(0.8f, 0.8f);

                try {
                    // The timer list has three entries, indices 0 to 2 mapping to timer1..timer3.
                    if (which == 0) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.timer1));
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 1) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.timer2));
                        owner.settings.previewPlayer.prepare();
                    } else if (which == 2) {
                        owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.timer3));
                        owner.settings.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                owner.settings.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), owner.settings.audioManager);
                } else {
                    owner.settings.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                owner.settings.previewPlayer.start();
                // Stored on the settings object like reservedIntY, but for the timer list.
                owner.settings.reservedIntZ = which;
                return;
            }
            default: {
                try {
                    owner.settings.previewPlayer.stop();
                } catch (Exception ignored) {}
                try {
                    owner.settings.previewPlayer.release();
                } catch (Exception ignored) {}
                // Matches AlarmToneListener's ringtone branch except for the instance-held player
                // and the 0.8 volume.
                owner.settings.previewPlayer = new MediaPlayer();
                MediaPlayerHelper.setAttributes(2, 4, owner.settings.previewPlayer);
                owner.settings.previewPlayer.setVolume(0.8f, 0.8f);

                try {
                    switch (which) {
                        case 0: {
                            // Index 0 reads shared state: AlarmTable.initStep equal to 2 selects
                            // the motivation resource and any other value r0coolsoft, so the same
                            // tap can preview different audio.
                            if (AlarmTable.initStep == 2) {
                                owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                            } else {
                                owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                            }
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 1: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r1musicboxdancer));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 2: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r2rainbowforest));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 3: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r3tistheseason));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 4: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r4floortangoringtone));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 5: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r5runaway));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 6: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r6kissthesky));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 7: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r7nicemelody));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 8: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r8amazement));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                        case 9: {
                            owner.settings.previewPlayer.setDataSource(owner.settings.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.settings.getApplicationContext().getPackageName() + "/" + SoundResources.r9thefirstnoel));
                            owner.settings.previewPlayer.prepare();
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                owner.settings.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), owner.settings.audioManager);
                } else {
                    owner.settings.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                owner.settings.previewPlayer.start();
                // Unlike the two branches above, this index goes into a static AlarmTable field,
                // so it outlives this settings object and any code reading AlarmTable can see it.
                AlarmTable.locationProviderIndex = which;
                return;
            }
        }
    }

    /**
     * Captures mode and owner only; no audio work happens until the dialog reports a click.
     */
    public TimerToneListener(ClockSettingsClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
