/*
 * Lets the user choose an alarm for a newly placed home-screen alarm widget. onCreate loads
 * settings and alarms into AlarmTable's static fields, styles the screen from its theme and accent
 * indices, fills a RecyclerView from buildAlarmItems, and reads the widget id from the launching
 * intent. onResume rebuilds the empty-state views and the list from the same static data.
 * getWidgetAlarmId reads back the int kept for a widget id in shared preferences.
 */
package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.WidgetUpdater;
import java.util.ArrayList;

import app.callback.CallbackDispatcher;

import app.clock.ui.AlarmItem;
import app.clock.ui.AlarmListAdapter3;
import app.clock.ui.AlarmTable;
import app.clock.ui.ClickHandler;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LapTouchListener;
import app.clock.ui.LayoutIds;
import app.clock.ui.ViewIds;

public class WidgetAlarmConfigureActivity extends Activity
{
    /**
     * Id of the widget being configured. It stays NONE (0) until onCreate reads it from the intent
     * extras. 0 is also AppWidgetManager.INVALID_APPWIDGET_ID.
     */
    public int appWidgetId;
    public static final int NONE = 0;
    public TextView chooseAlarmText;
    public TextView noAlarmsText;
    public Button addButton;
    public RecyclerView alarmList;

    public WidgetAlarmConfigureActivity()
    {
        super();
        appWidgetId = NONE;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Set before anything else so that leaving the screen early reports a cancelled result.
        // The widget host then drops the widget instead of placing it unconfigured.
        setResult(RESULT_CANCELED);

        // All loads run before the theme is applied and before alarmCount is read below, because
        // those steps read AlarmTable's static fields.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadThemeSettings(getApplicationContext());
        WidgetUpdater.loadAlarmSettings(getApplicationContext());
        AlarmTable.loadAlarms(getApplicationContext());

        AlarmTable.applyTheme(this);
        AlarmTable.applyScreenSettings(this);
        // The system UI flags chosen depend only on whether the current theme index asks for a
        // light status bar.
        if (AlarmTable.lightStatusBar[AlarmTable.themeIndex]) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        }
        else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        com.google.android.gms.internal.ads.a_2.u(getWindow());

        setContentView(LayoutIds.widget_alarm_configure);

        chooseAlarmText = (TextView) findViewById(ViewIds.textChooseAlarm);
        noAlarmsText = (TextView) findViewById(ViewIds.textNoAlarmsSet);
        addButton = (Button) findViewById(ViewIds.add_button);

        ImageView headerImage = (ImageView) findViewById(ViewIds.headerImage);
        AlarmTable.setHeaderImage(headerImage);

