/*
 * Handles two buttons of the background picker, chosen by mode. Mode 0 applies the picked
 * background: it copies ActivityBackgroundSelect.selectedIndex into the shared
 * AlarmTable.appLaunchCount, closes the picker, launches the next screen and confirms with a
 * toast. Any other mode opens an AccentSelectorDialog instead.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import navigation.ActivityLauncher;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;

public final class BackgroundSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityBackgroundSelect activity;

    public BackgroundSelectClickListener(ActivityBackgroundSelect activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int i = ActivityBackgroundSelect.selectedIndex;
                BackgroundSelectClickListener backgroundSelectClickListener;
                backgroundSelectClickListener = this;
                AlarmTable.appLaunchCount = ActivityBackgroundSelect.selectedIndex;
                // finish only schedules the close, so the activity remains usable as the context
                // for the launch and the toast that follow.
                backgroundSelectClickListener.activity.finish();
                Log.d("selectbackground", "click Apply background");
                // The alarm editor under this screen then shows the new background and saves it.
                ActivityLauncher.launch(backgroundSelectClickListener.activity);
                Toast.makeText(backgroundSelectClickListener.activity.getApplicationContext(), "The background is set", Toast.LENGTH_LONG).show();
                return;
            default:

                int selected = ActivityBackgroundSelect.selectedIndex;

                BackgroundSelectClickListener backgroundSelectClickListener2;
                backgroundSelectClickListener2 = this;
                // Built with argument 1 and shown through the framework fragment manager under the
                // tag "dialog".
                AccentSelectorDialog accentSelectorDialog = new AccentSelectorDialog(1);
                accentSelectorDialog.show(backgroundSelectClickListener2.activity.getFragmentManager(), "dialog");
            return;
        }
    }
}
