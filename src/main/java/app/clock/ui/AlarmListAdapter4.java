/*
 * Shows the alarm list in a RecyclerView, one row per alarm, and rebuilds that list from the
 * parallel arrays in AlarmTable. loadAlarms copies each alarm's time, repeat days, on/off state,
 * label, repeat mode and date from index i of those arrays into an AlarmItem, then makes the
 * RecyclerView redraw. onBindViewHolder turns the item at a position into the text and colours of
 * one row. The list is a static field, so all instances and any other reader share one list, and
 * each new adapter replaces it. Binding also reads AlarmTable's display settings and its
 * per-position snooze and skip arrays, so those arrays must follow the list's order.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to
 * AlarmViewHolder3; creating and binding holders must stay paired.
 */
public final class AlarmListAdapter4 extends RecyclerView.Adapter {
    /**
     * Holds the activity given to the constructor; every ContextCompat colour lookup in
     * onBindViewHolder and the inflater come from it.
     */
    public final Context context;
    /**
     * Static, so every instance shares it: building a new adapter swaps the list for all readers,
     * and loadAlarms clears and refills whichever list was stored last. The list is raw, so its
     * elements are cast to AlarmItem when read.
     */
    public static List alarms = Collections.emptyList();
    /**
     * Created once from context in the constructor and reused for every row inflation.
     */
    public final LayoutInflater inflater;


