package app.clock.ui;
import androidx.core.content.ContextCompat;
public final class AlarmTable
{

	public static int currentPageIndex;
	/**
	 * The slot tables below all hold 40 entries, and a slot index must stay in 0..39 for every one
	 * of them. The per-theme tables from alarmBackgroundTextColors onward hold 71 entries, so
	 * theme indexes run 0..70.
	 */
	public static final int[] clockSlots = new int[40];
	public static final boolean[] slotSelected = new boolean[40];
	public static final int[] slotIndexes = new int[40];
	public static final int[] positions = new int[40];
	public static final String[] labels = new String[40];
	public static final boolean[] slotFlags = new boolean[40];
	public static final int[] colorValues = new int[40];
	public static final int[] slotValues = new int[40];
	public static final String[] descriptions = new String[40];
	public static final int[] alarmBackgroundTextColors = new int[71];
	public static final int[] appThemeAccentColors = new int[71];
	public static final boolean[] featureFlagsA = new boolean[71];
	public static final boolean[] featureFlagsB = new boolean[71];
	public static final boolean[] featureFlagsC = new boolean[71];
	/**
	 * Used as a theme index by resolveBedtimeColor when page is 3, so it must stay within 0..70
	 * whenever that page is active.
	 */
	public static int gameSeedValue;
	public static final int[] accentColors = new int[71];
	public static final int[] appSlotIds = new int[71];
	public static final int[] appSlotGroups = new int[71];
	public static final int[] appSlotPriorities = new int[71];


	/**
	 * Maps a style number to a table index. Style 2 and any style outside 0..18 fall through to 1,
	 * while style 1 maps to 0. For example, style 0 gives 27 and style 16 gives 24, because 22 and
	 * 23 are skipped.
	 */
	public static int mapStyleIndex(int style)
	{
		switch (style)
		{
		case 0:
			return 27;
		case 1:
			return 0;
		case 3:
			return 2;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 7;
		case 7:
			return 13;
		case 8:
			return 14;
		case 9:
			return 15;
		case 10:
			return 16;
		case 11:
			return 17;
		case 12:
			return 18;
		case 13:
			return 19;
		case 14:
			return 20;
		case 15:
			return 21;
		case 16:
			return 24;
		case 17:
			return 25;
		case 18:
			return 26;
		}
		return 1;
	}

