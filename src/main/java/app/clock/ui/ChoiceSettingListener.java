/*
 * Serves two dialog callbacks of the timer settings screen, chosen by the type given at
 * construction. Type 0 records the tapped index on the activity. Any other type copies that
 * recorded index into AlarmTable and refreshes the gesture text, so a selection should come before
 * the confirming click.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class ChoiceSettingListener implements DialogInterface.OnClickListener {
    public final ClockSettingsClickListener mSettings;
    public final int mType;

    public ChoiceSettingListener(ClockSettingsClickListener settings, int updateType) {
        mType = updateType;
        mSettings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mType) {
            case 0:
                // Here which is the position of the tapped list item.
                mSettings.settings.dismissGesture = which;
                return;
            default:
                ActivityTimerSettings activity = mSettings.settings;
                // Store the selected gesture index globally
                AlarmTable.contactIndex = activity.dismissGesture;
                activity.updateDismissGestureText();
        }
    }
}
