package com.veltara.clock.timer.theme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.clock.ui.AlarmTable;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen as the main screen's menu opens it. */
public class SettingsJobTest extends JobTest {

    /** The main screen's "settings" item marks the screen as opened from the app, then starts it. */
    private ActivityTimerSettings openSettings() {
        AlarmTable.defaultMessageTone = Boolean.FALSE;
        AlarmTable.lastErrorText = "something";
        ActivityTimerSettings screen = Robolectric.buildActivity(ActivityTimerSettings.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTimerSettings.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedSettingIsSavedAndShownAgain() {
        ActivityTimerSettings screen = openSettings();
        assertFalse(screen.isFinishing());
        screen.findViewById(ViewIds.TableRowMaxSnooze).performClick();
        choose(2);
        assertEquals("3", ((TextView) screen.findViewById(ViewIds.tvValueMaxSnooze)).getText().toString());

        shadowOf(screen).clickMenuItem(ViewIds.action_save);

        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("TimerPrefs", 0).getInt("gameLevel", -1));
        // The next start of the app: the main screen loads the stored settings first.
        AlarmTable.gameLevel = 0;
        WidgetUpdater.loadSettings(RuntimeEnvironment.getApplication());
        ActivityTimerSettings again = openSettings();
        assertEquals("3", ((TextView) again.findViewById(ViewIds.tvValueMaxSnooze)).getText().toString());
    }
}
