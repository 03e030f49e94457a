/*
 * Routes each click from the alarm settings activity's dialogs to a branch chosen by kind. Paired
 * kinds stage a list choice and commit it on OK: 0 with 1 for the crescendo value, and 2 with 3
 * for the level that ends up in appShutdownMode. Kinds 6 and 7 save the alarm being edited. They
 * copy the staged app* fields into the per-slot arrays at AlarmTable.currentPageIndex, then either
 * reschedule and save or end the process. Kinds 4 and 5 stop and release the shared static preview
 * player. Kind 11 turns a list position into a repeat code kept on the activity.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.MyApplication;

import java.util.Calendar;

import dialogs.MessageHelper;
import navigation.ActivityLauncher;
import widget.WidgetUpdater;
/**
 * One click handler for several alarm-option dialogs, where kind picks the behaviour. Most
 * branches write the shared static AlarmTable fields rather than instance state, so every
 * listener sees their effects.
 */
public final class AlarmOptionListener implements DialogInterface.OnClickListener {

    /**
     * Fixed per instance by whoever builds the dialog. Kinds 8 and 9 do nothing. Any value outside
     * 0 to 11 falls to the default branch, which stores the clicked position in
     * AlarmTable.appDayOffset.
     */
    public final int kind;
    /**
     * Activity whose staged fields (savedCrescendo, pickedRingtoneUri, pickedRingtoneTitle,
     * savedRepeatSelection) are read or written here, and which kinds 6 and 7 finish.
     */
    public final ActivitySubAlarm alarm;

