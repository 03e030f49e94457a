package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import ads.AppStartupManager;
import startup.StartupInitializer;

import com.google.android.exoplayer2.text.a_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.rewarded.RewardedAdManager;

import x2.AlarmScheduler;
import app.clock.ui.AppSettings;
import app.clock.ui.ColorRes;
import app.clock.ui.CongratulationDialogFragment;
import app.clock.ui.DrawableIds;
import app.clock.ui.EvaluateDialogFragment;
import app.clock.ui.InstallStateListener;
import app.clock.ui.LayoutIds;
import app.clock.ui.MainActivityDialogListener;
import app.clock.ui.MainPagerAdapter;
import app.clock.ui.MediaStopListener;
import app.clock.ui.ResourceIds;
import app.clock.ui.MultiActionClickListener;
import app.clock.ui.PermissionDialogListener;
import app.clock.ui.RateDialogFragment;
import app.clock.ui.RemoveAdsClickListener;
import app.clock.ui.ShareDialogFragment;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TabAnalyticsListener;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;

import app.sound.TimerAlarm;

import contract.ResultContract;

import common.PurchaseResult;
import common.PurchasesUpdatedListener;
import widget.WidgetUpdater;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener {
    public LinearLayout theClockBannerLayout;
    public LinearLayout premiumIndicatorLayout;
    public LinearLayout applovinBannerLayout;
    public LinearLayout mopubBannerLayout;
    public LinearLayout grayBannerLayout;
    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    public int alarmTabIndex;
    public int clockTabIndex;
    public int timerTabIndex;
    public int chronTabIndex;
    public static final int defaultTabIndex = 0;
    public TextView premiumIndicatorText;
    public AdView adView;
    public FirebaseAnalytics analytics;
    public String currentLocale;
    public boolean timerAdPending;
    public boolean alarmAdPending;
    public boolean shouldCheckAds;
    public boolean nightMode;
    public PendingIntent customPendingIntent;
    public AlarmManager alarmManager;
    public PendingIntent bedClockPendingIntent;
    public AlarmManager bedClockAlarmManager;
    /**
     * The launcher key takes a counter suffix so each registration gets its own "activity_rq#N"
     * key.
     */
    public final ActivityResultLauncher activityResultLauncher = m.c("activity_rq#" + j.getAndIncrement(), this,
            new ResultContract(1),
            new a_2(13));

    @Override
    public final void onPurchasesUpdated(PurchaseResult billingResult, List purchases) {
        int responseCode = billingResult.responseCode;
        // A null purchase list is handled like an error, even when the code is 0.
        if (responseCode != 0 || purchases == null) {
            if (responseCode == 7) {
                throw new NullPointerException();
            }
            if (responseCode == 1) {
                Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Volume keys are forwarded as a local broadcast instead of changing the volume.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    LocalBroadcastManager.getInstance(this).b(new Intent("activity-says-hi"));
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    LocalBroadcastManager.getInstance(this).b(new Intent("activity-says-hi"));
                }
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Sets up the first-run state. If gameBestScore is already set, this is not a first run: it
     * only resets the ad flags and, once, launches ActivityIntro. Otherwise it writes the full
     * defaults, sets gameBestScore to true so this branch never runs again, and launches
     * ActivitySplash.
     */
    public final void applyDefaultSettings() {
        if (AppSettings.gameBestScore) {
            alarmAdPending = false;
            timerAdPending = false;
            shouldCheckAds = true;
            // messageEncryptedFlag latches the intro launch. It becomes true here and at the end
            // of the first-run branch, so ActivityIntro opens at most once per stored state.
            if (!AppSettings.messageEncryptedFlag) {
                AppSettings.messageEncryptedFlag = true;
                AppSettings.appFirstRunFlag = true;
                AppSettings.batteryPluggedFlag = true;
                Intent intent = new Intent();
                intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.ActivityIntro");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                return;
            }
            return;
        }
        shouldCheckAds = false;
        // Both substring calls need a default locale string of at least two characters, or they
        // throw StringIndexOutOfBoundsException.
        String chosenLocale = Locale.getDefault().toString();
        String defaultLocale = chosenLocale.substring(0, 2);
        String locale = defaultLocale.substring(0, 2);
        if (locale.equals("en")) {
            AppSettings.gameStartedFlag = true;
        }
        // These are the defaults for a fresh install. Several of them are persisted later through
        // WidgetUpdater and reloaded at the start of onCreate on the next launch.
        AppSettings.lastIndex = 1;
        AppSettings.contactIndex = 0;
        AppSettings.activeSlotIndex = 2;
        AppSettings.lastSelectedItem = 1;
        AppSettings.downloadRetryCount = 3;
        AppSettings.soundMuted = false;
        AppSettings.vibrationMuted = true;
        AppSettings.contactSortIndex = 5;
        AppSettings.contactFilterIndex = 2;
        AppSettings.contactDirtyFlag = false;
        AppSettings.locationNetworkFlags[0] = true;
        AppSettings.locationMockFlag = true;
        AppSettings.crossfadeEnabled = true;
        AppSettings.repeatMode = 100;
        AppSettings.audioFocusState = 0;
        AppSettings.gameRoundIndex = 0;
        AppSettings.gameSeedValue = 5;
        AppSettings.initStep = 6;
        // apply() writes in the background and commit() writes synchronously. After commit()
        // returns, the values are on disk before WidgetUpdater reads or saves the always-on
        // settings.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AlwaysOnPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("AlwaysOnShowMissedCallIcon", AppSettings.equalizerEnabled);
        editor.putBoolean("AlwaysOnShowUnreadMessageIcon", AppSettings.bassBoostEnabled);
        editor.putBoolean("AlwaysOnShowBatteryLevel", AppSettings.crossfadeEnabled);
        editor.putFloat("AlwaysOnAlpha", AppSettings.trackVolume);
        editor.putInt("AlwaysOnStyle", AppSettings.repeatMode);
        editor.putInt("AlwaysOnColor", AppSettings.trackRating);
        editor.putInt("AlwaysOnFont", AppSettings.trackPlayCount);
        editor.putBoolean("AlwaysOnSelected", AppSettings.shuffleEnabled);
        editor.putBoolean("ShowNotificationsAlwaysOn", AppSettings.locationPassiveFlag);
        editor.putBoolean("UsesProximity", AppSettings.notificationsEnabled);
        editor.apply();
        editor.commit();
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        AppSettings.keepScreenOn = true;
        AppSettings.appLaunchCounts[0] = 0;
        AppSettings.appLaunchCounts[1] = 1;
        AppSettings.appLaunchCounts[2] = 2;
        AppSettings.appLaunchCounts[3] = 3;
        // This flag is set on API 28 and below. onCreate shows the warning dialog only above API
        // 28, and only while sensorShakeFlag is false.
        if (Build.VERSION.SDK_INT <= 28) {
            AppSettings.messageStarredFlag = true;
        }
        // Builds the tab-order text by joining the four tab names in appLaunchCounts order. With
        // the counts 0,1,2,3 set just above, the result is "Alarm, Clock, Timer, Chron" in the
        // localised names. This relies on appMenuTexts already being filled, which onCreate does
        // before calling this method.
        AppSettings.appLastScreen = AppSettings.appMenuTexts[0];
        for (int i = 1; i < 4; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppSettings.appLastScreen);
            sb.append(", ");
            AppSettings.appLastScreen = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(AppSettings.appLastScreen);
            sb2.append(AppSettings.appMenuTexts[AppSettings.appLaunchCounts[i]]);
            AppSettings.appLastScreen = sb2.toString();
        }
        String s;
        // sensorCode is the number of filled entries in sensorNames and sensorUnits for this
        // language. The arrays must hold at least that many slots. Code reading the lists should
        // stay within sensorCode.
        switch (s = Locale.getDefault().getLanguage()) {
            case "tr":
                AppSettings.sensorCode = 16;
                AppSettings.sensorNames[0] = "Radyo Fenomen";
                AppSettings.sensorUnits[0] = "http://fenomen.listenfenomen.com/fenomen/128/icecast.audio";
                AppSettings.sensorNames[1] = "Fenomen T\u00fcrk";
                AppSettings.sensorUnits[1] = "http://fenomenturk.listenfenomen.com/fenomenturk/128/icecast.audio";
                AppSettings.sensorNames[2] = "Fenomen Pop";
                AppSettings.sensorUnits[2] = "http://fenomenpop.listenfenomen.com/fenomenpop/128/icecast.audio";
                AppSettings.sensorNames[3] = "Kral Pop";
                AppSettings.sensorUnits[3] = "http://kralpopwmp.radyotvonline.com:80/;";
                AppSettings.sensorNames[4] = "Power T\u00fcrk";
                AppSettings.sensorUnits[4] = "http://mpegpowerturk.listenpowerapp.com/powerturk/mpeg/icecast.audio";
                AppSettings.sensorNames[5] = "S\u00fcper FM";
                AppSettings.sensorUnits[5] = " https://playerservices.streamtheworld.com/api/livestream-redirect/SUPER_FM.mp3";
                AppSettings.sensorNames[6] = "Metro FM";
                AppSettings.sensorUnits[6] = "https://17703.live.streamtheworld.com/METRO_FM.mp3";
                AppSettings.sensorNames[7] = "Joy FM";
                AppSettings.sensorUnits[7] = "https://17703.live.streamtheworld.com/JOY_FM.mp3";
                AppSettings.sensorNames[8] = "Joy T\u00fcrk";
                AppSettings.sensorUnits[8] = "https://playerservices.streamtheworld.com/api/livestream-redirect/JOY_TURK.mp3";
                AppSettings.sensorNames[9] = "Power FM";
                AppSettings.sensorUnits[9] = "http://powerfm.listenpowerapp.com/powerfm/mpeg/icecast.audio";
                AppSettings.sensorNames[10] = "Power French Cafe";
                AppSettings.sensorUnits[10] = "http://powerfrenchcafe.listenpowerapp.com/powerfrenchcafe/mpeg/icecast.audio";
                AppSettings.sensorNames[11] = "Fenomen Akustik";
                AppSettings.sensorUnits[11] = "http://fenomenakustik.listenfenomen.com/fenomenakustik/128/icecast.audio";
                AppSettings.sensorNames[12] = "Fenomen Dans";
                AppSettings.sensorUnits[12] = "http://fenomendans.listenfenomen.com/fenomendans/128/icecast.audio";
                AppSettings.sensorNames[13] = "Fenomen Kar\u0131\u015f\u0131k";
                AppSettings.sensorUnits[13] = "http://fenomenkarisik.listenfenomen.com/fenomenkarisik/128/icecast.audio";
                AppSettings.sensorNames[14] = "Fenomen Oriental";
                AppSettings.sensorUnits[14] = "http://fenomenoriental.listenfenomen.com/fenomenoriental/128/icecast.audio";
                AppSettings.sensorNames[15] = "Fenomen Rap";
                AppSettings.sensorUnits[15] = "http://fenomenoriental.listenfenomen.com/fenomenrap/128/icecast.audio";
                break;

            case "ja":
                AppSettings.sensorCode = 12;
                AppSettings.sensorNames[0] = "Asia Dream Radio Japan Hits";
                AppSettings.sensorUnits[0] = "https://igor.torontocast.com:1025/;";
                AppSettings.sensorNames[1] = "Only Hit Japan";
                AppSettings.sensorUnits[1] = "http://j.onlyhit.us/play";
                AppSettings.sensorNames[2] = "Radio Mega Mix Japan";
                AppSettings.sensorUnits[2] = "https://cc1.streammaximum.com:2280/stream";
                AppSettings.sensorNames[3] = "JMusicAnime Radio";
                AppSettings.sensorUnits[3] = "http://stream.zenolive.com/g0wsfbbaft5tv";
                AppSettings.sensorNames[4] = "J1 Hits";
                AppSettings.sensorUnits[4] = "https://jenny.torontocast.com:2000/stream/J1HITS";
                AppSettings.sensorNames[5] = "J1 Gold";
                AppSettings.sensorUnits[5] = "https://jenny.torontocast.com:2000/stream/J1GOLD";
                AppSettings.sensorNames[6] = "Piano Jazz";
                AppSettings.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[7] = "Airless Piano";
                AppSettings.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[8] = "Classical FM";
                AppSettings.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[9] = "All the best oldies";
                AppSettings.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[10] = "Hits 94 Radio";
                AppSettings.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[11] = "Hits Top 40";
                AppSettings.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                break;
            case "pt":
                AppSettings.sensorCode = 13;
                AppSettings.sensorNames[0] = "91 Rock";
                AppSettings.sensorUnits[0] = "http://servidor40.brlogic.com:8044/live";
                AppSettings.sensorNames[1] = "Aero Mix Brasil";
                AppSettings.sensorUnits[1] = "http://node-33.zeno.fm/2e3xanfn0d0uv";
                AppSettings.sensorNames[2] = "Aldeia FM";
                AppSettings.sensorUnits[2] = "http://midia.ac.gov.br:8000/aldeiafm";
                AppSettings.sensorNames[3] = "Amanda FM";
                AppSettings.sensorUnits[3] = "https://s20.hstbr.net:8032/live";
                AppSettings.sensorNames[4] = "Aju Studio CD";
                AppSettings.sensorUnits[4] = "https://node-04.zeno.fm/zv6qpa8xtmzuv.aac?rj-ttl=5&rj-tok=AAABdAFyXhcAOLhfP17i1Gtytw";
                AppSettings.sensorNames[5] = "Alto Astral FM";
                AppSettings.sensorUnits[5] = "http://centova1.euroti.com.br:8090/;stream.mp3";
                AppSettings.sensorNames[6] = "Antena Hits FM";
                AppSettings.sensorUnits[6] = "http://centova16.ciclanohost.com.br:9856/;";
                AppSettings.sensorNames[7] = "Piano Jazz";
                AppSettings.sensorUnits[7] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[8] = "Airless Piano";
                AppSettings.sensorUnits[8] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[9] = "Classical FM";
                AppSettings.sensorUnits[9] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[10] = "All the best oldies";
                AppSettings.sensorUnits[10] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[11] = "Hits 94 Radio";
                AppSettings.sensorUnits[11] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[12] = "Hits Top 40";
                AppSettings.sensorUnits[12] = "http://s3.myradiostream.com:4638/;";
                break;
            case "nl":
                AppSettings.sensorCode = 29;
                AppSettings.sensorNames[0] = "100% NL";
                AppSettings.sensorUnits[0] = "https://stream.100p.nl/100pctnl.mp3";
                AppSettings.sensorNames[1] = "NL Nederpop";
                AppSettings.sensorUnits[1] = "https://stream.100p.nl/web04_mp3";
                AppSettings.sensorNames[2] = "Arrow Blues Box";
                AppSettings.sensorUnits[2] = "http://stream.arrowbluesbox.nl/bluesboxonline";
                AppSettings.sensorNames[3] = "Arrow Jazz";
                AppSettings.sensorUnits[3] = "http://stream.arrowcaz.nl/caz128kmp3";
                AppSettings.sensorNames[4] = "Arrow Classic Rock";
                // Index 4 is assigned twice; the second pair is the one that remains.
                AppSettings.sensorUnits[4] = "https://stream.gal.io/arrow";
                AppSettings.sensorNames[4] = "Mind Radio Classical";
                AppSettings.sensorUnits[4] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR25.mp3";
                AppSettings.sensorNames[5] = "Classical NL Live";
                AppSettings.sensorUnits[5] = "https://playerservices.streamtheworld.com/api/livestream-redirect/CLASSICFM.mp3";
                AppSettings.sensorNames[6] = "Classical NL Opera";
                AppSettings.sensorUnits[6] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR27.mp3";
                AppSettings.sensorNames[7] = "Classical NL Film Music";
                AppSettings.sensorUnits[7] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR26.mp3";
                AppSettings.sensorNames[8] = "Joe Greatest Hits";
                AppSettings.sensorUnits[8] = "https://icecast-qmusicnl-cdp.triple-it.nl/Joe_nl_1_96.mp3";
                AppSettings.sensorNames[9] = "Juke Nederpop";
                AppSettings.sensorUnits[9] = "https://21253.live.streamtheworld.com/TLPNET06.mp3";
                AppSettings.sensorNames[10] = "Radio 10 60s & 70s";
                AppSettings.sensorUnits[10] = "http://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR18.mp3";
                AppSettings.sensorNames[11] = "Radio 10 80s";
                AppSettings.sensorUnits[11] = "http://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR20.mp3";
                AppSettings.sensorNames[12] = "Radio 10 90s";
                AppSettings.sensorUnits[12] = "https://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR22.mp3";
                AppSettings.sensorNames[13] = "BNR Nieuwsradio";
                AppSettings.sensorUnits[13] = "https://stream.bnr.nl/bnr_mp3_128_20";
                AppSettings.sensorNames[14] = "Flanders Radio 1";
                AppSettings.sensorUnits[14] = "http://icecast.vrtcdn.be/radio1-high.mp3";
                AppSettings.sensorNames[15] = "Radio 2 Antwerp";
                AppSettings.sensorUnits[15] = "http://icecast.vrtcdn.be/ra2ant-high.mp3";
                AppSettings.sensorNames[16] = "Dance Pop FM";
                AppSettings.sensorUnits[16] = "http://23.111.161.50:8006/";
                AppSettings.sensorNames[17] = "Classic Rock Florida HD";
                AppSettings.sensorUnits[17] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AppSettings.sensorNames[18] = "TuneIn - R&B Hits";
                AppSettings.sensorUnits[18] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AppSettings.sensorNames[19] = "Rock 95";
                AppSettings.sensorUnits[19] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AppSettings.sensorNames[20] = "101.6 All The Hits";
                AppSettings.sensorUnits[20] = "http://bigrradio.cdnstream1.com/5177_128";
                AppSettings.sensorNames[21] = "94.7 The Rhythm of Life";
                AppSettings.sensorUnits[21] = "http://108.178.16.190:8000/947fm.mp3";
                AppSettings.sensorNames[22] = "Piano Jazz";
                AppSettings.sensorUnits[22] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[23] = "Airless Piano";
                AppSettings.sensorUnits[23] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[24] = "Classical FM";
                AppSettings.sensorUnits[24] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[25] = "All the best oldies";
                AppSettings.sensorUnits[25] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[26] = "Hits 94 Radio";
                AppSettings.sensorUnits[26] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[27] = "Hits Top 40";
                AppSettings.sensorUnits[27] = "http://s3.myradiostream.com:4638/;";
                AppSettings.sensorNames[28] = "91.5 Jazz and More";
                AppSettings.sensorUnits[28] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "ko":
                AppSettings.sensorCode = 12;
                AppSettings.sensorNames[0] = "Korea FM";
                AppSettings.sensorUnits[0] = "http://api.spreaker.com/listen/user/6015567/episode/latest/shoutcast.mp3";
                AppSettings.sensorNames[1] = "KBS World Radio";
                AppSettings.sensorUnits[1] = "https://18733.live.streamtheworld.com/KSFC_FM.mp3";
                AppSettings.sensorNames[2] = "KPop Addict";
                AppSettings.sensorUnits[2] = "https://antares.dribbcast.com/proxy/kpop?mp=/s";
                AppSettings.sensorNames[3] = "KPopway Radio";
                AppSettings.sensorUnits[3] = "https://streamer.radio.co/s06b196587/listen";
                AppSettings.sensorNames[4] = "Big B Radio Kpop";
                AppSettings.sensorUnits[4] = "https://antares.dribbcast.com/proxy/kpop?mp=/s";
                AppSettings.sensorNames[5] = "KBC FM";
                AppSettings.sensorUnits[5] = "http://109.206.96.34:8010/;";
                AppSettings.sensorNames[6] = "Piano Jazz";
                AppSettings.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[7] = "Airless Piano";
                AppSettings.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[8] = "Classical FM";
                AppSettings.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[9] = "All the best oldies";
                AppSettings.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[10] = "Hits 94 Radio";
                AppSettings.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[11] = "Hits Top 40";
                AppSettings.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                break;
            case "de":
                AppSettings.sensorCode = 21;
                AppSettings.sensorNames[0] = "Hit Radio N1 92.9";
                AppSettings.sensorUnits[0] = "http://webstream.hitradion1.de/hitradion1";
                AppSettings.sensorNames[1] = "RSA Radio";
                AppSettings.sensorUnits[1] = "http://mp3.rsaradio.c.nmdn.net/ps-rsaradio/hqlivestream.mp3";
                AppSettings.sensorNames[2] = "WDR 1";
                AppSettings.sensorUnits[2] = "https://wdr-1live-live.icecastssl.wdr.de/wdr/1live/live/mp3/128/stream.mp3";
                AppSettings.sensorNames[3] = "NDW";
                AppSettings.sensorUnits[3] = "http://streams.80s80s.de/ndw/mp3-192/streams.80s80s.de/";
                AppSettings.sensorNames[4] = "89.0 RTL Live";
                AppSettings.sensorUnits[4] = "http://stream.89.0rtl.de/live/mp3-128";
                AppSettings.sensorNames[5] = "89.0 RTL Most Wanted";
                AppSettings.sensorUnits[5] = "http://stream.89.0rtl.de/mostwanted/mp3-128";
                AppSettings.sensorNames[6] = "90s90s Hiphop Deutsch";
                AppSettings.sensorUnits[6] = "https://streams.90s90s.de/hiphop-german/mp3-192/liveonlineradio/";
                AppSettings.sensorNames[7] = "89.0 RTL Deutsch House";
                AppSettings.sensorUnits[7] = "http://stream.89.0rtl.de/deutschhouse/mp3-128";
                AppSettings.sensorNames[8] = "95.5 Charivari Live M\u00fcnchen";
                AppSettings.sensorUnits[8] = "http://rs5.stream24.net:80/stream?ref=charivari.de";
                AppSettings.sensorNames[9] = "104.6 Berlin HitRadio";
                AppSettings.sensorUnits[9] = "https://stream.104.6rtl.com/rtl-live/mp3-128";
                AppSettings.sensorNames[10] = "104.6 Berlin HitRadio Top40";
                AppSettings.sensorUnits[10] = "http://stream.104.6rtl.com/rtl-top40/mp3-128";
                AppSettings.sensorNames[11] = "104.6 Berlin HitRadio Neue Hits";
                AppSettings.sensorUnits[11] = "http://stream.104.6rtl.com/rtl-neue-hits/mp3-128";
                AppSettings.sensorNames[12] = "100.5 Das HitRadio";
                AppSettings.sensorUnits[12] = "https://stream.dashitradio.de/dashitradio/mp3-128";
                AppSettings.sensorNames[13] = "Energie Austria";
                AppSettings.sensorUnits[13] = "http://cdn.nrjaudio.fm/adwz1/at/55212/mp3_128.mp3";
                AppSettings.sensorNames[14] = "Energie Innsbruck-Salzburg-Wien";
                AppSettings.sensorUnits[14] = "http://cdn.nrjaudio.fm/adwz1/at/36001/mp3_128.mp3";
                AppSettings.sensorNames[15] = "Pure Beethoven";
                AppSettings.sensorUnits[15] = "https://klassikr.streamabc.net/klr-purebeethoven-mp3-128-3508275";
                AppSettings.sensorNames[16] = "Pure Mozart";
                AppSettings.sensorUnits[16] = "https://klassikr.streamabc.net/klr-puremozart-mp3-128-9628333";
                AppSettings.sensorNames[17] = "Piano Jazz";
                AppSettings.sensorUnits[17] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[18] = "Airless Piano";
                AppSettings.sensorUnits[18] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[19] = "Classical FM";
                AppSettings.sensorUnits[19] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[20] = "All the best oldies";
                AppSettings.sensorUnits[20] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                break;
            case "fr":
                AppSettings.sensorCode = 28;
                AppSettings.sensorNames[0] = "Metropolys 3600 Secondes";
                AppSettings.sensorUnits[0] = "http://listen.radioking.com/radio/1203/stream/86";
                AppSettings.sensorNames[1] = "Ice Radio.com";
                AppSettings.sensorUnits[1] = "http://icepe3.infomaniak.ch/iceradiocom-192.mp3";
                AppSettings.sensorNames[2] = "NRJ.re - La R\u00e9union";
                AppSettings.sensorUnits[2] = "http://cdn.nrjaudio.fm/adwz1/fr_re/55759/mp3_128.mp3";
                AppSettings.sensorNames[3] = "Puls Radio - Hits";
                AppSettings.sensorUnits[3] = "http://212.83.185.113/hitpartyHD.mp3";
                AppSettings.sensorNames[4] = "Virgin Radio Hits";
                AppSettings.sensorUnits[4] = "https://stream.virginradio.fr/vr-wr4.mp3";
                AppSettings.sensorNames[5] = "Virgin Radio Classics";
                AppSettings.sensorUnits[5] = "https://stream.virginradio.fr/vr-wr2.mp3";
                AppSettings.sensorNames[6] = "Virgin Radio Rock";
                AppSettings.sensorUnits[6] = "https://stream.virginradio.fr/vr-wr5.mp3";
                AppSettings.sensorNames[7] = "Voltage Lounge";
                AppSettings.sensorUnits[7] = "https://voltageclub.ice.infomaniak.ch/voltagelounge-128.mp3";
                AppSettings.sensorNames[8] = "Pyrenees FM";
                AppSettings.sensorUnits[8] = "http://antenne.pyreneesfm.com/index.html:80/;stream";
                AppSettings.sensorNames[9] = "Toulouse FM";
                AppSettings.sensorUnits[9] = "http://mediam.streamakaci.com/toulousefm.mp3";
                AppSettings.sensorNames[10] = "M Radio Pop";
                AppSettings.sensorUnits[10] = "http://mfmwr-025.ice.infomaniak.ch/mfmwr-025.mp3";
                AppSettings.sensorNames[11] = "Hits Top 40";
                AppSettings.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AppSettings.sensorNames[12] = "Radio Africa Paris";
                AppSettings.sensorUnits[12] = "https://african1paris.ice.infomaniak.ch/african1paris-128.mp3";
                AppSettings.sensorNames[13] = "Radio Africa Club";
                AppSettings.sensorUnits[13] = "https://webradio1.ice.infomaniak.ch/webradio5-128.mp3";
                AppSettings.sensorNames[14] = "Radio Africa Naija";
                AppSettings.sensorUnits[14] = "https://webradio1.ice.infomaniak.ch/webradio3-128.mp3";
                AppSettings.sensorNames[15] = "Radio Africa Rumba";
                AppSettings.sensorUnits[15] = "https://webradio1.ice.infomaniak.ch/webradio4-128.mp3";
                AppSettings.sensorNames[16] = "Dance Pop FM";
                AppSettings.sensorUnits[16] = "http://23.111.161.50:8006/";
                AppSettings.sensorNames[17] = "Classic Rock Florida HD";
                AppSettings.sensorUnits[17] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AppSettings.sensorNames[18] = "TuneIn - R&B Hits";
                AppSettings.sensorUnits[18] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AppSettings.sensorNames[19] = "Rock 95";
                AppSettings.sensorUnits[19] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AppSettings.sensorNames[20] = "101.6 All The Hits";
                AppSettings.sensorUnits[20] = "http://bigrradio.cdnstream1.com/5177_128";
                AppSettings.sensorNames[21] = "94.7 The Rhythm of Life";
                AppSettings.sensorUnits[21] = "http://108.178.16.190:8000/947fm.mp3";
                AppSettings.sensorNames[22] = "Piano Jazz";
                AppSettings.sensorUnits[22] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[23] = "Airless Piano";
                AppSettings.sensorUnits[23] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[24] = "Classical FM";
                AppSettings.sensorUnits[24] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[25] = "All the best oldies";
                AppSettings.sensorUnits[25] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[26] = "Hits 94 Radio";
                AppSettings.sensorUnits[26] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[27] = "91.5 Jazz and More";
                AppSettings.sensorUnits[27] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "hi":
                AppSettings.sensorCode = 13;
                AppSettings.sensorNames[0] = "Dance Pop FM";
                AppSettings.sensorUnits[0] = "http://23.111.161.50:8006/";
                AppSettings.sensorNames[1] = "1.FM - Bombay Beats India";
                AppSettings.sensorUnits[1] = "http://sc3c-sjc.1.fm:8017/";
                AppSettings.sensorNames[2] = "TuneIn - R&B Hits";
                AppSettings.sensorUnits[2] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AppSettings.sensorNames[3] = "Rock 95";
                AppSettings.sensorUnits[3] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AppSettings.sensorNames[4] = "101.6 All The Hits";
                AppSettings.sensorUnits[4] = "http://bigrradio.cdnstream1.com/5177_128";
                AppSettings.sensorNames[5] = "94.7 The Rhythm of Life";
                AppSettings.sensorUnits[5] = "http://108.178.16.190:8000/947fm.mp3";
                AppSettings.sensorNames[6] = "Piano Jazz";
                AppSettings.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[7] = "Airless Piano";
                AppSettings.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[8] = "Classical FM";
                AppSettings.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[9] = "All the best oldies";
                AppSettings.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[10] = "Hits 94 Radio";
                AppSettings.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[11] = "Hits Top 40";
                AppSettings.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AppSettings.sensorNames[12] = "91.5 Jazz and More";
                AppSettings.sensorUnits[12] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "es":
                AppSettings.sensorCode = 16;
                AppSettings.sensorNames[0] = "Hit FM";
                AppSettings.sensorUnits[0] = "http://hitfm.kissfmradio.cires21.com/hitfm.mp3";
                AppSettings.sensorNames[1] = "Diva Sound Radio";
                AppSettings.sensorUnits[1] = "http://streaming.elitecomunicacion.es:8040/;";
                AppSettings.sensorNames[2] = "Easy 106 FM";
                AppSettings.sensorUnits[2] = "http://94.228.133.3:8010/;";
                AppSettings.sensorNames[3] = "Arribes FM";
                AppSettings.sensorUnits[3] = "http://server1.crearradio.com:8037/stream";
                AppSettings.sensorNames[4] = "Kiss FM";
                AppSettings.sensorUnits[4] = "http://kissfm.kissfmradio.cires21.com/kissfm.mp3";
                AppSettings.sensorNames[5] = "Cadena 100";
                AppSettings.sensorUnits[5] = "http://cadena100-streamers-mp3-low.flumotion.com/cope/cadena100-low.mp3";
                AppSettings.sensorNames[6] = "Beach Chill Radio";
                AppSettings.sensorUnits[6] = "https://stream.beachgrooves.com:9110/;";
                AppSettings.sensorNames[7] = "Enjoy Radio";
                AppSettings.sensorUnits[7] = "https://argentina.republicahosting.com:1202/live";
                AppSettings.sensorNames[8] = "Carrusel FM";
                AppSettings.sensorUnits[8] = "http://server6.20comunicacion.com:8921/;";
                AppSettings.sensorNames[9] = "1 FM Top Fiesta";
                AppSettings.sensorUnits[9] = "http://sc2b-sjc.1.fm:10068";
                AppSettings.sensorNames[10] = "Piano Jazz";
                AppSettings.sensorUnits[10] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[11] = "Airless Piano";
                AppSettings.sensorUnits[11] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[12] = "Classical FM";
                AppSettings.sensorUnits[12] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[13] = "All the best oldies";
                AppSettings.sensorUnits[13] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[14] = "Hits 94 Radio";
                AppSettings.sensorUnits[14] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[15] = "Hits Top 40";
                AppSettings.sensorUnits[15] = "http://s3.myradiostream.com:4638/;";
                break;
            default:
                AppSettings.sensorCode = 13;
                AppSettings.sensorNames[0] = "Dance Pop FM";
                AppSettings.sensorUnits[0] = "http://23.111.161.50:8006/";
                AppSettings.sensorNames[1] = "Classic Rock Florida HD";
                AppSettings.sensorUnits[1] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AppSettings.sensorNames[2] = "TuneIn - R&B Hits";
                AppSettings.sensorUnits[2] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AppSettings.sensorNames[3] = "Rock 95";
                AppSettings.sensorUnits[3] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AppSettings.sensorNames[4] = "101.6 All The Hits";
                AppSettings.sensorUnits[4] = "http://bigrradio.cdnstream1.com/5177_128";
                AppSettings.sensorNames[5] = "94.7 The Rhythm of Life";
                AppSettings.sensorUnits[5] = "http://108.178.16.190:8000/947fm.mp3";
                AppSettings.sensorNames[6] = "Piano Jazz";
                AppSettings.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AppSettings.sensorNames[7] = "Airless Piano";
                AppSettings.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AppSettings.sensorNames[8] = "Classical FM";
                AppSettings.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AppSettings.sensorNames[9] = "All the best oldies";
                AppSettings.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AppSettings.sensorNames[10] = "Hits 94 Radio";
                AppSettings.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AppSettings.sensorNames[11] = "Hits Top 40";
                AppSettings.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AppSettings.sensorNames[12] = "91.5 Jazz and More";
                AppSettings.sensorUnits[12] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
        }
        // These defaults run after the stream lists and overwrite any earlier value of the same
        // fields.
        AppSettings.trackVolume = 0.6f;
        AppSettings.eventAttendeeCount = 5;
        AppSettings.locationMockFlag = true;
        // The theme index depends on nightMode. onCreate sets nightMode from the configuration
        // before it calls this method, so that detection must stay ahead of the
        // applyDefaultSettings call.
        int themeIndex = nightMode == true ? 63 : 62;

        AppSettings.locationBearing = themeIndex;
        AppSettings.accentIndex = 0;
        AppSettings.gameServerId = "";
        AppSettings.count = 4;
        // The system default alarm ringtone URI is shared by the default alarm slots below. This
        // needs a default to exist, since toString() is called on the result.
        Uri defaultUri = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_ALARM);
        // Alarm slot 2 default. The arrays are parallel and indexed by slot, so every array used
        // here must be at least 40 long, since slot 39 is also written.
        AppSettings.slotCheckedFlags[2] = false;
        AppSettings.sizes[2] = 14;
        AppSettings.slotIndexes[2] = 45;
        AppSettings.enabledFlags[2] = Boolean.TRUE;
        AppSettings.descriptions[2] = getString(StringResourceIds.appointment);
        AppSettings.slotPositions[2] = 5;
        AppSettings.priorities[2] = (1);
        AppSettings.slotKeys[2] = (defaultUri.toString());
        AppSettings.labels3[2] = (null);
        AppSettings.dayMask[2] = (8);
        AppSettings.slotScores[2] = (85);
        AppSettings.ringCounts[2] = (1);
        AppSettings.slotVisibility[2] = (0);
        AppSettings.colors[2] = (0);
        AppSettings.repeatDay1[2] = (false);
        AppSettings.flagsDone[2] = (false);
        AppSettings.repeatDay3[2] = (false);
        AppSettings.repeatDay4[2] = (false);
        AppSettings.repeatDay5[2] = (false);
        AppSettings.repeatDay6[2] = (false);
        AppSettings.flagsSet[2] = (false);
        AppSettings.enabledFlags2[2] = (true);
        AppSettings.noteTexts[2] = (String.valueOf(""));
        AppSettings.slotSubtitles[2] = (String.valueOf(""));
        AppSettings.activeFlags[2] = (false);

        // Alarm slot 3 default, with the same parallel-array layout as slot 2.
        AppSettings.slotCheckedFlags[3] = (false);
        AppSettings.sizes[3] = (16);
        AppSettings.slotIndexes[3] = (0);
        AppSettings.enabledFlags[3] = (Boolean.TRUE);
        AppSettings.descriptions[3] = (getString(StringResourceIds.shopping));
        AppSettings.slotPositions[3] = (5);
        AppSettings.priorities[3] = (1);
        AppSettings.slotKeys[3] = (defaultUri.toString());
        AppSettings.labels3[3] = (null);
        AppSettings.dayMask[3] = (8);
        AppSettings.slotScores[3] = (85);
        AppSettings.ringCounts[3] = (1);
        AppSettings.slotVisibility[3] = (0);
        AppSettings.colors[3] = (0);
        AppSettings.repeatDay1[3] = (false);
        AppSettings.flagsDone[3] = (false);
        AppSettings.repeatDay3[3] = (false);
        AppSettings.repeatDay4[3] = (false);
        AppSettings.repeatDay5[3] = (false);
        AppSettings.repeatDay6[3] = (true);
        AppSettings.flagsSet[3] = (false);
        AppSettings.enabledFlags2[3] = (true);
        AppSettings.noteTexts[3] = (String.valueOf(""));
        AppSettings.slotSubtitles[3] = (String.valueOf(""));
        AppSettings.activeFlags[3] = (false);

        // Slot 0 default. The writes to index 39 and to priorities[1] are interleaved here and
        // belong to slots 39 and 1.
        AppSettings.sizes[0] = (6);
        AppSettings.slotIndexes[0] = (30);
        AppSettings.descriptions[0] = (getApplicationContext().getResources().getString(StringResourceIds.strWork));
        AppSettings.slotPositions[0] = (5);
        AppSettings.slotPositions[39] = (1);
        AppSettings.priorities[0] = (1);
        AppSettings.priorities[1] = (2);
        AppSettings.slotKeys[0] = (defaultUri.toString());
        AppSettings.labels3[0] = (null);
        AppSettings.dayMask[0] = (8);
        AppSettings.dayMask[39] = (8);
        AppSettings.slotScores[0] = (85);
        AppSettings.minRefreshInterval = (50);
        AppSettings.slotScores[39] = (70);
        AppSettings.ringCounts[0] = (1);
        AppSettings.appCacheMisses = (0);
        AppSettings.soundEnabledFlag = (Boolean.TRUE);
        AppSettings.ringCounts[39] = (2);
        AppSettings.slotVisibility[0] = (0);
        AppSettings.colors[0] = (0);
        AppSettings.repeatDay1[0] = (true);
        AppSettings.flagsDone[0] = (true);
        AppSettings.repeatDay3[0] = (true);
        AppSettings.repeatDay4[0] = (true);
        AppSettings.repeatDay5[0] = (true);
        AppSettings.repeatDay6[0] = (false);
        AppSettings.flagsSet[0] = (false);
        AppSettings.enabledFlags2[0] = (true);
        AppSettings.enabledFlags2[39] = (true);
        AppSettings.slotCheckedFlags[0] = (false);
        AppSettings.noteTexts[0] = (String.valueOf(""));
        AppSettings.slotSubtitles[0] = (String.valueOf(""));
        AppSettings.activeFlags[0] = (false);
        AppSettings.activeFlags[1] = (false);
        AppSettings.activeFlags[39] = (false);

        // Slot 1 default. slotKeys[39] and secondaryAccountName receive the same ringtone URI.
        AppSettings.sizes[1] = (9);
        AppSettings.slotIndexes[1] = (0);
        AppSettings.descriptions[1] = (getString(StringResourceIds.late_start));
        AppSettings.slotPositions[1] = (5);
        AppSettings.slotKeys[1] = (defaultUri.toString());
        AppSettings.slotKeys[39] = (defaultUri.toString());
        AppSettings.secondaryAccountName = (defaultUri.toString());
        AppSettings.slotIndexes[39] = (30);
        AppSettings.labels3[1] = (null);
        AppSettings.dayMask[1] = (8);
        AppSettings.slotScores[1] = (85);
        AppSettings.ringCounts[1] = (2);
        AppSettings.slotVisibility[1] = (0);
        AppSettings.colors[1] = (0);
        AppSettings.repeatDay1[1] = (false);
        AppSettings.flagsDone[1] = (false);
        AppSettings.repeatDay3[1] = (false);
        AppSettings.repeatDay4[1] = (false);
        AppSettings.repeatDay5[1] = (false);
        AppSettings.repeatDay6[1] = (true);
        AppSettings.flagsSet[1] = (true);
        AppSettings.enabledFlags2[1] = (true);
        AppSettings.slotCheckedFlags[1] = (false);
        AppSettings.noteTexts[1] = (String.valueOf(""));
        AppSettings.slotSubtitles[1] = (String.valueOf(""));
        AppSettings.defaultAlarmsAddedFlag = (Boolean.TRUE);
        // Stores the inverse of the system 24-hour setting at first run. Later changes to the
        // system setting are not followed by this field.
        AppSettings.defaultMessageTone = (!DateFormat.is24HourFormat(getApplicationContext()));
        // Marks the first run as done. This is the check at the top of this method on every later
        // launch.
        AppSettings.gameBestScore = (Boolean.TRUE);
        AppSettings.nightNoticeShown = (Boolean.TRUE);
        AppSettings.appCacheEnabled = (Boolean.TRUE);
        AppSettings.gameMoveEnabledFlags[0] = (true);
        AppSettings.gameMoveEnabledFlags[1] = (true);
        AppSettings.gameMoveEnabledFlags[2] = (true);
        // The first run starts with none of the 40 alarm slots enabled.
        for (int i = 0; i < 40; i++) {
            AppSettings.enabledAlarms[i] = (Boolean.FALSE);
        }
        AppSettings.messageEncryptedFlag = (true);
        AppSettings.appFirstRunFlag = (true);
        // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent();
        intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.ActivitySplash");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        // timerAdPending is not reset on this path.
        alarmAdPending = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result for request 123 queries the update info again, with the same listener
        // used in onCreate.
        if (requestCode == 123 && resultCode != RESULT_OK) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this, 13));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the drawer first when it is open. Otherwise it clears the foreground flag
        // and saves it before the default back handling can finish the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        View drawerView = drawer.e(GravityCompat.START);
        if (drawerView != null ? DrawerLayout.n(drawerView) : false) {
            drawer.c();
        } else {
            AppSettings.gamePausedFlag = false;
            WidgetUpdater.saveForegroundState(getApplicationContext());
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Sets up global state, widgets, ads, tabs, alarms and dialogs. The order of the steps
        // below matters: settings are loaded before defaults are applied, and the theme is applied
        // before setContentView.
        super.onCreate(bundle);
        // Before API 21 the dialog is shown, but setup still continues below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResourceIds.dialog_title);
            builder.setMessage(StringResourceIds.dialog_message);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new MainActivityDialogListener(this, 0));
            AlertDialog alert = builder.create();
            alert.show();
        }
        StartupInitializer startupInitializer = StartupInitializer.getInstance(MyApplication.appContext);
        startupInitializer.initialize();
        RewardedAdManager.getInstance(MyApplication.appContext).loadAd();
        analytics = FirebaseAnalytics.getInstance(this);
        // These runtime flags are reset on each launch before the stored settings are loaded.
        // Values that WidgetUpdater loads can override them.
        AppSettings.limit = (500);
        AppSettings.pendingRemoval = Boolean.FALSE;
        AppSettings.gamePausedFlag = (true);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        AppSettings.notificationControls = (false);
        AppSettings.roamingAllowedFlag = (false);
        AppSettings.nightModeEnabled = (false);
        // Each of the 40 slots gets the same Boolean.FALSE object in both arrays.
        for (int i = 0; i < 40; i++) {
            Boolean flag = AppSettings.enabledAlarms[i] = Boolean.FALSE;
            AppSettings.enabledFlags[i] = flag;
        }
        for (int i = 0; i < 40; i++) {
            AppSettings.appSlotStates[i] = (Boolean.FALSE);
        }
        for (int i = 0; i < 40; i++) {
            AppSettings.trackFavorites[i] = (false);
        }
        // Only slot 1 starts marked as a favourite.
        AppSettings.trackFavorites[1] = (true);
        AppSettings.autoSaveEnabled = (false);
        alarmTabIndex = 0;
        clockTabIndex = 1;
        timerTabIndex = 2;
        chronTabIndex = 3;
        WidgetUpdater.loadAlarmSettings(getApplicationContext());
        WidgetUpdater.loadTimerSettings(getApplicationContext());
        WidgetUpdater.loadClockSettings(getApplicationContext());
        WidgetUpdater.loadChronometerSettings(getApplicationContext());
        WidgetUpdater.loadThemeSettings(getApplicationContext());
        WidgetUpdater.loadWidgetSettings(getApplicationContext());
        WidgetUpdater.loadAlwaysOnSettings(getApplicationContext());
        TimerAlarm.showActiveTimersNotification(getApplicationContext());
        WidgetUpdater.loadPurchaseSettings(getApplicationContext());
        WidgetUpdater.loadGeneralSettings(getApplicationContext());
        // Copies a flag another screen wrote, telling whether the settings window was just open.
        boolean settingsWindowJustWasOpened = getApplicationContext().getSharedPreferences("SettingsWindowOpenPrefs", MODE_PRIVATE).getBoolean("SettingsWindowOpen", false);
        AppSettings.locationEnabledFlag = (settingsWindowJustWasOpened);
        // The usage counters are persisted under these keys and written back by saveUsageCounters
        // after showUsageDialogs.
        SharedPreferences UsageAndBuyPrefs = getApplicationContext().getSharedPreferences("UsageAndBuyPrefs", 0);
        AppSettings.scrollPosition = (UsageAndBuyPrefs.getInt("UsageRuns", 0));
        AppSettings.gridColumnCount = (UsageAndBuyPrefs.getInt("UsageDialogShown", 0));
        AppSettings.resumeOnPlugFlag = (UsageAndBuyPrefs.getBoolean("AvoidRateScreen", false));
        AppSettings.resumeOnBootFlag = (UsageAndBuyPrefs.getBoolean("AvoidShareScreen", false));
        AppSettings.alarmMinuteIndex = (UsageAndBuyPrefs.getInt("BuyRuns", 0));
        AppSettings.locationMinTime = (UsageAndBuyPrefs.getInt("ShareRuns", 0));
        AppSettings.alarmHourIndex = (UsageAndBuyPrefs.getInt("BuyDialogScreenShown", 0));
        AppSettings.locationMinDistance = (UsageAndBuyPrefs.getInt("ShareDialogShown", 0));
        AppSettings.normalizeEnabled = (UsageAndBuyPrefs.getBoolean("AvoidBuyScreen", false));
        AppSettings.contactDirtyFlag = (UsageAndBuyPrefs.getBoolean("EvaluateScreenShown", false));
        WidgetUpdater.setBedClockLaunched(getApplicationContext(), false);
        // Registers the test device id for every ad request made after this point.
        List<String> testDeviceIds = Collections.singletonList(getString(StringResourceIds.test_device_id));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        if (AppSettings.nightNoticeShown == (true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        nightMode = false;
        // If reading the configuration fails, nightMode stays false and the day theme index is
        // used.
        try {
            final int currentNightMode = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                nightMode = true;
            } else nightMode = false;
        } catch (Exception e1) {
        }
        // This shifts stored menu action ids once, guarded by keepScreenOn. Ids in 24..85 gain 1
        // and ids in 86..124 gain 2. For example, 30 becomes 31, 90 becomes 92, and 10 or 125 stay
        // as they are. keepScreenOn is set afterwards so a later launch does not shift the ids
        // again.
        if (AppSettings.gameBestScore) {
            if (AppSettings.keepScreenOn == (false)) {
                for (int i = 0; i < AppSettings.menuCount; i++) {
                    if (AppSettings.menuActionIds[i] >= 24) {
                        if (AppSettings.menuActionIds[i] >= 24 && AppSettings.menuActionIds[i] < 86) {
                            AppSettings.menuActionIds[i]++;
                        } else if (AppSettings.menuActionIds[i] >= 86 && AppSettings.menuActionIds[i] < 125) {
                            AppSettings.menuActionIds[i] = AppSettings.menuActionIds[i] + 2;
                        }
                    }
                }
                // Without this latch, every launch would shift the ids again and they would drift
                // further each time.
                AppSettings.keepScreenOn = true;
            }
        }
        AppSettings.eventReminderMinutes[0] = (0);
        AppSettings.eventReminderMinutes[1] = (1);
        AppSettings.eventReminderMinutes[2] = (2);
        AppSettings.eventReminderMinutes[3] = (3);
        AppSettings.appMenuTexts[0] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextAlarm)));
        AppSettings.appMenuTexts[1] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextClock)));
        AppSettings.appMenuTexts[2] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextTimer)));
        AppSettings.appMenuTexts[3] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextChron)));
        // Rebuilds the tab-order text only when it is empty, with the same ", " join as
        // applyDefaultSettings. appLaunchCounts entries must be 0..3 to index appMenuTexts.
        if (AppSettings.appLastScreen.equals("")) {
            AppSettings.appLastScreen = (AppSettings.appMenuTexts[AppSettings.appLaunchCounts[0]]);
            for (int i = 1; i < 4; i++) {
                AppSettings.appLastScreen = (AppSettings.appLastScreen + ", ");
                AppSettings.appLastScreen = (AppSettings.appLastScreen + AppSettings.appMenuTexts[AppSettings.appLaunchCounts[i]]);
            }
        }
        AppSettings.initThemes(getApplicationContext());

        AppSettings.initClockFaces(getApplicationContext());

        AppSettings.initThemeResources();

        Context context = getApplicationContext();
        AppSettings.appSlotNames[0] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[1] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[2] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[3] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[4] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[5] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[6] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[7] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[8] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[9] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[10] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[11] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[12] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[13] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[14] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[15] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[16] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[17] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[18] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[19] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[20] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[21] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[22] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[23] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[24] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[25] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[26] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[27] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[28] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[29] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[30] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[31] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[32] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[33] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[34] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[35] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[36] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[37] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[38] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[39] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[40] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[41] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[42] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[43] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[44] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[45] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[46] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[47] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[48] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[49] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[50] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[51] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[52] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[53] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[54] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[55] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[56] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[57] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[58] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[59] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[60] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[61] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.appSlotNames[62] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[63] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[64] = (context.getString(StringResourceIds.strFree));
        AppSettings.appSlotNames[65] = (context.getString(StringResourceIds.strFree));

        Context context2 = getApplicationContext();
        AppSettings.trackAlbum = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[0] = (context2.getString(StringResourceIds.strFree));
        AppSettings.gameMoveNames[1] = (context2.getString(StringResourceIds.strFree));
        AppSettings.gameMoveNames[2] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[3] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[4] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[5] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[6] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[7] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[8] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[9] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[10] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[11] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[12] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[13] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[14] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[15] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[16] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[17] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[18] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[19] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[20] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[21] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[22] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[23] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[24] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[25] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[26] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[27] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[28] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[29] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[30] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AppSettings.gameMoveNames[31] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        int checkPrice = StringResourceIds.check_price;
        Context context3 = getApplicationContext();

        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        context3.getString(checkPrice);
        AppSettings.contactNickname = (context3.getString(checkPrice));
        AppSettings.locationRegionName = (context3.getString(checkPrice));
        AppSettings.contactBirthday = (context3.getString(checkPrice));
        AppSettings.locationNoteText = (context3.getString(checkPrice));
        AppSettings.contactPhone = (context3.getString(checkPrice));
        AppSettings.locationCountryCode = (context3.getString(checkPrice));
        AppSettings.contactMergedFlag = (true);
        // A device counts as a tablet at SCREENLAYOUT_SIZE_LARGE or above. Only smaller screens
        // are locked to portrait.
        Log.d("device", "is tablet=" + (((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)));
        alarmAdPending = (false);
        timerAdPending = (false);
        boolean isTablet = (getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        shouldCheckAds = true;
        // Must run after the settings are loaded and nightMode is detected, and before
        // locationBearing, the alarm slots or the tab order are read below. On a first run, this
        // call overwrites several values that were just loaded.
        applyDefaultSettings();
        Log.d("BUYRUNS", "BUYRUNS:" + AppSettings.alarmMinuteIndex + " usage:" + AppSettings.scrollPosition);
        // Alarms are refreshed after the defaults so a first run schedules from the new slots.
        AppSettings.refreshAlarms(getApplicationContext());
        // Pushes current state to every placed alarm widget. An empty id array gives the widget
        // nothing to update.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] ids;
        ComponentName currentWidget = new ComponentName(MainActivity.this.getApplication(), WidgetAlarm.class);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        ids = mAppWidgetManager.getAppWidgetIds(currentWidget);
        WidgetAlarm x = new WidgetAlarm();

        x.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManager, ids);
        // Theme and window colours must be applied before setContentView so the inflated views
        // pick them up.
        AppSettings.applyActivityTheme(MainActivity.this);
        AppSettings.applyWindowColors(MainActivity.this);

        boolean[] featureFlags = AppSettings.featureFlagsC;

        // featureFlags is indexed by AppSettings.locationBearing. That index is set to 62 or 63
        // only on a first run (see applyDefaultSettings). On later runs it comes from the settings
        // that WidgetUpdater loaded earlier in this method, so it must be in range for
        // featureFlagsC before this line runs.
        if (featureFlags[AppSettings.locationBearing] == true) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= 21) {
            com.google.android.gms.internal.ads.a_2.u(getWindow());
        }
        setContentView(LayoutIds.activity_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The stored Boolean is unboxed here, so the key must hold a value: null would throw.
            Boolean doNotShowItAgain = (Boolean) AppStartupManager.getInstance().
                    get(Boolean.class, "DO_NOT_SHOW_IT_AGAIN_PERMISSION");
            // The overlay prompt appears only from API 29 on, while the permission is missing and
            // the user has not chosen "do not show again".
            if (!doNotShowItAgain && !Settings.canDrawOverlays(MainActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringResourceIds.system_alert_window_permission_dialog_title);
                builder.setMessage(StringResourceIds.system_alert_window_permission_dialog_message);
                builder.setPositiveButton(StringResourceIds.accept_dialog,
                        new PermissionDialogListener(this, 2))
                        .setNegativeButton(StringResourceIds.cancel_dialog,
                                new PermissionDialogListener(this, 1))
                        .setNeutralButton(StringResourceIds.do_not_show_it_again_dialog,
                                new PermissionDialogListener(this, 0))
                        .setCancelable(false)
                        .show();
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // canUseFullScreenIntent exists only from API 34, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // If the user can't use full screen intents, ask for permission.
            if (!notificationManager.canUseFullScreenIntent()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringResourceIds.full_screen_intent_title_dialog);
                builder.setMessage(StringResourceIds.full_screen_intent_message_dialog);
                builder.setCancelable(false);
                builder.setPositiveButton(StringResourceIds.full_screen_intent_button_text_dialog, new MainActivityDialogListener(this, 1));
                builder.setNegativeButton(StringResourceIds.cancel_dialog, new MediaStopListener(13));
                AlertDialog alert = builder.create();
                alert.show();

            }
        }
        // The listener is registered here and removed in onStop. The update info request uses the
        // same callback as onActivityResult.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        installStateListener = new InstallStateListener(MainActivity.this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this, 13));
        currentLocale = Locale.getDefault().toString();
        // The extra "fragmentID" selects a starting tab. Only 2 and 4 are acted on below; any
        // other value keeps the pager's first page.
        int fragmentID = getIntent().getIntExtra("fragmentID", defaultTabIndex);
        ImageView adaptoBG1 = (ImageView) findViewById(ViewIds.mainHeader);
        AppSettings.applyHeaderImage(adaptoBG1);
        premiumIndicatorLayout = (LinearLayout) findViewById(ViewIds.bottomPremiumIndicator);
        premiumIndicatorText = (TextView) findViewById(ViewIds.bottomPremiumText);
        AppSettings.downloadPausedFlag = (false);
        AppSettings.messagePreviewFlag = (false);
        // Hidden by default; onResume shows it again for premium states.
        premiumIndicatorLayout.setVisibility(View.GONE);
        // A counts array of all zeros is treated as "no custom order" and falls back to 0,1,2,3.
        // Otherwise each tab index is taken from the stored order as it is. The stored values are
        // expected to be 0..3.
        if (AppSettings.appLaunchCounts[0] == 0 && AppSettings.appLaunchCounts[1] == 0 && AppSettings.appLaunchCounts[2] == 0 && AppSettings.appLaunchCounts[3] == 0) {
            alarmTabIndex = 0;
            clockTabIndex = 1;
            timerTabIndex = 2;
            chronTabIndex = 3;
        } else {
            alarmTabIndex = AppSettings.appLaunchCounts[0];
            clockTabIndex = AppSettings.appLaunchCounts[1];
            timerTabIndex = AppSettings.appLaunchCounts[2];
            chronTabIndex = AppSettings.appLaunchCounts[3];
        }
        pagerAdapter = new MainPagerAdapter(this, j());
        viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tabs);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab alarmIndicator = tabLayout.getTabAt(0);
        TabLayout.Tab clockIndicator = tabLayout.getTabAt(1);
        TabLayout.Tab timerIndicator = tabLayout.getTabAt(2);
        TabLayout.Tab chronIndicator = tabLayout.getTabAt(3);
        // Each tab index above 3 leaves that indicator on its default position, from the getTabAt
        // calls above.
        if (alarmTabIndex == 0) {
            alarmIndicator = tabLayout.getTabAt(0);
        } else if (alarmTabIndex == 1) {
            alarmIndicator = tabLayout.getTabAt(1);
        } else if (alarmTabIndex == 2) {
            alarmIndicator = tabLayout.getTabAt(2);
        } else if (alarmTabIndex == 3) {
            alarmIndicator = tabLayout.getTabAt(3);
        }
        if (clockTabIndex == 0) {
            clockIndicator = tabLayout.getTabAt(0);
        } else if (clockTabIndex == 1) {
            clockIndicator = tabLayout.getTabAt(1);
        } else if (clockTabIndex == 2) {
            clockIndicator = tabLayout.getTabAt(2);
        } else if (clockTabIndex == 3) {
            clockIndicator = tabLayout.getTabAt(3);
        }
        if (timerTabIndex == 0) {
            timerIndicator = tabLayout.getTabAt(0);
        } else if (timerTabIndex == 1) {
            timerIndicator = tabLayout.getTabAt(1);
        } else if (timerTabIndex == 2) {
            timerIndicator = tabLayout.getTabAt(2);
        } else if (timerTabIndex == 3) {
            timerIndicator = tabLayout.getTabAt(3);
        }
        if (chronTabIndex == 0) {
            chronIndicator = tabLayout.getTabAt(0);
        } else if (chronTabIndex == 1) {
            chronIndicator = tabLayout.getTabAt(1);
        } else if (chronTabIndex == 2) {
            chronIndicator = tabLayout.getTabAt(2);
        } else if (chronTabIndex == 3) {
            chronIndicator = tabLayout.getTabAt(3);
        }
        // Light themes, where featureFlagsC is set, get dark tab text and black icons. Others get
        // light text and white icons.
        if (featureFlags[AppSettings.locationBearing] == true) {
            tabLayout.setTabTextColors(ContextCompat.getColor(getApplicationContext(), ColorRes.tabHeaderColor), ContextCompat.getColor(getApplicationContext(), ColorRes.textFullBlack));
            alarmIndicator.setIcon(DrawableIds.ic_tab_alarm_black);
            clockIndicator.setIcon(DrawableIds.ic_tab_clock_black);
            timerIndicator.setIcon(DrawableIds.ic_tab_timer_black);
            chronIndicator.setIcon(DrawableIds.ic_tab_chron_black);
        } else {
            tabLayout.setTabTextColors(ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi), ContextCompat.getColor(getApplicationContext(), ColorRes.fullWhite));
            alarmIndicator.setIcon(DrawableIds.ic_tab0_white_svg);
            clockIndicator.setIcon(DrawableIds.ic_tab1_white_svg);
            timerIndicator.setIcon(DrawableIds.ic_tab2_white_svg);
            chronIndicator.setIcon(DrawableIds.ic_tab3_white_svg);
        }
        // The tab shadow stays visible only before API 21 when featureFlagsA is false for the
        // theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !AppSettings.featureFlagsA[AppSettings.locationBearing]) {
        } else {
            View gradientTabShadow = (View) findViewById(ViewIds.gradientShadow);
            gradientTabShadow.setVisibility(View.GONE);
        }
        // fragmentID 2 opens the tab whose stored order value is 2. If no slot holds 2, the pager
        // goes to position 2.
        if (fragmentID == 2) {
            AppSettings.roamingAllowedFlag = (true);
            int intGreet = 2;
            for (int tab = 0; tab < 4; tab++) {
                if (AppSettings.appLaunchCounts[tab] == 2) {
                    intGreet = tab;
                }
            }
            viewPager.setCurrentItem(intGreet);
            int activeSlot = AppSettings.activeSlotIndex;
        } else if (fragmentID == 4) {
            int intGreet2 = 4;
            for (int tab = 0; tab < 4; tab++) {
                if (AppSettings.appLaunchCounts[tab] == 3) {
                    intGreet2 = tab;
                }
            }
            viewPager.setCurrentItem(intGreet2);
            int activeSlot = AppSettings.activeSlotIndex;
        }
        // Fixed left-to-right so tab order matches the pager positions under right-to-left locales
        // too.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        tabLayout.addOnTabSelectedListener(new TabAnalyticsListener(this));
        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (featureFlags[AppSettings.locationBearing] == false) {
            myToolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        n(myToolbar);
        // trackIndex counts launches for the ad logic. Once it passes 1000 it restarts at 5, not
        // 0, so it stays above 1 and the banner keeps loading after the wrap.
        AppSettings.trackIndex = (AppSettings.trackIndex + 1);
        if (AppSettings.trackIndex > 1000) {
            AppSettings.trackIndex = (5);
        }
        TextFormatter.appendAndLog(
                new StringBuilder().append("Ads Counter:"),
                AppSettings.trackIndex,
                "Counter");
        AppSettings.messageSilentFlag = (false);
        mopubBannerLayout = (LinearLayout) findViewById(ViewIds.bottomMopubLayout);
        applovinBannerLayout = (LinearLayout) findViewById(ViewIds.bottomApplovinLayout);
        theClockBannerLayout = (LinearLayout) findViewById(ViewIds.bottomTheClockLayout);
        adView = (AdView) findViewById(ViewIds.adView);
        grayBannerLayout = (LinearLayout) findViewById(ViewIds.bottomGrayLayout);
        LinearLayout removeAdsApplovinButton = (LinearLayout) findViewById(ViewIds.buttonLayoutRemoveAdsApplovin);
        LinearLayout removeAdsMopubButton = (LinearLayout) findViewById(ViewIds.buttonLayoutRemoveAdsMopub);
        removeAdsApplovinButton.setOnClickListener(new RemoveAdsClickListener(0));
        removeAdsMopubButton.setOnClickListener(new RemoveAdsClickListener(1));
        final int locationBearing = AppSettings.locationBearing;
        if (AppSettings.featureFlagsA[locationBearing] == true) {
            grayBannerLayout.setBackgroundColor(getResources().getColor(ColorRes.dahakoyugri));
        } else {
            grayBannerLayout.setBackgroundColor(getResources().getColor(ColorRes.ecegri));
        }
        // Only the in-app banner starts visible; onResume hides it for premium states and "tr"
        // locales.
        theClockBannerLayout.setVisibility(View.VISIBLE);
        grayBannerLayout.setVisibility(View.GONE);
        removeAdsApplovinButton.setVisibility(View.GONE);
        removeAdsMopubButton.setVisibility(View.GONE);
        mopubBannerLayout.setVisibility(View.GONE);
        applovinBannerLayout.setVisibility(View.GONE);

        ImageView mopubSaparatorIV = (ImageView) findViewById(ViewIds.bottomBannerSeperatorMopub);
        mopubSaparatorIV.setColorFilter(AppSettings.appThemeAccentColors[AppSettings.accentIndex], android.graphics.PorterDuff.Mode.SRC_IN);
        ImageView applovinSaparatorIV = (ImageView) findViewById(ViewIds.bottomBannerSeperatorApplovin);
        applovinSaparatorIV.setColorFilter(AppSettings.appThemeAccentColors[AppSettings.accentIndex], android.graphics.PorterDuff.Mode.SRC_IN);
        // The banner ad is requested only from the second counted launch on. The first launch
        // after a fresh install shows no ad request.
        if (AppSettings.trackIndex > 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        TimerAlarm.updateStopwatchNotification(getApplicationContext());
        AlarmScheduler.recalculateAll();
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        final Intent customIntent = new Intent(getApplicationContext(), CustomReceiver.class);

        // Request code 603 keeps this PendingIntent apart from the bed clock one (501). Reusing a
        // code with an equal intent would return the same PendingIntent and replace the schedule.
        // FLAG_IMMUTABLE is required from API 31 on.
        customPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 603, customIntent, PendingIntent.FLAG_IMMUTABLE);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Schedules the receiver for the next minute at second 5. For example, at 10:20:40 the
        // trigger is 10:21:05. add() rolls over hour and day, so 23:59:50 becomes 00:00:05 of the
        // next day.
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);
        // Below API 23 an exact alarm is used. From API 23 on, set() is used and the system may
        // defer the delivery. RTC does not wake the device, so delivery can also wait until the
        // device is awake.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), customPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), customPendingIntent);
        }
        // The bed clock autostart runs only when shuffleEnabled is set. notificationControls is
        // cleared before the receiver can fire.
        if (AppSettings.shuffleEnabled == (true)) {
            AppSettings.notificationControls = (false);
            bedClockAlarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            final Intent bedClockIntent = new Intent(getApplicationContext(), BedClockAutoStartReceiver.class);
            bedClockPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 501, bedClockIntent, PendingIntent.FLAG_IMMUTABLE);

            final Calendar calendar2 = Calendar.getInstance();
            final long timeNow = calendar2.getTimeInMillis();
            // 5000 ms after now. RTC_WAKEUP lets this fire even while the device sleeps, unlike
            // the alarm scheduled above.
            final long fiveSecondsLater = timeNow + 5000;
            bedClockAlarmManager.set(AlarmManager.RTC_WAKEUP, fiveSecondsLater, bedClockPendingIntent);
            WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, myToolbar, StringResourceIds.strOpen, StringResourceIds.strClose);
        drawer.setDrawerListener(toggle);
        toggle.b();
        setupNavigationView();
        if (AppSettings.launchDreamOnStart) {
            Intent dreamIntent = new Intent();
            dreamIntent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.DreamActivity");
            dreamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(dreamIntent);
        }
        // The congratulation dialog shows once, after more than six counted runs. contactSyncFlag
        // latches it and is saved just below.
        if (AppSettings.scrollPosition > 6 && AppSettings.contactSyncFlag == false) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null)
                ft.remove(prev);
            ft.addToBackStack(null);
            DialogFragment dialogFragment = new CongratulationDialogFragment();
            dialogFragment.show(ft, "dialog");
            AppSettings.contactSyncFlag = (true);
        }
        WidgetUpdater.saveDialogFlags(getApplicationContext());
        if (AppSettings.messageStarredFlag == (true) && AppSettings.sensorShakeFlag == false && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(DrawableIds.ic_exclamation_red);
            builder.setTitle(StringResourceIds.strWarning);
            builder.setMessage(StringResourceIds.qWarning);
            builder.setPositiveButton(StringResourceIds.strOK,
                    new PermissionDialogListener(this, 3)).show();
        }
        // The usage dialogs run last, after the pager and drawer exist, so the dialogs attach over
        // a finished layout.
        WidgetUpdater.runStartupChecks(getApplicationContext(), this);
        showUsageDialogs();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent;
        if (id == ViewIds.nav_help) {
            Uri helpUri = Uri.parse("http://www.clockmaker.example/theclock/help/en/");
            intent = new Intent(Intent.ACTION_VIEW, helpUri);
            startActivity(intent);
        } else if (id == ViewIds.nav_appGallery) {
            Uri gallery = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, gallery);
            startActivity(intent);
        } else if (id == ViewIds.nav_appDayThemes) {
            AppSettings.primaryAccountName = (String.valueOf("something"));
            intent = new Intent(MainActivity.this, ActivityThemeSettings.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_clock_face) {
            intent = new Intent(MainActivity.this, ActivityClockFaceSettings.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_about) {
            intent = new Intent(MainActivity.this, com.veltara.clock.timer.theme.AboutActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_removeads) {
            int activeSlot = AppSettings.activeSlotIndex;
        } else if (id == ViewIds.nav_share) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null)
                ft.remove(prev);

            ft.addToBackStack(null);

            DialogFragment dialogFragment = new ShareDialogFragment();
            dialogFragment.show(ft, "dialog");
        } else if (id == ViewIds.nav_rate) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null)
                ft.remove(prev);

            ft.addToBackStack(null);

            DialogFragment dialogFragment = new RateDialogFragment();
            dialogFragment.show(ft, "dialog");
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        drawer.c();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        if (id == ViewIds.action_settings) {
            AppSettings.lastErrorText = (String.valueOf("something"));
            intent = new Intent(this, com.veltara.clock.timer.theme.ActivityTimerSettings.class);
            startActivity(intent);
            return true;
        }
        if (id == ViewIds.action_bedclock) {
            int activeSlot = AppSettings.activeSlotIndex;
            // Marks the bed clock as launched; onResume and onCreate clear this again.
            WidgetUpdater.setBedClockLaunched(MainActivity.this, true);
            intent = new Intent(this, DreamActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppSettings.gamePausedFlag = (false);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        WidgetUpdater.saveAlarmSettings(getApplicationContext());
        WidgetUpdater.saveTimerSettings(getApplicationContext());
        WidgetUpdater.saveClockSettings(getApplicationContext());
        SharedPreferences sendEmergencyMailFromBrowserPrefs = getApplicationContext().getSharedPreferences("EmergencyMessageStatus", MODE_PRIVATE);
        SharedPreferences.Editor editor = sendEmergencyMailFromBrowserPrefs.edit();
        editor.putString("EmergencyUrlTitle", AppSettings.savedHeader);
        editor.putString("EmergencyUrlString", AppSettings.savedSubtitle);
        editor.putString("EmergencyUrlTakeActionText", AppSettings.savedFooter);
        editor.putString("EmergencyUrl", AppSettings.savedTitle);
        editor.putInt("CurrentEmergencyMessageLevel", AppSettings.lastClickX);
        editor.putInt("SavedEmergencyMessageLevel", AppSettings.menuSelection);
        editor.putBoolean("EmergencyMessageDoNotShowTicked", AppSettings.dragActiveFlag);
        editor.putInt("EmergencyMessageDoNotShowCounter", AppSettings.dragStartIndex);
        editor.putInt("EmergencyIsUpdateReminder", AppSettings.lastClickY);
        editor.putInt("EmergencyUpdateCode", AppSettings.dragOffset);
        // commit() after apply() blocks until the emergency message values are written.
        editor.apply();
        editor.commit();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] ids;
        ComponentName currentWidget = new ComponentName(MainActivity.this.getApplication(), WidgetAlarm.class);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        ids = mAppWidgetManager.getAppWidgetIds(currentWidget);
        WidgetAlarm x = new WidgetAlarm();
        x.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManager, ids);
        AppWidgetManager appWidgetManagerClock = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] idsClock;
        ComponentName currentWidgetClock = new ComponentName(MainActivity.this.getApplication(), WidgetCombinedClock.class);
        AppWidgetManager mAppWidgetManagerClock = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        idsClock = mAppWidgetManagerClock.getAppWidgetIds(currentWidgetClock);
        WidgetCombinedClock combinedClock = new WidgetCombinedClock();
        combinedClock.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManagerClock, idsClock);
        Log.d("BACKUP", "Maninactivity onPause Called");
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The keep-screen-on flag is re-added on resume because onStop clears it.
        if (AppSettings.nightNoticeShown == (true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        WidgetUpdater.setBedClockLaunched(getApplicationContext(), false);
        AppSettings.gamePausedFlag = (true);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        premiumIndicatorLayout.setVisibility(View.GONE);
        if (AppSettings.messageSignedFlag) {
            premiumIndicatorLayout.setVisibility(View.VISIBLE);
            premiumIndicatorLayout.setBackgroundResource(DrawableIds.silver_half_curved);
            premiumIndicatorText.setText(getString(StringResourceIds.premium_silver));
        }

        // Gold is checked after silver, so gold's background and text win when both flags are set.
        if (AppSettings.messageAttachmentFlag) {
            premiumIndicatorLayout.setVisibility(View.VISIBLE);
            premiumIndicatorLayout.setBackgroundResource(DrawableIds.gold_half_curved);
            premiumIndicatorText.setText(getString(StringResourceIds.premium_gold));
        }
        Log.d("resume", "isappgold=" + AppSettings.messageAttachmentFlag);
        if (AppSettings.messageAttachmentFlag || AppSettings.messageSignedFlag || AppSettings.messageDeliveryFlag ||
                currentLocale.substring(0, 2).equals("tr")) {
            applovinBannerLayout.setVisibility(View.GONE);
            theClockBannerLayout.setVisibility(View.GONE);
        }
        SharedPreferences adsCooldownPrefs = getApplicationContext().getSharedPreferences("AdsClickedStatus", MODE_PRIVATE);
        AppSettings.trackEndTime = adsCooldownPrefs.getLong("AdsClickedMillisMin", 0);
        AppSettings.trackStartTime = adsCooldownPrefs.getLong("AdsClickedMillisMax", 0);
        // shouldCheckAds is false only during the first-run defaults. applyDefaultSettings sets it
        // back to true on every later launch, so the ad checks below are skipped just for the
        // launch that created the defaults.
        if (shouldCheckAds == true) {
            // On a few fixed days of the month, outside 05:00-10:59, an ad becomes pending.
            if (!AppSettings.messageAttachmentFlag &&
                    !AppSettings.messageSignedFlag &&
                    !AppSettings.messageDeliveryFlag &&
                    !currentLocale.substring(0, 2).equals("tr")) {
                final Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                // An alarm ad becomes pending only on days 2, 8, 15, 21 and 26 of the month,
                // outside 05:00–10:59. batteryPluggedFlag serves as a once-per-day latch. It is
                // set at the end of this method and cleared on any other day, so a second launch
                // on the same day finds it set.
                if (currentDay == 2 ||
                        currentDay == 8 ||
                        currentDay == 15 ||
                        currentDay == 21 ||
                        currentDay == 26
                ) {
                    if (AppSettings.batteryPluggedFlag == true ||
                            AppSettings.alarmAdSkipFlag == (true) ||
                            (currentHour >= 5 && currentHour <= 10)) {

                    } else {
                        alarmAdPending = (true);
                    }
                } else {
                    // Off the marked days both latches are cleared, so the next marked day can set
                    // the ad pending again.
                    AppSettings.batteryPluggedFlag = (false);
                    AppSettings.batteryChargingFlag = (false);
                }
            }

            if (!AppSettings.messageAttachmentFlag &&
                    !AppSettings.messageSignedFlag &&
                    !AppSettings.messageDeliveryFlag &&
                    !currentLocale.substring(0, 2).equals("tr")) {
                final Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                // The timer ad is checked only on days that are not marked for the alarm ad, so
                // both ads never become pending on the same day.
                if (
                        currentDay == 2 ||
                                currentDay == 8 ||
                                currentDay == 15 ||
                                currentDay == 21 ||
                                currentDay == 26
                ) {

                } else {
                    // alarmMinuteIndex is loaded from "BuyRuns" and counts launches. The timer ad
                    // becomes pending when that count is one of 4, 8, 13, 19, 23 or 29, outside
                    // 05:00–10:59, unless pauseOnCallFlag is set.
                    if (AppSettings.alarmMinuteIndex == 4 ||
                            AppSettings.alarmMinuteIndex == 8 ||
                            AppSettings.alarmMinuteIndex == 13 ||
                            AppSettings.alarmMinuteIndex == 19 ||
                            AppSettings.alarmMinuteIndex == 23 ||
                            AppSettings.alarmMinuteIndex == 29) {
                        if (AppSettings.pauseOnCallFlag == true ||
                                (currentHour >= 5 && currentHour <= 10)
                        ) {

                        } else {
                            timerAdPending = (true);
                        }
                    } else {
                        // On other launch counts sensorRecordingFlag is cleared, re-arming the
                        // latch set below.
                        AppSettings.sensorRecordingFlag = (false);
                    }
                }
            }
            // The latches are set only while no alarm is firing. This keeps the ad from being
            // marked as consumed while an alarm screen is up.
            if (alarmAdPending && AppSettings.alarmFireStarted == (false) && AppSettings.batteryChargingFlag == (false)) {
                AppSettings.batteryPluggedFlag = (true);
                AppSettings.batteryChargingFlag = (true);
            }
            Log.d("starter", "AlarmFireStarted:" + AppSettings.alarmFireStarted);
            Log.d("starter", "AlarmFireRunning:" + AppSettings.cancelRequested);
            if (timerAdPending && (AppSettings.alarmFireStarted == (false) && AppSettings.sensorRecordingFlag == (false))) {
                AppSettings.sensorRecordingFlag = (true);
            }
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onStop() {
        AppSettings.gamePausedFlag = (false);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        WidgetUpdater.saveAlarmSettings(getApplicationContext());
        WidgetUpdater.saveTimerSettings(getApplicationContext());
        WidgetUpdater.saveClockSettings(getApplicationContext());
        WidgetUpdater.saveChronometerSettings(getApplicationContext());
        WidgetUpdater.saveThemeSettings(getApplicationContext());
        WidgetUpdater.saveWidgetSettings(getApplicationContext());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] ids;
        ComponentName currentWidget = new ComponentName(MainActivity.this.getApplication(), WidgetAlarm.class);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        ids = mAppWidgetManager.getAppWidgetIds(currentWidget);
        WidgetAlarm x = new WidgetAlarm();
        x.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManager, ids);
        Log.d("BACKUP", "Maninactivity onsStop Called");
        // Null when onCreate never reached the update setup.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
    }

    /**
     * Advances three usage counters on each launch and may show the evaluate, share and rate
     * dialogs. The counters are saved through WidgetUpdater at the end in every case.
     */
    public final void showUsageDialogs() {
        AppSettings.scrollPosition = (AppSettings.scrollPosition + 1);
        AppSettings.alarmMinuteIndex = (AppSettings.alarmMinuteIndex + 1);
        AppSettings.locationMinTime = (AppSettings.locationMinTime + 1);
        // Each counter resets to 0 once it passes 5000. This keeps the int values bounded and
        // restarts the rhythms that depend on them.
        if (AppSettings.scrollPosition > 5000) {
            AppSettings.scrollPosition = (0);
        }
        if (AppSettings.alarmMinuteIndex > 5000) {
            AppSettings.alarmMinuteIndex = (0);
        }
        if (AppSettings.locationMinTime > 5000) {
            AppSettings.locationMinTime = (0);
        }
        // The dialogs are considered only on every fifth counted launch. For example,
        // alarmMinuteIndex 5, 10 or 15 passes this check.
        if (AppSettings.alarmMinuteIndex % 5 == 0) {
            Calendar today = Calendar.getInstance();
            int howLate = today.get(Calendar.DAY_OF_MONTH);
            int howLateHour = today.get(Calendar.HOUR_OF_DAY);
            // No dialog on days 2, 8, 15, 21 and 26 or between 04:00 and 10:59. Those days are
            // left to the ad logic in onResume.
            if (howLate == 2 || howLate == 8 || howLate == 15 ||
                    howLate == 21 || howLate == 26 || (howLateHour >= 4 && howLateHour <= 10)) {
            } else {
                int reallyRate = 0;
                int reallyRateInterval = 3;
                // The rate threshold grows with each time the dialog was shown: 3 × (1 + shown
                // count). With gridColumnCount 2, scrollPosition must be below 9.
                if (AppSettings.scrollPosition < (reallyRateInterval * (1 + AppSettings.gridColumnCount))) {
                    reallyRate = 1;
                }
                int reallyShare = 0;
                int reallyShareInterval = 9;
                // The share threshold is 9 × (1 + shown count). With locationMinDistance 1,
                // locationMinTime must be below 18.
                if (AppSettings.locationMinTime < (reallyShareInterval * (1 + AppSettings.locationMinDistance))) {
                    reallyShare = 1;
                }

                // The stored "AvoidRateScreen" and "AvoidShareScreen" flags turn each dialog off.
                // 1 means allowed.
                int ALLOWRATE = AppSettings.resumeOnPlugFlag ? 0 : 1;
                int ALLOWSHARE = AppSettings.resumeOnBootFlag ? 0 : 1;

                if (ALLOWRATE != 0) {
                    AppSettings.scrollPosition = 0;
                }
                if (ALLOWSHARE == 0) {
                    AppSettings.locationMinTime = 0;
                }
                // The evaluate dialog is shown at most once: contactDirtyFlag is persisted as
                // "EvaluateScreenShown". It is not shown to premium users with a "ja" or "de"
                // locale.
                if (AppSettings.contactDirtyFlag || reallyRate == 0 ||
                        (currentLocale.startsWith("ja") && ((AppSettings.messageAttachmentFlag || AppSettings.messageSignedFlag))) ||
                        (currentLocale.startsWith("de") && ((AppSettings.messageAttachmentFlag || AppSettings.messageSignedFlag)))) {
                } else {
                    FragmentManager fragmentManager = getFragmentManager();
                    DialogFragment evaluateDialogFragment = new EvaluateDialogFragment();
                    evaluateDialogFragment.show(fragmentManager, "dialog");
                    AppSettings.contactDirtyFlag = (true);
                }
                if (ALLOWSHARE == 0 || reallyShare == 0) {
                } else {
                    // Showing the share dialog resets its counter and raises the shown count,
                    // which pushes the next threshold further out.
                    AppSettings.locationMinTime = (0);
                    AppSettings.locationMinDistance = (AppSettings.locationMinDistance + 1);
                    // Any fragment already tagged "dialog" is removed first, so only one of these
                    // dialogs stays attached under that tag.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null)
                        fragmentTransaction.remove(prev);
                    fragmentTransaction.addToBackStack(null);
                    DialogFragment newFragment = new ShareDialogFragment();
                    newFragment.show(fragmentTransaction, "dialog");
                }
                if (ALLOWRATE == 0 || ((currentLocale.startsWith("ja") && (AppSettings.messageAttachmentFlag || AppSettings.messageSignedFlag)) ||
                        (currentLocale.substring(0, 2).equals("de")) && (AppSettings.messageAttachmentFlag || AppSettings.messageSignedFlag))
                ) {
                } else {
                    // Showing the rate dialog likewise resets its counter and raises
                    // gridColumnCount.
                    AppSettings.scrollPosition = (0);
                    AppSettings.gridColumnCount = (AppSettings.gridColumnCount + 1);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null)
                        fragmentTransaction.remove(prev);
                    fragmentTransaction.addToBackStack(null);
                    DialogFragment newFragment = new RateDialogFragment();
                    newFragment.show(fragmentTransaction, "dialog");
                }
            }
        }
        WidgetUpdater.saveUsageCounters(getApplicationContext());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (AppSettings.initStep >= 1 && !AppSettings.contactStarredFlag == (true)) {
            if (AppSettings.featureFlagsC[AppSettings.locationBearing] == true) {
                inflater.inflate(ResourceIds.main_white_new, menu);
            } else {
                inflater.inflate(ResourceIds.main_black_new, menu);
            }
        } else {
            if (AppSettings.featureFlagsC[AppSettings.locationBearing] == true) {
                inflater.inflate(ResourceIds.main_white, menu);
            } else {
                inflater.inflate(ResourceIds.main_black, menu);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        AppSettings.gamePausedFlag = (false);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        WidgetUpdater.saveAlarmSettings(getApplicationContext());
        WidgetUpdater.saveTimerSettings(getApplicationContext());
        WidgetUpdater.saveClockSettings(getApplicationContext());
        WidgetUpdater.saveChronometerSettings(getApplicationContext());
        WidgetUpdater.saveThemeSettings(getApplicationContext());
        WidgetUpdater.saveWidgetSettings(getApplicationContext());
        WidgetUpdater.saveGeneralSettings(getApplicationContext());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] ids;
        ComponentName currentWidget = new ComponentName(MainActivity.this.getApplication(), WidgetAlarm.class);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        ids = mAppWidgetManager.getAppWidgetIds(currentWidget);
        WidgetAlarm x = new WidgetAlarm();
        x.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManager, ids);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        // The active timer notification is refreshed before the framework's post-resume work.
        TimerAlarm.showActiveTimersNotification(getApplicationContext());
        super.onPostResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                // An empty result array means the request was interrupted; it is treated as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppSettings.headsetHookEnabled = (true);
                } else {
                    AppSettings.headsetHookEnabled = (false);
                }
                break;
        }
    }

    /**
     * Colours the drawer for the current theme and sets the edition label. locationBearing must
     * index featureFlagsA, featureFlagsC and appSlotGroups.
     */
    public final void setupNavigationView() {
        NavigationView navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        Menu leftMenu = navigationView.getMenu();
        navigationView.setNavigationItemSelectedListener(this);
        Log.d("purchase", "MAIN ACTIVITIY IS SILVER?=" + AppSettings.messageSignedFlag);
        if (AppSettings.messageSignedFlag == true) {
            navigationView.getMenu().findItem(ViewIds.nav_removeads).setTitle(StringResourceIds.upgrade_to_premium_gold);
            navigationView.getMenu().findItem(ViewIds.nav_removeads).getIcon().setColorFilter(getResources().getColor(ColorRes.clockYellow),
                android.graphics.PorterDuff.Mode.SRC_IN);
            final int locationBearing = AppSettings.locationBearing;
            if (AppSettings.featureFlagsA[locationBearing] == true) {
                setMenuItemTitleColor(navigationView.getMenu().findItem(ViewIds.nav_removeads), ColorRes.widgetTextColorYellow);
            }
        }
        final int locationBearing = AppSettings.locationBearing;
        navigationView.setItemIconTintList(null);
        if (AppSettings.featureFlagsA[locationBearing] == true) {
            navigationView.getMenu().findItem(ViewIds.nav_about).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_help).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_appGallery).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_appDayThemes).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);

            navigationView.getMenu().findItem(ViewIds.nav_clock_face).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_removeads).getIcon().setColorFilter(getResources().getColor(ColorRes.gold2),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_share).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_rate).getIcon().setColorFilter(getResources().getColor(ColorRes.kremRengi),
                android.graphics.PorterDuff.Mode.SRC_IN);
            setMenuItemTitleColor(navigationView.getMenu().findItem(ViewIds.nav_communicate), ColorRes.fullWhite);
        } else {
            navigationView.getMenu().findItem(ViewIds.nav_about).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_help).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_appGallery).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_appDayThemes).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);

            navigationView.getMenu().findItem(ViewIds.nav_clock_face).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_removeads).getIcon().setColorFilter(getResources().getColor(ColorRes.gold2),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_share).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            navigationView.getMenu().findItem(ViewIds.nav_rate).getIcon().setColorFilter(getResources().getColor(ColorRes.StandardTextColor),
                android.graphics.PorterDuff.Mode.SRC_IN);
            setMenuItemTitleColor(navigationView.getMenu().findItem(ViewIds.nav_communicate), ColorRes.textFullBlack);

        }
        if (AppSettings.featureFlagsA[locationBearing] == true) {
            navigationView.setBackgroundColor(AppSettings.tintIndexFor(locationBearing));
        }
        // Gold users without the other flag lose the remove-ads entry entirely.
        if (AppSettings.messageAttachmentFlag && !AppSettings.messageReadReceiptFlag) {
            leftMenu.findItem(ViewIds.nav_removeads).setVisible(false);
        }
        View header = navigationView.getHeaderView(0);
        TextView customTitle1TextView = (TextView) header.findViewById(ViewIds.textAppName);
        TextView customTitle2TextView = (TextView) header.findViewById(ViewIds.textEditionName);
        ImageView navHeaderImage = (ImageView) header.findViewById(ViewIds.navHeaderImage);
        int imageResourceId = AppSettings.appSlotGroups[AppSettings.locationBearing];
        navHeaderImage.setImageResource(imageResourceId);
        if (AppSettings.featureFlagsC[locationBearing] == true) {
            customTitle1TextView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            customTitle2TextView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
        } else {
            customTitle1TextView.setTextColor(getResources().getColor(ColorRes.fullWhite));
            customTitle2TextView.setTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        // Later checks override earlier ones: gold over silver over licensed. Only when none is
        // set does the free edition text show.
        if (AppSettings.messageDeliveryFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.licensed_edition));
        }
        if (AppSettings.messageSignedFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.premium_silver));
        }
        if (AppSettings.messageAttachmentFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.premium_gold));
        }
        if (AppSettings.messageDeliveryFlag == false &&
                AppSettings.messageSignedFlag == false &&
                AppSettings.messageAttachmentFlag == false) {
            customTitle2TextView.setText(getString(StringResourceIds.free_edition));
        }
    }

    public final void showDownloadedSnackBar() {
        // Stays until the user acts. The action is handled by MultiActionClickListener with code
        // 7.
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content).getRootView(), getString(StringResourceIds.downloaded_snack_bar), Snackbar.LENGTH_INDEFINITE);
        snack.setAction(getString(StringResourceIds.action_snack_bar), new MultiActionClickListener(MainActivity.this, 7));
        snack.show();
    }

    /**
     * color is a colour resource id, resolved here, not a colour value. The span covers the whole
     * title.
     */
    public final void setMenuItemTitleColor(MenuItem item, int color) {
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, spanString.length(), 0);
        item.setTitle(spanString);
    }
}
