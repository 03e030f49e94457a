package clock;

/**
 * Marks the screen that hosts the alarm-background list (ActivityBackgroundSelect).
 */
public interface BackgroundListHost {
}
