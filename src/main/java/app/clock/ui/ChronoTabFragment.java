/*
 * Builds the stopwatch screen from static AlarmTable state. Four counters fill the hour, minute,
 * second and centisecond labels, and lap rows come from the parallel appCacheValues and
 * appCacheKeys arrays, whose filled length is fadeInDuration. The start, left and right buttons
 * and the floating button each get a StopwatchClickListener with codes 0 to 3. A broadcast
 * receiver for "activity-says-hi" is registered in onCreateView and removed in onDestroyView, and
 * a k_2 runnable is posted to a fresh Handler. addLap appends one lap both to the static arrays
 * and to the live adapter.
 */
package app.clock.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.media.k_2;
import android.support.v4.media.p_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Stopwatch tab. Elapsed time and laps live in static AlarmTable fields, so the screen is rebuilt
 * from them each time the view is created.
 */
public class ChronoTabFragment extends Fragment {

    /**
     * Holds the lap rows; addLap replaces its adapter each time a lap is accepted.
     */
    public RecyclerView lapList;
    public MultiViewAdapter adapter;

    /**
     * onCreateView fills these digit labels from AlarmTable: hours from contactRowIndex, minutes
     * from gameMoveCount, seconds from locationUpdateCount and centiseconds from snoozeCount.
     */
    public TextView hourLabel;
    public TextView minuteLabel;
    public TextView secondLabel;
    public TextView centiSecondLabel;
    public View separator;
    /**
     * The three separators switch to the kremRengi colour when featureFlagsA[locationBearing] is
     * set.
     */
    public TextView separator1;
    public TextView separator2;
    public TextView separator3;

    /**
     * Start is shown only when neither pendingAlarmSet nor pendingAlarmTime is set; otherwise the
     * left and right pair is shown in its place.
     */
    public Button buttonStart, buttonLeft, buttonRight;
    /**
     * Registered on every onCreateView and unregistered in onDestroyView, so each view lifetime
     * holds exactly one registration of this instance.
     */
    public final androidx.appcompat.app.e0_2 receiver = new androidx.appcompat.app.e0_2(this, 5);

