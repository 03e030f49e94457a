package app.clock.ui;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import h0.j_2;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class AlarmTable {

  public static int limit = 500;

  public static int count;
  public static int selection;
  public static boolean cancelRequested;
  public static boolean secondaryFlag;
  /**
   * All per-slot arrays below share a fixed length of 40, so valid slot indices are 0 to 39 in
   * every one of them.
   */
  public static final boolean[] flagsDone = new boolean[40];
  public static final int[] slotIds = new int[40];
  public static final String[] slotSubtitles = new String[40];
  public static final String[] noteTexts = new String[40];
  public static final int[] durationMinutes = new int[40];
  public static final boolean[] repeatDay5 = new boolean[40];
  public static final boolean[] repeatDay1 = new boolean[40];
  public static final boolean[] repeatDay6 = new boolean[40];
  public static final boolean[] flagsK = new boolean[40];
  public static final boolean[] slotFlags = new boolean[40];
  public static final boolean[] extraFlags = new boolean[40];
  public static String shoppingIcon;
  public static final String[] labels2;
  public static Boolean defaultMessageTone;
  public static final boolean[] flagsSet;
  public static int gameLevel;
  public static int accentIndex;
  public static int locationBearing;
  public static final int[] appSlotIds;
  public static final int[] appSlotGroups;

  // Picks the accent color from appSlotIds that goes with the given theme.
  public static int tintIndexFor(final int i) {
    switch (i) {
      case 11:
      case 19:
      case 29:
      case 31:
      case 59:
        return appSlotIds[1];
      case 12:
      case 39:
        return appSlotIds[2];
      case 13:
      case 30:
      case 61:
        return appSlotIds[3];
      case 14:
      case 20:
      case 40:
        return appSlotIds[4];
      default:
        return appSlotIds[0];
    }
  }

  /**
   * The switch picks both the theme and a style overlay for accentIndex 0 to 6. Any other value
   * returns early and applies nothing. applyStyle with force=true lets the overlay replace
   * attributes the theme already defines.
   */
  public static void applyAccentStyle(final Context context) {
    Resources.Theme theme;
    int style;
    switch (accentIndex) {
      case 0:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle0;
        break;
      case 1:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle1;
        break;
      case 2:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle2;
        break;
      case 3:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle3;
        break;
      case 4:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle4;
        break;
      case 5:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle5;
        break;
      case 6:
        theme = context.getTheme();
        style = ThemeResourceIds.AccentStyle6;
        break;
      default:
        return;
    }
    theme.applyStyle(style, true);
  }

  /**
   * Context.setTheme only affects views inflated afterwards, so this must run before the content
   * view is set. A locationBearing with no case leaves the current theme untouched. The dark
   * groups here line up with tintIndexFor's groups, except that 29 is in tintIndexFor's first
   * group but gets the light theme here.
   */
  public static void applyAppTheme(final Context context) {
    switch (locationBearing) {
      case 0:
      case 9:
      case 21:
      case 25:
      case 32:
      case 33:
      case 38:
      case 45:
      case 57:
      case 64:
        context.setTheme(ThemeResourceIds.AppThemeWhite0);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 15:
      case 16:
      case 17:
      case 22:
      case 23:
      case 24:
      case 26:
      case 27:
      case 28:
      case 29:
      case 34:
      case 35:
      case 36:
      case 41:
      case 42:
      case 43:
      case 44:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 58:
      case 62:
      case 65:
        context.setTheme(ThemeResourceIds.AppThemeLight);
        break;
      case 10:
      case 18:
      case 37:
      case 60:
      case 63:
        context.setTheme(ThemeResourceIds.AppThemeDark10);
        break;
      case 11:
      case 19:
      case 31:
      case 59:
        context.setTheme(ThemeResourceIds.AppThemeDark11);
        break;
      case 12:
      case 39:
        context.setTheme(ThemeResourceIds.AppThemeDark12);
        break;
      case 13:
      case 30:
      case 61:
        context.setTheme(ThemeResourceIds.AppThemeDark13);
        break;
      case 14:
      case 20:
      case 40:
        context.setTheme(ThemeResourceIds.AppThemeDark14);
        break;
    }
  }

  /**
   * The flag array is indexed by locationBearing, so locationBearing must lie within flagsSet's
   * bounds. When the flag is set, the card takes the theme's accent from tintIndexFor. Otherwise
   * it falls back to plain white.
   */
  public static void setCardColor(final Context context, final CardView cv) {
    cv.setCardBackgroundColor(flagsSet[locationBearing] ? tintIndexFor(locationBearing) : context.getResources().getColor(ColorRes.fullWhite));
  }

  /**
   * The first two entries get the localised "free" text, and entries 2 to 18 get the shopping
   * icon. The icon escape is a UTF-16 surrogate pair, so the string has length 2 but holds one
   * code point.
   */
  public static void initLabels(final Context context) {
    shoppingIcon = "\uD83D\uDECD";

    labels2[mapStyleIndex(0)] = context.getString(StringResourceIds.strFree);
    labels2[mapStyleIndex(1)] = context.getString(StringResourceIds.strFree);
    labels2[mapStyleIndex(2)] = shoppingIcon;
    labels2[mapStyleIndex(3)] = shoppingIcon;
    labels2[mapStyleIndex(4)] = shoppingIcon;
    labels2[mapStyleIndex(5)] = shoppingIcon;
    labels2[mapStyleIndex(6)] = shoppingIcon;
    labels2[mapStyleIndex(7)] = shoppingIcon;
    labels2[mapStyleIndex(8)] = shoppingIcon;
    labels2[mapStyleIndex(9)] = shoppingIcon;
    labels2[mapStyleIndex(10)] = shoppingIcon;
    labels2[mapStyleIndex(11)] = shoppingIcon;
    labels2[mapStyleIndex(12)] = shoppingIcon;
    labels2[mapStyleIndex(13)] = shoppingIcon;
    labels2[mapStyleIndex(14)] = shoppingIcon;
    labels2[mapStyleIndex(15)] = shoppingIcon;
    labels2[mapStyleIndex(16)] = shoppingIcon;
    labels2[mapStyleIndex(17)] = shoppingIcon;
    labels2[mapStyleIndex(18)] = shoppingIcon;
  }

  /**
   * appSlotGroups is indexed by locationBearing, so locationBearing must be within its bounds.
   */
  public static void setIconImage(final ImageView view) {
    view.setImageResource(appSlotGroups[locationBearing]);
  }

  // Stores the level after gameLevel (at most 6); gameLevel itself is left unchanged.
  public static void incrementSlot(final int i) {
    // The index i must be within 0 to 39, the length of durationMinutes. For example, gameLevel 3
    // stores 4, and gameLevel 5 stores 6.
    durationMinutes[i] = gameLevel != 5 ? gameLevel + 1 : 6;
  }

  /**
   * Upper-cases only the first char using the default locale's rules. An empty string throws
   * StringIndexOutOfBoundsException from substring, and a null string throws a
   * NullPointerException.
   */
  public static String capitalize(final String s) {
    return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1, s.length());
  }

  /**
   * Pads values below 10 with one leading zero, so 7 becomes "07" and 12 stays "12". Both parts go
   * through the default locale, so the digits follow that locale's numbering system. A negative
   * input is also below 10 and gets the zero prepended.
   */
  public static String formatTwoDigits(final int num) {
    final Locale current = Locale.getDefault();
    return num < 10
            ? String.format(current, "%d", 0) + String.format(current, "%d", num)
            : String.format(current, "%d", num);
  }

  public static String formatNumber(final int num) {
    return String.format(Locale.getDefault(), "%d", num);
  }


  /**
   * Colour lookups are limited to indices 0 to 6. Any other index returns 0, which as an ARGB
   * colour is fully transparent.
   */
  public static int getAccentColor(final Context c, final int index) {
    switch (index) {
      case 0:
        return j_2.getColor(c, ColorRes.accentColor0);
      case 1:
        return j_2.getColor(c, ColorRes.accentColor1);
      case 2:
        return j_2.getColor(c, ColorRes.accentColor2);
      case 3:
        return j_2.getColor(c, ColorRes.accentColor3);
      case 4:
        return j_2.getColor(c, ColorRes.accentColor4);
      case 5:
        return j_2.getColor(c, ColorRes.accentColor5);
      case 6:
        return j_2.getColor(c, ColorRes.accentColor6);
    }

    return 0;
  }

  /**
   * Maps a list position to a code. Entries 121 to 147 map to themselves. Any index without a
   * case, including 108 and anything outside 0 to 147, returns 0, the same value index 0 never
   * produces, since index 0 maps to 47.
   */
  public static int indexToCode(final int index) {
    switch (index) {
      case 0:
        return 47;
      case 1:
        return 89;
      case 2:
        return 75;
      case 3:
        return 79;
      case 4:
        return 83;
      case 5:
        return 84;
      case 6:
        return 85;
      case 7:
        return 86;
      case 8:
        return 87;
      case 9:
        return 12;
      case 10:
        return 44;
      case 11:
        return 60;
      case 12:
        return 39;
      case 13:
        return 9;
      case 14:
        return 95;
      case 15:
        return 91;
      case 16:
        return 96;
      case 17:
        return 92;
      case 18:
        return 97;
      case 19:
        return 101;
      case 20:
        return 105;
      case 21:
        return 110;
      case 22:
        return 113;
      case 23:
        return 88;
      case 24:
        return 94;
      case 25:
        return 66;
      case 26:
        return 67;
      case 27:
        return 69;
      case 28:
        return 70;
      case 29:
        return 73;
      case 30:
        return 74;
      case 31:
        return 108;
      case 32:
        return 24;
      case 33:
        return 102;
      case 34:
        return 17;
      case 35:
        return 16;
      case 36:
        return 98;
      case 37:
        return 21;
      case 38:
        return 31;
      case 39:
        return 26;
      case 40:
        return 40;
      case 41:
        return 25;
      case 42:
        return 6;
      case 43:
        return 43;
      case 44:
        return 5;
      case 45:
        return 22;
      case 46:
        return 106;
      case 47:
        return 8;
      case 48:
        return 18;
      case 49:
        return 3;
      case 50:
        return 53;
      case 51:
        return 54;
      case 52:
        return 55;
      case 53:
        return 56;
      case 54:
        return 57;
      case 55:
        return 62;
      case 56:
        return 77;
      case 57:
        return 42;
      case 58:
        return 37;
      case 59:
        return 1;
      case 60:
        return 29;
      case 61:
        return 7;
      case 62:
        return 103;
      case 63:
        return 80;
      case 64:
        return 34;
      case 65:
        return 58;
      case 66:
        return 41;
      case 67:
        return 59;
      case 68:
        return 28;
      case 69:
        return 27;
      case 70:
        return 72;
      case 71:
        return 107;
      case 72:
        return 111;
      case 73:
        return 114;
      case 74:
        return 4;
      case 75:
        return 119;
      case 76:
        return 120;
      case 77:
        return 20;
      case 78:
        return 14;
      case 79:
        return 48;
      case 80:
        return 49;
      case 81:
        return 100;
      case 82:
        return 76;
      case 83:
        return 11;
      case 84:
        return 2;
      case 85:
        return 23;
      case 86:
        return 36;
      case 87:
        return 46;
      case 88:
        return 52;
      case 89:
        return 61;
      case 90:
        return 64;
      case 91:
        return 78;
      case 92:
        return 82;
      case 93:
        return 38;
      case 94:
        return 19;
      case 95:
        return 71;
      case 96:
        return 32;
      case 97:
        return 81;
      case 98:
        return 10;
      case 99:
        return 15;
      case 100:
        return 13;
      case 101:
        return 33;
      case 102:
        return 116;
      case 103:
        return 63;
      case 104:
        return 68;
      case 105:
        return 35;
      case 106:
        return 51;
      case 107:
        return 45;
      case 109:
        return 30;
      case 110:
        return 90;
      case 111:
        return 99;
      case 112:
        return 104;
      case 113:
        return 109;
      case 114:
        return 112;
      case 115:
        return 115;
      case 116:
        return 117;
      case 117:
        return 118;
      case 118:
        return 50;
      case 119:
        return 93;
      case 120:
        return 65;
      case 121:
        return 121;
      case 122:
        return 122;
      case 123:
        return 123;
      case 124:
        return 124;
      case 125:
        return 125;
      case 126:
        return 126;
      case 127:
        return 127;
      case 128:
        return 128;
      case 129:
        return 129;
      case 130:
        return 130;
      case 131:
        return 131;
      case 132:
        return 132;
      case 133:
        return 133;
      case 134:
        return 134;
      case 135:
        return 135;
      case 136:
        return 136;
      case 137:
        return 137;
      case 138:
        return 138;
      case 139:
        return 139;
      case 140:
        return 140;
      case 141:
        return 141;
      case 142:
        return 142;
      case 143:
        return 143;
      case 144:
        return 144;
      case 145:
        return 145;
      case 146:
        return 146;
      case 147:
        return 147;
    }

    return 0;
  }


  /**
   * defaultMessageTone is a boxed Boolean, and booleanValue() throws a NullPointerException if it
   * is still null. False selects the 24-hour pattern, e.g. "Mon, 14:05". True selects the 12-hour
   * pattern with a marker, e.g. "Mon, 2:05 PM". Both formatters use the default locale and time
   * zone.
   */
  public static String formatTime(final long timestamp) {
    return (!defaultMessageTone.booleanValue() ? new SimpleDateFormat
            ("EEE, HH:mm") : new SimpleDateFormat("EEE, h:mm a"))
            .format(new Date(timestamp));
  }

  /**
   * getShortWeekdays() is indexed by the Calendar day constants, with SUNDAY at 1 through SATURDAY
   * at 7. Index 0 is not a day, so callers should pass 1 to 7. Anything at 8 or above, or
   * negative, throws ArrayIndexOutOfBoundsException.
   */
  public static String getShortWeekday(final int offset) {
    final String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
    return weekdays[offset];
  }

  /**
   * Returns the zone's whole-hour offset from UTC at the current instant, so daylight saving in
   * effect right now is included. Integer division truncates toward zero, which drops any fraction
   * of an hour. For example, +5:30 is 19,800,000 ms, and 19,800,000 / 3,600,000 = 5. Likewise
   * -3:30 gives -3, and +5:45 gives 5.
   */
  public static int getTimeZoneOffsetHours(final String tzId) {
    final DateFormat gmtFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
    final DateFormat destFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
    // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an unknown tzId
    // yields 0 rather than an exception.
    destFormat.setTimeZone(TimeZone.getTimeZone(tzId));

    final long now = System.currentTimeMillis();

    // The returned offset is in milliseconds and is measured at now, not at any other date.
    final int destOffsetMillis = destFormat.getTimeZone().getOffset(now);
    gmtFormat.getTimeZone().getOffset(now);

    return destOffsetMillis / 3600000;
  }

  /**
   * Index 0 to 120 name a city through string resources, so they follow the app's localisation.
   * Index 121 to 147 return fixed, untranslated UTC labels: 121 to 135 count up from +0 to +14,
   * then 136 to 147 count down from -1 to -12. Any other index falls back to the same name as
   * index 0.
   */
  public static String getZoneName(final Context context, final int i) {
    switch (i) {
      case 0:
        return context.getString(StringResourceIds.london);

      case 1:
        return context.getString(StringResourceIds.dublin);
      case 2:
        return context.getString(StringResourceIds.lisbon);
      case 3:
        return context.getString(StringResourceIds.rejkjavic);
      case 4:
        return context.getString(StringResourceIds.casablanca);
      case 5:
        return context.getString(StringResourceIds.berlin);
      case 6:
        return context.getString(StringResourceIds.paris);
      case 7:
        return context.getString(StringResourceIds.rome);
      case 8:
        return context.getString(StringResourceIds.amsterdam);
      case 9:
        return context.getString(StringResourceIds.brussels);
      case 10:
        return context.getString(StringResourceIds.madrid);
      case 11:
        return context.getString(StringResourceIds.warsaw);
      case 12:
        return context.getString(StringResourceIds.vienna);
      case 13:
        return context.getString(StringResourceIds.zurich);
      case 14:
        return context.getString(StringResourceIds.oslo);
      case 15:
        return context.getString(StringResourceIds.stockholm);
      case 16:
        return context.getString(StringResourceIds.copenhagen);

      case 17:
        return context.getString(StringResourceIds.prague);
      case 18:
        return context.getString(StringResourceIds.budapest);
      case 19:
        return context.getString(StringResourceIds.belgrade);
      case 20:
        return context.getString(StringResourceIds.lagos);
      case 21:
        return context.getString(StringResourceIds.kinshasa);
      case 22:
        return context.getString(StringResourceIds.athens);
      case 23:
        return context.getString(StringResourceIds.bucharest);
      case 24:
        return context.getString(StringResourceIds.dubrovnik);
      case 25:
        return context.getString(StringResourceIds.helsinki);
      case 26:
        return context.getString(StringResourceIds.tallinn);
      case 27:
        return context.getString(StringResourceIds.vilnius);
      case 28:
        return context.getString(StringResourceIds.riga);
      case 29:
        return context.getString(StringResourceIds.jerusalem);
      case 30:
        return context.getString(StringResourceIds.kiev);
      case 31:
        return context.getString(StringResourceIds.cairo);
      case 32:
        return context.getString(StringResourceIds.johannesburg);
      case 33:
        return context.getString(StringResourceIds.damascus);
      case 34:
        return context.getString(StringResourceIds.amman);
      case 35:
        return context.getString(StringResourceIds.istanbul);
      case 36:
        return context.getString(StringResourceIds.moscow);
      case 37:
        return context.getString(StringResourceIds.baghdad);
      case 38:
        return context.getString(StringResourceIds.riyadh);
      case 39:
        return context.getString(StringResourceIds.minsk);
      case 40:
        return context.getString(StringResourceIds.addis_ababa);
      case 41:
        return context.getString(StringResourceIds.nairobi);
      case 42:
        return context.getString(StringResourceIds.tehran);
      case 43:
        return context.getString(StringResourceIds.tbilisi);
      case 44:
        return context.getString(StringResourceIds.Baku);
      case 45:
        return context.getString(StringResourceIds.dubai);
      case 46:
        return context.getString(StringResourceIds.samara);
      case 47:
        return context.getString(StringResourceIds.kabul);
      case 48:
        return context.getString(StringResourceIds.lahore);
      case 49:
        return context.getString(StringResourceIds.karachi);
      case 50:
        return context.getString(StringResourceIds.tashkent);
      case 51:
        return context.getString(StringResourceIds.ashgabat);
      case 52:
        return context.getString(StringResourceIds.yekaterinburg);
      case 53:
        return context.getString(StringResourceIds.mumbai);
      case 54:
        return context.getString(StringResourceIds.delhi);
      case 55:
        return context.getString(StringResourceIds.kolkata);
      case 56:
        return context.getString(StringResourceIds.chennai);
      case 57:
        return context.getString(StringResourceIds.hyderabad);
      case 58:
        return context.getString(StringResourceIds.almaty);
      case 59:
        return context.getString(StringResourceIds.bishkek);
      case 60:
        return context.getString(StringResourceIds.dhaka);
      case 61:
        return context.getString(StringResourceIds.omsk);
      case 62:
        return context.getString(StringResourceIds.jakarta);
      case 63:
        return context.getString(StringResourceIds.bangkok);
      case 64:
        return context.getString(StringResourceIds.krasnoyarsk);
      case 65:
        return context.getString(StringResourceIds.hochiminh);
      case 66:
        return context.getString(StringResourceIds.shangai);
      case 67:
        return context.getString(StringResourceIds.beijing);
      case 68:
        return context.getString(StringResourceIds.taipei);
      case 69:
        return context.getString(StringResourceIds.chongqing);
      case 70:
        return context.getString(StringResourceIds.hongkong);
      case 71:
        return context.getString(StringResourceIds.singapore);
      case 72:
        return context.getString(StringResourceIds.kualalumpur);
      case 73:
        return context.getString(StringResourceIds.chengdu);
      case 74:
        return context.getString(StringResourceIds.tianjin);
      case 75:
        return context.getString(StringResourceIds.perth);
      case 76:
        return context.getString(StringResourceIds.manila);
      case 77:
        return context.getString(StringResourceIds.denpasar);
      case 78:
        return context.getString(StringResourceIds.irkutsk);
      case 79:
        return context.getString(StringResourceIds.eucla);
      case 80:
        return context.getString(StringResourceIds.tokyo);
      case 81:
        return context.getString(StringResourceIds.seoul);
      case 82:
        return context.getString(StringResourceIds.chita);
      case 83:
        return context.getString(StringResourceIds.darwin);
      case 84:
        return context.getString(StringResourceIds.brisbane);
      case 85:
        return context.getString(StringResourceIds.adelaide);
      case 86:
        return context.getString(StringResourceIds.sydney);
      case 87:
        return context.getString(StringResourceIds.melbourne);
      case 88:
        return context.getString(StringResourceIds.laspalmas);
      case 89:
        return context.getString(StringResourceIds.buenosaires);
      case 90:
        return context.getString(StringResourceIds.montevideo);
      case 91:
        return context.getString(StringResourceIds.saopaolo);
      case 92:
        return context.getString(StringResourceIds.stjohns);
      case 93:
        return context.getString(StringResourceIds.caracas);
      case 94:
        return context.getString(StringResourceIds.santiago);
      case 95:
        return context.getString(StringResourceIds.lapaz);
      case 96:
        return context.getString(StringResourceIds.manaus);
      case 97:
        return context.getString(StringResourceIds.halifax);
      case 98:
        return context.getString(StringResourceIds.santadomingo);
      case 99:
        return context.getString(StringResourceIds.newyork);
      case 100:
        return context.getString(StringResourceIds.lima);
      case 101:
        return context.getString(StringResourceIds.toronto);
      case 102:
        return context.getString(StringResourceIds.havana);
      case 103:
        return context.getString(StringResourceIds.kingston);
      case 104:
        return context.getString(StringResourceIds.chicago);
      case 105:
        return context.getString(StringResourceIds.winnipeg);
      case 106:
        return context.getString(StringResourceIds.guatemala);
      case 107:
        return context.getString(StringResourceIds.mexicocity);
      case 108:
        return context.getString(StringResourceIds.sanjose);
      case 109:
        return context.getString(StringResourceIds.phoenix);
      case 110:
        return context.getString(StringResourceIds.edmonton);
      case 111:
        return context.getString(StringResourceIds.hermosillo);
      case 112:
        return context.getString(StringResourceIds.losangeles);
      case 113:
        return context.getString(StringResourceIds.vancouver);
      case 114:
        return context.getString(StringResourceIds.tijuana);
      case 115:
        return context.getString(StringResourceIds.anchorage);
      case 116:
        return context.getString(StringResourceIds.papeete);
      case 117:
        return context.getString(StringResourceIds.honolulu);
      case 118:
        return context.getString(StringResourceIds.guam);
      case 119:
        return context.getString(StringResourceIds.auckland);
      case 120:
        return context.getString(StringResourceIds.chatham);

      case 121:
        return "UTC +0";
      case 122:
        return "UTC +1";
      case 123:
        return "UTC +2";
      case 124:
        return "UTC +3";
      case 125:
        return "UTC +4";
      case 126:
        return "UTC +5";
      case 127:
        return "UTC +6";
      case 128:
        return "UTC +7";
      case 129:
        return "UTC +8";
      case 130:
        return "UTC +9";
      case 131:
        return "UTC +10";
      case 132:
        return "UTC +11";
      case 133:
        return "UTC +12";
      case 134:
        return "UTC +13";
      case 135:
        return "UTC +14";
      case 136:
        return "UTC -1";
      case 137:
        return "UTC -2";
      case 138:
        return "UTC -3";
      case 139:
        return "UTC -4";
      case 140:
        return "UTC -5";
      case 141:
        return "UTC -6";
      case 142:
        return "UTC -7";
      case 143:
        return "UTC -8";
      case 144:
        return "UTC -9";
      case 145:
        return "UTC -10";
      case 146:
        return "UTC -11";
      case 147:
        return "UTC -12";
      default:
        return context.getString(StringResourceIds.london);
    }
  }

}
