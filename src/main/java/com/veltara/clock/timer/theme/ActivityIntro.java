/*
 * Shows an intro screen. onCreate picks a dark or white theme from the featureFlagsA entry at
 * locationBearing, inflates the layout, binds the heading, body, background image and continue
 * button, and slides the background image in with a 500 ms animation. Clicks on the continue
 * button go to a ClickHandler built with this activity and 0. onStop only writes a debug log line.
 */
package com.veltara.clock.timer.theme;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.a_2;

import app.clock.ui.AlarmTable;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ClickHandler;
import app.clock.ui.ThemeResourceIds;

public class ActivityIntro extends AppCompatActivity {
    public TextView headText,bodyText,continueButton;
    public int animationStep;
    public ImageView backgroundImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so that the inflated views use the chosen theme.
        setTheme(AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ThemeResourceIds.AppThemeDark10 : ThemeResourceIds.AppThemeWhite0);
        AlarmTable.applyAccentStyle(this);
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        a_2.u(getWindow());
        setContentView(LayoutIds.activity_intro);
        // animationStep starts at 0 each time the activity is created.
        animationStep = 0;
        headText = (TextView)findViewById(ViewIds.texthead);
        bodyText = (TextView)findViewById(ViewIds.textBody);
        backgroundImage= (ImageView) findViewById(ViewIds.imageBackground);
        continueButton = (TextView)findViewById(ViewIds.buttonContinue);
        backgroundImage.setImageResource(DrawableIds.intro7);
        // Pauses the current thread for 200 ms before the animation is built; an interrupt only
        // prints its stack trace.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Starts the image offset left by its current width and 900 px up, then moves it to its
        // laid-out position; setFillAfter keeps that end position after the run.
        TranslateAnimation animate = new TranslateAnimation(
                -backgroundImage.getWidth(),                 // fromXDelta
                0,                 // toXDelta
                -900,  // fromYDelta
                0); // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        backgroundImage.startAnimation(animate);
        continueButton.setOnClickListener(new ClickHandler(this,0));

    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("Intro","Goes with 2");
    }
}
