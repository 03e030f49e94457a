package com.veltara.clock.timer.theme;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs LaunchApp in Robolectric and prints what the start showed, or the error
 * that stopped it. Exits 0 when the app started and 1 when it did not.
 */
public class StartApp {

    public static Result start(String png) {
        if (png != null) {
            // With no argument, the property is left as it is.
            System.setProperty("start.png", png);
        }
        return new JUnitCore().run(LaunchApp.class);
    }

    public static void main(String[] args) {
        // The first argument, if any, is the path passed on as start.png.
        Result result = start(args.length > 0 ? args[0] : null);
        for (Failure failure : result.getFailures()) {
            Throwable error = failure.getException();
            System.out.println("the start stopped: " + error);
            for (StackTraceElement frame : error.getStackTrace()) {
                System.out.println("    at " + frame);
                // Prints frames down to and including the first one in the app's own code. The
                // library frames below it are left out.
                if (frame.getClassName().startsWith("com.veltara.")) {
                    break;
                }
            }
        }
        // Exit code 0 when LaunchApp passed, 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