	/**
	 * Fills the per-theme tables, each indexed 0..70. The boolean and priority tables are reset to
	 * fixed values on every call. The color and resource tables come from the context's resources,
	 * so calling this again after a configuration change picks up new values. This must run before
	 * any lookup that reads these tables.
	 */
	public static void loadThemeTables(android.content.Context context)
	{
		// Per-theme flags A
		featureFlagsA[0] = false;
		featureFlagsA[1] = false;
		featureFlagsA[2] = false;
		featureFlagsA[3] = false;
		featureFlagsA[4] = false;
		featureFlagsA[5] = false;
		featureFlagsA[6] = false;
		featureFlagsA[7] = false;
		featureFlagsA[8] = false;
		featureFlagsA[9] = false;
		featureFlagsA[10] = true;
		featureFlagsA[11] = true;
		featureFlagsA[12] = true;
		featureFlagsA[13] = true;
		featureFlagsA[14] = true;
		featureFlagsA[15] = false;
		featureFlagsA[16] = false;
		featureFlagsA[17] = false;
		featureFlagsA[18] = true;
		featureFlagsA[19] = true;
		featureFlagsA[20] = true;
		featureFlagsA[21] = false;
		featureFlagsA[22] = false;
		featureFlagsA[23] = false;
		featureFlagsA[24] = false;
		featureFlagsA[25] = false;
		featureFlagsA[26] = false;
		featureFlagsA[27] = false;
		featureFlagsA[28] = false;
		featureFlagsA[29] = false;
		featureFlagsA[30] = true;
		featureFlagsA[31] = true;
		featureFlagsA[32] = false;
		featureFlagsA[33] = false;
		featureFlagsA[34] = false;
		featureFlagsA[35] = false;
		featureFlagsA[36] = false;
		featureFlagsA[37] = true;
		featureFlagsA[38] = false;
		featureFlagsA[39] = true;
		featureFlagsA[40] = true;
		featureFlagsA[41] = false;
		featureFlagsA[42] = false;
		featureFlagsA[43] = false;
		featureFlagsA[44] = false;
		featureFlagsA[45] = false;
		featureFlagsA[46] = false;
		featureFlagsA[47] = false;
		featureFlagsA[48] = false;
		featureFlagsA[49] = false;
		featureFlagsA[50] = false;
		featureFlagsA[51] = false;
		featureFlagsA[52] = false;
		featureFlagsA[53] = false;
		featureFlagsA[54] = false;
		featureFlagsA[55] = false;
		featureFlagsA[56] = false;
		featureFlagsA[57] = false;
		featureFlagsA[58] = false;
		featureFlagsA[59] = true;
		featureFlagsA[60] = true;
		featureFlagsA[61] = true;
		featureFlagsA[62] = false;
		featureFlagsA[63] = true;
		featureFlagsA[64] = false;
		featureFlagsA[65] = false;
		featureFlagsA[66] = false;
		featureFlagsA[67] = false;
		featureFlagsA[68] = false;
		featureFlagsA[69] = false;
		featureFlagsA[70] = false;

		// Per-theme flags C
		featureFlagsC[0] = true;
		featureFlagsC[1] = false;
		featureFlagsC[2] = false;
		featureFlagsC[3] = false;
		featureFlagsC[4] = false;
		featureFlagsC[5] = false;
		featureFlagsC[6] = false;
		featureFlagsC[7] = false;
		featureFlagsC[8] = false;
		featureFlagsC[9] = true;
		featureFlagsC[10] = false;
		featureFlagsC[11] = false;
		featureFlagsC[12] = false;
		featureFlagsC[13] = false;
		featureFlagsC[14] = false;
		featureFlagsC[15] = false;
		featureFlagsC[16] = false;
		featureFlagsC[17] = false;
		featureFlagsC[18] = false;
		featureFlagsC[19] = false;
		featureFlagsC[20] = false;
		featureFlagsC[21] = true;
		featureFlagsC[22] = false;
		featureFlagsC[23] = false;
		featureFlagsC[24] = false;
		featureFlagsC[25] = true;
		featureFlagsC[26] = false;
		featureFlagsC[27] = false;
		featureFlagsC[28] = false;
		featureFlagsC[29] = false;
		featureFlagsC[30] = false;
		featureFlagsC[31] = false;
		featureFlagsC[32] = true;
		featureFlagsC[33] = true;
		featureFlagsC[34] = false;
		featureFlagsC[35] = false;
		featureFlagsC[36] = false;
		featureFlagsC[37] = false;
		featureFlagsC[38] = true;
		featureFlagsC[39] = false;
		featureFlagsC[40] = false;
		featureFlagsC[41] = false;
		featureFlagsC[42] = false;
		featureFlagsC[43] = false;
		featureFlagsC[44] = false;
		featureFlagsC[45] = true;
		featureFlagsC[46] = false;
		featureFlagsC[47] = false;
		featureFlagsC[48] = false;
		featureFlagsC[49] = false;
		featureFlagsC[50] = false;
		featureFlagsC[51] = false;
		featureFlagsC[52] = false;
		featureFlagsC[53] = false;
		featureFlagsC[54] = false;
		featureFlagsC[55] = false;
		featureFlagsC[56] = false;
		featureFlagsC[57] = true;
		featureFlagsC[58] = false;
		featureFlagsC[59] = false;
		featureFlagsC[60] = false;
		featureFlagsC[61] = false;
		featureFlagsC[62] = false;
		featureFlagsC[63] = false;
		featureFlagsC[64] = true;
		featureFlagsC[65] = false;
		featureFlagsC[66] = false;
		featureFlagsC[67] = false;
		featureFlagsC[68] = false;
		featureFlagsC[69] = false;
		featureFlagsC[70] = false;

		// Per-theme integer table
		appSlotPriorities[0] = 1;
		appSlotPriorities[1] = 0;
		appSlotPriorities[2] = 1;
		appSlotPriorities[3] = 0;
		appSlotPriorities[4] = 3;
		appSlotPriorities[5] = 4;
		appSlotPriorities[6] = 5;
		appSlotPriorities[7] = 0;
		appSlotPriorities[8] = 6;
		appSlotPriorities[9] = 2;
		appSlotPriorities[10] = 0;
		appSlotPriorities[11] = 0;
		appSlotPriorities[12] = 0;
		appSlotPriorities[13] = 3;
		appSlotPriorities[14] = 4;
		appSlotPriorities[15] = 2;
		appSlotPriorities[16] = 0;
		appSlotPriorities[17] = 0;
		appSlotPriorities[18] = 6;
		appSlotPriorities[19] = 1;
		appSlotPriorities[20] = 0;
		appSlotPriorities[21] = 1;
		appSlotPriorities[22] = 5;
		appSlotPriorities[23] = 0;
		appSlotPriorities[24] = 2;
		appSlotPriorities[25] = 1;
		appSlotPriorities[26] = 5;
		appSlotPriorities[27] = 3;
		appSlotPriorities[28] = 3;
		appSlotPriorities[29] = 0;
		appSlotPriorities[30] = 6;
		appSlotPriorities[31] = 1;
		appSlotPriorities[32] = 1;
		appSlotPriorities[33] = 5;
		appSlotPriorities[34] = 0;
		appSlotPriorities[35] = 0;
		appSlotPriorities[36] = 0;
		appSlotPriorities[37] = 0;
		appSlotPriorities[38] = 5;
		appSlotPriorities[39] = 0;
		appSlotPriorities[40] = 4;
		appSlotPriorities[41] = 4;
		appSlotPriorities[42] = 6;
		appSlotPriorities[43] = 3;
		appSlotPriorities[44] = 0;
		appSlotPriorities[45] = 2;
		appSlotPriorities[46] = 2;
		appSlotPriorities[47] = 5;
		appSlotPriorities[48] = 0;
		appSlotPriorities[49] = 1;
		appSlotPriorities[50] = 0;
		appSlotPriorities[51] = 0;
		appSlotPriorities[52] = 0;
		appSlotPriorities[53] = 0;
		appSlotPriorities[54] = 0;
		appSlotPriorities[55] = 0;
		appSlotPriorities[56] = 0;
		appSlotPriorities[57] = 1;
		appSlotPriorities[58] = 5;
		appSlotPriorities[59] = 0;
		appSlotPriorities[60] = 1;
		appSlotPriorities[61] = 3;
		appSlotPriorities[62] = 0;
		appSlotPriorities[63] = 0;
		appSlotPriorities[64] = 5;
		appSlotPriorities[65] = 5;
		appSlotPriorities[66] = 2;
		appSlotPriorities[67] = 5;
		appSlotPriorities[68] = 0;
		appSlotPriorities[69] = 1;
		appSlotPriorities[70] = 0;

		// Per-theme flags B
		featureFlagsB[0] = true;
		featureFlagsB[1] = true;
		featureFlagsB[2] = true;
		featureFlagsB[3] = true;
		featureFlagsB[4] = true;
		featureFlagsB[5] = true;
		featureFlagsB[6] = true;
		featureFlagsB[7] = true;
		featureFlagsB[8] = true;
		featureFlagsB[9] = true;
		featureFlagsB[10] = true;
		featureFlagsB[11] = true;
		featureFlagsB[12] = true;
		featureFlagsB[13] = true;
		featureFlagsB[14] = true;
		featureFlagsB[15] = false;
		featureFlagsB[16] = false;
		featureFlagsB[17] = false;
		featureFlagsB[18] = false;
		featureFlagsB[19] = false;
		featureFlagsB[20] = false;
		featureFlagsB[21] = false;
		featureFlagsB[22] = false;
		featureFlagsB[23] = false;
		featureFlagsB[24] = false;
		featureFlagsB[25] = false;
		featureFlagsB[26] = false;
		featureFlagsB[27] = false;
		featureFlagsB[28] = false;
		featureFlagsB[29] = false;
		featureFlagsB[30] = false;
		featureFlagsB[31] = false;
		featureFlagsB[32] = false;
		featureFlagsB[33] = false;
		featureFlagsB[34] = false;
		featureFlagsB[35] = false;
		featureFlagsB[36] = false;
		featureFlagsB[37] = false;
		featureFlagsB[38] = false;
		featureFlagsB[39] = false;
		featureFlagsB[40] = false;
		featureFlagsB[41] = false;
		featureFlagsB[42] = false;
		featureFlagsB[43] = false;
		featureFlagsB[44] = false;
		featureFlagsB[45] = false;
		featureFlagsB[46] = false;
		featureFlagsB[47] = false;
		featureFlagsB[48] = false;
		featureFlagsB[49] = false;
		featureFlagsB[50] = false;
		featureFlagsB[51] = false;
		featureFlagsB[52] = false;
		featureFlagsB[53] = false;
		featureFlagsB[54] = false;
		featureFlagsB[55] = false;
		featureFlagsB[56] = false;
		featureFlagsB[57] = false;
		featureFlagsB[58] = false;
		featureFlagsB[59] = false;
		featureFlagsB[60] = false;
		featureFlagsB[61] = false;
		featureFlagsB[62] = true;
		featureFlagsB[63] = true;
		featureFlagsB[64] = true;
		featureFlagsB[65] = true;
		featureFlagsB[66] = false;
		featureFlagsB[67] = false;
		featureFlagsB[68] = false;
		featureFlagsB[69] = false;
		featureFlagsB[70] = false;

		// Per-theme resource IDs + colors
		final android.content.res.TypedArray groupList = context.getResources().obtainTypedArray(AttrIds.themeHeaders);
		for (int i = 0; i < groupList.length(); i++)
		{
			// This stores resource IDs, not resolved colors. An entry with no resource gives 0, so
			// callers should treat 0 as "no resource".
			appSlotGroups[i] = groupList.getResourceId(i, 0);
		}
		groupList.recycle();

		final android.content.res.TypedArray darkList = context.getResources().obtainTypedArray(AttrIds.themeDarkBackgroundArray);
		for (int i = 0; i < darkList.length(); i++)
		{
			// This stores resolved color ints from the dark background array in appSlotIds. A
			// missing entry becomes 0, which is a fully transparent color.
			appSlotIds[i] = darkList.getColor(i, 0);
		}
		darkList.recycle();

		final android.content.res.TypedArray accentList = context.getResources().obtainTypedArray(AttrIds.appThemeAccentColors);
		for (int i = 0; i < accentList.length(); i++)
		{
			appThemeAccentColors[i] = accentList.getColor(i, 0);
		}
		accentList.recycle();

		final android.content.res.TypedArray textList = context.getResources().obtainTypedArray(AttrIds.alarmBackgroundTextColors);
		for (int i = 0; i < textList.length(); i++)
		{
			alarmBackgroundTextColors[i] = textList.getColor(i, 0);
		}
		textList.recycle();
	}

