package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

/**
 * Shared button listener of the alarm-fire screen. Each kind stops the
 * animated view, hides the panels it owns, shows the main panel, resets the
 * mode and lets the owning AlarmFireActivity1 apply it.
 */
public final class AlarmFireDismissListener implements View.OnClickListener {

    public final int kind;
    public final AlarmFireActivity1 owner;

    public AlarmFireDismissListener(AlarmFireActivity1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The kinds differ only in which panels they hide: 0 hides the first panel, 1 hides the
        // first and second, any other kind hides none.
        switch (kind) {
            case 0: {
                // Stop and hide the animated view
                owner.snoozeWave.clearAnimation();
                owner.snoozeWave.setVisibility(View.GONE);

                owner.oldSnoozeButton.setVisibility(View.GONE);

                owner.closeButton.setVisibility(View.VISIBLE);

                // The snooze choice goes back to its first entry before the alarm snoozes.
                owner.dismissState = 0;
                owner.snoozeAlarm();
                break;
            }
            case 1: {
                // Stop and hide the animated view
                owner.snoozeWave.clearAnimation();
                owner.snoozeWave.setVisibility(View.GONE);

                owner.oldSnoozeButton.setVisibility(View.GONE);
                owner.oldSnoozeSwipeButton.setVisibility(View.GONE);

                owner.closeButton.setVisibility(View.VISIBLE);

                owner.dismissState = 0;
                owner.snoozeAlarm();
                break;
            }
            default: {
                // Stop and hide the animated view
                owner.snoozeWave.clearAnimation();
                owner.snoozeWave.setVisibility(View.GONE);

                owner.closeButton.setVisibility(View.VISIBLE);

                owner.dismissState = 0;
                owner.snoozeAlarm();
                break;
            }
        }
    }
}
