/*
 * Handles clicks on the dream settings screen, where kind tells which control was tapped. Kinds 0,
 * 1, 3, 4 and 5 copy a switch's checked state into a static AlarmTable flag. Kind 2 stores a
 * marker string in AlarmTable, opens ActivityNightThemeSettings and closes this screen. Any other
 * kind opens a single-choice dialog of fourteen durations, preselected from
 * AlarmTable.streamTypeIndex, whose item and OK clicks go to DreamSettingsListener instances that
 * hold this listener.
 */
package app.clock.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityDreamSettings;
import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class DreamSettingsClickListener2 implements View.OnClickListener {
    /**
     * Fixed per instance, so each control needs its own listener built with the matching kind.
     */
    public final int kind;
    public final ActivityDreamSettings settings;

    public DreamSettingsClickListener2(ActivityDreamSettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActivityDreamSettings settings = this.settings;
        StringBuilder builder;
        switch (kind) {
            case 0:
                // A switch has already toggled by the time its click listener runs, so isChecked
                // returns the new state.
                AlarmTable.gaplessEnabled = settings.autoMoveSwitch.isChecked();
                return;
            case 1:
                AlarmTable.contactSelectedFlag = settings.directStartSwitch.isChecked();
                return;
            case 2:
                // Stored before startActivity, so the value is already in AlarmTable when the next
                // screen starts.
                AlarmTable.gameMoveNote = "something";
                Intent intent = new Intent(settings, ActivityNightThemeSettings.class);
                settings.startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from the night
                // theme screen does not return here.
                settings.finish();
                return;
            case 3:
                AlarmTable.locationMockFlag = settings.batteryLevelSwitch.isChecked();
                return;
            case 4:
                AlarmTable.contactFavoriteFlag = settings.showDateSwitch.isChecked();
                return;
            case 5:
                AlarmTable.contactBlockedFlag = settings.showNextAlarmSwitch.isChecked();
                return;
            default:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                // Fourteen labels: index 0 is the never string, followed by 30 seconds, then 1, 2,
                // 3, 4, 5, 10, 15, 20, 25, 30 and 45 minutes, then 1 hour. The array index is what
                // a selection reports.
                CharSequence[] data = new CharSequence[14];

                                data[0] = settings.getString(StringResourceIds.strNever);
                builder = new StringBuilder();
                // Each label is built the same way: a fresh builder, then m_2.t called with the
                // number, the builder and a space, then the capitalised unit string appended.
                com.google.android.exoplayer2.audio.m_2.t(30, builder, " ");
                data[1] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.seconds_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(1, builder, " ");
                // The singular unit is used only for 1 minute and 1 hour; 2 minutes and up use the
                // plural string.
                data[2] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minute_singular_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(2, builder, " ");
                data[3] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(3, builder, " ");
                data[4] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(4, builder, " ");
                data[5] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(5, builder, " ");
                data[6] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(10, builder, " ");
                data[7] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(15, builder, " ");
                data[8] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(20, builder, " ");
                data[9] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(25, builder, " ");
                data[10] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(30, builder, " ");
                data[11] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(45, builder, " ");
                data[12] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.minutes_plural_lower))).toString();
                builder = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.t(1, builder, " ");
                data[13] = builder.append(AlarmTable.capitalize(settings.getString(StringResourceIds.hour_singular_lower))).toString();
                // The row checked when the dialog opens is AlarmTable.streamTypeIndex, used as an
                // index into data.
                dialogBuilder.setSingleChoiceItems(data, AlarmTable.streamTypeIndex, new DreamSettingsListener(this, 0));
                dialogBuilder.setPositiveButton(settings.getString(StringResourceIds.strOK), new DreamSettingsListener(this, 1));
                // A null listener on Cancel means that button only closes the dialog and changes
                // no AlarmTable value here.
                dialogBuilder.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                // Takes a string resource id, which the builder resolves into the title text.
                dialogBuilder.setTitle(StringResourceIds.auto_darken);
                dialogBuilder.show();
        }
    }
}