	/**
	 * Maps a page and offset to a color index. Any unknown page or offset returns 0, so 0 cannot
	 * tell a real mapping apart from a miss.
	 */
	public static int mapColorIndex(int page, int offset)
	{
		if (page == 0)
		{
			switch (offset)
			{
			case 0: return 3;
			case 1: return 6;
			case 2: return 11;
			case 3: return 21;
			case 4: return 12;
			case 5: return 14;
			case 6: return 15;
			case 7: return 23;
			case 8: return 16;
			case 9: return 17;
			case 10: return 28;
			case 11: return 18;
			case 12: return 19;
			case 13: return 26;
			default: return 0;
			}
		}
		else if (page == 1)
		{
			// On page 1, only offset 1 gives a nonzero index.
			return offset == 1 ? 1 : 0;
		}
		else if (page == 2)
		{
			// Page 2 has no case for offset 0, so it returns 0. Offsets 1..12 map in order to
			// 20..31, which is offset + 19.
			switch (offset)
			{
			case 1: return 20;
			case 2: return 21;
			case 3: return 22;
			case 4: return 23;
			case 5: return 24;
			case 6: return 25;
			case 7: return 26;
			case 8: return 27;
			case 9: return 28;
			case 10: return 29;
			case 11: return 30;
			case 12: return 31;
			default: return 0;
			}
		}
		else if (page == 3)
		{
			// Offsets 0..17 map to offset + 2, for example offset 5 gives 7. Offset 18 wraps back
			// to 1.
			switch (offset)
			{
			case 0: return 2;
			case 1: return 3;
			case 2: return 4;
			case 3: return 5;
			case 4: return 6;
			case 5: return 7;
			case 6: return 8;
			case 7: return 9;
			case 8: return 10;
			case 9: return 11;
			case 10: return 12;
			case 11: return 13;
			case 12: return 14;
			case 13: return 15;
			case 14: return 16;
			case 15: return 17;
			case 16: return 18;
			case 17: return 19;
			case 18: return 1;
			default: return 0;
			}
		}
		return 0;
	}

