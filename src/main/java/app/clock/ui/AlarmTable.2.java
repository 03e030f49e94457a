package app.clock.ui;

import static app.clock.ui.StringResourceIds.ahead;
import static app.clock.ui.StringResourceIds.arabic_two_hours;
import static app.clock.ui.StringResourceIds.behind;
import static app.clock.ui.StringResourceIds.hour_singular_lower;
import static app.clock.ui.StringResourceIds.hours_plural_lower;
import static app.clock.ui.StringResourceIds.minutes_plural_lower;
import static app.clock.ui.StringResourceIds.russianBHInitial;
import static app.clock.ui.StringResourceIds.russianBHMiddleMoreThanFive;
import static app.clock.ui.StringResourceIds.russianBHMiddleSingle;
import static app.clock.ui.StringResourceIds.russianBHMiddleupToFive;
import android.content.Context;
import com.google.android.exoplayer2.audio.m_2;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds shared static alarm state and builds the text that compares the device's time zone with a
 * zone picked from a fixed list.
 */
public final class AlarmTable {

  /**
   * These three arrays have the same length, 40, so an index from 0 to 39 is valid in each of
   * them.
   */
  public static final int[] hours = new int[40];
  public static final boolean[] flagsSet = new boolean[40];
  public static final boolean[] flagsDone = new boolean[40];
  public static final long[] alarmTimestamps;
  public static boolean contactSyncFlag;
  public static boolean cancelRequested;

