/*
 * Each method passes its arguments unchanged to one scheduling call of the given service and
 * returns the ScheduledFuture it produces, so callers can reach the service through a static call.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Static forwarders to the scheduling methods of a ListeningScheduledExecutorService.
public abstract class b_2 {

    public static ScheduledFuture a(ListeningScheduledExecutorService service, Runnable runnable, long delay, TimeUnit unit) {
        return service.schedule(runnable, delay, unit);
    }

    public static ScheduledFuture b(ListeningScheduledExecutorService service, Callable callable, long delay, TimeUnit unit) {
        return service.schedule(callable, delay, unit);
    }

    public static ScheduledFuture c(ListeningScheduledExecutorService service, Runnable runnable, long initialDelay, long period,
            TimeUnit unit) {
        // At a fixed rate, each run is spaced by period from the start of the previous run.
        return service.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    public static ScheduledFuture d(ListeningScheduledExecutorService service, Runnable runnable, long initialDelay, long delay,
            TimeUnit unit) {
        // With a fixed delay, the delay counts from the end of one run to the start of the next.
        return service.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }
}
