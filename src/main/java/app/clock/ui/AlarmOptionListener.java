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
 * branches write the shared static AppSettings fields rather than instance state, so every
 * listener sees their effects.
 */
public final class AlarmOptionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActivitySubAlarm alarm;

    public AlarmOptionListener(ActivitySubAlarm activitySubAlarm, int i) {
        this.kind = i;
        this.alarm = activitySubAlarm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Default repeat code, used when the repeat dialog reports item 10. Every other item
        // overwrites it in case 11.
        int k = 4;
        ActivitySubAlarm alarm = this.alarm;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 form a pair. The radio choice is only staged on the activity, and
                // it is committed to AppSettings when kind 1 (the OK button) runs.
                alarm.savedCrescendo = i;
                break;
            case 1:
                // Commits the staged crescendo choice and raises syncEnabled so the change is
                // treated as unsaved.
                AppSettings.appSpacingSize = alarm.savedCrescendo;
                alarm.updateVolumeText();
                AppSettings.syncEnabled = true;
                break;
            case 2:
                // Kind 2 stages the difficulty index in snoozeMinutes, and kind 3 copies it into
                // appShutdownMode and shows its label.
                AppSettings.snoozeMinutes = i;
                break;
            case 3: {
                AppSettings.appShutdownMode = AppSettings.snoozeMinutes;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.updateDifficultyText();
                AppSettings.syncEnabled = true;
                // Levels 0 to 4 map to None, Easy, Medium, Hard and Very hard. Any other value
                // leaves label empty, and the message is still shown.
                int level = AppSettings.snoozeMinutes;
                String label = "";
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
                // Confirms the picked ringtone. This stores its URI and title and marks the sound
                // type as a custom pick.
                AppSettings.downloadBytesDone = 1;
                AppSettings.appTopPadding = 1;
                AppSettings.appLastAction = alarm.pickedRingtoneUri;
                ((TextView) alarm.findViewById(ViewIds.tvValueRingTone)).setText(alarm.pickedRingtoneTitle);
                alarm.updateSoundTypeText();
                AppSettings.syncEnabled = true;
                // The preview player may be null or already released. Any exception is swallowed
                // so confirming the pick never fails.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception e) {
                }
                break;
            case 5:
                // Kind 5 only stops the ringtone preview, for example when the picker is
                // dismissed.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception e) {
                }
                break;
            // Kind 6 saves the alarm being edited into slot currentPageIndex, then restarts the
            // launcher activity. Kind 7 does the same but only finishes.
            case 6: {
                // This is set before saveTimePickers, which may read appAnimationCode and
                // appExitCode for the hour and minute below.
                AppSettings.pendingRemoval = Boolean.TRUE;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.saveTimePickers();
                AppSettings.limit = AppSettings.currentPageIndex;
                boolean isPm = false;
                // In relative mode the pickers hold an offset from now rather than a clock time.
                // For example, at 22:50 an offset of 1 h 20 min stores 0:10, and the Calendar
                // rolls over midnight.
                if (AppSettings.gameTimerFlag) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE.
                    instance.add(11, AppSettings.appAnimationCode);
                    instance.add(12, AppSettings.appExitCode);
                    int[] hours = AppSettings.sizes;
                    int index = AppSettings.currentPageIndex;
                    hours[index] = instance.get(11);
                    AppSettings.slotIndexes[AppSettings.currentPageIndex] = instance.get(12);
                    // The AM/PM flag comes from the 24-hour value. Hour 12 and later counts as PM,
                    // so 12:05 is PM and 0:05 is AM.
                    if (hours[index] >= 12) {
                        isPm = true;
                    }
                } else {
                    int[] hours = AppSettings.sizes;
                    hours[AppSettings.currentPageIndex] = AppSettings.appAnimationCode;
                    AppSettings.slotIndexes[AppSettings.currentPageIndex] = AppSettings.appExitCode;
                    if (hours[AppSettings.currentPageIndex] >= 12) {
                        isPm = true;
                    }
                }
                AppSettings.appTutorialShownFlag = isPm;
                // Copies each staged option into its per-slot array at the same index. All of
                // these arrays must be at least currentPageIndex + 1 long.
                AppSettings.enabledFlags[AppSettings.currentPageIndex] = AppSettings.appTutorialShownFlag;
                AppSettings.recurrenceCodes[AppSettings.currentPageIndex] = AppSettings.appLayoutCode;
                AppSettings.colIndexes[AppSettings.currentPageIndex] = AppSettings.appFontCode;
                AppSettings.rowOffsets[AppSettings.currentPageIndex] = AppSettings.appThemeCode;
                AppSettings.flags[AppSettings.currentPageIndex] = AppSettings.appDebugFlag;
                AppSettings.descriptions[AppSettings.currentPageIndex] = AppSettings.appCurrentScreenName;
                AppSettings.slotPositions[AppSettings.currentPageIndex] = AppSettings.appTopPadding;
                AppSettings.slotKeys[AppSettings.currentPageIndex] = AppSettings.appLastAction;
                AppSettings.labels3[AppSettings.currentPageIndex] = AppSettings.appCrashReport;
                AppSettings.dayMask[AppSettings.currentPageIndex] = AppSettings.appLeftPadding;
                AppSettings.slotScores[AppSettings.currentPageIndex] = AppSettings.appMarginSize;
                AppSettings.ringCounts[AppSettings.currentPageIndex] = AppSettings.appSpacingSize;
                AppSettings.bottomPaddings[AppSettings.currentPageIndex] = AppSettings.appBottomPadding;
                AppSettings.repeatDay1[AppSettings.currentPageIndex] = AppSettings.appTrialFlag;
                AppSettings.flagsDone[AppSettings.currentPageIndex] = AppSettings.appBetaFlag;
                AppSettings.repeatDay3[AppSettings.currentPageIndex] = AppSettings.appPremiumFlag;
                AppSettings.repeatDay4[AppSettings.currentPageIndex] = AppSettings.appCrashReportingFlag;
                AppSettings.repeatDay5[AppSettings.currentPageIndex] = AppSettings.appLicensedFlag;
                AppSettings.repeatDay6[AppSettings.currentPageIndex] = AppSettings.appAdsEnabledFlag;
                AppSettings.flagsSet[AppSettings.currentPageIndex] = AppSettings.appAnalyticsEnabledFlag;
                AppSettings.enabledFlags2[AppSettings.currentPageIndex] = AppSettings.appKeyboardFlag;
                AppSettings.slotFlags[AppSettings.currentPageIndex] = true;
                AppSettings.colors[AppSettings.currentPageIndex] = AppSettings.appShutdownMode;
                AppSettings.noteTexts[AppSettings.currentPageIndex] = AppSettings.appPreviousScreenName;
                AppSettings.slotSubtitles[AppSettings.currentPageIndex] = AppSettings.appStartupMessage;
                AppSettings.colorValues[AppSettings.currentPageIndex] = AppSettings.appStartupMode;
                AppSettings.reservedSlots[AppSettings.currentPageIndex] = AppSettings.appRightPadding;
                AppSettings.priorities[AppSettings.currentPageIndex] = AppSettings.appLaunchCount;
                AppSettings.positions[AppSettings.currentPageIndex] = AppSettings.appRestartCount;
                AppSettings.locationHistoryIds[AppSettings.currentPageIndex] = AppSettings.appFrameCount;
                AppSettings.enabledAlarms[AppSettings.currentPageIndex] = AppSettings.appOfflineFlag;
                // A saved alarm starts inactive in activeFlags, however it was before the edit.
                AppSettings.activeFlags[AppSettings.currentPageIndex] = false;
                AppSettings.incrementSlot(AppSettings.currentPageIndex);
                // Only a new alarm bumps the alarm count. An edited one keeps the count as it was.
                if (!AppSettings.appUpdateAvailableFlag) {
                    AppSettings.slotFlags[AppSettings.currentPageIndex] = true;
                    AppSettings.count++;
                }
                // A null value is treated like false here.
                Boolean enabled = AppSettings.gameBestScore;
                if (enabled != null && enabled) {
                    AlarmScheduler.rescheduleAll(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarms(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmOptions(alarm.getApplicationContext());
                    AppSettings.syncEnabled = false;
                } else {
                    // If gameBestScore is not true, this ends the whole process before anything is
                    // scheduled or saved. The finish and launch after it then never run.
                    System.exit(0);
                }
                alarm.finish();
                ActivityLauncher.launch(alarm);
                break;
            }
            // This differs from kind 6 in three ways: it does not set slotFlags unconditionally,
            // it skips recurrenceCodes, colIndexes, rowOffsets and flags, and it does not
            // relaunch.
            case 7: {
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                alarm.saveTimePickers();
                AppSettings.pendingRemoval = Boolean.TRUE;
                AppSettings.limit = AppSettings.currentPageIndex;
                boolean isPm = false;
                if (AppSettings.gameTimerFlag) {
                    Calendar instance = Calendar.getInstance();
                    instance.add(11, AppSettings.appAnimationCode);
                    instance.add(12, AppSettings.appExitCode);
                    int[] hours = AppSettings.sizes;
                    int index = AppSettings.currentPageIndex;
                    hours[index] = instance.get(11);
                    AppSettings.slotIndexes[AppSettings.currentPageIndex] = instance.get(12);
                    if (hours[index] >= 12) {
                        isPm = true;
                    }
                } else {
                    int[] hours = AppSettings.sizes;
                    hours[AppSettings.currentPageIndex] = AppSettings.appAnimationCode;
                    AppSettings.slotIndexes[AppSettings.currentPageIndex] = AppSettings.appExitCode;
                    if (hours[AppSettings.currentPageIndex] >= 12) {
                        isPm = true;
                    }
                }
                AppSettings.appTutorialShownFlag = isPm;
                AppSettings.enabledFlags[AppSettings.currentPageIndex] = AppSettings.appTutorialShownFlag;
                AppSettings.descriptions[AppSettings.currentPageIndex] = AppSettings.appCurrentScreenName;
                AppSettings.slotPositions[AppSettings.currentPageIndex] = AppSettings.appTopPadding;
                AppSettings.slotKeys[AppSettings.currentPageIndex] = AppSettings.appLastAction;
                AppSettings.labels3[AppSettings.currentPageIndex] = AppSettings.appCrashReport;
                AppSettings.dayMask[AppSettings.currentPageIndex] = AppSettings.appLeftPadding;
                AppSettings.slotScores[AppSettings.currentPageIndex] = AppSettings.appMarginSize;
                AppSettings.ringCounts[AppSettings.currentPageIndex] = AppSettings.appSpacingSize;
                AppSettings.bottomPaddings[AppSettings.currentPageIndex] = AppSettings.appBottomPadding;
                AppSettings.repeatDay1[AppSettings.currentPageIndex] = AppSettings.appTrialFlag;
                AppSettings.flagsDone[AppSettings.currentPageIndex] = AppSettings.appBetaFlag;
                AppSettings.repeatDay3[AppSettings.currentPageIndex] = AppSettings.appPremiumFlag;
                AppSettings.repeatDay4[AppSettings.currentPageIndex] = AppSettings.appCrashReportingFlag;
                AppSettings.repeatDay5[AppSettings.currentPageIndex] = AppSettings.appLicensedFlag;
                AppSettings.repeatDay6[AppSettings.currentPageIndex] = AppSettings.appAdsEnabledFlag;
                AppSettings.flagsSet[AppSettings.currentPageIndex] = AppSettings.appAnalyticsEnabledFlag;
                AppSettings.enabledFlags2[AppSettings.currentPageIndex] = AppSettings.appKeyboardFlag;
                AppSettings.colors[AppSettings.currentPageIndex] = AppSettings.appShutdownMode;
                AppSettings.noteTexts[AppSettings.currentPageIndex] = AppSettings.appPreviousScreenName;
                AppSettings.slotSubtitles[AppSettings.currentPageIndex] = AppSettings.appStartupMessage;
                AppSettings.colorValues[AppSettings.currentPageIndex] = AppSettings.appStartupMode;
                AppSettings.reservedSlots[AppSettings.currentPageIndex] = AppSettings.appRightPadding;
                AppSettings.priorities[AppSettings.currentPageIndex] = AppSettings.appLaunchCount;
                AppSettings.positions[AppSettings.currentPageIndex] = AppSettings.appRestartCount;
                AppSettings.locationHistoryIds[AppSettings.currentPageIndex] = AppSettings.appFrameCount;
                AppSettings.enabledAlarms[AppSettings.currentPageIndex] = AppSettings.appOfflineFlag;
                AppSettings.activeFlags[AppSettings.currentPageIndex] = false;
                AppSettings.incrementSlot(AppSettings.currentPageIndex);
                if (!AppSettings.appUpdateAvailableFlag) {
                    AppSettings.slotFlags[AppSettings.currentPageIndex] = true;
                    AppSettings.count++;
                }
                Boolean enabled = AppSettings.gameBestScore;
                if (enabled != null && enabled) {
                    AlarmScheduler.rescheduleAll(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarms(alarm.getApplicationContext());
                    WidgetUpdater.saveAlarmOptions(alarm.getApplicationContext());
                    AppSettings.syncEnabled = false;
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
                AppSettings.repeatDaysMask = i;
                break;
            case 11: {
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                // Remaps the list position in the repeat dialog to a stored repeat code. Positions
                // 1 to 6 give 11 to 16, 7 to 9 give 1 to 3, 10 keeps 4, 11 to 16 give 5 to 10, and
                // anything else gives 0.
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
                alarm.savedRepeatSelection = k;
                break;
            }
            default:
                // Every kind not handled above stores the clicked index as the day offset.
                AppSettings.appDayOffset = i;
                break;
        }
    }
}
