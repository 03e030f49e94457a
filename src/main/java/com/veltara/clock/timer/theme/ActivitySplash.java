package com.veltara.clock.timer.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.a_2;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClickHandler;
import app.clock.ui.LayoutIds;
import app.clock.ui.ThemeResourceIds;
import app.clock.ui.ViewIds;

/**
 * First screen of the first run, opened once by MainActivity.applyDefaultSettings; its continue
 * button (ClickHandler kind 1) goes on to ActivityIntro and closes this screen.
 */
public class ActivitySplash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same theme choice as the intro that follows.
        setTheme(AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ThemeResourceIds.AppThemeDark10 : ThemeResourceIds.AppThemeWhite0);
        AlarmTable.applyAccentStyle(this);
        // Fullscreen plus stable layout lets the content draw under the status bar without jumping
        // when the bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        a_2.u(getWindow());
        // The theme and accent are applied above, before the layout is inflated, so the inflated
        // views take them.
        setContentView(LayoutIds.activity_splash);
        TextView continueButton = (TextView) findViewById(ViewIds.buttonContinue);
        continueButton.setOnClickListener(new ClickHandler(this, 1));
    }
}
