package app.clock.ui;

import android.content.Context;
import android.content.res.TypedArray;

import store.SettingsStore;

/**
 * Static holder for clock, theme and game settings that the whole app reads and writes directly.
 * The unsized final arrays are filled in place by loadClockResources and must be large enough for
 * every index it writes: 32 for the fixed tables, and the length of each theme resource array for
 * the resource-backed ones.
 */
public final class AppSettings {
    public static int audioFocusState;
    public static final int[] backgroundIds;
    public static final boolean[] enabledItems;
    public static final boolean[] featureFlags;
    public static boolean gameSavedFlag;
    /**
     * These five tables have 40 slots each, so any index used with them must stay in 0..39.
     */
    public static final int[] blockKinds = new int[40];
    public static final int[] blockLevels = new int[40];
    public static final int[] colIndexes = new int[40];
    public static final int[] blockSizes = new int[40];
    public static final int[] sizes = new int[40];
    public static int gameSeedValue;
    public static int gameRoundIndex;
    public static final int[] angleTable;
    public static final int[] dialLayout;
    public static final int[] gameMoveValues;
    public static final int[] gameCellValues;
    public static final int[] accentIndexes;
    public static final int[] gameBlockSizes;
    public static final int[] gameBlockValues;
    public static final int[] clockFaceIds;
    public static int initStep;
    public static final int[] gameMoveTimes;
    public static final int[] gameMoveRanks;
    public static final int[] gameMoveCounts;
    public static final int[] gameMoveIndexes;
    public static final int[] gameMoveOffsets;
    public static final int[] gameMoveScores;
    public static final int[] accentColors;
    public static final boolean[] gameMoveFlags;
    public static boolean cancelRequested;

