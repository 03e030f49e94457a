package app.clock.ui;
import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class AlarmTable {
    public static boolean cancelRequested;
    public static int selectedWeekday;
    /**
     * Fixed at 40 entries. Any index used with this array must stay within 0 to 39.
     */
    public static final boolean[] flags = new boolean[40];
    public static final long[] alarmTimestamps;
    public static int lastIndex;
    public static boolean contactSyncFlag;

    /**
     * Maps a zone index to a localised country name. The same index space is used by
     * formatTimeForZone. Several indexes can name one country, because that country spans several
     * zones.
     */
    public static String getCountryName(Context ctx, int index) {
        int resId;
        switch (index) {
            // Index 91 and index 96 both map to Brazil. In formatTimeForZone, 91 follows the Sao
            // Paulo probe and 96 is fixed to Manaus.
            case 96: case 91:   resId = StringResourceIds.brazil; break;  // Brazil
            case 107: case 114: case 111: resId = StringResourceIds.mexico; break;    // Mexico
            case 89: resId = StringResourceIds.argentina; break;
            case 94: resId = StringResourceIds.chile; break;
            // All six Canada indexes share one name. Their offsets differ, from St Johns to
            // Vancouver.
            case 92: case 97: case 101: case 105: case 110: case 113: resId = StringResourceIds.canada; break;      // Canada
            case 108: resId = StringResourceIds.costarica; break;
            case 102: resId = StringResourceIds.cuba; break;
            // The US indexes include the Anchorage, Honolulu and Guam entries, so all seven show
            // the same name.
            case 99: case 115: case 104: case 109: case 117:  case 112: case 118: resId = StringResourceIds.usa; break; // US
            case 75: case 83: case 84: case 85: case 86: case 87: case 79: resId = StringResourceIds.australia; break;
            case 120: case 119: resId = StringResourceIds.new_zealand; break;
            case 100: resId = StringResourceIds.peru; break;
            case 95: resId = StringResourceIds.bolivia; break;
            case 90: resId = StringResourceIds.uruguay; break;
            case 93: resId = StringResourceIds.venezuela; break;
            case 116: resId = StringResourceIds.tahiti; break;
            case 98: resId = StringResourceIds.dominic; break;
            case 103: resId = StringResourceIds.jamaica; break;
            case 106: resId = StringResourceIds.guatemala; break;
            case 62: case 77: resId = StringResourceIds.indonesia; break;
            case 66: case 67: case 73: case 69: case 74: resId = StringResourceIds.china; break;
            case 53: case 56: case 54: case 55: case 57: resId = StringResourceIds.india; break;
            // Seven indexes span Russian zones from Moscow to Yakutsk.
            case 52: case 82: case 46: case 64: case 61: case 78: case 36: resId = StringResourceIds.russia; break;
            case 35: resId = StringResourceIds.turkey; break;
            case 37: resId = StringResourceIds.iraq; break;
            case 42: resId = StringResourceIds.iran; break;
            case 45: resId = StringResourceIds.uae; break;
            case 33: resId = StringResourceIds.syria; break;
            case 34: resId = StringResourceIds.jordan; break;
            case 29: resId = StringResourceIds.israel; break;
            case 38: resId = StringResourceIds.saudi_arabia; break;
            case 47: resId = StringResourceIds.afghanistan; break;
            case 44: resId = StringResourceIds.azerbaijan; break;
            case 43: resId = StringResourceIds.georgia; break;
            case 58: resId = StringResourceIds.kazakhstan; break;
            case 50: resId = StringResourceIds.uzbekistan; break;
            case 59: resId = StringResourceIds.kyrgyzstan; break;
            case 51: resId = StringResourceIds.turkmenistan; break;
            case 39: resId = StringResourceIds.belarus; break;
            case 30: resId = StringResourceIds.ukraine; break;
            case 10: resId = StringResourceIds.spain; break;
            case 2: resId = StringResourceIds.portugal; break;
            case 6: resId = StringResourceIds.france; break;
            case 9: resId = StringResourceIds.belgium; break;
            case 63: resId = StringResourceIds.tailand; break;
            case 65: resId = StringResourceIds.vietnam; break;
            case 71: resId = StringResourceIds.singapore; break;
            case 72: resId = StringResourceIds.malaysia; break;
            case 1: resId = StringResourceIds.ireland; break;
            case 81: resId = StringResourceIds.southkorea; break;
            case 8: resId = StringResourceIds.holland; break;
            case 5: resId = StringResourceIds.germany; break;
            case 16: resId = StringResourceIds.denmark; break;
            case 3: resId = StringResourceIds.iceland; break;
            case 14: resId = StringResourceIds.norway; break;
            case 15: resId = StringResourceIds.sweden; break;
            case 25: resId = StringResourceIds.finland; break;
            case 0: resId = StringResourceIds.uk; break;
            case 13: resId = StringResourceIds.switzerland; break;
            case 12: resId = StringResourceIds.austria; break;
            case 11: resId = StringResourceIds.poland; break;
            case 18: resId = StringResourceIds.hungary; break;
            case 17: resId = StringResourceIds.czech; break;
            case 23: resId = StringResourceIds.romania; break;
            case 7: resId = StringResourceIds.italy; break;
            case 22: resId = StringResourceIds.greece; break;
            case 4: resId = StringResourceIds.morocco; break;
            case 41: resId = StringResourceIds.kenya; break;
            case 40: resId = StringResourceIds.ethiopia; break;
            case 21: resId = StringResourceIds.drc; break;
            case 20: resId = StringResourceIds.nigeria; break;
            case 68: resId = StringResourceIds.taiwan; break;
            case 76: resId = StringResourceIds.phillipines; break;
            case 70: resId = StringResourceIds.hongkong; break;
            case 48: case 49: resId = StringResourceIds.pakistan; break;
            case 60: resId = StringResourceIds.bangladesh; break;
            case 19: resId = StringResourceIds.serbia; break;
            case 24: resId = StringResourceIds.croatia; break;
            case 31: resId = StringResourceIds.egypt; break;
            case 32: resId = StringResourceIds.south_africa; break;
            case 27: resId = StringResourceIds.lithuania; break;
            case 28: resId = StringResourceIds.latvia; break;
            case 26: resId = StringResourceIds.estonia; break;
            case 88: resId = StringResourceIds.canary_islands; break;
            case 80: resId = StringResourceIds.japan; break;
            // Plain UTC offset entries have no country
            case 121, 122, 123, 124, 125,
                    126, 127, 128, 129, 130, 131, 132, 133, 134, 135,
                    136, 137, 138, 139, 140, 141, 142, 143, 144, 145,
                    146, 147: return "";
            // An unmapped index returns a fixed English word, not a string resource, so it is not
            // localised. Indexes 121 to 147 fall before this and return an empty string instead.
            default: return "Country";
        }
        // Reached only after a country case has set resId. Every such path assigns it before this
        // line.
        return ctx.getString(resId);
    }

    static {
        // the offset table is filled in by the class's static initialization elsewhere
    }

    /**
     * Returns only the zone's current offset text, because the pattern holds no date or clock
     * fields. The output is not a time of day.
     */
    public static String formatTimeForZone(int zoneIndex) {
        // A new formatter is built on each call. SimpleDateFormat is not thread-safe, so sharing
        // one across threads would not be safe either.
        SimpleDateFormat inputFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        String selectedZone = "America/Sao_Paulo";
        // Index 91 depends on this probe. If the helper reports -2 hours for Sao Paulo, index 91
        // shows Buenos Aires's offset instead. No other index reads selectedZone.
        int localOffset = getTimeZoneOffsetHours(selectedZone);
        if (localOffset == -2)
            selectedZone = "America/Argentina/Buenos_Aires";
        TimeZone tz;
        // Case labels must stay aligned with getCountryName, since both methods take the same
        // index space.
        switch (zoneIndex) {
            case 91: tz = TimeZone.getTimeZone(selectedZone); break; // Brazil
            case 96: tz = TimeZone.getTimeZone("America/Manaus"); break;
            case 89: tz = TimeZone.getTimeZone("America/Argentina/Buenos_Aires"); break;
            // POSIX Etc zone names invert the sign. Etc/GMT+12 is UTC-12, so 147 down to 136 cover
            // UTC-12 to UTC-1.
            case 147: tz = TimeZone.getTimeZone("Etc/GMT+12"); break;
            case 146: tz = TimeZone.getTimeZone("Etc/GMT+11"); break;
            case 145: tz = TimeZone.getTimeZone("Etc/GMT+10"); break;
            case 144: tz = TimeZone.getTimeZone("Etc/GMT+9"); break;
            case 143: tz = TimeZone.getTimeZone("Etc/GMT+8"); break;
            case 142: tz = TimeZone.getTimeZone("Etc/GMT+7"); break;
            case 141: tz = TimeZone.getTimeZone("Etc/GMT+6"); break;
            case 140: tz = TimeZone.getTimeZone("Etc/GMT+5"); break;
            case 139: tz = TimeZone.getTimeZone("Etc/GMT+4"); break;
            case 138: tz = TimeZone.getTimeZone("Etc/GMT+3"); break;
            case 137: tz = TimeZone.getTimeZone("Etc/GMT+2"); break;
            case 136: tz = TimeZone.getTimeZone("Etc/GMT+1"); break;
            // 121 is UTC+0. From there, 122 to 135 cover UTC+1 to UTC+14, written as Etc/GMT-1 to
            // Etc/GMT-14.
            case 121: tz = TimeZone.getTimeZone("Etc/GMT+0"); break;
            case 122: tz = TimeZone.getTimeZone("Etc/GMT-1"); break;
            case 123: tz = TimeZone.getTimeZone("Etc/GMT-2"); break;
            case 124: tz = TimeZone.getTimeZone("Etc/GMT-3"); break;
            case 125: tz = TimeZone.getTimeZone("Etc/GMT-4"); break;
            case 126: tz = TimeZone.getTimeZone("Etc/GMT-5"); break;
            case 127: tz = TimeZone.getTimeZone("Etc/GMT-6"); break;
            case 128: tz = TimeZone.getTimeZone("Etc/GMT-7"); break;
            case 129: tz = TimeZone.getTimeZone("Etc/GMT-8"); break;
            case 130: tz = TimeZone.getTimeZone("Etc/GMT-9"); break;
            case 131: tz = TimeZone.getTimeZone("Etc/GMT-10"); break;
            case 132: tz = TimeZone.getTimeZone("Etc/GMT-11"); break;
            case 133: tz = TimeZone.getTimeZone("Etc/GMT-12"); break;
            case 134: tz = TimeZone.getTimeZone("Etc/GMT-13"); break;
            case 135: tz = TimeZone.getTimeZone("Etc/GMT-14"); break;
            case 47: tz = TimeZone.getTimeZone("Asia/Kabul"); break;
            case 60: tz = TimeZone.getTimeZone("Asia/Dhaka"); break;
            case 0: tz = TimeZone.getTimeZone("Europe/London"); break;
            case 1: tz = TimeZone.getTimeZone("Europe/Dublin"); break;
            case 2: tz = TimeZone.getTimeZone("Europe/Lisbon"); break;
            case 3: tz = TimeZone.getTimeZone("Iceland"); break;
            case 4: tz = TimeZone.getTimeZone("Africa/Casablanca"); break;
            case 13: tz = TimeZone.getTimeZone("Europe/Zurich"); break;
            case 12: tz = TimeZone.getTimeZone("Europe/Vienna"); break;
            case 8: tz = TimeZone.getTimeZone("Europe/Amsterdam"); break;
            case 9: tz = TimeZone.getTimeZone("Europe/Brussels"); break;
            case 6: tz = TimeZone.getTimeZone("Europe/Paris"); break;
            case 65: tz = TimeZone.getTimeZone("Asia/Ho_Chi_Minh"); break;
            case 63: tz = TimeZone.getTimeZone("Asia/Bangkok"); break;
            case 71: tz = TimeZone.getTimeZone("Asia/Singapore"); break;
            case 72: tz = TimeZone.getTimeZone("Asia/Kuala_Lumpur"); break;
            case 10: tz = TimeZone.getTimeZone("Europe/Madrid"); break;
            case 11: tz = TimeZone.getTimeZone("Europe/Warsaw"); break;
            case 27: tz = TimeZone.getTimeZone("Europe/Vilnius"); break;
            case 28: tz = TimeZone.getTimeZone("Europe/Riga"); break;
            case 26: tz = TimeZone.getTimeZone("Europe/Tallinn"); break;
            case 25: tz = TimeZone.getTimeZone("Europe/Helsinki"); break;
            case 81: tz = TimeZone.getTimeZone("Asia/Seoul"); break;
            case 80: tz = TimeZone.getTimeZone("Asia/Tokyo"); break;
            case 88: tz = TimeZone.getTimeZone("Atlantic/Canary"); break;
            case 62: tz = TimeZone.getTimeZone("Asia/Jakarta"); break; // Indonesia
            case 77: tz = TimeZone.getTimeZone("Asia/Makassar"); break;
            case 15: tz = TimeZone.getTimeZone("Europe/Stockholm"); break; // Sweden
            case 14: tz = TimeZone.getTimeZone("Europe/Oslo"); break; // Norway
            case 16: tz = TimeZone.getTimeZone("Europe/Copenhagen"); break; // Denmark
            case 17: tz = TimeZone.getTimeZone("Europe/Prague"); break; // Czech Republic
            case 18: tz = TimeZone.getTimeZone("Europe/Budapest"); break; // Hungary
            case 7: tz = TimeZone.getTimeZone("Europe/Rome"); break; // Italy
            case 5: tz = TimeZone.getTimeZone("Europe/Berlin"); break; // Germany
            case 23: tz = TimeZone.getTimeZone("Europe/Bucharest"); break; // Romania
            case 29: tz = TimeZone.getTimeZone("Asia/Jerusalem"); break;
            case 30: tz = TimeZone.getTimeZone("Europe/Kiev"); break;
            case 31: tz = TimeZone.getTimeZone("Africa/Cairo"); break; // Egypt
            case 32: tz = TimeZone.getTimeZone("Africa/Johannesburg"); break;
            case 20: tz = TimeZone.getTimeZone("Africa/Lagos"); break; // Nigeria
            case 33: tz = TimeZone.getTimeZone("Asia/Damascus"); break; // Syria
            // Both Pakistan indexes give the same offset.
            case 48: case 49: tz = TimeZone.getTimeZone("Asia/Karachi"); break; // Pakistan
            // All five India indexes give the same offset.
            case 53: case 54: case 55: case 56:
            case 57: tz = TimeZone.getTimeZone("Asia/Kolkata"); break; // India
            case 24: tz = TimeZone.getTimeZone("Europe/Zagreb"); break; // Croatia
            case 22: tz = TimeZone.getTimeZone("Europe/Athens"); break; // Greece
            case 19: tz = TimeZone.getTimeZone("Europe/Belgrade"); break; // Serbia
            case 41: tz = TimeZone.getTimeZone("Africa/Nairobi"); break; // Kenya
            case 40: tz = TimeZone.getTimeZone("Africa/Addis_Ababa"); break; // Ethiopia
            case 21: tz = TimeZone.getTimeZone("Africa/Kinshasa"); break;          // Democratic Republic of the Congo
            case 36: tz = TimeZone.getTimeZone("Europe/Moscow"); break; // Russia
            case 46: tz = TimeZone.getTimeZone("Europe/Samara"); break;
            case 52: tz = TimeZone.getTimeZone("Asia/Yekaterinburg"); break;
            case 61: tz = TimeZone.getTimeZone("Asia/Omsk"); break;
            case 64: tz = TimeZone.getTimeZone("Asia/Krasnoyarsk"); break;
            case 78: tz = TimeZone.getTimeZone("Asia/Irkutsk"); break;
            case 82: tz = TimeZone.getTimeZone("Asia/Yakutsk"); break;
            case 75: tz = TimeZone.getTimeZone("Australia/Perth"); break; // Australia
            case 76: tz = TimeZone.getTimeZone("Asia/Manila"); break; // Philippines
            case 45: tz = TimeZone.getTimeZone("Asia/Dubai"); break; // Dubai
            case 43: tz = TimeZone.getTimeZone("Asia/Tbilisi"); break;
            case 44: tz = TimeZone.getTimeZone("Asia/Baku"); break;
            case 50: tz = TimeZone.getTimeZone("Asia/Tashkent"); break;
            case 51: tz = TimeZone.getTimeZone("Asia/Ashgabat"); break;
            case 58: tz = TimeZone.getTimeZone("Asia/Almaty"); break; // Kazakhstan
            case 59: tz = TimeZone.getTimeZone("Asia/Bishkek"); break;
            // This is a fixed custom offset, not a region ID, so no daylight-saving rules ever
            // apply to index 35.
            case 35: tz = TimeZone.getTimeZone("GMT+03"); break; // Turkey
            case 42: tz = TimeZone.getTimeZone("Asia/Tehran"); break; // Iran
            case 70: tz = TimeZone.getTimeZone("Hongkong"); break; // Hong Kong
            case 37: tz = TimeZone.getTimeZone("Asia/Baghdad"); break; // Iraq
            case 34: tz = TimeZone.getTimeZone("Asia/Amman"); break; // Jordan
            case 38: tz = TimeZone.getTimeZone("Asia/Riyadh"); break; // Saudi Arabia
            case 39: tz = TimeZone.getTimeZone("Europe/Minsk"); break; // Belarus
            // Five indexes share one zone, matching the five indexes that getCountryName maps to
            // China.
            case 66: case 67: case 74: case 73: case 69:  tz = TimeZone.getTimeZone("Asia/Shanghai"); break;
            case 68: tz = TimeZone.getTimeZone("Asia/Taipei"); break;
            case 84: tz = TimeZone.getTimeZone("Australia/Brisbane"); break;
            case 83: tz = TimeZone.getTimeZone("Australia/Darwin"); break;
            case 85: tz = TimeZone.getTimeZone("Australia/Adelaide"); break;
            case 86: tz = TimeZone.getTimeZone("Australia/Sydney"); break;
            case 87: tz = TimeZone.getTimeZone("Australia/Melbourne"); break;
            case 79: tz = TimeZone.getTimeZone("Australia/Eucla"); break;
            case 120: tz = TimeZone.getTimeZone("Pacific/Chatham"); break;
            case 119: tz = TimeZone.getTimeZone("Pacific/Auckland"); break;
            case 92: tz = TimeZone.getTimeZone("America/St_Johns"); break;
            case 99: tz = TimeZone.getTimeZone("America/New_York"); break;
            case 116: tz = TimeZone.getTimeZone("Pacific/Tahiti"); break;
            case 115: tz = TimeZone.getTimeZone("America/Anchorage"); break;
            case 118: tz = TimeZone.getTimeZone("Pacific/Guam"); break;
            case 117: tz = TimeZone.getTimeZone("Pacific/Honolulu"); break;
            case 112: tz = TimeZone.getTimeZone("America/Los_Angeles"); break;
            case 113: tz = TimeZone.getTimeZone("America/Vancouver"); break;
            case 114: tz = TimeZone.getTimeZone("America/Tijuana"); break;
            case 107: tz = TimeZone.getTimeZone("America/Mexico_City"); break;
            case 111: tz = TimeZone.getTimeZone("America/Hermosillo"); break;
            case 104: tz = TimeZone.getTimeZone("America/Chicago"); break;
            case 105: tz = TimeZone.getTimeZone("America/Winnipeg"); break;
            case 106: tz = TimeZone.getTimeZone("America/Guatemala"); break;
            case 101: tz = TimeZone.getTimeZone("America/Toronto"); break;
            case 103: tz = TimeZone.getTimeZone("America/Jamaica"); break;
            case 102: tz = TimeZone.getTimeZone("America/Havana"); break;
            case 98: tz = TimeZone.getTimeZone("America/Santo_Domingo"); break;
            case 100: tz = TimeZone.getTimeZone("America/Lima"); break;
            case 95: tz = TimeZone.getTimeZone("America/La_Paz"); break;
            case 109: tz = TimeZone.getTimeZone("America/Phoenix"); break;
            case 110: tz = TimeZone.getTimeZone("America/Edmonton"); break;
            case 97: tz = TimeZone.getTimeZone("America/Halifax"); break;
            case 108: tz = TimeZone.getTimeZone("America/Costa_Rica"); break;
            case 93: tz = TimeZone.getTimeZone("America/Caracas"); break;
            case 90: tz = TimeZone.getTimeZone("America/Montevideo"); break;
            case 94: tz = TimeZone.getTimeZone("America/Santiago"); break;
            // unknown index: keep the device's default time zone
            default: return inputFormat.format(new Date());
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a misspelt ID shows
        // +0 rather than failing.
        inputFormat.setTimeZone(tz);
        // The offset is taken at the moment of the call. A zone with daylight saving can give
        // different text before and after its switch date.
        Date currentDate = new Date();
        return inputFormat.format(currentDate);
    }

}
