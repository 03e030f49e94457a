/*
 * Runs the start command's JUnit run of LaunchApp without a screenshot path. It expects exactly
 * one failure: a plain RuntimeException whose top stack frame is MyApplication.onCreate.
 */
package com.veltara.clock.timer.theme;

import org.junit.Test;
import org.junit.runner.Result;

import static org.junit.Assert.assertEquals;

public class StartAppTest {

    /** Under this package name the start ends at MyApplication's package check. */
    @Test
    public void startRefusesUnderThisPackageName() {
        Result result = StartApp.start(null);

        assertEquals(1, result.getFailureCount());
        Throwable error = result.getFailures().get(0).getException();
        assertEquals(RuntimeException.class, error.getClass());
        // Only the top frame is checked, so the exception must be thrown in onCreate itself, not
        // in a method it calls.
        StackTraceElement top = error.getStackTrace()[0];
        assertEquals(MyApplication.class.getName(), top.getClassName());
        assertEquals("onCreate", top.getMethodName());
    }
}
