/*
 * One-shot completion signal carrying an Outcome. complete or fail stores the result and opens the
 * latch, and await blocks until then, up to a timeout. Success runs the subclass hook onComplete;
 * failure instead reports the Throwable to the optional completion listener's failure callback.
 */
package wamp.client;

import callbacks.FailureCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class ResultFuture {
    public final CountDownLatch completionLatch;
    public volatile Outcome result;
    public volatile com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 completionListener;

    public ResultFuture() {
        completionLatch = new CountDownLatch(1);
    }

    public final Outcome await(long timeout, TimeUnit unit) {
        try {
            // On timeout a kind-0 failure is stored and returned, though a later complete or fail
            // can still overwrite it.
            if (!completionLatch.await(timeout, unit)) {
                Exception exception = new Exception("Result was not delivered on time.");
                result = new ResultValue(exception, 0);
            }
        } catch (InterruptedException exception) {
            result = new ResultValue(exception, 0);
        }
        return result;
    }

    /**
     * Unlike complete, fail does not call onComplete, so a CallbackFuture's callback is never
     * invoked for a failure.
     */
    public final void fail(Exception exception) {
        result = new ResultValue(exception, 0);
        completionLatch.countDown();
        if (this.completionListener != null) {
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 listener = this.completionListener;
            Throwable throwable = ((ResultValue) result).getThrowable();
            ((FailureCallback) listener.c).onFailure(throwable);
        }
    }

    public final void complete(ResultValue result) {
        this.result = result;
        completionLatch.countDown();
        onComplete();
    }

    public abstract void onComplete();
}
