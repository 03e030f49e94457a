/*
 * Builds and shows one of two single-choice dialogs from the timer settings screen, chosen by
 * kind. Kinds 0 and 2 show a five-entry crescendo list preselected from AlarmTable.appCacheMisses.
 * Kind 1 and every other kind show a vibration list preselected from AlarmTable.appCacheHits, cut
 * to a single none entry when the device has no vibrator. Variants differ only in the listener
 * classes and action codes they pass, and each OK listener also gets the clicked view. A crescendo
 * dialog's Cancel has no listener, while a vibration dialog sends Cancel to its choice listener
 * with code 2.
 */
package app.clock.ui;

import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class SettingsDialogListener implements View.OnClickListener {

    public final int kind;
    public final ActivityTimerSettings settings;
    public final TextView valueView;

    public SettingsDialogListener(ActivityTimerSettings activityTimerSettings, TextView textView, int i) {
        this.kind = i;
        this.settings = activityTimerSettings;
        this.valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        ActivityTimerSettings settings = this.settings;
        switch (kind) {
            case 0: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                // Entry 0 is the none string. Entries 1 to 4 each pass a number (30, 1, 2, 3) and
                // a fresh StringBuilder to m_2.t, then give that builder and a seconds or minute
                // resource to TextFormatter.appendString. The singular minute resource goes only
                // with 1.
                CharSequence[] items = new CharSequence[5];
                items[0] = settings.getString(StringResourceIds.strNone);
                StringBuilder label1 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(30, label1, " ");
                items[1] = TextFormatter.appendString(settings, StringResourceIds.seconds_plural_lower, label1);
                StringBuilder label2 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(1, label2, " ");
                items[2] = TextFormatter.appendString(settings, StringResourceIds.minute_singular_lower, label2);
                StringBuilder label3 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(2, label3, " ");
                items[3] = TextFormatter.appendString(settings, StringResourceIds.minutes_plural_lower, label3);
                StringBuilder label4 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(3, label4, " ");
                items[4] = TextFormatter.appendString(settings, StringResourceIds.minutes_plural_lower, label4);
                // appCacheMisses picks the preselected row by position, counting from 0 at the
                // none entry.
                dialogBuilder.setSingleChoiceItems(items, AlarmTable.appCacheMisses, new ClickDispatcher(this, 4));
                dialogBuilder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 5));
                // A null negative listener still closes the dialog on Cancel, because AlertDialog
                // buttons dismiss it after any listener runs.
                dialogBuilder.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                // setTitle takes the resource id directly, and the builder resolves the string.
                dialogBuilder.setTitle(StringResourceIds.setVolumeCrescendo);
                dialogBuilder.show();
                break;
            }
            case 1: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                CharSequence[] items = {settings.getString(StringResourceIds.strNone), settings.getString(StringResourceIds.strAlarmOptionVibrateContinuous), settings.getString(StringResourceIds.strAlarmOptionVibrateShort), settings.getString(StringResourceIds.strAlarmOptionVibrateLong), settings.getString(StringResourceIds.strAlarmOptionVibratePattern)};
                CharSequence[] noneItems = {settings.getString(StringResourceIds.strNone)};
                // "vibrator" is the Vibrator system service. Without hardware vibration, only the
                // none entry is offered, checked at position 0, and its listener is built with
                // code 1 instead of 0.
                if (((Vibrator) settings.getSystemService("vibrator")).hasVibrator()) {
                    dialogBuilder.setSingleChoiceItems(items, AlarmTable.appCacheHits, new VibrateSelectListener(this, 0));
                } else {
                    dialogBuilder.setSingleChoiceItems(noneItems, 0, new VibrateSelectListener(this, 1));
                }
                dialogBuilder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 6));
                // Cancel is handled by code 2 of the same listener class that receives row taps.
                dialogBuilder.setNegativeButton(settings.getString(StringResourceIds.strCancel), new VibrateSelectListener(this, 2));
                dialogBuilder.setTitle(StringResourceIds.selectVibration);
                dialogBuilder.show();
                break;
            }
            // Same crescendo list and preselection as kind 0, but row taps use ClickDispatcher
            // code 6 and OK uses ClickActionListener2 code 10.
            case 2: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                CharSequence[] items = new CharSequence[5];
                items[0] = settings.getString(StringResourceIds.strNone);
                StringBuilder label1 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(30, label1, " ");
                items[1] = TextFormatter.appendString(settings, StringResourceIds.seconds_plural_lower, label1);
                StringBuilder label2 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(1, label2, " ");
                items[2] = TextFormatter.appendString(settings, StringResourceIds.minute_singular_lower, label2);
                StringBuilder label3 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(2, label3, " ");
                items[3] = TextFormatter.appendString(settings, StringResourceIds.minutes_plural_lower, label3);
                StringBuilder label4 = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(3, label4, " ");
                items[4] = TextFormatter.appendString(settings, StringResourceIds.minutes_plural_lower, label4);
                dialogBuilder.setSingleChoiceItems(items, AlarmTable.appCacheMisses, new ClickDispatcher(this, 6));
                dialogBuilder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 10));
                dialogBuilder.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                dialogBuilder.setTitle(StringResourceIds.setVolumeCrescendo);
                dialogBuilder.show();
                break;
            }
            // Reached for every kind above 2 or below 0. This vibration dialog uses
            // VibrationChoiceListener codes 0, 1 and 2 and OK code 11.
            default: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                CharSequence[] items = {settings.getString(StringResourceIds.strNone), settings.getString(StringResourceIds.strAlarmOptionVibrateContinuous), settings.getString(StringResourceIds.strAlarmOptionVibrateShort), settings.getString(StringResourceIds.strAlarmOptionVibrateLong), settings.getString(StringResourceIds.strAlarmOptionVibratePattern)};
                CharSequence[] noneItems = {settings.getString(StringResourceIds.strNone)};
                if (((Vibrator) settings.getSystemService("vibrator")).hasVibrator()) {
                    dialogBuilder.setSingleChoiceItems(items, AlarmTable.appCacheHits, new VibrationChoiceListener(this, 0));
                } else {
                    dialogBuilder.setSingleChoiceItems(noneItems, 0, new VibrationChoiceListener(this, 1));
                }
                dialogBuilder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 11));
                dialogBuilder.setNegativeButton(settings.getString(StringResourceIds.strCancel), new VibrationChoiceListener(this, 2));
                dialogBuilder.setTitle(StringResourceIds.selectVibration);
                dialogBuilder.show();
                break;
            }
        }
    }
}
