/*
 * One listener class drives the stopwatch tab, with the action code picking the control. Code 0
 * starts timing, code 1 pauses or resumes, code 2 records a lap or resets, and any other code
 * shares the lap list. All timing state lives in AlarmTable static fields. pendingAlarmSet marks
 * the stopwatch as running, appInstallTime holds the wall-clock start of the current run, and
 * downloadEndTime holds the time accumulated before that run. contactRowIndex, gameMoveCount,
 * locationUpdateCount and snoozeCount are the hour, minute, second and centisecond counters that
 * the reset writes into the labels.
 */
package app.clock.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.sound.TimerAlarm;

import java.util.Calendar;
import java.util.Locale;

public final class StopwatchClickListener implements View.OnClickListener {
    public final int action;
    public final ChronoTabFragment fragment;

    public StopwatchClickListener(ChronoTabFragment chronoTabFragment, int i) {
        this.action = i;
        this.fragment = chronoTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChronoTabFragment chronoTabFragment = this.fragment;
        switch (i) {
            case 0:
                chronoTabFragment.buttonStart.setVisibility(4);
                chronoTabFragment.buttonRight.setVisibility(0);
                chronoTabFragment.buttonLeft.setVisibility(0);
                chronoTabFragment.buttonLeft.setTextColor(chronoTabFragment.getContext().getResources().getColor(ColorRes.colorRed));
                chronoTabFragment.buttonLeft.setText(StringResourceIds.strStopCapitals);
                chronoTabFragment.buttonRight.setText(StringResourceIds.lapCapitals);
                // Window flag 128 is FLAG_KEEP_SCREEN_ON. It is added only when
                // AlarmTable.gameTopScore is true, and it is cleared on pause and on reset.
                if (AlarmTable.gameTopScore) {
                    chronoTabFragment.getActivity().getWindow().addFlags(128);
                }
                // Start does not clear downloadEndTime or the lap state, so it relies on an
                // earlier reset having zeroed them; otherwise the new run adds onto old time.
                AlarmTable.appInstallTime = Calendar.getInstance().getTimeInMillis();
                AlarmTable.pendingAlarmSet = Boolean.TRUE;
                AlarmTable.pendingAlarmTime = Boolean.FALSE;
                TimerAlarm.showStopwatchNotification(chronoTabFragment.getContext(), chronoTabFragment.getContext().getResources().getString(StringResourceIds.stopwatch_running));
                // The preference is written with true here, but pause and reset in this listener
                // do not write it again.
                SharedPreferences.Editor edit = chronoTabFragment.getActivity().getApplicationContext().getSharedPreferences("AlarmPrefs", 0).edit();
                edit.putBoolean("ChronStarted", AlarmTable.pendingAlarmSet);
                edit.apply();
                return;
            case 1:
                // While running, this button pauses. The accumulated time is rebuilt from the four
                // counters through ChronoTabFragment.toMillis, so precision after a pause is
                // limited to whatever those counters hold.
                if (AlarmTable.pendingAlarmSet) {
                    chronoTabFragment.buttonLeft.setText(chronoTabFragment.getString(StringResourceIds.resume));
                    chronoTabFragment.getActivity().getWindow().clearFlags(128);
                    chronoTabFragment.buttonLeft.setTextColor(chronoTabFragment.getContext().getResources().getColor(ColorRes.colorGreen));
                    chronoTabFragment.buttonRight.setText(chronoTabFragment.getString(StringResourceIds.reset));
                    TimerAlarm.cancelStopwatchNotification(chronoTabFragment.getContext());
                    AlarmTable.pendingAlarmSet = Boolean.FALSE;
                    AlarmTable.pendingAlarmTime = Boolean.TRUE;
                    AlarmTable.downloadEndTime = ChronoTabFragment.toMillis(AlarmTable.contactRowIndex, AlarmTable.gameMoveCount, AlarmTable.locationUpdateCount, AlarmTable.snoozeCount);
                    return;
                }
                // Resume restarts appInstallTime at now and leaves downloadEndTime untouched.
                // Elapsed time is then the saved total plus the time since resume.
                AlarmTable.appInstallTime = Calendar.getInstance().getTimeInMillis();
                AlarmTable.pendingAlarmTime = Boolean.FALSE;
                if (AlarmTable.gameTopScore) {
                    chronoTabFragment.getActivity().getWindow().addFlags(128);
                }
                chronoTabFragment.buttonLeft.setText(chronoTabFragment.getString(StringResourceIds.strStopCapitals));
                chronoTabFragment.buttonLeft.setTextColor(chronoTabFragment.getContext().getResources().getColor(ColorRes.colorRed));
                chronoTabFragment.buttonRight.setText(chronoTabFragment.getString(StringResourceIds.lapCapitals));
                AlarmTable.pendingAlarmSet = Boolean.TRUE;
                TimerAlarm.showStopwatchNotification(chronoTabFragment.getContext(), chronoTabFragment.getContext().getResources().getString(StringResourceIds.stopwatch_running));
                return;
            case 2:
                if (AlarmTable.pendingAlarmSet) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    // Elapsed time is split into parts. For example, with downloadEndTime 0 and
                    // now 83,456 ms after appInstallTime, centis = 8345 % 100 = 45, seconds = 83 %
                    // 60 = 23, minutes = 1 and hours = 0.
                    long elapsed = AlarmTable.downloadEndTime + (timeInMillis - AlarmTable.appInstallTime);
                    int centis = (int) ((elapsed / 10) % 100);
                    int seconds = (int) ((elapsed / 1000) % 60);
                    int minutes = (int) ((elapsed / 60000) % 60);
                    int hours = (int) (elapsed / 3600000);
                    // The lap time subtracts appCacheExpiry, the total at the previous lap. If the
                    // previous lap was at 60,000 ms, the example above gives a lap of 23,456 ms: 0
                    // h, 0 min, 23 s, 45 cs.
                    long lapElapsed = AlarmTable.downloadEndTime + ((timeInMillis - AlarmTable.appInstallTime) - AlarmTable.appCacheExpiry);
                    AlarmTable.historyLength = (int) ((lapElapsed / 10) % 100);
                    AlarmTable.bufferOffset = (int) ((lapElapsed / 1000) % 60);
                    AlarmTable.uploadQuota = (int) ((lapElapsed / 60000) % 60);
                    AlarmTable.failureCount = (int) (lapElapsed / 3600000);
                    Locale.getDefault().toString().substring(0, 2);
                    String total = AlarmTable.formatTwoDigits(hours) + ":" + AlarmTable.formatTwoDigits(minutes) + ":" + AlarmTable.formatTwoDigits(seconds) + ":" + AlarmTable.formatTwoDigits(centis);
                    StringBuilder lapBuilder = new StringBuilder();
                    android.support.v4.media.e_2.x(AlarmTable.failureCount, lapBuilder, ":");
                    android.support.v4.media.e_2.x(AlarmTable.uploadQuota, lapBuilder, ":");
                    android.support.v4.media.e_2.x(AlarmTable.bufferOffset, lapBuilder, ":");
                    chronoTabFragment.addLap(view.getContext(), total, lapBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.historyLength)).toString(), hours, minutes, seconds, centis);
                    chronoTabFragment.getClass();
                    // The total is converted back from its truncated parts, so any sub-centisecond
                    // remainder is dropped before the next lap subtracts it.
                    AlarmTable.appCacheExpiry = ChronoTabFragment.toMillis(hours, minutes, seconds, centis);
                    return;
                }
                // When not running, this button resets everything and restores the single start
                // button.
                chronoTabFragment.buttonStart.setVisibility(0);
                chronoTabFragment.buttonRight.setVisibility(4);
                chronoTabFragment.buttonLeft.setVisibility(4);
                AlarmTable.pendingAlarmTime = Boolean.FALSE;
                chronoTabFragment.getActivity().getWindow().clearFlags(128);
                // fadeInDuration serves as the count of stored laps: both this loop and the share
                // loop walk entries 0 to fadeInDuration - 1 of appCacheValues and appCacheKeys.
                for (int index = 0; index < AlarmTable.fadeInDuration; index++) {
                    AlarmTable.appCacheValues[index] = "";
                    AlarmTable.appCacheKeys[index] = "";
                }
                AlarmTable.fadeInDuration = 0;
                AlarmTable.contactRowIndex = 0;
                AlarmTable.gameMoveCount = 0;
                AlarmTable.locationUpdateCount = 0;
                AlarmTable.snoozeCount = 0;
                AlarmTable.appCacheExpiry = 0L;
                AlarmTable.appInstallTime = 0L;
                AlarmTable.downloadEndTime = 0L;
                AlarmTable.downloadStartTime = 0L;
                chronoTabFragment.centiSecondLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.snoozeCount));
                chronoTabFragment.secondLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.locationUpdateCount));
                chronoTabFragment.minuteLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.gameMoveCount));
                chronoTabFragment.hourLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.contactRowIndex));
                FragmentActivity activity = chronoTabFragment.getActivity();
                // A new adapter is built over getLaps() and then emptied through its items list,
                // so the list view shows no laps after a reset.
                MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity, ChronoTabFragment.getLaps(), 0);
                chronoTabFragment.adapter = multiViewAdapter;
                chronoTabFragment.lapList.setAdapter(multiViewAdapter);
                chronoTabFragment.adapter.items.clear();
                chronoTabFragment.adapter.notifyDataSetChanged();
                chronoTabFragment.lapList.setLayoutManager(new LinearLayoutManager(chronoTabFragment.getActivity()));
                TimerAlarm.cancelStopwatchNotification(chronoTabFragment.getContext());
                return;
            default:
                // The shared text is, in order, a header, one line per lap, a ">> " line with the
                // current total from the four counters, and a footer.
                String header = chronoTabFragment.getString(StringResourceIds.lap_times) + ":\n";
                String locale = Locale.getDefault().toString();
                locale.substring(0, 2).equals("zh");
                // A locale whose first two characters are "tr" gets a fixed Turkish footer; every
                // other locale gets the localized created-with string followed by the app name.
                String footer = locale.substring(0, 2).equals("tr") ? "Saatim ile olu\u015fturuldu."
                        : chronoTabFragment.getString(StringResourceIds.created_with_the_clock_app) + " " + chronoTabFragment.getString(StringResourceIds.app_name);
                String laps = "";
                for (int index = 0; index < AlarmTable.fadeInDuration; index++) {
                    // Each lap line combines its 1-based number, its appCacheValues entry and its
                    // appCacheKeys entry.
                    StringBuilder lapLine = android.support.v4.media.e_2.r(laps);
                    com.google.android.exoplayer2.audio.m_2.t(index + 1, lapLine, ":  ");
                    laps = android.support.v4.media.e_2.p(lapLine.append(AlarmTable.appCacheValues[index]).append("   "), AlarmTable.appCacheKeys[index], "\n");
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", chronoTabFragment.getString(StringResourceIds.lap_times));
                StringBuilder text = new StringBuilder();
                text.append(header);
                text.append(laps);
                text.append(">> ");
                android.support.v4.media.e_2.x(AlarmTable.contactRowIndex, text, ":");
                android.support.v4.media.e_2.x(AlarmTable.gameMoveCount, text, ":");
                android.support.v4.media.e_2.x(AlarmTable.locationUpdateCount, text, ":");
                intent.putExtra("android.intent.extra.TEXT", text.append(AlarmTable.formatTwoDigits(AlarmTable.snoozeCount)).append("\n").append(footer).toString());
                Intent createChooser = Intent.createChooser(intent, chronoTabFragment.getResources().getString(StringResourceIds.share_using));
                if (createChooser != null) {
                    chronoTabFragment.startActivity(createChooser);
                    return;
                }
                return;
        }
    }
}
