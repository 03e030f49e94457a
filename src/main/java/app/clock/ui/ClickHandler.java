/*
 * Turns one View click into one of many screen actions, chosen by the integer kind fixed at
 * construction, with target holding the activity, fragment, view holder or view that the action
 * works on. Kinds 9, 10 and 11 insert a staged alarm into the static AlarmTable. They shift its
 * parallel arrays up one slot from index gameScore, copy the single staging fields into the freed
 * slot, raise count, reschedule alarms, refresh widgets, rebuild an adapter's static item list
 * from the table and rewrite each alarm widget's stored preference value. Other kinds set
 * AlarmTable's staging fields before opening the alarm editor, show dialogs, drive the intro
 * slide, silence a firing timer or route a location permission request. Every start made through
 * launchActivity is a plain startActivity call on the context it is given.
 */
package app.clock.ui;


import ads.AppStartupManager;
import permission.PermissionRequester;
import widget.WidgetUpdater;
import x2.AlarmScheduler;
import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityGlobalZones;
import com.veltara.clock.timer.theme.ActivityIntro;
import com.veltara.clock.timer.theme.ActivitySplash;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.OnlineRadioActivity;
import com.veltara.clock.timer.theme.TimeZonesActivity;
import com.veltara.clock.timer.theme.TimerFireActivity;
import com.veltara.clock.timer.theme.WidgetAlarm;
import com.veltara.clock.timer.theme.WidgetAlarmConfigureActivity;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import java.util.Calendar;

import net.pubnative.lite.sdk.mraid.MRAIDView;

