/*
 * Binds a list of alarm records to rows of a RecyclerView. Each record's time, label, repeat code,
 * day flags and sound settings become text, colors, icons and visibility in its row.
 * onCreateViewHolder inflates one of two row layouts depending on AlarmTable.activeSlotIndex, and
 * onBindViewHolder fills a WidgetViewHolder, branching on that same index so the views it touches
 * match the layout that was inflated. Nearly every display choice reads static state in
 * AlarmTable: the 12-hour flag, the flag array entry at locationBearing, the accent index and the
 * per-position snooze and skip arrays. That state must be set before rows are bound or rebound,
 * and the alarm list itself sits in a static field shared by all instances.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The adapter is raw-typed. Every holder it hands out is a WidgetViewHolder, and every list
 * element is read as an AlarmItem, so the list must hold only AlarmItem objects or binding throws
 * ClassCastException.
 */
public final class AlarmListAdapter3 extends RecyclerView.Adapter {

    /**
     * This field is static, so every instance shares it: constructing a second adapter replaces
     * the list the first one counts and binds. It starts as an immutable empty list, which gives a
     * count of zero until a constructor runs.
     */
    public static List alarms = Collections.emptyList();

    /**
     * Used only to resolve color resources while binding rows.
     */
    public final Context context;
    /**
     * Created once from the context and reused for every row inflated in onCreateViewHolder.
     */
    public final LayoutInflater inflater;

    /**
     * Stores the caller's list by reference rather than copying it, so later changes to alarmList
     * are seen on the next bind. The caller still has to notify the adapter for visible rows to
     * refresh.
     */
    public AlarmListAdapter3(Context context, ArrayList alarmList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        alarms = alarmList;
    }

