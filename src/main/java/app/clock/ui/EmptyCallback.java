/*
 * Declares a marker interface with no methods for callback types to implement.
 */
package app.clock.ui;

public interface EmptyCallback {
}
