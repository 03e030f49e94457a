package com.veltara.clock.timer.theme;

import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.AppStartupManager;

/**
 * Base of the job tests. They begin behind MyApplication's package check: under a plain
 * Application, with what onCreate sets before the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {

    @Before
    public void behindThePackageCheck() {
        Application app = RuntimeEnvironment.getApplication();
        MyApplication.appContext = app;
        AppStartupManager.getInstance().init(app);
        // Robolectric's MediaPlayer plays any sound as a short clip, so every sound type can ring.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }
}
