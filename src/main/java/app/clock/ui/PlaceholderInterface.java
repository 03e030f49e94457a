package app.clock.ui;

/**
 * Marker type with no methods to implement.
 */
public interface PlaceholderInterface {
    // marker interface with no methods
}
