/*
 * Shows one row per alarm slot in a RecyclerView, with the alarm data read from AlarmTable's
 * parallel per-slot arrays. reloadAlarms copies each slot into an AlarmItem in the static alarms
 * list and then calls notifyDataSetChanged. onBindViewHolder formats each item's time, AM/PM
 * marker, repeat text and icon tints. Binding also reads AlarmTable's global state directly:
 * defaultMessageTone, a feature flag, the accent index and the snooze and skip arrays. A change to
 * any of these only shows once the affected rows are bound again. The alarms list is static, so
 * every instance of this adapter reads and fills the same list.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Alarm list adapter. Positions are alarm slot indexes into the AlarmTable arrays, which the
 * per-position snooze and skip lookups depend on.
 */
public final class AlarmListAdapter2 extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it. It starts as an immutable empty list and each
     * constructor call replaces it; reloadAlarms then clears and refills whichever list was passed
     * in last.
     */
    public static List alarms = Collections.emptyList();
    public boolean showSkipNext;
    public boolean showCancelSkipNext;
    public boolean showCancelSnooze;
    public boolean showMoveUp;
    public boolean showMoveDown;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Stores the caller's list itself as the shared static list, not a copy, so reloadAlarms later
     * rewrites the caller's list in place.
     */
    public AlarmListAdapter2(FragmentActivity context, ArrayList arrayList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        alarms = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one view type, so the viewType argument is ignored and every row inflates
        // the same layout. attachToRoot is false, which leaves attaching the row to the
        // RecyclerView.
        View view = this.inflater.inflate(LayoutIds.custom_row_stylish, viewGroup, false);
        return new AlarmViewHolder2(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        AlarmViewHolder2 alarmViewHolder2 = (AlarmViewHolder2) vh;
        AlarmItem a2 = (AlarmItem) alarms.get(i);
        // When AlarmTable.defaultMessageTone is set, the stored "HH:MM" text is turned into
        // 12-hour form. Characters 0-1 are the hour and 3-4 the minute, so timeText must keep that
        // fixed layout. Hour 0 becomes 12 and hours above 12 lose 12: "00:05" shows
        // formatNumber(12) + ":05" and "14:30" shows formatNumber(2) + ":30"; hours 1 to 12 are
        // kept.
        if (AlarmTable.defaultMessageTone) {
            String substring = a2.timeText.substring(0, 2);
            String substring2 = a2.timeText.substring(3, 5);
            int parseInt = Integer.parseInt(substring);
            if (parseInt == 0) {
                parseInt = 12;
            } else if (parseInt > 12) {
                parseInt -= 12;
            }
            alarmViewHolder2.listTextView.setText(AlarmTable.formatNumber(parseInt) + ":" + substring2);
        } else {
            // Otherwise timeText is shown exactly as reloadAlarms built it.
            alarmViewHolder2.listTextView.setText(a2.timeText);
        }
        // GONE rather than INVISIBLE, so a hidden indicator takes no space in the row; both
        // branches are needed because a recycled holder may carry the other state.
        if (a2.vibrate) {
            alarmViewHolder2.vibrationIcon.setVisibility(View.VISIBLE);
        } else {
            alarmViewHolder2.vibrationIcon.setVisibility(View.GONE);
        }
        if (a2.mathEnabled) {
            alarmViewHolder2.mathToStopIcon.setVisibility(View.VISIBLE);
        } else {
            alarmViewHolder2.mathToStopIcon.setVisibility(View.GONE);
        }

        // The alarm type icon is hidden on every row, though the tint code below still colours it.
        alarmViewHolder2.alarmTypeIcon.setVisibility(View.GONE);

        // Values 0 to 6 each pick one icon. Any other value sets nothing, so a recycled holder
        // keeps the image from the row it showed before.
        switch (a2.soundType) {
            case 6:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_spotify_revised);
                break;
            case 5:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.music);
                break;
            case 4:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_megaphone);
                break;
            case 3:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_radio_black_24dp);
                break;
            case 2:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_music_cd);
                break;
            case 1:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_bellringtone);
                break;
            case 0:
                alarmViewHolder2.soundTypeIcon.setImageResource(DrawableIds.ic_silent);
                break;
        }
        // The icon tints for checked and unchecked rows swap with this feature flag. With it set,
        // checked rows get normalGri and unchecked rows koyuGri; with it clear, the two are
        // reversed. SRC_IN keeps each icon's shape and replaces its colour.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {

            if (a2.checked) {
                alarmViewHolder2.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.soundTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.mathToStopIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
            } else {
                alarmViewHolder2.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.soundTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.mathToStopIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (a2.checked) {
                alarmViewHolder2.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.soundTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.mathToStopIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
            } else {
                alarmViewHolder2.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.soundTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                alarmViewHolder2.mathToStopIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
            }
        }
        // Localized AM/PM markers taken from a morning and an afternoon time
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the two calendars are
        // 01:40 and 14:40 today, one before noon and one after. Pattern "a" on each gives the
        // default locale's two markers; both are rebuilt on every bind.
        calendar.set(11, 1);
        calendar.set(12, 40);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(11, 14);
        calendar2.set(12, 40);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("a");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("a");
        String format = simpleDateFormat.format(calendar.getTime());
        String format2 = simpleDateFormat2.format(calendar2.getTime());
        // The marker is only shown when defaultMessageTone is set. Otherwise the view is set to
        // empty text, which also clears a marker left by a recycled holder.
        if (AlarmTable.defaultMessageTone) {
            if (!a2.isPm) {
                alarmViewHolder2.ampmView.setText(format);
            } else {
                alarmViewHolder2.ampmView.setText(format2);
            }
        } else {
            alarmViewHolder2.ampmView.setText("");
        }

        alarmViewHolder2.alarmNameView.setText(a2.label);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts January as 0,
        // so a2.month is used as a zero-based month. The time of day stays at the current time.
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(1, a2.year);
        calendar3.set(2, a2.month);
        calendar3.set(5, a2.day);

        // Formatted in the default locale, but shown only for a one-off date (code 13) that is not
        // tomorrow.
        String format3 = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(calendar3.getTime());
        TextFormatter.appendAndLog(new StringBuilder("TT:"), a2.todayTomorrow, "TODAYTOMORROW");
        // todayTomorrow selects the text under the time. Codes 0 to 11 map to fixed string
        // resources, 12 lists the chosen weekdays and 13 shows a specific date. Any other value
        // leaves the text from a previous bind, unless the snooze or skip overrides below replace
        // it.
        switch (a2.todayTomorrow) {
            case 0:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strToday);
                break;
            case 1:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strTomorrow);
                break;
            case 2:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strWeekdays);
                break;
            case 3:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strEveryday);
                break;
            case 4:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strWeekends);
                break;
            case 5:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strMondays);
                break;
            case 6:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strTuesdays);
                break;
            case 7:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strWednesdays);
                break;
            case 8:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strThursdays);
                break;
            case 9:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strFridays);
                break;
            case 10:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strSaturdays);
                break;
            case 11:
                alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strSundays);
                break;
            case 12:
                boolean z = a2.monday;
                boolean z2 = a2.tuesday;
                boolean z3 = a2.wednesday;
                boolean z4 = a2.thursday;
                boolean z5 = a2.friday;
                boolean z6 = a2.saturday;
                boolean z7 = a2.sunday;
                String str = "";
                // gameStartedFlag chooses the week order: when it is set the list starts at
                // sunday, and when it is clear it starts at monday and sunday comes last. Day
                // numbers 1 to 7 are paired with the sunday-to-saturday fields, which matches
                // Calendar's DAY_OF_WEEK numbering.
                if (AlarmTable.gameStartedFlag) {
                    if (z7) {
                        str = TextFormatter.appendWeekdayName(1, new StringBuilder(""), ", ");
                    }
                    if (z) {
                        str = TextFormatter.appendWeekdayName(2, new StringBuilder(str), ", ");
                    }
                    if (z2) {
                        str = TextFormatter.appendWeekdayName(3, new StringBuilder(str), ", ");
                    }
                    if (z3) {
                        str = TextFormatter.appendWeekdayName(4, new StringBuilder(str), ", ");
                    }
                    if (z4) {
                        str = TextFormatter.appendWeekdayName(5, new StringBuilder(str), ", ");
                    }
                    if (z5) {
                        str = TextFormatter.appendWeekdayName(6, new StringBuilder(str), ", ");
                    }
                    if (z6) {
                        str = str + AlarmTable.getShortWeekday(7) + ", ";
                    }
                } else {
                    if (z) {
                        str = TextFormatter.appendWeekdayName(2, new StringBuilder(""), ", ");
                    }
                    if (z2) {
                        str = TextFormatter.appendWeekdayName(3, new StringBuilder(str), ", ");
                    }
                    if (z3) {
                        str = TextFormatter.appendWeekdayName(4, new StringBuilder(str), ", ");
                    }
                    if (z4) {
                        str = TextFormatter.appendWeekdayName(5, new StringBuilder(str), ", ");
                    }
                    if (z5) {
                        str = TextFormatter.appendWeekdayName(6, new StringBuilder(str), ", ");
                    }
                    if (z6) {
                        str = TextFormatter.appendWeekdayName(7, new StringBuilder(str), ", ");
                    }
                    if (z7) {
                        str = str + AlarmTable.getShortWeekday(1) + ", ";
                    }
                }
                // Cutting two characters drops the ", " after the last day. With monday and friday
                // set, for example, the result is the two day names with one separator between
                // them. Code 12 needs at least one day set: with none, str stays empty and
                // substring(0, -2) throws StringIndexOutOfBoundsException.
                alarmViewHolder2.todayTomorrowView.setText(str.substring(0, str.length() - 2));
                break;
            case 13:
                // Tomorrow is today plus one DAY_OF_MONTH, and Calendar.add rolls over into the
                // next month or year when needed. Only year, month and day are compared, so the
                // time of day plays no part. There is no check for today, so a date equal to today
                // shows format3.
                Calendar calendar4 = Calendar.getInstance();
                calendar4.add(5, 1);
                boolean z8 = calendar3.get(1) == calendar4.get(1) && calendar3.get(2) == calendar4.get(2) && calendar3.get(5) == calendar4.get(5);
                if (!z8) {
                    alarmViewHolder2.todayTomorrowView.setText(format3);
                    break;
                } else {
                    alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.strTomorrow);
                    break;
                }
        }
        // Checked rows get text colours that depend on the feature flag, plus an accent colour for
        // the repeat text. Unchecked rows use tabTextColor for all four text views.
        if (a2.checked) {


            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                alarmViewHolder2.listTextView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                alarmViewHolder2.ampmView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                alarmViewHolder2.alarmNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                alarmViewHolder2.settingsIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
            } else {
                alarmViewHolder2.listTextView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                alarmViewHolder2.ampmView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                alarmViewHolder2.alarmNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                alarmViewHolder2.settingsIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.primary8), PorterDuff.Mode.SRC_IN);
            }

            // accentIndex 0 to 6 picks the repeat-text colour. Any other value leaves the colour
            // the view already had.
            switch (AlarmTable.accentIndex) {
                case 0:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                    break;
                case 1:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                    break;
                case 2:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                    break;
                case 3:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                    break;
                case 4:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                    break;
                case 5:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                    break;
                case 6:
                    alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                    break;
            }
        } else {

            alarmViewHolder2.listTextView.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            alarmViewHolder2.ampmView.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            alarmViewHolder2.alarmNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));


            // Only the settings icon tint of an unchecked row depends on the feature flag.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                alarmViewHolder2.settingsIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.tabTextColor), PorterDuff.Mode.SRC_IN);
            } else {
                alarmViewHolder2.settingsIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
            }
        }
        // The snooze and skip states come after the repeat text and colour so they override both.
        // They are read at adapter position i, which relies on item i describing slot i. When both
        // are set, the skip text is written last and wins.
        if (AlarmTable.activeFlags[i]) {
            alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.colorGreen));
            alarmViewHolder2.todayTomorrowView.setText(this.context.getText(StringResourceIds.snoozed) + " (" + AlarmTable.formatTime(AlarmTable.locationTimestamps[i]) + ")");
        }
        if (AlarmTable.enabledAlarms[i]) {
            alarmViewHolder2.todayTomorrowView.setTextColor(ContextCompat.getColor(this.context, ColorRes.colorGreen));
            alarmViewHolder2.todayTomorrowView.setText(StringResourceIds.skip_next);
        }
        // Set on every bind because holders are recycled and would otherwise keep the previous
        // row's checkbox state.
        alarmViewHolder2.checkBox.setChecked(a2.checked);
    }

    @Override
    public final int getItemCount() {
        // Counts the shared static list, so the count follows the last constructor or reloadAlarms
        // call, even one made through another instance.
        return alarms.size();
    }

    public final void reloadAlarms() {

        // Clears the shared static list in place before rebuilding it, one item per slot from 0 to
        // AlarmTable.count - 1. This keeps list positions equal to slot indexes.
        alarms.clear();

        // Only element 0 of each two-element array is read, so every item gets the same new-alarm
        // and delete icon resources.
        int[] iArr = new int[2];
        iArr[0] = DrawableIds.ic_new_alarm;

        int[] iArr2 = new int[2];
        iArr2[0] = DrawableIds.ic_delete;

        for (int i = 0; i < AlarmTable.count; i++) {
            AlarmItem alarmItem = new AlarmItem();
            alarmItem.iconRes = iArr[0];


            // Hour and minute are both padded to two digits, the "HH:MM" that onBindViewHolder's
            // fixed substrings need.
            alarmItem.timeText = AlarmTable.formatTwoDigits(AlarmTable.sizes[i]) + ":" + AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[i]);


            // isPm comes from enabledFlags and decides which of the two AM/PM markers
            // onBindViewHolder shows.
            alarmItem.isPm = AlarmTable.enabledFlags[i];

            // Each weekday flag comes from its own per-slot array; only repeat code 12 reads them
            // when binding.
            alarmItem.monday = AlarmTable.repeatDay1[i];
            alarmItem.tuesday = AlarmTable.flagsDone[i];
            alarmItem.wednesday = AlarmTable.repeatDay3[i];
            alarmItem.thursday = AlarmTable.repeatDay4[i];
            alarmItem.friday = AlarmTable.repeatDay5[i];
            alarmItem.saturday = AlarmTable.repeatDay6[i];
            alarmItem.sunday = AlarmTable.flagsSet[i];
            alarmItem.checked = AlarmTable.slotFlags[i];
            alarmItem.deleteIcon = iArr2[0];


            alarmItem.label = AlarmTable.descriptions[i];

            // This is the repeat code for onBindViewHolder's todayTomorrow switch. The year, month
            // and day below are only shown for code 13, and the month goes straight into
            // Calendar.MONTH.
            alarmItem.todayTomorrow = AlarmTable.offsets[i];
            boolean flag = AlarmTable.flags[i];
            alarmItem.year = AlarmTable.recurrenceCodes[i];
            alarmItem.month = AlarmTable.colIndexes[i];
            alarmItem.day = AlarmTable.rowOffsets[i];


            // soundType must be 0 to 6 for the row to get a sound icon.
            alarmItem.soundType = AlarmTable.slotPositions[i];


            // Only a positive level counts as vibration on; zero or a negative value hides the
            // vibration icon.
            if (AlarmTable.vibrationLevels[i] > 0) {
                alarmItem.vibrate = true;
            } else {
                alarmItem.vibrate = false;
            }

            // As with vibration, only a positive value shows the math icon.
            if (AlarmTable.colors[i] > 0) {
                alarmItem.mathEnabled = true;
            } else {
                alarmItem.mathEnabled = false;
            }

            alarms.add(alarmItem);
        }
        // Rebinds every row, since every item was replaced.
        notifyDataSetChanged();
    }
}
