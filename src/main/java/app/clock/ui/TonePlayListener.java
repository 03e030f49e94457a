/*
 * Plays a looping preview of the sound tapped in a settings dialog and records which one was
 * picked. The mode fixed at construction selects the list. Mode 0 chooses among five tone
 * resources and stores the index in the activity's reservedIntY, and mode 1 chooses among three
 * timer sounds stored in reservedIntZ. Any other mode chooses among ten ringtones stored in
 * AlarmTable.locationProviderIndex. Each click tears down the activity's current preview player,
 * builds a new one, loads the chosen raw resource through an android.resource URI, prepares it
 * synchronously, requests audio focus and starts it.
 */
package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

import java.io.IOException;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
public final class TonePlayListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Gives access to the ActivityTimerSettings whose previewPlayer and audioManager every branch
     * uses and replaces.
     */
    public final ClockSettingsClickListener holder;

    public TonePlayListener(ClockSettingsClickListener clockSettingsClickListener, int n) {
        this.mode = n;
        this.holder = clockSettingsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // n is the index of the tapped dialog item, and it picks the sound within the mode's list.
        int n2 = this.mode;
        ClockSettingsClickListener object = this.holder;
        // The three branches differ only in the sound list and in where the picked index is saved.
        switch (n2) {
            case 0: {
                // stop() and release() sit in separate try blocks, so release() still runs when
                // stop() throws, for example on a player that was already released. Any failure in
                // either call is ignored.
                try {
                    object.settings.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    object.settings.previewPlayer.release();
                } catch (Exception exception) {
                }
                // A released MediaPlayer cannot be reused, so a fresh instance replaces it before
                // any configuration is applied.
                object.settings.previewPlayer = new MediaPlayer();
                ActivityTimerSettings object2 = object.settings;
                MediaPlayerHelper.setAttributes(2, 4, object2.previewPlayer);
                // Sets both left and right channels to 0.8, a scale applied on top of the stream
                // volume.
                object2.previewPlayer.setVolume(0.8f, 0.8f);
                // n outside 0 to 4 matches no branch in this chain, so the new player gets no data
                // source.
                try {
                    MediaPlayer player;
                    Context applicationContext;
                    Uri uri;
                    if (n == 0) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.tone1);
                        player.setDataSource(applicationContext, uri);
                        // prepare() blocks until the player can start, so the sound is ready
                        // before start() below. An IOException from prepare() or setDataSource()
                        // is only printed, and the steps after the catch still run.
                        object2.previewPlayer.prepare();
                    } else if (n == 1) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.tone2);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    } else if (n == 2) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.tone3);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    } else if (n == 3) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.tone4);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    } else if (n == 4) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.tone5);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Looping keeps the preview sounding until the player is stopped, for example when
                // the next click replaces it.
                object2.previewPlayer.setLooping(true);
                // AudioFocusRequest exists only from API 26, so older versions fall back to the
                // deprecated requestAudioFocus. Both paths pass 4 and 2.
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioManager audioManager = object2.audioManager;
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
                } else {
                    // The request passes no listener, so focus changes are not reported back on
                    // this path.
                    object2.audioManager.requestAudioFocus(null, 4, 2);
                }
                object2.previewPlayer.start();
                // The picked index is stored only after start() returns, so an unchecked exception
                // earlier leaves the previous choice in place.
                object2.reservedIntY = n;
                return;
            }
            // This follows the same sequence as mode 0, but n = 0 to 2 choose timer1 to timer3,
            // and the choice goes to reservedIntZ.
            case 1: {
                try {
                    object.settings.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    object.settings.previewPlayer.release();
                } catch (Exception exception) {
                }
                // The old player is discarded again, so each click starts from a new instance,
                // even when the same timer sound is tapped twice.
                object.settings.previewPlayer = new MediaPlayer();
                ActivityTimerSettings object2 = object.settings;
                MediaPlayerHelper.setAttributes(2, 4, object2.previewPlayer);
                object2.previewPlayer.setVolume(0.8f, 0.8f);
                try {
                    MediaPlayer player;
                    Context applicationContext;
                    Uri uri;
                    if (n == 0) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.timer1);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    } else if (n == 1) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.timer2);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    } else if (n == 2) {
                        player = object2.previewPlayer;
                        applicationContext = object2.getApplicationContext();
                        uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName() + "/"
                                + SoundResources.timer3);
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                object2.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioManager audioManager = object2.audioManager;
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
                } else {
                    object2.audioManager.requestAudioFocus(null, 4, 2);
                }
                object2.previewPlayer.start();
                object2.reservedIntZ = n;
                return;
            }
            // Any mode other than 0 and 1 lands here and uses a ten-entry ringtone list. It is
            // chosen by a switch, so an unknown index reaches an explicit default.
            default: {
                try {
                    object.settings.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    object.settings.previewPlayer.release();
                } catch (Exception exception) {
                }
                object.settings.previewPlayer = new MediaPlayer();
                ActivityTimerSettings object2 = object.settings;
                MediaPlayerHelper.setAttributes(2, 4, object2.previewPlayer);
                object2.previewPlayer.setVolume(0.8f, 0.8f);
                try {
                    MediaPlayer player;
                    Context applicationContext;
                    Uri uri;
                    switch (n) {
                        case 0: {
                            // Index 0 depends on the shared AlarmTable.initStep. When initStep
                            // equals 2 the motivation resource plays, and any other value gives
                            // r0coolsoft.
                            int n12 = AlarmTable.initStep == 2 ? SoundResources.motivation : SoundResources.r0coolsoft;
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + n12);
                            break;
                        }
                        case 1: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r1musicboxdancer);
                            break;
                        }
                        case 2: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r2rainbowforest);
                            break;
                        }
                        case 3: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r3tistheseason);
                            break;
                        }
                        case 4: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r4floortangoringtone);
                            break;
                        }
                        case 5: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r5runaway);
                            break;
                        }
                        case 6: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r6kissthesky);
                            break;
                        }
                        case 7: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r7nicemelody);
                            break;
                        }
                        case 8: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r8amazement);
                            break;
                        }
                        case 9: {
                            player = object2.previewPlayer;
                            applicationContext = object2.getApplicationContext();
                            uri = Uri.parse("android.resource://" + object2.getApplicationContext().getPackageName()
                                    + "/" + SoundResources.r9thefirstnoel);
                            break;
                        }
                        default: {
                            // Unknown index: keep the player without a data source
                            player = null;
                            applicationContext = null;
                            uri = null;
                            break;
                        }
                    }
                    // player is null only after the default case, so an index outside 0 to 9 skips
                    // setDataSource and prepare.
                    if (player != null) {
                        player.setDataSource(applicationContext, uri);
                        object2.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // From here the ringtone mode repeats the looping, audio focus and start steps of
                // the other two modes.
                object2.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioManager audioManager = object2.audioManager;
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
                } else {
                    object2.audioManager.requestAudioFocus(null, 4, 2);
                }
                object2.previewPlayer.start();
                // Unlike the other modes, the choice goes into a shared AlarmTable field rather
                // than into the activity.
                AlarmTable.locationProviderIndex = n;
                return;
            }
        }
    }
}