    /**
     * Maps a stored zone id to a TZ database name. Ids run 0..147. Id 0 and any id outside that
     * range give Europe/London, so an unknown stored id never makes this return null.
     */
    public static String timeZoneName(int id) {
        // Falls back to Buenos Aires when Sao Paulo reports an offset of -2
        String southAmericaZone = "America/Sao_Paulo";
        // Decides which zone id 91 resolves to. The check runs on every call, before the switch,
        // so the result follows the device's current zone data rather than a cached value.
        if (getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
            southAmericaZone = "America/Argentina/Buenos_Aires";
        }
        switch (id) {
            case 1: return "Europe/Dublin";
            case 2: return "Europe/Lisbon";
            case 3: return "Iceland";
            case 4: return "Africa/Casablanca";
            case 5: return "Europe/Berlin";
            case 6: return "Europe/Paris";
            case 7: return "Europe/Rome";
            case 8: return "Europe/Amsterdam";
            case 9: return "Europe/Brussels";
            case 10: return "Europe/Madrid";
            case 11: return "Europe/Warsaw";
            case 12: return "Europe/Vienna";
            case 13: return "Europe/Zurich";
            case 14: return "Europe/Oslo";
            case 15: return "Europe/Stockholm";
            case 16: return "Europe/Copenhagen";
            case 17: return "Europe/Prague";
            case 18: return "Europe/Budapest";
            case 19: return "Europe/Belgrade";
            case 20: return "Africa/Lagos";
            case 21: return "Africa/Kinshasa";
            case 22: return "Europe/Athens";
            case 23: return "Europe/Bucharest";
            case 24: return "Europe/Zagreb";
            case 25: return "Europe/Helsinki";
            case 26: return "Europe/Tallinn";
            case 27: return "Europe/Vilnius";
            case 28: return "Europe/Riga";
            case 29: return "Asia/Jerusalem";
            case 30: return "Europe/Kiev";
            case 31: return "Africa/Cairo";
            case 32: return "Africa/Johannesburg";
            case 33: return "Asia/Damascus";
            case 34: return "Asia/Amman";
            case 35: return "GMT+03";
            case 36: return "Europe/Moscow";
            case 37: return "Asia/Baghdad";
            case 38: return "Asia/Riyadh";
            case 39: return "Europe/Minsk";
            case 40: return "Africa/Addis_Ababa";
            case 41: return "Africa/Nairobi";
            case 42: return "Asia/Tehran";
            case 43: return "Asia/Tbilisi";
            case 44: return "Asia/Baku";
            case 45: return "Asia/Dubai";
            case 46: return "Europe/Samara";
            case 47: return "Asia/Kabul";
            // Several ids share one zone: 48 and 49 give Karachi, and 53 to 57 give Kolkata. Ids
            // are stored positions, so renumbering or removing a case changes the zone of every
            // saved id after it.
            case 48:
            case 49: return "Asia/Karachi";
            case 50: return "Asia/Tashkent";
            case 51: return "Asia/Ashgabat";
            case 52: return "Asia/Yekaterinburg";
            case 53:
            case 54:
            case 55:
            case 56:
            case 57: return "Asia/Kolkata";
            case 58: return "Asia/Almaty";
            case 59: return "Asia/Bishkek";
            case 60: return "Asia/Dhaka";
            case 61: return "Asia/Omsk";
            case 62: return "Asia/Jakarta";
            case 63: return "Asia/Bangkok";
            case 64: return "Asia/Krasnoyarsk";
            case 65: return "Asia/Ho_Chi_Minh";
            case 66:
            case 67: return "Asia/Shanghai";
            case 68: return "Asia/Taipei";
            case 69: return "Asia/Shanghai";
            case 70: return "Hongkong";
            case 71: return "Asia/Singapore";
            case 72: return "Asia/Kuala_Lumpur";
            case 73: return "Asia/Shangai";
            case 74: return "Asia/Shanghai";
            case 75: return "Australia/Perth";
            case 76: return "Asia/Manila";
            case 77: return "Asia/Makassar";
            case 78: return "Asia/Irkutsk";
            case 79: return "Australia/Eucla";
            case 80: return "Asia/Tokyo";
            case 81: return "Asia/Seoul";
            case 82: return "Asia/Yakutsk";
            case 83: return "Australia/Darwin";
            case 84: return "Australia/Brisbane";
            case 85: return "Australia/Adelaide";
            case 86: return "Australia/Sydney";
            case 87: return "Australia/Melbourne";
            case 88: return "Atlantic/Canary";
            case 89: return "America/Argentina/Buenos_Aires";
            case 90: return "America/Montevideo";
            // Only this id depends on the offset check above. Every other id maps to a fixed name.
            case 91: return southAmericaZone;
            case 92: return "America/St_Johns";
            case 93: return "America/Caracas";
            case 94: return "America/Santiago";
            case 95: return "America/La_Paz";
            case 96: return "America/Manaus";
            case 97: return "America/Halifax";
            case 98: return "America/Santo_Domingo";
            case 99: return "America/New_York";
            case 100: return "America/Lima";
            case 101: return "America/Toronto";
            case 102: return "America/Havana";
            case 103: return "America/Jamaica";
            case 104: return "America/Chicago";
            case 105: return "America/Winnipeg";
            case 106: return "America/Guatemala";
            case 107: return "America/Mexico_City";
            case 108: return "America/Costa_Rica";
            case 109: return "America/Phoenix";
            case 110: return "America/Edmonton";
            case 111: return "America/Hermosillo";
            case 112: return "America/Los_Angeles";
            case 113: return "America/Vancouver";
            case 114: return "America/Tijuana";
            case 115: return "America/Anchorage";
            case 116: return "Pacific/Tahiti";
            case 117: return "Pacific/Honolulu";
            case 118: return "Pacific/Guam";
            case 119: return "Pacific/Auckland";
            case 120: return "Pacific/Chatham";
            // The Etc/GMT names use the POSIX sign convention, where the sign is the reverse of
            // the UTC offset. Etc/GMT-1 is UTC+1 and Etc/GMT+1 is UTC-1. So ids 122..135 run from
            // UTC+1 to UTC+14, and ids 136..147 run from UTC-1 to UTC-12.
            case 121: return "Etc/GMT+0";
            case 122: return "Etc/GMT-1";
            case 123: return "Etc/GMT-2";
            case 124: return "Etc/GMT-3";
            case 125: return "Etc/GMT-4";
            case 126: return "Etc/GMT-5";
            case 127: return "Etc/GMT-6";
            case 128: return "Etc/GMT-7";
            case 129: return "Etc/GMT-8";
            case 130: return "Etc/GMT-9";
            case 131: return "Etc/GMT-10";
            case 132: return "Etc/GMT-11";
            case 133: return "Etc/GMT-12";
            case 134: return "Etc/GMT-13";
            case 135: return "Etc/GMT-14";
            case 136: return "Etc/GMT+1";
            case 137: return "Etc/GMT+2";
            case 138: return "Etc/GMT+3";
            case 139: return "Etc/GMT+4";
            case 140: return "Etc/GMT+5";
            case 141: return "Etc/GMT+6";
            case 142: return "Etc/GMT+7";
            case 143: return "Etc/GMT+8";
            case 144: return "Etc/GMT+9";
            case 145: return "Etc/GMT+10";
            case 146: return "Etc/GMT+11";
            case 147: return "Etc/GMT+12";
            case 0:
            default: return "Europe/London";
        }
    }