/**
 * One instance is bound to one clickable control. The pair of kind and the runtime type of target
 * is the contract: onClick casts target without checking, so a mismatched pair throws
 * ClassCastException on the first click. Kinds 9, 10 and 11 run the same insert-and-rebuild
 * sequence against three different adapter types, so a change to the table's arrays has to be made
 * in each copy.
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Picks the onClick branch. The values 0 to 14 have their own branches, and any other value
     * falls to the default branch, which expects a holder.ActivityHolder. It also picks a branch
     * in launchActivity, though each branch there does the same thing.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. Its required type depends on kind: for example
     * ActivityIntro for 0, AlarmListFragment for 5, TimerFireActivity for 8 and TodayPanelActivity
     * for 13.
     */
    public final Object target;

    /**
     * Kind 11's action: inserts the alarm staged in AlarmTable's single-value fields at index
     * gameScore, then brings the scheduler, widgets and AlarmListAdapter2's list in line with the
     * table. Preconditions: gameScore lies between 0 and count, and every array listed below has
     * room for index count, because the shift writes to that index before count is raised.
     */
    private void refreshAlarms()
    {
        // The adapter is reached through the menu listener's view holder. Its context is used
        // later for scheduling, widget refresh and the widget preferences.
        AlarmListAdapter2 adapter = ((AlarmMenuListener2) target).holder.adapter;
        // getClass only dereferences adapter, so a null adapter throws NullPointerException here,
        // before any table array has been changed.
        adapter.getClass();

        // Shift the entries from the insertion point upwards by one slot
        for (int i = AlarmTable.count; i > AlarmTable.gameScore; i--)
        {
            // The loop runs from the top down so each slot is copied before it is overwritten.
            // With count 3 and gameScore 1, slot 2 moves to 3, then slot 1 moves to 2, which
            // leaves slot 1 free. Copying upwards instead would repeat slot 1 over every later
            // slot. All these arrays describe one alarm per index, so they must move together.
            AlarmTable.flags[i] = AlarmTable.flags[i - 1];
            AlarmTable.recurrenceCodes[i] = AlarmTable.recurrenceCodes[i - 1];
            AlarmTable.colIndexes[i] = AlarmTable.colIndexes[i - 1];
            AlarmTable.rowOffsets[i] = AlarmTable.rowOffsets[i - 1];
            AlarmTable.sizes[i] = AlarmTable.sizes[i - 1];
            AlarmTable.slotIndexes[i] = AlarmTable.slotIndexes[i - 1];
            AlarmTable.enabledFlags[i] = AlarmTable.enabledFlags[i - 1];
            AlarmTable.descriptions[i] = AlarmTable.descriptions[i - 1];
            AlarmTable.slotPositions[i] = AlarmTable.slotPositions[i - 1];
            AlarmTable.slotKeys[i] = AlarmTable.slotKeys[i - 1];
            AlarmTable.labels3[i] = AlarmTable.labels3[i - 1];
            AlarmTable.dayMask[i] = AlarmTable.dayMask[i - 1];
            AlarmTable.slotScores[i] = AlarmTable.slotScores[i - 1];
            AlarmTable.ringCounts[i] = AlarmTable.ringCounts[i - 1];
            AlarmTable.slotRingFlags[i] = AlarmTable.slotRingFlags[i - 1];
            AlarmTable.slotFlags[i] = AlarmTable.slotFlags[i - 1];
            AlarmTable.colors[i] = AlarmTable.colors[i - 1];
            AlarmTable.noteTexts[i] = AlarmTable.noteTexts[i - 1];
            AlarmTable.slotSubtitles[i] = AlarmTable.slotSubtitles[i - 1];
            AlarmTable.repeatDay1[i] = AlarmTable.repeatDay1[i - 1];
            AlarmTable.flagsDone[i] = AlarmTable.flagsDone[i - 1];
            AlarmTable.repeatDay3[i] = AlarmTable.repeatDay3[i - 1];
            AlarmTable.repeatDay4[i] = AlarmTable.repeatDay4[i - 1];
            AlarmTable.repeatDay5[i] = AlarmTable.repeatDay5[i - 1];
            AlarmTable.repeatDay6[i] = AlarmTable.repeatDay6[i - 1];
            AlarmTable.flagsSet[i] = AlarmTable.flagsSet[i - 1];
            AlarmTable.offsets[i] = AlarmTable.offsets[i - 1];
            AlarmTable.clockSlots[i] = AlarmTable.clockSlots[i - 1];
            AlarmTable.hours[i] = AlarmTable.hours[i - 1];
            AlarmTable.minutes[i] = AlarmTable.minutes[i - 1];
            AlarmTable.activeFlags[i] = AlarmTable.activeFlags[i - 1];
            AlarmTable.locationTimestamps[i] = AlarmTable.locationTimestamps[i - 1];
            AlarmTable.durationMinutes[i] = AlarmTable.durationMinutes[i - 1];
            AlarmTable.enabledFlags2[i] = AlarmTable.enabledFlags2[i - 1];
            AlarmTable.colorValues[i] = AlarmTable.colorValues[i - 1];
            AlarmTable.locationHistoryIds[i] = AlarmTable.locationHistoryIds[i - 1];
            AlarmTable.priorities[i] = AlarmTable.priorities[i - 1];
            AlarmTable.enabledAlarms[i] = AlarmTable.enabledAlarms[i - 1];
            AlarmTable.positions[i] = AlarmTable.positions[i - 1];
            AlarmTable.reservedSlots[i] = AlarmTable.reservedSlots[i - 1];
        }

        // The freed slot at gameScore takes the staged values, one staging field per array. The
        // pairing of staging field to array is by position, so a new array needs both a shift line
        // above and a fill line here, or its entries drift out of step with the rest.
        AlarmTable.flags[AlarmTable.gameScore] = AlarmTable.repeatEnabled;
        AlarmTable.recurrenceCodes[AlarmTable.gameScore] = AlarmTable.priorityValue;
        AlarmTable.colIndexes[AlarmTable.gameScore] = AlarmTable.ringtoneId;
        AlarmTable.rowOffsets[AlarmTable.gameScore] = AlarmTable.sensorOffset;
        AlarmTable.sizes[AlarmTable.gameScore] = AlarmTable.networkErrorCode;
        AlarmTable.slotIndexes[AlarmTable.gameScore] = AlarmTable.networkPort;
        AlarmTable.enabledFlags[AlarmTable.gameScore] = AlarmTable.downloadCancelledFlag;
        AlarmTable.descriptions[AlarmTable.gameScore] = AlarmTable.descriptionText;
        AlarmTable.slotPositions[AlarmTable.gameScore] = AlarmTable.sensorMaxValue;
        AlarmTable.slotKeys[AlarmTable.gameScore] = AlarmTable.networkLastError;
        AlarmTable.labels3[AlarmTable.gameScore] = AlarmTable.networkHostName;
        AlarmTable.dayMask[AlarmTable.gameScore] = AlarmTable.dayMaskValue;
        AlarmTable.slotScores[AlarmTable.gameScore] = AlarmTable.sensorRateHz;
        AlarmTable.ringCounts[AlarmTable.gameScore] = AlarmTable.ringCount;
        AlarmTable.slotRingFlags[AlarmTable.gameScore] = AlarmTable.sensorAxisIndex;
        AlarmTable.slotFlags[AlarmTable.gameScore] = AlarmTable.downloadFailedFlag;
        AlarmTable.colors[AlarmTable.gameScore] = AlarmTable.colorValue;
        AlarmTable.noteTexts[AlarmTable.gameScore] = AlarmTable.labelText;
        AlarmTable.slotSubtitles[AlarmTable.gameScore] = AlarmTable.networkProxyPassword;
        AlarmTable.repeatDay1[AlarmTable.gameScore] = AlarmTable.networkMeteredFlag;
        AlarmTable.flagsDone[AlarmTable.gameScore] = AlarmTable.networkIpv6Flag;
        AlarmTable.repeatDay3[AlarmTable.gameScore] = AlarmTable.networkVpnFlag;
        AlarmTable.repeatDay4[AlarmTable.gameScore] = AlarmTable.networkCaptivePortalFlag;
        AlarmTable.repeatDay5[AlarmTable.gameScore] = AlarmTable.networkSecureFlag;
        AlarmTable.repeatDay6[AlarmTable.gameScore] = AlarmTable.networkSyncFlag;
        AlarmTable.flagsSet[AlarmTable.gameScore] = AlarmTable.networkBackgroundFlag;
        AlarmTable.offsets[AlarmTable.gameScore] = AlarmTable.offsetValue;
        AlarmTable.clockSlots[AlarmTable.gameScore] = AlarmTable.intervalValue;
        AlarmTable.hours[AlarmTable.gameScore] = AlarmTable.hourValue;
        AlarmTable.minutes[AlarmTable.gameScore] = AlarmTable.startMinute;
        AlarmTable.activeFlags[AlarmTable.gameScore] = AlarmTable.activeValue;
        AlarmTable.locationTimestamps[AlarmTable.gameScore] = AlarmTable.sensorLastEventTime;
        AlarmTable.durationMinutes[AlarmTable.gameScore] = AlarmTable.durationValue;
        AlarmTable.enabledFlags2[AlarmTable.gameScore] = AlarmTable.networkConnectedFlag;
        AlarmTable.colorValues[AlarmTable.gameScore] = AlarmTable.networkTimeoutMillis;
        AlarmTable.locationHistoryIds[AlarmTable.gameScore] = AlarmTable.sensorSampleCount;
        AlarmTable.priorities[AlarmTable.gameScore] = AlarmTable.priorityLevel;
        AlarmTable.enabledAlarms[AlarmTable.gameScore] = AlarmTable.enabledValue;
        AlarmTable.positions[AlarmTable.gameScore] = AlarmTable.networkStatusCode;
        AlarmTable.reservedSlots[AlarmTable.gameScore] = AlarmTable.removedReservedSlot;

        // The static list is emptied before count changes and is rebuilt in full below, so it
        // never mixes old and new positions.
        AlarmListAdapter2.alarms.clear();
        // Raised only after the shift and the fill, so the rebuild below covers the new entry. In
        // the example, count goes from 3 to 4.
        AlarmTable.count += 1;
        Context context = adapter.context;
        // Rescheduling and the widget refresh run after count is raised, so both see the inserted
        // alarm.
        AlarmScheduler.rescheduleAll(context);
        widget.WidgetUpdater.refreshWidgets(context);
        new AlarmListFragment();
        // updateEmptyView is called statically. The fragment instance created on the line before
        // is not kept.
        AlarmListFragment.updateEmptyView();
        // Each single-element array holds one resource id that every rebuilt item shares: the
        // new-alarm icon and the delete icon.
        int[] newAlarmIcon = {DrawableIds.ic_new_alarm};
        int[] deleteIcon = {DrawableIds.ic_delete};

        // Rebuild the list items from the table
        for (int i2 = 0; i2 < AlarmTable.count; i2++)
        {
            // One fresh AlarmItem is made for each table index from 0 to count-1, so list position
            // always equals table index, including the inserted slot.
            AlarmItem item = new AlarmItem();
            item.iconRes = newAlarmIcon[0];
            StringBuilder timeBuilder = new StringBuilder();
            android.support.v4.media.e_2.x(AlarmTable.sizes[i2], timeBuilder, ":");
            // The builder first goes through e_2.x with the sizes entry and the separator. The
            // text is then finished with formatTwoDigits of the slotIndexes entry.
            item.timeText = timeBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[i2])).toString();
            item.isPm = AlarmTable.enabledFlags[i2];
            item.monday = AlarmTable.repeatDay1[i2];
            item.tuesday = AlarmTable.flagsDone[i2];
            item.wednesday = AlarmTable.repeatDay3[i2];
            item.thursday = AlarmTable.repeatDay4[i2];
            item.friday = AlarmTable.repeatDay5[i2];
            item.saturday = AlarmTable.repeatDay6[i2];
            item.sunday = AlarmTable.flagsSet[i2];
            item.checked = AlarmTable.slotFlags[i2];
            item.label = AlarmTable.descriptions[i2];
            item.deleteIcon = deleteIcon[0];
            item.todayTomorrow = AlarmTable.offsets[i2];
            boolean flag = AlarmTable.flags[i2];
            item.year = AlarmTable.recurrenceCodes[i2];
            item.month = AlarmTable.colIndexes[i2];
            item.day = AlarmTable.rowOffsets[i2];
            item.soundType = AlarmTable.slotPositions[i2];
            // vibrate and mathEnabled are turned from int arrays into booleans: any value above 0
            // gives true, so 0 and negative values both give false. The lists rebuilt by kinds 9
            // and 10 leave these two fields and soundType unset.
            item.vibrate = AlarmTable.slotRingFlags[i2] > 0;
            item.mathEnabled = AlarmTable.colors[i2] > 0;
            AlarmListAdapter2.alarms.add(item);
        }

        // Notified once, after the whole list is rebuilt, so the view redraws from the final
        // contents rather than from a partial list.
        adapter.notifyDataSetChanged();
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        // Each id produced by m_2.z for the WidgetAlarm class and this manager is used as the
        // suffix of an appwidget_ key in the WidgetAlarm preferences file.
        for (int widgetId : com.google.android.exoplayer2.audio.m_2.z(
                context, WidgetAlarm.class, mgr))
        {
            // A widget with no saved entry reads as 0.
            int s = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0)
                    .getInt("appwidget_" + widgetId, 0);

            // autoSaveEnabled is cleared on first use, so within one call at most the first widget
            // id gets the extra 1. Later ids store their value unchanged, and the flag stays set
            // if no ids come back.
            if (AlarmTable.autoSaveEnabled)
            {
                s += 1;
                AlarmTable.autoSaveEnabled = false;
            }

            // A negative gameScore is raised to 0 here, inside the widget loop, so this runs only
            // when at least one widget id exists.
            if (AlarmTable.gameScore < 0)
            {
                AlarmTable.gameScore = 0;
            }

            // Both results of the comparison are s, so the value written back is the stored value
            // plus any increment from autoSaveEnabled. For example, a stored 4 with the flag set
            // becomes 5.
            int idx = AlarmTable.gameScore < s ? s : s;
            // apply persists in the background rather than blocking the click on disk. Each widget
            // has its own key, so writes in one pass do not affect another widget's read.
            context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0)
                    .edit()
                    .putInt("appwidget_" + widgetId, idx)
                    .apply();
        }
    }

    /**
     * Starts intent from context. Every kind, including the default, reaches the same
     * startActivity call, so the switch does not change behaviour. Callers pass a fragment's
     * context, an activity or an application context. Kinds 8 and 12 set flags on their intents
     * before calling.
     */
    public final void launchActivity(Context context, Intent intent)
    {
        switch (this.kind)
        {
            case 5:
                context.startActivity(intent);
                break;
            case 6:
                context.startActivity(intent);
                break;
            case 8:
                context.startActivity(intent);
                break;
            default:
                context.startActivity(intent);
        }

    }

    /**
     * Reads kind and target into locals once and runs exactly one branch. Each branch casts target
     * to the type its kind implies, and several branches also use the clicked view's context.
     */
    @Override
    public final void onClick(View arg)
    {
        int kind = this.kind;
        Object target = this.target;

        switch (kind)
        {
            case 0:
                ActivityIntro intro = (ActivityIntro) target;

                // animationStep is the intro's progress counter. At 0 the click swaps the
                // background image and both texts, plays the slide and moves to 1. At 1 or 2 the
                // click finishes the intro. Any other value does nothing.
                if (intro.animationStep == 0)
                {
                    intro.backgroundImage.setImageResource(DrawableIds.intro8);
                    // The slide starts offset along the x axis by the image's current width and
                    // ends at 0, so the content enters from the right. One animation object drives
                    // the image and both texts, so all three move in step over 500 ms.
                    TranslateAnimation animation = new TranslateAnimation(
                            intro.backgroundImage.getWidth(), 0.0F, 0.0F, 0.0F);
                    animation.setDuration(500L);
                    // fillAfter keeps the views at the animation's end position once the run is
                    // over, instead of snapping back to the start offset.
                    animation.setFillAfter(true);
                    intro.backgroundImage.startAnimation(animation);
                    intro.headText.startAnimation(animation);
                    intro.bodyText.startAnimation(animation);
                    intro.headText.setText(StringResourceIds.stunning_night_clock);
                    intro.bodyText.setText(StringResourceIds.stunning_night_clock_ampn);
                    ++intro.animationStep;
                }
                else
                {
                    // The next click after the slide, at step 1, closes the intro. Step 2 is
                    // handled the same way in case the counter was advanced elsewhere.
                    if ((intro.animationStep == 1 || intro.animationStep == 2))
                    {
                        intro.finish();
                    }
                }

                break;
            case 1:
                ActivitySplash splash = (ActivitySplash) target;
                // Opens the intro from the clicked view's context, then finishes the splash so
                // going back does not return to it.
                splash.startActivity(new Intent(arg.getContext(), ActivityIntro.class));
                splash.finish();
                break;
            case 2:
                // Builds an alert with the warning icon, the app name as title and the restart
                // message, and shows it straight from the builder.
                AlertDialog.Builder restartBuilder = new AlertDialog.Builder(arg.getContext());
                restartBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                restartBuilder.setTitle(StringResourceIds.app_name);
                restartBuilder.setMessage(StringResourceIds.application_will_restart);
                // Only the positive button has a listener: a ClickActionListener2 that is given
                // this handler, the clicked view and 3. The dialog has no negative button.
                restartBuilder.setPositiveButton(StringResourceIds.strOK,
                        new ClickActionListener2(this, arg, 3))
                .show();
                break;
            case 3:
                // Dismisses the fragment's dialog. This requires the fragment to be shown as a
                // dialog, because getDialog's result is used without a null check.
                CongratulationDialogFragment dialogFragment = (CongratulationDialogFragment) target;
                dialogFragment.getDialog().dismiss();
                break;
            case 4:
                LinearLayout layout = new LinearLayout(arg.getContext());
                layout.setOrientation(LinearLayout.VERTICAL);

                EditText sName = new EditText(arg.getContext());
                sName.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                sName.setHint(((OnlineRadioActivity) target).getString(StringResourceIds.enterOnlineRadioInfo));
                // Focus on the name field, together with the always-visible soft input mode set
                // below, opens the keyboard on that field when the dialog appears.
                sName.requestFocus();
                layout.addView(sName);

                EditText sUrl = new EditText(arg.getContext());
                sUrl.setImeOptions(268435456);
                sUrl.setText("http://");
                layout.addView(sUrl);

                AlertDialog.Builder radioBuilder = new AlertDialog.Builder(arg.getContext());
                radioBuilder.setMessage(StringResourceIds.enterOnlineRadioInfo);
                radioBuilder.setCancelable(true);
                radioBuilder.setView(layout);
                radioBuilder.setPositiveButton(StringResourceIds.strOK, new NoOpClickListener(0));
                radioBuilder.setNegativeButton(StringResourceIds.strCancel, new NoOpClickListener(1));
                AlertDialog dialog = radioBuilder.create();
                // The soft input mode is set after create and before show, so it applies from the
                // dialog's first frame. The window is only touched once create has built the
                // dialog.
                dialog.getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();
                // The dialog's buttons exist only once it is shown, so their listeners are
                // replaced after show. A listener set directly on the button bypasses the dialog's
                // automatic dismiss on click. m0_2 receives this handler, both fields, the dialog
                // and 2; c_2 receives this handler, the dialog and 3.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new androidx.appcompat.app.m0_2(this, sName, sUrl, dialog, 2));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setOnClickListener(new androidx.appcompat.widget.c_2(this, dialog, 3));
                break;
            case 5:
                // Caps the table at 39 alarms. Below the cap, the editor opens for a new alarm; at
                // the cap, a long toast reports the limit. The test is for equality, so the cap
                // relies on nothing else raising count past 39.
                if (AlarmTable.count != 39)
                {
                    // currentPageIndex is set to count, the first free index, so the editor
                    // targets the slot just past the existing alarms.
                    AlarmTable.currentPageIndex = AlarmTable.count;
                    AlarmTable.appUpdateAvailableFlag = false;

                    if (!AlarmTable.eventSyncedFlag)
                    {
                        // These defaults are written only while eventSyncedFlag is false. When it
                        // is true, the event fields already present are copied through unchanged
                        // below.
                        AlarmTable.recurrenceOffset = 6;
                        AlarmTable.eventDayIndex = 0;
                        AlarmTable.eventLocation = null;
                        AlarmTable.eventAttendeeCount = 5;
                        AlarmTable.eventColor = null;
                        AlarmTable.eventTitle = null;
                        AlarmTable.eventDurationMinutes = 5;
                        AlarmTable.eventCategory = 90;
                        AlarmTable.eventStatusCode = 1;
                        AlarmTable.eventPriority = 0;
                        AlarmTable.eventPrivateFlag = false;
                        AlarmTable.eventConfirmedFlag = false;
                        AlarmTable.eventTentativeFlag = false;
                        AlarmTable.eventCancelledFlag = false;
                        AlarmTable.eventAllDayFlag = false;
                        AlarmTable.eventReminderFlag = false;
                        AlarmTable.eventRepeatFlag = false;
                        AlarmTable.recurrenceEndedFlag = true;
                        AlarmTable.eventStartMinute = 0;
                        AlarmTable.eventNotes = null;
                        AlarmTable.eventOrganizer = null;
                        AlarmTable.recurrenceBase = 1;
                        // Calendar.getInstance uses the device's default time zone and locale, so
                        // the month index chosen below follows the local date at click time.
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(5);
                        int month = calendar.get(Calendar.MONTH);
                        Log.d("Month", "Month=" + month);
                        // Late December uses a different month index
                        if (month == Calendar.DECEMBER && day > 20)
                        {
                            AlarmTable.eventMonthIndex = 9;
                        }
                        else
                        {
                            AlarmTable.eventMonthIndex = 0;
                        }
                    }

                    // Year, month and day of month are stored in separate fields, each read from
                    // its own Calendar instance at click time. The month keeps Calendar's
                    // zero-based numbering.
                    AlarmTable.appDebugFlag = false;
                    AlarmTable.appLayoutCode = Calendar.getInstance()
                            .get(Calendar.YEAR);
                    AlarmTable.appFontCode = Calendar.getInstance().get(
                            Calendar.MONTH);
                    AlarmTable.appThemeCode = Calendar.getInstance().get(
                            Calendar.DAY_OF_MONTH);
                    // Each event staging field is copied into its matching app field. This happens
                    // after the optional defaults above, so the app fields hold either those
                    // defaults or the values left from before when eventSyncedFlag was true.
                    AlarmTable.appAnimationCode = AlarmTable.recurrenceOffset;
                    AlarmTable.appExitCode = AlarmTable.eventDayIndex;
                    AlarmTable.appCurrentScreenName = AlarmTable.eventLocation;
                    AlarmTable.appTopPadding = AlarmTable.eventAttendeeCount;
                    AlarmTable.appLastAction = AlarmTable.eventColor;
                    AlarmTable.appCrashReport = AlarmTable.eventTitle;
                    AlarmTable.appLeftPadding = AlarmTable.eventDurationMinutes;
                    AlarmTable.appMarginSize = AlarmTable.eventCategory;
                    AlarmTable.appSpacingSize = AlarmTable.eventStatusCode;
                    AlarmTable.appBottomPadding = AlarmTable.eventPriority;
                    AlarmTable.appTrialFlag = AlarmTable.eventPrivateFlag;
                    AlarmTable.appBetaFlag = AlarmTable.eventConfirmedFlag;
                    AlarmTable.appPremiumFlag = AlarmTable.eventTentativeFlag;
                    AlarmTable.appCrashReportingFlag = AlarmTable.eventCancelledFlag;
                    AlarmTable.appLicensedFlag = AlarmTable.eventAllDayFlag;
                    AlarmTable.appAdsEnabledFlag = AlarmTable.eventReminderFlag;
                    AlarmTable.appAnalyticsEnabledFlag = AlarmTable.eventRepeatFlag;
                    AlarmTable.appKeyboardFlag = AlarmTable.recurrenceEndedFlag;
                    AlarmTable.appShutdownMode = AlarmTable.eventStartMinute;
                    AlarmTable.appPreviousScreenName = AlarmTable.eventNotes;
                    AlarmTable.appStartupMessage = AlarmTable.eventOrganizer;
                    AlarmTable.appLaunchCount = AlarmTable.recurrenceBase;
                    AlarmTable.appRestartCount = AlarmTable.eventMonthIndex;
                    AlarmTable.appFrameCount = AlarmTable.eventRevision;
                    AlarmTable.appOfflineFlag = false;
                    AlarmTable.appLastVersion = "something";
                    // The editor opens from the fragment's context through launchActivity. The
                    // new-alarm state was prepared above in AlarmTable, not passed in the intent.
                    AlarmListFragment fragment = (AlarmListFragment) target;
                    this.launchActivity(fragment.getContext(),
                            new Intent(fragment.getContext(), ActivitySubAlarm.class));
                }
                else
                {
                    AlarmListFragment alarmListFragment = (AlarmListFragment) target;
                    // The toast text joins the localized alarm tab label with the two-digit form
                    // of the cap, 39.
                    Toast.makeText(alarmListFragment.getContext(), "Max " + alarmListFragment.getString(StringResourceIds.tabTextAlarm) + " =" +
                            AlarmTable.formatTwoDigits(39), Toast.LENGTH_LONG).show();
                }

                break;
            case 6:
                AlarmTable.currentTrackName = "something";
                // Opens the time zone list from the clock fragment's context through
                // launchActivity.
                ClockFragment clockFragment = (ClockFragment) target;
                this.launchActivity(clockFragment.getContext(),
                        new Intent(clockFragment.getContext(), TimeZonesActivity.class));
                break;
            case 7:
                TimeZonesActivity timeZonesActivity = (TimeZonesActivity) target;
                // Opens the global zones screen directly from the time zones activity, without
                // going through launchActivity.
                timeZonesActivity.startActivity(
                        new Intent(timeZonesActivity, ActivityGlobalZones.class));
                break;
            case 8:
                TimerFireActivity timerFireActivity = (TimerFireActivity) target;
                Button button = TimerFireActivity.extendButton;
                // Silences the firing timer. It stops the sound, cancels vibration through the
                // system vibrator service, clears gameReadyFlag and refreshes the widgets from the
                // clicked view's context.
                timerFireActivity.stopAlarmSound();
                ((Vibrator) timerFireActivity.getSystemService("vibrator")).cancel();
                AlarmTable.gameReadyFlag = false;
                widget.WidgetUpdater.refreshWidgets(arg.getContext());
                // finish only schedules the activity's teardown, so the same object is still
                // usable for stopTimerServiceIfIdle and for the application context taken below.
                timerFireActivity.finish();
                timerFireActivity.stopTimerServiceIfIdle();
                // The main screen reopens only when gamePausedFlag is false and timerPass is below
                // 40. For example, a timerPass of 39 relaunches it and 40 does not.
                if (!AlarmTable.gamePausedFlag && timerFireActivity.timerPass < 40)
                {
                    Intent newTimerIntent = new Intent();
                    // The fragmentID extra of 2 is read by the main activity. It is started by
                    // explicit class name, with flags set on the intent, from the application
                    // context.
                    newTimerIntent.putExtra("fragmentID", 2);
                    newTimerIntent.setClassName("com.veltara.clock.timer.theme",
                            "com.veltara.clock.timer.theme.MainActivity");
                    newTimerIntent.setFlags(268435456);
                    this.launchActivity(timerFireActivity.getApplicationContext(), newTimerIntent);
                }

                break;
            case 9:
                // Kind 9 repeats the insert for AlarmListAdapter4, reached through
                // AlarmViewHolder3. As in refreshAlarms, getClass makes a null adapter fail before
                // the table changes.
                AlarmListAdapter4 holderAdapter = ((AlarmViewHolder3) target).adapter;
                holderAdapter.getClass();
                // idx starts at count and walks down. Each pass either fills the slot and finishes
                // once idx has reached gameScore, or copies slot idx-1 into idx and steps down.
                int idx = AlarmTable.count;

                // Shift the entries from the insertion point upwards, then fill the freed slot
                while (true)
                {
                    // The exit test runs before any copy. So when gameScore equals count, nothing
                    // moves and the staged values go straight into slot count, which appends the
                    // alarm at the end.
                    if (idx <= AlarmTable.gameScore)
                    {
                        AlarmTable.flags[AlarmTable.gameScore] = AlarmTable.repeatEnabled;
                        AlarmTable.recurrenceCodes[AlarmTable.gameScore] = AlarmTable.priorityValue;
                        AlarmTable.colIndexes[AlarmTable.gameScore] = AlarmTable.ringtoneId;
                        AlarmTable.rowOffsets[AlarmTable.gameScore] = AlarmTable.sensorOffset;
                        AlarmTable.sizes[AlarmTable.gameScore] = AlarmTable.networkErrorCode;
                        AlarmTable.slotIndexes[AlarmTable.gameScore] = AlarmTable.networkPort;
                        AlarmTable.enabledFlags[AlarmTable.gameScore] = AlarmTable.downloadCancelledFlag;
                        AlarmTable.descriptions[AlarmTable.gameScore] = AlarmTable.descriptionText;
                        AlarmTable.slotPositions[AlarmTable.gameScore] = AlarmTable.sensorMaxValue;
                        AlarmTable.slotKeys[AlarmTable.gameScore] = AlarmTable.networkLastError;
                        AlarmTable.labels3[AlarmTable.gameScore] = AlarmTable.networkHostName;
                        AlarmTable.dayMask[AlarmTable.gameScore] = AlarmTable.dayMaskValue;
                        AlarmTable.slotScores[AlarmTable.gameScore] = AlarmTable.sensorRateHz;
                        AlarmTable.ringCounts[AlarmTable.gameScore] = AlarmTable.ringCount;
                        AlarmTable.slotRingFlags[AlarmTable.gameScore] = AlarmTable.sensorAxisIndex;
                        AlarmTable.slotFlags[AlarmTable.gameScore] = AlarmTable.downloadFailedFlag;
                        AlarmTable.colors[AlarmTable.gameScore] = AlarmTable.colorValue;
                        AlarmTable.noteTexts[AlarmTable.gameScore] = AlarmTable.labelText;
                        AlarmTable.slotSubtitles[AlarmTable.gameScore] = AlarmTable.networkProxyPassword;
                        AlarmTable.repeatDay1[AlarmTable.gameScore] = AlarmTable.networkMeteredFlag;
                        AlarmTable.flagsDone[AlarmTable.gameScore] = AlarmTable.networkIpv6Flag;
                        AlarmTable.repeatDay3[AlarmTable.gameScore] = AlarmTable.networkVpnFlag;
                        AlarmTable.repeatDay4[AlarmTable.gameScore] = AlarmTable.networkCaptivePortalFlag;
                        AlarmTable.repeatDay5[AlarmTable.gameScore] = AlarmTable.networkSecureFlag;
                        AlarmTable.repeatDay6[AlarmTable.gameScore] = AlarmTable.networkSyncFlag;
                        AlarmTable.flagsSet[AlarmTable.gameScore] = AlarmTable.networkBackgroundFlag;
                        AlarmTable.offsets[AlarmTable.gameScore] = AlarmTable.offsetValue;
                        AlarmTable.clockSlots[AlarmTable.gameScore] = AlarmTable.intervalValue;
                        AlarmTable.hours[AlarmTable.gameScore] = AlarmTable.hourValue;
                        AlarmTable.minutes[AlarmTable.gameScore] = AlarmTable.startMinute;
                        AlarmTable.activeFlags[AlarmTable.gameScore] = AlarmTable.activeValue;
                        AlarmTable.locationTimestamps[AlarmTable.gameScore] = AlarmTable.sensorLastEventTime;
                        AlarmTable.durationMinutes[AlarmTable.gameScore] = AlarmTable.durationValue;
                        AlarmTable.enabledFlags2[AlarmTable.gameScore] = AlarmTable.networkConnectedFlag;
                        AlarmTable.colorValues[AlarmTable.gameScore] = AlarmTable.networkTimeoutMillis;
                        AlarmTable.locationHistoryIds[AlarmTable.gameScore] = AlarmTable.sensorSampleCount;
                        AlarmTable.priorities[AlarmTable.gameScore] = AlarmTable.priorityLevel;
                        AlarmTable.enabledAlarms[AlarmTable.gameScore] = AlarmTable.enabledValue;
                        AlarmTable.positions[AlarmTable.gameScore] = AlarmTable.networkStatusCode;
                        AlarmTable.reservedSlots[AlarmTable.gameScore] = AlarmTable.removedReservedSlot;

                        // The same bookkeeping as in refreshAlarms follows: clear the static list,
                        // raise count, reschedule, refresh widgets and update the empty view, all
                        // against AlarmListAdapter4's context and list.
                        AlarmListAdapter4.alarms.clear();
                        AlarmTable.count += 1;
                        Context context2 = holderAdapter.context;
                        AlarmScheduler.rescheduleAll(context2);
                        widget.WidgetUpdater.refreshWidgets(context2);
                        new AlarmListFragment();
                        AlarmListFragment.updateEmptyView();
                        int[] newAlarmIcon = {DrawableIds.ic_new_alarm};
                        int[] deleteIcon = {DrawableIds.ic_delete};

                        // Items built here carry only the fields set below, so soundType, vibrate
                        // and mathEnabled keep whatever AlarmItem starts with.
                        for (int disPosition = 0; disPosition < AlarmTable.count; disPosition++)
                        {
                            AlarmItem item = new AlarmItem();
                            item.iconRes = newAlarmIcon[0];
                            StringBuilder timeBuilder = new StringBuilder();
                            android.support.v4.media.e_2.x(AlarmTable.sizes[disPosition], timeBuilder, ":");
                            item.timeText = timeBuilder.append(
                                    AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[disPosition])).toString();
                            item.isPm = AlarmTable.enabledFlags[disPosition];
                            item.monday = AlarmTable.repeatDay1[disPosition];
                            item.tuesday = AlarmTable.flagsDone[disPosition];
                            item.wednesday = AlarmTable.repeatDay3[disPosition];
                            item.thursday = AlarmTable.repeatDay4[disPosition];
                            item.friday = AlarmTable.repeatDay5[disPosition];
                            item.saturday = AlarmTable.repeatDay6[disPosition];
                            item.sunday = AlarmTable.flagsSet[disPosition];
                            item.checked = AlarmTable.slotFlags[disPosition];
                            item.label = AlarmTable.descriptions[disPosition];
                            item.deleteIcon = deleteIcon[0];
                            item.todayTomorrow = AlarmTable.offsets[disPosition];
                            boolean flag = AlarmTable.flags[disPosition];
                            item.year = AlarmTable.recurrenceCodes[disPosition];
                            item.month = AlarmTable.colIndexes[disPosition];
                            item.day = AlarmTable.rowOffsets[disPosition];
                            AlarmListAdapter4.alarms.add(item);
                        }

                        holderAdapter.notifyDataSetChanged();
                        AppWidgetManager mgr = AppWidgetManager.getInstance(context2);

                        // Per-widget preference update with the same effect as in refreshAlarms:
                        // at most one widget gains 1 while autoSaveEnabled is set, and the rest
                        // keep their value.
                        for (int widgetId : com.google.android.exoplayer2.audio
                                .m_2.z(context2, WidgetAlarm.class, mgr))
                        {
                            int s = context2.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm",
                                    Context.MODE_PRIVATE).getInt("appwidget_" + widgetId, 0);

                            if (AlarmTable.autoSaveEnabled)
                            {
                                s += 1;
                                AlarmTable.autoSaveEnabled = false;
                            }

                            if (AlarmTable.gameScore < 0)
                            {
                                AlarmTable.gameScore = 0;
                            }

                            context2.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm",
                                    Context.MODE_PRIVATE).edit().putInt("appwidget_" + widgetId, AlarmTable.gameScore < s ?
                                    s : s).apply();
                        }
                        // Leaves the while loop after the single fill. The switch's own break
                        // follows it.
                        break;
                    }

                    // Shift step, reached only while idx is above gameScore. It moves each
                    // parallel array's entry from idx-1 to idx, so slot idx-1 is free to be
                    // overwritten next.
                    AlarmTable.flags[idx] = AlarmTable.flags[idx - 1];
                    AlarmTable.recurrenceCodes[idx] = AlarmTable.recurrenceCodes[idx - 1];
                    AlarmTable.colIndexes[idx] = AlarmTable.colIndexes[idx - 1];
                    AlarmTable.rowOffsets[idx] = AlarmTable.rowOffsets[idx - 1];
                    AlarmTable.sizes[idx] = AlarmTable.sizes[idx - 1];
                    AlarmTable.slotIndexes[idx] = AlarmTable.slotIndexes[idx - 1];
                    AlarmTable.enabledFlags[idx] = AlarmTable.enabledFlags[idx - 1];
                    AlarmTable.descriptions[idx] = AlarmTable.descriptions[idx - 1];
                    AlarmTable.slotPositions[idx] = AlarmTable.slotPositions[idx - 1];
                    AlarmTable.slotKeys[idx] = AlarmTable.slotKeys[idx - 1];
                    AlarmTable.labels3[idx] = AlarmTable.labels3[idx - 1];
                    AlarmTable.dayMask[idx] = AlarmTable.dayMask[idx - 1];
                    AlarmTable.slotScores[idx] = AlarmTable.slotScores[idx - 1];
                    AlarmTable.ringCounts[idx] = AlarmTable.ringCounts[idx - 1];
                    AlarmTable.slotRingFlags[idx] = AlarmTable.slotRingFlags[idx - 1];
                    AlarmTable.slotFlags[idx] = AlarmTable.slotFlags[idx - 1];
                    AlarmTable.colors[idx] = AlarmTable.colors[idx - 1];
                    AlarmTable.noteTexts[idx] = AlarmTable.noteTexts[idx - 1];
                    AlarmTable.slotSubtitles[idx] = AlarmTable.slotSubtitles[idx - 1];
                    AlarmTable.repeatDay1[idx] = AlarmTable.repeatDay1[idx - 1];
                    AlarmTable.flagsDone[idx] = AlarmTable.flagsDone[idx - 1];
                    AlarmTable.repeatDay3[idx] = AlarmTable.repeatDay3[idx - 1];
                    AlarmTable.repeatDay4[idx] = AlarmTable.repeatDay4[idx - 1];
                    AlarmTable.repeatDay5[idx] = AlarmTable.repeatDay5[idx - 1];
                    AlarmTable.repeatDay6[idx] = AlarmTable.repeatDay6[idx - 1];
                    AlarmTable.flagsSet[idx] = AlarmTable.flagsSet[idx - 1];
                    AlarmTable.offsets[idx] = AlarmTable.offsets[idx - 1];
                    AlarmTable.clockSlots[idx] = AlarmTable.clockSlots[idx - 1];
                    AlarmTable.hours[idx] = AlarmTable.hours[idx - 1];
                    AlarmTable.minutes[idx] = AlarmTable.minutes[idx - 1];
                    AlarmTable.activeFlags[idx] = AlarmTable.activeFlags[idx - 1];
                    AlarmTable.locationTimestamps[idx] = AlarmTable.locationTimestamps[idx - 1];
                    AlarmTable.durationMinutes[idx] = AlarmTable.durationMinutes[idx - 1];
                    AlarmTable.enabledFlags2[idx] = AlarmTable.enabledFlags2[idx - 1];
                    AlarmTable.colorValues[idx] = AlarmTable.colorValues[idx - 1];
                    AlarmTable.locationHistoryIds[idx] = AlarmTable.locationHistoryIds[idx - 1];
                    AlarmTable.priorities[idx] = AlarmTable.priorities[idx - 1];
                    AlarmTable.enabledAlarms[idx] = AlarmTable.enabledAlarms[idx - 1];
                    AlarmTable.positions[idx] = AlarmTable.positions[idx - 1];
                    AlarmTable.reservedSlots[idx] = AlarmTable.reservedSlots[idx - 1];
                    // Stepping down after the copy makes the next pass move the slot below, until
                    // idx meets gameScore.
                    --idx;
                }

                break;
            case 10:
                // Kind 10 repeats the insert for AlarmListAdapter, reached through
                // AlarmMenuListener's holder. That adapter's static list is items, not alarms.
                AlarmListAdapter menuAdapter = ((AlarmMenuListener) target).holder.adapter;
                menuAdapter.getClass();
                int menuIdx = AlarmTable.count;

                // Shift the entries from the insertion point upwards, then fill the freed slot
                while (true)
                {
                    // Same exit rule as kind 9: the staged values land at gameScore once menuIdx
                    // has come down to it.
                    if (menuIdx <= AlarmTable.gameScore)
                    {
                        AlarmTable.flags[AlarmTable.gameScore] = AlarmTable.repeatEnabled;
                        AlarmTable.recurrenceCodes[AlarmTable.gameScore] = AlarmTable.priorityValue;
                        AlarmTable.colIndexes[AlarmTable.gameScore] = AlarmTable.ringtoneId;
                        AlarmTable.rowOffsets[AlarmTable.gameScore] = AlarmTable.sensorOffset;
                        AlarmTable.sizes[AlarmTable.gameScore] = AlarmTable.networkErrorCode;
                        AlarmTable.slotIndexes[AlarmTable.gameScore] = AlarmTable.networkPort;
                        AlarmTable.enabledFlags[AlarmTable.gameScore] = AlarmTable.downloadCancelledFlag;
                        AlarmTable.descriptions[AlarmTable.gameScore] = AlarmTable.descriptionText;
                        AlarmTable.slotPositions[AlarmTable.gameScore] = AlarmTable.sensorMaxValue;
                        AlarmTable.slotKeys[AlarmTable.gameScore] = AlarmTable.networkLastError;
                        AlarmTable.labels3[AlarmTable.gameScore] = AlarmTable.networkHostName;
                        AlarmTable.dayMask[AlarmTable.gameScore] = AlarmTable.dayMaskValue;
                        AlarmTable.slotScores[AlarmTable.gameScore] = AlarmTable.sensorRateHz;
                        AlarmTable.ringCounts[AlarmTable.gameScore] = AlarmTable.ringCount;
                        AlarmTable.slotRingFlags[AlarmTable.gameScore] = AlarmTable.sensorAxisIndex;
                        AlarmTable.slotFlags[AlarmTable.gameScore] = AlarmTable.downloadFailedFlag;
                        AlarmTable.colors[AlarmTable.gameScore] = AlarmTable.colorValue;
                        AlarmTable.noteTexts[AlarmTable.gameScore] = AlarmTable.labelText;
                        AlarmTable.slotSubtitles[AlarmTable.gameScore] = AlarmTable.networkProxyPassword;
                        AlarmTable.repeatDay1[AlarmTable.gameScore] = AlarmTable.networkMeteredFlag;
                        AlarmTable.flagsDone[AlarmTable.gameScore] = AlarmTable.networkIpv6Flag;
                        AlarmTable.repeatDay3[AlarmTable.gameScore] = AlarmTable.networkVpnFlag;
                        AlarmTable.repeatDay4[AlarmTable.gameScore] = AlarmTable.networkCaptivePortalFlag;
                        AlarmTable.repeatDay5[AlarmTable.gameScore] = AlarmTable.networkSecureFlag;
                        AlarmTable.repeatDay6[AlarmTable.gameScore] = AlarmTable.networkSyncFlag;
                        AlarmTable.flagsSet[AlarmTable.gameScore] = AlarmTable.networkBackgroundFlag;
                        AlarmTable.offsets[AlarmTable.gameScore] = AlarmTable.offsetValue;
                        AlarmTable.clockSlots[AlarmTable.gameScore] = AlarmTable.intervalValue;
                        AlarmTable.hours[AlarmTable.gameScore] = AlarmTable.hourValue;
                        AlarmTable.minutes[AlarmTable.gameScore] = AlarmTable.startMinute;
                        AlarmTable.activeFlags[AlarmTable.gameScore] = AlarmTable.activeValue;
                        AlarmTable.locationTimestamps[AlarmTable.gameScore] = AlarmTable.sensorLastEventTime;
                        AlarmTable.durationMinutes[AlarmTable.gameScore] = AlarmTable.durationValue;
                        AlarmTable.enabledFlags2[AlarmTable.gameScore] = AlarmTable.networkConnectedFlag;
                        AlarmTable.colorValues[AlarmTable.gameScore] = AlarmTable.networkTimeoutMillis;
                        AlarmTable.locationHistoryIds[AlarmTable.gameScore] = AlarmTable.sensorSampleCount;
                        AlarmTable.priorities[AlarmTable.gameScore] = AlarmTable.priorityLevel;
                        AlarmTable.enabledAlarms[AlarmTable.gameScore] = AlarmTable.enabledValue;
                        AlarmTable.positions[AlarmTable.gameScore] = AlarmTable.networkStatusCode;
                        AlarmTable.reservedSlots[AlarmTable.gameScore] = AlarmTable.removedReservedSlot;

                        // Cleared before count changes and rebuilt below for indices 0 to count-1,
                        // so the list mirrors the table in order.
                        AlarmListAdapter.items.clear();
                        ++AlarmTable.count;
                        Context menuContext = menuAdapter.context;
                        AlarmScheduler.rescheduleAll(menuContext);
                        widget.WidgetUpdater.refreshWidgets(menuContext);
                        new AlarmListFragment();
                        AlarmListFragment.updateEmptyView();
                        int[] newAlarmIcon = {DrawableIds.ic_new_alarm};
                        int[] deleteIcon = {DrawableIds.ic_delete};

                        // As in kind 9, each item gets the time text, day flags, label, offsets
                        // and date parts, but not soundType, vibrate or mathEnabled.
                        for (int position = 0; position < AlarmTable.count; ++position)
                        {
                            AlarmItem item = new AlarmItem();
                            item.iconRes = newAlarmIcon[0];
                            StringBuilder timeBuilder = new StringBuilder();
                            android.support.v4.media.e_2.x(AlarmTable.sizes[position], timeBuilder, ":");
                            item.timeText = timeBuilder.append(
                                    AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[position])).toString();
                            item.isPm = AlarmTable.enabledFlags[position];
                            item.monday = AlarmTable.repeatDay1[position];
                            item.tuesday = AlarmTable.flagsDone[position];
                            item.wednesday = AlarmTable.repeatDay3[position];
                            item.thursday = AlarmTable.repeatDay4[position];
                            item.friday = AlarmTable.repeatDay5[position];
                            item.saturday = AlarmTable.repeatDay6[position];
                            item.sunday = AlarmTable.flagsSet[position];
                            item.checked = AlarmTable.slotFlags[position];
                            item.label = AlarmTable.descriptions[position];
                            item.deleteIcon = deleteIcon[0];
                            item.todayTomorrow = AlarmTable.offsets[position];
                            boolean flag = AlarmTable.flags[position];
                            item.year = AlarmTable.recurrenceCodes[position];
                            item.month = AlarmTable.colIndexes[position];
                            item.day = AlarmTable.rowOffsets[position];
                            AlarmListAdapter.items.add(item);
                        }

                        // One notification after the rebuild, and before the widget preferences
                        // are rewritten.
                        menuAdapter.notifyDataSetChanged();
                        AppWidgetManager mgr = AppWidgetManager.getInstance(menuContext);

                        for (int widgetId : com.google.android.exoplayer2.audio
                                .m_2.z(menuContext, WidgetAlarm.class, mgr))
                        {
                            int s = menuContext.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm",
                                    Context.MODE_PRIVATE).getInt("appwidget_" + widgetId, 0);

                            if (AlarmTable.autoSaveEnabled)
                            {
                                s += 1;
                                AlarmTable.autoSaveEnabled = false;
                            }

                            if (AlarmTable.gameScore < 0)
                            {
                                AlarmTable.gameScore = 0;
                            }

                            menuContext.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm",
                                    Context.MODE_PRIVATE).edit().putInt("appwidget_" + widgetId, AlarmTable.gameScore < s ?
                                    s : s).apply();
                        }
                        // Leaves the while loop after the fill and list rebuild. The switch's
                        // break follows it.
                        break;
                    }

                    // Shift step for kind 10, moving every listed array's entry from menuIdx-1 up
                    // to menuIdx.
                    AlarmTable.flags[menuIdx] = AlarmTable.flags[menuIdx - 1];
                    AlarmTable.recurrenceCodes[menuIdx] = AlarmTable.recurrenceCodes[menuIdx - 1];
                    AlarmTable.colIndexes[menuIdx] = AlarmTable.colIndexes[menuIdx - 1];
                    AlarmTable.rowOffsets[menuIdx] = AlarmTable.rowOffsets[menuIdx - 1];
                    AlarmTable.sizes[menuIdx] = AlarmTable.sizes[menuIdx - 1];
                    AlarmTable.slotIndexes[menuIdx] = AlarmTable.slotIndexes[menuIdx - 1];
                    AlarmTable.enabledFlags[menuIdx] = AlarmTable.enabledFlags[menuIdx - 1];
                    AlarmTable.descriptions[menuIdx] = AlarmTable.descriptions[menuIdx - 1];
                    AlarmTable.slotPositions[menuIdx] = AlarmTable.slotPositions[menuIdx - 1];
                    AlarmTable.slotKeys[menuIdx] = AlarmTable.slotKeys[menuIdx - 1];
                    AlarmTable.labels3[menuIdx] = AlarmTable.labels3[menuIdx - 1];
                    AlarmTable.dayMask[menuIdx] = AlarmTable.dayMask[menuIdx - 1];
                    AlarmTable.slotScores[menuIdx] = AlarmTable.slotScores[menuIdx - 1];
                    AlarmTable.ringCounts[menuIdx] = AlarmTable.ringCounts[menuIdx - 1];
                    AlarmTable.slotRingFlags[menuIdx] = AlarmTable.slotRingFlags[menuIdx - 1];
                    AlarmTable.slotFlags[menuIdx] = AlarmTable.slotFlags[menuIdx - 1];
                    AlarmTable.colors[menuIdx] = AlarmTable.colors[menuIdx - 1];
                    AlarmTable.noteTexts[menuIdx] = AlarmTable.noteTexts[menuIdx - 1];
                    AlarmTable.slotSubtitles[menuIdx] = AlarmTable.slotSubtitles[menuIdx - 1];
                    AlarmTable.repeatDay1[menuIdx] = AlarmTable.repeatDay1[menuIdx - 1];
                    AlarmTable.flagsDone[menuIdx] = AlarmTable.flagsDone[menuIdx - 1];
                    AlarmTable.repeatDay3[menuIdx] = AlarmTable.repeatDay3[menuIdx - 1];
                    AlarmTable.repeatDay4[menuIdx] = AlarmTable.repeatDay4[menuIdx - 1];
                    AlarmTable.repeatDay5[menuIdx] = AlarmTable.repeatDay5[menuIdx - 1];
                    AlarmTable.repeatDay6[menuIdx] = AlarmTable.repeatDay6[menuIdx - 1];
                    AlarmTable.flagsSet[menuIdx] = AlarmTable.flagsSet[menuIdx - 1];
                    AlarmTable.offsets[menuIdx] = AlarmTable.offsets[menuIdx - 1];
                    AlarmTable.clockSlots[menuIdx] = AlarmTable.clockSlots[menuIdx - 1];
                    AlarmTable.hours[menuIdx] = AlarmTable.hours[menuIdx - 1];
                    AlarmTable.minutes[menuIdx] = AlarmTable.minutes[menuIdx - 1];
                    AlarmTable.activeFlags[menuIdx] = AlarmTable.activeFlags[menuIdx - 1];
                    AlarmTable.locationTimestamps[menuIdx] = AlarmTable.locationTimestamps[menuIdx - 1];
                    AlarmTable.durationMinutes[menuIdx] = AlarmTable.durationMinutes[menuIdx - 1];
                    AlarmTable.enabledFlags2[menuIdx] = AlarmTable.enabledFlags2[menuIdx - 1];
                    AlarmTable.colorValues[menuIdx] = AlarmTable.colorValues[menuIdx - 1];
                    AlarmTable.locationHistoryIds[menuIdx] = AlarmTable.locationHistoryIds[menuIdx - 1];
                    AlarmTable.priorities[menuIdx] = AlarmTable.priorities[menuIdx - 1];
                    AlarmTable.enabledAlarms[menuIdx] = AlarmTable.enabledAlarms[menuIdx - 1];
                    AlarmTable.positions[menuIdx] = AlarmTable.positions[menuIdx - 1];
                    AlarmTable.reservedSlots[menuIdx] = AlarmTable.reservedSlots[menuIdx - 1];
                    --menuIdx;
                }

                break;
            case 11:
                // Kind 11 uses the shared insert routine. Its target must be an AlarmMenuListener2
                // whose holder has an AlarmListAdapter2.
                this.refreshAlarms();
                break;
            case 12:
                // Prepares a new alarm from the widget configuration screen, then opens the editor
                // from that activity.
                WidgetAlarmConfigureActivity widgetAlarmConfigureActivity = (WidgetAlarmConfigureActivity) target;
                widget.WidgetUpdater.refreshWidgets(widgetAlarmConfigureActivity);
                widget.WidgetUpdater.refreshWidgets(widgetAlarmConfigureActivity);
                // Theme tables and clock resources are loaded into AlarmTable from the application
                // context before the feature flags are reset. The editor therefore opens with
                // loaded resources and reset flags.
                AlarmTable.loadThemeTables(widgetAlarmConfigureActivity.getApplicationContext());
                AlarmTable.loadClockResources(widgetAlarmConfigureActivity.getApplicationContext());
                widgetAlarmConfigureActivity.getApplicationContext();
                AlarmTable.resetFeatureFlags();
                AlarmTable.appUpdateAvailableFlag = false;
                // Unlike kind 5, currentPageIndex is 0 and there is no cap check. The staged
                // defaults differ, and recurrenceBase, eventMonthIndex and the date fields are
                // left as they are.
                AlarmTable.currentPageIndex = 0;
                if (!AlarmTable.eventSyncedFlag)
                {
                    AlarmTable.recurrenceOffset = 0;
                    AlarmTable.eventDayIndex = 0;
                    AlarmTable.eventLocation = null;
                    AlarmTable.eventAttendeeCount = 1;
                    AlarmTable.eventColor = null;
                    AlarmTable.eventTitle = null;
                    AlarmTable.eventDurationMinutes = 8;
                    AlarmTable.eventCategory = 70;
                    AlarmTable.eventStatusCode = 2;
                    AlarmTable.eventPriority = 0;
                    AlarmTable.eventPrivateFlag = false;
                    AlarmTable.eventConfirmedFlag = false;
                    AlarmTable.eventTentativeFlag = false;
                    AlarmTable.eventCancelledFlag = false;
                    AlarmTable.eventAllDayFlag = false;
                    AlarmTable.eventReminderFlag = false;
                    AlarmTable.eventRepeatFlag = false;
                    AlarmTable.recurrenceEndedFlag = true;
                    AlarmTable.eventStartMinute = 0;
                    AlarmTable.eventNotes = null;
                    AlarmTable.eventOrganizer = null;
                }

                // Copies the event staging fields into the app fields, as in kind 5.
                // appLaunchCount, appRestartCount, appFrameCount and the date fields are not
                // touched here.
                AlarmTable.appAnimationCode = AlarmTable.recurrenceOffset;
                AlarmTable.appExitCode = AlarmTable.eventDayIndex;
                AlarmTable.appCurrentScreenName = AlarmTable.eventLocation;
                AlarmTable.appTopPadding = AlarmTable.eventAttendeeCount;
                AlarmTable.appLastAction = AlarmTable.eventColor;
                AlarmTable.appCrashReport = AlarmTable.eventTitle;
                AlarmTable.appLeftPadding = AlarmTable.eventDurationMinutes;
                AlarmTable.appMarginSize = AlarmTable.eventCategory;
                AlarmTable.appSpacingSize = AlarmTable.eventStatusCode;
                AlarmTable.appBottomPadding = AlarmTable.eventPriority;
                AlarmTable.appTrialFlag = AlarmTable.eventPrivateFlag;
                AlarmTable.appBetaFlag = AlarmTable.eventConfirmedFlag;
                AlarmTable.appPremiumFlag = AlarmTable.eventTentativeFlag;
                AlarmTable.appCrashReportingFlag = AlarmTable.eventCancelledFlag;
                AlarmTable.appLicensedFlag = AlarmTable.eventAllDayFlag;
                AlarmTable.appAdsEnabledFlag = AlarmTable.eventReminderFlag;
                AlarmTable.appAnalyticsEnabledFlag = AlarmTable.eventRepeatFlag;
                AlarmTable.appKeyboardFlag = AlarmTable.recurrenceEndedFlag;
                AlarmTable.appShutdownMode = AlarmTable.eventStartMinute;
                AlarmTable.appPreviousScreenName = AlarmTable.eventNotes;
                AlarmTable.appStartupMessage = AlarmTable.eventOrganizer;
                Intent newAlarmIntent = new Intent();
                // newAlarm is passed as the int 0. The editor is named by explicit class, flags
                // are set on the intent, and launchActivity starts it from the configuration
                // activity.
                newAlarmIntent.putExtra("newAlarm", 0);
                newAlarmIntent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.ActivitySubAlarm");
                newAlarmIntent.setFlags(268435456);
                this.launchActivity(widgetAlarmConfigureActivity, newAlarmIntent);
                break;
            case 13:
                // Handles the location prompt's accept button. Each path ends in requestLocation.
                TodayPanelActivity todayPanelActivity = (TodayPanelActivity) target;
                int defaultIndex = TodayPanelActivity.DEFAULT_INDEX;
                Intent intent;
                // With location services off, the system location settings screen opens and no
                // permission is requested on this click.
                if (!todayPanelActivity.isLocationEnabled())
                {
                    intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    todayPanelActivity.startActivity(intent);
                }
                else
                {
                    // The do-not-ask-again flag comes from AppStartupManager's store as a Boolean.
                    // It decides between asking for the coarse location permission and opening
                    // this app's details page in system settings, where the permission can be
                    // granted by hand.
                    Boolean doNotAskAgain = (Boolean) AppStartupManager.getInstance().get(Boolean.class,
                            "IS_DO_NOT_REQUEST_PERMISSION_AGAIN");
                    if (!doNotAskAgain)
                    {
                        // Asks for the single coarse location permission with request code 44
                        // through PermissionRequester.
                        permission.PermissionRequester.requestPermissions(todayPanelActivity,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 44);
                    }
                    else
                    {
                        Log.i("onClick", "i setting ");
                        // The package: URI built from the activity's package name points the
                        // details screen at this app.
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:" + todayPanelActivity.getPackageName()));
                        todayPanelActivity.startActivity(intent);
                    }
                }

                // The log line and requestLocation run on every path, even right after a settings
                // screen or a permission request has been opened. requestLocation is therefore
                // reached while location or the permission may still be unavailable.
                Log.i("onClick", " " + AppStartupManager.getInstance().get(Boolean.class,
                        "IS_DO_NOT_REQUEST_PERMISSION_AGAIN"));
                todayPanelActivity.requestLocation("acceptButton.onClick");
                break;
            case 14:
                ((MRAIDView) target).i();
                break;
            default:
                // Any kind not listed above treats target as a holder.ActivityHolder and calls its
                // refresh.
                holder.ActivityHolder activityHolder = (holder.ActivityHolder) target;
                int index = holder.ActivityHolder.holderIndex;
                activityHolder.refresh();
        }

    }

    /**
     * Stores the pair as given. Nothing checks that target suits kind, so a mismatch appears only
     * on click as a ClassCastException, and a null target fails at its first use.
     */
    public ClickHandler(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
