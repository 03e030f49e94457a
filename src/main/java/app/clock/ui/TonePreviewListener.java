/*
 * Plays a looping preview of the item tapped in a choice dialog, with mode selecting one of three
 * sound lists: five tones, three timer sounds or ten music slots. Each tap stops and releases the
 * previous previewPlayer on owner.activity, builds a new player from an app resource, requests
 * audio focus and starts it. The tapped index is recorded where ToneConfirmListener reads it:
 * reservedIntY in mode 0, reservedIntZ in mode 1, AlarmTable.locationProviderIndex otherwise.
 * Confirming therefore depends on both listeners working on the same activity.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;

public final class TonePreviewListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsClickListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The locals copy the fields once, and every case works through owner.activity, so all
        // state changes land on that one activity's player and audioManager.
        int mode = this.mode;
        SettingsClickListener owner = this.owner;
        switch (mode) {
            case 0: {
                try {
                    // stop and release sit in separate try blocks so a throw from stop, such as on
                    // a player that never started, still lets release run.
                    owner.activity.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                // A fresh player each tap means only the newest selection plays; the old instance
                // is stopped and released above.
                owner.activity.previewPlayer = new MediaPlayer();
                // Attributes are applied right after construction, before setDataSource, while the
                // player is still idle.
                MediaPlayerHelper.setAttributes(2, 4, owner.activity.previewPlayer);
                // Player volume is a 0 to 1 scale per channel, so 0.8 plays both channels at 80%
                // of the stream level.
                owner.activity.previewPlayer.setVolume(0.8F, 0.8F);
                try {
                    // which is the tapped item's index. Indexes 0 to 4 map in order to tone1 to
                    // tone5; any other index sets no data source.
                    if (which == 0) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone1));
                        // prepare() is synchronous, so the tone is loaded before start() below.
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 1) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone2));
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 2) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone3));
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 3) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone4));
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 4) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone5));
                        owner.activity.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Looping keeps the preview repeating until another tap or a ToneConfirmListener
                // button stops it.
                owner.activity.previewPlayer.setLooping(true);
                // On API 26 and up the request goes through AudioFocusHelper with an
                // AudioFocusRequest builder. Older versions call the listener-less
                // requestAudioFocus overload. Both paths pass 4 and 2.
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), owner.activity.audioManager);
                } else {
                    owner.activity.audioManager.requestAudioFocus(null, 4, 2);
                }
                owner.activity.previewPlayer.start();
                // ToneConfirmListener mode 0 copies this into AlarmTable.selectedThemeIndex when
                // the choice is confirmed.
                owner.activity.reservedIntY = which;
                break;
            }
            // Same sequence as mode 0, but over three timer sounds; indexes above 2 set no data
            // source.
            case 1: {
                try {
                    owner.activity.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                // The new player replaces the old one in the same field, so ToneConfirmListener
                // always stops the instance started last.
                owner.activity.previewPlayer = new MediaPlayer();
                MediaPlayerHelper.setAttributes(2, 4, owner.activity.previewPlayer);
                owner.activity.previewPlayer.setVolume(0.8F, 0.8F);
                try {
                    if (which == 0) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer1));
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 1) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer2));
                        owner.activity.previewPlayer.prepare();
                    } else if (which == 2) {
                        owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer3));
                        owner.activity.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                owner.activity.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), owner.activity.audioManager);
                } else {
                    owner.activity.audioManager.requestAudioFocus(null, 4, 2);
                }
                owner.activity.previewPlayer.start();
                // ToneConfirmListener mode 2 reads this and stores it in AlarmTable.maxCacheSize.
                owner.activity.reservedIntZ = which;
                break;
            }
            // Any mode other than 0 and 1 previews the music list.
            default: {
                try {
                    owner.activity.previewPlayer.stop();
                } catch (Exception exception) {
                }
                try {
                    owner.activity.previewPlayer.release();
                } catch (Exception exception) {
                }
                owner.activity.previewPlayer = new MediaPlayer();
                MediaPlayerHelper.setAttributes(2, 4, owner.activity.previewPlayer);
                owner.activity.previewPlayer.setVolume(0.8F, 0.8F);
                try {
                    // A which outside 0 to 9 matches no case and leaves the player without a data
                    // source.
                    switch (which) {
                        case 0:
                            // Index 0 depends on AlarmTable.initStep: at 2 it loads the motivation
                            // resource, at any other value r0coolsoft. For example, initStep 1
                            // gives r0coolsoft.
                            if (AlarmTable.initStep == 2) {
                                owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                            } else {
                                owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                        Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                            }
                            // prepare() follows the inner if/else, so it runs for either index-0
                            // resource.
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 1:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r1musicboxdancer));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 2:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r2rainbowforest));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 3:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r3tistheseason));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 4:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r4floortangoringtone));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 5:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r5runaway));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 6:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r6kissthesky));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 7:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r7nicemelody));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 8:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r8amazement));
                            owner.activity.previewPlayer.prepare();
                            break;
                        case 9:
                            owner.activity.previewPlayer.setDataSource(owner.activity.getApplicationContext(),
                                    Uri.parse("android.resource://" + owner.activity.getApplicationContext().getPackageName() + "/" + SoundResources.r9thefirstnoel));
                            owner.activity.previewPlayer.prepare();
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                owner.activity.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), owner.activity.audioManager);
                } else {
                    owner.activity.audioManager.requestAudioFocus(null, 4, 2);
                }
                owner.activity.previewPlayer.start();
                // Stored in AlarmTable rather than on the activity; ToneConfirmListener mode 4
                // copies it into AlarmTable.fontSizeIndex.
                AlarmTable.locationProviderIndex = which;
                break;
            }
        }
    }

    /**
     * i becomes the mode. The owner supplies the activity whose previewPlayer and audioManager
     * every case uses.
     */
    public TonePreviewListener(SettingsClickListener owner, int i) {
        this.mode = i;
        this.owner = owner;
    }
}
