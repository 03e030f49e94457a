/*
 * Drawable resource IDs as static ints; each shares the 0x7f08 high half, so all belong to one
 * package and resource type and differ only in the entry index in the low 16 bits.
 */
package resources;

public abstract class DrawableResources {
    /**
     * The fields are not final, so these values can be reassigned at run time.
     */
    public static int abc_vector_test = 0x7f080055;
    public static int notification_action_background = 0x7f080275;
    public static int notification_bg = 0x7f080276;
    public static int notification_bg_low = 0x7f080277;
    public static int notification_bg_low_normal = 0x7f080278;
    public static int notification_bg_low_pressed = 0x7f080279;
    public static int notification_bg_normal = 0x7f08027a;
    public static int notification_bg_normal_pressed = 0x7f08027b;
    public static int notification_icon_background = 0x7f08027c;
    public static int notification_template_icon_bg = 0x7f08027d;
    public static int notification_template_icon_low_bg = 0x7f08027e;
    public static int notification_tile_bg = 0x7f08027f;
    public static int notify_panel_notification_icon_bg = 0x7f080281;
}
