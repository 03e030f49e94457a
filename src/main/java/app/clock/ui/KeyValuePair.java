/*
 * A mutable pair of strings; both start null and are set directly.
 */
package app.clock.ui;

public final class KeyValuePair {
    public String key;
    public String value;
}
