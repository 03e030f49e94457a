package com.veltara.clock.timer.theme;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends JobTest {

    private MainActivity launch(Intent extra) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extra != null) {
            intent.putExtras(extra);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mainScreenShowsTabs() {
        MainActivity activity = launch(null);
        ViewPager pager = activity.findViewById(app.clock.ui.ViewIds.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
