package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

/**
 * Handles the silence-after dialog: action 0 keeps the tapped index on the activity, and any other
 * action commits it to AlarmTable.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ClockSettingsClickListener owner;

    public DialogChoiceListener(ClockSettingsClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                owner.settings.silenceAfter = which;
                break;
            default:
                ActivityTimerSettings settings = owner.settings;
                // Commits the pending index only on confirm, so cancelling leaves retryCount
                // unchanged.
                AlarmTable.retryCount = settings.silenceAfter;
                settings.updateSilenceAfterText();
                break;
        }
    }
}
