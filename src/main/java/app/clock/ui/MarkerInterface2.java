package app.clock.ui;

// Marker interface without members
public interface MarkerInterface2 {
}
