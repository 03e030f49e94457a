package app.clock.ui;
import android.content.Context;
import com.google.android.exoplayer2.audio.m_2;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class AlarmTable {

    public static final int[] clockSlots = new int[40];
    public static final boolean[] flagsSet = new boolean[40];
    public static final boolean[] flagsDone = new boolean[40];

    // Describes, in the device language, how far the given zone is behind or ahead of the device's zone.
    public static String getRelativeOffset(Context context, String zoneName) {

        // Only the time zones of these two formatters are used below; the "ZZZZ" pattern never
        // formats anything in this method.
        String dateFormat = "ZZZZ";
        // This formatter keeps the device's default time zone, so its offset is the device's
        // current UTC offset.
        DateFormat localDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        DateFormat zoneDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // A zone name of "America/Sao_Paulo" is never looked up directly; its offset is taken from
        // "America/Argentina/Buenos_Aires" instead, so the two always give the same result here.
        if(zoneName.equals("America/Sao_Paulo")) {
            zoneDateFormat.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        } else {
            // Any other name is passed to TimeZone.getTimeZone unchanged, so the result depends
            // entirely on how that lookup resolves the name.
            zoneDateFormat.setTimeZone(TimeZone.getTimeZone(zoneName));
        }

        // Both offsets are taken at the same instant, so daylight-saving time in force right now
        // is included for both zones.
        long currentTimeMillis = System.currentTimeMillis();
        // Offsets are in milliseconds east of UTC, e.g. +3:00 is 10,800,000 and -3:30 is
        // -12,600,000.
        int localTimeMillisec = localDateFormat.getTimeZone().getOffset(currentTimeMillis);
        int remoteTimeMillisec = zoneDateFormat.getTimeZone().getOffset(currentTimeMillis);

        // A positive difference means the device's zone is ahead of the given zone, which every
        // branch below reports as "behind". Integer division truncates toward zero, so hours and
        // minutes always share the sign of the difference. Example: device +3:00 and zone +5:30
        // give -9,000,000 ms, which is -2 hours.
        int diff_time_hour = (localTimeMillisec-remoteTimeMillisec)/(1000*60*60);
        // The remaining minutes carry the same sign as the hours because Java's % keeps the sign
        // of the dividend. In the example above, -150 % 60 gives -30 minutes. With device 0:00 and
        // zone -3:30, the result is 3 hours and 30 minutes.
        int diff_time_min = ((localTimeMillisec-remoteTimeMillisec)/(1000*60))%60;

        // Only the first two characters of the locale string choose the branch, so every region of
        // a language shares one wording.
        String clientLocale = Locale.getDefault().toString();
        // Russian picks a different middle word for 1 hour, for 2 to 4 hours, and for everything
        // else. Only the hour count decides this: 21 or 22 hours would fall into the last group.
        if (clientLocale.substring(0, 2).equals("ru")){
            // Whole hours behind; the minute part, if any, is also positive here.
            if(diff_time_hour > 0){
                // Math.abs is used because the minutes keep the sign of the hours; any non-zero
                // remainder adds a minutes part to the text.
                if (Math.abs(diff_time_min) > 0){
                    if(diff_time_hour == 1){
                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleSingle, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);

                    } else if (diff_time_hour > 1 && diff_time_hour < 5){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleupToFive, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleMoreThanFive, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }
                } else {
                    if(diff_time_hour == 1){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleSingle, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else if (diff_time_hour > 1 && diff_time_hour < 5){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleupToFive, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleMoreThanFive, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }
                }
            } else if(diff_time_hour < 0){
                if (Math.abs(diff_time_min) > 0){
                    if(diff_time_hour == -1){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleSingle, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);

                    } else if (diff_time_hour < -1 && diff_time_hour > -5){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleupToFive, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);

                    } else {

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendCount(context, StringResourceIds.russianBHMiddleMoreThanFive, sb, " ", diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                } else {
                    if(diff_time_hour == -1){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleSingle, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else if (diff_time_hour < -1 && diff_time_hour > -5){

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleupToFive, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);

                    } else {

                        StringBuilder sb = new StringBuilder();
                        TextFormatter.appendCount(context, StringResourceIds.russianBHInitial, sb, " ", diff_time_hour, " ");
                        m_2.v(context, StringResourceIds.russianBHMiddleMoreThanFive, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                }
            } else {
                if(diff_time_min > 0){

                    StringBuilder sb = new StringBuilder();
                    // Math.abs is used here only for symmetry with the ahead case; the minutes are
                    // already positive in this branch.
                    sb.append(String.valueOf(Math.abs(diff_time_min))).append(" ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.behind, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    sb.append(String.valueOf(Math.abs(diff_time_min))).append(" ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.ahead, sb);
                } else {
                    // The same offset for both zones yields "", so callers must handle an empty
                    // result.
                    return "";
                }
            }
        } else if (clientLocale.substring(0, 2).equals("it")){
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    // Exactly one hour takes the singular hour word; every other count takes the
                    // plural.
                    if (diff_time_hour == 1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        // The hour word is passed with the minute count, so the number that
                        // follows it is the minutes.
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ", diff_time_min, " ");
                        return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ", diff_time_min, " ");
                        return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);
                    }

                } else {

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    if (diff_time_hour == 1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return m_2.m(context, StringResourceIds.hour_singular_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return m_2.m(context, StringResourceIds.hours_plural_lower, sb);
                    }
                }
            } else if(diff_time_hour < 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    if (diff_time_hour == -1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ", diff_time_min, " ");
                        return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ", diff_time_min, " ");
                        return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);
                    }

                } else {

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    if (diff_time_hour == -1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return m_2.m(context, StringResourceIds.hour_singular_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return m_2.m(context, StringResourceIds.hours_plural_lower, sb);
                    }
                }
            } else {
                if(diff_time_min > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_min, " ");
                    return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_min, " ");
                    return m_2.m(context, StringResourceIds.minutes_plural_lower, sb);
                } else {
                    return "";
                }
            }
        } else if (clientLocale.substring(0, 2).equals("zh")){
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    if (diff_time_hour == 1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        // The minute count is made positive before formatting, since the minutes
                        // are negative whenever the zone is ahead.
                        sb.append(capitalize(context.getString(StringResourceIds.hour_singular_lower)))
                                .append(" ").append(formatNumber(Math.abs(diff_time_min))).append(" ");
                        return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        sb.append(capitalize(context.getString(StringResourceIds.hours_plural_lower))).append(" ")
                                .append(formatNumber(Math.abs(diff_time_min))).append(" ");
                        return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);
                    }

                } else {

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    if (diff_time_hour == 1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return TextFormatter.buildText(context, StringResourceIds.hour_singular_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return TextFormatter.buildText(context, StringResourceIds.hours_plural_lower, sb);
                    }
                }
            } else if(diff_time_hour < 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    if (diff_time_hour == -1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        sb.append(capitalize(context.getString(StringResourceIds.hour_singular_lower)))
                                .append(" ").append(formatNumber(Math.abs(diff_time_min))).append(" ");
                        return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        sb.append(capitalize(context.getString(StringResourceIds.hours_plural_lower))).append(" ")
                                .append(formatNumber(Math.abs(diff_time_min))).append(" ");
                        return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);
                    }

                } else {

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    if (diff_time_hour == -1){
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return TextFormatter.buildText(context, StringResourceIds.hour_singular_lower, sb);
                    } else {
                        TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_hour, " ");
                        return TextFormatter.buildText(context, StringResourceIds.hours_plural_lower, sb);
                    }
                }
            } else {
                if(diff_time_min > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_min, " ");
                    return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.ahead;
                    TextFormatter.appendLabelledNumber(context, resID, sb, " ", diff_time_min, " ");
                    return TextFormatter.buildText(context, StringResourceIds.minutes_plural_lower, sb);
                } else {
                    return "";
                }
            }
        }
        // Arabic uses a separate word for exactly two hours
        else if (clientLocale.substring(0, 2).equals("ar")){
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == 1){

                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else if (diff_time_hour == 2){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.arabic_two_hours, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }

                } else {

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == 1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hour_singular_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else if (diff_time_hour == 2){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.arabic_two_hours, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hours_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }
                }
            } else if(diff_time_hour < 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == -1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else if (diff_time_hour == -2){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.arabic_two_hours, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                } else {

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == -1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hour_singular_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else if (diff_time_hour == -2){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.arabic_two_hours, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hours_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                }
            } else {
                if(diff_time_min > 0){

                    StringBuilder sb = new StringBuilder();
                    TextFormatter.appendNumber(diff_time_min, sb, " ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.behind, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    TextFormatter.appendNumber(diff_time_min, sb, " ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.ahead, sb);
                } else {
                    return "";
                }
            }
        } else {
            // Behind: the device's zone is ahead of the given zone by at least one full hour.
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    // Only exactly one hour takes the singular word; zero hours never reaches
                    // here.
                    if (diff_time_hour == 1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }
                } else {

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == 1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hour_singular_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hours_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.behind, sb);
                    }
                }
            } else if(diff_time_hour < 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == -1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hour_singular_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        TextFormatter.appendLabelledNumber(context, StringResourceIds.hours_plural_lower, sb, " ",
                                diff_time_min, " ");
                        m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                } else {

                    StringBuilder sb = new StringBuilder();
                    if (diff_time_hour == -1){
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hour_singular_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    } else {
                        TextFormatter.appendNumber(diff_time_hour, sb, " ");
                        m_2.v(context, StringResourceIds.hours_plural_lower, sb, " ");
                        return m_2.m(context, StringResourceIds.ahead, sb);
                    }
                }
            } else {
                if(diff_time_min > 0){

                    StringBuilder sb = new StringBuilder();
                    TextFormatter.appendNumber(diff_time_min, sb, " ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.behind, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    TextFormatter.appendNumber(diff_time_min, sb, " ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.ahead, sb);
                } else {
                    return "";
                }
            }
        }
    }
}
