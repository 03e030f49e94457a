package app.clock.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shared static helpers that build labels, read numbers back from views, write widget preference
 * keys and log values. Several names lead to the same step, because each call site kept the name
 * it was given.
 *
 * Labels follow two rules: numbers go through AlarmTable.formatNumber, so they use the digits of
 * the default locale, and unit or direction words from string resources go through
 * AlarmTable.capitalize, except in the numbered choice labels such as "Tone 3".
 */
public final class TextFormatter {

    /**
     * Only static helpers; no instances.
     */
    private TextFormatter() {
    }

    // ---- Formatted digits written into a view ----

    /**
     * Formats args with fmt in the given locale, appends that and then suffix to sb, and shows the
     * result in view. The keypads pass the held first digit in args and the pressed digit as
     * suffix, so 3 then 5 shows "35".
     */
    public static void appendFormatted(Locale locale, String fmt, Object[] args, StringBuilder sb, String suffix,
            TextView view) {
        // A fmt that does not match args throws IllegalFormatException. sb is never cleared, so
        // the view shows everything appended to it so far.
        sb.append(String.format(locale, fmt, args));
        sb.append(suffix);
        view.setText(sb.toString());
    }

    public static void formatInto(Locale locale, String fmt, Object[] args, StringBuilder sb, String suffix,
            TextView view) {
        appendFormatted(locale, fmt, args, sb, suffix, view);
    }

    public static void setFormattedText(Locale locale, String fmt, Object[] args, StringBuilder sb, String suffix,
            TextView view) {
        appendFormatted(locale, fmt, args, sb, suffix, view);
    }

    /**
     * Reads the view's text back as a number. Text that is not a whole number throws
     * NumberFormatException.
     */
    public static int readText(TextView view) {
        // Empty text and values outside the int range throw as well. Integer.parseInt accepts
        // Unicode decimal digits, so locale digits from formatNumber read back.
        return Integer.parseInt(view.getText().toString());
    }

    public static int readInt(TextView view) {
        return readText(view);
    }

    public static int parseNumber(TextView view) {
        return readText(view);
    }

    // ---- Numbers and weekday names ----

    /**
     * Appends value without its sign in the digits of the default locale, then separator. The
     * offset texts that use it give the direction in words ("ahead", "behind"), as the ones that
     * append Math.abs of the minutes themselves do.
     */
    public static void appendNumber(int value, StringBuilder sb, String separator) {
        // Math.abs(Integer.MIN_VALUE) is still negative; it is the one value that keeps its sign.
        sb.append(AlarmTable.formatNumber(Math.abs(value)));
        sb.append(separator);
    }

    public static void appendValue(int value, StringBuilder sb, String separator) {
        appendNumber(value, sb, separator);
    }

    /**
     * Appends the short name of a Calendar weekday (1 is Sunday, 7 is Saturday), then separator,
     * and returns the whole text.
     */
    public static String appendWeekdayName(int weekday, StringBuilder sb, String separator) {
        sb.append(AlarmTable.getShortWeekday(weekday));
        sb.append(separator);
        // Returns all of sb, not just the name. With "Mon, " in sb, weekday 3 and ", " give "Mon,
        // Tue, ".
        return sb.toString();
    }

    public static String appendWeekDayName(int weekday, StringBuilder sb, String separator) {
        return appendWeekdayName(weekday, sb, separator);
    }

    public static String appendDay(int weekday, StringBuilder sb, String separator) {
        return appendWeekdayName(weekday, sb, separator);
    }

    // ---- Labels from string resources ----

    /**
     * Appends the capitalized string res and returns the whole text, e.g. "5 " and seconds give
     * "5 Seconds".
     */
    public static String appendLabelAndFinish(Context context, int res, StringBuilder sb) {
        // Only the resource text is capitalized, not what sb already holds.
        sb.append(AlarmTable.capitalize(context.getString(res)));
        return sb.toString();
    }

