/*
 * Declares an empty interface; implementing it adds a type and no behaviour.
 */
package app.clock.ui;

public interface MarkerInterface {
}
