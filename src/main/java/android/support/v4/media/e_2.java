package android.support.v4.media;

import app.clock.ui.AlarmTable;

/**
 * Small static string helpers shared by the app: joining texts, finishing preference keys and
 * building "HH:" parts of clock times.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * Finishes a key such as "AlarmActive_" with the plain number, e.g. "AlarmActive_3".
     */
    public static String h(int number, StringBuilder sb) {
        // sb is changed in place, so a builder that is used again still holds the number.
        sb.append(number);
        return sb.toString();
    }

    /**
     * Starts a builder holding text, so more can be appended to it.
     */
    public static StringBuilder r(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends text and separator and returns the whole text.
     */
    public static String p(StringBuilder sb, CharSequence text, String separator) {
        // The separator is appended after the text too, so the result always ends with it.
        sb.append(text);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Appends value padded to two digits by AlarmTable.formatTwoDigits, then separator; 7 and ":"
     * give "07:".
     */
    public static void x(int value, StringBuilder sb, String separator) {
        sb.append(AlarmTable.formatTwoDigits(value));
        sb.append(separator);
    }

    /**
     * Example: "a", ", " and "b" give "a, b".
     */
    public static String m(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Joins the three texts in order; a null text is written as "null".
     */
    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Builds a text such as "index: 5, size: 3".
     */
    public static String j(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    /**
     * Checks that value is not null; a null value throws NullPointerException.
     */
    public static void y(Object value) {
        value.getClass();
    }

    /**
     * Checks a stored enum value, where 0 stands for no value and 1 and up for the constants in
     * order; 0 throws NullPointerException.
     */
    public static void d(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }
}
