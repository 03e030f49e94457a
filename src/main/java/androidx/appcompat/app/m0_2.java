package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.OnlineRadioActivity;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClickHandler;
import widget.WidgetUpdater;

/**
 * The app's own OK-button handler for two dialogs whose buttons are rewired after show(), so the
 * dialog closes only once the entry is taken: b 1 is the keyboard time entry of ActivitySubAlarm
 * (d hours, e minutes), b 2 the new online radio station of OnlineRadioActivity (d name, e address).
 */
public final class m0_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final EditText d;
    public final EditText e;
    public final AlertDialog f;

    public m0_2(Object owner, EditText first, EditText second, AlertDialog dialog, int kind) {
        this.b = kind;
        this.c = owner;
        this.d = first;
        this.e = second;
        this.f = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are read and trimmed before the kind is known, so surrounding spaces never
        // reach the checks.
        String first = d.getText().toString().trim();
        String second = e.getText().toString().trim();
        switch (b) {
            // The typed time goes into the picker set the theme shows; in 12-hour mode the AM/PM
            // choice made in the dialog (appTutorialShownFlag, true for PM) goes to the AM/PM
            // picker. The fields' input filters keep the numbers in the pickers' ranges. Setting a
            // picker's value fires no change listener, so the summary line is refreshed here.
            case 1: {
                // An empty field keeps the dialog open.
                if (first.isEmpty() || second.isEmpty()) {
                    return;
                }
                ActivitySubAlarm activity = (ActivitySubAlarm) c;
                int hour = Integer.parseInt(first);
                int minute = Integer.parseInt(second);
                boolean dark = AlarmTable.darkThemes[AlarmTable.themeIndex];
                NumberPicker hourPicker = dark ? activity.darkHourPicker : activity.hourPicker;
                NumberPicker minutePicker = dark ? activity.darkMinutePicker : activity.minutePicker;
                NumberPicker amPmPicker = dark ? activity.darkAmPmPicker : activity.amPmPicker;
                hourPicker.setValue(hour);
                minutePicker.setValue(minute);
                AlarmTable.syncEnabled = true;
                // With gameTimerFlag set, the AM/PM picker is left as it is and only the date
                // summary is refreshed.
                if (AlarmTable.gameTimerFlag) {
                    activity.updateDateSummary();
                } else if (AlarmTable.defaultMessageTone) {
                    int amPm = AlarmTable.appTutorialShownFlag ? 1 : 0;
                    amPmPicker.setValue(amPm);
                    activity.updateDateText(amPm);
                } else {
                    // Outside 12-hour mode 2 is passed, beside 0 for AM and 1 for PM.
                    activity.updateDateText(2);
                }
                f.dismiss();
                return;
            }
            // The station is added after the last one, if the lists have room, and the list on
            // screen is rebuilt. A missing name or an address that is not a URL keeps the dialog
            // open.
            case 2: {
                if (first.isEmpty() || !URLUtil.isNetworkUrl(second) || second.equals("http://")
                        || second.equals("https://")) {
                    return;
                }
                // c is a ClickHandler whose target is the radio screen, not the screen itself.
                OnlineRadioActivity activity = (OnlineRadioActivity) ((ClickHandler) c).target;
                // sensorCode is both the station count and the next free slot; with the lists full
                // the entry is dropped, but the dialog still closes.
                if (AlarmTable.sensorCode < AlarmTable.sensorNames.length) {
                    AlarmTable.sensorNames[AlarmTable.sensorCode] = first;
                    AlarmTable.sensorUnits[AlarmTable.sensorCode] = second;
                    AlarmTable.sensorCode++;
                    Context context = activity.getApplicationContext();
                    // The new station is saved before the list on screen is rebuilt from the
                    // table.
                    WidgetUpdater.saveSettings(context);
                    activity.reloadStations();
                }
                f.dismiss();
                return;
            }
        }
    }
}
