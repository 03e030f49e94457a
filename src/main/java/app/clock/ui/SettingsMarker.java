/*
 * Declares an empty interface that adds no methods.
 */
package app.clock.ui;

public interface SettingsMarker {
}