    public AlarmOptionListener(ActivitySubAlarm activitySubAlarm, int i) {
        this.kind = i;
        this.alarm = activitySubAlarm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Start value for kind 11: list position 10 has no case of its own, so it keeps this 4.
        int k = 4;
        ActivitySubAlarm alarm = this.alarm;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 form a pair. The radio choice is only staged on the activity, and
                // it is committed to AlarmTable when kind 1 (the OK button) runs.
                alarm.savedCrescendo = i;
                break;
            case 1:
                // Commit step: the staged choice lands in appSpacingSize, which a later save in
                // kind 6 or 7 copies into ringCounts for the current slot. The syncEnabled flag
                // set here is cleared again after a save reschedules.
                AlarmTable.appSpacingSize = alarm.savedCrescendo;
                alarm.updateCrescendoText();
                AlarmTable.syncEnabled = true;
                break;
            case 2:
                // Kind 2 stages the clicked position directly in AlarmTable.snoozeMinutes; it
                // takes effect only when kind 3 copies it onward.
                AlarmTable.snoozeMinutes = i;
                break;
            case 3: {
                // Copied into appShutdownMode, which the save writes to colors for the current
                // slot; the same value then picks the confirmation label below.
                AlarmTable.appShutdownMode = AlarmTable.snoozeMinutes;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.updateMathText();
                AlarmTable.syncEnabled = true;
                int level = AlarmTable.snoozeMinutes;
                String label = "";
                // Levels 0 to 4 each map to one string resource, for example level 2 gives
                // strMedium. Any other level keeps label at its initial value and still reaches
                // MessageHelper.show.
                if (level != 0) {
                    if (level == 1) {
                        label = MyApplication.appContext.getString(StringResourceIds.strEasy);
                    } else if (level == 2) {
                        label = MyApplication.appContext.getString(StringResourceIds.strMedium);
                    } else if (level == 3) {
                        label = MyApplication.appContext.getString(StringResourceIds.strHard);
                    } else if (level == 4) {
                        label = MyApplication.appContext.getString(StringResourceIds.very_hard);
                    }
                } else {
                    label = MyApplication.appContext.getString(StringResourceIds.strNone);
                }
                MessageHelper.show(alarm, 3, label);
                break;
            }
            case 4:
                // Commits the picked ringtone: appLastAction takes its URI and appTopPadding is
                // set to 1, and a later save copies them into slotKeys and slotPositions. The
                // title is shown at once in the ringtone row.
                AlarmTable.downloadBytesDone = 1;
                AlarmTable.appTopPadding = 1;
                AlarmTable.appLastAction = alarm.pickedRingtoneUri;
                ((TextView) alarm.findViewById(ViewIds.tvValueRingTone)).setText(alarm.pickedRingtoneTitle);
                alarm.updateSoundTypeText();
                AlarmTable.syncEnabled = true;
                // The catch-all keeps the click from crashing when the preview player is null or
                // already released; the static field itself is not reset.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception e) {
                }
                break;
            case 5:
                // Same stop and release as kind 4, without committing any ringtone choice.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception e) {
                }
                break;
            // Saves the alarm being edited into slot currentPageIndex, then reschedules, saves
            // settings and relaunches.
            case 6: {
                AlarmTable.pendingRemoval = Boolean.TRUE;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.saveTimePickers();
                // limit records the slot being saved, and every array write below uses that same
                // currentPageIndex.
                AlarmTable.limit = AlarmTable.currentPageIndex;
                boolean isPm = false;
                // With gameTimerFlag set, appAnimationCode and appExitCode are hours and minutes
                // added to the current time (Calendar fields 11 and 12 are HOUR_OF_DAY and
                // MINUTE). At 22:50, an offset of 1 and 20 gives hour 0 and minute 10 of the next
                // day. Otherwise the two values are stored directly as hour and minute.
                if (AlarmTable.gameTimerFlag) {
                    Calendar instance = Calendar.getInstance();
                    instance.add(11, AlarmTable.appAnimationCode);
                    instance.add(12, AlarmTable.appExitCode);
                    int[] hours = AlarmTable.sizes;
                    int index = AlarmTable.currentPageIndex;
                    hours[index] = instance.get(11);
                    AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = instance.get(12);
                    // Hours 12 to 23 set isPm: hour 13 sets it, while hour 0 from the example
                    // above leaves it false.
                    if (hours[index] >= 12) {
                        isPm = true;
                    }
                } else {
                    int[] hours = AlarmTable.sizes;
                    hours[AlarmTable.currentPageIndex] = AlarmTable.appAnimationCode;
                    AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = AlarmTable.appExitCode;
                    if (hours[AlarmTable.currentPageIndex] >= 12) {
                        isPm = true;
                    }
                }
                // isPm passes through appTutorialShownFlag into enabledFlags for this slot.
                AlarmTable.appTutorialShownFlag = isPm;
                AlarmTable.enabledFlags[AlarmTable.currentPageIndex] = AlarmTable.appTutorialShownFlag;
                // Each staged app* field goes into the same index of its per-slot array. For the
                // arrays both save branches write, the pairings must match those in kind 7.
                AlarmTable.recurrenceCodes[AlarmTable.currentPageIndex] = AlarmTable.appLayoutCode;
                AlarmTable.colIndexes[AlarmTable.currentPageIndex] = AlarmTable.appFontCode;
                AlarmTable.rowOffsets[AlarmTable.currentPageIndex] = AlarmTable.appThemeCode;
                AlarmTable.flags[AlarmTable.currentPageIndex] = AlarmTable.appDebugFlag;
                AlarmTable.descriptions[AlarmTable.currentPageIndex] = AlarmTable.appCurrentScreenName;
                AlarmTable.slotPositions[AlarmTable.currentPageIndex] = AlarmTable.appTopPadding;
                AlarmTable.slotKeys[AlarmTable.currentPageIndex] = AlarmTable.appLastAction;
                AlarmTable.labels3[AlarmTable.currentPageIndex] = AlarmTable.appCrashReport;
                AlarmTable.dayMask[AlarmTable.currentPageIndex] = AlarmTable.appLeftPadding;
                AlarmTable.slotScores[AlarmTable.currentPageIndex] = AlarmTable.appMarginSize;
                AlarmTable.ringCounts[AlarmTable.currentPageIndex] = AlarmTable.appSpacingSize;
                AlarmTable.bottomPaddings[AlarmTable.currentPageIndex] = AlarmTable.appBottomPadding;
                AlarmTable.repeatDay1[AlarmTable.currentPageIndex] = AlarmTable.appTrialFlag;
                AlarmTable.flagsDone[AlarmTable.currentPageIndex] = AlarmTable.appBetaFlag;
                AlarmTable.repeatDay3[AlarmTable.currentPageIndex] = AlarmTable.appPremiumFlag;
                AlarmTable.repeatDay4[AlarmTable.currentPageIndex] = AlarmTable.appCrashReportingFlag;
                AlarmTable.repeatDay5[AlarmTable.currentPageIndex] = AlarmTable.appLicensedFlag;
                AlarmTable.repeatDay6[AlarmTable.currentPageIndex] = AlarmTable.appAdsEnabledFlag;
                AlarmTable.flagsSet[AlarmTable.currentPageIndex] = AlarmTable.appAnalyticsEnabledFlag;
                AlarmTable.enabledFlags2[AlarmTable.currentPageIndex] = AlarmTable.appKeyboardFlag;
                // slotFlags is set true here on every kind 6 save, and again below only when
                // appUpdateAvailableFlag is false.
                AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
                AlarmTable.colors[AlarmTable.currentPageIndex] = AlarmTable.appShutdownMode;
                AlarmTable.noteTexts[AlarmTable.currentPageIndex] = AlarmTable.appPreviousScreenName;
                AlarmTable.slotSubtitles[AlarmTable.currentPageIndex] = AlarmTable.appStartupMessage;
                AlarmTable.colorValues[AlarmTable.currentPageIndex] = AlarmTable.appStartupMode;
                AlarmTable.reservedSlots[AlarmTable.currentPageIndex] = AlarmTable.appRightPadding;
                AlarmTable.priorities[AlarmTable.currentPageIndex] = AlarmTable.appLaunchCount;
                AlarmTable.positions[AlarmTable.currentPageIndex] = AlarmTable.appRestartCount;
                AlarmTable.locationHistoryIds[AlarmTable.currentPageIndex] = AlarmTable.appFrameCount;
                AlarmTable.enabledAlarms[AlarmTable.currentPageIndex] = AlarmTable.appOfflineFlag;
                AlarmTable.activeFlags[AlarmTable.currentPageIndex] = false;
                // incrementSlot runs only after every array for the slot holds its new value.
                AlarmTable.incrementSlot(AlarmTable.currentPageIndex);
                // count grows by one only when appUpdateAvailableFlag is false, so a save with
                // that flag set leaves count unchanged.
                if (!AlarmTable.appUpdateAvailableFlag) {
                    AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
                    AlarmTable.count++;
                }
                // gameBestScore is a Boolean, so null is treated like false. That path calls
                // System.exit(0), which ends the process and never returns, so finish and relaunch
                // below run only after rescheduleAll and the settings saves.
                Boolean enabled = AlarmTable.gameBestScore;
                if (enabled != null && enabled) {
                    AlarmScheduler.rescheduleAll(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmSettings(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmSettings(alarm.getApplicationContext());
                    AlarmTable.syncEnabled = false;
                } else {
                    System.exit(0);
                }
                // The activity is finished before ActivityLauncher.launch is handed that same
                // activity.
                alarm.finish();
                ActivityLauncher.launch(alarm);
                break;
            }
            // Kind 7 saves like kind 6 with four differences. It calls saveTimePickers before
            // setting pendingRemoval. It skips recurrenceCodes, colIndexes, rowOffsets, flags and
            // the unconditional slotFlags write. It ends with finish() alone.
            case 7: {
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.saveTimePickers();
                AlarmTable.pendingRemoval = Boolean.TRUE;
                AlarmTable.limit = AlarmTable.currentPageIndex;
                boolean isPm = false;
                if (AlarmTable.gameTimerFlag) {
                    Calendar instance = Calendar.getInstance();
                    instance.add(11, AlarmTable.appAnimationCode);
                    instance.add(12, AlarmTable.appExitCode);
                    int[] hours = AlarmTable.sizes;
                    int index = AlarmTable.currentPageIndex;
                    hours[index] = instance.get(11);
                    AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = instance.get(12);
                    if (hours[index] >= 12) {
                        isPm = true;
                    }
                } else {
                    int[] hours = AlarmTable.sizes;
                    hours[AlarmTable.currentPageIndex] = AlarmTable.appAnimationCode;
                    AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = AlarmTable.appExitCode;
                    if (hours[AlarmTable.currentPageIndex] >= 12) {
                        isPm = true;
                    }
                }
                AlarmTable.appTutorialShownFlag = isPm;
                AlarmTable.enabledFlags[AlarmTable.currentPageIndex] = AlarmTable.appTutorialShownFlag;
                AlarmTable.descriptions[AlarmTable.currentPageIndex] = AlarmTable.appCurrentScreenName;
                AlarmTable.slotPositions[AlarmTable.currentPageIndex] = AlarmTable.appTopPadding;
                AlarmTable.slotKeys[AlarmTable.currentPageIndex] = AlarmTable.appLastAction;
                AlarmTable.labels3[AlarmTable.currentPageIndex] = AlarmTable.appCrashReport;
                AlarmTable.dayMask[AlarmTable.currentPageIndex] = AlarmTable.appLeftPadding;
                AlarmTable.slotScores[AlarmTable.currentPageIndex] = AlarmTable.appMarginSize;
                AlarmTable.ringCounts[AlarmTable.currentPageIndex] = AlarmTable.appSpacingSize;
                AlarmTable.bottomPaddings[AlarmTable.currentPageIndex] = AlarmTable.appBottomPadding;
                AlarmTable.repeatDay1[AlarmTable.currentPageIndex] = AlarmTable.appTrialFlag;
                AlarmTable.flagsDone[AlarmTable.currentPageIndex] = AlarmTable.appBetaFlag;
                AlarmTable.repeatDay3[AlarmTable.currentPageIndex] = AlarmTable.appPremiumFlag;
                AlarmTable.repeatDay4[AlarmTable.currentPageIndex] = AlarmTable.appCrashReportingFlag;
                AlarmTable.repeatDay5[AlarmTable.currentPageIndex] = AlarmTable.appLicensedFlag;
                AlarmTable.repeatDay6[AlarmTable.currentPageIndex] = AlarmTable.appAdsEnabledFlag;
                AlarmTable.flagsSet[AlarmTable.currentPageIndex] = AlarmTable.appAnalyticsEnabledFlag;
                AlarmTable.enabledFlags2[AlarmTable.currentPageIndex] = AlarmTable.appKeyboardFlag;
                AlarmTable.colors[AlarmTable.currentPageIndex] = AlarmTable.appShutdownMode;
                AlarmTable.noteTexts[AlarmTable.currentPageIndex] = AlarmTable.appPreviousScreenName;
                AlarmTable.slotSubtitles[AlarmTable.currentPageIndex] = AlarmTable.appStartupMessage;
                AlarmTable.colorValues[AlarmTable.currentPageIndex] = AlarmTable.appStartupMode;
                AlarmTable.reservedSlots[AlarmTable.currentPageIndex] = AlarmTable.appRightPadding;
                AlarmTable.priorities[AlarmTable.currentPageIndex] = AlarmTable.appLaunchCount;
                AlarmTable.positions[AlarmTable.currentPageIndex] = AlarmTable.appRestartCount;
                AlarmTable.locationHistoryIds[AlarmTable.currentPageIndex] = AlarmTable.appFrameCount;
                AlarmTable.enabledAlarms[AlarmTable.currentPageIndex] = AlarmTable.appOfflineFlag;
                AlarmTable.activeFlags[AlarmTable.currentPageIndex] = false;
                AlarmTable.incrementSlot(AlarmTable.currentPageIndex);
                if (!AlarmTable.appUpdateAvailableFlag) {
                    AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
                    AlarmTable.count++;
                }
                Boolean enabled = AlarmTable.gameBestScore;
                if (enabled != null && enabled) {
                    AlarmScheduler.rescheduleAll(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmSettings(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmSettings(alarm.getApplicationContext());
                    AlarmTable.syncEnabled = false;
                } else {
                    System.exit(0);
                }
                alarm.finish();
                break;
            }
            case 8:
                break;
            case 9:
                break;
            case 10:
                // Kind 10 stores the raw clicked position as repeatDaysMask with no translation.
                AlarmTable.repeatDaysMask = i;
                break;
            case 11: {
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                // Maps list positions to stored codes: 1 to 6 become 11 to 16, 7 to 9 become 1 to
                // 3, 10 keeps 4, 11 to 16 become 5 to 10, and 0 or anything else becomes 0. For
                // example, position 8 stores 2 and position 12 stores 6.
                switch (i) {
                    case 1:
                        k = 11;
                        break;
                    case 2:
                        k = 12;
                        break;
                    case 3:
                        k = 13;
                        break;
                    case 4:
                        k = 14;
                        break;
                    case 5:
                        k = 15;
                        break;
                    case 6:
                        k = 16;
                        break;
                    case 7:
                        k = 1;
                        break;
                    case 8:
                        k = 2;
                        break;
                    case 9:
                        k = 3;
                        break;
                    case 10:
                        break;
                    case 11:
                        k = 5;
                        break;
                    case 12:
                        k = 6;
                        break;
                    case 13:
                        k = 7;
                        break;
                    case 14:
                        k = 8;
                        break;
                    case 15:
                        k = 9;
                        break;
                    case 16:
                        k = 10;
                        break;
                    default:
                        k = 0;
                        break;
                }
                // Stored on the activity, not in AlarmTable; neither save branch here reads it.
                alarm.savedRepeatSelection = k;
                break;
            }
            default:
                AlarmTable.appDayOffset = i;
                break;
        }
    }
}
