/*
 * Empty marker interface; it declares nothing and only tags implementing types.
 */
package app.clock.ui;

public interface ListItemMarker {
}