	/**
	 * Maps a page and offset to an icon index. Unknown pages and offsets return 0. Several icons
	 * are reachable from more than one page, for example 62 from pages 0, 1 and 2.
	 */
	public static int mapIconIndex(int page, int offset)
	{
		if (page == 0)
		{
			switch (offset)
			{
			case 0: return 62;
			case 1: return 19;
			case 2: return 17;
			case 3: return 16;
			case 4: return 20;
			case 5: return 21;
			case 6: return 22;
			case 7: return 23;
			case 8: return 24;
			case 9: return 25;
			case 10: return 28;
			case 11: return 29;
			case 12: return 30;
			case 13: return 31;
			case 14: return 32;
			case 15: return 39;
			case 16: return 42;
			case 17: return 43;
			case 18: return 49;
			case 19: return 50;
			case 20: return 51;
			case 21: return 52;
			case 22: return 53;
			case 23: return 55;
			case 24: return 56;
			case 25: return 64;
			case 26: return 65;
			default: return 0;
			}
		}
		else if (page == 1)
		{
			// Page 1 has no case for offset 0, so that offset returns 0.
			switch (offset)
			{
			case 1: return 1;
			case 2: return 6;
			case 3: return 5;
			case 4: return 10;
			case 5: return 11;
			case 6: return 9;
			case 7: return 7;
			case 8: return 3;
			case 9: return 4;
			case 10: return 14;
			case 11: return 13;
			case 12: return 2;
			case 13: return 12;
			case 14: return 8;
			case 15: return 62;
			case 16: return 63;
			default: return 0;
			}
		}
		else if (page == 2)
		{
			switch (offset)
			{
			case 0: return 21;
			case 1: return 22;
			case 2: return 17;
			case 3: return 23;
			case 4: return 25;
			case 5: return 16;
			case 6: return 50;
			case 7: return 51;
			case 8: return 52;
			case 9: return 62;
			case 10: return 53;
			case 11: return 46;
			case 12: return 47;
			case 13: return 48;
			case 14: return 54;
			case 15: return 49;
			case 16: return 57;
			case 17: return 55;
			// Offsets 18 and 26 both give 58 on this page.
			case 18: return 58;
			case 19: return 29;
			case 20: return 56;
			case 21: return 45;
			case 22: return 38;
			case 23: return 33;
			case 24: return 32;
			case 25: return 24;
			case 26: return 58;
			case 27: return 28;
			case 28: return 35;
			case 29: return 42;
			case 30: return 43;
			case 31: return 44;
			case 32: return 41;
			case 33: return 26;
			case 34: return 27;
			case 35: return 15;
			case 36: return 34;
			case 37: return 36;
			case 38: return 64;
			case 39: return 65;
			default: return 0;
			}
		}
		else if (page == 3)
		{
			switch (offset)
			{
			case 0: return 60;
			case 1: return 18;
			case 2: return 19;
			case 3: return 20;
			case 4: return 30;
			case 5: return 31;
			case 6: return 39;
			case 7: return 40;
			case 8: return 59;
			case 9: return 61;
			case 10: return 10;
			case 11: return 11;
			case 12: return 12;
			case 13: return 13;
			case 14: return 14;
			case 15: return 63;
			default: return 0;
			}
		}
		return 0;
	}

