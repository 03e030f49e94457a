/*
 * Mutable holder pairing a primary string with a secondary string.
 */
package app.clock.ui;

public final class LabelPair {
   public String primaryText;
   public String secondaryText;
}
