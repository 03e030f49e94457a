/*
 * Holds one public static int field set to a fixed resource-style identifier.
 */
package app.clock.ui;

public abstract class AnimationAttrs {
    public static int tween = 0x7f010024;
}