    // One-time migration of the old combined setting into three separate values, then persists them
    public static void initSettings(Context context) {
        // The migration is skipped once initStep reaches 5, so newer settings are never
        // reinterpreted as the old combined value.
        if (initStep >= 5) return;
        // gameSavedFlag is set before the switch runs. This means the mapping runs at most once
        // while the flag stays true. A second call would otherwise treat the already-split
        // audioFocusState as an old combined value.
        if (gameSavedFlag) return;
        gameSavedFlag = true;
        // Values outside 0..13 match no case and leave all three fields unchanged. The save below
        // still runs for them.
        switch (audioFocusState) {
            case 0: audioFocusState = 0; gameRoundIndex = 1; gameSeedValue = 1; break;
            case 1: audioFocusState = 0; gameRoundIndex = 1; gameSeedValue = 0; break;
            case 2: audioFocusState = 0; gameRoundIndex = 1; gameSeedValue = 2; break;
            case 3: audioFocusState = 0; gameRoundIndex = 1; gameSeedValue = 3; break;
            case 4: audioFocusState = 0; gameRoundIndex = 1; gameSeedValue = 4; break;
            case 5: audioFocusState = 0; gameRoundIndex = 0; gameSeedValue = 1; break;
            case 6: audioFocusState = 0; gameRoundIndex = 0; gameSeedValue = 0; break;
            case 7: audioFocusState = 0; gameRoundIndex = 0; gameSeedValue = 2; break;
            case 8: audioFocusState = 0; gameRoundIndex = 0; gameSeedValue = 3; break;
            case 9: audioFocusState = 0; gameRoundIndex = 0; gameSeedValue = 4; break;
            case 10: audioFocusState = 1; gameRoundIndex = 1; gameSeedValue = 1; break;
            case 11: audioFocusState = 1; gameRoundIndex = 1; gameSeedValue = 0; break;
            case 12: audioFocusState = 1; gameRoundIndex = 1; gameSeedValue = 5; break;
            case 13: audioFocusState = 1; gameRoundIndex = 1; gameSeedValue = 6; break;
        }
        // Persisting straight after the mapping means the split values are what gets stored. The
        // old combined value does not survive in storage.
        SettingsStore.save(context);
    }

    /**
     * Only indexes 0 and 27 are switched on. Indexes not listed here (3, 6, 8..12, 22, 23 and any
     * above 27) keep whatever value they already had, so this is not a full reset of the array.
     */
    public static void resetFeatureFlags() {
        featureFlags[0] = true;
        featureFlags[27] = true;
        featureFlags[17] = false;
        featureFlags[1] = false;
        featureFlags[2] = false;
        featureFlags[4] = false;
        featureFlags[5] = false;
        featureFlags[7] = false;
        featureFlags[13] = false;
        featureFlags[14] = false;
        featureFlags[15] = false;
        featureFlags[16] = false;
        featureFlags[17] = false;
        featureFlags[18] = false;
        featureFlags[19] = false;
        featureFlags[20] = false;
        featureFlags[21] = false;
        featureFlags[24] = false;
        featureFlags[25] = false;
        featureFlags[26] = false;
    }

