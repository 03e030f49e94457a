/*
 * Plays the tapped ringtone as a looping preview and records it as the pick on the hosting
 * activity. Modes 0 and 1 run identical steps on ActivitySubAlarm's static previewPlayer, and any
 * other mode uses ActivityTimerSettings' alarmPlayer. Each tap stops the last player and builds a
 * new one. The new player loads the URI the activity's ringtone map gives for the tapped label,
 * prepares synchronously, takes audio focus and starts. The activity must be the class its mode
 * expects, or the casts throw.
 */
package app.clock.ui;


import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.ActivityTimerSettings;

import java.io.IOException;

public final class RingtoneChoiceListener implements DialogInterface.OnClickListener {
   /**
    * Labels shown in the dialog, indexed by which; each label is also the key into the activity's
    * ringtone map.
    */
   public final CharSequence[] sequences;
   public final AppCompatActivity activity;
   /**
    * 0 or 1 selects the ActivitySubAlarm path; anything else selects the ActivityTimerSettings
    * path.
    */
   public final int mode;

   public RingtoneChoiceListener(AppCompatActivity activity, CharSequence[] sequences, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.sequences = sequences;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int mode = this.mode;
      CharSequence[] sequences = this.sequences;
      AppCompatActivity activity = this.activity;

      switch (mode) {
         case 0: {
            // The previous preview is stopped and released before the static field is overwritten.
            // Any exception, such as from a null field or a player that cannot be stopped in its
            // state, is ignored so a new player is still built.
            try {
               ActivitySubAlarm.previewPlayer.stop();
               ActivitySubAlarm.previewPlayer.release();
            } catch (Exception e) {
            }

            ActivitySubAlarm.previewPlayer = new MediaPlayer();
            // Content type 2 is CONTENT_TYPE_MUSIC and usage 4 is USAGE_ALARM. Attributes are set
            // before setDataSource and prepare.
            ActivitySubAlarm.previewPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).setUsage(4).build());
            // Evaluates to (1 - log 5000 / log 10000) * 2, about (1 - 0.9247) * 2 = 0.15, used for
            // both channels.
            final float log = (float) (1.0D - Math.log(5000.0D) / Math.log(10000.0D)) * 2;
            ActivitySubAlarm.previewPlayer.setVolume(log, log);

            try {
               final ActivitySubAlarm subAlarm = ((ActivitySubAlarm) activity);
               ActivitySubAlarm.previewPlayer.setDataSource(subAlarm.getApplicationContext(), Uri.parse((String) ((ActivitySubAlarm) activity).getRingtoneMap().get(sequences[which])));
               ActivitySubAlarm.previewPlayer.prepare();
            } catch (IOException e) {
               e.printStackTrace();
            }

            ActivitySubAlarm.previewPlayer.setLooping(true);
            // API 26 and up requests focus through an AudioFocusRequest builder with gain 2
            // (AUDIOFOCUS_GAIN_TRANSIENT). Older releases pass stream 4 (STREAM_ALARM) and the
            // same transient hint to the older call.
            if (Build.VERSION.SDK_INT >= 26) {
               AudioManager audioManager = ((ActivitySubAlarm) activity).audioManager;
               AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
            } else {
               ((ActivitySubAlarm) activity).audioManager.requestAudioFocus(null, 4, 2);
            }

            // The pick is recorded only after playback starts, and the URI comes from a second map
            // lookup with the same label.
            ActivitySubAlarm.previewPlayer.start();
            ((ActivitySubAlarm) activity).pickedRingtoneUri = (String) ((ActivitySubAlarm) activity).getRingtoneMap().get(sequences[which]);
            ((ActivitySubAlarm) activity).pickedRingtoneTitle = sequences[which].toString();
            break;
         }
         // Same steps as mode 0.
         case 1: {
            try {
               ActivitySubAlarm.previewPlayer.stop();
               ActivitySubAlarm.previewPlayer.release();
            } catch (Exception e) {
            }

            ActivitySubAlarm.previewPlayer = new MediaPlayer();
            ActivitySubAlarm.previewPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).setUsage(4).build());
            final float log = (float) (1.0D - Math.log(5000.0D) / Math.log(10000.0D)) * 2;
            ActivitySubAlarm.previewPlayer.setVolume(log, log);

            try {
               final ActivitySubAlarm subAlarm = ((ActivitySubAlarm) activity);
               ActivitySubAlarm.previewPlayer.setDataSource(subAlarm.getApplicationContext(), Uri.parse((String) ((ActivitySubAlarm) activity).getRingtoneMap().get(sequences[which])));
               ActivitySubAlarm.previewPlayer.prepare();
            } catch (IOException e) {
               e.printStackTrace();
            }

            ActivitySubAlarm.previewPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= 26) {
               AudioManager audioManager = ((ActivitySubAlarm) activity).audioManager;
               AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
            } else {
               ((ActivitySubAlarm) activity).audioManager.requestAudioFocus(null, 4, 2);
            }

            ActivitySubAlarm.previewPlayer.start();
            ((ActivitySubAlarm) activity).pickedRingtoneUri = (String) ((ActivitySubAlarm) activity).getRingtoneMap().get(sequences[which]);
            ((ActivitySubAlarm) activity).pickedRingtoneTitle = sequences[which].toString();
            break;
         }
         default: {
            // Only stop is called on the previous alarmPlayer, and any error, including from a
            // null field, is ignored.
            try {
               ((ActivityTimerSettings) activity).alarmPlayer.stop();
            } catch (Exception e) {
            }

            ((ActivityTimerSettings) activity).alarmPlayer = new MediaPlayer();
            final ActivityTimerSettings settings = ((ActivityTimerSettings) activity);
            // Applies the same content type 2 and usage 4 through a helper, then a fixed volume of
            // 0.8 on both channels.
            media.MediaPlayerHelper.setAttributes(2, 4, settings.alarmPlayer);
            settings.alarmPlayer.setVolume(0.8F, 0.8F);

            try {
               ((ActivityTimerSettings) activity).alarmPlayer.setDataSource(((ActivityTimerSettings) activity).getApplicationContext(), Uri.parse((String) ((ActivityTimerSettings) activity).getRingtoneMap().get(sequences[which])));
               ((ActivityTimerSettings) activity).alarmPlayer.prepare();
            } catch (IOException e) {
               e.printStackTrace();
            }

            settings.alarmPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= 26) {
               AudioManager audioManager = settings.audioManager;
               AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(2), audioManager);
            } else {
               ((ActivityTimerSettings) activity).audioManager.requestAudioFocus(null, 4, 2);
            }

            settings.alarmPlayer.start();
            // The map's URI string goes into ringtoneTitle, and the tapped label goes into
            // selectedRingtoneName.
            settings.ringtoneTitle = (String) ((ActivityTimerSettings) activity).getRingtoneMap().get(sequences[which]);
            settings.selectedRingtoneName = sequences[which].toString();
         }
      }

   }
}
