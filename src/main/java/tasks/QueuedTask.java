package tasks;

import android.os.AsyncTask;

import app.renmevan.ads.ActionModeCompat;

/**
 * A task run by a serial queue: when it ends, the queue that owns it starts the next one.
 */
public abstract class QueuedTask extends AsyncTask {
    public ActionModeCompat owner;

    @Override
    protected void onPostExecute(Object result) {
        // owner must be set before the task runs, because the next task starts only from here.
        owner.scheduleNext();
    }
}
