/*
 * Drives a RecyclerView list of alarms. reloadItems copies each slot of AlarmTable's parallel
 * arrays into an AlarmItem in a static list, and onBindViewHolder turns one item into a row: time,
 * AM/PM marker, label, schedule text, weekday letters, colours and checkbox. Because the list is
 * static, every instance shares it, and the latest constructor call decides which list object is
 * used. Binding also reads global AlarmTable settings and per-position snooze and skip arrays, so
 * those arrays must stay in the same order as the items reloadItems builds. Call reloadItems after
 * AlarmTable changes; it ends by asking every visible row to rebind.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Adapter whose rows are AlarmViewHolder instances built from one layout; it keeps no per-row
 * state of its own beyond the shared static list of AlarmItem objects.
 */
public final class AlarmListAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every adapter instance. The constructor replaces it, reloadItems empties and
     * refills it, and getItemCount and onBindViewHolder read it by position.
     */
    public static List items;
    public boolean showIcons;
    public boolean showToggles;
    public boolean showLabels;
    public boolean showWeekdays;
    public boolean showTimes;
    /**
     * Activity context passed in by the constructor; used to resolve colours and strings during
     * binding.
     */
    public final Context context;
    /**
     * Built once from the same activity, so each row inflation reuses it.
     */
    public final LayoutInflater inflater;

    static {
        // Until a constructor runs, the list is Collections.emptyList(). It reports size 0, so
        // getItemCount works, but it rejects add. reloadItems therefore needs a constructor to
        // have installed a modifiable list first.
        List list = Collections.emptyList();
        items = list;
    }

    /**
     * Reads the static list, so a reload through any instance changes the count seen by all of
     * them.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Builds "now plus one day" with Calendar.add, which rolls over month and year ends, so the
     * last day of a month becomes day 1 of the next. It then compares only year, month and day of
     * month, so the time of day on either calendar does not matter.
     */
    public final boolean isTomorrow(Calendar calendar) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        return calendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Rebuilds the shared list from scratch. Any items added to it elsewhere are lost on each
     * call.
     */
    public final void reloadItems() {
        items.clear();
        // One-element arrays, so every item gets the same new-alarm icon and the same delete icon
        // id.
        int[] icons = new int[]{DrawableIds.ic_new_alarm};
        int[] deleteIcons = new int[]{DrawableIds.ic_delete};

        // Index i runs from 0 to AlarmTable.count - 1, and every array read below needs at least
        // count entries. Item i lands at list position i, which is what lets onBindViewHolder
        // index AlarmTable.activeFlags and enabledAlarms by adapter position.
        for (int i = 0; i < AlarmTable.count; ++i) {
            AlarmItem item = new AlarmItem();
            item.iconRes = icons[0];
            StringBuilder builder = new StringBuilder();
            // The time text is built as formatTwoDigits of sizes, a colon, then formatTwoDigits of
            // slotIndexes. onBindViewHolder cuts this string at fixed offsets, so it relies on the
            // first part also being two characters.
            builder.append(AlarmTable.formatTwoDigits(AlarmTable.sizes[i])).append(":");
            item.timeText = builder.append(AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[i])).toString();
            // isPm is taken from enabledFlags. onBindViewHolder reads it only in 12-hour mode, to
            // choose between the morning and afternoon marker.
            item.isPm = AlarmTable.enabledFlags[i];
            // Each weekday flag is copied from its own array at index i. onBindViewHolder paints
            // the weekday letters from these item fields only, never from AlarmTable directly.
            item.monday = AlarmTable.repeatDay1[i];
            item.tuesday = AlarmTable.flagsDone[i];
            item.wednesday = AlarmTable.repeatDay3[i];
            item.thursday = AlarmTable.repeatDay4[i];
            item.friday = AlarmTable.repeatDay5[i];
            item.saturday = AlarmTable.repeatDay6[i];
            item.sunday = AlarmTable.flagsSet[i];
            // checked drives both the row's colour scheme and the checkbox state in
            // onBindViewHolder.
            item.checked = AlarmTable.slotFlags[i];
            item.deleteIcon = deleteIcons[0];
            item.label = AlarmTable.descriptions[i];
            // Code from 0 to 13 that selects the schedule text in onBindViewHolder's switch. Only
            // code 13 uses the year, month and day below.
            item.todayTomorrow = AlarmTable.offsets[i];
            boolean flag = AlarmTable.flags[i];
            // These three go straight into Calendar.YEAR, MONTH and DAY_OF_MONTH, so month is
            // zero-based: 0 is January.
            item.year = AlarmTable.recurrenceCodes[i];
            item.month = AlarmTable.colIndexes[i];
            item.day = AlarmTable.rowOffsets[i];
            items.add(item);
        }

        // The whole list was replaced, so there is no finer change to report, and every row is
        // rebound.
        this.notifyDataSetChanged();
    }

    /**
     * Works in a fixed order: time, marker, label, schedule text, colours, weekday letters and
     * colours, snooze and skip overrides, then checkbox. Later steps overwrite the schedule text
     * and its colour, so that order decides what finally shows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe to cast because onCreateViewHolder creates only AlarmViewHolder.
        AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
        AlarmItem item = (AlarmItem) AlarmListAdapter.items.get(position);
        // 12-hour form. The hour is characters 0 to 1 and the minutes are characters 3 to 4,
        // skipping the colon at index 2. For example, "00:30" gives hour 0, shown as 12 with "30";
        // "14:05" gives 2 with "05"; "12:15" keeps 12. parseInt throws NumberFormatException if
        // the first two characters are not digits.
        if (AlarmTable.defaultMessageTone) {
            String hourText = item.timeText.substring(0, 2);
            String minuteText = item.timeText.substring(3, 5);
            int hour = Integer.parseInt(hourText);
            if (hour == 0) {
                hour = 12;
            } else if (hour > 12) {
                hour -= 12;
            }
            // For a parsed hour from 0 to 23, the hour is now in the range 1 to 12. The minutes
            // keep their two-character form from timeText.
            String hour12Text = AlarmTable.formatNumber(hour);
            holder.listText.setText(hour12Text + ":" + minuteText);
        } else {
            // 24-hour mode shows the stored text unchanged.
            holder.listText.setText(item.timeText);
        }

        // Sample morning and afternoon times, used only to get the localized AM/PM markers
        Calendar amCalendar = Calendar.getInstance();
        amCalendar.set(Calendar.HOUR_OF_DAY, 1);
        amCalendar.set(Calendar.MINUTE, 40);
        Calendar pmCalendar = Calendar.getInstance();
        pmCalendar.set(Calendar.HOUR_OF_DAY, 14);
        pmCalendar.set(Calendar.MINUTE, 40);
        // Pattern "a" formats only the marker, using the default locale, so the text follows the
        // device language. Both formatters and both calendars are rebuilt on every bind.
        DateFormat amFormat = new SimpleDateFormat("a");
        DateFormat pmFormat = new SimpleDateFormat("a");
        String amText = amFormat.format(amCalendar.getTime());
        String pmText = pmFormat.format(pmCalendar.getTime());
        // Cleared explicitly in 24-hour mode because a recycled holder may still show a marker
        // from an earlier bind.
        if (!AlarmTable.defaultMessageTone) {
            holder.ampmText.setText("");
        } else if (!item.isPm) {
            holder.ampmText.setText(amText);
        } else {
            holder.ampmText.setText(pmText);
        }

        holder.alarmNameText.setText(item.label);
        Calendar alarmDate = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The time of day keeps the
        // current clock values, which isTomorrow ignores.
        alarmDate.set(1, item.year);
        alarmDate.set(2, item.month);
        alarmDate.set(5, item.day);
        // Gives the abbreviated weekday, abbreviated month and day of month with no year, in the
        // default locale. It is only shown for code 13 when the date is not tomorrow.
        String dateText = (new SimpleDateFormat("EEE, MMM d", Locale.getDefault())).format(alarmDate.getTime());
        TextView todayTomorrowText = holder.todayTomorrowText;
        // Codes 0 to 12 each map to one fixed string resource, and 13 means a specific date. Any
        // other value sets no text, so the row keeps whatever the recycled holder showed before.
        switch (item.todayTomorrow) {
            case 0:
                todayTomorrowText.setText(StringResourceIds.strToday);
                break;
            case 1:
                todayTomorrowText.setText(StringResourceIds.strTomorrow);
                break;
            case 2:
                todayTomorrowText.setText(StringResourceIds.strWeekdays);
                break;
            case 3:
                todayTomorrowText.setText(StringResourceIds.strEveryday);
                break;
            case 4:
                todayTomorrowText.setText(StringResourceIds.strWeekends);
                break;
            case 5:
                todayTomorrowText.setText(StringResourceIds.strMondays);
                break;
            case 6:
                todayTomorrowText.setText(StringResourceIds.strTuesdays);
                break;
            case 7:
                todayTomorrowText.setText(StringResourceIds.strWednesdays);
                break;
            case 8:
                todayTomorrowText.setText(StringResourceIds.strThursdays);
                break;
            case 9:
                todayTomorrowText.setText(StringResourceIds.strFridays);
                break;
            case 10:
                todayTomorrowText.setText(StringResourceIds.strSaturdays);
                break;
            case 11:
                todayTomorrowText.setText(StringResourceIds.strSundays);
                break;
            case 12:
                todayTomorrowText.setText(StringResourceIds.strSelectedDays);
                break;
            case 13:
                // Shows "tomorrow" only when the stored date is exactly the next calendar day. Any
                // other date, including today, shows the formatted date.
                if (this.isTomorrow(alarmDate)) {
                    todayTomorrowText.setText(StringResourceIds.strTomorrow);
                } else {
                    todayTomorrowText.setText(dateText);
                }
                break;
            default:
                break;
        }

        // Copied to locals so the long colour logic below reads the same holder views and context.
        boolean checked = item.checked;
        Context context = this.context;
        TextView alarmNameText = holder.alarmNameText;
        TextView ampmText = holder.ampmText;
        TextView listText = holder.listText;
        ImageView settingsIcon = holder.settingsIcon;
        // For checked rows, featureFlagsA[locationBearing] chooses between two palettes for the
        // time, marker, label and settings icon. The schedule text then takes an accent colour
        // picked by accentIndex.
        if (checked) {
            int iconColor;
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                listText.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                alarmNameText.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                iconColor = ColorRes.kremRengi;
            } else {
                listText.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                alarmNameText.setTextColor(ContextCompat.getColor(context, ColorRes.StandardTextColor));
                iconColor = ColorRes.primary8;
            }

            // SRC_IN keeps only the icon's opaque shape and fills it with the chosen colour.
            settingsIcon.setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN);
            // Only indexes 0 to 6 set a colour. Any other accentIndex leaves the schedule text in
            // the colour from the holder's previous bind.
            switch (AlarmTable.accentIndex) {
                case 0:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor0));
                    break;
                case 1:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor1));
                    break;
                case 2:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor2));
                    break;
                case 3:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor3));
                    break;
                case 4:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor4));
                    break;
                case 5:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor5));
                    break;
                case 6:
                    todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor6));
                    break;
                default:
                    break;
            }
        } else {
            // Unchecked rows use tabTextColor for every text. The settings icon depends on the
            // palette flag.
            listText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            ampmText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            alarmNameText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.tabTextColor));
            settingsIcon.setColorFilter(ContextCompat.getColor(context, AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.tabTextColor : ColorRes.StandardTextColor),
                    PorterDuff.Mode.SRC_IN);
        }

        // Locals for the seven weekday slots. The names give slot positions in the row, not fixed
        // days, once the order below shifts them.
        TextView satText = holder.satText;
        TextView friText = holder.friText;
        TextView thuText = holder.thuText;
        TextView wedText = holder.wedText;
        TextView tueText = holder.tueText;
        TextView monText = holder.monText;
        String lastLabel;
        // The label order depends on which weekday the week starts with
        if (AlarmTable.gameStartedFlag) {
            // In this branch the slots get getShortWeekday(1) to (7) in order. The other branch
            // starts at 2 and puts getShortWeekday(1) in the last slot, sunText.
            monText.setText(AlarmTable.getShortWeekday(1));
            tueText.setText(AlarmTable.getShortWeekday(2));
            wedText.setText(AlarmTable.getShortWeekday(3));
            thuText.setText(AlarmTable.getShortWeekday(4));
            friText.setText(AlarmTable.getShortWeekday(5));
            satText.setText(AlarmTable.getShortWeekday(6));
            lastLabel = AlarmTable.getShortWeekday(7);
        } else {
            monText.setText(AlarmTable.getShortWeekday(2));
            tueText.setText(AlarmTable.getShortWeekday(3));
            wedText.setText(AlarmTable.getShortWeekday(4));
            thuText.setText(AlarmTable.getShortWeekday(5));
            friText.setText(AlarmTable.getShortWeekday(6));
            satText.setText(AlarmTable.getShortWeekday(7));
            lastLabel = AlarmTable.getShortWeekday(1);
        }

        TextView sunText = holder.sunText;
        sunText.setText(lastLabel);
        int dayColor;
        // With gameStartedFlag set, the colours shift the same way as the labels: monText is
        // painted from item.sunday, tueText from item.monday, and so on to sunText from
        // item.saturday. In the other branch each slot uses its same-named flag.
        if (AlarmTable.gameStartedFlag) {
            // Each day slot follows one table. Day off and alarm off gives StandardTextColor when
            // featureFlagsA[locationBearing] is set, else tabTextColor. Day on and alarm off gives
            // the reverse. Day off and alarm on gives tabTextColor. Day on and alarm on gives
            // kremRengi or textFullBlack, chosen by the same flag. All four cases set a colour, so
            // no slot keeps a colour from an earlier bind.
            if (!item.sunday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                monText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.sunday || item.checked) {
                if (!item.sunday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    monText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.sunday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    monText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                monText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            // Second slot, painted from item.monday under the shifted order, with the same
            // four-case table.
            if (!item.monday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                tueText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.monday || item.checked) {
                if (!item.monday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    tueText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.monday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    tueText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                tueText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.tuesday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                wedText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.tuesday || item.checked) {
                if (!item.tuesday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    wedText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.tuesday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    wedText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                wedText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.wednesday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                thuText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.wednesday || item.checked) {
                if (!item.wednesday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    thuText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.wednesday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    thuText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                thuText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.thursday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                friText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.thursday || item.checked) {
                if (!item.thursday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    friText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.thursday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    friText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                friText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.friday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                satText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.friday || item.checked) {
                if (!item.friday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    satText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.friday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    satText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                satText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            // Last slot, sunText, painted from item.saturday under the shifted order.
            if (!item.saturday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                sunText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.saturday || item.checked) {
                if (!item.saturday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    sunText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.saturday && item.checked) {
                    if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        dayColor = ColorRes.kremRengi;
                    } else {
                        dayColor = ColorRes.textFullBlack;
                    }
                    sunText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                sunText.setTextColor(ContextCompat.getColor(context, dayColor));
            }
        } else {
            // Unshifted order: each slot takes its same-named day flag, with the same four-case
            // colour table as the branch above.
            if (!item.monday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                monText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.monday || item.checked) {
                if (!item.monday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    monText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.monday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    monText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                monText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.tuesday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                tueText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.tuesday || item.checked) {
                if (!item.tuesday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    tueText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.tuesday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    tueText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                tueText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.wednesday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                wedText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.wednesday || item.checked) {
                if (!item.wednesday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    wedText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.wednesday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    wedText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                wedText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.thursday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                thuText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.thursday || item.checked) {
                if (!item.thursday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    thuText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.thursday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    thuText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                thuText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.friday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                friText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.friday || item.checked) {
                if (!item.friday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    friText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.friday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    friText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                friText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            if (!item.saturday && !item.checked) {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                satText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.saturday || item.checked) {
                if (!item.saturday && item.checked) {
                    dayColor = ColorRes.tabTextColor;
                    satText.setTextColor(ContextCompat.getColor(context, dayColor));
                } else if (item.saturday && item.checked) {
                    dayColor = AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.kremRengi : ColorRes.textFullBlack;
                    satText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.tabTextColor;
                } else {
                    dayColor = ColorRes.StandardTextColor;
                }
                satText.setTextColor(ContextCompat.getColor(context, dayColor));
            }

            // The Sunday block tests its conditions in a different order but gives the same table
            // as the other days. For example, sunday off with the alarm on fails the inner test,
            // since both operands are false, and gets tabTextColor.
            if (!item.sunday && !item.checked) {
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.StandardTextColor;
                } else {
                    dayColor = ColorRes.tabTextColor;
                }
                sunText.setTextColor(ContextCompat.getColor(context, dayColor));
            } else if (!item.sunday || item.checked) {
                // True only for sunday on with the alarm on; sunday off with the alarm on goes to
                // the else. The case sunday on with the alarm off never reaches here, because the
                // outer else-if excludes it.
                if (item.sunday || !item.checked) {
                    if (item.sunday && item.checked) {
                        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                            dayColor = ColorRes.kremRengi;
                        } else {
                            dayColor = ColorRes.textFullBlack;
                        }
                        sunText.setTextColor(ContextCompat.getColor(context, dayColor));
                    }
                } else {
                    dayColor = ColorRes.tabTextColor;
                    sunText.setTextColor(ContextCompat.getColor(context, dayColor));
                }
            } else {
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    dayColor = ColorRes.StandardTextColor;
                } else {
                    dayColor = ColorRes.tabTextColor;
                }
                sunText.setTextColor(ContextCompat.getColor(context, dayColor));
            }
        }

        // Runs after the schedule text and accent colour are set, so a snoozed alarm replaces both
        // with green text: the snoozed string plus the time from locationTimestamps at this
        // position in parentheses. The position indexes AlarmTable arrays directly, which relies
        // on reloadItems keeping index i at position i.
        if (AlarmTable.activeFlags[position]) {
            todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.colorGreen));
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(StringResourceIds.snoozed)).append(" (");
            todayTomorrowText.setText(builder.append(AlarmTable.formatTime(AlarmTable.locationTimestamps[position])).append(")").toString());
        }

        // Checked last, so when both the snooze and skip flags are set, the green skip-next text
        // is what shows.
        if (AlarmTable.enabledAlarms[position]) {
            todayTomorrowText.setTextColor(ContextCompat.getColor(context, ColorRes.colorGreen));
            todayTomorrowText.setText(StringResourceIds.skip_next);
        }

        boolean isChecked = item.checked;
        // Set on every bind so a recycled checkbox never keeps another row's state.
        holder.checkBox.setChecked(isChecked);
    }

    /**
     * Every viewType gets the same row layout. The parent is passed so layout parameters resolve,
     * and attachToRoot is false because RecyclerView attaches the row itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int custom_row_simple = LayoutIds.custom_row_simple;
        return new AlarmViewHolder(this, this.inflater.inflate(custom_row_simple, parent, false));
    }

    /**
     * Replaces the static list for every instance with the caller's ArrayList. It is the same
     * object, so reloadItems clears and refills the caller's list too. The list must be
     * modifiable, and its elements must be AlarmItem, since onBindViewHolder casts them.
     */
    public AlarmListAdapter(FragmentActivity activity, ArrayList list) {
        this.context = activity;
        this.inflater = LayoutInflater.from((Context) activity);
        items = list;
    }
}
