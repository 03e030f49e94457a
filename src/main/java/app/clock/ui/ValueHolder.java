/*
 * A mutable holder for one int, read and written through value.
 */
package app.clock.ui;

public final class ValueHolder {
    public int value;
}
