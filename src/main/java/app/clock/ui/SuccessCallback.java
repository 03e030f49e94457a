/*
 * One-method callback: onSuccess takes no arguments and returns nothing.
 */
package app.clock.ui;

public interface SuccessCallback {
    void onSuccess();
}
