/*
 * Shows and edits the clock display settings. onCreate first loads stored settings into
 * AlarmTable's static fields, then themes the window and toolbar. It sets each switch, the
 * brightness seek bar and the value labels from those fields, and attaches listeners that receive
 * this activity plus an index per control. AlarmTable is the shared state that listeners and
 * lifecycle methods read and write, and WidgetUpdater persists it. locationEnabledFlag is set true
 * and saved in onCreate and onResume, and set false and saved in onPause and onDestroy. Full
 * settings are written only by the save menu action and by onRequestPermissionsResult.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.e_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.audio.m_2;
import com.google.android.gms.internal.ads.a_2;

import widget.WidgetUpdater;

import java.util.ArrayList;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DreamOptionsClickListener;
import app.clock.ui.DreamSettingsClickListener2;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.SeekBarChangeListener;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
public class ActivityDreamSettings extends AppCompatActivity {

    public int lastValue;
    public SwitchCompat showNotificationsSwitch;
    public SwitchCompat batteryLevelSwitch;
    public SwitchCompat showDateSwitch;
    public TextView brightnessText;
    public SeekBar brightnessSeekBar;
    public SwitchCompat autoMoveSwitch;
    public SwitchCompat directStartSwitch;
    public SwitchCompat showNextAlarmSwitch;
    public TableRow systemNotificationsRow;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These loads run before anything below reads AlarmTable state, starting with the theme
        // flag checked a few lines down.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadAlwaysOnSettings(getApplicationContext());
        AlarmTable.loadClockResources(getApplicationContext());
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // featureFlagsC at index locationBearing picks the variant used throughout this class: the
        // status bar flag value here, the toolbar title colour below (black when true, white when
        // false) and the menu resource in onCreateOptionsMenu.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.activity_dream_settings);

        Toolbar toolbar = findViewById(ViewIds.bar_alarm);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        ImageView imageView = findViewById(ViewIds.headerImage);
        AlarmTable.setIconImage(imageView);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.strSettings);
        // The gradient shadow stays visible only before Lollipop and with
        // featureFlagsA[locationBearing] false; either condition alone hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
        }

        // Cached in public fields; onResume writes showNotificationsSwitch, so it must be assigned
        // here before the first resume.
        batteryLevelSwitch = findViewById(ViewIds.switchBatteryLevel);
        showDateSwitch = findViewById(ViewIds.switchShowDate);
        showNextAlarmSwitch = findViewById(ViewIds.switchShowNextAlarm);
        brightnessText = findViewById(ViewIds.textBrightness);
        brightnessSeekBar = findViewById(ViewIds.seekBarBrightness);
        autoMoveSwitch = findViewById(ViewIds.switchAutoMove);
        showNotificationsSwitch = findViewById(ViewIds.switchShowNotifications);
        directStartSwitch = findViewById(ViewIds.switchDirectStart);
        systemNotificationsRow = findViewById(ViewIds.rowSystemNotifications);
        // On API 21 and lower, both flags are forced true before the always-on save below;
        // onRequestPermissionsResult sets the same two flags from permission results.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            AlarmTable.messageLockedFlag = true;
            AlarmTable.gameOverFlag = true;
        }

        // Set true and persisted on every create; onPause and onDestroy reset it to false and
        // persist again, and onResume repeats this step.
        AlarmTable.locationEnabledFlag = true;
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        systemNotificationsRow.setVisibility(8);

        // Index 0 is the analog clock label and index 1 the digital one, matching the indexes of
        // locationNetworkFlags read below; both arrays go to the show-seconds listener.
        CharSequence[] showOptions = new CharSequence[2];
        showOptions[0] = getString(StringResourceIds.strAnalogClock);
        showOptions[1] = getString(StringResourceIds.digital_clock);

        // Holds Integer indexes whose locationNetworkFlags entry is true; this same list object is
        // handed to the row's click listener.
        final ArrayList currentSelections = new ArrayList();
        final TableRow showSecondsRow = findViewById(ViewIds.trShowSeconds);
        final TextView showSecondsValue = findViewById(ViewIds.tvValueShowSeconds);

        String[] displayedOptions = new String[2];
        displayedOptions[0] = getString(StringResourceIds.strAnalogClock);
        displayedOptions[1] = getString(StringResourceIds.digital_clock);

        // Comma-separated list of the clock types that show seconds
        String mergedOptions = "";
        // Example: with locationNetworkFlags[0] false and [1] true, only the digital label is
        // added and currentSelections becomes [1]; with both true it becomes [0, 1].
        for (int index = 0; index < displayedOptions.length; index++) {
            if (AlarmTable.locationNetworkFlags[index])
                mergedOptions = e_2.p(e_2.r(mergedOptions), displayedOptions[index], ", ");
            if (AlarmTable.locationNetworkFlags[index]) currentSelections.add(Integer.valueOf(index));
        }

        // Taken for one or two selections; the substring drops the last two characters, the length
        // of the ", " separator passed with each label.
        if (currentSelections.size() != 0) {
            mergedOptions = mergedOptions.substring(0, mergedOptions.length() - 2);
            showSecondsValue.setText(mergedOptions.toString());
        } else if (currentSelections.size() == 2) {
            mergedOptions = getString(StringResourceIds.strAnalogClock) + ", " + getString(StringResourceIds.digital_clock);
            showSecondsValue.setText(mergedOptions.toString());
        } else if (currentSelections.size() == 0) {
            mergedOptions = getString(StringResourceIds.strNone);
            showSecondsValue.setText(mergedOptions.toString());
        }

        showSecondsRow.setOnClickListener(new DreamOptionsClickListener(this, showOptions, currentSelections, displayedOptions, showSecondsValue, 0));
        autoMoveSwitch.setChecked(AlarmTable.gaplessEnabled);
        // Each DreamSettingsClickListener2 gets this activity and its own index: auto move 0,
        // direct start 1, TableRowG1 2, battery 3, date 4, next alarm 5, auto-darken row 6.
        autoMoveSwitch.setOnClickListener(new DreamSettingsClickListener2(this, 0));
        directStartSwitch.setChecked(AlarmTable.contactSelectedFlag);
        directStartSwitch.setOnClickListener(new DreamSettingsClickListener2(this, 1));
        findViewById(ViewIds.TableRowG1).setOnClickListener(new DreamSettingsClickListener2(this, 2));
        // fadeLevel is a fraction scaled to a percent and truncated by the int cast, e.g. 0.756
        // gives progress 75; the same expression feeds the label so both agree.
        brightnessSeekBar.setProgress((int) (AlarmTable.fadeLevel * 100.0f));
        brightnessText.setText(AlarmTable.formatNumber((int) (AlarmTable.fadeLevel * 100.0f)) + "%");
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        batteryLevelSwitch.setChecked(AlarmTable.locationMockFlag);
        batteryLevelSwitch.setOnClickListener(new DreamSettingsClickListener2(this, 3));
        showDateSwitch.setChecked(AlarmTable.contactFavoriteFlag);
        showDateSwitch.setOnClickListener(new DreamSettingsClickListener2(this, 4));
        showNextAlarmSwitch.setChecked(AlarmTable.contactBlockedFlag);
        showNextAlarmSwitch.setOnClickListener(new DreamSettingsClickListener2(this, 5));

        updateAutoDarkenText();
        findViewById(ViewIds.TableRowAutoDarken).setOnClickListener(new DreamSettingsClickListener2(this, 6));

        String locale = Locale.getDefault().toString();
        String language = locale.substring(0, 2);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        TextView titleTheme = findViewById(ViewIds.titleTheme);
        TextView titleShowSeconds = findViewById(ViewIds.titleShowSeconds);
        TextView titleSystemNotitications = findViewById(ViewIds.titleSystemNotifications);
        TextView titleBattery = findViewById(ViewIds.titleBattery);
        TextView tvBrightness = findViewById(ViewIds.tvBrightness);
        TextView tvAutoMoveTop = findViewById(ViewIds.autoMoveTop);
        TextView tvAutoMoveBottom = findViewById(ViewIds.autoMoveBottom);

        TextView titleLaunchFirst = findViewById(ViewIds.titleLaunchFirst);
        TextView titleAutoDarken = findViewById(ViewIds.titleAutoDarken);
        TextView tvAutoDarken = findViewById(ViewIds.tvValueAutoDarken);
        TextView titleShowDate = findViewById(ViewIds.titleShowDate);
        TextView titleShowNextAlarm = findViewById(ViewIds.titleShowNextAlarm);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AlarmTable.locationEnabledFlag = true;
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        Context context = getApplicationContext();
        boolean compatible = false;
        try {
            // Settings.Secure returns the enabled notification listener components as one string,
            // or null when unset; a null makes contains throw, and the catch leaves compatible
            // false.
            String enabledListeners = Settings.Secure.getString(
                    context.getContentResolver(),
                    "enabled_notification_listeners");
            if (enabledListeners.contains(context.getPackageName())) {
                compatible = true;
            } else {
                compatible = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only a missing listener changes anything, clearing the flag and unchecking the switch;
        // when the package is found the switch keeps its current state.
        if (!compatible) {
            AlarmTable.locationGpsFlag = false;
            showNotificationsSwitch.setChecked(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_alarm when the theme flag is true and menu_alarm_white when false, matching the
        // black or white toolbar title set in onCreate.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getMenuInflater().inflate(ResourceIds.menu_alarm, menu);
        } else {
            getMenuInflater().inflate(ResourceIds.menu_alarm_white, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlarmTable.locationEnabledFlag = false;
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home finishes without saveSettings; only action_save writes the full settings before
        // finishing, and other items go to super.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == ViewIds.action_save) {
            WidgetUpdater.saveSettings(getApplicationContext());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AlarmTable.locationEnabledFlag = false;
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Request code 1 drives messageLockedFlag and locationBackgroundFlag, code 2 drives
        // gameOverFlag and locationSharingFlag; any other code returns before the save.
        switch (i) {
            case 1:
                // An empty result array, which Android delivers for a cancelled request, or a
                // first result other than 0 sets both flags false; only a first result of 0 sets
                // them true.
                if (iArr.length <= 0 || iArr[0] != 0) {
                    AlarmTable.messageLockedFlag = false;
                    AlarmTable.locationBackgroundFlag = false;
                    break;
                } else {
                    AlarmTable.messageLockedFlag = true;
                    AlarmTable.locationBackgroundFlag = true;
                    break;
                }
            case 2:
                if (iArr.length <= 0 || iArr[0] != 0) {
                    AlarmTable.gameOverFlag = false;
                    AlarmTable.locationSharingFlag = false;
                    break;
                } else {
                    AlarmTable.gameOverFlag = true;
                    AlarmTable.locationSharingFlag = true;
                    break;
                }
            default:
                return;
        }
        WidgetUpdater.saveSettings(this);
    }

    /**
     * Maps streamTypeIndex to the auto-darken label. 0 shows strNever. Indexes 1 to 13 pass a
     * fixed amount, the builder and a space to m_2.t, then append a capitalized unit word. The
     * amounts are: 1 is 30 with plural seconds; 2 is 1 with singular minute; 3 to 12 are 2, 3, 4,
     * 5, 10, 15, 20, 25, 30 and 45 with plural minutes; 13 is 1 with singular hour. Any other
     * index leaves the label unchanged.
     */
    public final void updateAutoDarkenText() {
        TextView tvAutoDarken = findViewById(ViewIds.tvValueAutoDarken);

        switch (AlarmTable.streamTypeIndex) {
            case 0:
                tvAutoDarken.setText(StringResourceIds.strNever);
                return;
            case 1: {
                StringBuilder builder = new StringBuilder();
                m_2.t(30, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
                return;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                m_2.t(1, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minute_singular_lower))).toString());
                return;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                m_2.t(2, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                m_2.t(3, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                m_2.t(4, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                m_2.t(5, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                m_2.t(10, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 8: {
                StringBuilder builder = new StringBuilder();
                m_2.t(15, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 9: {
                StringBuilder builder = new StringBuilder();
                m_2.t(20, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 10: {
                StringBuilder builder = new StringBuilder();
                m_2.t(25, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 11: {
                StringBuilder builder = new StringBuilder();
                m_2.t(30, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 12: {
                StringBuilder builder = new StringBuilder();
                m_2.t(45, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
                return;
            }
            case 13: {
                StringBuilder builder = new StringBuilder();
                m_2.t(1, builder, " ");
                tvAutoDarken.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.hour_singular_lower))).toString());
                return;
            }
            default:
                return;
        }
    }
}
