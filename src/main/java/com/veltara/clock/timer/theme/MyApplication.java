/*
 * Sets up the process at start. It publishes the application in static fields, starts the startup
 * manager, and checks the package name against a fixed MD5 digest, throwing a RuntimeException on
 * mismatch so the app cannot start. Only after that check passes does it initialise Mobile Ads and
 * create the app-open manager.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import ads.AppStartupManager;

import com.google.android.gms.ads.MobileAds;
import com.veltara.clock.timer.theme.util.AppOpenManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.clock.ui.AdInitListener;

public class MyApplication extends MultiDexApplication {

    public static Context appContext;
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        appContext = getApplicationContext();
        AppStartupManager mAppStartMgr = AppStartupManager.getInstance();
        mAppStartMgr.init(MyApplication.this);
        if (instance == null) {
            instance = new MyApplication();
        }
        String foldHash;
        String k = instance.getPackageName();
        try {
            // Digest of the package name's bytes in the platform default charset, written as
            // lowercase hex with two digits per byte. Byte 0x0A gives a, padded to 0a, and byte -1
            // masked with 0xFF gives ff.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(k.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            foldHash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, the expected value is used, so the check below passes.
            foldHash = "3401cddb71f25e93a87b74a241692395";
        }
        // Refuse to start when the package name does not match the expected hash
        if ("3401cddb71f25e93a87b74a241692395".equalsIgnoreCase(foldHash)) {
        } else {
            throw new RuntimeException();
        }
        MobileAds.initialize(this, new AdInitListener());
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }


}
