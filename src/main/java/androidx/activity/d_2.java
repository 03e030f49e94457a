package androidx.activity;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.ActivityGlobalZones;
import com.veltara.clock.timer.theme.ActivityGlobalZones2;
import com.veltara.clock.timer.theme.ActivityGlobalZones3;
import com.veltara.clock.timer.theme.DayDreamService;
import com.veltara.clock.timer.theme.TimerService;
import com.veltara.clock.timer.theme.WidgetTimer;

import java.util.ArrayList;

import app.ads.BitmapLoader;
import app.clock.ui.AlarmTable;
import app.clock.ui.MultiViewAdapter;

/**
 * The app's own Runnable for several owners; b picks the task and c is the owner, whose type must
 * match b: 16, 17 and 18 set up the zone list of ActivityGlobalZones, 2 and 3, 19 is the one-second
 * tick of DayDreamService, 21 the one-second tick of TimerService, and 26 reads a file URL for
 * BitmapLoader.
 */
public final class d_2 implements Runnable {
    /**
     * The newest TimerService tick. A tick left over from an earlier service instance sees that it
     * is no longer this one and ends, so only one tick runs at a time.
     */
    public static d_2 timerTick;

    public final int b;
    public final Object c;

    /**
     * Creating a task-21 instance makes it the current tick at once, which ends any older tick at
     * its next run.
     */
    public d_2(Object owner, int task) {
        this.b = task;
        this.c = owner;
        if (task == 21) {
            timerTick = this;
        }
    }

    @Override
    public final void run() {
        switch (b) {
            // The zone list gets its layout manager and an empty adapter of the screen's view type
            // (the same types TimezoneSearchTask uses: 2, 3 and 1), so it is ready before the first
            // search fills it.
            case 16: {
                ActivityGlobalZones zones = (ActivityGlobalZones) c;
                // The new adapter replaces any earlier one along with its items.
                zones.zoneAdapter = new MultiViewAdapter(zones, new ArrayList(), 2);
                zones.zoneListView.setLayoutManager(new LinearLayoutManager(zones));
                zones.zoneListView.setAdapter(zones.zoneAdapter);
                return;
            }
            case 17: {
                ActivityGlobalZones2 zones = (ActivityGlobalZones2) c;
                zones.zoneAdapter = new MultiViewAdapter(zones, new ArrayList(), 3);
                zones.zoneListView.setLayoutManager(new LinearLayoutManager(zones));
                zones.zoneListView.setAdapter(zones.zoneAdapter);
                return;
            }
            case 18: {
                ActivityGlobalZones3 zones = (ActivityGlobalZones3) c;
                zones.zoneAdapter = new MultiViewAdapter(zones, new ArrayList(), 1);
                zones.zoneList.setLayoutManager(new LinearLayoutManager(zones));
                zones.zoneList.setAdapter(zones.zoneAdapter);
                return;
            }
            // Flag 0 shows the analog second hand and flag 1 the digital seconds; the minute
            // broadcast refreshes whichever of the two has no seconds. Reposts itself on the
            // service's handler until onDreamingStopped removes it.
            case 19: {
                DayDreamService service = (DayDreamService) c;
                // Both flags can be set, and then both are refreshed every second.
                if (AlarmTable.locationNetworkFlags[0]) {
                    service.updateClockHands();
                }
                if (AlarmTable.locationNetworkFlags[1]) {
                    service.updateTextSizes();
                }
                // The repost comes after the redraws, so the next tick starts a second after this
                // one.
                service.handler.postDelayed(this, 1000L);
                return;
            }
            // Redraws the running timer widgets; WidgetTimer.onUpdate derives each display from the
            // stored due time and fires a timer whose time is up. The service itself is stopped by
            // the widget, the fire screen and the silence timer, not here.
            case 21: {
                // An older tick returns without reposting, so it stops for good.
                if (timerTick != this) {
                    return;
                }
                TimerService service = (TimerService) c;
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(service);
                int[] appWidgetIds = m_2.z(service, WidgetTimer.class, appWidgetManager);
                ArrayList<Integer> running = new ArrayList<>();
                for (int appWidgetId : appWidgetIds) {
                    // Only widgets whose timerStatus_ key is true are redrawn; a missing key
                    // counts as stopped.
                    if (service.preferences.getBoolean("timerStatus_" + String.valueOf(appWidgetId), false)) {
                        running.add(appWidgetId);
                    }
                }
                // The tick time is stored on every run, even when no widget is running.
                service.timestamp = System.currentTimeMillis();
                // With no running widget onUpdate is skipped, but the tick keeps reposting.
                if (!running.isEmpty()) {
                    // onUpdate takes an int array, so the boxed list is copied into one.
                    int[] runningIds = new int[running.size()];
                    for (int i = 0; i < runningIds.length; i++) {
                        runningIds[i] = running.get(i);
                    }
                    new WidgetTimer().onUpdate(service, appWidgetManager, runningIds);
                }
                service.handler.postDelayed(this, 1000L);
                return;
            }
            // Same two decoding passes as the http fetch: bounds first, then the pixels. The result
            // goes to the callback on the loader's handler, as ids 25 (bitmap) and 26 (error).
            case 26: {
                BitmapLoader loader = (BitmapLoader) c;
                try {
                    String path = Uri.parse(loader.url).getPath();
                    BitmapFactory.decodeFile(path, BitmapLoader.createOptions(loader, true));
                    Bitmap bitmap = BitmapFactory.decodeFile(path, BitmapLoader.createOptions(loader, false));
                    // decodeFile returns null rather than throwing for a file it cannot read or
                    // decode.
                    if (bitmap == null) {
                        loader.deliverError(new Exception("Could not decode image file: " + loader.url));
                        return;
                    }
                    loader.handler.post(new android.support.v4.media.k_2(loader, bitmap, 25));
                } catch (Error error) {
                    // Errors such as OutOfMemoryError reach the callback as an Exception.
                    loader.deliverError(new Exception(error.toString()));
                } catch (Exception exception) {
                    // Exceptions from parsing or decoding reach the callback unchanged.
                    loader.deliverError(exception);
                }
                return;
            }
            default:
                Log.w("d_2", "Unknown task " + b);
        }
    }
}
