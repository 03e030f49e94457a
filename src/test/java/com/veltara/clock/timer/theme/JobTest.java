package com.veltara.clock.timer.theme;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.AppStartupManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests. They begin behind MyApplication's package check: under a plain
 * Application, with what onCreate sets before the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {

    /**
     * Runs before every test. The Config names a plain Application, so MyApplication.onCreate
     * never runs and each static it would set has to be set here.
     */
    @Before
    public void behindThePackageCheck() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing else assigns this under a plain Application.
        MyApplication.appContext = app;
        AppStartupManager.getInstance().init(app);
        // Robolectric's MediaPlayer plays any sound as a short clip, so every sound type can ring.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /**
     * Runs every task queued on the main looper, so posted work has finished before the next
     * assertion.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher starts the main screen (a first run: it also starts the splash). */
    protected static ActivityController<MainActivity> mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle();
        // Pops one started activity, the splash on a first run, so a test's next
        // getNextStartedActivity sees only what that test started.
        shadowOf(app).getNextStartedActivity();
        return main;
    }
}