	/**
	 * Maps a style number to a size class. Styles 3, 19, 22..24, anything above 25, and negative
	 * styles all get the default of 10, the same value most listed styles return.
	 */
	public static int mapSizeClass(int style)
	{
		switch (style)
		{
		case 0: return 10;
		case 1: return 5;
		case 2: return 7;
		case 4: return 2;
		case 5: return 3;
		case 6: return 10;
		case 7: return 11;
		case 8: return 10;
		case 9: return 10;
		case 10: return 10;
		case 11: return 10;
		case 12: return 10;
		case 13: return 2;
		case 14: return 6;
		case 15: return 6;
		case 16: return 10;
		case 17: return 10;
		case 18: return 2;
		case 20: return 2;
		case 21: return 11;
		case 25: return 9;
		default: return 10;
		}
	}

	/**
	 * Returns a color for the page. Page 3 reads accentColors[index], so index must be within
	 * 0..70. Page 0 and any page above 4 use the same color as page 1.
	 */
	public static int resolveColorA(android.content.Context context, int page, int index)
	{
		if (page == 1) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		if (page == 2) return ContextCompat.getColor(context, ColorRes.acikgri);
		if (page == 3) return accentColors[index];
		if (page != 4) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		return ContextCompat.getColor(context, ColorRes.darkClockGreen);
	}

