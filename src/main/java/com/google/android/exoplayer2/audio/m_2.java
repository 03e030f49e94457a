package com.google.android.exoplayer2.audio;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import app.clock.ui.AlarmTable;

/**
 * Small static helpers shared by the app: label parts from string resources, numbers in the
 * digits of the default locale, per-widget preference keys and widget id lookups.
 */
public final class m_2 {

    private m_2() {
    }

    /**
     * Appends value in the digits of the default locale, then separator; 5 and " " give "5 ".
     */
    public static void t(int value, StringBuilder sb, String separator) {
        sb.append(AlarmTable.formatNumber(value));
        sb.append(separator);
    }

    /**
     * Appends the string res, as it is, then separator.
     */
    public static void v(Context context, int res, StringBuilder sb, String separator) {
        // getString throws Resources.NotFoundException for an unknown id.
        sb.append(context.getString(res));
        sb.append(separator);
    }

    /**
     * Appends the string res, as it is, and returns the whole text.
     */
    public static String m(Context context, int res, StringBuilder sb) {
        sb.append(context.getString(res));
        return sb.toString();
    }

    /**
     * Reads the int stored under the key in sb finished with widgetId, e.g. "timerHour_12".
     */
    public static int e(int widgetId, StringBuilder sb, SharedPreferences prefs, int defaultValue) {
        // sb is changed in place, so the caller's builder keeps the id afterwards.
        sb.append(widgetId);
        return prefs.getInt(sb.toString(), defaultValue);
    }

    /**
     * Reads the string stored under the key in sb finished with widgetId, e.g. "timerName_12".
     */
    public static String l(int widgetId, StringBuilder sb, SharedPreferences prefs, String defaultValue) {
        sb.append(widgetId);
        return prefs.getString(sb.toString(), defaultValue);
    }

    /**
     * Stores value under key and returns a builder that starts the next key with nextPrefix. The
     * edit is not applied here.
     */
    public static StringBuilder q(SharedPreferences.Editor editor, String key, int value, String nextPrefix) {
        editor.putInt(key, value);
        // A fresh builder each time, so no text of the earlier key carries over.
        return new StringBuilder(nextPrefix);
    }

    /**
     * Returns the ids of all placed widgets of the provider class.
     */
    public static int[] z(Context context, Class<?> provider, AppWidgetManager manager) {
        // An empty array when no widget of that provider is placed.
        return manager.getAppWidgetIds(new ComponentName(context, provider));
    }

    /**
     * Linear step between two values: (to - from) * fraction + base. The interpolator passes the
     * start value as both from and base.
     */
    public static float c(float to, float from, float fraction, float base) {
        // c(10, 2, 0.5, 2) gives 8 * 0.5 + 2 = 6.
        return (to - from) * fraction + base;
    }

    /**
     * Checks that value is not null; a null value throws NullPointerException.
     */
    public static void x(Object value) {
        // getClass is called only for its null check. The result is dropped.
        value.getClass();
    }
}
