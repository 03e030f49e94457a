/*
 * An empty interface with no methods, so implementing it adds no behaviour.
 */
package app.clock.ui;

public interface Marker2 {
}
