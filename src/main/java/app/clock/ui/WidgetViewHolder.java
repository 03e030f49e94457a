/*
 * Row holder whose bound views depend on the static AlarmTable.activeSlotIndex at construction
 * time: when it is 2 the alarm type, sound, vibration and math icons are looked up, otherwise the
 * seven weekday labels are. The title, AM/PM text, icon, name and today/tomorrow fields are bound
 * in every case.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final TextView ampmText;
    /**
     * Fields bound only under one activeSlotIndex value are left non-final and stay null in the
     * other mode, so code reading them must check the same condition.
     */
    public TextView fridayText;
    public final TextView title;
    public ImageView vibrationIcon;
    public final TextView alarmName;
    public ImageView soundIcon;
    public TextView tuesdayText;
    public TextView sundayText;
    public TextView thursdayText;
    public ImageView mathIcon;
    public final TextView todayTomorrowText;
    public final ImageView icon;
    public TextView saturdayText;
    public TextView wednesdayText;
    public TextView mondayText;
    public ImageView alarmTypeIcon;


    public WidgetViewHolder(View customView) {
        super(customView);
        title = customView.findViewById(ViewIds.listText);
        ampmText = customView.findViewById(ViewIds.textAMPM);
        icon = customView.findViewById(ViewIds.listIcon);
        // The index is read when each holder is built, so holders created before and after it
        // changes can carry different view sets within one list.
        if (AlarmTable.activeSlotIndex != 2) {
            mondayText = customView.findViewById(ViewIds.textDayMon);
            tuesdayText = customView.findViewById(ViewIds.textDayTue);
            wednesdayText = customView.findViewById(ViewIds.textDayWed);
            thursdayText = customView.findViewById(ViewIds.textDayThu);
            fridayText = customView.findViewById(ViewIds.textDayFri);
            saturdayText = customView.findViewById(ViewIds.textDaySat);
            sundayText = customView.findViewById(ViewIds.textDaySun);
        }
        if (AlarmTable.activeSlotIndex == 2) {
            alarmTypeIcon = customView.findViewById(ViewIds.iconAlarmType);
            soundIcon = customView.findViewById(ViewIds.iconSoundType);
            vibrationIcon = customView.findViewById(ViewIds.iconVibration);
            mathIcon = customView.findViewById(ViewIds.iconMathToStop);
        }
        alarmName = customView.findViewById(ViewIds.textViewAlarmName);
        todayTomorrowText = customView.findViewById(ViewIds.textViewTodayTomorrow);
        ConstraintLayout customLayout = customView.findViewById(ViewIds.rvCustom);
    }
}
