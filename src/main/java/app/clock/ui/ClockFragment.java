/*
 * Shows the clock tab: a large hour-and-minute text, a seconds-only TextClock, a two-part date
 * line chosen by the default locale's language code, and a reorderable list built from
 * AlarmTable.menuActionIds through ClockTimerAdapter. onCreateView builds the views, the adapter
 * and an ItemTouchHelper, registers clockUpdateReceiver for the "ClockRV_Broadcast" action and
 * applies colors read from static AlarmTable settings. Each onResume rebuilds the adapter and
 * touch helper, redraws the hour and minute, and registers timeTickReceiver for the system minute
 * tick, which onPause unregisters. The fragment passes itself to ClockTimerAdapter and implements
 * DragStartListener, whose onStartDrag forwards to the current touch helper.
 */
package app.clock.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import audio.AudioFocusHelper;
import androidx.core.content.ContextCompat;
import ui.touch.DragStartListener;
import ui.touch.ItemTouchCallback;
public class ClockFragment extends Fragment implements DragStartListener {

    /**
     * Set in onCreateView and rewritten in each onResume; ampmText is made visible only in
     * portrait when AlarmTable.defaultMessageTone is set.
     */
    public TextView mainTimeText, ampmText;
    public RecyclerView clockList;
    public ClockTimerAdapter clockAdapter;
    /**
     * Both receivers live as long as the fragment and differ only in the integer passed to
     * TimeTickReceiver; this one is registered once on the application context in onCreateView and
     * unregistered in onDestroyView.
     */
    public final TimeTickReceiver clockUpdateReceiver = new TimeTickReceiver(this, 0);
    /**
     * Registered on the activity in every onResume and unregistered in onPause, so it gets the
     * minute tick only while the fragment is resumed.
     */
    public final TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this, 1);
    /**
     * Replaced in each onResume along with the adapter, because its callback is built around one
     * adapter instance.
     */
    public ItemTouchHelper touchHelper;

    /**
     * The framework re-creates fragments through this no-argument constructor on restore, so all
     * setup happens in onCreateView.
     */
    public ClockFragment() {
        // required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        View result = inflater.inflate(LayoutIds.tab_clock, container, false);

        // extract views
        clockList = result.findViewById(ViewIds.RecyclerClockList);

        // init
        ArrayList<ValueHolder> clockItems = new ArrayList<>();
        // One ValueHolder per entry, in table order; AlarmTable.menuCount must not exceed
        // menuActionIds.length or the loop throws ArrayIndexOutOfBoundsException, and a count of
        // zero gives an empty list.
        for (int i = 0; i < AlarmTable.menuCount; i++) {
            ValueHolder clockItem = new ValueHolder();
            clockItem.value = AlarmTable.menuActionIds[i];
            clockItems.add(clockItem);
        }
        clockAdapter = new ClockTimerAdapter(getActivity(), clockItems, this, 0);
        clockList.setAdapter(clockAdapter);
        clockList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling keeps the list from passing its scroll to a
        // nested-scrolling parent.
        clockList.setNestedScrollingEnabled(false);

        // extract views
        ConstraintLayout mainLayout = result.findViewById(ViewIds.tabClockBackLayout);
        ampmText = result.findViewById(ViewIds.tvMainAMPM);

        // The callback is given the adapter so move and swipe gestures reach it; onResume swaps in
        // a new helper when it replaces the adapter.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(clockAdapter);
        touchHelper = new ItemTouchHelper(itemTouchCallback);
        touchHelper.attachToRecyclerView(clockList);

        // From API 33 the registration goes through AudioFocusHelper.registerReceiver, before that
        // directly; both use the application context, which is what onDestroyView unregisters
        // from.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AudioFocusHelper.registerReceiver(getActivity().getApplicationContext(), clockUpdateReceiver,  new IntentFilter("ClockRV_Broadcast"));
        } else {
            getActivity().getApplicationContext().registerReceiver(clockUpdateReceiver,  new IntentFilter("ClockRV_Broadcast"));
        }

        // When any of the three flags is set the list gets margins of 164 dp on top in portrait,
        // none in landscape, and 20 dp below in both; at a density of 2.0 that is 328 px and 40
        // px.
        if (AlarmTable.messageDeliveryFlag || AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag) {
            int orientation = getContext().getResources().getConfiguration().orientation;
            this.setListMargins(clockList, orientation == Configuration.ORIENTATION_PORTRAIT ? this.dpToPx(164) : 0, this.dpToPx(20));
        }

        // Snapshot of the current time shared by the SimpleDateFormat calls below; str19 reads a
        // fresh Date instead.
        Calendar now = Calendar.getInstance();
        SimpleDateFormat todayDate = new SimpleDateFormat("HH:mm");
        SimpleDateFormat todayDate2 = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        SimpleDateFormat todayDate3 = new SimpleDateFormat("d. MMMM, yyyy", Locale.getDefault());
        SimpleDateFormat todayDate4 = new SimpleDateFormat("d. MMMM yyyy.", Locale.getDefault());
        SimpleDateFormat todayDate5 = new SimpleDateFormat("MMM d. yyyy.", Locale.getDefault()); // HU
        SimpleDateFormat todayDate6 = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()); // FR
        SimpleDateFormat todayDate7 = new SimpleDateFormat("d. MMMM yyyy", Locale.getDefault()); // DE
        SimpleDateFormat todayDate8 = new SimpleDateFormat("EEEE d MMM", Locale.getDefault()); // NL
        // Full weekday name in the default locale; it is the right-hand text for the default case
        // and for fr, de and hu, and the left-hand text for ja and hr.
        SimpleDateFormat todayDate9 = new SimpleDateFormat("EEEE", Locale.getDefault());
        SimpleDateFormat todayDate10 = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat todayDate11 = new SimpleDateFormat("EEEE, d MMM", Locale.getDefault());
        SimpleDateFormat todayDate12 = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat todayDate13 = new SimpleDateFormat("EEEE d. MMM", Locale.getDefault());
        SimpleDateFormat todayDate14 = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat todayDate15 = new SimpleDateFormat("EEEE d MMM", Locale.getDefault()); // SV / IT
        SimpleDateFormat todayDate16 = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat todayDate17 = new SimpleDateFormat("EEEE d. M.", Locale.getDefault()); // CZ, SK
        SimpleDateFormat todayDate18 = new SimpleDateFormat("yyyy", Locale.getDefault());
        String str1 = todayDate.format(now.getTime());
        String str2 = todayDate2.format(now.getTime());
        String str4 = todayDate4.format(now.getTime());
        String str5 = todayDate5.format(now.getTime());
        String str6 = todayDate6.format(now.getTime());
        String str7 = todayDate7.format(now.getTime());
        String str8 = todayDate8.format(now.getTime());
        String str9 = todayDate9.format(now.getTime());
        String str10 = todayDate10.format(now.getTime());
        String str11 = todayDate11.format(now.getTime());
        String str12 = todayDate12.format(now.getTime());
        String str13 = todayDate13.format(now.getTime());
        String str14 = todayDate14.format(now.getTime());
        String str15 = todayDate15.format(now.getTime());
        String str16 = todayDate16.format(now.getTime());
        String str17 = todayDate17.format(now.getTime());
        String str18 = todayDate18.format(now.getTime());
        // Takes the first two characters of the locale string, so a default locale of fr_FR gives
        // "fr" and selects the branch that shows the day-month-year text str6 beside the weekday
        // str9.
        String currentLanguage = Locale.getDefault().toString().substring(0, 2);
        // The default locale's long date style, used on the left by default and on the right for
        // ja.
        String str19 = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date());

        TextView left = result.findViewById(ViewIds.tvDate);
        TextView right = result.findViewById(ViewIds.tvThisDay);
        // Defaults are set first; each language branch below overwrites both texts, and the final
        // else repeats these same values.
        left.setText(str19);
        right.setText(str9);

        // nb, da and fi share the weekday-and-short-month text str13 with the year str14; str10,
        // str12, str14, str16 and str18 all format just the year.
        if (currentLanguage.equals("nb")) {
            left.setText(str13);
            right.setText(str14);
        } else if (currentLanguage.equals("ja")) {
            // ja swaps the default order, weekday on the left and long date on the right.
            left.setText(str9);
            right.setText(str19);
        } else if (currentLanguage.equals("hr")) {
            left.setText(str9);
            right.setText(str4);
        } else if (currentLanguage.equals("fr")) {
            left.setText(str6);
            right.setText(str9);
        } else if (currentLanguage.equals("de")) {
            left.setText(str7);
            right.setText(str9);
        } else if (currentLanguage.equals("hu")) {
            left.setText(str5);
            right.setText(str9);
        } else if (currentLanguage.equals("nl")) {
            left.setText(str8);
            right.setText(str10);
        } else if (currentLanguage.equals("es") || currentLanguage.equals("ru") || currentLanguage.equals("pt") || currentLanguage.equals("pl")) {
            left.setText(str11);
            right.setText(str12);
        } else if (currentLanguage.equals("da")) {
            left.setText(str13);
            right.setText(str14);
        } else if (currentLanguage.equals("cs") || currentLanguage.equals("sk")) {
            left.setText(str17);
            right.setText(str18);
        } else if (currentLanguage.equals("fi")) {
            left.setText(str13);
            right.setText(str14);
        } else if (currentLanguage.equals("sv") || currentLanguage.equals("it")) {
            left.setText(str15);
            right.setText(str16);
        } else {
            left.setText(str19);
            right.setText(str9);
        }

        mainTimeText = result.findViewById(ViewIds.tvTime);
        // Seconds come from a TextClock, which updates itself, while the hour and minute in
        // mainTimeText are set by hand in onResume.
        TextClock tvSec = (TextClock) result.findViewById(ViewIds.tvTimeSeconds);
        // With the 12-hour pattern null, TextClock falls back to the 24-hour pattern in either
        // mode, so this view always shows two-digit seconds such as 07.
        tvSec.setFormat12Hour(null);
        tvSec.setFormat24Hour("ss");
        // AccentColors
        switch (AlarmTable.accentIndex) {
            // accentIndex values 0 through 6 pick the matching accent color for the seconds; any
            // other value leaves the color from the layout.
            case 0:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor0));
                break;
            case 1:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor1));
                break;
            case 2:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor2));
                break;
            case 3:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor3));
                break;
            case 4:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor4));
                break;
            case 5:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor5));
                break;
            case 6:
                tvSec.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor6));
                break;
            default:
                break;

        }

        // When this AlarmTable flag is set, the date, AM/PM and main time texts use acikgri,
        // otherwise textFullBlack; the seconds keep the accent color chosen above.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            right.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            left.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            ampmText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            mainTimeText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
        } else {
            right.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            left.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            ampmText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            mainTimeText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
        }

        // extract views & init
        final FloatingActionButton fab = result.findViewById(ViewIds.fabClock);

        // What the button does is decided inside ClickHandler by the integer passed with the
        // fragment.
        fab.setOnClickListener(new ClickHandler(this, 6));
        return result;

    }

    @Override
    public final void onResume() {
        // TIME_TICK arrives once a minute and reaches only receivers registered at runtime, so it
        // is registered here on each resume.
        super.onResume();
        // The flags overload is used from API 33 on, where the RECEIVER_EXPORTED constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
        // Clear and re-Initialize
        ArrayList<ValueHolder> clockItems = new ArrayList<>();
        // The list is rebuilt from AlarmTable on every resume, so changes to menuActionIds made
        // while the fragment was paused show up; the adapter from onCreateView is dropped.
        for (int i = 0; i < AlarmTable.menuCount; i++) {
            ValueHolder clockItem = new ValueHolder();
            clockItem.value = AlarmTable.menuActionIds[i];
            clockItems.add(clockItem);
        }
        clockAdapter = new ClockTimerAdapter(getActivity(), clockItems, this, 0);
        clockList.setAdapter(clockAdapter);
        clockList.setLayoutManager(new LinearLayoutManager(getActivity()));
        clockAdapter.reloadItems();
        // Detaching the old helper first removes its touch listeners and decoration from the list;
        // otherwise two helpers would handle the same gestures, the old one still bound to the
        // dropped adapter.
        touchHelper.attachToRecyclerView(null);
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(clockAdapter));
        touchHelper.attachToRecyclerView(clockList);

        // reload main time
        Calendar now = Calendar.getInstance();

        // Hidden by default and made visible only in the portrait 12-hour branch; in landscape the
        // marker is part of mainTimeText instead.
        ampmText.setVisibility(View.GONE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // At 14:05 in an English locale with this flag set, portrait shows 2:05 with PM in
            // ampmText and landscape shows 2:05 PM; with the flag off both show 14:05.
            if(AlarmTable.defaultMessageTone) {
                ampmText.setVisibility(View.VISIBLE);
                SimpleDateFormat todayDate11 = new SimpleDateFormat("h:mm");
                SimpleDateFormat todayDate22 = new SimpleDateFormat("a");
                String str11 = todayDate11.format(now.getTime());
                String str22 = todayDate22.format(now.getTime());

                mainTimeText.setText(str11);
                ampmText.setText(str22);
                mainTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            } else {
                SimpleDateFormat todayDate11 = new SimpleDateFormat("HH:mm");
                mainTimeText.setText(todayDate11.format(now.getTime()));
                mainTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            }

        } else { // ORIENTATION_LANDSCAPE
            // Landscape uses smaller text, 18 sp for the 12-hour form and 22 sp for 24-hour,
            // against 40 sp for both in portrait.
            if(AlarmTable.defaultMessageTone) {
                SimpleDateFormat todayDate11 = new SimpleDateFormat("h:mm a");
                SimpleDateFormat todayDate22 = new SimpleDateFormat("a");
                String str11 = todayDate11.format(now.getTime());
                String str22 = todayDate22.format(now.getTime());
                mainTimeText.setText(str11);
                mainTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                SimpleDateFormat todayDate11 = new SimpleDateFormat("HH:mm");
                mainTimeText.setText(todayDate11.format(now.getTime()));
                mainTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            }


        }

    }

    @Override
    public final void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
        // Goes to whichever helper is current at that moment, which after a resume is the one
        // bound to the new adapter.
        touchHelper.startDrag(viewHolder);
    }

    public final int dpToPx(final int dp) {
        // applyDimension returns a float scaled by display density and the cast truncates it, so
        // at a density of 1.5, 20 dp gives 30 px and 7 dp gives 10 px (10.5 cut down).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void setListMargins(RecyclerView clockList, int top, int bottom) {
        // If the list's layout params carry no margins the call does nothing; left and right
        // margins are forced to zero, and requestLayout makes the new values take effect.
        if (clockList.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) clockList.getLayoutParams();
            p.setMargins(0, top, 0, bottom);
            clockList.requestLayout();
        }
    }

    @Override
    public final void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered on that
        // context; the catch lets super.onDestroyView still run, though a throw on the first call
        // skips the second.
        try {
            getActivity().getApplicationContext().unregisterReceiver(clockUpdateReceiver);
            getActivity().getApplicationContext().unregisterReceiver(timeTickReceiver);
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume on the same activity, so each resume and pause
        // cycle adds and removes one registration.
        getActivity().unregisterReceiver(timeTickReceiver);
    }
}