    /**
     * Stores the activity, builds the inflater from it and installs the given list as the shared
     * list; the reference is assigned, not copied, so loadAlarms later clears and refills the
     * caller's own list.
     */
    public AlarmListAdapter4(FragmentActivity context, ArrayList alarms) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        AlarmListAdapter4.alarms = alarms;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // passed only so the row's layout params are resolved against it.
        View view = inflater.inflate(LayoutIds.custom_row, parent, false);
        // The new holder is given this adapter as well as the inflated row view.
        return new AlarmViewHolder3(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder returns only AlarmViewHolder3 instances.
        AlarmViewHolder3 holder = (AlarmViewHolder3) holder1;
        // The position indexes the shared list. The same position also indexes
        // AlarmTable.alarmSnoozed, snoozeTimes and alarmSkipNext further down, so those arrays
        // must follow the order loadAlarms adds items in.
        AlarmItem current = (AlarmItem) alarms.get(position);

        // Alarm saat ayarla (hh:mm formatı)
        if (AlarmTable.defaultMessageTone) {
            // The 12-hour path needs timeText to have a two-digit hour in characters 0 and 1 and
            // the minutes at indexes 3 and 4, as in "14:05". A shorter string throws
            // StringIndexOutOfBoundsException and a non-digit hour throws NumberFormatException.
            String hourPart = current.timeText.substring(0, 2);
            String time = current.timeText.substring(3, 5);
            int hours = Integer.parseInt(hourPart);
            // Maps 0–23 to 12-hour form: 0 becomes 12, 13–23 drop by 12, and 1–12 stay as they
            // are. For "14:05" hours becomes 2 and time stays "05". For "00:30" hours becomes 12.
            if (hours == 0) {
                hours = 12;
            } else if (hours > 12) {
                hours -= 12;
            }

            // This branch only runs when defaultMessageTone is true, so getFormattedHour is the path
            // taken here.
            String hours1 = AlarmTable.defaultMessageTone.booleanValue() ? AlarmTable.getFormattedHour(hours) : AlarmTable.formatTwoDigits(hours);
            // Only the hour is reformatted; the minute substring is reused exactly as stored.
            holder.title.setText(hours1 + ":" + time);
        } else {
            // In 24-hour mode the stored text is shown unchanged.
            holder.title.setText(current.timeText);
        }

        // AM ve PM etiketini al
        Calendar calendarAM = Calendar.getInstance();
        // 01:40 today falls in the morning and 14:40 in the afternoon. Formatting each with the
        // pattern "a" yields the AM and PM markers of the current locale instead of fixed strings.
        calendarAM.set(Calendar.HOUR_OF_DAY, 1);
        calendarAM.set(Calendar.MINUTE, 40);

        Calendar calendarPM = Calendar.getInstance();
        calendarPM.set(Calendar.HOUR_OF_DAY, 14);
        calendarPM.set(Calendar.MINUTE, 40);

        // With no Locale argument, SimpleDateFormat uses the default locale, which is how the
        // markers follow the device language.
        DateFormat sdfAM = new SimpleDateFormat("a");
        DateFormat sdfPM = new SimpleDateFormat("a");

        String amTag = sdfAM.format(calendarAM.getTime());
        String pmTag = sdfPM.format(calendarPM.getTime());

        // The marker is blanked in 24-hour mode; otherwise isPm picks one of the two markers
        // computed above.
        if (!AlarmTable.defaultMessageTone) {
            holder.ampmText.setText("");
        } else if (current.isPm) {
            holder.ampmText.setText(pmTag);
        } else {
            holder.ampmText.setText(amTag);
        }

        // Icon and label come straight from the item; loadAlarms gives every item the same icon
        // resource.
        holder.icon.setImageResource(current.iconRes);
        String alarmName = current.label;
        TextView alarmCaption = holder.alarmName;
        alarmCaption.setText(alarmName);

        // getInstance starts at the current moment and only year, month and day are replaced, so
        // the time of day stays the current one. That does not matter, because only the date is
        // formatted or compared. Calendar.MONTH is zero-based, so a stored month of 0 means
        // January.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, current.year);
        calendar.set(Calendar.MONTH, current.month);
        calendar.set(Calendar.DAY_OF_MONTH, current.day);

        // Gives an abbreviated weekday, abbreviated month and day number in the default locale;
        // the result is shown only for repeat mode 13.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        String dateStr = sdf.format(calendar.getTime());

        // The repeat mode picks this row's second line, and the calendar above is only consulted
        // for mode 13.
        int repeatMode = current.todayTomorrow;
        TextView date = holder.todayTomorrowText;


            // Modes 0 to 12 map to fixed string resources. Mode 13 is a one-off dated alarm: it
            // shows the tomorrow label when its date is tomorrow and the formatted date otherwise.
            // Any other value sets no text here, so the view keeps whatever an earlier binding of
            // this holder put there.
            switch (repeatMode) {

                case 0:
                    date.setText(StringResourceIds.strToday);
                    break;
                case 1:
                    date.setText(StringResourceIds.strTomorrow);
                    break;
                case 2:
                    date.setText(StringResourceIds.strWeekdays);
                    break;
                case 3:
                    date.setText(StringResourceIds.strEveryday);
                    break;
                case 4:
                    date.setText(StringResourceIds.strWeekends);
                    break;
                case 5:
                    date.setText(StringResourceIds.strMondays);
                    break;
                case 6:
                    date.setText(StringResourceIds.strTuesdays);
                    break;
                case 7:
                    date.setText(StringResourceIds.strWednesdays);
                    break;
                case 8:
                    date.setText(StringResourceIds.strThursdays);
                    break;
                case 9:
                    date.setText(StringResourceIds.strFridays);
                    break;
                case 10:
                    date.setText(StringResourceIds.strSaturdays);
                    break;
                case 11:
                    date.setText(StringResourceIds.strSundays);
                    break;
                case 12:
                    date.setText(StringResourceIds.strSelectedDays);
                    break;
                case 13:
                    // isTomorrow compares only year, month and day, so the time of day carried in
                    // calendar has no effect.
                    if (isTomorrow(calendar)) {
                        date.setText(StringResourceIds.strTomorrow);
                    } else {

                        date.setText(dateStr);
                    }
                    break;


        }


        //Alarm açık mı, kapalı mı kontrolü
        if (current.checked) {

            //Efsane renk yönetimi
            if (AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]){
                // Enabled alarm in a dark theme: light grey text and cream icon tints.
                // darkThemeFlags is indexed by selectedTheme, so selectedTheme must lie within
                // that array.
                holder.title.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                holder.ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                holder.alarmName.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                holder.icon.setColorFilter(ContextCompat.getColor(context, ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
                holder.deleteIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
            }else {
                // Enabled alarm in a light theme: black time and marker, the standard colour for
                // the label, and primary-tinted icons.
                holder.title.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                holder.ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                holder.alarmName.setTextColor(ContextCompat.getColor(context, ColorRes.StandardTextColor));
                holder.icon.setColorFilter(ContextCompat.getColor(context, ColorRes.primary8), PorterDuff.Mode.SRC_IN);
                holder.deleteIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.primary8), PorterDuff.Mode.SRC_IN);
            }

            // Only the repeat/date line takes the accent colour. Indexes 0 to 6 are handled, and
            // any other value leaves that line's colour as it was.
            int accentIndex = AlarmTable.accentIndex;
            switch (accentIndex) {
                case 0:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor0));
                    break;
                case 1:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor1));
                    break;
                case 2:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor2));
                    break;
                case 3:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor3));
                    break;
                case 4:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor4));
                    break;
                case 5:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor5));
                    break;
                case 6:
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor6));
                    break;
            }


        } else {
            //Alarm kapalıysa bekleyen renk yönetimi
            holder.title.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            holder.ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            holder.alarmName.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            // Disabled rows use tabTextColor for all text in every theme; only the icon and
            // delete-icon tint depends on the theme.
            if (AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]){
                holder.icon.setColorFilter(ContextCompat.getColor(context, ColorRes.tabTextColor), PorterDuff.Mode.SRC_IN);
                holder.deleteIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.tabTextColor), PorterDuff.Mode.SRC_IN);

            } else {
                holder.icon.setColorFilter(ContextCompat.getColor(context, ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
                holder.deleteIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
            }
        }

        // The seven day views are positional slots, not fixed days. With a Sunday-first week, the
        // slot named mondayText shows getShortWeekday(1) and every later slot moves up by one. A
        // Monday-first week starts at 2 and puts 1 in the last slot.
        if (AlarmTable.weekStartsOnSunday) {
            holder.mondayText.setText(AlarmTable.getShortWeekday(1));
            holder.tuesdayText.setText(AlarmTable.getShortWeekday(2));
            holder.wednesdayText.setText(AlarmTable.getShortWeekday(3));
            holder.thursdayText.setText(AlarmTable.getShortWeekday(4));
            holder.fridayText.setText(AlarmTable.getShortWeekday(5));
            holder.saturdayText.setText(AlarmTable.getShortWeekday(6));
            holder.sundayText.setText(AlarmTable.getShortWeekday(7));

        } else {
            holder.mondayText.setText(AlarmTable.getShortWeekday(2));
            holder.tuesdayText.setText(AlarmTable.getShortWeekday(3));
            holder.wednesdayText.setText(AlarmTable.getShortWeekday(4));
            holder.thursdayText.setText(AlarmTable.getShortWeekday(5));
            holder.fridayText.setText(AlarmTable.getShortWeekday(6));
            holder.saturdayText.setText(AlarmTable.getShortWeekday(7));
            holder.sundayText.setText(AlarmTable.getShortWeekday(1));
        }


        // Each slot's colour follows the flag of the day it now shows, so in Sunday-first order
        // mondayText reads current.sunday, tuesdayText reads current.monday, and so on. The four
        // branches cover every combination of day flag and checked, so exactly one runs. Enabled
        // and selected gives cream in dark themes and black in light ones. Enabled and not
        // selected gives tabTextColor. Disabled and selected gives tabTextColor in dark and
        // StandardTextColor in light, and disabled and not selected swaps those two.
        if (AlarmTable.weekStartsOnSunday) {
            if (!current.sunday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.sunday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.sunday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.sunday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            // The second slot carries Monday's flag in Sunday-first order.
            if (!current.monday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.monday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.monday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.monday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            // The third slot carries Tuesday's flag; the pattern continues through Saturday in the
            // last slot.
            if (!current.tuesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.tuesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.tuesday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.tuesday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            if (!current.wednesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.wednesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.wednesday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.wednesday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            if (!current.thursday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.thursday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.thursday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.thursday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            if (!current.friday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.friday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.friday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.friday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }


            // The last slot, named sundayText, shows Saturday here, matching getShortWeekday(7)
            // placed in it above.
            if (!current.saturday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.saturday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.saturday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.saturday && current.checked) {

                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            }
        } else {
            // Monday-first order: each slot's name matches the flag it reads, with the same four
            // colour cases as the Sunday-first branch.
            if (!current.monday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.monday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.monday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.monday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.mondayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            if (!current.tuesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.tuesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.tuesday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.tuesday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.tuesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            if (!current.wednesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.wednesday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.wednesday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.wednesday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.wednesdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            if (!current.thursday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.thursday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.thursday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.thursday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.thursdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            if (!current.friday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.friday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.friday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.friday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.fridayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            if (!current.saturday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.saturday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.saturday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.saturday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.saturdayText.setTextColor(ContextCompat.getColor(context, textRes));
            }



            // Sunday is the last slot in this order, matching getShortWeekday(1) placed in
            // sundayText above.
            if (!current.sunday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.StandardTextColor
                        : ColorRes.tabTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.sunday && !current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.tabTextColor
                        : ColorRes.StandardTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (!current.sunday && current.checked) {
                int textRes = ColorRes.tabTextColor;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            } else if (current.sunday && current.checked) {
                int textRes = AlarmTable.darkThemeFlags[AlarmTable.selectedTheme]
                        ? ColorRes.kremRengi
                        : ColorRes.textFullBlack;
                holder.sundayText.setTextColor(ContextCompat.getColor(context, textRes));
            }
        }

        // Runs after the repeat text and accent colour are set, so a snoozed alarm overwrites both
        // with green text. ss goes to the helper together with the snoozed resource id and " (";
        // then the formatted snoozeTimes entry and ")" are appended to it.
        if (AlarmTable.alarmSnoozed[position]){
                holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.colorGreen));
                StringBuilder ss = new StringBuilder();
                com.google.android.exoplayer2.audio.m_2.v(context, StringResourceIds.snoozed, ss, " (");
                holder.todayTomorrowText.setText(ss.append(AlarmTable.formatTime(AlarmTable.snoozeTimes[position])).append(")").toString());
            }

        // Checked after the snooze block, so when both flags are set for a position, the skip-next
        // text replaces the snooze text.
        if (AlarmTable.alarmSkipNext[position]){
                    holder.todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.colorGreen));
                holder.todayTomorrowText.setText(StringResourceIds.skip_next);
                }

        // The switch is set last from the same checked flag that chose the colour scheme above, so
        // the two always agree for a bound row.
        boolean isOn = current.checked;
        holder.alarmSwitch.setChecked(isOn);
        // Every item carries the same delete icon resource, set in loadAlarms.
        holder.deleteIcon.setImageResource(current.deleteIcon);
    }


    /**
     * Adding one day to now rolls the month and year over as needed, so on the last day of a
     * month, tomorrow is the first of the next month. The check then compares year, month and day
     * only, ignoring hours and minutes.
     */
    public final boolean isTomorrow(Calendar target) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return target.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)
                && target.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH);
    }


    @Override
    public final int getItemCount() {
        // Reads the shared static list, so the count reflects the latest constructor or loadAlarms
        // call on any instance.
        return alarms.size();
    }

    /**
     * Rebuilds the shared list from the AlarmTable parallel arrays. Every array read here must
     * hold at least count entries, and list index i matches array index i.
     */
    public final void loadAlarms() {
        // Clears in place rather than creating a new list, so the list object held in the static
        // field stays the same one.
        alarms.clear();

        // Single-entry arrays, so every alarm gets the same alarm icon and the same delete icon.
        int[] iconT = new int[]{DrawableIds.ic_new_alarm};
        int[] deleteIcons = new int[]{DrawableIds.ic_delete};

        // AlarmTable.count sets the number of rows; with a count of 0 the list ends up empty, and
        // every array read below must hold at least count entries.
        for (int i = 0; i < AlarmTable.count; i++) {
            AlarmItem newItem = new AlarmItem();
            int iconRes = iconT[0];
            newItem.iconRes = iconRes;
            StringBuilder timeBuilder = new StringBuilder();
            // The helper receives alarmHours[i], timeBuilder and ":", and the formatted minutes
            // are then appended. The 12-hour path in onBindViewHolder slices this text by
            // position, so it must keep the hour in its first two characters and the minutes at
            // indexes 3 and 4.
            android.support.v4.media.e_2.x(AlarmTable.alarmHours[i], timeBuilder, ":");
            newItem.timeText = timeBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.alarmMinutes[i])).toString();
            // isPm chooses between the PM and AM markers in onBindViewHolder when 12-hour display
            // is on.
            newItem.isPm = AlarmTable.alarmPmFlags[i];
            // Repeat-day flags are copied one per day; onBindViewHolder maps them onto slots
            // according to the week-start setting.
            newItem.monday = AlarmTable.alarmRepeatMondays[i];
            newItem.tuesday = AlarmTable.alarmRepeatTuesdays[i];
            newItem.wednesday = AlarmTable.alarmRepeatWednesdays[i];
            newItem.thursday = AlarmTable.alarmRepeatThursdays[i];
            newItem.friday = AlarmTable.alarmRepeatFridays[i];
            newItem.saturday = AlarmTable.alarmRepeatSaturdays[i];
            newItem.sunday = AlarmTable.alarmRepeatSundays[i];
            // alarmStates drives the switch position as well as the choice between enabled and
            // disabled colours.
            newItem.checked = AlarmTable.alarmStates[i];
            int deleteIconRes = deleteIcons[0];
            newItem.deleteIcon = deleteIconRes;
            newItem.label = AlarmTable.alarmDescriptions[i];
            // The repeat mode feeds the 0–13 switch that fills each row's second line.
            newItem.todayTomorrow = AlarmTable.alarmRepeatModes[i];
            boolean gameEnabled = AlarmTable.alarmGameEnabled[i];   // boolean değer okunur

            // Year, month and day are read only when the repeat mode is 13.
            newItem.year = AlarmTable.alarmYears[i];
            newItem.month = AlarmTable.alarmMonths[i];
            newItem.day = AlarmTable.alarmDays[i];
            alarms.add(newItem);
        }

        // The list may have changed size and order, so every row is rebound rather than any single
        // item.
        this.notifyDataSetChanged();
    }
}
