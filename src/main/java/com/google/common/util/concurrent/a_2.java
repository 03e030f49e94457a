/*
 * Each method takes the service as its first argument and returns what the matching submit
 * overload returns, typed as a plain Future; the form with a result yields that result when the
 * task completes.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

// Static forwarders to the submit overloads of a ListeningExecutorService.
public abstract class a_2 {

    public static Future a(ListeningExecutorService service, Runnable runnable) {
        return service.submit(runnable);
    }

    public static Future b(ListeningExecutorService service, Runnable runnable, Object result) {
        return service.submit(runnable, result);
    }

    public static Future c(ListeningExecutorService service, Callable callable) {
        return service.submit(callable);
    }
}
