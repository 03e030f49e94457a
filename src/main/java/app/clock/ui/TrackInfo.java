/*
 * Plain mutable holder for a title, a subtitle and a count, with no behaviour.
 */
package app.clock.ui;

public final class TrackInfo {
    public String title;
    public String subtitle;
    public int count;
}
