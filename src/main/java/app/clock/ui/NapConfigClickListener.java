/*
 * Opens the option dialogs of the nap timer widget's configure screen, one dialog per value of
 * action. Each dialog is a single-choice list whose checked item is the saved index read from a
 * static field of AlarmTable. The per-option listener classes receive this object and an action
 * number that separates item taps from OK and Cancel. The sound-type index in
 * AlarmTable.appTopPadding links two dialogs: action 2 shows it as the current choice, and action
 * 3 branches on it to open the matching picker.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Parcelable;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.veltara.clock.timer.theme.OnlineRadioActivity;
import com.veltara.clock.timer.theme.WidgetNapTimerConfigureActivity;

public final class NapConfigClickListener implements View.OnClickListener {

  /**
   * Host screen that supplies the localized labels and the vibrator service, and starts the
   * ringtone, audio and radio screens.
   */
  public final WidgetNapTimerConfigureActivity activity;
  /**
   * Chooses the dialog onClick opens: 0 shutdown mode, 2 sound type, 3 sound picker, 4 snooze, 5
   * crescendo; any other value, including 1, gives the vibration dialog.
   */
  public final int action;

  public NapConfigClickListener(WidgetNapTimerConfigureActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final void onClick(View v) {

    switch (action) {


      // Four levels, None to Hard, titled with the solve-math-to-stop text;
      // AlarmTable.appShutdownMode is the checked index, 0 meaning None, and item taps and OK go
      // to NapTimerChoiceListener actions 0 and 1.
      case 0:
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(v.getContext());
        alt_bld.setSingleChoiceItems(new CharSequence[]{
            activity.getString(StringResourceIds.strNone),
          activity.getString(StringResourceIds.strEasy),
          activity.getString(StringResourceIds.strMedium),
          activity.getString(StringResourceIds.strHard)
        }, AlarmTable.appShutdownMode, new NapTimerChoiceListener(this, 0));
        alt_bld.setPositiveButton(activity.getString(StringResourceIds.strOK),
          new NapTimerChoiceListener(this, 1));
        // Cancel has no listener, so it only closes the dialog; the snooze and crescendo dialogs
        // below do the same.
        alt_bld.setNegativeButton(activity.getString(StringResourceIds.strCancel), null);
        alt_bld.setTitle(StringResourceIds.solveMathtoStop);
        alt_bld.show();
        return;


      // The six labels are ordered so the checked index, AlarmTable.appTopPadding, uses the
      // numbering that case 3 branches on: 0 silent, 1 ringtone, 2 music file, 3 online radio, 4
      // loud tones, 5 music box.
      case 2:
        AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(v.getContext());
        alt_bld2.setSingleChoiceItems(new CharSequence[]{
            activity.getString(StringResourceIds.strAlarmOptionSoundTypeSilent),
          activity.getString(StringResourceIds.strAlarmOptionSoundTypeRingtone),
          activity.getString(StringResourceIds.strAlarmOptionSoundTypeMusic),
          activity.getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio),
            activity.getString(StringResourceIds.loud_tones),
            activity.getString(StringResourceIds.music_box)
        }, AlarmTable.appTopPadding, new ChoiceSelectedListener());
        // Buttons and title here are passed as resource ids rather than resolved strings; the
        // builder looks them up itself, with the same result as the getString calls used
        // elsewhere.
        alt_bld2.setPositiveButton(StringResourceIds.strOK,
          new ClickActionListener2(this, v, 16));
        alt_bld2.setNegativeButton(StringResourceIds.strCancel, null);
        alt_bld2.setTitle(StringResourceIds.selectSoundType);
        alt_bld2.show();
        return;


      case 3:
        // Pick the actual sound for the selected sound type
        AlarmTable.syncEnabled = true;
        // syncEnabled is set before branching, so it becomes true even for the silent type 0 or
        // any value above 5, which open nothing. Type 1 launches the system ringtone picker and
        // type 2 the generic content chooser.
        if (AlarmTable.appTopPadding == 1) {
          Intent ringtone_picker_intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
          // The same ringtone type value 5 is given for the list and for the default URI, so the
          // Default entry refers to the same kind of sound as the listed ones.
          ringtone_picker_intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 5);
          ringtone_picker_intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
          ringtone_picker_intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
            RingtoneManager.getDefaultUri(5));
          ringtone_picker_intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
            activity.getString(StringResourceIds.selectRingtone));
          // A null existing URI leaves no entry preselected in the picker, whatever sound was
          // chosen before.
          ringtone_picker_intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Parcelable) null);
          // The pick returns to the activity's onActivityResult under request code 5; the audio
          // chooser below uses code 1, so the two results can be told apart.
          activity.startActivityForResult(ringtone_picker_intent, 5);
        } else if (AlarmTable.appTopPadding == 2) {
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.setType("audio/*");
          activity.startActivityForResult(intent, 1);
        } else if (AlarmTable.appTopPadding == 3) {
          Intent intent = new Intent(activity, OnlineRadioActivity.class);
          activity.startActivity(intent);
        } else if (AlarmTable.appTopPadding == 4) {
          AlertDialog.Builder alt_bld3 = new AlertDialog.Builder(v.getContext());
          // Five numbered tone labels, each passed to TextFormatter.formatNumbered with the tone
          // string, a space and a number from 1 to 5; AlarmTable.appStartupMode is the checked
          // index, so index 0 is tone 1.
          alt_bld3.setSingleChoiceItems(new CharSequence[]{
            TextFormatter.formatNumbered(activity, StringResourceIds.strTone, new StringBuilder(), " ", 1),
            TextFormatter.formatNumbered(activity, StringResourceIds.strTone, new StringBuilder(), " ", 2),
            TextFormatter.formatNumbered(activity, StringResourceIds.strTone, new StringBuilder(), " ", 3),
            TextFormatter.formatNumbered(activity, StringResourceIds.strTone, new StringBuilder(), " ", 4),
            TextFormatter.formatNumbered(activity, StringResourceIds.strTone, new StringBuilder(), " ", 5)
          }, AlarmTable.appStartupMode, new AlarmSoundDialogListener(this, 0));
          // Item taps, OK and Cancel all go to AlarmSoundDialogListener, told apart by actions 0,
          // 1 and 2; the music-box list below uses 3, 4 and 5 the same way.
          alt_bld3.setPositiveButton(activity.getString(StringResourceIds.strOK),
            new AlarmSoundDialogListener(this, 1));
          alt_bld3.setNegativeButton(activity.getString(StringResourceIds.strCancel),
            new AlarmSoundDialogListener(this, 2));
          alt_bld3.setTitle(StringResourceIds.select_loud_tone);
          alt_bld3.show();
        } else if (AlarmTable.appTopPadding == 5) {
          AlertDialog.Builder alt_bld4 = new AlertDialog.Builder(v.getContext());
          // Ten numbered music labels, 1 to 10, checked at AlarmTable.appRestartCount, so a stored
          // index of 9 marks entry 10.
          alt_bld4.setSingleChoiceItems(new CharSequence[]{
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9),
            TextFormatter.formatNumbered(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10)
          }, AlarmTable.appRestartCount, new AlarmSoundDialogListener(this, 3));
          alt_bld4.setPositiveButton(activity.getString(StringResourceIds.strOK),
            new AlarmSoundDialogListener(this, 4));
          alt_bld4.setNegativeButton(activity.getString(StringResourceIds.strCancel),
            new AlarmSoundDialogListener(this, 5));
          alt_bld4.setTitle(StringResourceIds.select_music);
          alt_bld4.show();
        }
        return;


      case 4:
        AlertDialog.Builder alt_bld5 = new AlertDialog.Builder(v.getContext());
        // Twelve snooze lengths where index i holds i + 1 minutes, so an AlarmTable.appLeftPadding
        // of 4 checks the five-minute entry. Only index 0 uses the singular minute word; each
        // entry passes its number and a space to TextFormatter.appendValue, then appends the unit
        // word run through AlarmTable.capitalize.
        CharSequence[] snoozeItems = new CharSequence[12];
        StringBuilder snooze1 = new StringBuilder();
        TextFormatter.appendValue(1, snooze1, " ");
        snoozeItems[0] = snooze1.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minute_singular_lower))).toString();
        StringBuilder snooze2 = new StringBuilder();
        TextFormatter.appendValue(2, snooze2, " ");
        snoozeItems[1] = snooze2.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze3 = new StringBuilder();
        TextFormatter.appendValue(3, snooze3, " ");
        snoozeItems[2] = snooze3.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze4 = new StringBuilder();
        TextFormatter.appendValue(4, snooze4, " ");
        snoozeItems[3] = snooze4.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze5 = new StringBuilder();
        TextFormatter.appendValue(5, snooze5, " ");
        snoozeItems[4] = snooze5.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze6 = new StringBuilder();
        TextFormatter.appendValue(6, snooze6, " ");
        snoozeItems[5] = snooze6.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze7 = new StringBuilder();
        TextFormatter.appendValue(7, snooze7, " ");
        snoozeItems[6] = snooze7.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze8 = new StringBuilder();
        TextFormatter.appendValue(8, snooze8, " ");
        snoozeItems[7] = snooze8.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze9 = new StringBuilder();
        TextFormatter.appendValue(9, snooze9, " ");
        snoozeItems[8] = snooze9.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze10 = new StringBuilder();
        TextFormatter.appendValue(10, snooze10, " ");
        snoozeItems[9] = snooze10.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze11 = new StringBuilder();
        TextFormatter.appendValue(11, snooze11, " ");
        snoozeItems[10] = snooze11.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder snooze12 = new StringBuilder();
        TextFormatter.appendValue(12, snooze12, " ");
        snoozeItems[11] = snooze12.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        alt_bld5.setSingleChoiceItems(snoozeItems, AlarmTable.appLeftPadding, new SnoozeListener(this, 0));
        alt_bld5.setPositiveButton(activity.getString(StringResourceIds.strOK), new SnoozeListener(this, 1));
        alt_bld5.setNegativeButton(activity.getString(StringResourceIds.strCancel), null);
        alt_bld5.setTitle(StringResourceIds.selectSnoozeDuration);
        alt_bld5.show();
        return;


      case 5:
        AlertDialog.Builder alt_bld6 = new AlertDialog.Builder(v.getContext());
        // Five crescendo choices whose indexes are not evenly spaced in time: 0 none, 1 thirty
        // seconds, 2 one minute, 3 two minutes, 4 three minutes. The checked index lives in
        // AlarmTable.appSpacingSize, so turning it into a duration needs this table, not a
        // formula.
        CharSequence[] crescendoItems = new CharSequence[5];
        crescendoItems[0] = activity.getString(StringResourceIds.strNone);
        StringBuilder crescendo30 = new StringBuilder();
        TextFormatter.appendValue(30, crescendo30, " ");
        crescendoItems[1] = crescendo30.append(AlarmTable.capitalize(activity.getString(StringResourceIds.seconds_plural_lower))).toString();
        StringBuilder crescendo1 = new StringBuilder();
        TextFormatter.appendValue(1, crescendo1, " ");
        crescendoItems[2] = crescendo1.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minute_singular_lower))).toString();
        StringBuilder crescendo2 = new StringBuilder();
        TextFormatter.appendValue(2, crescendo2, " ");
        crescendoItems[3] = crescendo2.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        StringBuilder crescendo3 = new StringBuilder();
        TextFormatter.appendValue(3, crescendo3, " ");
        crescendoItems[4] = crescendo3.append(AlarmTable.capitalize(activity.getString(StringResourceIds.minutes_plural_lower))).toString();
        alt_bld6.setSingleChoiceItems(crescendoItems, AlarmTable.appSpacingSize, new NapTimerDialogListener(this, 0));
        alt_bld6.setPositiveButton(activity.getString(StringResourceIds.strOK), new NapTimerDialogListener(this, 1));
        alt_bld6.setNegativeButton(activity.getString(StringResourceIds.strCancel), null);
        alt_bld6.setTitle(StringResourceIds.setVolumeCrescendo);
        alt_bld6.show();
        return;


      // The full five-item vibration list is offered only when the device reports a vibrator.
      default:
        Vibrator vibrator7 = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        AlertDialog.Builder alt_bld7 = new AlertDialog.Builder(v.getContext());

        // Both lists are built first; the vibrator check below decides which one is shown.
        final CharSequence[] lines7activity = new CharSequence[]{
          activity.getString(StringResourceIds.strNone),
          activity.getString(StringResourceIds.strAlarmOptionVibrateContinuous),
          activity.getString(StringResourceIds.strAlarmOptionVibrateShort),
          activity.getString(StringResourceIds.strAlarmOptionVibrateLong),
          activity.getString(StringResourceIds.strAlarmOptionVibratePattern)
        };

        final CharSequence[] lines5activity = new CharSequence[]{
          activity.getString(StringResourceIds.strNone)
        };

        // Devices without a vibrator only offer "none"
        if (vibrator7.hasVibrator()) {

          alt_bld7.setSingleChoiceItems(lines7activity,
            AlarmTable.appBottomPadding, new VibrationDialogClickListener(this, 0));

        } else {

          // With the one-item list the checked index is forced to 0, because the stored
          // AlarmTable.appBottomPadding, up to 4 for the full list, could point past its only
          // entry; taps here use listener action 1 instead of 0.
          alt_bld7.setSingleChoiceItems(lines5activity,
            0, new VibrationDialogClickListener(this, 1));

        }

        // OK and Cancel get listener actions 2 and 3 in both cases, so they behave the same
        // whichever list is shown.
        alt_bld7.setPositiveButton(activity.getString(StringResourceIds.strOK),
          new VibrationDialogClickListener(this, 2));
        alt_bld7.setNegativeButton(activity.getString(StringResourceIds.strCancel),
          new VibrationDialogClickListener(this, 3));
        alt_bld7.setTitle(StringResourceIds.selectVibration);
        alt_bld7.show();
        return;
    }
  }
}