        // Accent indices 0 to 6 each pick a colour resource. Any other index leaves the button's
        // text colour as the layout sets it.
        switch (AlarmTable.accentIndex)
        {
            case 0:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor0));
                break;
            case 1:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor1));
                break;
            case 2:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor2));
                break;
            case 3:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor3));
                break;
            case 4:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor4));
                break;
            case 5:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor5));
                break;
            case 6:
                addButton.setTextColor(getResources().getColor(ColorRes.accentColor6));
                break;
        }
        if (AlarmTable.outlinedButtons[AlarmTable.themeIndex]) {
            addButton.setBackgroundResource(DrawableIds.numpad_button_empty);
        }
        else {
            addButton.setBackgroundResource(DrawableIds.numpad_button);
        }

        // With zero alarms only the empty message and the add button show. Otherwise only the
        // choose prompt shows.
        if (AlarmTable.alarmCount == 0 )
        {
            chooseAlarmText.setVisibility(View.INVISIBLE);
            noAlarmsText.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        }
        else
        {
            chooseAlarmText.setVisibility(View.VISIBLE);
            noAlarmsText.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        }

        alarmList  = (RecyclerView) findViewById(ViewIds.alarmWidgetRV);
        AlarmListAdapter3 alarmListAdapter = new AlarmListAdapter3(this,buildAlarmItems());

        alarmList.setAdapter(alarmListAdapter);
        alarmList.setLayoutManager(new LinearLayoutManager(this));
        // The touch listener is added only here. onResume swaps in a new adapter but adds no
        // listener, so listeners do not stack on the same list.
        alarmList.addOnItemTouchListener(new LapTouchListener(this, new CallbackDispatcher(this, 8)));

        findViewById(ViewIds.add_button).setOnClickListener(addButtonListener);

        // Get the appWidgetId from the intent extras
        Bundle extras = intent.getExtras();
        // Without extras, appWidgetId keeps NONE, which equals INVALID_APPWIDGET_ID, so the check
        // below finishes with the cancelled result.
        if (extras != null)
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        // Ensure that we have a valid appWidgetId
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
            finish();
    }

    @Override
    public final void onResume()
    {
        // Each return to the screen rebuilds the visibility states and the adapter, so the list
        // shows AlarmTable's current contents. Nothing is reloaded from storage here.
        super.onResume();
        if (AlarmTable.alarmCount == 0 )
        {
            chooseAlarmText.setVisibility(View.INVISIBLE);
            noAlarmsText.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        }
        else
        {
            chooseAlarmText.setVisibility(View.VISIBLE);
            noAlarmsText.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        }

        alarmList  = (RecyclerView) findViewById(ViewIds.alarmWidgetRV);
        AlarmListAdapter3 alarmListAdapter = new AlarmListAdapter3(this,buildAlarmItems());

        alarmList.setAdapter(alarmListAdapter);
        alarmList.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Builds one AlarmItem per slot from 0 to alarmCount-1, copying each field from AlarmTable's
     * parallel static arrays at the same index. With alarmCount 0 it returns an empty list. Every
     * array read must hold at least alarmCount entries, or indexing throws.
     */
    public static ArrayList<AlarmItem> buildAlarmItems()
    {
        ArrayList<AlarmItem> alarmItems = new ArrayList<AlarmItem>();
        AlarmItem lapItem;
        int[] alarmIcons = {DrawableIds.alarm_big};
        for (int i = 0; i < AlarmTable.alarmCount; i++){
            lapItem = new AlarmItem();
            lapItem.iconRes = alarmIcons[0];
            // Hours and minutes are both written with two digits, so 7 hours and 5 minutes gives
            // "07:05", the form the adapter cuts at fixed offsets.
            lapItem.timeText = AlarmTable.formatTwoDigits(AlarmTable.sizes[i]) + ":" + AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[i]);
            lapItem.isPm = AlarmTable.enabledFlags[i];
            lapItem.tuesday = AlarmTable.flagsDone[i];
            lapItem.saturday = AlarmTable.repeatDay6[i];
            lapItem.sunday = AlarmTable.flagsSet[i];
            lapItem.friday = AlarmTable.repeatDay5[i];
            lapItem.monday = AlarmTable.repeatDay1[i];
            lapItem.wednesday = AlarmTable.repeatDay3[i];
            lapItem.thursday = AlarmTable.repeatDay4[i];
            lapItem.label = AlarmTable.descriptions[i];
            lapItem.checked = AlarmTable.slotFlags[i];
            lapItem.todayTomorrow = AlarmTable.offsets[i];
            boolean active = AlarmTable.alarmActive[i];
            lapItem.year = AlarmTable.recurrenceCodes[i];
            lapItem.month = AlarmTable.colIndexes[i];
            // A reminder count above zero marks the item as vibrating; zero or a negative count
            // does not.
            lapItem.vibrate = AlarmTable.reminderCounts[i] > 0;
            lapItem.day = AlarmTable.rowOffsets[i];
            // Any math level above zero counts as a math challenge; the sound type picks the
            // row's sound icon.
            lapItem.mathEnabled = AlarmTable.colors[i] > 0;
            lapItem.soundType = AlarmTable.slotPositions[i];

            alarmItems.add(lapItem);
        }

        return alarmItems;
    }
    public final ClickHandler addButtonListener = new ClickHandler(this, 12);
    /**
     * Returns the int saved under "appwidget_" plus the widget id in the private preferences file.
     * For example, id 17 reads the key "appwidget_17". An id with nothing saved gives 0.
     */
    public static int getWidgetAlarmId(Context context, int appWidgetId)
    {
        String PREFS_LOGIN_NAME = "com.veltara.clock.timer.theme.WidgetAlarm";
        String APPWIDGET_ARRAY = "appwidget_";
        SharedPreferences prefs = context.getSharedPreferences(PREFS_LOGIN_NAME, 0);
        return prefs.getInt(APPWIDGET_ARRAY + appWidgetId, 0);
    }
}
