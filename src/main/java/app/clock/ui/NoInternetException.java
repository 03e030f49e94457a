/*
 * An IOException whose message is always "No Internet Connection".
 */
package app.clock.ui;

import java.io.IOException;

public final class NoInternetException extends IOException {
    @Override
    public final String getMessage() {
        return "No Internet Connection";
    }
}
