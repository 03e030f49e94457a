/*
 * Handles a popup menu tap in one of two ways, chosen by kind. Kind 0 switches an ActivitySubAlarm
 * between the menuAlarmTime and menuSleepGoal layouts: it sets AlarmTable.gameTimerFlag to false
 * or true, rebuilds the pickers, and shows or hides the repeat controls together with the seven
 * AlarmTable flags they reflect. Any other kind takes a DreamOptionsClickListener target, sets
 * AlarmTable.appTutorialShownFlag to false for menuAM or true for menuPM, and writes the matching
 * label text.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

/**
 * Popup menu listener. Kind 0 switches an ActivitySubAlarm between the alarm
 * time and sleep goal modes; any other kind picks AM or PM and shows the
 * matching text in the target's label.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    /**
     * Typed Object because its class depends on kind; the casts below throw ClassCastException
     * when kind and target do not match.
     */
    public final Object target;

    public PopupMenuItemListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 0: {
                // The two item checks are separate ifs rather than else-if; an id that matches
                // neither leaves everything unchanged.
                if (menuItem.getItemId() == ViewIds.menuAlarmTime) {
                    ActivitySubAlarm target = (ActivitySubAlarm) this.target;
                    target.dateSelectIcon.setImageResource(DrawableIds.ic_date);
                    target.timeGoalIcon.setImageResource(DrawableIds.ic_tab_alarm_black);
                    AlarmTable.gameTimerFlag = false;
                    target.setupPickers(AlarmTable.defaultMessageTone);
                    target.repeatCheckBox.setVisibility(View.VISIBLE);
                    target.repeatText.setVisibility(View.VISIBLE);

                    target.textPickerHour.setVisibility(View.GONE);
                    target.textPickerMinute.setVisibility(View.GONE);
                    // The repeat row is opened only when at least one of these seven flags is set.
                    // After the sleep goal branch has cleared all seven, choosing alarm time finds
                    // them all false, so this block is skipped and the box stays unchecked.
                    if (AlarmTable.appTrialFlag || AlarmTable.appBetaFlag || AlarmTable.appPremiumFlag
                            || AlarmTable.appCrashReportingFlag || AlarmTable.appLicensedFlag || AlarmTable.appAdsEnabledFlag || AlarmTable.appAnalyticsEnabledFlag){
                        target.repeatCheckBox.setChecked(true);
                        target.layoutRepeat.setVisibility(View.VISIBLE);
                    }
                    target.updateDateText(2);
                    target.updateDayCircles();
                }

                if (menuItem.getItemId() == ViewIds.menuSleepGoal) {
                    ActivitySubAlarm target = (ActivitySubAlarm) this.target;
                    MediaPlayer player = ActivitySubAlarm.previewPlayer;
                    target.updateDateSummary();

                    // Hide controls
                    target.layoutCancelDate.setVisibility(View.GONE);

                    // Update UI
                    target.dateSelectIcon.setImageResource(DrawableIds.ic_tab_clock_black);
                    target.timeGoalIcon.setImageResource(DrawableIds.ic_hourglass_empty_black_24dp);

                    // Set true here and false in the alarm time branch, and setupPickers then gets
                    // a plain false instead of AlarmTable.defaultMessageTone.
                    AlarmTable.gameTimerFlag = true;
                    AlarmTable.appDebugFlag = false;
                    target.setupPickers(false);

                    // Show the picker labels, hide the repeat controls
                    target.textPickerHour.setVisibility(View.VISIBLE);
                    target.textPickerMinute.setVisibility(View.VISIBLE);
                    target.layoutRepeat.setVisibility(View.GONE);
                    target.repeatCheckBox.setVisibility(View.GONE);
                    target.repeatText.setVisibility(View.GONE);

                    // Disable repeat settings
                    AlarmTable.appTrialFlag = false;
                    AlarmTable.appBetaFlag = false;
                    AlarmTable.appPremiumFlag = false;
                    AlarmTable.appCrashReportingFlag = false;
                    AlarmTable.appLicensedFlag = false;
                    AlarmTable.appAdsEnabledFlag = false;
                    AlarmTable.appAnalyticsEnabledFlag = false;
                    target.repeatCheckBox.setChecked(false);
                }
                break;
            }
            default: {
                if (menuItem.getItemId() == ViewIds.menuAM) {
                    AlarmTable.appTutorialShownFlag = false;
                    DreamOptionsClickListener target = (DreamOptionsClickListener) this.target;
                    target.label.setText((String) target.amLabel);
                }
                if (menuItem.getItemId() == ViewIds.menuPM) {
                    AlarmTable.appTutorialShownFlag = true;
                    DreamOptionsClickListener target = (DreamOptionsClickListener) this.target;
                    target.label.setText((String) target.pmLabel);
                }
                break;
            }
        }
        // Returns true for every item, matched or not, so the menu treats each click as handled.
        return true;
    }
}
