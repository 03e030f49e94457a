/*
 * A job that refreshes nine home-screen widget types in one pass. For each provider class it
 * creates an instance, fetches the ids of all its placed widgets from AppWidgetManager, and calls
 * onUpdate with them directly. The providers are handled in the order written, so an exception
 * from one skips the ones after it.
 */
package com.veltara.clock.timer.theme;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

public class MyJobScheduler extends JobService {

    /**
     * JobService callbacks run on the app's main thread, so every onUpdate below runs there too,
     * one after another.
     */
    @Override
    public final boolean onStartJob(JobParameters params) {
        WidgetDigitalS9 myWidget = new WidgetDigitalS9();
        // getAppWidgetIds returns an empty array when none of a provider's widgets are placed, and
        // onUpdate is still called with it.
        int[] appWidgetIds = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetDigitalS9.class));

        // The provider object is created with new, so onUpdate runs as a plain method call in this
        // process rather than through an update broadcast.
        myWidget.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds);

        WidgetAnalogClockSmall myWidget6 = new WidgetAnalogClockSmall();
        int[] appWidgetIds6 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetAnalogClockSmall.class));

        myWidget6.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds6);

        WidgetCalendar5 myWidget7 = new WidgetCalendar5();
        int[] appWidgetIds7 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetCalendar5.class));

        myWidget7.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds7);

        WidgetCalendar6 myWidget8 = new WidgetCalendar6();
        int[] appWidgetIds8 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetCalendar6.class));

        myWidget8.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds8);

        WidgetDigitalClock myWidget9 = new WidgetDigitalClock();
        int[] appWidgetIds9 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetDigitalClock.class));

        myWidget9.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds9);

        WidgetSingleWTAnalogLarge myWidget10 = new WidgetSingleWTAnalogLarge();
        int[] appWidgetIds10 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetSingleWTAnalogLarge.class));

        myWidget10.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds10);

        WidgetSingleWTDigital myWidget11 = new WidgetSingleWTDigital();
        int[] appWidgetIds11 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetSingleWTDigital.class));

        myWidget11.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds11);

        WidgetWorldTime8 myWidget12 = new WidgetWorldTime8();
        int[] appWidgetIds12 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetWorldTime8.class));

        myWidget12.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds12);

        WidgetBigCalendar myWidget13 = new WidgetBigCalendar();
        int[] appWidgetIds13 = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetBigCalendar.class));

        myWidget13.onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), appWidgetIds13);

        // All work is done before returning, so false tells the system the job is already finished
        // and no jobFinished call is needed.
        return false;
    }

    /**
     * Returning true asks the system to reschedule the job when it is stopped while still running.
     */
    @Override
    public final boolean onStopJob(JobParameters params) {
        return true;
    }
}
