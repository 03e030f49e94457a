package app.clock.ui;

/**
 * Callback run when an operation has finished, whatever its outcome.
 */
public interface CompletionCallback {
    void onFinished();
}
