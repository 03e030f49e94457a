/*
 * Runs the app's main screen: a four-page pager of alarm, clock, timer and chronometer tabs, with
 * a toolbar, a navigation drawer, a banner area and the start-up dialogs. Nearly all state lives
 * in static AlarmTable fields. onCreate resets them, fills them from WidgetUpdater's load calls
 * and, on a first run, seeds them through applyDefaultSettings, while onPause, onStop and
 * onDestroy write groups of them back and refresh the home-screen widgets. onCreate keeps a fixed
 * order: flags are reset, settings loaded, defaults applied and the theme chosen, and only then is
 * the layout inflated and the tabs, drawer, alarms and dialogs set up. onResume uses the shared
 * flags, the day of the month and stored run counters to mark an alarm or timer ad as pending, and
 * showUsageDialogs uses the same counters to pace the evaluate, share and rate dialogs.
 */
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
import ads.InterstitialAdManager;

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
import app.clock.ui.AlarmTable;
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

import widget.WidgetUpdater;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own navigation listener, which setupNavigationView registers, and as the i2.l_2
 * receiver whose b method gets a result object and a purchase list. The fields below are public
 * and non-final, so any class that holds this activity can read or replace the banner views, the
 * pager and the ad flags while the activity lives.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        i2.l_2 {
    /**
     * Banner containers looked up in onCreate right after setContentView, so they are null until
     * then. onCreate shows only theClockBannerLayout and hides grayBannerLayout, mopubBannerLayout
     * and applovinBannerLayout. onResume hides theClockBannerLayout and applovinBannerLayout again
     * for gold, silver or licensed users and for Turkish-language locales.
     */
    public LinearLayout theClockBannerLayout;
    /**
     * Bottom badge that onCreate hides and onResume rebuilds on every resume. It is hidden first,
     * then shown with the silver look when messageSignedFlag is set and with the gold look when
     * messageAttachmentFlag is set. The gold branch runs second, so it wins when both flags are
     * true.
     */
    public LinearLayout premiumIndicatorLayout;
    public LinearLayout applovinBannerLayout;
    public LinearLayout mopubBannerLayout;
    public LinearLayout grayBannerLayout;
    /**
     * Adapter and pager are created in onCreate. The tab layout builds one tab per adapter page,
     * so the getTabAt(0..3) calls there only return tabs if the adapter reports at least four
     * pages.
     */
    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * appUpdateManager is created in onCreate, which registers installStateListener before asking
     * for update info. onStop unregisters the listener, and onActivityResult reuses the manager to
     * query again when request 123 does not return RESULT_OK.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    /**
     * Tab position of each page. onCreate starts them at 0..3 and then derives them from
     * AlarmTable.appLaunchCounts, where appLaunchCounts[tab] names the page shown at that tab.
     * These four fields hold the inverse: the tab that shows each page.
     */
    public int alarmTabIndex;
    public int clockTabIndex;
    public int timerTabIndex;
    public int chronTabIndex;
    /**
     * Page requested when the launching intent carries no "fragmentID" extra. onCreate only reacts
     * to the values 2 and 4, so this default leaves the pager on its first tab.
     */
    public static final int defaultTabIndex = 0;
    public TextView premiumIndicatorText;
    /**
     * Banner ad view found in onCreate. A request is made there only when AlarmTable.trackIndex
     * exceeds 1. onPause, onResume and onDestroy forward pause, resume and destroy to it behind a
     * null check.
     */
    public AdView adView;
    public FirebaseAnalytics analytics;
    /**
     * Default locale as text, such as "en_US", captured in onCreate. onResume and showUsageDialogs
     * take substring(0, 2) of it as the language, which needs the string to hold at least two
     * characters.
     */
    public String currentLocale;
    /**
     * onResume sets these to true when an ad slot becomes due, and onCreate and
     * applyDefaultSettings reset them to false. Nothing in this class clears them between resumes,
     * so once true they stay true for the rest of the activity instance.
     */
    public boolean timerAdPending;
    public boolean alarmAdPending;
    /**
     * Gate for the ad scheduling in onResume. onCreate sets it to true just before
     * applyDefaultSettings runs. That method keeps it true when defaults already exist and sets it
     * to false on the seeding branch, so the very first launch never marks an ad pending.
     */
    public boolean shouldCheckAds;
    /**
     * True when the system UI mode is night. onCreate reads it before applyDefaultSettings runs,
     * because the seeding branch turns it into theme index 63 for night or 62 for day.
     */
    public boolean nightMode;
    /**
     * customPendingIntent fires CustomReceiver about a minute after each onCreate.
     * bedClockPendingIntent fires BedClockAutoStartReceiver five seconds after onCreate when
     * AlarmTable.shuffleEnabled is set. Each uses a fixed request code (603 and 501), so a later
     * getBroadcast for the same receiver returns an equal PendingIntent. The new AlarmManager call
     * then replaces the earlier alarm instead of adding a second one.
     */
    public PendingIntent customPendingIntent;
    public AlarmManager alarmManager;
    public PendingIntent bedClockPendingIntent;
    public AlarmManager bedClockAlarmManager;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Registering later, for example from a click handler, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ResultContract(1),
            new a_2(13));

    /**
     * Reports the outcome of a purchase flow as a toast, reading billingResult.a as the response
     * code. A zero code with a non-null purchase list does nothing here, and code 1 shows a cancel
     * message. Any code other than 0, 1 and 7 shows "Error" followed by billingResult.b. A zero
     * code with a null list also reaches the error toast, because the first test joins its two
     * conditions with ||.
     */
    @Override
    public final void b(i2.f_2 billingResult, List purchases) {
        int responseCode = billingResult.a;
        if (responseCode != 0 || purchases == null) {
            if (responseCode == 7) {
                throw new NullPointerException();
            }
            if (responseCode == 1) {
                Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both volume keys are consumed on key-down and key-up alike, so the stream volume does not
     * change while this activity has focus. The broadcast goes out only on ACTION_DOWN, so one
     * press sends one "activity-says-hi" intent, while a held key that auto-repeats sends one per
     * repeated down event. Every other key falls through to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Volume keys are forwarded as a local broadcast instead of changing the volume.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("activity-says-hi"));
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("activity-says-hi"));
                }
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Chooses between two paths on AlarmTable.gameBestScore. When that flag is already true,
     * defaults exist: ad checks are enabled, and ActivityIntro is started once if
     * messageEncryptedFlag is still false. Otherwise the method seeds AlarmTable with first-run
     * values, writes the Always-On preferences and builds the stream list for the device language.
     * It then fills alarm slots 0 to 3 and 39, sets gameBestScore so later calls take the first
     * path, and starts ActivitySplash. onCreate calls it after the settings are loaded and
     * appMenuTexts is filled.
     */
    public final void applyDefaultSettings() {
        if (AlarmTable.gameBestScore) {
            alarmAdPending = false;
            timerAdPending = false;
            shouldCheckAds = true;
            // messageEncryptedFlag is set before the intro starts, so this launch happens at most
            // once while the flag stays true. The seeding branch sets the same flag, so a device
            // that went through seeding skips this launch as long as the flag holds.
            if (!AlarmTable.messageEncryptedFlag) {
                AlarmTable.messageEncryptedFlag = true;
                AlarmTable.appFirstRunFlag = true;
                AlarmTable.batteryPluggedFlag = true;
                Intent intent = new Intent();
                intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.ActivityIntro");
                // The intent starts from the application context, which has no task of its own, so
                // FLAG_ACTIVITY_NEW_TASK is required. Without it, startActivity throws an
                // AndroidRuntimeException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                return;
            }
            return;
        }
        shouldCheckAds = false;
        // Locale.toString() gives text such as "en_US". Its first two characters are the language,
        // and taking substring(0, 2) of that two-character result again yields the same "en". Only
        // an English locale sets gameStartedFlag here.
        String chosenLocale = Locale.getDefault().toString();
        String defaultLocale = chosenLocale.substring(0, 2);
        String locale = defaultLocale.substring(0, 2);
        if (locale.equals("en")) {
            AlarmTable.gameStartedFlag = true;
        }
        // Fixed starting values for the other screens that read these AlarmTable fields. Some of
        // them, such as crossfadeEnabled and repeatMode, are written to preferences a few lines
        // below, so the values set here become the Always-On starting values.
        AlarmTable.lastIndex = 1;
        AlarmTable.contactIndex = 0;
        AlarmTable.activeSlotIndex = 2;
        AlarmTable.lastSelectedItem = 1;
        AlarmTable.downloadRetryCount = 3;
        AlarmTable.soundMuted = false;
        AlarmTable.vibrationMuted = true;
        AlarmTable.contactSortIndex = 5;
        AlarmTable.contactFilterIndex = 2;
        AlarmTable.contactDirtyFlag = false;
        AlarmTable.locationNetworkFlags[0] = true;
        AlarmTable.locationMockFlag = true;
        AlarmTable.crossfadeEnabled = true;
        AlarmTable.repeatMode = 100;
        AlarmTable.audioFocusState = 0;
        AlarmTable.gameRoundIndex = 0;
        AlarmTable.gameSeedValue = 5;
        AlarmTable.initStep = 6;
        // Copies ten AlarmTable values into the "AlwaysOnPrefs" file under fixed keys. With the
        // assignments just above, AlwaysOnShowBatteryLevel is stored as true and AlwaysOnStyle as
        // 100. The remaining keys take whatever the earlier loads left in AlarmTable.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AlwaysOnPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("AlwaysOnShowMissedCallIcon", AlarmTable.equalizerEnabled);
        editor.putBoolean("AlwaysOnShowUnreadMessageIcon", AlarmTable.bassBoostEnabled);
        editor.putBoolean("AlwaysOnShowBatteryLevel", AlarmTable.crossfadeEnabled);
        editor.putFloat("AlwaysOnAlpha", AlarmTable.trackVolume);
        editor.putInt("AlwaysOnStyle", AlarmTable.repeatMode);
        editor.putInt("AlwaysOnColor", AlarmTable.trackRating);
        editor.putInt("AlwaysOnFont", AlarmTable.trackPlayCount);
        editor.putBoolean("AlwaysOnSelected", AlarmTable.shuffleEnabled);
        editor.putBoolean("ShowNotificationsAlwaysOn", AlarmTable.locationPassiveFlag);
        editor.putBoolean("UsesProximity", AlarmTable.notificationsEnabled);
        editor.apply();
        editor.commit();
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        AlarmTable.keepScreenOn = true;
        // appLaunchCounts[tab] holds the page shown at that tab. The order 0, 1, 2, 3 is the
        // identity: alarm first, chronometer last. Because it is not all zeros, the tab mapping in
        // onCreate takes the loop path and still produces the indices 0 to 3.
        AlarmTable.appLaunchCounts[0] = 0;
        AlarmTable.appLaunchCounts[1] = 1;
        AlarmTable.appLaunchCounts[2] = 2;
        AlarmTable.appLaunchCounts[3] = 3;
        // On SDK 28 and below, messageStarredFlag is set. onCreate shows its warning dialog only
        // when this flag is set, sensorShakeFlag is false and the SDK is above 28.
        if (Build.VERSION.SDK_INT <= 28) {
            AlarmTable.messageStarredFlag = true;
        }
        // Builds a comma-separated list of the tab titles in tab order from appMenuTexts, which
        // onCreate fills before calling this method. Example: with titles Alarm, Clock, Timer and
        // Chron and the identity order above, the loop appends ", Clock", ", Timer" and ", Chron"
        // to "Alarm", giving "Alarm, Clock, Timer, Chron".
        AlarmTable.appLastScreen = AlarmTable.appMenuTexts[0];
        for (int i = 1; i < 4; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(AlarmTable.appLastScreen);
            sb.append(", ");
            AlarmTable.appLastScreen = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(AlarmTable.appLastScreen);
            sb2.append(AlarmTable.appMenuTexts[AlarmTable.appLaunchCounts[i]]);
            AlarmTable.appLastScreen = sb2.toString();
        }
        String s;
        // Fills the parallel arrays sensorNames and sensorUnits with a display name and a stream
        // address per entry, chosen by the device language. sensorCode is set to the number of
        // filled entries: 16 for tr and es, 12 for ja and ko, 13 for pt, hi and the default list,
        // 29 for nl, 21 for de and 28 for fr. Both arrays must hold at least 29 slots. Entries
        // past sensorCode are not cleared and keep any earlier values. getLanguage() returns only
        // the lowercase language code, so pt_BR and pt_PT both pick the pt list.
        switch (s = Locale.getDefault().getLanguage()) {
            case "tr":
                AlarmTable.sensorCode = 16;
                AlarmTable.sensorNames[0] = "Radyo Fenomen";
                AlarmTable.sensorUnits[0] = "http://fenomen.listenfenomen.com/fenomen/128/icecast.audio";
                AlarmTable.sensorNames[1] = "Fenomen T\u00fcrk";
                AlarmTable.sensorUnits[1] = "http://fenomenturk.listenfenomen.com/fenomenturk/128/icecast.audio";
                AlarmTable.sensorNames[2] = "Fenomen Pop";
                AlarmTable.sensorUnits[2] = "http://fenomenpop.listenfenomen.com/fenomenpop/128/icecast.audio";
                AlarmTable.sensorNames[3] = "Kral Pop";
                AlarmTable.sensorUnits[3] = "http://kralpopwmp.radyotvonline.com:80/;";
                AlarmTable.sensorNames[4] = "Power T\u00fcrk";
                AlarmTable.sensorUnits[4] = "http://mpegpowerturk.listenpowerapp.com/powerturk/mpeg/icecast.audio";
                AlarmTable.sensorNames[5] = "S\u00fcper FM";
                AlarmTable.sensorUnits[5] = " https://playerservices.streamtheworld.com/api/livestream-redirect/SUPER_FM.mp3";
                AlarmTable.sensorNames[6] = "Metro FM";
                AlarmTable.sensorUnits[6] = "https://17703.live.streamtheworld.com/METRO_FM.mp3";
                AlarmTable.sensorNames[7] = "Joy FM";
                AlarmTable.sensorUnits[7] = "https://17703.live.streamtheworld.com/JOY_FM.mp3";
                AlarmTable.sensorNames[8] = "Joy T\u00fcrk";
                AlarmTable.sensorUnits[8] = "https://playerservices.streamtheworld.com/api/livestream-redirect/JOY_TURK.mp3";
                AlarmTable.sensorNames[9] = "Power FM";
                AlarmTable.sensorUnits[9] = "http://powerfm.listenpowerapp.com/powerfm/mpeg/icecast.audio";
                AlarmTable.sensorNames[10] = "Power French Cafe";
                AlarmTable.sensorUnits[10] = "http://powerfrenchcafe.listenpowerapp.com/powerfrenchcafe/mpeg/icecast.audio";
                AlarmTable.sensorNames[11] = "Fenomen Akustik";
                AlarmTable.sensorUnits[11] = "http://fenomenakustik.listenfenomen.com/fenomenakustik/128/icecast.audio";
                AlarmTable.sensorNames[12] = "Fenomen Dans";
                AlarmTable.sensorUnits[12] = "http://fenomendans.listenfenomen.com/fenomendans/128/icecast.audio";
                AlarmTable.sensorNames[13] = "Fenomen Kar\u0131\u015f\u0131k";
                AlarmTable.sensorUnits[13] = "http://fenomenkarisik.listenfenomen.com/fenomenkarisik/128/icecast.audio";
                AlarmTable.sensorNames[14] = "Fenomen Oriental";
                AlarmTable.sensorUnits[14] = "http://fenomenoriental.listenfenomen.com/fenomenoriental/128/icecast.audio";
                AlarmTable.sensorNames[15] = "Fenomen Rap";
                AlarmTable.sensorUnits[15] = "http://fenomenoriental.listenfenomen.com/fenomenrap/128/icecast.audio";
                break;

            case "ja":
                AlarmTable.sensorCode = 12;
                AlarmTable.sensorNames[0] = "Asia Dream Radio Japan Hits";
                AlarmTable.sensorUnits[0] = "https://igor.torontocast.com:1025/;";
                AlarmTable.sensorNames[1] = "Only Hit Japan";
                AlarmTable.sensorUnits[1] = "http://j.onlyhit.us/play";
                AlarmTable.sensorNames[2] = "Radio Mega Mix Japan";
                AlarmTable.sensorUnits[2] = "https://cc1.streammaximum.com:2280/stream";
                AlarmTable.sensorNames[3] = "JMusicAnime Radio";
                AlarmTable.sensorUnits[3] = "http://stream.zenolive.com/g0wsfbbaft5tv";
                AlarmTable.sensorNames[4] = "J1 Hits";
                AlarmTable.sensorUnits[4] = "https://jenny.torontocast.com:2000/stream/J1HITS";
                AlarmTable.sensorNames[5] = "J1 Gold";
                AlarmTable.sensorUnits[5] = "https://jenny.torontocast.com:2000/stream/J1GOLD";
                AlarmTable.sensorNames[6] = "Piano Jazz";
                AlarmTable.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[7] = "Airless Piano";
                AlarmTable.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[8] = "Classical FM";
                AlarmTable.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[9] = "All the best oldies";
                AlarmTable.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[10] = "Hits 94 Radio";
                AlarmTable.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[11] = "Hits Top 40";
                AlarmTable.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                break;
            case "pt":
                AlarmTable.sensorCode = 13;
                AlarmTable.sensorNames[0] = "91 Rock";
                AlarmTable.sensorUnits[0] = "http://servidor40.brlogic.com:8044/live";
                AlarmTable.sensorNames[1] = "Aero Mix Brasil";
                AlarmTable.sensorUnits[1] = "http://node-33.zeno.fm/2e3xanfn0d0uv";
                AlarmTable.sensorNames[2] = "Aldeia FM";
                AlarmTable.sensorUnits[2] = "http://midia.ac.gov.br:8000/aldeiafm";
                AlarmTable.sensorNames[3] = "Amanda FM";
                AlarmTable.sensorUnits[3] = "https://s20.hstbr.net:8032/live";
                AlarmTable.sensorNames[4] = "Aju Studio CD";
                AlarmTable.sensorUnits[4] = "https://node-04.zeno.fm/zv6qpa8xtmzuv.aac?rj-ttl=5&rj-tok=AAABdAFyXhcAOLhfP17i1Gtytw";
                AlarmTable.sensorNames[5] = "Alto Astral FM";
                AlarmTable.sensorUnits[5] = "http://centova1.euroti.com.br:8090/;stream.mp3";
                AlarmTable.sensorNames[6] = "Antena Hits FM";
                AlarmTable.sensorUnits[6] = "http://centova16.ciclanohost.com.br:9856/;";
                AlarmTable.sensorNames[7] = "Piano Jazz";
                AlarmTable.sensorUnits[7] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[8] = "Airless Piano";
                AlarmTable.sensorUnits[8] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[9] = "Classical FM";
                AlarmTable.sensorUnits[9] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[10] = "All the best oldies";
                AlarmTable.sensorUnits[10] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[11] = "Hits 94 Radio";
                AlarmTable.sensorUnits[11] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[12] = "Hits Top 40";
                AlarmTable.sensorUnits[12] = "http://s3.myradiostream.com:4638/;";
                break;
            case "nl":
                AlarmTable.sensorCode = 29;
                AlarmTable.sensorNames[0] = "100% NL";
                AlarmTable.sensorUnits[0] = "https://stream.100p.nl/100pctnl.mp3";
                AlarmTable.sensorNames[1] = "NL Nederpop";
                AlarmTable.sensorUnits[1] = "https://stream.100p.nl/web04_mp3";
                AlarmTable.sensorNames[2] = "Arrow Blues Box";
                AlarmTable.sensorUnits[2] = "http://stream.arrowbluesbox.nl/bluesboxonline";
                AlarmTable.sensorNames[3] = "Arrow Jazz";
                AlarmTable.sensorUnits[3] = "http://stream.arrowcaz.nl/caz128kmp3";
                AlarmTable.sensorNames[4] = "Arrow Classic Rock";
                AlarmTable.sensorUnits[4] = "https://stream.gal.io/arrow";
                AlarmTable.sensorNames[4] = "Mind Radio Classical";
                AlarmTable.sensorUnits[4] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR25.mp3";
                AlarmTable.sensorNames[5] = "Classical NL Live";
                AlarmTable.sensorUnits[5] = "https://playerservices.streamtheworld.com/api/livestream-redirect/CLASSICFM.mp3";
                AlarmTable.sensorNames[6] = "Classical NL Opera";
                AlarmTable.sensorUnits[6] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR27.mp3";
                AlarmTable.sensorNames[7] = "Classical NL Film Music";
                AlarmTable.sensorUnits[7] = "https://playerservices.streamtheworld.com/api/livestream-redirect/SRGSTR26.mp3";
                AlarmTable.sensorNames[8] = "Joe Greatest Hits";
                AlarmTable.sensorUnits[8] = "https://icecast-qmusicnl-cdp.triple-it.nl/Joe_nl_1_96.mp3";
                AlarmTable.sensorNames[9] = "Juke Nederpop";
                AlarmTable.sensorUnits[9] = "https://21253.live.streamtheworld.com/TLPNET06.mp3";
                AlarmTable.sensorNames[10] = "Radio 10 60s & 70s";
                AlarmTable.sensorUnits[10] = "http://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR18.mp3";
                AlarmTable.sensorNames[11] = "Radio 10 80s";
                AlarmTable.sensorUnits[11] = "http://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR20.mp3";
                AlarmTable.sensorNames[12] = "Radio 10 90s";
                AlarmTable.sensorUnits[12] = "https://playerservices.streamtheworld.com/api/livestream-redirect/TLPSTR22.mp3";
                AlarmTable.sensorNames[13] = "BNR Nieuwsradio";
                AlarmTable.sensorUnits[13] = "https://stream.bnr.nl/bnr_mp3_128_20";
                AlarmTable.sensorNames[14] = "Flanders Radio 1";
                AlarmTable.sensorUnits[14] = "http://icecast.vrtcdn.be/radio1-high.mp3";
                AlarmTable.sensorNames[15] = "Radio 2 Antwerp";
                AlarmTable.sensorUnits[15] = "http://icecast.vrtcdn.be/ra2ant-high.mp3";
                AlarmTable.sensorNames[16] = "Dance Pop FM";
                AlarmTable.sensorUnits[16] = "http://23.111.161.50:8006/";
                AlarmTable.sensorNames[17] = "Classic Rock Florida HD";
                AlarmTable.sensorUnits[17] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AlarmTable.sensorNames[18] = "TuneIn - R&B Hits";
                AlarmTable.sensorUnits[18] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AlarmTable.sensorNames[19] = "Rock 95";
                AlarmTable.sensorUnits[19] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AlarmTable.sensorNames[20] = "101.6 All The Hits";
                AlarmTable.sensorUnits[20] = "http://bigrradio.cdnstream1.com/5177_128";
                AlarmTable.sensorNames[21] = "94.7 The Rhythm of Life";
                AlarmTable.sensorUnits[21] = "http://108.178.16.190:8000/947fm.mp3";
                AlarmTable.sensorNames[22] = "Piano Jazz";
                AlarmTable.sensorUnits[22] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[23] = "Airless Piano";
                AlarmTable.sensorUnits[23] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[24] = "Classical FM";
                AlarmTable.sensorUnits[24] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[25] = "All the best oldies";
                AlarmTable.sensorUnits[25] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[26] = "Hits 94 Radio";
                AlarmTable.sensorUnits[26] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[27] = "Hits Top 40";
                AlarmTable.sensorUnits[27] = "http://s3.myradiostream.com:4638/;";
                AlarmTable.sensorNames[28] = "91.5 Jazz and More";
                AlarmTable.sensorUnits[28] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "ko":
                AlarmTable.sensorCode = 12;
                AlarmTable.sensorNames[0] = "Korea FM";
                AlarmTable.sensorUnits[0] = "http://api.spreaker.com/listen/user/6015567/episode/latest/shoutcast.mp3";
                AlarmTable.sensorNames[1] = "KBS World Radio";
                AlarmTable.sensorUnits[1] = "https://18733.live.streamtheworld.com/KSFC_FM.mp3";
                AlarmTable.sensorNames[2] = "KPop Addict";
                AlarmTable.sensorUnits[2] = "https://antares.dribbcast.com/proxy/kpop?mp=/s";
                AlarmTable.sensorNames[3] = "KPopway Radio";
                AlarmTable.sensorUnits[3] = "https://streamer.radio.co/s06b196587/listen";
                AlarmTable.sensorNames[4] = "Big B Radio Kpop";
                AlarmTable.sensorUnits[4] = "https://antares.dribbcast.com/proxy/kpop?mp=/s";
                AlarmTable.sensorNames[5] = "KBC FM";
                AlarmTable.sensorUnits[5] = "http://109.206.96.34:8010/;";
                AlarmTable.sensorNames[6] = "Piano Jazz";
                AlarmTable.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[7] = "Airless Piano";
                AlarmTable.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[8] = "Classical FM";
                AlarmTable.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[9] = "All the best oldies";
                AlarmTable.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[10] = "Hits 94 Radio";
                AlarmTable.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[11] = "Hits Top 40";
                AlarmTable.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                break;
            case "de":
                AlarmTable.sensorCode = 21;
                AlarmTable.sensorNames[0] = "Hit Radio N1 92.9";
                AlarmTable.sensorUnits[0] = "http://webstream.hitradion1.de/hitradion1";
                AlarmTable.sensorNames[1] = "RSA Radio";
                AlarmTable.sensorUnits[1] = "http://mp3.rsaradio.c.nmdn.net/ps-rsaradio/hqlivestream.mp3";
                AlarmTable.sensorNames[2] = "WDR 1";
                AlarmTable.sensorUnits[2] = "https://wdr-1live-live.icecastssl.wdr.de/wdr/1live/live/mp3/128/stream.mp3";
                AlarmTable.sensorNames[3] = "NDW";
                AlarmTable.sensorUnits[3] = "http://streams.80s80s.de/ndw/mp3-192/streams.80s80s.de/";
                AlarmTable.sensorNames[4] = "89.0 RTL Live";
                AlarmTable.sensorUnits[4] = "http://stream.89.0rtl.de/live/mp3-128";
                AlarmTable.sensorNames[5] = "89.0 RTL Most Wanted";
                AlarmTable.sensorUnits[5] = "http://stream.89.0rtl.de/mostwanted/mp3-128";
                AlarmTable.sensorNames[6] = "90s90s Hiphop Deutsch";
                AlarmTable.sensorUnits[6] = "https://streams.90s90s.de/hiphop-german/mp3-192/liveonlineradio/";
                AlarmTable.sensorNames[7] = "89.0 RTL Deutsch House";
                AlarmTable.sensorUnits[7] = "http://stream.89.0rtl.de/deutschhouse/mp3-128";
                AlarmTable.sensorNames[8] = "95.5 Charivari Live M\u00fcnchen";
                AlarmTable.sensorUnits[8] = "http://rs5.stream24.net:80/stream?ref=charivari.de";
                AlarmTable.sensorNames[9] = "104.6 Berlin HitRadio";
                AlarmTable.sensorUnits[9] = "https://stream.104.6rtl.com/rtl-live/mp3-128";
                AlarmTable.sensorNames[10] = "104.6 Berlin HitRadio Top40";
                AlarmTable.sensorUnits[10] = "http://stream.104.6rtl.com/rtl-top40/mp3-128";
                AlarmTable.sensorNames[11] = "104.6 Berlin HitRadio Neue Hits";
                AlarmTable.sensorUnits[11] = "http://stream.104.6rtl.com/rtl-neue-hits/mp3-128";
                AlarmTable.sensorNames[12] = "100.5 Das HitRadio";
                AlarmTable.sensorUnits[12] = "https://stream.dashitradio.de/dashitradio/mp3-128";
                AlarmTable.sensorNames[13] = "Energie Austria";
                AlarmTable.sensorUnits[13] = "http://cdn.nrjaudio.fm/adwz1/at/55212/mp3_128.mp3";
                AlarmTable.sensorNames[14] = "Energie Innsbruck-Salzburg-Wien";
                AlarmTable.sensorUnits[14] = "http://cdn.nrjaudio.fm/adwz1/at/36001/mp3_128.mp3";
                AlarmTable.sensorNames[15] = "Pure Beethoven";
                AlarmTable.sensorUnits[15] = "https://klassikr.streamabc.net/klr-purebeethoven-mp3-128-3508275";
                AlarmTable.sensorNames[16] = "Pure Mozart";
                AlarmTable.sensorUnits[16] = "https://klassikr.streamabc.net/klr-puremozart-mp3-128-9628333";
                AlarmTable.sensorNames[17] = "Piano Jazz";
                AlarmTable.sensorUnits[17] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[18] = "Airless Piano";
                AlarmTable.sensorUnits[18] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[19] = "Classical FM";
                AlarmTable.sensorUnits[19] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[20] = "All the best oldies";
                AlarmTable.sensorUnits[20] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                break;
            case "fr":
                AlarmTable.sensorCode = 28;
                AlarmTable.sensorNames[0] = "Metropolys 3600 Secondes";
                AlarmTable.sensorUnits[0] = "http://listen.radioking.com/radio/1203/stream/86";
                AlarmTable.sensorNames[1] = "Ice Radio.com";
                AlarmTable.sensorUnits[1] = "http://icepe3.infomaniak.ch/iceradiocom-192.mp3";
                AlarmTable.sensorNames[2] = "NRJ.re - La R\u00e9union";
                AlarmTable.sensorUnits[2] = "http://cdn.nrjaudio.fm/adwz1/fr_re/55759/mp3_128.mp3";
                AlarmTable.sensorNames[3] = "Puls Radio - Hits";
                AlarmTable.sensorUnits[3] = "http://212.83.185.113/hitpartyHD.mp3";
                AlarmTable.sensorNames[4] = "Virgin Radio Hits";
                AlarmTable.sensorUnits[4] = "https://stream.virginradio.fr/vr-wr4.mp3";
                AlarmTable.sensorNames[5] = "Virgin Radio Classics";
                AlarmTable.sensorUnits[5] = "https://stream.virginradio.fr/vr-wr2.mp3";
                AlarmTable.sensorNames[6] = "Virgin Radio Rock";
                AlarmTable.sensorUnits[6] = "https://stream.virginradio.fr/vr-wr5.mp3";
                AlarmTable.sensorNames[7] = "Voltage Lounge";
                AlarmTable.sensorUnits[7] = "https://voltageclub.ice.infomaniak.ch/voltagelounge-128.mp3";
                AlarmTable.sensorNames[8] = "Pyrenees FM";
                AlarmTable.sensorUnits[8] = "http://antenne.pyreneesfm.com/index.html:80/;stream";
                AlarmTable.sensorNames[9] = "Toulouse FM";
                AlarmTable.sensorUnits[9] = "http://mediam.streamakaci.com/toulousefm.mp3";
                AlarmTable.sensorNames[10] = "M Radio Pop";
                AlarmTable.sensorUnits[10] = "http://mfmwr-025.ice.infomaniak.ch/mfmwr-025.mp3";
                AlarmTable.sensorNames[11] = "Hits Top 40";
                AlarmTable.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AlarmTable.sensorNames[12] = "Radio Africa Paris";
                AlarmTable.sensorUnits[12] = "https://african1paris.ice.infomaniak.ch/african1paris-128.mp3";
                AlarmTable.sensorNames[13] = "Radio Africa Club";
                AlarmTable.sensorUnits[13] = "https://webradio1.ice.infomaniak.ch/webradio5-128.mp3";
                AlarmTable.sensorNames[14] = "Radio Africa Naija";
                AlarmTable.sensorUnits[14] = "https://webradio1.ice.infomaniak.ch/webradio3-128.mp3";
                AlarmTable.sensorNames[15] = "Radio Africa Rumba";
                AlarmTable.sensorUnits[15] = "https://webradio1.ice.infomaniak.ch/webradio4-128.mp3";
                AlarmTable.sensorNames[16] = "Dance Pop FM";
                AlarmTable.sensorUnits[16] = "http://23.111.161.50:8006/";
                AlarmTable.sensorNames[17] = "Classic Rock Florida HD";
                AlarmTable.sensorUnits[17] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AlarmTable.sensorNames[18] = "TuneIn - R&B Hits";
                AlarmTable.sensorUnits[18] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AlarmTable.sensorNames[19] = "Rock 95";
                AlarmTable.sensorUnits[19] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AlarmTable.sensorNames[20] = "101.6 All The Hits";
                AlarmTable.sensorUnits[20] = "http://bigrradio.cdnstream1.com/5177_128";
                AlarmTable.sensorNames[21] = "94.7 The Rhythm of Life";
                AlarmTable.sensorUnits[21] = "http://108.178.16.190:8000/947fm.mp3";
                AlarmTable.sensorNames[22] = "Piano Jazz";
                AlarmTable.sensorUnits[22] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[23] = "Airless Piano";
                AlarmTable.sensorUnits[23] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[24] = "Classical FM";
                AlarmTable.sensorUnits[24] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[25] = "All the best oldies";
                AlarmTable.sensorUnits[25] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[26] = "Hits 94 Radio";
                AlarmTable.sensorUnits[26] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[27] = "91.5 Jazz and More";
                AlarmTable.sensorUnits[27] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "hi":
                AlarmTable.sensorCode = 13;
                AlarmTable.sensorNames[0] = "Dance Pop FM";
                AlarmTable.sensorUnits[0] = "http://23.111.161.50:8006/";
                AlarmTable.sensorNames[1] = "1.FM - Bombay Beats India";
                AlarmTable.sensorUnits[1] = "http://sc3c-sjc.1.fm:8017/";
                AlarmTable.sensorNames[2] = "TuneIn - R&B Hits";
                AlarmTable.sensorUnits[2] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AlarmTable.sensorNames[3] = "Rock 95";
                AlarmTable.sensorUnits[3] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AlarmTable.sensorNames[4] = "101.6 All The Hits";
                AlarmTable.sensorUnits[4] = "http://bigrradio.cdnstream1.com/5177_128";
                AlarmTable.sensorNames[5] = "94.7 The Rhythm of Life";
                AlarmTable.sensorUnits[5] = "http://108.178.16.190:8000/947fm.mp3";
                AlarmTable.sensorNames[6] = "Piano Jazz";
                AlarmTable.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[7] = "Airless Piano";
                AlarmTable.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[8] = "Classical FM";
                AlarmTable.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[9] = "All the best oldies";
                AlarmTable.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[10] = "Hits 94 Radio";
                AlarmTable.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[11] = "Hits Top 40";
                AlarmTable.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AlarmTable.sensorNames[12] = "91.5 Jazz and More";
                AlarmTable.sensorUnits[12] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
            case "es":
                AlarmTable.sensorCode = 16;
                AlarmTable.sensorNames[0] = "Hit FM";
                AlarmTable.sensorUnits[0] = "http://hitfm.kissfmradio.cires21.com/hitfm.mp3";
                AlarmTable.sensorNames[1] = "Diva Sound Radio";
                AlarmTable.sensorUnits[1] = "http://streaming.elitecomunicacion.es:8040/;";
                AlarmTable.sensorNames[2] = "Easy 106 FM";
                AlarmTable.sensorUnits[2] = "http://94.228.133.3:8010/;";
                AlarmTable.sensorNames[3] = "Arribes FM";
                AlarmTable.sensorUnits[3] = "http://server1.crearradio.com:8037/stream";
                AlarmTable.sensorNames[4] = "Kiss FM";
                AlarmTable.sensorUnits[4] = "http://kissfm.kissfmradio.cires21.com/kissfm.mp3";
                AlarmTable.sensorNames[5] = "Cadena 100";
                AlarmTable.sensorUnits[5] = "http://cadena100-streamers-mp3-low.flumotion.com/cope/cadena100-low.mp3";
                AlarmTable.sensorNames[6] = "Beach Chill Radio";
                AlarmTable.sensorUnits[6] = "https://stream.beachgrooves.com:9110/;";
                AlarmTable.sensorNames[7] = "Enjoy Radio";
                AlarmTable.sensorUnits[7] = "https://argentina.republicahosting.com:1202/live";
                AlarmTable.sensorNames[8] = "Carrusel FM";
                AlarmTable.sensorUnits[8] = "http://server6.20comunicacion.com:8921/;";
                AlarmTable.sensorNames[9] = "1 FM Top Fiesta";
                AlarmTable.sensorUnits[9] = "http://sc2b-sjc.1.fm:10068";
                AlarmTable.sensorNames[10] = "Piano Jazz";
                AlarmTable.sensorUnits[10] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[11] = "Airless Piano";
                AlarmTable.sensorUnits[11] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[12] = "Classical FM";
                AlarmTable.sensorUnits[12] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[13] = "All the best oldies";
                AlarmTable.sensorUnits[13] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[14] = "Hits 94 Radio";
                AlarmTable.sensorUnits[14] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[15] = "Hits Top 40";
                AlarmTable.sensorUnits[15] = "http://s3.myradiostream.com:4638/;";
                break;
            // Any language not matched above, English included, gets this list of 13 entries.
            default:
                AlarmTable.sensorCode = 13;
                AlarmTable.sensorNames[0] = "Dance Pop FM";
                AlarmTable.sensorUnits[0] = "http://23.111.161.50:8006/";
                AlarmTable.sensorNames[1] = "Classic Rock Florida HD";
                AlarmTable.sensorUnits[1] = "https://us4.internet-radio.com/proxy/douglassinclair?mp=/stream;";
                AlarmTable.sensorNames[2] = "TuneIn - R&B Hits";
                AlarmTable.sensorUnits[2] = "http://tunein4.streamguys1.com/rbhtsfree1";
                AlarmTable.sensorNames[3] = "Rock 95";
                AlarmTable.sensorUnits[3] = "https://cob-ais.leanstream.co/CFJBFM-MP3";
                AlarmTable.sensorNames[4] = "101.6 All The Hits";
                AlarmTable.sensorUnits[4] = "http://bigrradio.cdnstream1.com/5177_128";
                AlarmTable.sensorNames[5] = "94.7 The Rhythm of Life";
                AlarmTable.sensorUnits[5] = "http://108.178.16.190:8000/947fm.mp3";
                AlarmTable.sensorNames[6] = "Piano Jazz";
                AlarmTable.sensorUnits[6] = "http://jzr-piano.ice.infomaniak.ch/jzr-piano.mp3";
                AlarmTable.sensorNames[7] = "Airless Piano";
                AlarmTable.sensorUnits[7] = "http://pureplay.cdnstream1.com/6060_128.mp3";
                AlarmTable.sensorNames[8] = "Classical FM";
                AlarmTable.sensorUnits[8] = "https://prod-35-230-61-191.wostreaming.net/mzmedia-cfmzfmmp3-ibc2";
                AlarmTable.sensorNames[9] = "All the best oldies";
                AlarmTable.sensorUnits[9] = "http://icyglb.smittystream.com:8000/allthebestoldies_tunein_hd";
                AlarmTable.sensorNames[10] = "Hits 94 Radio";
                AlarmTable.sensorUnits[10] = "http://streaming.live365.com/b14981_128mp3";
                AlarmTable.sensorNames[11] = "Hits Top 40";
                AlarmTable.sensorUnits[11] = "http://s3.myradiostream.com:4638/;";
                AlarmTable.sensorNames[12] = "91.5 Jazz and More";
                AlarmTable.sensorUnits[12] = "https://kunv.oit.unlv.edu/stream/1/";
                break;
        }
        AlarmTable.trackVolume = 0.6f;
        AlarmTable.eventAttendeeCount = 5;
        AlarmTable.locationMockFlag = true;
        // locationBearing is the theme index this class uses to index featureFlagsA, featureFlagsC
        // and appSlotGroups and to call tintIndexFor. A first run picks 63 in night mode and 62
        // otherwise, so those arrays need at least 64 entries.
        int themeIndex = nightMode == true ? 63 : 62;

        AlarmTable.locationBearing = themeIndex;
        AlarmTable.accentIndex = 0;
        AlarmTable.gameServerId = "";
        AlarmTable.count = 4;
        // The system's default alarm sound URI, stored as text in slotKeys for slots 0 to 3 and 39
        // and in secondaryAccountName, so every seeded alarm starts with the same sound.
        Uri defaultUri = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_ALARM);
        // Seeds slot 2. Each AlarmTable array below is one column indexed by slot number, and
        // every fully seeded slot writes the same set of columns. Slot 2 gets the appointment
        // label, sizes 14, slotIndexes 45 and all per-day flags false. A new per-slot column must
        // be filled for each seeded slot, or that slot keeps whatever the array held before.
        AlarmTable.slotCheckedFlags[2] = false;
        AlarmTable.sizes[2] = 14;
        AlarmTable.slotIndexes[2] = 45;
        AlarmTable.enabledFlags[2] = Boolean.TRUE;
        AlarmTable.descriptions[2] = getString(StringResourceIds.appointment);
        AlarmTable.slotPositions[2] = 5;
        AlarmTable.priorities[2] = (1);
        AlarmTable.slotKeys[2] = (defaultUri.toString());
        AlarmTable.labels3[2] = (null);
        AlarmTable.dayMask[2] = (8);
        AlarmTable.slotScores[2] = (85);
        AlarmTable.ringCounts[2] = (1);
        AlarmTable.slotVisibility[2] = (0);
        AlarmTable.colors[2] = (0);
        AlarmTable.repeatDay1[2] = (false);
        AlarmTable.flagsDone[2] = (false);
        AlarmTable.repeatDay3[2] = (false);
        AlarmTable.repeatDay4[2] = (false);
        AlarmTable.repeatDay5[2] = (false);
        AlarmTable.repeatDay6[2] = (false);
        AlarmTable.flagsSet[2] = (false);
        AlarmTable.enabledFlags2[2] = (true);
        AlarmTable.noteTexts[2] = (String.valueOf(""));
        AlarmTable.slotSubtitles[2] = (String.valueOf(""));
        AlarmTable.activeFlags[2] = (false);

        // Slot 3 uses the same columns with the shopping label, sizes 16 and slotIndexes 0. Unlike
        // slot 2, its repeatDay6 flag is true.
        AlarmTable.slotCheckedFlags[3] = (false);
        AlarmTable.sizes[3] = (16);
        AlarmTable.slotIndexes[3] = (0);
        AlarmTable.enabledFlags[3] = (Boolean.TRUE);
        AlarmTable.descriptions[3] = (getString(StringResourceIds.shopping));
        AlarmTable.slotPositions[3] = (5);
        AlarmTable.priorities[3] = (1);
        AlarmTable.slotKeys[3] = (defaultUri.toString());
        AlarmTable.labels3[3] = (null);
        AlarmTable.dayMask[3] = (8);
        AlarmTable.slotScores[3] = (85);
        AlarmTable.ringCounts[3] = (1);
        AlarmTable.slotVisibility[3] = (0);
        AlarmTable.colors[3] = (0);
        AlarmTable.repeatDay1[3] = (false);
        AlarmTable.flagsDone[3] = (false);
        AlarmTable.repeatDay3[3] = (false);
        AlarmTable.repeatDay4[3] = (false);
        AlarmTable.repeatDay5[3] = (false);
        AlarmTable.repeatDay6[3] = (true);
        AlarmTable.flagsSet[3] = (false);
        AlarmTable.enabledFlags2[3] = (true);
        AlarmTable.noteTexts[3] = (String.valueOf(""));
        AlarmTable.slotSubtitles[3] = (String.valueOf(""));
        AlarmTable.activeFlags[3] = (false);

        // Slot 0 uses the work label, sizes 6 and slotIndexes 30. Its lines are interleaved with a
        // partial seed of slot 39 and with priorities[1] and activeFlags[1]. Slot 39 gets
        // slotPositions 1, dayMask 8, slotScores 70, ringCounts 2, enabledFlags2 true and
        // activeFlags false. The per-slot arrays therefore need at least 40 entries.
        AlarmTable.sizes[0] = (6);
        AlarmTable.slotIndexes[0] = (30);
        AlarmTable.descriptions[0] = (getApplicationContext().getResources().getString(StringResourceIds.strWork));
        AlarmTable.slotPositions[0] = (5);
        AlarmTable.slotPositions[39] = (1);
        AlarmTable.priorities[0] = (1);
        AlarmTable.priorities[1] = (2);
        AlarmTable.slotKeys[0] = (defaultUri.toString());
        AlarmTable.labels3[0] = (null);
        AlarmTable.dayMask[0] = (8);
        AlarmTable.dayMask[39] = (8);
        AlarmTable.slotScores[0] = (85);
        AlarmTable.minRefreshInterval = (50);
        AlarmTable.slotScores[39] = (70);
        AlarmTable.ringCounts[0] = (1);
        AlarmTable.appCacheMisses = (0);
        AlarmTable.soundEnabledFlag = (Boolean.TRUE);
        AlarmTable.ringCounts[39] = (2);
        AlarmTable.slotVisibility[0] = (0);
        AlarmTable.colors[0] = (0);
        // Slot 0 is the only seeded slot with five per-day flags true (repeatDay1, flagsDone,
        // repeatDay3, repeatDay4 and repeatDay5) and repeatDay6 false. Slots 1 to 3 start with at
        // most one of these flags set.
        AlarmTable.repeatDay1[0] = (true);
        AlarmTable.flagsDone[0] = (true);
        AlarmTable.repeatDay3[0] = (true);
        AlarmTable.repeatDay4[0] = (true);
        AlarmTable.repeatDay5[0] = (true);
        AlarmTable.repeatDay6[0] = (false);
        AlarmTable.flagsSet[0] = (false);
        AlarmTable.enabledFlags2[0] = (true);
        AlarmTable.enabledFlags2[39] = (true);
        AlarmTable.slotCheckedFlags[0] = (false);
        AlarmTable.noteTexts[0] = (String.valueOf(""));
        AlarmTable.slotSubtitles[0] = (String.valueOf(""));
        AlarmTable.activeFlags[0] = (false);
        AlarmTable.activeFlags[1] = (false);
        AlarmTable.activeFlags[39] = (false);

        // Slot 1 takes the late_start label, sizes 9, slotIndexes 0 and ringCounts 2. Together
        // with slot 39's key and index, this completes the default slots 0 to 3 and the partial
        // slot 39.
        AlarmTable.sizes[1] = (9);
        AlarmTable.slotIndexes[1] = (0);
        AlarmTable.descriptions[1] = (getString(StringResourceIds.late_start));
        AlarmTable.slotPositions[1] = (5);
        AlarmTable.slotKeys[1] = (defaultUri.toString());
        AlarmTable.slotKeys[39] = (defaultUri.toString());
        AlarmTable.secondaryAccountName = (defaultUri.toString());
        AlarmTable.slotIndexes[39] = (30);
        AlarmTable.labels3[1] = (null);
        AlarmTable.dayMask[1] = (8);
        AlarmTable.slotScores[1] = (85);
        AlarmTable.ringCounts[1] = (2);
        AlarmTable.slotVisibility[1] = (0);
        AlarmTable.colors[1] = (0);
        AlarmTable.repeatDay1[1] = (false);
        AlarmTable.flagsDone[1] = (false);
        AlarmTable.repeatDay3[1] = (false);
        AlarmTable.repeatDay4[1] = (false);
        AlarmTable.repeatDay5[1] = (false);
        AlarmTable.repeatDay6[1] = (true);
        AlarmTable.flagsSet[1] = (true);
        AlarmTable.enabledFlags2[1] = (true);
        AlarmTable.slotCheckedFlags[1] = (false);
        AlarmTable.noteTexts[1] = (String.valueOf(""));
        AlarmTable.slotSubtitles[1] = (String.valueOf(""));
        // Marks seeding as done, since gameBestScore sends later calls down the first branch.
        // defaultMessageTone is true when the device does not use 24-hour time; on a device set to
        // 24-hour format it is false.
        AlarmTable.defaultAlarmsAddedFlag = (Boolean.TRUE);
        AlarmTable.defaultMessageTone = (!DateFormat.is24HourFormat(getApplicationContext()));
        AlarmTable.gameBestScore = (Boolean.TRUE);
        AlarmTable.nightNoticeShown = (Boolean.TRUE);
        AlarmTable.appCacheEnabled = (Boolean.TRUE);
        AlarmTable.gameMoveEnabledFlags[0] = (true);
        AlarmTable.gameMoveEnabledFlags[1] = (true);
        AlarmTable.gameMoveEnabledFlags[2] = (true);
        // Clears enabledAlarms for all 40 slots, so no seeded slot starts with that flag set,
        // whatever value was loaded earlier.
        for (int i = 0; i < 40; i++) {
            AlarmTable.enabledAlarms[i] = (Boolean.FALSE);
        }
        // Both flags are set before ActivitySplash starts. messageEncryptedFlag in particular
        // keeps the first branch from also launching ActivityIntro on a later call.
        AlarmTable.messageEncryptedFlag = (true);
        AlarmTable.appFirstRunFlag = (true);
        Intent intent = new Intent();
        intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.ActivitySplash");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        alarmAdPending = false;
    }

    /**
     * Request code 123 goes with the update query. Any result other than RESULT_OK makes the
     * activity ask appUpdateManager for update info again, handing the result to a new c_2 built
     * exactly as in onCreate. appUpdateManager is assigned in onCreate, so this path relies on
     * onCreate having run to that point.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123 && resultCode != RESULT_OK) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this, 13));
        }
    }

    /**
     * An open drawer absorbs the back press. Otherwise the activity is about to leave the
     * foreground, so gamePausedFlag is cleared and saved before the default back handling runs.
     * onCreate and onResume set the flag back to true.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlarmTable.gamePausedFlag = false;
            WidgetUpdater.saveForegroundState(getApplicationContext());
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in a fixed order that the rest of the class relies on. Static flags are
     * reset first and settings loaded second, so loaded values override the resets. nightMode and
     * appMenuTexts must be ready before applyDefaultSettings runs, the theme is applied before
     * setContentView, and every findViewById needs the inflated layout. Alarms, widgets, dialogs
     * and the run counters are handled last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Before Lollipop, a non-cancelable notice is shown. show() does not block, so the rest of
        // onCreate still runs behind the dialog, and only the OK button's
        // MainActivityDialogListener closes it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResourceIds.dialog_title);
            builder.setMessage(StringResourceIds.dialog_message);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new MainActivityDialogListener(this, 0));
            AlertDialog alert = builder.create();
            alert.show();
        }
        // Both ad managers start loading from the application context before any layout exists, so
        // an ad can already be loaded by the time a screen asks for one.
        InterstitialAdManager startupInitializer = InterstitialAdManager.getInstance(MyApplication.appContext);
        startupInitializer.loadAd();
        RewardedAdManager.getInstance(MyApplication.appContext).loadAd();
        analytics = FirebaseAnalytics.getInstance(this);
        // Resets per-launch flags. gamePausedFlag is true while this activity is in the
        // foreground. It is saved at once, then cleared again in onPause, onStop, onDestroy and on
        // back.
        AlarmTable.limit = (500);
        AlarmTable.pendingRemoval = Boolean.FALSE;
        AlarmTable.gamePausedFlag = (true);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        AlarmTable.notificationControls = (false);
        AlarmTable.roamingAllowedFlag = (false);
        AlarmTable.nightModeEnabled = (false);
        // The chained assignment puts the same FALSE into enabledAlarms and enabledFlags for slots
        // 0 to 39. The load calls below and the seeding branch of applyDefaultSettings, which
        // marks slots 2 and 3 enabled, can set entries again.
        for (int i = 0; i < 40; i++) {
            Boolean flag = AlarmTable.enabledAlarms[i] = Boolean.FALSE;
            AlarmTable.enabledFlags[i] = flag;
        }
        for (int i = 0; i < 40; i++) {
            AlarmTable.appSlotStates[i] = (Boolean.FALSE);
        }
        // Clears all 40 favorites and then marks only index 1, before any settings are loaded.
        for (int i = 0; i < 40; i++) {
            AlarmTable.trackFavorites[i] = (false);
        }
        AlarmTable.trackFavorites[1] = (true);
        AlarmTable.autoSaveEnabled = (false);
        alarmTabIndex = 0;
        clockTabIndex = 1;
        timerTabIndex = 2;
        chronTabIndex = 3;
        // Loads the persisted setting groups into AlarmTable. They run after the resets above, so
        // any field a loader restores takes its stored value instead of the reset one. The
        // matching save calls are spread over onPause, onStop and onDestroy.
        WidgetUpdater.loadAlarmSettings(getApplicationContext());
        WidgetUpdater.loadTimerSettings(getApplicationContext());
        WidgetUpdater.loadClockSettings(getApplicationContext());
        WidgetUpdater.loadChronometerSettings(getApplicationContext());
        WidgetUpdater.loadThemeSettings(getApplicationContext());
        WidgetUpdater.loadWidgetSettings(getApplicationContext());
        WidgetUpdater.loadAlwaysOnSettings(getApplicationContext());
        // Refreshes the active-timer notification in the middle of the loads, after the timer
        // settings are in AlarmTable. onPostResume refreshes it again on every resume.
        TimerAlarm.showActiveTimersNotification(getApplicationContext());
        WidgetUpdater.loadPurchaseSettings(getApplicationContext());
        WidgetUpdater.loadGeneralSettings(getApplicationContext());
        // Reads whether the settings window was open from that window's own preference file,
        // defaulting to false when the key is missing.
        boolean settingsWindowJustWasOpened = getApplicationContext().getSharedPreferences("SettingsWindowOpenPrefs", MODE_PRIVATE).getBoolean("SettingsWindowOpen", false);
        AlarmTable.locationEnabledFlag = (settingsWindowJustWasOpened);
        // Restores the counters that pace the dialogs (mode 0 is MODE_PRIVATE). UsageRuns goes to
        // scrollPosition, UsageDialogShown to gridColumnCount, AvoidRateScreen to resumeOnPlugFlag
        // and AvoidShareScreen to resumeOnBootFlag. BuyRuns goes to alarmMinuteIndex, ShareRuns to
        // locationMinTime, ShareDialogShown to locationMinDistance and EvaluateScreenShown to
        // contactDirtyFlag. onResume and showUsageDialogs read them under these field names.
        // Missing keys start at 0 or false.
        SharedPreferences UsageAndBuyPrefs = getApplicationContext().getSharedPreferences("UsageAndBuyPrefs", 0);
        AlarmTable.scrollPosition = (UsageAndBuyPrefs.getInt("UsageRuns", 0));
        AlarmTable.gridColumnCount = (UsageAndBuyPrefs.getInt("UsageDialogShown", 0));
        AlarmTable.resumeOnPlugFlag = (UsageAndBuyPrefs.getBoolean("AvoidRateScreen", false));
        AlarmTable.resumeOnBootFlag = (UsageAndBuyPrefs.getBoolean("AvoidShareScreen", false));
        AlarmTable.alarmMinuteIndex = (UsageAndBuyPrefs.getInt("BuyRuns", 0));
        AlarmTable.locationMinTime = (UsageAndBuyPrefs.getInt("ShareRuns", 0));
        AlarmTable.alarmHourIndex = (UsageAndBuyPrefs.getInt("BuyDialogScreenShown", 0));
        AlarmTable.locationMinDistance = (UsageAndBuyPrefs.getInt("ShareDialogShown", 0));
        AlarmTable.normalizeEnabled = (UsageAndBuyPrefs.getBoolean("AvoidBuyScreen", false));
        AlarmTable.contactDirtyFlag = (UsageAndBuyPrefs.getBoolean("EvaluateScreenShown", false));
        // Clears the bed-clock marker on each creation. onOptionsItemSelected sets it just before
        // opening DreamActivity, and onResume clears it when the user comes back.
        WidgetUpdater.setBedClockLaunched(getApplicationContext(), false);
        // Registers the id from the test_device_id string resource as a test device, so the ads
        // library serves test ads to that device. The configuration applies to later requests,
        // including the banner loaded further down.
        List<String> testDeviceIds = Collections.singletonList(getString(StringResourceIds.test_device_id));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // Keeps the screen on while this window is shown when nightNoticeShown is set. onStop and
        // onDestroy clear the window flag, and onResume adds it back.
        if (AlarmTable.nightNoticeShown == (true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // nightMode is true only when the UI_MODE_NIGHT_MASK bits equal UI_MODE_NIGHT_YES, and an
        // exception leaves the false set just before. It must be known here because
        // applyDefaultSettings, called later in this method, derives the theme index from it.
        nightMode = false;
        try {
            final int currentNightMode = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                nightMode = true;
            } else nightMode = false;
        } catch (Exception e1) {
        }
        // One-time shift of stored menu action ids, run only when defaults already exist and
        // keepScreenOn is still false. Values 24 to 85 go up by one, 86 to 124 go up by two, and
        // all others are kept: 30 becomes 31, 90 becomes 92, and 10 and 130 stay. The range is
        // picked from the original value, so 85 becomes 86 without a second shift. keepScreenOn is
        // then set so the shift does not repeat while it stays true. The seeding branch also sets
        // it, so freshly seeded data is never shifted.
        if (AlarmTable.gameBestScore) {
            if (AlarmTable.keepScreenOn == (false)) {
                for (int i = 0; i < AlarmTable.menuCount; i++) {
                    if (AlarmTable.menuActionIds[i] >= 24) {
                        if (AlarmTable.menuActionIds[i] >= 24 && AlarmTable.menuActionIds[i] < 86) {
                            AlarmTable.menuActionIds[i]++;
                        } else if (AlarmTable.menuActionIds[i] >= 86 && AlarmTable.menuActionIds[i] < 125) {
                            AlarmTable.menuActionIds[i] = AlarmTable.menuActionIds[i] + 2;
                        }
                    }
                }
                AlarmTable.keepScreenOn = true;
            }
        }
        AlarmTable.eventReminderMinutes[0] = (0);
        AlarmTable.eventReminderMinutes[1] = (1);
        AlarmTable.eventReminderMinutes[2] = (2);
        AlarmTable.eventReminderMinutes[3] = (3);
        // Resolves the tab titles here, before applyDefaultSettings and the fallback below read
        // appMenuTexts to build appLastScreen.
        AlarmTable.appMenuTexts[0] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextAlarm)));
        AlarmTable.appMenuTexts[1] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextClock)));
        AlarmTable.appMenuTexts[2] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextTimer)));
        AlarmTable.appMenuTexts[3] = (String.valueOf(getApplicationContext().getString(StringResourceIds.tabTextChron)));
        // When no list was stored, appLastScreen is rebuilt in the same "A, B, C, D" form the
        // seeding branch uses, in appLaunchCounts order. appLastScreen must not be null here, and
        // appLaunchCounts must hold values 0 to 3 to index appMenuTexts.
        if (AlarmTable.appLastScreen.equals("")) {
            AlarmTable.appLastScreen = (AlarmTable.appMenuTexts[AlarmTable.appLaunchCounts[0]]);
            for (int i = 1; i < 4; i++) {
                AlarmTable.appLastScreen = (AlarmTable.appLastScreen + ", ");
                AlarmTable.appLastScreen = (AlarmTable.appLastScreen + AlarmTable.appMenuTexts[AlarmTable.appLaunchCounts[i]]);
            }
        }
        // Sets up the theme, clock-face and theme-resource tables ahead of applyActivityTheme and
        // applyWindowColors further down in onCreate.
        AlarmTable.initThemes(getApplicationContext());

        AlarmTable.initClockFaces(getApplicationContext());

        AlarmTable.initThemeResources();

        Context context = getApplicationContext();
        // Indices 0 to 14 and 62 to 65 get the free label, and 15 to 61 get one fixed symbol
        // string, so appSlotNames must hold at least 66 entries.
        AlarmTable.appSlotNames[0] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[1] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[2] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[3] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[4] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[5] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[6] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[7] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[8] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[9] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[10] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[11] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[12] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[13] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[14] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[15] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[16] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[17] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[18] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[19] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[20] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[21] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[22] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[23] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[24] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[25] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[26] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[27] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[28] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[29] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[30] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[31] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[32] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[33] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[34] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[35] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[36] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[37] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[38] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[39] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[40] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[41] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[42] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[43] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[44] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[45] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[46] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[47] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[48] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[49] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[50] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[51] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[52] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[53] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[54] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[55] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[56] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[57] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[58] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[59] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[60] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[61] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.appSlotNames[62] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[63] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[64] = (context.getString(StringResourceIds.strFree));
        AlarmTable.appSlotNames[65] = (context.getString(StringResourceIds.strFree));

        Context context2 = getApplicationContext();
        // gameMoveNames gets the free label at indices 0 and 1 and the same symbol string at 2 to
        // 31, so it needs at least 32 entries. trackAlbum holds that symbol string too.
        AlarmTable.trackAlbum = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[0] = (context2.getString(StringResourceIds.strFree));
        AlarmTable.gameMoveNames[1] = (context2.getString(StringResourceIds.strFree));
        AlarmTable.gameMoveNames[2] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[3] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[4] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[5] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[6] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[7] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[8] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[9] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[10] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[11] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[12] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[13] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[14] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[15] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[16] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[17] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[18] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[19] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[20] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[21] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[22] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[23] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[24] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[25] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[26] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[27] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[28] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[29] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[30] = (String.valueOf("\uD83D\uDECD\uFE0F"));
        AlarmTable.gameMoveNames[31] = (String.valueOf("\uD83D\uDECD\uFE0F"));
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
        // Six fields start with the check_price text, resolved from the application context at
        // this moment.
        AlarmTable.contactNickname = (context3.getString(checkPrice));
        AlarmTable.locationRegionName = (context3.getString(checkPrice));
        AlarmTable.contactBirthday = (context3.getString(checkPrice));
        AlarmTable.locationNoteText = (context3.getString(checkPrice));
        AlarmTable.contactPhone = (context3.getString(checkPrice));
        AlarmTable.locationCountryCode = (context3.getString(checkPrice));
        AlarmTable.contactMergedFlag = (true);
        Log.d("device", "is tablet=" + (((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)));
        alarmAdPending = (false);
        timerAdPending = (false);
        // A device counts as a tablet when its screen size class is LARGE or above. Small and
        // normal screens, such as a phone reporting SCREENLAYOUT_SIZE_NORMAL, are locked to
        // portrait, while tablets keep free rotation.
        boolean isTablet = (getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // shouldCheckAds must be set before applyDefaultSettings, which turns it off again on the
        // seeding branch. Swapping these two lines would enable ad checks on the first launch.
        shouldCheckAds = true;
        applyDefaultSettings();
        Log.d("BUYRUNS", "BUYRUNS:" + AlarmTable.alarmMinuteIndex + " usage:" + AlarmTable.scrollPosition);
        // Refreshes alarm data only after applyDefaultSettings, so on a first launch the seeded
        // slots are included.
        AlarmTable.refreshAlarms(getApplicationContext());
        // Pushes fresh state to every placed WidgetAlarm by calling onUpdate directly with all of
        // its widget ids. When no widget is placed, the id array is empty. The same block appears
        // in onPause, onStop and onDestroy.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplicationContext());
        int[] ids;
        ComponentName currentWidget = new ComponentName(MainActivity.this.getApplication(), WidgetAlarm.class);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(MainActivity.this.getApplication());
        ids = mAppWidgetManager.getAppWidgetIds(currentWidget);
        WidgetAlarm x = new WidgetAlarm();

        x.onUpdate(MainActivity.this.getApplicationContext(), appWidgetManager, ids);
        AlarmTable.applyActivityTheme(MainActivity.this);
        AlarmTable.applyWindowColors(MainActivity.this);

        boolean[] featureFlags = AlarmTable.featureFlagsC;

        // featureFlags is indexed by AlarmTable.locationBearing. That index is set to 62 or 63
        // only on a first run (see applyDefaultSettings). On later runs it comes from the settings
        // that WidgetUpdater loaded earlier in this method, so it must be in range for
        // featureFlagsC before this line runs.
        if (featureFlags[AlarmTable.locationBearing] == true) {
            // Themes flagged in featureFlagsC get SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws
            // dark status-bar icons and takes effect from API 23. Both branches use LAYOUT_STABLE
            // and LAYOUT_FULLSCREEN, so content lays out beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= 21) {
            com.google.android.gms.internal.ads.a_2.u(getWindow());
        }
        // Inflates the layout. Every findViewById from here on depends on it, and the banner and
        // indicator fields are null until these lookups run.
        setContentView(LayoutIds.activity_main);
        // On Android 10 and later, an overlay-permission dialog appears unless the stored
        // DO_NOT_SHOW_IT_AGAIN_PERMISSION value is true or the permission is already granted. The
        // value is unboxed in the test, so the store must return a non-null Boolean. The dialog
        // cannot be cancelled, so the user has to pick accept, cancel or never, handled by
        // PermissionDialogListener codes 2, 1 and 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Boolean doNotShowItAgain = (Boolean) AppStartupManager.getInstance().
                    get(Boolean.class, "DO_NOT_SHOW_IT_AGAIN_PERMISSION");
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // If the user can't use full screen intents, ask for permission.
            if (!notificationManager.canUseFullScreenIntent()) {
                // The dialog cannot be dismissed without a button. Its positive button goes to
                // MainActivityDialogListener with code 1 and its negative button to
                // MediaStopListener with code 13.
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
        // Registers the install-state listener before update info is requested, so it is in place
        // before the query's success listener runs. onStop unregisters it.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        installStateListener = new InstallStateListener(MainActivity.this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this, 13));
        currentLocale = Locale.getDefault().toString();
        // The "fragmentID" extra chooses the starting page. Only 2 and 4 are acted on below, and
        // the default leaves the pager at tab 0.
        int fragmentID = getIntent().getIntExtra("fragmentID", defaultTabIndex);
        ImageView adaptoBG1 = (ImageView) findViewById(ViewIds.mainHeader);
        AlarmTable.applyHeaderImage(adaptoBG1);
        premiumIndicatorLayout = (LinearLayout) findViewById(ViewIds.bottomPremiumIndicator);
        premiumIndicatorText = (TextView) findViewById(ViewIds.bottomPremiumText);
        AlarmTable.downloadPausedFlag = (false);
        AlarmTable.messagePreviewFlag = (false);
        // The premium badge starts hidden, and onResume decides on every resume, including the
        // first, whether to show it.
        premiumIndicatorLayout.setVisibility(View.GONE);
        // A counts array of all zeros is treated as "no custom order" and falls back to 0,1,2,3.
        // Otherwise each page's tab is where the stored order holds it. The stored values are
        // expected to be 0..3.
        if (AlarmTable.appLaunchCounts[0] == 0 && AlarmTable.appLaunchCounts[1] == 0 && AlarmTable.appLaunchCounts[2] == 0 && AlarmTable.appLaunchCounts[3] == 0) {
            alarmTabIndex = 0;
            clockTabIndex = 1;
            timerTabIndex = 2;
            chronTabIndex = 3;
        } else {
            // Example: appLaunchCounts {2, 0, 1, 3} gives timerTabIndex 0, alarmTabIndex 1,
            // clockTabIndex 2 and chronTabIndex 3. A page number missing from the array leaves
            // that page's index at the 0..3 default set earlier in onCreate.
            for (int tab = 0; tab < 4; tab++) {
                if (AlarmTable.appLaunchCounts[tab] == 0) alarmTabIndex = tab;
                if (AlarmTable.appLaunchCounts[tab] == 1) clockTabIndex = tab;
                if (AlarmTable.appLaunchCounts[tab] == 2) timerTabIndex = tab;
                if (AlarmTable.appLaunchCounts[tab] == 3) chronTabIndex = tab;
            }
        }
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises an offscreen limit below 1 to 1, so passing 0 still keeps one page on
        // each side of the current one alive.
        viewPager.setOffscreenPageLimit(0);
        // setupWithViewPager creates one tab per adapter page. The getTabAt calls below expect at
        // least four tabs, since a missing tab would be null when its icon is set.
        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tabs);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab alarmIndicator = tabLayout.getTabAt(0);
        TabLayout.Tab clockIndicator = tabLayout.getTabAt(1);
        TabLayout.Tab timerIndicator = tabLayout.getTabAt(2);
        TabLayout.Tab chronIndicator = tabLayout.getTabAt(3);
        // Each chain moves a page's indicator to the tab at its computed index. An index outside 0
        // to 3 keeps the tab at that page's own number, picked just above.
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
        // Themes with featureFlagsC set get the tabHeaderColor and textFullBlack text colors and
        // the black icons; the rest get kremRengi and fullWhite text and the white icons. Each
        // icon follows its page, so a reordered tab bar still shows the matching symbol on each
        // tab.
        if (featureFlags[AlarmTable.locationBearing] == true) {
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
        // The gradient shadow stays visible only before Lollipop, and only with a theme whose
        // featureFlagsA entry is false. On Lollipop and later it is always hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
        } else {
            View gradientTabShadow = (View) findViewById(ViewIds.gradientShadow);
            gradientTabShadow.setVisibility(View.GONE);
        }
        // fragmentID 2 opens the tab showing page 2 and sets roamingAllowedFlag, and fragmentID 4
        // opens the tab showing page 3. With the identity order these are tabs 2 and 3. If no tab
        // holds the page, the fallback 2 or 4 is used, and ViewPager clamps 4 to its last page.
        if (fragmentID == 2) {
            AlarmTable.roamingAllowedFlag = (true);
            int intGreet = 2;
            for (int tab = 0; tab < 4; tab++) {
                if (AlarmTable.appLaunchCounts[tab] == 2) {
                    intGreet = tab;
                }
            }
            viewPager.setCurrentItem(intGreet);
            int activeSlot = AlarmTable.activeSlotIndex;
        } else if (fragmentID == 4) {
            int intGreet2 = 4;
            for (int tab = 0; tab < 4; tab++) {
                if (AlarmTable.appLaunchCounts[tab] == 3) {
                    intGreet2 = tab;
                }
            }
            viewPager.setCurrentItem(intGreet2);
            int activeSlot = AlarmTable.activeSlotIndex;
        }
        // Forcing left-to-right keeps tab 0 on the left in right-to-left locales, so on-screen
        // positions match the indices computed above.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        tabLayout.addOnTabSelectedListener(new TabAnalyticsListener(this));
        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        // Only themes with featureFlagsC false recolor the toolbar title to white; the others keep
        // the toolbar's default title color.
        if (featureFlags[AlarmTable.locationBearing] == false) {
            myToolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        setSupportActionBar(myToolbar);
        // Counts activity creations. Above 1000 it wraps to 5, not 0, so it stays above 1 and the
        // banner request further down keeps being made. Starting from 0, the first creation
        // reaches 1, which skips the banner, and the second reaches 2, which loads it.
        AlarmTable.trackIndex = (AlarmTable.trackIndex + 1);
        if (AlarmTable.trackIndex > 1000) {
            AlarmTable.trackIndex = (5);
        }
        TextFormatter.appendAndLog(
                new StringBuilder().append("Ads Counter:"),
                AlarmTable.trackIndex,
                "Counter");
        AlarmTable.messageSilentFlag = (false);
        // Only theClockBannerLayout starts visible. The gray, mopub and applovin layouts and both
        // remove-ads buttons are hidden, and onResume may hide theClockBannerLayout as well.
        mopubBannerLayout = (LinearLayout) findViewById(ViewIds.bottomMopubLayout);
        applovinBannerLayout = (LinearLayout) findViewById(ViewIds.bottomApplovinLayout);
        theClockBannerLayout = (LinearLayout) findViewById(ViewIds.bottomTheClockLayout);
        adView = (AdView) findViewById(ViewIds.adView);
        grayBannerLayout = (LinearLayout) findViewById(ViewIds.bottomGrayLayout);
        LinearLayout removeAdsApplovinButton = (LinearLayout) findViewById(ViewIds.buttonLayoutRemoveAdsApplovin);
        LinearLayout removeAdsMopubButton = (LinearLayout) findViewById(ViewIds.buttonLayoutRemoveAdsMopub);
        removeAdsApplovinButton.setOnClickListener(new RemoveAdsClickListener(0));
        removeAdsMopubButton.setOnClickListener(new RemoveAdsClickListener(1));
        final int locationBearing = AlarmTable.locationBearing;
        if (AlarmTable.featureFlagsA[locationBearing] == true) {
            grayBannerLayout.setBackgroundColor(getResources().getColor(ColorRes.dahakoyugri));
        } else {
            grayBannerLayout.setBackgroundColor(getResources().getColor(ColorRes.ecegri));
        }
        theClockBannerLayout.setVisibility(View.VISIBLE);
        grayBannerLayout.setVisibility(View.GONE);
        removeAdsApplovinButton.setVisibility(View.GONE);
        removeAdsMopubButton.setVisibility(View.GONE);
        mopubBannerLayout.setVisibility(View.GONE);
        applovinBannerLayout.setVisibility(View.GONE);

        ImageView mopubSaparatorIV = (ImageView) findViewById(ViewIds.bottomBannerSeperatorMopub);
        // Tints both separators with the accent color at accentIndex, which the seeding branch
        // sets to 0.
        mopubSaparatorIV.setColorFilter(AlarmTable.appThemeAccentColors[AlarmTable.accentIndex], android.graphics.PorterDuff.Mode.SRC_IN);
        ImageView applovinSaparatorIV = (ImageView) findViewById(ViewIds.bottomBannerSeperatorApplovin);
        applovinSaparatorIV.setColorFilter(AlarmTable.appThemeAccentColors[AlarmTable.accentIndex], android.graphics.PorterDuff.Mode.SRC_IN);
        if (AlarmTable.trackIndex > 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        TimerAlarm.updateStopwatchNotification(getApplicationContext());
        // Computes next trigger times after the settings loads and refreshAlarms, so they reflect
        // the loaded and, on a first run, the seeded slots.
        AlarmScheduler.computeAllNextTriggers();
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        final Intent customIntent = new Intent(getApplicationContext(), CustomReceiver.class);

        customPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 603, customIntent, PendingIntent.FLAG_IMMUTABLE);

        // Schedules CustomReceiver for second 5 of the next minute, keeping the current
        // milliseconds. Example: at 14:37:42.300 one minute is added and the seconds set to 5,
        // giving 14:38:05.300, about 23 seconds later. Before API 23 setExact is used. From API
        // 23, set is used, which the system may defer, and RTC does not wake a sleeping device.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), customPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), customPendingIntent);
        }
        // When shuffleEnabled is set, BedClockAutoStartReceiver is scheduled five seconds from now
        // with RTC_WAKEUP, which wakes the device if needed. notificationControls is cleared
        // first, and the Always-On state is saved afterwards.
        if (AlarmTable.shuffleEnabled == (true)) {
            AlarmTable.notificationControls = (false);
            bedClockAlarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            final Intent bedClockIntent = new Intent(getApplicationContext(), BedClockAutoStartReceiver.class);
            bedClockPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 501, bedClockIntent, PendingIntent.FLAG_IMMUTABLE);

            final Calendar calendar2 = Calendar.getInstance();
            final long timeNow = calendar2.getTimeInMillis();
            final long fiveSecondsLater = timeNow + 5000;
            bedClockAlarmManager.set(AlarmManager.RTC_WAKEUP, fiveSecondsLater, bedClockPendingIntent);
            WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, myToolbar, StringResourceIds.strOpen, StringResourceIds.strClose);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        setupNavigationView();
        // When contactSelectedFlag is set, DreamActivity starts at once, again with NEW_TASK
        // because the call comes from the application context.
        if (AlarmTable.contactSelectedFlag) {
            Intent dreamIntent = new Intent();
            dreamIntent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.DreamActivity");
            dreamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(dreamIntent);
        }
        // The congratulation dialog appears when the stored UsageRuns count is above 6 and the
        // dialog has not been shown yet. contactSyncFlag is set right after, so it appears once
        // while that flag holds. Any fragment already tagged "dialog" is removed in the same
        // transaction, so two tagged dialogs do not stack.
        if (AlarmTable.scrollPosition > 6 && AlarmTable.contactSyncFlag == false) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null)
                ft.remove(prev);
            ft.addToBackStack(null);
            DialogFragment dialogFragment = new CongratulationDialogFragment();
            dialogFragment.show(ft, "dialog");
            AlarmTable.contactSyncFlag = (true);
        }
        WidgetUpdater.savePurchaseSettings(getApplicationContext());
        // The warning dialog needs messageStarredFlag, which the seeding branch sets on SDK 28 or
        // lower, together with sensorShakeFlag false and an SDK above 28. Its OK button goes to
        // PermissionDialogListener code 3.
        if (AlarmTable.messageStarredFlag == (true) && AlarmTable.sensorShakeFlag == false && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(DrawableIds.ic_exclamation_red);
            builder.setTitle(StringResourceIds.strWarning);
            builder.setMessage(StringResourceIds.qWarning);
            builder.setPositiveButton(StringResourceIds.strOK,
                    new PermissionDialogListener(this, 3)).show();
        }
        WidgetUpdater.runStartupChecks(getApplicationContext(), this);
        // Runs last because it can show dialog fragments and advances the run counters exactly
        // once per creation.
        showUsageDialogs();
    }

    /**
     * Each drawer item opens a screen, a web page or a dialog. Unknown ids do nothing but still
     * close the drawer. Returning true marks the item as handled, so the navigation view shows it
     * as selected. Share and rate reuse the "dialog" tag, removing any fragment already shown
     * under it before adding theirs to the back stack.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent;
        // The help and store pages open with ACTION_VIEW in whatever app handles the link.
        // startActivity throws ActivityNotFoundException if no app does.
        if (id == ViewIds.nav_help) {
            Uri helpUri = Uri.parse("http://www.clockmaker.example/theclock/help/en/");
            intent = new Intent(Intent.ACTION_VIEW, helpUri);
            startActivity(intent);
        } else if (id == ViewIds.nav_appGallery) {
            // Builds the store address from getPackageName(), so it follows the installed package
            // name.
            Uri gallery = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, gallery);
            startActivity(intent);
        } else if (id == ViewIds.nav_appDayThemes) {
            AlarmTable.primaryAccountName = (String.valueOf("something"));
            intent = new Intent(MainActivity.this, ActivityThemeSettings.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_clock_face) {
            intent = new Intent(MainActivity.this, ActivityClockFaceSettings.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_about) {
            intent = new Intent(MainActivity.this, com.veltara.clock.timer.theme.AboutActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_removeads) {
            startActivity(new Intent(MainActivity.this, ActivityPurchases.class));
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
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Settings and bed-clock items are consumed here, and any other item goes to the superclass.
     * The bed-clock marker is set to true before DreamActivity starts, and onResume clears it when
     * this activity returns to the front.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        if (id == ViewIds.action_settings) {
            AlarmTable.lastErrorText = (String.valueOf("something"));
            intent = new Intent(this, com.veltara.clock.timer.theme.ActivityTimerSettings.class);
            startActivity(intent);
            return true;
        }
        if (id == ViewIds.action_bedclock) {
            int activeSlot = AlarmTable.activeSlotIndex;
            WidgetUpdater.setBedClockLaunched(MainActivity.this, true);
            intent = new Intent(this, DreamActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the frequently changed groups (foreground flag, alarm, timer, clock) on every pause.
     * Chronometer, theme and widget settings are written only in onStop and onDestroy, and the
     * general settings only in onDestroy. Then the emergency-message fields are stored, both
     * widget types refreshed and the banner ad paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AlarmTable.gamePausedFlag = (false);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        WidgetUpdater.saveAlarmSettings(getApplicationContext());
        WidgetUpdater.saveTimerSettings(getApplicationContext());
        WidgetUpdater.saveClockSettings(getApplicationContext());
        // Ten AlarmTable fields map one to one onto the keys below. Nothing in this class reads
        // the file back, so the key names must match whatever does.
        SharedPreferences sendEmergencyMailFromBrowserPrefs = getApplicationContext().getSharedPreferences("EmergencyMessageStatus", MODE_PRIVATE);
        SharedPreferences.Editor editor = sendEmergencyMailFromBrowserPrefs.edit();
        editor.putString("EmergencyUrlTitle", AlarmTable.savedHeader);
        editor.putString("EmergencyUrlString", AlarmTable.savedSubtitle);
        editor.putString("EmergencyUrlTakeActionText", AlarmTable.savedFooter);
        editor.putString("EmergencyUrl", AlarmTable.savedTitle);
        editor.putInt("CurrentEmergencyMessageLevel", AlarmTable.lastClickX);
        editor.putInt("SavedEmergencyMessageLevel", AlarmTable.menuSelection);
        editor.putBoolean("EmergencyMessageDoNotShowTicked", AlarmTable.dragActiveFlag);
        editor.putInt("EmergencyMessageDoNotShowCounter", AlarmTable.dragStartIndex);
        editor.putInt("EmergencyIsUpdateReminder", AlarmTable.lastClickY);
        editor.putInt("EmergencyUpdateCode", AlarmTable.dragOffset);
        editor.apply();
        editor.commit();
        // Refreshes both WidgetAlarm and WidgetCombinedClock instances here; onStop and onDestroy
        // refresh WidgetAlarm only.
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

    /**
     * Restores per-visible state: the keep-screen-on flag that onStop removed, the foreground
     * flag, the premium badge and the banner visibility. It then runs the ad scheduling when
     * shouldCheckAds is set. currentLocale must already hold at least two characters, and onCreate
     * assigns it before the first onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AlarmTable.nightNoticeShown == (true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        WidgetUpdater.setBedClockLaunched(getApplicationContext(), false);
        AlarmTable.gamePausedFlag = (true);
        WidgetUpdater.saveForegroundState(getApplicationContext());
        premiumIndicatorLayout.setVisibility(View.GONE);
        if (AlarmTable.messageSignedFlag) {
            premiumIndicatorLayout.setVisibility(View.VISIBLE);
            premiumIndicatorLayout.setBackgroundResource(DrawableIds.silver_half_curved);
            premiumIndicatorText.setText(getString(StringResourceIds.premium_silver));
        }

        if (AlarmTable.messageAttachmentFlag) {
            premiumIndicatorLayout.setVisibility(View.VISIBLE);
            premiumIndicatorLayout.setBackgroundResource(DrawableIds.gold_half_curved);
            premiumIndicatorText.setText(getString(StringResourceIds.premium_gold));
        }
        Log.d("resume", "isappgold=" + AlarmTable.messageAttachmentFlag);
        // Gold, silver or licensed users and Turkish-language locales lose both
        // applovinBannerLayout and theClockBannerLayout. Every other case keeps the visibility
        // onCreate set.
        if (AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag || AlarmTable.messageDeliveryFlag ||
                currentLocale.substring(0, 2).equals("tr")) {
            applovinBannerLayout.setVisibility(View.GONE);
            theClockBannerLayout.setVisibility(View.GONE);
        }
        // Loads the last ad-click window into trackEndTime (key AdsClickedMillisMin) and
        // trackStartTime (key AdsClickedMillisMax). A missing key gives 0.
        SharedPreferences adsCooldownPrefs = getApplicationContext().getSharedPreferences("AdsClickedStatus", MODE_PRIVATE);
        AlarmTable.trackEndTime = adsCooldownPrefs.getLong("AdsClickedMillisMin", 0);
        AlarmTable.trackStartTime = adsCooldownPrefs.getLong("AdsClickedMillisMax", 0);
        if (shouldCheckAds == true) {
            // On a few fixed days of the month, outside 05:00-10:59, an ad becomes pending.
            if (!AlarmTable.messageAttachmentFlag &&
                    !AlarmTable.messageSignedFlag &&
                    !AlarmTable.messageDeliveryFlag &&
                    !currentLocale.substring(0, 2).equals("tr")) {
                // Alarm slot. On the 2nd, 8th, 15th, 21st or 26th, with batteryPluggedFlag and
                // alarmAdSkipFlag false and the hour outside 5 to 10, alarmAdPending becomes true.
                // Any other day clears batteryPluggedFlag and batteryChargingFlag, arming the next
                // listed day. Example: on the 8th at 20:00 with both flags false, the ad is marked
                // pending, and the check further down then sets both flags. Resuming again on the
                // 8th adds nothing new until a day off the list clears them.
                final Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (currentDay == 2 ||
                        currentDay == 8 ||
                        currentDay == 15 ||
                        currentDay == 21 ||
                        currentDay == 26
                ) {
                    if (AlarmTable.batteryPluggedFlag == true ||
                            AlarmTable.alarmAdSkipFlag == (true) ||
                            (currentHour >= 5 && currentHour <= 10)) {

                    } else {
                        alarmAdPending = (true);
                    }
                } else {
                    AlarmTable.batteryPluggedFlag = (false);
                    AlarmTable.batteryChargingFlag = (false);
                }
            }

            if (!AlarmTable.messageAttachmentFlag &&
                    !AlarmTable.messageSignedFlag &&
                    !AlarmTable.messageDeliveryFlag &&
                    !currentLocale.substring(0, 2).equals("tr")) {
                // Timer slot, only on days off that list. When the BuyRuns counter
                // alarmMinuteIndex is 4, 8, 13, 19, 23 or 29, pauseOnCallFlag is false and the
                // hour is outside 5 to 10, timerAdPending becomes true. Any other count clears
                // sensorRecordingFlag. showUsageDialogs adds one per creation, so a stored 3
                // becomes 4 at start-up, and on the 12th at 15:00 the timer ad is marked pending.
                final Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (
                        currentDay == 2 ||
                                currentDay == 8 ||
                                currentDay == 15 ||
                                currentDay == 21 ||
                                currentDay == 26
                ) {

                } else {
                    if (AlarmTable.alarmMinuteIndex == 4 ||
                            AlarmTable.alarmMinuteIndex == 8 ||
                            AlarmTable.alarmMinuteIndex == 13 ||
                            AlarmTable.alarmMinuteIndex == 19 ||
                            AlarmTable.alarmMinuteIndex == 23 ||
                            AlarmTable.alarmMinuteIndex == 29) {
                        if (AlarmTable.pauseOnCallFlag == true ||
                                (currentHour >= 5 && currentHour <= 10)
                        ) {

                        } else {
                            timerAdPending = (true);
                        }
                    } else {
                        AlarmTable.sensorRecordingFlag = (false);
                    }
                }
            }
            // A pending alarm ad is taken up only when no alarm is firing and batteryChargingFlag
            // is false. Both battery flags then become true, which blocks another alarm ad on the
            // same listed day.
            if (alarmAdPending && AlarmTable.alarmFireStarted == (false) && AlarmTable.batteryChargingFlag == (false)) {
                AlarmTable.batteryPluggedFlag = (true);
                AlarmTable.batteryChargingFlag = (true);
            }
            Log.d("starter", "AlarmFireStarted:" + AlarmTable.alarmFireStarted);
            Log.d("starter", "AlarmFireRunning:" + AlarmTable.cancelRequested);
            // A pending timer ad likewise sets sensorRecordingFlag once, provided no alarm is
            // firing. The flag stays set until a count off the list clears it.
            if (timerAdPending && (AlarmTable.alarmFireStarted == (false) && AlarmTable.sensorRecordingFlag == (false))) {
                AlarmTable.sensorRecordingFlag = (true);
            }
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Clears the foreground flag and saves more groups than onPause: chronometer, theme and widget
     * on top of alarm, timer and clock. It clears keep-screen-on so the screen can sleep while the
     * activity is hidden, refreshes WidgetAlarm and unregisters the install listener before
     * calling super.
     */
    @Override
    public final void onStop() {
        AlarmTable.gamePausedFlag = (false);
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
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
    }

    /**
     * Advances three run counters by one per call, wrapping each to 0 once it passes 5000. On
     * every fifth value of alarmMinuteIndex it decides on the evaluate, share and rate dialogs,
     * except on the 2nd, 8th, 15th, 21st and 26th of the month and between 04:00 and 10:59. Each
     * dialog is gated by its own counter, its stored avoid flag and, for ja and de locales, the
     * premium flags.
     */
    public final void showUsageDialogs() {
        AlarmTable.scrollPosition = (AlarmTable.scrollPosition + 1);
        AlarmTable.alarmMinuteIndex = (AlarmTable.alarmMinuteIndex + 1);
        AlarmTable.locationMinTime = (AlarmTable.locationMinTime + 1);
        if (AlarmTable.scrollPosition > 5000) {
            AlarmTable.scrollPosition = (0);
        }
        if (AlarmTable.alarmMinuteIndex > 5000) {
            AlarmTable.alarmMinuteIndex = (0);
        }
        if (AlarmTable.locationMinTime > 5000) {
            AlarmTable.locationMinTime = (0);
        }
        if (AlarmTable.alarmMinuteIndex % 5 == 0) {
            Calendar today = Calendar.getInstance();
            int howLate = today.get(Calendar.DAY_OF_MONTH);
            int howLateHour = today.get(Calendar.HOUR_OF_DAY);
            if (howLate == 2 || howLate == 8 || howLate == 15 ||
                    howLate == 21 || howLate == 26 || (howLateHour >= 4 && howLateHour <= 10)) {
            } else {
                // reallyRate is 1 while scrollPosition is below 3 × (1 + gridColumnCount), and
                // reallyShare is 1 while locationMinTime is below 9 × (1 + locationMinDistance).
                // Each dialog shown raises its multiplier and widens the window. Example:
                // scrollPosition 2 with gridColumnCount 0 gives 2 < 3, so reallyRate is 1, and
                // locationMinTime 5 with locationMinDistance 0 gives 5 < 9, so reallyShare is 1.
                int reallyRate = 0;
                int reallyRateInterval = 3;
                if (AlarmTable.scrollPosition < (reallyRateInterval * (1 + AlarmTable.gridColumnCount))) {
                    reallyRate = 1;
                }
                int reallyShare = 0;
                int reallyShareInterval = 9;
                if (AlarmTable.locationMinTime < (reallyShareInterval * (1 + AlarmTable.locationMinDistance))) {
                    reallyShare = 1;
                }

                // ALLOWRATE and ALLOWSHARE are 1 unless the stored avoid flags resumeOnPlugFlag
                // and resumeOnBootFlag are set. With rating allowed, scrollPosition is zeroed
                // here, after reallyRate was computed from it. With sharing refused,
                // locationMinTime is zeroed.
                int ALLOWRATE = AlarmTable.resumeOnPlugFlag ? 0 : 1;
                int ALLOWSHARE = AlarmTable.resumeOnBootFlag ? 0 : 1;

                if (ALLOWRATE != 0) {
                    AlarmTable.scrollPosition = 0;
                }
                if (ALLOWSHARE == 0) {
                    AlarmTable.locationMinTime = 0;
                }
                // The evaluate dialog is shown only when contactDirtyFlag (EvaluateScreenShown) is
                // false, reallyRate is 1, and the locale is not ja or de for a gold or silver
                // user. It is then marked as shown. It uses the plain show(FragmentManager, tag),
                // so no earlier "dialog" fragment is removed first.
                if (AlarmTable.contactDirtyFlag || reallyRate == 0 ||
                        (currentLocale.startsWith("ja") && ((AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag))) ||
                        (currentLocale.startsWith("de") && ((AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag)))) {
                } else {
                    FragmentManager fragmentManager = getFragmentManager();
                    DialogFragment evaluateDialogFragment = new EvaluateDialogFragment();
                    evaluateDialogFragment.show(fragmentManager, "dialog");
                    AlarmTable.contactDirtyFlag = (true);
                }
                // The share dialog needs both ALLOWSHARE and reallyShare. It zeroes
                // locationMinTime (ShareRuns), counts the dialog in locationMinDistance and
                // replaces any fragment found under the "dialog" tag.
                if (ALLOWSHARE == 0 || reallyShare == 0) {
                } else {
                    AlarmTable.locationMinTime = (0);
                    AlarmTable.locationMinDistance = (AlarmTable.locationMinDistance + 1);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null)
                        fragmentTransaction.remove(prev);
                    fragmentTransaction.addToBackStack(null);
                    DialogFragment newFragment = new ShareDialogFragment();
                    newFragment.show(fragmentTransaction, "dialog");
                }
                // The rate dialog needs ALLOWRATE and the same ja/de premium exclusion. It zeroes
                // scrollPosition and counts the dialog in gridColumnCount, and in the example
                // above it is requested in the same call as the share dialog.
                if (ALLOWRATE == 0 || ((currentLocale.startsWith("ja") && (AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag)) ||
                        (currentLocale.substring(0, 2).equals("de")) && (AlarmTable.messageAttachmentFlag || AlarmTable.messageSignedFlag))
                ) {
                } else {
                    AlarmTable.scrollPosition = (0);
                    AlarmTable.gridColumnCount = (AlarmTable.gridColumnCount + 1);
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
        // Runs on every call, whether or not the fifth-run check passed, right after the counters
        // have changed.
        WidgetUpdater.savePurchaseSettings(getApplicationContext());
    }

    /**
     * Picks one of four menu resources. The "_new" variants are used when initStep is at least 1
     * and contactStarredFlag is false, otherwise the plain ones, each in a white or black version
     * chosen by featureFlagsC for the current theme. The seeding branch sets initStep to 6, so a
     * first launch gets a "_new" menu unless contactStarredFlag is set. Returning true lets the
     * menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (AlarmTable.initStep >= 1 && !AlarmTable.contactStarredFlag == (true)) {
            if (AlarmTable.featureFlagsC[AlarmTable.locationBearing] == true) {
                inflater.inflate(ResourceIds.main_white_new, menu);
            } else {
                inflater.inflate(ResourceIds.main_black_new, menu);
            }
        } else {
            if (AlarmTable.featureFlagsC[AlarmTable.locationBearing] == true) {
                inflater.inflate(ResourceIds.main_white, menu);
            } else {
                inflater.inflate(ResourceIds.main_black, menu);
            }
        }
        return true;
    }

    /**
     * Saves the same groups as onStop plus the general settings, clears keep-screen-on and
     * refreshes WidgetAlarm. It then destroys the banner ad view before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        AlarmTable.gamePausedFlag = (false);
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

    /**
     * Refreshes the active-timer notification on every resume after onResume, just before the
     * superclass's post-resume work.
     */
    @Override
    public final void onPostResume() {
        TimerAlarm.showActiveTimersNotification(getApplicationContext());
        super.onPostResume();
    }

    /**
     * Only request code 5 is handled. headsetHookEnabled becomes true when the first result is
     * PERMISSION_GRANTED and false otherwise, including the empty result arrays the system
     * delivers when a request is interrupted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlarmTable.headsetHookEnabled = (true);
                } else {
                    AlarmTable.headsetHookEnabled = (false);
                }
                break;
        }
    }

    /**
     * Styles the drawer for the current purchase state and theme index. The edition line is
     * decided by checks in the order licensed, silver, gold, each overriding the one before, so a
     * user with both the licensed and silver flags sees the silver label. With none of the three
     * flags, the free label is shown. The remove-ads item is relabelled for silver users and
     * hidden for gold users unless messageReadReceiptFlag is set.
     */
    public final void setupNavigationView() {
        NavigationView navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        Menu leftMenu = navigationView.getMenu();
        navigationView.setNavigationItemSelectedListener(this);
        Log.d("purchase", "MAIN ACTIVITIY IS SILVER?=" + AlarmTable.messageSignedFlag);
        if (AlarmTable.messageSignedFlag == true) {
            navigationView.getMenu().findItem(ViewIds.nav_removeads).setTitle(StringResourceIds.upgrade_to_premium_gold);
            navigationView.getMenu().findItem(ViewIds.nav_removeads).getIcon().setColorFilter(getResources().getColor(ColorRes.clockYellow),
                android.graphics.PorterDuff.Mode.SRC_IN);
            final int locationBearing = AlarmTable.locationBearing;
            if (AlarmTable.featureFlagsA[locationBearing] == true) {
                setMenuItemTitleColor(navigationView.getMenu().findItem(ViewIds.nav_removeads), ColorRes.widgetTextColorYellow);
            }
        }
        final int locationBearing = AlarmTable.locationBearing;
        // Clearing the tint list lets each icon keep the color filter set below instead of the
        // navigation view's default tint.
        navigationView.setItemIconTintList(null);
        if (AlarmTable.featureFlagsA[locationBearing] == true) {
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
        if (AlarmTable.featureFlagsA[locationBearing] == true) {
            // Themes with featureFlagsA set also get a drawer background color from tintIndexFor
            // for the same theme index.
            navigationView.setBackgroundColor(AlarmTable.tintIndexFor(locationBearing));
        }
        if (AlarmTable.messageAttachmentFlag && !AlarmTable.messageReadReceiptFlag) {
            leftMenu.findItem(ViewIds.nav_removeads).setVisible(false);
        }
        View header = navigationView.getHeaderView(0);
        TextView customTitle1TextView = (TextView) header.findViewById(ViewIds.textAppName);
        TextView customTitle2TextView = (TextView) header.findViewById(ViewIds.textEditionName);
        ImageView navHeaderImage = (ImageView) header.findViewById(ViewIds.navHeaderImage);
        // The header picture comes from appSlotGroups at the theme index, so that array needs an
        // entry for every value locationBearing can take.
        int imageResourceId = AlarmTable.appSlotGroups[AlarmTable.locationBearing];
        navHeaderImage.setImageResource(imageResourceId);
        if (AlarmTable.featureFlagsC[locationBearing] == true) {
            customTitle1TextView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            customTitle2TextView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
        } else {
            customTitle1TextView.setTextColor(getResources().getColor(ColorRes.fullWhite));
            customTitle2TextView.setTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        if (AlarmTable.messageDeliveryFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.licensed_edition));
        }
        if (AlarmTable.messageSignedFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.premium_silver));
        }
        if (AlarmTable.messageAttachmentFlag == true) {
            customTitle2TextView.setText(getString(StringResourceIds.premium_gold));
        }
        if (AlarmTable.messageDeliveryFlag == false &&
                AlarmTable.messageSignedFlag == false &&
                AlarmTable.messageAttachmentFlag == false) {
            customTitle2TextView.setText(getString(StringResourceIds.free_edition));
        }
    }

    /**
     * An indefinite snackbar stays on screen until its action is tapped or it is dismissed. Its
     * action is handled by MultiActionClickListener with code 7 on this activity, and it is
     * anchored at the content view's root view.
     */
    public final void showDownloadedSnackBar() {
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content).getRootView(), getString(StringResourceIds.downloaded_snack_bar), Snackbar.LENGTH_INDEFINITE);
        snack.setAction(getString(StringResourceIds.action_snack_bar), new MultiActionClickListener(MainActivity.this, 7));
        snack.show();
    }

    /**
     * Wraps the item's current title in a SpannableString whose single ForegroundColorSpan covers
     * every character. color is a color resource id resolved through ContextCompat, not a color
     * value. The item must already have a title, since getTitle().toString() is called on it.
     */
    public final void setMenuItemTitleColor(MenuItem item, int color) {
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, spanString.length(), 0);
        item.setTitle(spanString);
    }
}
