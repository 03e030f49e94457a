/*
 * Holds the views of one alarm row in a RecyclerView list. The constructor finds the time, AM/PM,
 * enable checkbox, seven weekday labels, settings icon, name and today/tomorrow views once, so
 * later code reads them from these final fields instead of searching the view tree again. On
 * devices below API 22 it also tints the checkbox from the shared AlarmTable accent settings. It
 * then wires three AlarmItemClickListener2 instances, and their mode argument tells the checkbox,
 * the row body and the settings icon apart.
 */
package app.clock.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    public final AlarmListAdapter adapter;
    public final TextView listText;
    public final TextView ampmText;
    public final CheckBox checkBox;
    public final TextView monText;
    public final TextView tueText;
    public final TextView wedText;
    public final TextView thuText;
    public final TextView friText;
    public final TextView satText;
    public final TextView sunText;
    public final ImageView settingsIcon;
    public final TextView alarmNameText;
    public final TextView todayTomorrowText;

    public AlarmViewHolder(AlarmListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null for an id absent from the inflated layout and the cast accepts
        // null, so a layout without one of these views fails only when the field is first used.
        this.listText = (TextView) itemView.findViewById(ViewIds.listText);
        this.ampmText = (TextView) itemView.findViewById(ViewIds.textAMPM);
        this.checkBox = (CheckBox) itemView.findViewById(ViewIds.checkBox);
        this.monText = (TextView) itemView.findViewById(ViewIds.textDayMon);
        this.tueText = (TextView) itemView.findViewById(ViewIds.textDayTue);
        this.wedText = (TextView) itemView.findViewById(ViewIds.textDayWed);
        this.thuText = (TextView) itemView.findViewById(ViewIds.textDayThu);
        this.friText = (TextView) itemView.findViewById(ViewIds.textDayFri);
        this.satText = (TextView) itemView.findViewById(ViewIds.textDaySat);
        this.sunText = (TextView) itemView.findViewById(ViewIds.textDaySun);
        this.settingsIcon = (ImageView) itemView.findViewById(ViewIds.settingsIcon);
        this.alarmNameText = (TextView) itemView.findViewById(ViewIds.textViewAlarmName);
        this.todayTomorrowText = (TextView) itemView.findViewById(ViewIds.textViewTodayTomorrow);
        // The row container is needed only to attach the body click listener below, so it stays
        // local.
        ConstraintLayout rvCustom = (ConstraintLayout) itemView.findViewById(ViewIds.rvCustom);
        Context ctx = adapter.context;
        ctx.getString(StringResourceIds.strCancel);
        ctx.getString(StringResourceIds.skip_next);
        ctx.getString(StringResourceIds.strCancel);
        ctx.getString(StringResourceIds.strTitleSnooze);
        // Only older platform versions get this explicit tint; from API 22 up the checkbox keeps
        // the tint its theme gives it.
        if (Build.VERSION.SDK_INT < 22) {
            int app32Color;
            // accentIndex 1 to 6 picks the matching accent color; 0, negative or larger values
            // fall back to accentColor0.
            switch (AlarmTable.accentIndex) {
                case 1:
                    app32Color = ColorRes.accentColor1;
                    break;
                case 2:
                    app32Color = ColorRes.accentColor2;
                    break;
                case 3:
                    app32Color = ColorRes.accentColor3;
                    break;
                case 4:
                    app32Color = ColorRes.accentColor4;
                    break;
                case 5:
                    app32Color = ColorRes.accentColor5;
                    break;
                case 6:
                    app32Color = ColorRes.accentColor6;
                    break;
                default:
                    app32Color = ColorRes.accentColor0;
                    break;
            }
            int accentColor = ContextCompat.getColor(ctx, app32Color);
            // The unchecked color depends on the featureFlagsA entry at index locationBearing,
            // which must be a valid index into that array.
            int darkColor = ContextCompat.getColor(ctx, AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.colorPrimaryDark);
            // States are matched in order: the first spec, not checked, gives darkColor, and the
            // second gives accentColor when checked.
            ColorStateList csl = new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                    new int[]{darkColor, accentColor}
            );
            CompoundButtonCompat.setButtonTintList(this.checkBox, csl);
        }
        // All three taps go to one listener class along with the holder itself, and modes 0, 1 and
        // 2 tell the checkbox, the row body and the settings icon apart.
        this.checkBox.setOnClickListener(new AlarmItemClickListener2(this, 0));
        rvCustom.setOnClickListener(new AlarmItemClickListener2(this, 1));
        this.settingsIcon.setOnClickListener(new AlarmItemClickListener2(this, 2));
    }
}
