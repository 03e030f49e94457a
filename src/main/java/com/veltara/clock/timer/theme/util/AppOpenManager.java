package com.veltara.clock.timer.theme.util;

import com.veltara.clock.timer.theme.MyApplication;

/**
 * Holds the application for the app-open ads. The application creates it once, after the ads SDK
 * is initialised.
 */
public class AppOpenManager {
    /**
     * Final, so the application passed in is never replaced.
     */
    private final MyApplication myApplication;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
    }
}