    public static String appendResource(Context context, int res, StringBuilder sb) {
        return appendLabelAndFinish(context, res, sb);
    }

    public static String appendString(Context context, int res, StringBuilder sb) {
        return appendLabelAndFinish(context, res, sb);
    }

    public static String buildText(Context context, int res, StringBuilder sb) {
        return appendLabelAndFinish(context, res, sb);
    }

    public static String formatUnit(Context context, int res, StringBuilder sb) {
        return appendLabelAndFinish(context, res, sb);
    }

    public static String formatWithUnit(Context context, int res, StringBuilder sb) {
        return appendLabelAndFinish(context, res, sb);
    }

    /**
     * Appends the capitalized string res, separator, value in locale digits and trailer, e.g.
     * "Behind 2 ". The sign of value is dropped, as in appendNumber: the words give the direction.
     */
    public static void appendLabelAndNumber(Context context, int res, StringBuilder sb, String separator, int value,
            String trailer) {
        // A value of 0 shows as "0", still after the direction word.
        sb.append(AlarmTable.capitalize(context.getString(res)));
        sb.append(separator);
        sb.append(AlarmTable.formatNumber(Math.abs(value)));
        sb.append(trailer);
    }

    public static void appendLabelledNumber(Context context, int res, StringBuilder sb, String separator, int value,
            String trailer) {
        appendLabelAndNumber(context, res, sb, separator, value, trailer);
    }

    public static void appendCount(Context context, int res, StringBuilder sb, String separator, int value,
            String trailer) {
        appendLabelAndNumber(context, res, sb, separator, value, trailer);
    }

    public static void appendTextAndNumber(Context context, int res, StringBuilder sb, String separator, int value,
            String trailer) {
        appendLabelAndNumber(context, res, sb, separator, value, trailer);
    }

    /**
     * Builds a numbered choice label such as "Tone 3": the string res as it is, separator, then
     * number in locale digits.
     */
    public static String formatIndexed(Context context, int res, StringBuilder sb, String separator, int number) {
        // Neither capitalized nor stripped of sign: a negative number keeps its minus.
        sb.append(context.getString(res));
        sb.append(separator);
        sb.append(AlarmTable.formatNumber(number));
        return sb.toString();
    }

    public static String formatOption(Context context, int res, StringBuilder sb, String separator, int number) {
        return formatIndexed(context, res, sb, separator, number);
    }

    public static String formatNapOption(Context context, int res, StringBuilder sb, String separator, int number) {
        return formatIndexed(context, res, sb, separator, number);
    }

    public static String formatNumbered(Context context, int res, StringBuilder sb, String separator, int number) {
        return formatIndexed(context, res, sb, separator, number);
    }

    public static String labelWithNumber(Context context, int res, StringBuilder sb, String separator, int number) {
        return formatIndexed(context, res, sb, separator, number);
    }

    // ---- Text colours ----

    /**
     * Gives the view viewId in views the colour color, and returns the context's resources so the
     * caller can colour the next view.
     */
    public static Resources applyTextColor(Resources resources, int color, RemoteViews views, int viewId,
            Context context) {
        // The colour comes from the passed resources, while the returned ones come from context.
        // RemoteViews only records the change until the views reach the widget.
        views.setTextColor(viewId, resources.getColor(color));
        return context.getResources();
    }

    public static Resources resolveResources(Resources resources, int color, RemoteViews views, int viewId,
            Context context) {
        return applyTextColor(resources, color, views, viewId, context);
    }

    public static Resources resolveText(Resources resources, int color, RemoteViews views, int viewId,
            Context context) {
        return applyTextColor(resources, color, views, viewId, context);
    }

    /**
     * Gives view the colour color and returns the context's resources, so calls can be chained.
     */
    public static Resources tintText(Resources resources, int color, TextView view, Context context) {
        view.setTextColor(resources.getColor(color));
        return context.getResources();
    }

