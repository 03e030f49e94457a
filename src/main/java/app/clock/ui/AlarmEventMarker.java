/*
 * Empty interface with no methods, usable only as a marker type.
 */
package app.clock.ui;

public interface AlarmEventMarker {
}
