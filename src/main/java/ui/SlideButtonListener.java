package ui;

/**
 * Listener a SlideButton is given; the button reads what it needs from the listener object itself
 * when a swipe completes, so the type declares nothing.
 */
public interface SlideButtonListener {
}