    /**
     * Converts a split time to milliseconds; for example, 1 h 2 min 3 s 4 cs gives 3,600,000 +
     * 120,000 + 3,000 + 40 = 3,723,040.
     */
    public static long toMillis(int hour, int min, int sec, int cSec) {
        long millis;
        // The sum is computed in int and only then widened to long, so it is exact only while the
        // total fits in an int, which is about 596 hours.
        millis = hour * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000 + cSec * 10;
        return millis;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(LayoutIds.tab_chron, container, false);

        lapList = rootView.findViewById(ViewIds.RecyclerChronList);
        // The adapter starts with the laps already stored in AlarmTable, so laps survive the view
        // being recreated.
        adapter = new MultiViewAdapter(getActivity(), getLaps(), 0);
        lapList.setAdapter(adapter);
        lapList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling keeps the list from taking part in nested scrolling with a
        // scrolling parent.
        lapList.setNestedScrollingEnabled(false);

        ConstraintLayout mLayout = rootView.findViewById(ViewIds.tabChronBackLayout);

        // When any of the three message flags is set, the list margins are moved. Landscape uses a
        // 67 px bottom margin in raw pixels. Portrait uses a 170 dp top margin converted to
        // pixels, for example 340 px at density 2.0.
        if (AlarmTable.messageDeliveryFlag || AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag) {

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRecyclerMargins(lapList, 0, 67);
            } else {

                int margIn = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170, getResources().getDisplayMetrics());
                setRecyclerMargins(lapList, margIn, 0);
            }

        }

        buttonStart = rootView.findViewById(ViewIds.buttonChronStart);
        buttonRight = rootView.findViewById(ViewIds.buttonChronRight);
        buttonLeft = rootView.findViewById(ViewIds.buttonChronLeft);

        hourLabel = rootView.findViewById(ViewIds.tvChronHour);
        minuteLabel = rootView.findViewById(ViewIds.tvChronMinute);
        secondLabel = rootView.findViewById(ViewIds.tvChronSecond);
        centiSecondLabel = rootView.findViewById(ViewIds.tvChronCentiSecond);
        separator = rootView.findViewById(ViewIds.separator);

        separator1 = rootView.findViewById(ViewIds.sep1);
        separator2 = rootView.findViewById(ViewIds.sep2);
        separator3 = rootView.findViewById(ViewIds.sep3);

        // This flag selects the alternate look: digits in acikgri and, further down, empty button
        // backgrounds in place of filled ones.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {

            hourLabel.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));

            minuteLabel.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));

            secondLabel.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));

            centiSecondLabel.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));

            separator1.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));

            separator2.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));

            separator3.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
        }

        // A Handler created here binds to the thread running onCreateView, which is the main
        // thread.
        Handler myHandler = new Handler();

        // A delay of 0 queues the runnable instead of running it now, so it starts only after
        // onCreateView has returned the finished view.
        myHandler.postDelayed(new k_2(this, myHandler, 21), 0);

        Vibrator mVibrator = (Vibrator) getContext().getSystemService(android.content.Context.VIBRATOR_SERVICE);

        // accentIndex 0 to 6 picks the text colour of the start button; any other value keeps the
        // colour from the layout.
        switch (AlarmTable.accentIndex) {
            case 0:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor0));
                break;
            case 1:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor1));
                break;
            case 2:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor2));
                break;
            case 3:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor3));
                break;
            case 4:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor4));
                break;
            case 5:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor5));
                break;
            case 6:
                buttonStart.setTextColor(getContext().getResources().getColor(ColorRes.accentColor6));
                break;
        }
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
            buttonStart.setBackgroundResource(DrawableIds.numpad_button_empty);
        else
            buttonStart.setBackgroundResource(DrawableIds.numpad_button);

        // The right button follows the same accent mapping. The left button gets no accent because
        // its colour is set below from pendingAlarmTime.
        switch (AlarmTable.accentIndex) {

            case 0:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor0));
                break;
            case 1:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor1));
                break;
            case 2:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor2));
                break;
            case 3:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor3));
                break;
            case 4:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor4));
                break;
            case 5:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor5));
                break;
            case 6:
                buttonRight.setTextColor(getContext().getResources().getColor(ColorRes.accentColor6));
                break;
        }
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
            buttonRight.setBackgroundResource(DrawableIds.numpad_button_empty);
        else
            buttonRight.setBackgroundResource(DrawableIds.numpad_button);

        // The left button takes only the background rule, with the same flag as the other two
        // buttons.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
            buttonLeft.setBackgroundResource(DrawableIds.numpad_button_empty);
        else
            buttonLeft.setBackgroundResource(DrawableIds.numpad_button);

        // The labels are redrawn from the stored counters, so reopening the tab shows the current
        // elapsed time straight away.
        centiSecondLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.snoozeCount));

        secondLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.locationUpdateCount));

        minuteLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.gameMoveCount));

        hourLabel.setText(AlarmTable.formatTwoDigits(AlarmTable.contactRowIndex));

        LocalBroadcastManager mng = LocalBroadcastManager.getInstance(getContext());

        // Registers through LocalBroadcastManager, so only broadcasts sent inside this app with
        // the action "activity-says-hi" reach the receiver.
        mng.registerReceiver(receiver, new IntentFilter("activity-says-hi"));

        // Both flags false means the idle state with only Start shown. INVISIBLE, unlike GONE,
        // keeps the hidden buttons' space in the layout.
        if (!AlarmTable.pendingAlarmSet && !AlarmTable.pendingAlarmTime) {
            buttonStart.setVisibility(View.VISIBLE);
            buttonRight.setVisibility(View.INVISIBLE);
            buttonLeft.setVisibility(View.INVISIBLE);
        } else {
            buttonStart.setVisibility(View.INVISIBLE);
            buttonRight.setVisibility(View.VISIBLE);
            buttonLeft.setVisibility(View.VISIBLE);
        }

        // pendingAlarmTime marks the paused state, where left reads resume in green and right
        // reads reset. Otherwise it is running, with left as stop in red and right as lap.
        if (AlarmTable.pendingAlarmTime) {

            buttonLeft.setText(getString(StringResourceIds.resume));
            buttonLeft.setTextColor(getContext().getResources().getColor(ColorRes.colorGreen));
            buttonRight.setText(getString(StringResourceIds.reset));
        } else {

            buttonLeft.setText(getString(StringResourceIds.strStopCapitals));
            buttonLeft.setTextColor(getContext().getResources().getColor(ColorRes.colorRed));
            buttonRight.setText(getString(StringResourceIds.lapCapitals));
        }

        // The integer passed to StopwatchClickListener selects the action: 0 for start, 1 for
        // left, 2 for right and 3 for the floating button.
        buttonStart.setOnClickListener(new StopwatchClickListener(this, 0));

        buttonLeft.setOnClickListener(new StopwatchClickListener(this, 1));

        buttonRight.setOnClickListener(new StopwatchClickListener(this, 2));

        FloatingActionButton myFabChron = rootView.findViewById(ViewIds.fabChron);

        myFabChron.setOnClickListener(new StopwatchClickListener(this, 3));

        return rootView;
    }

    /**
     * Builds a fresh list from the first fadeInDuration entries of the two static arrays. It
     * returns an empty list when that count is 0.
     */
    public static ArrayList getLaps() {

        ArrayList<p_2> sayilar = new ArrayList<>();

        for (int j = 0; j < AlarmTable.fadeInDuration; j++) {
            // Each p_2 item holds the lap value in d and its key in c.
            p_2 sayi = new p_2(18);
            sayi.d = AlarmTable.appCacheValues[j];
            sayi.c = AlarmTable.appCacheKeys[j];
            sayilar.add(sayi);

        }

        return sayilar;

    }

    /**
     * Stores a lap of at least 5 centiseconds; for example, 0:0:0.04 is rejected while 0:0:0.05 or
     * 0:0:1.00 is kept. Nothing is stored once 100 laps are held.
     */
    public final void addLap(Context context, String formatted, String key, int h, int m, int s, int cs) {

        // Laps under 5 centiseconds are ignored
        boolean validLap = h != 0 || m != 0 || s != 0 || cs >= 5;

        if (AlarmTable.fadeInDuration < 100 && validLap) {

            // The adapter is rebuilt from the stored laps before the new one is written, so the
            // single addAll below adds the new lap exactly once.
            adapter = new MultiViewAdapter(context, getLaps(), 0);

            lapList.setAdapter(adapter);

            ArrayList<p_2> sayilar = new ArrayList<>();

            p_2 sayi = new p_2(18);
            // The new lap goes into slot fadeInDuration, at most 99 here, and the count is raised
            // only afterwards, so getLaps picks it up from then on.
            AlarmTable.appCacheValues[AlarmTable.fadeInDuration] = formatted;
            AlarmTable.appCacheKeys[AlarmTable.fadeInDuration] = key;
            sayi.d = AlarmTable.appCacheValues[AlarmTable.fadeInDuration];
            sayi.c = key;
            AlarmTable.fadeInDuration++;

            sayilar.add(sayi);

            // notifyDataSetChanged is needed because items was changed directly and not through an
            // adapter method.
            adapter.items.addAll(sayilar);
            adapter.notifyDataSetChanged();

            lapList.setLayoutManager(new LinearLayoutManager(getActivity()));

        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Removing the receiver here balances the registration in onCreateView; skipping it would
        // leave the old fragment receiving broadcasts.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Sets only the top and bottom margins, with left and right forced to 0.
     */
    public final void setRecyclerMargins(RecyclerView view, int mTop, int mBottom) {
        // Layout params without margin support leave the view unchanged.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, mTop, 0, mBottom);
        // The new margins take effect only on the next layout pass, which this call requests.
        view.requestLayout();
    }
}
