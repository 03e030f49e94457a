/*
 * Updates a DayDreamService screen from broadcasts, with variant choosing the handler. Variant 0
 * reads a battery intent; it shows the level when AlarmTable.locationMockFlag is set and toggles
 * the charging icon. Variant 1 ignores every intent. Other values react only to ACTION_TIME_TICK.
 * On each tick they restyle the service, refresh text sizes and hands unless the flags disable
 * them, and hide the notification icons. When gaplessEnabled is set, they also shift the clock
 * views through a four-step cycle tracked in AlarmTable.audioSessionId.
 */
package app.clock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.veltara.clock.timer.theme.DayDreamService;

public final class DreamBroadcastReceiver extends BroadcastReceiver {
  public final int variant;
  public final DayDreamService service;

  public DreamBroadcastReceiver(DayDreamService service, int variant) {
    this.variant = variant;
    this.service = service;
  }

  @Override public void onReceive(Context context, Intent intent) {
    switch (variant) {
      case 0: {
        // A missing level extra reads as 0, and a missing status reads as -1, which counts as not
        // charging.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = plugged == BatteryManager.BATTERY_STATUS_CHARGING;

        if (AlarmTable.locationMockFlag) {
          // The battery percentage is written into alarmNameText, replacing whatever that view
          // showed.
          service.alarmNameText.setText(String.valueOf(level) + "%");
        }

        if (isCharging) {
          service.batteryChargingImage.setVisibility(View.VISIBLE);

        } else {
          service.batteryChargingImage.setVisibility(View.GONE);
        }
        break;
      }

      case 1: {
        break;
      }
      default: {
        String action = intent.getAction();
        if (action.compareTo(Intent.ACTION_TIME_TICK) == 0) {
          float travel = 0;

          service.applyStyle();

          // locationNetworkFlags[1] set skips text size updates; locationNetworkFlags[0] set skips
          // the clock hands.
          if (!AlarmTable.locationNetworkFlags[1]) {
            service.updateTextSizes();
          }
          if (!AlarmTable.locationNetworkFlags[0]) {
            service.updateClockHands();
          }

          service.notificationImage1.setVisibility(View.GONE);
          service.notificationImage2.setVisibility(View.GONE);
          service.notificationImage3.setVisibility(View.GONE);
          service.notificationImage4.setVisibility(View.GONE);
          service.lastNotificationImage.setVisibility(View.GONE);

          // The counter steps 0, 5, 10, 15 and back to 0, one step per tick, giving offsets of
          // +5dp, -5dp, +10dp and -10dp. These sum to zero, so after four ticks the views return
          // to their starting Y. For example, at 15 the views move up 10dp, the counter reaches 20
          // and is reset to 0.
          if (AlarmTable.gaplessEnabled) {

            if (AlarmTable.audioSessionId >= 0 && AlarmTable.audioSessionId < 5) {
              travel = DayDreamService.dpToPx(service, 5);
            } else if (AlarmTable.audioSessionId >= 5 && AlarmTable.audioSessionId < 10) {
              travel = -DayDreamService.dpToPx(service, 5);
            } else if (AlarmTable.audioSessionId >= 10 && AlarmTable.audioSessionId < 15) {
              // The third step moves down 10dp, which the fourth step takes back.
              travel = DayDreamService.dpToPx(service, 10);
            } else if (AlarmTable.audioSessionId >= 15 && AlarmTable.audioSessionId < 20) {
              travel = -DayDreamService.dpToPx(service, 10);
            }

            // The same offset is applied to all seven views, so the layout moves as one block.
            service.clockFaceImage.setY(service.clockFaceImage.getY() + travel);
            service.clockText.setY(service.clockText.getY() + travel);
            service.dateText.setY(service.dateText.getY() + travel);
            service.alarmText.setY(service.alarmText.getY() + travel);
            service.alarmImage.setY(service.alarmImage.getY() + travel);
            service.clockAmPmText.setY(service.clockAmPmText.getY() + travel);
            service.clockSecondsText.setY(service.clockSecondsText.getY() + travel);

            AlarmTable.audioSessionId += 5;
            if (AlarmTable.audioSessionId >= 20) {
              AlarmTable.audioSessionId = 0;
            }
          }
        }
        break;
      }
    }
  }
}
