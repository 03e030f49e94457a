package app.clock.ui;

/**
 * Callback run when an operation signals back without a result.
 */
public interface SimpleCallback {
    void onCallback();
}
