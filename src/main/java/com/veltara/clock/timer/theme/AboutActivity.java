/*
 * Builds the about screen when the activity is created, and does nothing after that. It applies
 * the app theme and accent and picks status-bar flags and the toolbar title color from a feature
 * flag. It shows a back-enabled toolbar with the about title and loads purchase settings. It then
 * fills the license label from three purchase flags, writes a fixed version line, and turns the
 * privacy label into an underlined, clickable link.
 */
package com.veltara.clock.timer.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.a_2;

import app.clock.ui.ActionClickListener;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;
public  class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            // 9472 is 1280 plus the light-status-bar bit (8192), and 1280 is layout-stable (256)
            // plus layout-fullscreen (1024), so with the flag set the status bar icons draw dark
            // over the layout.
            getWindow().getDecorView().setSystemUiVisibility(9472);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.activity_about);
        Toolbar bar = (Toolbar) findViewById(ViewIds.bar_alarm);
        // The same flag, inverted, picks the title color: black text when the flag is set, white
        // otherwise.
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            bar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            bar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));
        setSupportActionBar(bar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(StringResourceIds.about));
        TextView licenseType = (TextView) findViewById(ViewIds.textLicenseType);
        // Purchase settings are loaded before any of the three license flags below are read.
        WidgetUpdater.loadPurchaseSettings(getApplicationContext());
        Log.d("purchase", "Is app silver?=" + AlarmTable.messageSignedFlag);
        // The checks run in order and a later match overwrites the text, so gold wins over silver
        // and silver over licensed; for example, silver and gold both set shows gold.
        if (AlarmTable.messageDeliveryFlag) {
            licenseType.setText(getString(StringResourceIds.licensed_edition));
        }
        if (AlarmTable.messageSignedFlag) {
            licenseType.setText(getString(StringResourceIds.premium_silver));
        }
        if (AlarmTable.messageAttachmentFlag) {
            licenseType.setText(getString(StringResourceIds.premium_gold));
        }
        // Free edition is shown only when none of the three flags is set.
        if (!AlarmTable.messageDeliveryFlag && !AlarmTable.messageSignedFlag && !AlarmTable.messageAttachmentFlag) {
            licenseType.setText(getString(StringResourceIds.free_edition));
        }
        ((TextView) findViewById(ViewIds.textVersionNumber)).setText(getString(StringResourceIds.strVersion) + ": 2.23\n\u00a9 2022 Brightleaf Apps");
        TextView privacyText = (TextView) findViewById(ViewIds.textPrivacy);
        // OR-ing in 8, the underline paint flag, makes the label look like a link.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | 8);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setClickable(true);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://brightleaf.example/privacy"));
        // Clicks are delegated to ActionClickListener, which receives this activity and the VIEW
        // intent for the privacy page.
        privacyText.setOnClickListener(new ActionClickListener(this, intent, 0));
        TextView head = (TextView) findViewById(ViewIds.textHead);
        TextView instr = (TextView) findViewById(ViewIds.textInstructions);
    }
}
