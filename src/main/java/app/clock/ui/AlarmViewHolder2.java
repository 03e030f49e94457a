/*
 * Builds one alarm row for AlarmListAdapter2 by looking up its time, AM/PM, icon, name, day and
 * checkbox views once by id, then wiring click handlers to the checkbox, the row container and the
 * settings icon. Below API 22 it also tints the checkbox itself. The checked colour comes from
 * AlarmTable.accentIndex and the other colour from a flag in AlarmTable.featureFlagsA, so changing
 * either affects only holders created afterwards. All colours and strings are resolved against the
 * adapter's context.
 */
package app.clock.ui;


import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder; its context supplies the strings and colours read in
     * the constructor.
     */
    public final AlarmListAdapter2 adapter;
    public final TextView listTextView;
    public final TextView ampmView;
    public final ImageView alarmTypeIcon;
    public final ImageView soundTypeIcon;
    public final ImageView vibrationIcon;
    public final ImageView mathToStopIcon;
    public final CheckBox checkBox;
    public final ImageView settingsIcon;
    public final TextView alarmNameView;
    public final TextView todayTomorrowView;

    public AlarmViewHolder2(final AlarmListAdapter2 adapter1, View view) {
        super(view);
        this.adapter = adapter1;
        // Views are looked up once per holder so later binding can reuse the references; an id
        // missing from the layout leaves that field null.
        this.listTextView = (TextView)view.findViewById(ViewIds.listText);
        this.ampmView = (TextView)view.findViewById(ViewIds.textAMPM);
        this.alarmTypeIcon = (ImageView)view.findViewById(ViewIds.iconAlarmType);
        this.soundTypeIcon = (ImageView)view.findViewById(ViewIds.iconSoundType);
        this.vibrationIcon = (ImageView)view.findViewById(ViewIds.iconVibration);
        this.mathToStopIcon = (ImageView)view.findViewById(ViewIds.iconMathToStop);
        this.checkBox = (CheckBox)view.findViewById(ViewIds.checkBox);
        this.settingsIcon = (ImageView)view.findViewById(ViewIds.settingsIcon);
        this.alarmNameView = (TextView)view.findViewById(ViewIds.textViewAlarmName);
        this.todayTomorrowView = (TextView)view.findViewById(ViewIds.textViewTodayTomorrow);
        // The row's root layout, which receives the row-wide click handler at the end of the
        // constructor.
        final ConstraintLayout rv = (ConstraintLayout)view.findViewById(ViewIds.rvCustom);
        final String strCancel = adapter1.context.getString(StringResourceIds.strCancel);
        final String skipNext = adapter1.context.getString(StringResourceIds.skip_next);
        final String strCancelAgain = adapter1.context.getString(StringResourceIds.strCancel);
        final String strTitleSnooze = adapter1.context.getString(StringResourceIds.strTitleSnooze);
        int color;
        int buttonColor;
        // Older platforms need the checkbox tint applied manually
        if (Build.VERSION.SDK_INT < 22) {
            // accentIndex 1 to 6 picks the matching accent colour, and any other value, including
            // 0 or an out-of-range index, falls back to accentColor0.
            switch (AlarmTable.accentIndex) {
                case 1:
                    color = ColorRes.accentColor1;
                    break;
                case 2:
                    color = ColorRes.accentColor2;
                    break;
                case 3:
                    color = ColorRes.accentColor3;
                    break;
                case 4:
                    color = ColorRes.accentColor4;
                    break;
                case 5:
                    color = ColorRes.accentColor5;
                    break;
                case 6:
                    color = ColorRes.accentColor6;
                    break;
                default:
                    color = ColorRes.accentColor0;
            }

            int accentColor = ContextCompat.getColor(adapter1.context, color);
            // The flag at index AlarmTable.locationBearing picks kremRengi over colorPrimaryDark;
            // this colour goes with the first state set below and the accent with the second.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                buttonColor = ColorRes.kremRengi;
            } else {
                buttonColor = ColorRes.colorPrimaryDark;
            }

            int checkBoxColor = ContextCompat.getColor(adapter1.context, buttonColor);
            // In a ColorStateList a negative attribute entry matches when that state is absent, so
            // the two sets are exclusive and each checkbox state maps to exactly one of the two
            // colours.
            CompoundButtonCompat.setButtonTintList(this.checkBox, new ColorStateList(new int[][]{
                    new int[]{-16842912}, new int[]{16842912}},
                    new int[]{checkBoxColor, accentColor}));
        }

        // The checkbox and the settings icon both get AlarmItemClickListener bound to this holder,
        // told apart by the int argument 0 or 1.
        this.checkBox.setOnClickListener(new AlarmItemClickListener(this, 0));
         AlarmListAdapter2 listAdapter = this.adapter;
        // The container's listener is given both this holder and the adapter, with 4 as its int
        // argument.
        rv.setOnClickListener(new androidx.appcompat.widget.c_2(this, listAdapter, 4));
        this.settingsIcon.setOnClickListener(new AlarmItemClickListener(this, 1));
    }
}