    // Fills the default tables and loads the theme resource arrays
    public static void loadClockResources(Context context) {
        int i;
        // Only indexes 0, 16, 20, 22 and 26..29 get non-zero values. The loops and assignments
        // write zero everywhere else, so earlier contents are cleared.
        gameMoveTimes[0] = 5;
        for (i = 1; i < 16; i++) {
            gameMoveTimes[i] = 0;
        }
        gameMoveTimes[16] = 2;
        for (i = 17; i < 20; i++) {
            gameMoveTimes[i] = 0;
        }
        gameMoveTimes[20] = 2;
        gameMoveTimes[21] = 0;
        gameMoveTimes[22] = 3;
        gameMoveTimes[23] = 0;
        gameMoveTimes[24] = 0;
        gameMoveTimes[25] = 0;
        gameMoveTimes[26] = 4;
        gameMoveTimes[27] = 6;
        gameMoveTimes[28] = 1;
        gameMoveTimes[29] = 4;
        gameMoveTimes[30] = 0;
        gameMoveTimes[31] = 0;
        gameMoveRanks[0] = 5;
        gameMoveRanks[1] = 0;
        gameMoveRanks[2] = 2;
        gameMoveRanks[3] = 0;
        gameMoveRanks[4] = 5;
        gameMoveRanks[5] = 9;
        gameMoveRanks[6] = 7;
        gameMoveRanks[7] = 6;
        gameMoveRanks[8] = 9;
        gameMoveRanks[9] = 7;
        gameMoveRanks[10] = 5;
        gameMoveRanks[11] = 6;
        gameMoveRanks[12] = 3;
        gameMoveRanks[13] = 5;
        gameMoveRanks[14] = 1;
        gameMoveRanks[15] = 2;
        gameMoveRanks[16] = 5;
        gameMoveRanks[17] = 4;
        gameMoveRanks[18] = 9;
        gameMoveRanks[19] = 5;
        gameMoveRanks[20] = 1;
        gameMoveRanks[21] = 7;
        gameMoveRanks[22] = 5;
        gameMoveRanks[23] = 9;
        gameMoveRanks[24] = 3;
        gameMoveRanks[25] = 0;
        gameMoveRanks[26] = 2;
        gameMoveRanks[27] = 5;
        gameMoveRanks[28] = 7;
        gameMoveRanks[29] = 9;
        gameMoveRanks[30] = 5;
        gameMoveRanks[31] = 1;
        // Entries 0 and 1 start set and the rest clear, the same pattern as enabledItems below.
        gameMoveFlags[0] = true;
        gameMoveFlags[1] = true;
        gameMoveFlags[2] = false;
        gameMoveFlags[3] = false;
        gameMoveFlags[4] = false;
        gameMoveFlags[5] = false;
        gameMoveFlags[6] = false;
        gameMoveFlags[7] = false;
        gameMoveFlags[8] = false;
        gameMoveFlags[9] = false;
        gameMoveFlags[10] = false;
        gameMoveFlags[11] = false;
        gameMoveFlags[12] = false;
        gameMoveFlags[13] = false;
        gameMoveFlags[14] = false;
        gameMoveFlags[15] = false;
        gameMoveFlags[16] = false;
        gameMoveFlags[17] = false;
        gameMoveFlags[18] = false;
        gameMoveFlags[19] = false;
        gameMoveFlags[20] = false;
        gameMoveFlags[21] = false;
        gameMoveFlags[22] = false;
        gameMoveFlags[23] = false;
        gameMoveFlags[24] = false;
        gameMoveFlags[25] = false;
        gameMoveFlags[26] = false;
        gameMoveFlags[27] = false;
        gameMoveFlags[28] = false;
        gameMoveFlags[29] = false;
        gameMoveFlags[30] = false;
        gameMoveFlags[31] = false;
        // Entries 1..19 are 1, and entries 0 and 20..31 are 0.
        gameMoveScores[0] = 0;
        gameMoveScores[1] = 1;
        gameMoveScores[2] = 1;
        gameMoveScores[3] = 1;
        gameMoveScores[4] = 1;
        gameMoveScores[5] = 1;
        gameMoveScores[6] = 1;
        gameMoveScores[7] = 1;
        gameMoveScores[8] = 1;
        gameMoveScores[9] = 1;
        gameMoveScores[10] = 1;
        gameMoveScores[11] = 1;
        gameMoveScores[12] = 1;
        gameMoveScores[13] = 1;
        gameMoveScores[14] = 1;
        gameMoveScores[15] = 1;
        gameMoveScores[16] = 1;
        gameMoveScores[17] = 1;
        gameMoveScores[18] = 1;
        gameMoveScores[19] = 1;
        gameMoveScores[20] = 0;
        gameMoveScores[21] = 0;
        gameMoveScores[22] = 0;
        gameMoveScores[23] = 0;
        gameMoveScores[24] = 0;
        gameMoveScores[25] = 0;
        gameMoveScores[26] = 0;
        gameMoveScores[27] = 0;
        gameMoveScores[28] = 0;
        gameMoveScores[29] = 0;
        gameMoveScores[30] = 0;
        gameMoveScores[31] = 0;
        // Entries 2..19 hold 4..21, which is the index plus 2. Entries 20..31 reuse values from
        // that same range in a mixed order.
        angleTable[0] = 0;
        angleTable[1] = 0;
        angleTable[2] = 4;
        angleTable[3] = 5;
        angleTable[4] = 6;
        angleTable[5] = 7;
        angleTable[6] = 8;
        angleTable[7] = 9;
        angleTable[8] = 10;
        angleTable[9] = 11;
        angleTable[10] = 12;
        angleTable[11] = 13;
        angleTable[12] = 14;
        angleTable[13] = 15;
        angleTable[14] = 16;
        angleTable[15] = 17;
        angleTable[16] = 18;
        angleTable[17] = 19;
        angleTable[18] = 20;
        angleTable[19] = 21;
        angleTable[20] = 11;
        angleTable[21] = 8;
        angleTable[22] = 7;
        angleTable[23] = 20;
        angleTable[24] = 17;
        angleTable[25] = 14;
        angleTable[26] = 16;
        angleTable[27] = 6;
        angleTable[28] = 13;
        angleTable[29] = 5;
        angleTable[30] = 12;
        angleTable[31] = 10;
        dialLayout[0] = 0;
        dialLayout[1] = 0;
        dialLayout[2] = 16;
        dialLayout[3] = 2;
        dialLayout[4] = 5;
        dialLayout[5] = 10;
        dialLayout[6] = 17;
        dialLayout[7] = 18;
        dialLayout[8] = 26;
        dialLayout[9] = 25;
        dialLayout[10] = 14;
        dialLayout[11] = 13;
        dialLayout[12] = 3;
        dialLayout[13] = 19;
        dialLayout[14] = 2;
        dialLayout[15] = 16;
        dialLayout[16] = 21;
        dialLayout[17] = 15;
        dialLayout[18] = 13;
        dialLayout[19] = 14;
        dialLayout[20] = 16;
        dialLayout[21] = 2;
        dialLayout[22] = 15;
        dialLayout[23] = 13;
        dialLayout[24] = 16;
        dialLayout[25] = 15;
        dialLayout[26] = 2;
        dialLayout[27] = 14;
        dialLayout[28] = 21;
        dialLayout[29] = 16;
        dialLayout[30] = 14;
        dialLayout[31] = 2;
        gameMoveValues[0] = 0;
        gameMoveValues[1] = 0;
        gameMoveValues[2] = 7;
        gameMoveValues[3] = 7;
        gameMoveValues[4] = 6;
        gameMoveValues[5] = 1;
        gameMoveValues[6] = 2;
        gameMoveValues[7] = 10;
        gameMoveValues[8] = 2;
        gameMoveValues[9] = 9;
        gameMoveValues[10] = 1;
        gameMoveValues[11] = 10;
        gameMoveValues[12] = 1;
        gameMoveValues[13] = 2;
        gameMoveValues[14] = 5;
        gameMoveValues[15] = 10;
        gameMoveValues[16] = 11;
        gameMoveValues[17] = 10;
        gameMoveValues[18] = 10;
        gameMoveValues[19] = 6;
        gameMoveValues[20] = 7;
        gameMoveValues[21] = 7;
        gameMoveValues[22] = 1;
        gameMoveValues[23] = 10;
        gameMoveValues[24] = 1;
        gameMoveValues[25] = 2;
        gameMoveValues[26] = 5;
        gameMoveValues[27] = 10;
        gameMoveValues[28] = 11;
        gameMoveValues[29] = 10;
        gameMoveValues[30] = 6;
        gameMoveValues[31] = 7;
        gameCellValues[0] = 0;
        gameCellValues[1] = 0;
        gameCellValues[2] = 0;
        gameCellValues[3] = 0;
        gameCellValues[4] = 2;
        gameCellValues[5] = 2;
        gameCellValues[6] = 0;
        gameCellValues[7] = 0;
        gameCellValues[8] = 0;
        gameCellValues[9] = 0;
        gameCellValues[10] = 0;
        gameCellValues[11] = 0;
        gameCellValues[12] = 0;
        gameCellValues[13] = 4;
        gameCellValues[14] = 0;
        gameCellValues[15] = 0;
        gameCellValues[16] = 3;
        gameCellValues[17] = 0;
        gameCellValues[18] = 0;
        gameCellValues[19] = 0;
        gameCellValues[20] = 0;
        gameCellValues[21] = 0;
        gameCellValues[22] = 0;
        gameCellValues[23] = 0;
        gameCellValues[24] = 0;
        gameCellValues[25] = 4;
        gameCellValues[26] = 0;
        gameCellValues[27] = 0;
        gameCellValues[28] = 3;
        gameCellValues[29] = 0;
        gameCellValues[30] = 0;
        gameCellValues[31] = 0;
        accentIndexes[0] = 0;
        accentIndexes[1] = 0;
        accentIndexes[2] = 1;
        accentIndexes[3] = 0;
        accentIndexes[4] = 0;
        accentIndexes[5] = 0;
        accentIndexes[6] = 0;
        accentIndexes[7] = 0;
        accentIndexes[8] = 0;
        accentIndexes[9] = 0;
        accentIndexes[10] = 0;
        accentIndexes[11] = 0;
        accentIndexes[12] = 0;
        accentIndexes[13] = 0;
        accentIndexes[14] = 0;
        accentIndexes[15] = 0;
        accentIndexes[16] = 0;
        accentIndexes[17] = 0;
        accentIndexes[18] = 0;
        accentIndexes[19] = 0;
        accentIndexes[20] = 0;
        accentIndexes[21] = 0;
        accentIndexes[22] = 0;
        accentIndexes[23] = 0;
        accentIndexes[24] = 0;
        accentIndexes[25] = 0;
        accentIndexes[26] = 0;
        accentIndexes[27] = 0;
        accentIndexes[28] = 2;
        accentIndexes[29] = 0;
        accentIndexes[30] = 0;
        accentIndexes[31] = 0;
        // Both of these tables are zeroed across all 32 entries, so no values from earlier play
        // carry over.
        gameBlockSizes[0] = 0;
        gameBlockSizes[1] = 0;
        gameBlockSizes[2] = 0;
        gameBlockSizes[3] = 0;
        gameBlockSizes[4] = 0;
        gameBlockSizes[5] = 0;
        gameBlockSizes[6] = 0;
        gameBlockSizes[7] = 0;
        gameBlockSizes[8] = 0;
        gameBlockSizes[9] = 0;
        gameBlockSizes[10] = 0;
        gameBlockSizes[11] = 0;
        gameBlockSizes[12] = 0;
        gameBlockSizes[13] = 0;
        gameBlockSizes[14] = 0;
        gameBlockSizes[15] = 0;
        gameBlockSizes[16] = 0;
        gameBlockSizes[17] = 0;
        gameBlockSizes[18] = 0;
        gameBlockSizes[19] = 0;
        gameBlockSizes[20] = 0;
        gameBlockSizes[21] = 0;
        gameBlockSizes[22] = 0;
        gameBlockSizes[23] = 0;
        gameBlockSizes[24] = 0;
        gameBlockSizes[25] = 0;
        gameBlockSizes[26] = 0;
        gameBlockSizes[27] = 0;
        gameBlockSizes[28] = 0;
        gameBlockSizes[29] = 0;
        gameBlockSizes[30] = 0;
        gameBlockSizes[31] = 0;
        gameBlockValues[0] = 0;
        gameBlockValues[1] = 0;
        gameBlockValues[2] = 0;
        gameBlockValues[3] = 0;
        gameBlockValues[4] = 0;
        gameBlockValues[5] = 0;
        gameBlockValues[6] = 0;
        gameBlockValues[7] = 0;
        gameBlockValues[8] = 0;
        gameBlockValues[9] = 0;
        gameBlockValues[10] = 0;
        gameBlockValues[11] = 0;
        gameBlockValues[12] = 0;
        gameBlockValues[13] = 0;
        gameBlockValues[14] = 0;
        gameBlockValues[15] = 0;
        gameBlockValues[16] = 0;
        gameBlockValues[17] = 0;
        gameBlockValues[18] = 0;
        gameBlockValues[19] = 0;
        gameBlockValues[20] = 0;
        gameBlockValues[21] = 0;
        gameBlockValues[22] = 0;
        gameBlockValues[23] = 0;
        gameBlockValues[24] = 0;
        gameBlockValues[25] = 0;
        gameBlockValues[26] = 0;
        gameBlockValues[27] = 0;
        gameBlockValues[28] = 0;
        gameBlockValues[29] = 0;
        gameBlockValues[30] = 0;
        gameBlockValues[31] = 0;
        // Only the first two items start enabled.
        enabledItems[0] = true;
        enabledItems[1] = true;
        enabledItems[2] = false;
        enabledItems[3] = false;
        enabledItems[4] = false;
        enabledItems[5] = false;
        enabledItems[6] = false;
        enabledItems[7] = false;
        enabledItems[8] = false;
        enabledItems[9] = false;
        enabledItems[10] = false;
        enabledItems[11] = false;
        enabledItems[12] = false;
        enabledItems[13] = false;
        enabledItems[14] = false;
        enabledItems[15] = false;
        enabledItems[16] = false;
        enabledItems[17] = false;
        enabledItems[18] = false;
        enabledItems[19] = false;
        enabledItems[20] = false;
        enabledItems[21] = false;
        enabledItems[22] = false;
        enabledItems[23] = false;
        enabledItems[24] = false;
        enabledItems[25] = false;
        enabledItems[26] = false;
        enabledItems[27] = false;
        enabledItems[28] = false;
        enabledItems[29] = false;
        enabledItems[30] = false;
        enabledItems[31] = false;
        // Each loop copies as many entries as the resource array holds. The destination array must
        // therefore be at least that long, or the loop throws ArrayIndexOutOfBoundsException. A
        // resource entry that is not a colour becomes 0 through the default argument.
        TypedArray colors = context.getResources().obtainTypedArray(AttrIds.nightThemeAccentColors);
        for (i = 0; i < colors.length(); i++) {
            accentColors[i] = colors.getColor(i, 0);
        }
        // TypedArray objects are pooled by the framework and must be recycled once read. Reading
        // one after recycle is not allowed, so each array is fully copied first.
        colors.recycle();

        TypedArray bgs = context.getResources().obtainTypedArray(AttrIds.nightThemeBackgrounds);
        for (i = 0; i < bgs.length(); i++) {
            // A resource entry that is not a reference gives 0, which is not a valid resource id.
            // Code that uses these ids must cope with 0.
            backgroundIds[i] = bgs.getResourceId(i, 0);
        }
        bgs.recycle();

        TypedArray hour = context.getResources().obtainTypedArray(AttrIds.hourHands);
        for (i = 0; i < hour.length(); i++) {
            // The hour, minute and second hand resource ids go into gameMoveCounts,
            // gameMoveIndexes and gameMoveOffsets, in that order. Keep this pairing if any of
            // these arrays is reused.
            gameMoveCounts[i] = hour.getResourceId(i, 0);
        }
        hour.recycle();

        TypedArray minute = context.getResources().obtainTypedArray(AttrIds.minuteHands);
        for (i = 0; i < minute.length(); i++) {
            gameMoveIndexes[i] = minute.getResourceId(i, 0);
        }
        minute.recycle();

        TypedArray second = context.getResources().obtainTypedArray(AttrIds.secondHands);
        for (i = 0; i < second.length(); i++) {
            gameMoveOffsets[i] = second.getResourceId(i, 0);
        }
        second.recycle();

        TypedArray faces = context.getResources().obtainTypedArray(AttrIds.nightThemeClockFaces);
        for (i = 0; i < faces.length(); i++) {
            clockFaceIds[i] = faces.getResourceId(i, 0);
        }
        faces.recycle();
    }
}
