/*
 * Routes dialog clicks by mode. Most modes store the tapped row index in a settings field reached
 * through target, whose cast type depends on the mode. Mode 2 refreshes the widgets and relaunches
 * the app's entry activity.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.veltara.clock.timer.theme.ActivityTabSort;

import widget.WidgetUpdater;
public final class ClickDispatcher implements DialogInterface.OnClickListener
{
    public final int mode;
    /**
     * Typed as Object because its class differs by mode; a target of the wrong class for its mode
     * makes the cast throw ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which){
        switch(mode){
            case 0:
                ((OptionsClickListener) target).settings.selectedClockType = which;
                break;
            case 1:
                ((OptionsClickListener) target).settings.selectedFontSizeIndex = which;
                break;
            case 2:
                Intent restartIntent;
                ActivityTabSort activity = (ActivityTabSort) target;
                // Refreshes the widgets first, then finishes this activity and starts the
                // package's launch intent with FLAG_ACTIVITY_CLEAR_TOP.
                WidgetUpdater.refreshWidgets(activity);
                restartIntent = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( activity.getBaseContext().getPackageName() );
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.finish();
                activity.startActivity(restartIntent);
            // Mode 2 has no break and falls into this case, which only breaks; modes 3 and 8 do
            // nothing.
            case 3:
                break;
            case 4:
                ((SettingsDialogListener) target).settings.volumeCrescendo = which;
                break;
            case 5:
                ((ClockSettingsClickListener) target).settings.alarmSorting = which;
                break;
            case 6:
                ((SettingsDialogListener) target).settings.volumeCrescendo = which;
                break;
            case 8:
                break;
            case 7:
                ((ClockSettingsClickListener) target).settings.alarmSorting = which;
                break;
            // Any mode not listed cancels the dialog.
            default:
                dialog.cancel();
        }
    }

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
