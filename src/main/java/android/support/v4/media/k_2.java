/*
 * Runs one of many small jobs chosen by the integer id b, acting on the target d with the payload
 * c. Ids 24, 25 and 26 form a bitmap pipeline: 24 downloads, decodes and caches an image on
 * whatever thread runs it, then posts a new instance with id 25 to the loader's handler, which
 * gives the bitmap to the loader's callback; 26 gives an exception to that callback the same way.
 * Id 21 reposts itself on the Handler in c every 10 ms. Many ids need state this class cannot
 * reach and throw the UnsupportedOperationException built by internal.
 */
package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import androidx.core.content.res.ResourcesCompat;

import app.ads.BitmapCallback;
import app.ads.BitmapLoader;
import app.ads.ImageCache;
import app.ads.ThreadPools;
import app.clock.ui.AlarmTable;
import app.clock.ui.ChronoTabFragment;

public final class k_2 implements Runnable {

    /**
     * Selects the case run executes; values 0 to 28 have cases, and anything else falls to the
     * final getClass call on d.
     */
    public final int b;
    /**
     * The object the task acts on, cast in each case to the type that case expects; a wrong type
     * for the id fails with ClassCastException.
     */
    public final Object d;
    /**
     * Not final because id 24 overwrites it with its connection, which the finally block then
     * disconnects.
     */
    public Object c;

    /**
     * Target first, then payload, then id; ids 25 and 26 are built this way with the loader as
     * target.
     */
    public k_2(Object target, Object payload, int taskId) {
        this.b = taskId;
        this.d = target;
        this.c = payload;
    }

    // Same as the three-argument form, but takes the payload first
    public k_2(Object payload, Object target, int taskId, int t) {
        this.b = taskId;
        this.c = payload;
        this.d = target;
    }

    /**
     * Id 24 starts with a null payload, so the finally block skips disconnect if the URL fails
     * before a connection is opened.
     */
    public k_2(BitmapLoader e_2) {
        this.b = 24;
        this.d = e_2;
        this.c = null;
    }

    /**
     * Runs under the worker's lock so that the check of flag d and the write to future e happen
     * together. If d is set, e gets a fresh result. Otherwise e follows the future held in c.
     * That lock, flag and future are package-private in androidx.work, so here it only throws.
     */
    private void a() {
        throw internal("ConstraintTrackingWorker's lock and future");
    }

