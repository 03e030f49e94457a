package androidx.activity.result;

/**
 * The app's own key helper for the alarm widgets' preferences.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Joins a preference key prefix and a widget id, for example "appwidget_" and 12 give
     * "appwidget_12".
     */
    public static String a(String prefix, int id) {
        // A negative id keeps its sign: "appwidget_" and -1 give "appwidget_-1".
        return prefix + id;
    }
}
