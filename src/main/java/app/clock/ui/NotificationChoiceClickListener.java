/*
 * Opens a multi-choice dialog on click. It is titled from choose_notifications, lists
 * notificationNames, and takes each checked state from the shared AlarmTable.gameMoveEnabledFlags
 * array. Item toggles go to a MultiChoiceClickListener in mode 1 that holds this listener. OK is
 * handled by ClickActionListener2 with code 4, and Cancel by ClickDispatcher with code 3.
 */
package app.clock.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

import java.util.ArrayList;

public final class NotificationChoiceClickListener
        implements View.OnClickListener {

    public final ActivityTimerSettings settings;
    public final CharSequence[] notificationNames;
    public final ArrayList selections;

    public NotificationChoiceClickListener(ActivityTimerSettings settings,
                                           CharSequence[] choices,
                                           ArrayList selected) {
        this.settings = settings;
        this.notificationNames = choices;
        this.selections = selected;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(view.getContext());

        builder.setTitle(StringResourceIds.choose_notifications);

        // The array is passed straight to the dialog, one entry for each name in
        // notificationNames.
        boolean[] initiallyChecked = AlarmTable.gameMoveEnabledFlags;
        int mode = 1;
        builder.setMultiChoiceItems(notificationNames, initiallyChecked,
                new MultiChoiceClickListener(mode, this));

        builder.setPositiveButton(
                settings.getString(StringResourceIds.strOK),
                new ClickActionListener2(this, view, 4));

        builder.setNegativeButton(
                settings.getString(StringResourceIds.strCancel),
                new ClickDispatcher(this, 3));

        builder.create();
        builder.show();
    }
}
