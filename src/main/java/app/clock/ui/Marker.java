/*
 * Declares an empty interface, so implementing it adds no methods or state.
 */
package app.clock.ui;

public interface Marker {
}
