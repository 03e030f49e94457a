/*
 * An interface with no members, usable only as a marker type.
 */
package app.clock.ui;

public interface MarkerInterface3 {
}
