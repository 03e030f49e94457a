/*
 * Handles broadcasts for a DreamActivity; the mode fixed at construction picks the behaviour. Mode
 * 0 reads the level and status extras and shows or hides the activity's battery text and charging
 * icon. Which shared AlarmTable flag gates the text depends on the activity's isAlarmSender. Mode
 * 1 ignores every intent. Any other mode reacts only to time ticks: it refreshes the clock, hides
 * the notification icons and sends an explicit broadcast. When enabled, it also shifts the clock
 * views through a cycle held in the static AlarmTable.audioSessionId, so every receiver shares
 * that cycle.
 */
package app.clock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltara.clock.timer.theme.DreamActivity;

public final class DreamEventReceiver extends BroadcastReceiver {
    /**
     * Chooses the onReceive branch for the receiver's whole life: 0 for battery, 1 for nothing,
     * any other value for time ticks.
     */
    public final int mode;
    public final DreamActivity activity;

    public DreamEventReceiver(DreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                // A missing level extra falls back to 0, so the text would read 0%.
                int battLevel = intent.getIntExtra("level", 0);
                // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING; a missing status defaults to
                // -1 and counts as not charging.
                boolean isCharging = intent.getIntExtra("status", -1) == 2;
                if (activity.isAlarmSender) {
                    if (AlarmTable.crossfadeEnabled) {
                        // While covered, visibility is left as it is but the text is still
                        // refreshed, so it is current once shown.
                        if (!activity.covered) {
                            activity.batteryText.setVisibility(View.VISIBLE);
                        }
                        activity.batteryText.setText(AlarmTable.formatNumber(battLevel) + "%");
                    } else {
                        activity.batteryText.setVisibility(View.GONE);
                    }
                    // Being covered hides the charging icon even while charging.
                    if (isCharging && !activity.covered) {
                        activity.batteryChargingIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.batteryChargingIcon.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // Same steps as the branch above, but the text is gated by a different shared
                    // flag.
                    if (AlarmTable.locationMockFlag) {
                        if (!activity.covered) {
                            activity.batteryText.setVisibility(View.VISIBLE);
                        }
                        activity.batteryText.setText(AlarmTable.formatNumber(battLevel) + "%");
                    } else {
                        activity.batteryText.setVisibility(View.GONE);
                    }
                    if (isCharging && !activity.covered) {
                        activity.batteryChargingIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.batteryChargingIcon.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                return;
            default:
                // A compareTo result of zero means the action equals ACTION_TIME_TICK; any other
                // action does nothing.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // Sender type 1 always refreshes text, fonts and time. Other types refresh
                    // time and style separately, each skipped while its
                    // AlarmTable.locationNetworkFlags entry is set.
                    if (activity.senderType == 1) {
                        activity.updateTextAndFonts();
                        activity.updateTime();
                    } else {
                        if (!AlarmTable.locationNetworkFlags[1]) {
                            activity.updateTime();
                        }
                        if (!AlarmTable.locationNetworkFlags[0]) {
                            activity.applyClockStyle();
                        }
                    }
                    // Each tick hides all five notification icons.
                    activity.notificationIcon1.setVisibility(View.GONE);
                    activity.notificationIcon2.setVisibility(View.GONE);
                    activity.notificationIcon3.setVisibility(View.GONE);
                    activity.notificationIcon4.setVisibility(View.GONE);
                    activity.lastNotificationIcon.setVisibility(View.GONE);
                    // Explicit intent aimed at the DreamActivity class and limited to this
                    // package; no action is set on it.
                    Intent intent2 = new Intent(context, DreamActivity.class);
                    intent2.setPackage(context.getPackageName());
                    activity.sendBroadcast(intent2);
                    if (AlarmTable.gaplessEnabled) {
                        // Nudges the clock views vertically in a repeating cycle of offsets.
                        int i = AlarmTable.audioSessionId;
                        float f;
                        // The counter steps through 0, 5, 10 and 15, giving offsets of +5 dp, -5
                        // dp, +10 dp and -10 dp. Values outside 0 to 19 give 0.
                        if (i < 0 || i >= 5) {
                            if (i >= 5 && i < 10) {
                                f = (float) (-DreamActivity.dpToPx(activity, 5));
                            } else if (i < 10 || i >= 15) {
                                if (i >= 15 && i < 20) {
                                    f = (float) (-DreamActivity.dpToPx(activity, 10));
                                } else {
                                    f = 0.0f;
                                }
                            } else {
                                f = (float) DreamActivity.dpToPx(activity, 10);
                            }
                        } else {
                            f = (float) DreamActivity.dpToPx(activity, 5);
                        }
                        // Sender type 1 moves no views, but the counter below still advances, so
                        // the shared cycle keeps its step.
                        if (activity.senderType != 1) {
                            View view = activity.clockView;
                            // Offsets add to the current Y. Over one full cycle the views move +5,
                            // -5, +10, -10 dp and end where they started.
                            view.setY(view.getY() + f);
                            View view2 = activity.hourHand;
                            view2.setY(view2.getY() + f);
                            View view3 = activity.minuteHand;
                            view3.setY(view3.getY() + f);
                            View view4 = activity.secondHand;
                            view4.setY(view4.getY() + f);
                            View view5 = activity.clockText;
                            view5.setY(view5.getY() + f);
                            View view6 = activity.dateText;
                            view6.setY(view6.getY() + f);
                            View view7 = activity.alarmText;
                            view7.setY(view7.getY() + f);
                            View view8 = activity.alarmIcon;
                            view8.setY(view8.getY() + f);
                            View view9 = activity.clockAmPmText;
                            view9.setY(view9.getY() + f);
                            View view10 = activity.secondsText;
                            view10.setY(view10.getY() + f);
                        }
                        // Advances by 5 and wraps at 20: after 15 comes 20, which resets to 0.
                        AlarmTable.audioSessionId += 5;
                        if (AlarmTable.audioSessionId >= 20) {
                            AlarmTable.audioSessionId = 0;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
