/*
 * Holds the views of one alarm row in a RecyclerView list and wires their touch handlers. The
 * constructor finds each child view by id in the inflated row, then attaches listeners. Each
 * listener receives this holder plus an integer code, so one listener class can tell the switch,
 * the delete icon and the row apart.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView ampmText;
    public final TextView alarmName, todayTomorrowText;
    public final ImageView icon, deleteIcon;
    public final SwitchCompat alarmSwitch;
    public final TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText;
    /**
     * Owning adapter, kept so the constructor and the attached listeners can reach its context
     * through this holder.
     */
    public final AlarmListAdapter4 adapter;
    public final ConstraintLayout customLayout;
    public final TextView title;
    public final static int ZERO = 0;

    public AlarmViewHolder3(AlarmListAdapter4 adapter, View customView) {
        super(customView);
        this.adapter = adapter;
        title = customView.findViewById(ViewIds.listText);
        ampmText = customView.findViewById(ViewIds.textAMPM);
        icon = customView.findViewById(ViewIds.listIcon);
        mondayText = customView.findViewById(ViewIds.textDayMon);
        tuesdayText = customView.findViewById(ViewIds.textDayTue);
        wednesdayText = customView.findViewById(ViewIds.textDayWed);
        thursdayText = customView.findViewById(ViewIds.textDayThu);
        fridayText = customView.findViewById(ViewIds.textDayFri);
        saturdayText = customView.findViewById(ViewIds.textDaySat);
        sundayText = customView.findViewById(ViewIds.textDaySun);
        alarmSwitch = customView.findViewById(ViewIds.alarmSwitch);
        deleteIcon = customView.findViewById(ViewIds.deleteIcon);
        alarmName = customView.findViewById(ViewIds.textViewAlarmName);
        todayTomorrowText = customView.findViewById(ViewIds.textViewTodayTomorrow);
        customLayout = customView.findViewById(ViewIds.rvCustom);
        adapter.context.getString(StringResourceIds.strCancel);
        adapter.context.getString(StringResourceIds.skip_next);
        adapter.context.getString(StringResourceIds.strCancel);
        adapter.context.getString(StringResourceIds.strTitleSnooze);
        // Listeners are attached last, after every view field is assigned; if the row layout lacks
        // the rvCustom, alarmSwitch or deleteIcon id, findViewById returns null and these calls
        // throw a NullPointerException.
        customLayout.setOnCreateContextMenuListener(new ContextMenuBuilder(this, 1));
        // Codes 0, 1 and 2 go to the same listener class for the switch, the delete icon and the
        // row tap; code 3 goes to a separate long-press listener on the same row layout.
        this.alarmSwitch.setOnClickListener(new RowActionClickListener(this, 0));
        deleteIcon.setOnClickListener(new RowActionClickListener(this, 1));
        this.customLayout.setOnClickListener(new RowActionClickListener(this, 2));
        this.customLayout.setOnLongClickListener(new AlarmFireLongClickListener(this, 3));
    }
}