    @Override
    public final int getItemCount() {
        // Counts the shared static list, so the count follows whichever adapter was constructed
        // most recently.
        return alarms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only WidgetViewHolder instances.
        WidgetViewHolder widgetHolder = (WidgetViewHolder) holder;
        // position indexes the same static list that getItemCount sizes, so it is always within
        // that list's bounds.
        AlarmItem currentAlarm = (AlarmItem) alarms.get(position);

        String displayTime;
        // When this flag is true, the stored time text is converted for 12-hour display. Otherwise
        // timeText is shown exactly as stored.
        if (AlarmTable.defaultMessageTone == true) {
            // Assumes timeText has two hour digits at indexes 0-1 and two minute digits at indexes
            // 3-4, as in "07:45". A shorter string throws StringIndexOutOfBoundsException, and
            // non-digit hours throw NumberFormatException.
            String hoursPart = currentAlarm.timeText.substring(0, 2);
            String minutesPart = currentAlarm.timeText.substring(3, 5);
            int hour = Integer.parseInt(hoursPart);
            // Worked cases: "00:30" parses to hour 0 and becomes 12; "15:05" parses to 15 and
            // becomes 3; "12:10" stays 12; hours 1 to 11 pass through unchanged.
            if (hour == 0) {
                hour = 12;
            } else if (hour > 12) {
                hour = hour - 12;
            }

            // The converted hour is rebuilt through AlarmTable.formatNumber and joined to the
            // minute digits, which are never altered.
            hoursPart = AlarmTable.formatNumber(hour);
            displayTime = hoursPart + ":" + minutesPart;
        } else {
            displayTime = currentAlarm.timeText;
        }

        widgetHolder.title.setText(displayTime);

        // The AM/PM marker comes from the stored isPm field, not from the parsed hour. It is an
        // empty string when 12-hour display is off.
        String amPmText = (AlarmTable.defaultMessageTone != true) ? "" : (!currentAlarm.isPm) ? "AM" : "PM";
        widgetHolder.ampmText.setText(amPmText);

        widgetHolder.icon.setImageResource(currentAlarm.iconRes);
        String description = currentAlarm.label;
        widgetHolder.alarmName.setText(description);

        // This block binds the vibration, math, sound and alarm-type icons. It runs only when
        // activeSlotIndex is 2, the same value that makes onCreateViewHolder inflate
        // custom_row_stylish_widget_configure.
        if (AlarmTable.activeSlotIndex == 2) {
            // Each indicator is explicitly shown or hidden, never only shown, because holders are
            // recycled and may still carry visibility from another alarm.
            if (currentAlarm.vibrate) {
                widgetHolder.vibrationIcon.setVisibility(View.VISIBLE);
            } else {
                widgetHolder.vibrationIcon.setVisibility(View.GONE);
            }

            if (currentAlarm.mathEnabled) {
                widgetHolder.mathIcon.setVisibility(View.VISIBLE);
            } else {
                widgetHolder.mathIcon.setVisibility(View.GONE);
            }

            // The alarm-type icon is hidden on every row in this mode, although it is still tinted
            // further down.
            widgetHolder.alarmTypeIcon.setVisibility(View.GONE);

            // Sound codes 0 to 5 each pick one drawable. Any other code leaves soundIcon with
            // whatever image the recycled holder last displayed.
            int soundType = currentAlarm.soundType;
            int iconRes;
            if (soundType == 0) {
                iconRes = DrawableIds.ic_silent;
                widgetHolder.soundIcon.setImageResource(iconRes);
            } else if (soundType == 1) {
                iconRes = DrawableIds.ic_bellringtone;
                widgetHolder.soundIcon.setImageResource(iconRes);
            } else if (soundType == 2) {
                iconRes = DrawableIds.ic_music_cd;
                widgetHolder.soundIcon.setImageResource(iconRes);
            } else if (soundType == 3) {
                iconRes = DrawableIds.ic_radio_black_24dp;
                widgetHolder.soundIcon.setImageResource(iconRes);
            } else if (soundType == 4) {
                iconRes = DrawableIds.ic_megaphone;
                widgetHolder.soundIcon.setImageResource(iconRes);
            } else if (soundType == 5) {
                iconRes = DrawableIds.music;
                widgetHolder.soundIcon.setImageResource(iconRes);
            }

            boolean isEnabled;
            // The checked state is inverted when the featureFlagsA entry at locationBearing is
            // set. With that flag set, a checked alarm gets normalGri icons and an unchecked one
            // gets koyuGri; without it, the mapping is the reverse.
            if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                isEnabled = currentAlarm.checked.booleanValue();
            } else {
                isEnabled = !currentAlarm.checked.booleanValue();
            }

            // All four icons get the same tint. SRC_IN keeps each icon's shape and replaces its
            // colors with the tint.
            if (isEnabled) {
                widgetHolder.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.soundIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.mathIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
            } else {
                widgetHolder.alarmTypeIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.soundIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.vibrationIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
                widgetHolder.mathIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.normalGri), PorterDuff.Mode.SRC_IN);
            }
        }

        // The row's date text is built from the stored year, month and day. Calendar.MONTH is
        // zero-based, so month must already be in 0-11, with January as 0.
        int alarmMonth = currentAlarm.month;
        int alarmDay = currentAlarm.day;
        int alarmYear = currentAlarm.year;

        // Only the date fields are overwritten, so the hour and minute stay at the current time,
        // which the format below never prints. A default Calendar is lenient and rolls
        // out-of-range values forward, so day 32 of month 0 becomes February 1.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, alarmYear);
        calendar.set(Calendar.MONTH, alarmMonth);
        calendar.set(Calendar.DAY_OF_MONTH, alarmDay);

        // Formats the date as abbreviated weekday, abbreviated month and day number in the device
        // locale, for example "Tue, Mar 5" in English.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());

        // todayTomorrow selects the line shown under the time. Codes 0 to 11 show a fixed string
        // resource, 12 shows a summary of the selected days, and 13 shows the formatted date. Any
        // other value leaves the text view with its previous content.
        int repeatCode = currentAlarm.todayTomorrow;
        int messageRes;

        switch (repeatCode) {
            case 0:
                messageRes = StringResourceIds.strToday;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 1:
                messageRes = StringResourceIds.strTomorrow;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 2:
                messageRes = StringResourceIds.strWeekdays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 3:
                messageRes = StringResourceIds.strEveryday;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 4:
                messageRes = StringResourceIds.strWeekends;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 5:
                messageRes = StringResourceIds.strMondays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 6:
                messageRes = StringResourceIds.strTuesdays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 7:
                messageRes = StringResourceIds.strWednesdays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 8:
                messageRes = StringResourceIds.strThursdays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 9:
                messageRes = StringResourceIds.strFridays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 10:
                messageRes = StringResourceIds.strSaturdays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 11:
                messageRes = StringResourceIds.strSundays;
                widgetHolder.todayTomorrowText.setText(messageRes);
                break;
            case 12:
                // Replaces the date with AlarmTable.describeRepeatDays, passing the day flags
                // Tuesday through Sunday and then Monday. Execution falls into case 13 so that a
                // single setText serves both codes.
                formattedDate = AlarmTable.describeRepeatDays(currentAlarm.tuesday, currentAlarm.wednesday, currentAlarm.thursday, currentAlarm.friday, currentAlarm.saturday, currentAlarm.sunday, currentAlarm.monday);
                // fall through
            case 13:
                widgetHolder.todayTomorrowText.setText(formattedDate);
                break;
        }

        // Weekday labels are set only for the layout inflated when activeSlotIndex is not 2.
        if (AlarmTable.activeSlotIndex != 2) {
            // With gameStartedFlag set, slots mondayText through sundayText get getShortWeekday(1)
            // through getShortWeekday(7) in order. Otherwise each slot gets the next index, so
            // mondayText shows getShortWeekday(2) and sundayText wraps round to
            // getShortWeekday(1).
            if (AlarmTable.gameStartedFlag) {
                widgetHolder.mondayText.setText(AlarmTable.getShortWeekday(1));
                widgetHolder.tuesdayText.setText(AlarmTable.getShortWeekday(2));
                widgetHolder.wednesdayText.setText(AlarmTable.getShortWeekday(3));
                widgetHolder.thursdayText.setText(AlarmTable.getShortWeekday(4));
                widgetHolder.fridayText.setText(AlarmTable.getShortWeekday(5));
                widgetHolder.saturdayText.setText(AlarmTable.getShortWeekday(6));
                widgetHolder.sundayText.setText(AlarmTable.getShortWeekday(7));
            } else {
                widgetHolder.mondayText.setText(AlarmTable.getShortWeekday(2));
                widgetHolder.tuesdayText.setText(AlarmTable.getShortWeekday(3));
                widgetHolder.wednesdayText.setText(AlarmTable.getShortWeekday(4));
                widgetHolder.thursdayText.setText(AlarmTable.getShortWeekday(5));
                widgetHolder.fridayText.setText(AlarmTable.getShortWeekday(6));
                widgetHolder.saturdayText.setText(AlarmTable.getShortWeekday(7));
                widgetHolder.sundayText.setText(AlarmTable.getShortWeekday(1));
            }
        }

        int colorRes2;
        // Read once here and reused by the per-day color block further down.
        boolean alarmEnabled = currentAlarm.checked.booleanValue();
        if (alarmEnabled) {
            int colorRes;
            // For an enabled alarm, the flag chooses between two color sets. With it set, the
            // texts are acikgri and the icon is kremRengi. Without it, the time and AM/PM are
            // textFullBlack and the name and icon are StandardTextColor.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                widgetHolder.title.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                widgetHolder.ampmText.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                widgetHolder.alarmName.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                colorRes = ColorRes.kremRengi;
            } else {
                widgetHolder.title.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                widgetHolder.ampmText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                widgetHolder.alarmName.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                colorRes = ColorRes.StandardTextColor;
            }
            widgetHolder.icon.setColorFilter(ContextCompat.getColor(this.context, colorRes), PorterDuff.Mode.SRC_IN);
            // accentIndex values 0 to 6 pick accentColor0 to accentColor6 for the repeat line. Any
            // other value leaves that line's current color, which may come from a recycled row.
            int accent = AlarmTable.accentIndex;
            switch (accent) {
                case 0:
                    colorRes2 = ColorRes.accentColor0;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 1:
                    colorRes2 = ColorRes.accentColor1;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 2:
                    colorRes2 = ColorRes.accentColor2;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 3:
                    colorRes2 = ColorRes.accentColor3;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 4:
                    colorRes2 = ColorRes.accentColor4;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 5:
                    colorRes2 = ColorRes.accentColor5;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                case 6:
                    colorRes2 = ColorRes.accentColor6;
                    widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, colorRes2));
                    break;
                default:
                    break;
            }
        } else {
            // A disabled alarm shows all four texts and the icon in tabTextColor, whatever the
            // flag is set to.
            widgetHolder.title.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            widgetHolder.alarmName.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            widgetHolder.ampmText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
            // The single-argument ImageView.setColorFilter applies SRC_ATOP, unlike the SRC_IN
            // used for enabled rows.
            widgetHolder.icon.setColorFilter(this.context.getResources().getColor(ColorRes.tabTextColor));
        }

        // Each day slot gets one of four colors, chosen from that day's flag and the alarm's
        // enabled state. The else-if chain covers all four combinations, so exactly one branch
        // runs per slot.
        if (AlarmTable.activeSlotIndex != 2) {
            if (AlarmTable.gameStartedFlag) {
                // Day off and alarm off gives tabTextColor, or StandardTextColor when the flag is
                // set. Day on and alarm off is the reverse. Day off and alarm on is always
                // tabTextColor. Day on and alarm on gives textFullBlack, or kremRengi when the
                // flag is set.
                if (!currentAlarm.monday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.monday && !alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.monday && alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.monday && alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.tuesday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.tuesday && !alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.tuesday && alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.tuesday && alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.wednesday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.wednesday && !alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.wednesday && alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.wednesday && alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.thursday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.thursday && !alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.thursday && alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.thursday && alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.friday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.friday && !alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.friday && alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.friday && alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.saturday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.saturday && !alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.saturday && alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.saturday && alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.sunday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.sunday && !alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.sunday && alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.sunday && alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }
            } else {
                // This branch follows the shifted labels set above: each slot is colored by the
                // flag of the following day. So mondayText follows the tuesday flag, and
                // sundayText follows the monday flag.
                if (!currentAlarm.tuesday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.tuesday && !alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.tuesday && alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.tuesday && alarmEnabled) {
                    widgetHolder.mondayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.wednesday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.wednesday && !alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.wednesday && alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.wednesday && alarmEnabled) {
                    widgetHolder.tuesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.thursday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.thursday && !alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.thursday && alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.thursday && alarmEnabled) {
                    widgetHolder.wednesdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.friday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.friday && !alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.friday && alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.friday && alarmEnabled) {
                    widgetHolder.thursdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.saturday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.saturday && !alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.saturday && alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.saturday && alarmEnabled) {
                    widgetHolder.fridayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                if (!currentAlarm.sunday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.sunday && !alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.sunday && alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.sunday && alarmEnabled) {
                    widgetHolder.saturdayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }

                // The last slot wraps round to the monday flag, matching the getShortWeekday(1)
                // label given to sundayText in this order.
                if (!currentAlarm.monday && !alarmEnabled) {
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                    } else {
                        widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                    }
                } else if (currentAlarm.monday && !alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.StandardTextColor : ColorRes.tabTextColor)));
                } else if (!currentAlarm.monday && alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, ColorRes.tabTextColor));
                } else if (currentAlarm.monday && alarmEnabled) {
                    widgetHolder.sundayText.setTextColor(ContextCompat.getColor(this.context, (!AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.textFullBlack : ColorRes.kremRengi)));
                }
            }
        }

        // Both arrays are indexed by adapter position and must be at least as long as the list, or
        // binding throws ArrayIndexOutOfBoundsException. When an entry is set, it overrides the
        // repeat text and the accent or grey color chosen above.
        if (AlarmTable.activeFlags[position]) {
            widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, ColorRes.colorGreen));
            widgetHolder.todayTomorrowText.setText(StringResourceIds.snoozed);
        }

        // This check runs after the snoozed check, so when both flags are set for a position, the
        // skip_next text is the one that stays.
        if (AlarmTable.enabledAlarms[position]) {
            widgetHolder.todayTomorrowText.setTextColor(ContextCompat.getColor(this.context, ColorRes.colorGreen));
            widgetHolder.todayTomorrowText.setText(StringResourceIds.skip_next);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the layout depends only on activeSlotIndex. Holders created before
        // that value changes keep the layout they were inflated with, while onBindViewHolder
        // branches on the new value.
        int layoutRes = (AlarmTable.activeSlotIndex == 2) ? LayoutIds.custom_row_stylish_widget_configure : LayoutIds.custom_row2;

        // attachToRoot is false because RecyclerView attaches each row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View rowView = this.inflater.inflate(layoutRes, parent, false);
        return new WidgetViewHolder(rowView);
    }
}