    /**
     * For a task whose target keeps the state it needs in package-private or unknown library
     * members: the library runs its own copy of the task, and this one cannot reach them.
     */
    private static UnsupportedOperationException internal(String what) {
        return new UnsupportedOperationException(what + " are internal to their library");
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {
                if (q_2.b) {
                    String componentName = String.valueOf((ComponentName) c);
                    String self = String.valueOf(this);
                    String connection = String
                            .valueOf(((MediaBrowserCompat.MediaBrowserImplBase) d).mServiceConnection);
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceDisconnected name=" + componentName
                            + " this=" + self + " mServiceConnection=" + connection);
                    ((MediaBrowserCompat.MediaBrowserImplBase) d).dump();
                }
                // Reached whether or not the debug dump above ran.
                throw internal("MediaBrowserCompat's service connection and callback handler");
            }
            case 1: {
                throw internal("ActionMenuPresenter's menu, overflow popup and open runnable");
            }
            case 2: {
                // Centres the tab in the container: with the tab at left 300, width 100 and a
                // container 400 wide, it scrolls to 300 - (400 - 100) / 2 = 150.
                final ScrollingTabContainerView pager = (ScrollingTabContainerView) d;
                pager.smoothScrollTo(
                        ((View) c).getLeft()
                        - ((pager.getWidth() - ((View) c).getWidth()) / 2),
                        0);
                // Its mTabSelector, the runnable that posted this task, is package-private and
                // cannot be cleared from here.
                return;
            }
            case 3:
                throw internal("The custom tabs session token's callback and its binder");
            case 4: {
                throw internal("ActivityRecreator's lifecycle callbacks");
            }
            case 5: {
                ((Application) c).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) d);
                return;
            }
            case 6: {
                Method method;
                try {
                    method = null;
                } catch (final RuntimeException ex) {
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                            && ex.getMessage()
                                    .startsWith("Unable to stop")) {
                        throw ex;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
                try {
                    if (method != null) {
                        method.invoke(c, d, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    throw internal("ActivityRecreator's performStopActivity methods");
                } catch (final RuntimeException ex) {
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                            && ex.getMessage()
                                    .startsWith("Unable to stop")) {
                        throw ex;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            }
            case 7: {
                ((ResourcesCompat.FontCallback) d).onFontRetrieved((Typeface) c);
                return;
            }
            case 8: {
                d.getClass();
                throw null;
            }
            case 9: {
                final Object owner = d;
                try {
                    ((Runnable) c).run();
                } catch (Throwable t) {
                    e_2.y(owner);
                    throw null;
                }
                e_2.y(owner);
                throw null;
            }
            case 10: {
                throw internal("DelayedWorkTracker's tag and greedy scheduler");
            }
            case 11: {
                throw internal("ConstraintTracker's current state and ConstraintController's callback");
            }
            case 12: {
                throw internal("SerialExecutor's scheduleNext and its task");
            }
            case 13: {
                a();
                return;
            }
            case 14: {
                final i2.b_2 mFinalClient = (i2.b_2) c;
                final i2.a_2 mFinalCallback = (i2.a_2) d;
                // Ids 14, 15 and 16 differ only in the second argument to u0 (3, 8 or 9) and in
                // the callback method called afterwards.
                mFinalClient.f.n(
                        i2.n_2.u0(
                                24,
                                3,
                                i2.o_2.m));
                mFinalCallback.a(i2.o_2.m);
                return;
            }
            case 15: {
                final i2.b_2 mFinalClient = (i2.b_2) c;
                final i2.k_2 mFinalCallback = (i2.k_2) d;
                mFinalClient.f.n(
                        i2.n_2.u0(
                                24,
                                8,
                                i2.o_2.m));
                mFinalCallback.c(i2.o_2.m, null);
                return;
            }
            case 16: {
                final i2.b_2 mFinalClient = (i2.b_2) c;
                final i2.h_2 mFinalCallback = (i2.h_2) d;
                mFinalClient.f.n(
                        i2.n_2.u0(
                                24,
                                9,
                                i2.o_2.m));
                mFinalCallback.b(zzu.zzk());
                return;
            }
            case 17: {
                final Object object = c;
                final Runnable runnable = (Runnable) d;
                // A future that already finished or was cancelled is left alone and the runnable
                // does not run.
                if (!((Future) object).isDone() && !((Future) object).isCancelled()) {
                    ((Future) object).cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable == null) {
                        return;
                    } else {
                        // The optional runnable in d runs only after a cancel, so it never runs
                        // for a task that finished in time.
                        runnable.run();
                        return;
                    }
                }
                return;
            }
            case 18: {
                final i2.b_2 mFinalClient = (i2.b_2) c;
                final i2.f_2 billingResult = (i2.f_2) d;
                if (((i2.p_2) mFinalClient.d.d).a != null) {
                    ((i2.p_2) mFinalClient.d.d).a
                    .b(billingResult, null);
                } else {
                    final i2.p_2 receiver = (i2.p_2) mFinalClient.d.d;
                    int ignored = i2.p_2.e;
                    (receiver).getClass();
                    // When no listener is found, the billing result in d is dropped after this log
                    // line.
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
                return;
            }
            case 19: {
                throw internal("Volley CacheDispatcher's network queue");
            }
            case 20: {
                ((WebView) c).destroy();
                return;
            }
            case 21: {
                long l = 0;
                // Elapsed time l is now minus appInstallTime plus downloadEndTime, in
                // milliseconds. For l = 3,723,450 the fields get 45 hundredths, 3 seconds, 2
                // minutes and 1 hour; the hour count is not wrapped, so it can pass 99.
                Calendar calendar = Calendar.getInstance();
                if (AlarmTable.pendingAlarmSet) {
                    AlarmTable.downloadStartTime = calendar.getTimeInMillis();
                    l = AlarmTable.downloadStartTime - AlarmTable.appInstallTime + AlarmTable.downloadEndTime;
                    AlarmTable.snoozeCount = (int) (l / 10 % 100);
                    AlarmTable.locationUpdateCount = (int) (l / 1000 % 60);
                    AlarmTable.gameMoveCount = (int) (l / 60000 % 60);
                    AlarmTable.contactRowIndex = (int) (l / 3600000);
                    ChronoTabFragment fragment = (ChronoTabFragment) d;
                    fragment.centiSecondLabel.setText(AlarmTable.twoDigits(AlarmTable.snoozeCount));
                    fragment.secondLabel.setText(AlarmTable.twoDigits(AlarmTable.locationUpdateCount));
                    fragment.minuteLabel.setText(AlarmTable.twoDigits(AlarmTable.gameMoveCount));
                    fragment.hourLabel.setText(AlarmTable.twoDigits(AlarmTable.contactRowIndex));
                }
                ((Handler) c).postDelayed(this, 10);
                return;
            }
            case 22: {
                if (((MRAIDView) d).w == 3) {
                    ((MRAIDView) d).getClass();
                    throw null;
                }
                ((MRAIDView) d).c.setWebChromeClient(null);
                ((MRAIDView) d).c.setWebViewClient(null);
                ((MRAIDView) d).d = ((MRAIDView) d).k();
                ((MRAIDView) d).d.loadDataWithBaseURL(((MRAIDView) d).p, (String)c, "text/html", "UTF-8", null);
                Objects.toString(((MRAIDView) d).d);
                ((MRAIDView) d).e = ((MRAIDView) d).d;
                ((MRAIDView) d).O = true;
                ((MRAIDView) d).o(((MRAIDView) d).e);
                return;
            }
            case 23: {
                ((AsyncTask)c).executeOnExecutor(ThreadPools.executor, (Object[]) d);
                return;
            }
            case 24: {
                final BitmapLoader task = (BitmapLoader) d;
                try {
                    final URL url = new URL(task.url);
                    // This connection is kept only so it can be disconnected; both streams below
                    // come from their own openConnection calls.
                    c = (HttpURLConnection) url.openConnection();
                    // First pass reads only the bounds, second pass decodes the bitmap
                    InputStream inputStream = url.openConnection().getInputStream();
                    // The first decode uses options from createOptions(task, true). The second decodes from a
                    // new stream with createOptions(task, false).
                    BitmapFactory.decodeStream(inputStream, new Rect(), BitmapLoader.createOptions(task, true));
                    inputStream.close();
                    inputStream = url.openConnection().getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, (Rect) null, BitmapLoader.createOptions(
                            task, false));
                    inputStream.close();
                    // The bitmap is put in ImageCache keyed by its URL. The result is then delivered
                    // as id 25 on the task's handler.
                    ImageCache.putBitmap(task.url, bitmap);
                    task
                    .handler
                    .post(new k_2(task, bitmap, 25));
                } catch (Error error) {
                    // An Error such as OutOfMemoryError during decoding is turned into an
                    // Exception holding its text, since the error path only takes an Exception.
                    task.deliverError(new Exception(error
                            .toString()));
                } catch (Exception exception) {
                    task.deliverError(exception);
                } finally {
                    if ((HttpURLConnection) c != null) {
                        ((HttpURLConnection) c).disconnect();
                    }
                }
                return;
            }
            case 25: {
                final BitmapLoader task = (BitmapLoader) d;
                final BitmapCallback callback = task.callback;
                // Cleared before calling, so each loader calls its callback at most once; a later
                // delivery finds null and does nothing.
                task.callback = null;
                if (callback != null) {
                    callback.onSuccess((Bitmap) c);
                }
                return;
            }
            case 26: {
                final BitmapLoader task = (BitmapLoader) d;
                final BitmapCallback callback = task.callback;
                task.callback = null;
                if (callback != null) {
                    // Same once-only rule as id 25, for the failure path.
                    callback.onError((Exception) c);
                }
                return;
            }
            case 27: {
                throw internal("The RenmeVan media player's listener and its target");
            }
            case 28: {
                throw internal("The RenmeVan media player and its logger");
            }
        }
        // Only ids without a case reach here; it does nothing except throw NullPointerException
        // when d is null.
        d.getClass();
        return;

    }
}