    // ---- Widget preferences ----

    /**
     * Stores value + delta under key and applies the edit. The alarm widgets use it to move the
     * alarm index they show when rows are removed or moved.
     */
    public static void putAdjusted(int value, int delta, SharedPreferences.Editor editor, String key) {
        // The edit is applied on every call, and apply() writes asynchronously. Value 3 with delta
        // -1 stores 2.
        editor.putInt(key, value + delta);
        editor.apply();
    }

    public static void adjustWidgetSlot(int value, int delta, SharedPreferences.Editor editor, String key) {
        putAdjusted(value, delta, editor, key);
    }

    public static void shiftPrefIndex(int value, int delta, SharedPreferences.Editor editor, String key) {
        putAdjusted(value, delta, editor, key);
    }

    public static void putAdjustedInt(int value, int delta, SharedPreferences.Editor editor, String key) {
        putAdjusted(value, delta, editor, key);
    }

    public static void putIntSum(int value, int delta, SharedPreferences.Editor editor, String key) {
        putAdjusted(value, delta, editor, key);
    }

    /**
     * Completes the key in sb with the widget id, stores flag under it, and returns a builder that
     * starts the next key with nextPrefix. The edit is not applied here.
     */
    public static StringBuilder putBooleanThenKey(int widgetId, StringBuilder sb, SharedPreferences.Editor editor,
            boolean flag, String nextPrefix) {
        // The key is sb's prefix plus the id, so "p" with widget 7 gives "p7". The caller must
        // apply or commit the editor, and sb keeps the full key.
        sb.append(widgetId);
        editor.putBoolean(sb.toString(), flag);
        return new StringBuilder(nextPrefix);
    }

    public static StringBuilder putBooleanKey(int widgetId, StringBuilder sb, SharedPreferences.Editor editor,
            boolean flag, String nextPrefix) {
        return putBooleanThenKey(widgetId, sb, editor, flag, nextPrefix);
    }

    public static StringBuilder putBoolean(int widgetId, StringBuilder sb, SharedPreferences.Editor editor,
            boolean flag, String nextPrefix) {
        return putBooleanThenKey(widgetId, sb, editor, flag, nextPrefix);
    }

    // ---- Debug log ----

    /**
     * Appends value to the message in sb and writes it to the debug log under tag.
     */
    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        // Each call logs the whole message, so reusing sb repeats earlier values in the log.
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static void appendAndLog(StringBuilder sb, float value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static void logValue(StringBuilder sb, int value, String tag) {
        appendAndLog(sb, value, tag);
    }

    public static void logValue(StringBuilder sb, float value, String tag) {
        appendAndLog(sb, value, tag);
    }

    public static void log(StringBuilder sb, int value, String tag) {
        appendAndLog(sb, value, tag);
    }

    // ---- Clock face geometry ----

    /**
     * One coordinate of a point on a circle: radius times factor (the cosine or sine of the angle)
     * plus centre. The callers pass the same radius in each radius slot and the same centre in
     * each centre slot.
     */
    public static double pointCoordinate(float radius, float radius2, double factor, float radius3, int centre,
            int centre2, int centre3) {
        // Only radius, factor and centre count; the other slots are ignored. Radius 90, factor 1
        // and centre 100 give 190.
        return radius * factor + centre;
    }

    public static double pointCoordinate(float radius, float radius2, float radius3, double factor, int centre,
            int centre2, int centre3) {
        return radius * factor + centre;
    }

    public static double offsetAlong(float radius, float radius2, double factor, float radius3, int centre,
            int centre2, int centre3) {
        return pointCoordinate(radius, radius2, factor, radius3, centre, centre2, centre3);
    }

    public static double offsetAlong(double radius, double radius2, double factor, double radius3, double centre,
            double centre2, double centre3) {
        // Same formula as the float and int forms, all in double.
        return radius * factor + centre;
    }
}
