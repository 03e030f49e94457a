package app.clock.ui;

/**
 * Type used to mark a callback host; it has no methods.
 */
public interface ThemeSettingsHost {
    // marker interface for callback host
}
