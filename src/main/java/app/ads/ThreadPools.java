/*
 * Exposes the shared AsyncTask thread pool as a single static executor for background work.
 */
package app.ads;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class ThreadPools {
    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    static {
        new Handler(Looper.getMainLooper());
    }
}
