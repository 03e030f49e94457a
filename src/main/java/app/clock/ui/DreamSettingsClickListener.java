/*
 * Click listener that opens ActivityDreamSettings from the DreamActivity it holds. The stored
 * action code is switched on twice, but every branch builds the same explicit intent and starts
 * it, so every code opens the same screen.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityDreamSettings;
import com.veltara.clock.timer.theme.DreamActivity;

public final class DreamSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final DreamActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // The activity itself serves as the Context for both building the intent and calling
        // startActivity.
        Context context = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(context, ActivityDreamSettings.class);
                switch (i) {
                    case 0:
                        context.startActivity(intent);
                        return;
                    default:
                        context.startActivity(intent);
                        return;
                }
            default:
                Intent intent2 = new Intent(context, ActivityDreamSettings.class);
                switch (i) {
                    case 0:
                        context.startActivity(intent2);
                        return;
                    default:
                        context.startActivity(intent2);
                        return;
                }
        }
    }

    /**
     * The activity comes first, then the action code.
     */
    public DreamSettingsClickListener(DreamActivity dreamActivity, int i) {
        this.action = i;
        this.activity = dreamActivity;
    }
}
