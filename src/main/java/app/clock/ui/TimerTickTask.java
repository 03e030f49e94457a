/*
 * Runs as a repeating one-second task on MainTimerService's handler, refreshing each timer slot's
 * paused flag, due time and label from the service preferences into AlarmTable's shared arrays.
 * While doing so it tracks the smallest remaining time among timers not yet fired and builds a
 * status string for paused slots. A slot with 300 ms or less left is marked fired and saved, then
 * either gets TimerFireActivity launched directly or gets a notification, depending on API level,
 * screen state, keyguard state and a stored flag. On the notification path, with the screen on and
 * no timer music running, it also starts the alarm, vibration and two countdowns. Each tick ends
 * by posting itself again on the same handler.
 */
package app.clock.ui;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.media.e_2;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.MainTimerService;
import com.veltara.clock.timer.theme.MyTimerActionReceiver;
import com.veltara.clock.timer.theme.TimerFireActivity;

import java.util.Calendar;

import notification.NotificationBuilder;
import widget.WidgetUpdater;
// Runnable posted to MainTimerService.handler; reposts itself every second and manages the timer slots.
public final class TimerTickTask implements Runnable {
   // Capture the owning MainTimerService.
   public TimerTickTask(MainTimerService service) {
      this.service = service;
   }

   // Iterate all timer slots, update statuses, fire expired timers, and schedule the next tick.
   @Override
   public final void run() {
      // Every read and write below goes through this one service instance, so the fields it sets
      // stay there for the next tick and for the service's other code.
      MainTimerService service = this.service;

      // Reset the closest due time and the status string.
      service.maxDuration = 216000000L;
      // Rebuilt from empty on each tick; maxDuration, set just above, is a starting ceiling that
      // the loop lowers to the smallest remaining time it finds.
      service.statusText = "";
      // Load the timer preferences into the shared arrays, all but the time left that the timer screen counts down.
      WidgetUpdater.loadTimerSettings(service.getApplicationContext(), false);

      // Evaluate each timer independently.
      for(int slot = 0; slot < AlarmTable.menuDepth; ++slot) {
         // Copy paused/due/name state from the preferences.
         AlarmTable.appSlotActive[slot] = service.preferences.getBoolean("TimerPaused_" + String.valueOf(slot), false);
         // The due time is an absolute time in milliseconds that is compared below with Calendar's
         // current time; a missing entry defaults to 0, which makes the remaining time negative
         // and so meets the fire test unless the slot is already marked fired.
         AlarmTable.appSlotTimes[slot] = service.preferences.getLong("TimerDue_" + String.valueOf(slot), 0L);
         AlarmTable.appSlotLabels[slot] = m_2.l(slot, new StringBuilder("TimerName_"), service.preferences, "");
         // A paused slot only adds to the status text here; it still goes through the due-time
         // check below.
         if (AlarmTable.appSlotActive[slot]) {
            String pausedText = e_2.p(new StringBuilder(), AlarmTable.appSlotLabels[slot], ":Paused ");
            // The text grows once per paused slot in slot order, so two paused slots leave two
            // appended entries.
            service.statusText += pausedText;
         }

         // Skip timers that have already fired.
         if (!AlarmTable.appSlotEnabledStates[slot]) {
            // Compute remaining ms until this timer's due time.
            long remaining = AlarmTable.appSlotTimes[slot] - Calendar.getInstance().getTimeInMillis();
            // After the loop maxDuration holds the minimum over all unfired slots, e.g. 5000 and
            // 120000 ms left give 5000; an overdue slot makes it negative.
            if (remaining < service.maxDuration) {
               service.maxDuration = remaining;
            }

            // At or under 300 ms left (or already expired) the timer has effectively fired.
            if (remaining <= 300L) {
               // Set before saving, so the stored settings record this slot as fired, and the skip
               // test above reads this array.
               AlarmTable.appSlotEnabledStates[slot] = true;
               WidgetUpdater.saveTimerSettings(service.getApplicationContext());
               // Record whether the keyguard is unlocked.
               if (((KeyguardManager)service.context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
                  // isFinished ends up true only when the keyguard is not in restricted input
                  // mode.
                  service.isFinished = false;
               } else {
                  service.isFinished = true;
               }

               boolean screenOn;
               // Below API 20 PowerManager.isScreenOn is used; later levels scan every display
               // instead.
               if (Build.VERSION.SDK_INT < 20) {
                  screenOn = ((PowerManager)service.context.getSystemService("power")).isScreenOn();
               } else {
                  Display[] displays = ((DisplayManager)service.context.getSystemService("display")).getDisplays();
                  int displayCount = displays.length;
                  boolean anyDisplayOn = false;

                  for(int index = 0; index < displayCount; ++index) {
                     // Any display whose state differs from 1 sets the flag; the loop does not
                     // stop early, but the result is the same.
                     if (displays[index].getState() != 1) {
                        anyDisplayOn = true;
                     }
                  }

                  screenOn = anyDisplayOn;
               }

               // Record whether any display is on.
               if (screenOn) {
                  // isPaused mirrors the screen result and is combined with isFinished below to
                  // choose a direct launch over a notification.
                  service.isPaused = true;
               } else {
                  service.isPaused = false;
               }

               int sdk = Build.VERSION.SDK_INT;
               Intent fireIntent = null;
               // API 28 and below: launch TimerFireActivity directly.
               if (sdk <= 28) {
                  // On this path no notification, vibration or countdown is started here; only the
                  // activity launch at the end of this block runs.
                  fireIntent = new Intent();
               } else {
                  // Reloaded here so that gamePausedFlag reflects the stored settings at the
                  // moment of the decision.
                  WidgetUpdater.loadTimerSettings(service.context, false);
                  // API 29+: launch the activity directly only when the flag is set and the device is awake and unlocked;
                  // otherwise post a notification.
                  if (AlarmTable.gamePausedFlag && service.isPaused && service.isFinished) {
                     fireIntent = new Intent();
                  } else {
                     StringBuilder channelNameBuilder = new StringBuilder();
                     m_2.v(service.context, StringResourceIds.strNotifications, channelNameBuilder, ": ");
                     // The channel name is the criticial_timer_service string appended to whatever
                     // the builder holds after the call above.
                     String channelName = channelNameBuilder.append(service.getString(StringResourceIds.criticial_timer_service)).toString();
                     NotificationManager manager = (NotificationManager)service.context.getSystemService("notification");
                     if (sdk >= 26) {
                        // Register a notification channel for the timer alert.
                        NotificationChannel channel = new NotificationChannel("Android Q Timer Notification", channelName, 4);
                        // The channel is created without a badge and with no sound.
                        channel.setShowBadge(false);
                        channel.setSound(null, null);
                        manager.createNotificationChannel(channel);
                     }

                     // Create the tap PendingIntent to launch TimerFireActivity.
                     Intent activityIntent = new Intent(service.context, TimerFireActivity.class);
                     // timerPass carries the slot number, so the activity can tell which timer
                     // fired.
                     activityIntent.putExtra("timerPass", slot);
                     if (service.isPaused && service.isFinished) {
                        // Added only when the screen is on and the keyguard is not restricting
                        // input.
                        activityIntent.putExtra("comingFromNotification", true);
                     }

                     PendingIntent contentIntent = PendingIntent.getActivity(service.context, 0, activityIntent, 201326592);
                     // Build Stop, Snooze, and dismiss PendingIntents for notification actions.
                     Intent stopIntent = new Intent(service.context, MyTimerActionReceiver.class);
                     Intent snoozeIntent = new Intent(service.context, MyTimerActionReceiver.class);
                     Intent dismissIntent = new Intent(service.context, MyTimerActionReceiver.class);
                     stopIntent.setAction("TIMER_STOP");
                     snoozeIntent.setAction("TIMER_SNOOZE");
                     dismissIntent.setAction("NOTIFICATION_DISMISSED");
                     // The slot is stored in this field, and the dismiss and snooze extras and the
                     // content-text lookup read it back from there, so it must be set first.
                     service.unusedCounter = slot;
                     stopIntent.putExtra("firingTimerID", slot);
                     dismissIntent.putExtra("firingTimerID", service.unusedCounter);
                     snoozeIntent.putExtra("firingTimerID", service.unusedCounter);
                     // The three broadcast PendingIntents share request code 0 but have different
                     // actions, so the system keeps them as separate PendingIntents.
                     PendingIntent stopPendingIntent = PendingIntent.getBroadcast(service.context, 0, stopIntent, 201326592);
                     // Build the timer fire notification.
                     NotificationBuilder builder = new NotificationBuilder(service.context, "Android Q Timer Notification");
                     Notification notification = builder.notification;
                     notification.icon = DrawableIds.ic_timer_white;
                     builder.category = "alarm";
                     builder.setContentTitle(service.context.getResources().getString(StringResourceIds.tabTextTimer));
                     String contentText;
                     // An empty label falls back to three formatTwoDigits(0) parts joined by
                     // colons.
                     if (AlarmTable.appSlotLabels[service.unusedCounter].equals("")) {
                        contentText = AlarmTable.formatTwoDigits(0) + ":" + AlarmTable.formatTwoDigits(0) + ":" + AlarmTable.formatTwoDigits(0);
                     } else {
                        contentText = AlarmTable.appSlotLabels[service.unusedCounter];
                     }

                     builder.setContentText(contentText);
                     builder.color = service.context.getResources().getColor(ColorRes.clockDarkBlue);
                     builder.setFlag(2, false);
                     builder.setFlag(16, true);
                     // Clearing the notification broadcasts NOTIFICATION_DISMISSED carrying the
                     // firing slot.
                     notification.deleteIntent = PendingIntent.getBroadcast(service.context, 0, dismissIntent, 201326592);
                     builder.priority = 1;
                     builder.addAction(DrawableIds.dismiss, service.context.getResources().getString(StringResourceIds.strStopCapitals), stopPendingIntent);
                     // The snooze button text is "+ " followed by MainTimerService.getSnoozeText.
                     builder.addAction(DrawableIds.snooze, "+ " + MainTimerService.getSnoozeText(service.context), PendingIntent.getBroadcast(service.context, 0, snoozeIntent, 201326592));
                     builder.setContentIntent(contentIntent);
                     // Id 1004 differs from id 1 used for the ongoing notification below, so the
                     // two do not replace each other; a later firing timer replaces an earlier
                     // 1004 notification.
                     manager.notify(1004, builder.build());
                     // Detect whether the timer music is already playing so the alarm body is skipped.
                     boolean musicRunning = AlarmTable.gameReadyFlag = service.context.getSharedPreferences("TimerMusicStatus", 0).getBoolean("IsTimerMusicRunning", false);
                     // The chained assignment also stores the flag in AlarmTable.gameReadyFlag;
                     // the alarm body runs only with the screen on, the keyguard not restricting
                     // input and no timer music running.
                     if (service.isPaused && service.isFinished && !musicRunning) {
                        service.startAlarm();
                        // Vibrate only if the device advertises vibrator hardware.
                        Vibrator vibrator = (Vibrator)service.context.getSystemService("vibrator");
                        if (vibrator.hasVibrator()) {
                           // Define vibration patterns for types 1–4 in two formats: legacy long[] and API 26+ VibrationEffect.
                           long[] pattern1Legacy = new long[]{0L, 1000L, 0L};
                           // Legacy arrays alternate off and on durations, starting with an off
                           // delay; with repeat index 0 below they loop from the start, e.g.
                           // pattern 1 is 1000 ms on with no gap.
                           long[] pattern2Legacy = new long[]{0L, 500L, 500L};
                           long[] pattern3Legacy = new long[]{0L, 1500L, 500L};
                           long[] pattern4Legacy = new long[]{0L, 300L, 100L, 200L, 400L, 200L, 400L, 300L, 100L};
                           // Timings pair with amplitudes index by index; amplitude 0 is silent
                           // and 255 is full strength, so pattern 2 is three 500 ms pulses with
                           // 500 ms gaps, repeated.
                           long[] pattern2Timings = new long[]{0L, 500L, 500L, 500L, 500L, 500L, 500L};
                           int[] pattern2Amplitudes = new int[]{0, 255, 0, 255, 0, 255, 0};
                           long[] pattern3Timings = new long[]{0L, 1500L, 500L, 1500L, 500L, 1500L, 500L};
                           int[] pattern3Amplitudes = new int[]{0, 255, 0, 255, 0, 255, 0};
                           long[] pattern4Timings = new long[]{0L, 300L, 100L, 200L, 400L, 200L, 400L, 300L, 100L};
                           int[] pattern4Amplitudes = new int[]{0, 255, 0, 255, 0, 255, 0, 255, 0};
                           // Pattern 1 on API 26 and above is a single 5000 ms full-strength
                           // pulse, repeated.
                           long[] pattern1Timings = new long[]{0L, 5000L};
                           int[] pattern1Amplitudes = new int[]{0, 255};
                           // Dispatch the selected vibration pattern.
                           int vibrationType = AlarmTable.appCacheHits;
                           // Values 1 to 4 each select a pattern; any other value starts no
                           // vibration.
                           if (vibrationType != 1) {
                              if (vibrationType != 2) {
                                 if (vibrationType != 3) {
                                    if (vibrationType == 4) {
                                       if (sdk < 26) {
                                          // Repeat index 0 keeps the pattern looping until the
                                          // vibration is cancelled.
                                          vibrator.vibrate(pattern4Legacy, 0);
                                       } else {
                                          VibrationEffect effect = VibrationEffect.createWaveform(pattern4Timings, pattern4Amplitudes, 0);
                                          vibrator.vibrate(effect);
                                       }
                                    }
                                 } else {
                                    if (sdk < 26) {
                                       vibrator.vibrate(pattern3Legacy, 0);
                                    } else {
                                       VibrationEffect effect = VibrationEffect.createWaveform(pattern3Timings, pattern3Amplitudes, 0);
                                       vibrator.vibrate(effect);
                                    }
                                 }
                              } else {
                                 if (sdk < 26) {
                                    vibrator.vibrate(pattern2Legacy, 0);
                                 } else {
                                    VibrationEffect effect = VibrationEffect.createWaveform(pattern2Timings, pattern2Amplitudes, 0);
                                    vibrator.vibrate(effect);
                                 }
                              }
                           } else {
                              if (sdk < 26) {
                                 vibrator.vibrate(pattern1Legacy, 0);
                              } else {
                                 VibrationEffect effect = VibrationEffect.createWaveform(pattern1Timings, pattern1Amplitudes, 0);
                                 vibrator.vibrate(effect);
                              }
                           }
                        }

                        // Map the setting to a countdown length in seconds.
                        int lengthOption = AlarmTable.appCacheMisses;
                        // Option 0 leaves volumeLevel and both index fields unchanged and the
                        // countdown below is created but not started; values above 4 reset the
                        // indexes but keep the previous volumeLevel.
                        if (lengthOption != 0) {
                           if (lengthOption == 1) {
                              service.volumeLevel = 30.0D;
                           } else if (lengthOption == 2) {
                              service.volumeLevel = 60.0D;
                           } else if (lengthOption == 3) {
                              service.volumeLevel = 120.0D;
                           } else if (lengthOption == 4) {
                              service.volumeLevel = 180.0D;
                           }

                           service.unusedIndex = 0;
                           service.selectedIndex = 0;
                        }

                        // Start the countdown (in milliseconds).
                        MainTimerService.mainCountDown = new MainTimerCountDown(this, (int)service.volumeLevel * 1000, 0);
                        // The cast applies before the multiply, so volumeLevel 60.0 becomes 60 and
                        // then 60000 ms; the static field is replaced even when the countdown is
                        // not started.
                        if (AlarmTable.appCacheMisses != 0) {
                           MainTimerService.mainCountDown.start();
                        }

                        // Select the second countdown's duration; option 9 uses the service's own duration.
                        int durationOption = AlarmTable.retryCount;
                        // For example, retryCount 3 gives presetTimes[3] * 1000 ms, while 9 uses
                        // defaultDuration unscaled; 0 still builds a countdown from presetTimes[0]
                        // but the check below never starts it.
                        long ringDuration = durationOption != 9 ? service.presetTimes[durationOption] * 1000 : service.defaultDuration;
                        MainTimerService.alarmCountDown = new MainTimerCountDown(this, ringDuration, 1);
                        // Only a positive retryCount starts the second countdown.
                        if (AlarmTable.retryCount > 0) {
                           MainTimerService.alarmCountDown.start();
                        }
                     }
                  }
               }

               // Launch TimerFireActivity when no notification was posted.
               if (fireIntent != null) {
                  // The intent is non-null only on API 28 and below or when the direct-launch
                  // condition held, so the notification path never reaches this launch.
                  fireIntent.putExtra("timerPass", slot);
                  // The target is given as a fixed package name plus the class name of
                  // TimerFireActivity.
                  fireIntent.setClassName("com.veltara.clock.timer.theme", TimerFireActivity.class.getName());
                  fireIntent.setFlags(268468224);
                  service.getApplicationContext().startActivity(fireIntent);
               }
            }

            // Update the foreground notification with the time until the next timer.
            if (!AlarmTable.appSlotActive[slot] && (Build.VERSION.SDK_INT >= 26 || AlarmTable.gameMoveEnabledFlags[1])) {
               // This runs for each unpaused, unfired slot, so the ongoing notification can be
               // reposted several times in one tick, each time with the minimum found so far;
               // below API 26 it also needs gameMoveEnabledFlags[1].
               int elapsedLength = MainTimerService.formatElapsed(service, service.maxDuration).length();
               int labelLength = service.getString(StringResourceIds.next_timer).length();
               String label = service.getString(StringResourceIds.next_timer);
               String elapsedText = MainTimerService.formatElapsed(service, service.maxDuration);
               SpannableString text = new SpannableString(label + " " + elapsedText);
               // The span covers only the elapsed text after the label and its space: a
               // 10-character label with "00:05" spans 11 to 16.
               int spanStart = labelLength + 1;
               int spanEnd = elapsedLength + labelLength + 1;
               text.setSpan(new ForegroundColorSpan(service.context.getResources().getColor(ColorRes.activeButtonColor1)), spanStart, spanEnd, 33);
               text.setSpan(new StyleSpan(1), spanStart, spanEnd, 18);
               service.timerNotificationText = service.getString(StringResourceIds.tabTextTimer) + " " + service.getString(StringResourceIds.active);
               service.notificationBuilder.setContentTitle(service.timerNotificationText);
               service.notificationBuilder.notification.when = 0L;
               service.notificationBuilder.priority = -1;
               service.notificationBuilder.setContentText(text);
               // Reusing id 1 on each tick updates the ongoing notification in place rather than
               // adding a new one.
               service.notificationManager.notify(1, service.notificationBuilder.build());
            }
         }
      }

      // Reschedule for the next second.
      MainTimerService.handler.postDelayed(this, 1000L);
   }

   // Owning service whose state this task updates.
   public final MainTimerService service;
}