	/**
	 * Has the same branches and results as resolveColorA, so a change to one should be mirrored in
	 * the other to keep both in step.
	 */
	public static int resolveColorB(android.content.Context context, int page, int index)
	{
		if (page == 1) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		if (page == 2) return ContextCompat.getColor(context, ColorRes.acikgri);
		if (page == 3) return accentColors[index];
		if (page != 4) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		return ContextCompat.getColor(context, ColorRes.darkClockGreen);
	}

	/**
	 * Matches resolveColorA except on page 4, which returns clockHandBrown.
	 */
	public static int resolveClockHandColor(android.content.Context context, int page, int index)
	{
		if (page == 1) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		if (page == 2) return ContextCompat.getColor(context, ColorRes.acikgri);
		if (page == 3) return accentColors[index];
		if (page != 4) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		return ContextCompat.getColor(context, ColorRes.clockHandBrown);
	}

	/**
	 * Unlike the other resolvers, page 3 indexes accentColors by gameSeedValue instead of by a
	 * parameter. Page 1 returns bedtimecolor and page 4 returns googleblue.
	 */
	public static int resolveBedtimeColor(android.content.Context context, int page)
	{
		if (page == 1) return ContextCompat.getColor(context, ColorRes.bedtimecolor);
		if (page == 2) return ContextCompat.getColor(context, ColorRes.acikgri);
		if (page == 3) return accentColors[AlarmTable.gameSeedValue];
		if (page != 4) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		return ContextCompat.getColor(context, ColorRes.googleblue);
	}

}