  /**
   * Returns text describing how far the zone chosen by selectedCity is from the device's default
   * zone, using the offsets in effect right now. It returns "" when both offsets are equal at this
   * moment. That includes any selectedCity that matches no case, because df2 then keeps the
   * default zone.
   */
  public static String getDifferenceText(Context context, int selectedCity) {
        // df1 always keeps the device default zone. df2 starts out with the same zone and is
        // changed only by the switch or by the check after it.
        DateFormat df1 = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        // Because df2 starts equal to df1, a case that sets no zone gives a difference of zero and
        // an empty result.
        DateFormat df2 = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        // Case 91 uses the local South American zone, which depends on the current offset
        String fallbackCity = "America/Sao_Paulo";
        // The offset is read at the current instant, so which zone case 91 uses can change across
        // the year. It uses Buenos Aires only while Sao Paulo reports exactly -2 hours.
        if (getTimeZoneOffsetHours("America/Sao_Paulo") == -2)
                fallbackCity = "America/Argentina/Buenos_Aires";
        // An empty string here means no case supplied a zone name. Cases that set df2 directly
        // leave city empty, so the check after the switch does not replace their zone.
        String city = "";
        switch (selectedCity) {
                case 0: city = "Europe/London"; break;
                case 1: city = "Europe/Dublin"; break;
                case 2: city = "Europe/Lisbon"; break;
                case 3: city = "Iceland"; break;
                case 4: city = "Africa/Casablanca"; break;
                case 5: city = "Europe/Berlin"; break;
                case 6: city = "Europe/Paris"; break;
                case 7: city = "Europe/Rome"; break;
                case 8: city = "Europe/Amsterdam"; break;
                case 9: city = "Europe/Brussels"; break;
                case 10: city = "Europe/Madrid"; break;
                case 11: city = "Europe/Warsaw"; break;
                case 12: city = "Europe/Vienna"; break;
                case 13: city = "Europe/Zurich"; break;
                case 14: city = "Europe/Oslo"; break;
                case 15: city = "Europe/Stockholm"; break;
                case 16: city = "Europe/Copenhagen"; break;
                case 17: city = "Europe/Prague"; break;
                case 18: city = "Europe/Budapest"; break;
                case 19: city = "Europe/Belgrade"; break;
                case 20: city = "Africa/Lagos"; break;
                case 21: city = "Africa/Kinshasa"; break;
                case 22: city = "Europe/Athens"; break;
                case 23: city = "Europe/Bucharest"; break;
                case 24: city = "Europe/Zagreb"; break;
                case 25: city = "Europe/Helsinki"; break;
                case 26: city = "Europe/Tallinn"; break;
                case 27: city = "Europe/Vilnius"; break;
                case 28: city = "Europe/Riga"; break;
                case 29: city = "Asia/Jerusalem"; break;
                case 30: city = "Europe/Kiev"; break;
                case 31: city = "Africa/Cairo"; break;
                case 32: city = "Africa/Johannesburg"; break;
                case 33: city = "Asia/Damascus"; break;
                case 34: city = "Asia/Amman"; break;
                case 35: city = "GMT+03"; break;
                case 36: city = "Europe/Moscow"; break;
                case 37: city = "Asia/Baghdad"; break;
                case 38: city = "Asia/Riyadh"; break;
                case 39: city = "Europe/Minsk"; break;
                case 40: city = "Africa/Addis_Ababa"; break;
                case 41: city = "Africa/Nairobi"; break;
                case 42: city = "Asia/Tehran"; break;
                case 43: city = "Asia/Tbilisi"; break;
                case 44: city = "Asia/Baku"; break;
                case 45: city = "Asia/Dubai"; break;
                case 46: city = "Europe/Samara"; break;
                case 47: city = "Asia/Kabul"; break;
                case 48: df2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
                case 49: df2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi")); break;
                case 50: city = "Asia/Tashkent"; break;
                case 51: city = "Asia/Ashgabat"; break;
                case 52: city = "Asia/Yekaterinburg"; break;
                // Cases 53 to 57 share one zone.
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:  df2.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); break;
                case 58: city = "Asia/Almaty"; break;
                case 59: city = "Asia/Bishkek"; break;
                case 60: city = "Asia/Dhaka"; break;
                case 61: city = "Asia/Omsk"; break;
                case 62: city = "Asia/Jakarta"; break;
                case 63: city = "Asia/Bangkok"; break;
                case 64: city = "Asia/Krasnoyarsk"; break;
                case 65: city = "Asia/Ho_Chi_Minh"; break;
                // These cases share one zone, and the case labels are not in numeric order. Case
                // 68 and the cases after it remain separate labels.
                case 66:
                case 67:
                case 69:
                case 74: df2.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai")); break;
                case 68: city = "Asia/Taipei"; break;
                case 70: city = "Hongkong"; break;
                case 71: city = "Asia/Singapore"; break;
                case 72: city = "Asia/Kuala_Lumpur"; break;
                case 73: city = "Asia/Shangai"; break;
                case 75: city = "Australia/Perth"; break;
                case 76: city = "Asia/Manila"; break;
                case 77: city = "Asia/Makassar"; break;
                case 78: city = "Asia/Irkutsk"; break;
                case 79: city = "Australia/Eucla"; break;
                case 80: city = "Asia/Tokyo"; break;
                // Etc/GMT names use the POSIX sign convention, which inverts the usual sign. For
                // example, "Etc/GMT-3" is three hours ahead of UTC, and "Etc/GMT+5" is five hours
                // behind.
                case 81: city = "Asia/Seoul"; break;
                case 82: city = "Asia/Yakutsk"; break;
                case 83: city = "Australia/Darwin"; break;
                case 84: city = "Australia/Brisbane"; break;
                case 85: city = "Australia/Adelaide"; break;
                case 86: city = "Australia/Sydney"; break;
                case 87: city = "Australia/Melbourne"; break;
                case 88: city = "Atlantic/Canary"; break;
                case 89: df2.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires")); break;
                case 90: city = "America/Montevideo"; break;
                // The value of fallbackCity was chosen before the switch, based on Sao Paulo's
                // current offset.
                case 91: city = fallbackCity; break;
                case 92: city = "America/St_Johns"; break;
                case 93: city = "America/Caracas"; break;
                case 94: city = "America/Santiago"; break;
                case 95: city = "America/La_Paz"; break;
                case 96: city = "America/Manaus"; break;
                case 97: city = "America/Halifax"; break;
                case 98: city = "America/Santo_Domingo"; break;
                case 99: city = "America/New_York"; break;
                case 100: city = "America/Lima"; break;
                case 101: city = "America/Toronto"; break;
                case 102: city = "America/Havana"; break;
                case 103: city = "America/Jamaica"; break;
                case 104: city = "America/Chicago"; break;
                case 105: city = "America/Winnipeg"; break;
                case 106: city = "America/Guatemala"; break;
                case 107: city = "America/Mexico_City"; break;
                case 108: city = "America/Costa_Rica"; break;
                case 109: city = "America/Phoenix"; break;
                case 110: city = "America/Edmonton"; break;
                case 111: city = "America/Hermosillo"; break;
                case 112: city = "America/Los_Angeles"; break;
                case 113: city = "America/Vancouver"; break;
                case 114: city = "America/Tijuana"; break;
                case 115: city = "America/Anchorage"; break;
                case 116: city = "Pacific/Tahiti"; break;
                case 117: city = "Pacific/Honolulu"; break;
                case 118: city = "Pacific/Guam"; break;
                case 119: city = "Pacific/Auckland"; break;
                case 120: city = "Pacific/Chatham"; break;
                case 121: city = "Etc/GMT+0"; break;
                case 122: city = "Etc/GMT-1"; break;
                case 123: city = "Etc/GMT-2"; break;
                case 124: city = "Etc/GMT-3"; break;
                case 125: city = "Etc/GMT-4"; break;
                case 126: city = "Etc/GMT-5"; break;
                case 127: city = "Etc/GMT-6"; break;
                case 128: city = "Etc/GMT-7"; break;
                case 129: city = "Etc/GMT-8"; break;
                case 130: city = "Etc/GMT-9"; break;
                case 131: city = "Etc/GMT-10"; break;
                case 132: city = "Etc/GMT-11"; break;
                case 133: city = "Etc/GMT-12"; break;
                case 134: city = "Etc/GMT-13"; break;
                case 135: city = "Etc/GMT-14"; break;
                case 136: city = "Etc/GMT+1"; break;
                case 137: city = "Etc/GMT+2"; break;
                case 138: city = "Etc/GMT+3"; break;
                case 139: city = "Etc/GMT+4"; break;
                case 140: city = "Etc/GMT+5"; break;
                case 141: city = "Etc/GMT+6"; break;
                case 142: city = "Etc/GMT+7"; break;
                case 143: city = "Etc/GMT+8"; break;
                case 144: city = "Etc/GMT+9"; break;
                case 145: city = "Etc/GMT+10"; break;
                case 146: city = "Etc/GMT+11"; break;
                case 147: city = "Etc/GMT+12"; break;
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise. Any name in the table
        // that the platform does not know is therefore compared against UTC, with no error.
        if (city.length() > 0)
                df2.setTimeZone(TimeZone.getTimeZone(city));
        // Both offsets are taken at the same instant, so each zone's daylight saving state at this
        // moment is included.
        long time = System.currentTimeMillis();
        // The result is positive when the device zone is ahead of the selected zone. For example,
        // a device at UTC+3 with a selected zone at UTC+1 gives 10800000 - 3600000 = 7200000 ms.
        // Positive differences produce the "behind" wording below.
        int differenceMillis = df1.getTimeZone().getOffset(time) - df2.getTimeZone().getOffset(time);
        // Integer division truncates toward zero, so hours and minutes carry the same sign. For
        // example, -19800000 ms (-5:30) gives -5 hours and -30 minutes, and 20700000 ms (5:45)
        // gives 5 hours and 45 minutes.
        int hoursDifference = differenceMillis / (1000 * 3600);
        // The remainder keeps the sign of the dividend, so this value always lies between -59 and
        // 59.
        int minutesDifference = (differenceMillis / (1000 * 60)) % 60;
        String tempstr;
        // The default locale string, such as "ru_RU", is matched on its first two characters to
        // pick a language branch. Any language without its own branch falls to the last else.
        tempstr = Locale.getDefault().toString();
        if (tempstr.substring(0, 2).equals("ru")) {
                // For Russian, the hour count chooses one of three middle forms: exactly 1, 2 to
                // 4, or 5 and more. The else branch catches everything above 4.
                if (hoursDifference > 0) {
                        // The minutes are included only when they are nonzero. Otherwise the text
                        // ends with the hour form.
                        if (Math.abs(minutesDifference) > 0) {
                                if (hoursDifference == 1) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleSingle, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                } else if (hoursDifference > 1 && hoursDifference < 5) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleupToFive, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                } else {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleMoreThanFive, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                }
                        } else {
                                if (hoursDifference == 1) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleSingle, text, " ");
                                        return m_2.m(context, behind, text);
                                } else if (hoursDifference > 1 && hoursDifference < 5) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleupToFive, text, " ");
                                        return m_2.m(context, behind, text);
                                } else {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleMoreThanFive, text, " ");
                                        return m_2.m(context, behind, text);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                if (hoursDifference == -1) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleSingle, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else if (hoursDifference < -1 && hoursDifference > -5) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleupToFive, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleMoreThanFive, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                }
                        } else {
                                if (hoursDifference == -1) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleSingle, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else if (hoursDifference < -1 && hoursDifference > -5) {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleupToFive, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else {
                                        StringBuilder text = new StringBuilder();
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        m_2.v(context, russianBHMiddleMoreThanFive, text, " ");
                                        return m_2.m(context, ahead, text);
                                }
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder text = new StringBuilder();
                                // The absolute value is appended here, so the sign is not shown
                                // and only the final label gives the direction.
                                text.append(String.valueOf(Math.abs(minutesDifference))).append(" ");
                                m_2.v(context, minutes_plural_lower, text, " ");
                                return m_2.m(context, behind, text);
                        } else if (minutesDifference < 0) {
                                StringBuilder text = new StringBuilder();
                                text.append(String.valueOf(Math.abs(minutesDifference))).append(" ");
                                m_2.v(context, minutes_plural_lower, text, " ");
                                return m_2.m(context, ahead, text);
                        }
                }
        } else if (tempstr.substring(0, 2).equals("it")) {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                // Despite its name, this local variable holds the "behind" label,
                                // which is used for positive differences.
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        // The hour word is chosen only from ±1 versus everything
                                        // else. Italian has no separate 2 to 4 form in this code.
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        return m_2.m(context, hour_singular_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        return m_2.m(context, hours_plural_lower, text);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                // For negative differences the same variable holds "ahead".
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        return m_2.m(context, hour_singular_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        return m_2.m(context, hours_plural_lower, text);
                                }
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, behind, text, " ", minutesDifference, " ");
                                return m_2.m(context, minutes_plural_lower, text);
                        } else if (minutesDifference < 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, ahead, text, " ", minutesDifference, " ");
                                return m_2.m(context, minutes_plural_lower, text);
                        }
                }
        } else if (tempstr.substring(0, 2).equals("hu")) {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        return m_2.m(context, hour_singular_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        return m_2.m(context, hours_plural_lower, text);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        return m_2.m(context, minutes_plural_lower, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        return m_2.m(context, hour_singular_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, ": ", hoursDifference, " ");
                                        return m_2.m(context, hours_plural_lower, text);
                                }
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, behind, text, ": ", minutesDifference, " ");
                                return m_2.m(context, minutes_plural_lower, text);
                        } else if (minutesDifference < 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, ahead, text, ": ", minutesDifference, " ");
                                return m_2.m(context, minutes_plural_lower, text);
                        }
                }
        } else if (tempstr.substring(0, 2).equals("zh")) {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder temp = new StringBuilder();
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        // Math.abs strips the sign here, so the minutes are shown
                                        // without a minus sign whichever direction applies.
                                        temp = temp.append(capitalize(context.getString(hour_singular_lower)))
                                                .append(" ")
                                                .append(formatNumber(Math.abs(minutesDifference)))
                                                .append(" ");
                                        return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        temp = temp.append(capitalize(context.getString(hours_plural_lower)))
                                                .append(" ")
                                                .append(formatNumber(Math.abs(minutesDifference)))
                                                .append(" ");
                                        return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                                }
                        } else {
                                StringBuilder temp = new StringBuilder();
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        return TextFormatter.appendLabelAndFinish(context, hour_singular_lower, temp);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        return TextFormatter.appendLabelAndFinish(context, hours_plural_lower, temp);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder temp = new StringBuilder();
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        temp = temp.append(capitalize(context.getString(hour_singular_lower)))
                                                .append(" ")
                                                .append(formatNumber(Math.abs(minutesDifference)))
                                                .append(" ");
                                        return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        temp = temp.append(capitalize(context.getString(hours_plural_lower)))
                                                .append(" ")
                                                .append(formatNumber(Math.abs(minutesDifference)))
                                                .append(" ");
                                        return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                                }
                        } else {
                                StringBuilder temp = new StringBuilder();
                                int aheadText = ahead;
                                if (hoursDifference == -1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        return TextFormatter.appendLabelAndFinish(context, hour_singular_lower, temp);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, temp, " ", hoursDifference, " ");
                                        return TextFormatter.appendLabelAndFinish(context, hours_plural_lower, temp);
                                }
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder temp = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, behind, temp, " ", minutesDifference, " ");
                                return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                        } else if (minutesDifference < 0) {
                                StringBuilder temp = new StringBuilder();
                                TextFormatter.appendLabelAndNumber(context, ahead, temp, " ", minutesDifference, " ");
                                return TextFormatter.appendLabelAndFinish(context, minutes_plural_lower, temp);
                        }
                }
        } else if (tempstr.substring(0, 2).equals("ar")) {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder temp = new StringBuilder();
                                if (hoursDifference == 1) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, behind, temp);
                                } else if (hoursDifference == 2) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, arabic_two_hours, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, behind, temp);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, behind, temp);
                                }
                        } else {
                                StringBuilder temp = new StringBuilder();
                                if (hoursDifference == 1) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, hour_singular_lower, temp, " ");
                                        return m_2.m(context, behind, temp);
                                } else if (hoursDifference == 2) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, arabic_two_hours, temp, " ");
                                        return m_2.m(context, behind, temp);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, hours_plural_lower, temp, " ");
                                        return m_2.m(context, behind, temp);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder temp = new StringBuilder();
                                if (hoursDifference == -1) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                } else if (hoursDifference == -2) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, arabic_two_hours, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, temp, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                }
                        } else {
                                // This case returns early. Counts of -2 and below continue to the
                                // builder created just after it.
                                if (hoursDifference == -1) {
                                        StringBuilder temp = new StringBuilder();
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, hour_singular_lower, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                }
                                StringBuilder temp = new StringBuilder();
                                if (hoursDifference == -2) {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, arabic_two_hours, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, temp, " ");
                                        m_2.v(context, hours_plural_lower, temp, " ");
                                        return m_2.m(context, ahead, temp);
                                }
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder temp = new StringBuilder();
                                TextFormatter.appendNumber(minutesDifference, temp, " ");
                                m_2.v(context, minutes_plural_lower, temp, " ");
                                return m_2.m(context, behind, temp);
                        } else if (minutesDifference < 0) {
                                StringBuilder temp = new StringBuilder();
                                TextFormatter.appendNumber(minutesDifference, temp, " ");
                                m_2.v(context, minutes_plural_lower, temp, " ");
                                return m_2.m(context, ahead, temp);
                        }
                }
        } else if (tempstr.substring(0, 2).equals("ja")) {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                // An empty separator is used after the number so the hour count
                                // sits directly against the label that follows.
                                StringBuilder result = new StringBuilder("- ");
                                TextFormatter.appendNumber(hoursDifference, result, "");
                                TextFormatter.appendLabelAndNumber(context, hours_plural_lower, result, " ", minutesDifference, " ");
                                // This branch adds the minutes label itself and returns the
                                // builder, instead of passing it to the helper used by the other
                                // branches.
                                result.append(context.getString(minutes_plural_lower)).append(" ");
                                return result.toString();
                        } else {
                                StringBuilder result = new StringBuilder("- ");
                                TextFormatter.appendNumber(hoursDifference, result, "");
                                return m_2.m(context, hours_plural_lower, result);
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder result = new StringBuilder("+ ");
                                TextFormatter.appendNumber(hoursDifference, result, "");
                                TextFormatter.appendLabelAndNumber(context, hours_plural_lower, result, " ", minutesDifference, " ");
                                return m_2.m(context, minutes_plural_lower, result);
                        } else {
                                StringBuilder result = new StringBuilder("+ ");
                                TextFormatter.appendNumber(hoursDifference, result, "");
                                return m_2.m(context, hours_plural_lower, result);
                        }
                } else if (hoursDifference == 0) {
                        if (minutesDifference > 0) {
                                StringBuilder result = new StringBuilder("- ");
                                TextFormatter.appendNumber(minutesDifference, result, "");
                                return m_2.m(context, minutes_plural_lower, result);
                        } else if (minutesDifference < 0) {
                                StringBuilder result = new StringBuilder("+ ");
                                TextFormatter.appendNumber(minutesDifference, result, "");
                                return m_2.m(context, minutes_plural_lower, result);
                        }
                }
        } else {
                if (hoursDifference > 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                if ((hoursDifference == 1)) {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                if (hoursDifference == 1) {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        m_2.v(context, hour_singular_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        m_2.v(context, hours_plural_lower, text, " ");
                                        return m_2.m(context, behind, text);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
                                if ((hoursDifference == -1)) {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        TextFormatter.appendLabelAndNumber(context, hour_singular_lower, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        TextFormatter.appendLabelAndNumber(context, hours_plural_lower, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                }
                        } else {
                                StringBuilder text = new StringBuilder();
                                if (hoursDifference == -1) {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        m_2.v(context, hour_singular_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                } else {
                                        TextFormatter.appendNumber(hoursDifference, text, " ");
                                        m_2.v(context, hours_plural_lower, text, " ");
                                        return m_2.m(context, ahead, text);
                                }
                        }
                } else if (hoursDifference == 0) {
                        // Zero hours with zero minutes returns nothing here, and the method falls
                        // through to the final "".
                        if (minutesDifference > 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendNumber(minutesDifference, text, " ");
                                m_2.v(context, minutes_plural_lower, text, " ");
                                return m_2.m(context, behind, text);
                        } else if (minutesDifference < 0) {
                                StringBuilder text = new StringBuilder();
                                TextFormatter.appendNumber(minutesDifference, text, " ");
                                m_2.v(context, minutes_plural_lower, text, " ");
                                return m_2.m(context, ahead, text);
                        }
                }
        }
        // This line is reached only when the current offsets of both zones are equal, so there is
        // no difference to describe.
        return "";
    }

}
