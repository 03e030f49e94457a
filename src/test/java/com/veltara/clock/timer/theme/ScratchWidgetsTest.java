package com.veltara.clock.timer.theme;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

@org.junit.runner.RunWith(org.robolectric.ParameterizedRobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchWidgetsTest {
    @org.robolectric.ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static java.util.Collection<Object[]> params() { java.util.List<Object[]> l = new java.util.ArrayList<>(); for (Class<?> c : PS) l.add(new Object[]{c.getSimpleName(), c}); return l; }
    static final Class<?>[] PS = {WidgetAlarm.class, WidgetAnalogClockSmall.class, WidgetBigCalendar.class, WidgetCalendar5.class, WidgetCalendar6.class, WidgetCombinedClock.class, WidgetDigitalClock.class, WidgetDigitalS9.class, WidgetNapTimer.class, WidgetSingleWTAnalogLarge.class, WidgetSingleWTDigital.class, WidgetTimer.class, WidgetWorldTime7.class, WidgetWorldTime8.class};
    final Class<?> only;
    public ScratchWidgetsTest(String n, Class<?> c) { only = c; }
    @org.junit.Before public void setUp() { Application app = RuntimeEnvironment.getApplication(); MyApplication.appContext = app; ads.AppStartupManager.getInstance().init(app);
      for (org.robolectric.shadows.ShadowApplication.Wrapper w : Shadows.shadowOf(app).getRegisteredReceivers()) if (w.broadcastReceiver instanceof AppWidgetProvider) w.intentFilter = new android.content.IntentFilter();
      app.getSharedPreferences("TimerPrefs", 0).edit().putBoolean("defaultMessageTone", false).commit(); }


    static void dump(View v, StringBuilder sb, String ind) {
        String name = v.getId() > 0 ? safeName(v) : "-";
        sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(name);
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, ind + "  ");
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); } }

    static void missing(RemoteViews rv, View root, StringBuilder sb) throws Exception {
        Field f = RemoteViews.class.getDeclaredField("mActions");
        f.setAccessible(true);
        List<?> acts = (List<?>) f.get(rv);
        if (acts == null) return;
        for (Object a : acts) {
            Class<?> c = a.getClass();
            Integer id = null;
            while (c != null) { try { Field g = c.getDeclaredField("mViewId"); g.setAccessible(true); id = (Integer) g.get(a); break; } catch (NoSuchFieldException e) { c = c.getSuperclass(); } }
            if (id != null && root.findViewById(id) == null) {
                String n; try { n = root.getResources().getResourceEntryName(id); } catch (Exception e) { n = "" + id; }
                sb.append("  MISSING ").append(n).append(" by ").append(a.getClass().getSimpleName()).append("\n");
            }
        }
    }

    @Test
    public void all() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager m = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager sm = Shadows.shadowOf(m);
        Class<?>[] ps = {WidgetAlarm.class, WidgetAnalogClockSmall.class, WidgetBigCalendar.class, WidgetCalendar5.class, WidgetCalendar6.class, WidgetCombinedClock.class, WidgetDigitalClock.class, WidgetDigitalS9.class, WidgetNapTimer.class, WidgetSingleWTAnalogLarge.class, WidgetSingleWTDigital.class, WidgetTimer.class, WidgetWorldTime7.class, WidgetWorldTime8.class};
        
        for (Class<?> p : ps) {
            if (p != only) continue;
            StringBuilder sb = new StringBuilder("==== " + p.getSimpleName() + "\n");
            try {
                int id = 100 + java.util.Arrays.asList(ps).indexOf(p);
                ComponentName cn = new ComponentName(app, p);
                sm.bindAppWidgetId(id, cn);
                Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(cn);
                i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
                app.sendBroadcast(i);
                ShadowLooper.idleMainLooper();
                RemoteViews rv = null;
                { Field wf = ShadowAppWidgetManager.class.getDeclaredField("widgetInfos"); wf.setAccessible(true);
                  Object wi = ((java.util.Map<?,?>) wf.get(sm)).get(id);
                  Field lf = wi.getClass().getDeclaredField("lastRemoteViews"); lf.setAccessible(true); rv = (RemoteViews) lf.get(wi); }
                if (rv == null) { sb.append(" no views\n"); }
                else {
                    sb.append(" layout ").append(app.getResources().getResourceEntryName(rv.getLayoutId())).append("\n");
                    View v = sm.getViewFor(id);
                    dump(v, sb, "  ");
                    missing(rv, v, sb);
                }
            } catch (Throwable t) {
                for (Intent bi : Shadows.shadowOf(app).getBroadcastIntents()) sb.append("BCAST ").append(bi).append(" ids=").append(java.util.Arrays.toString(bi.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))).append("\n");
                java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w));
                String s = w.toString(); sb.append(s, 0, Math.min(1500, s.length()));
            }
            System.out.println(sb);
        }
    }
}
