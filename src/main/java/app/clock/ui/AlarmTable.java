/*
 * Keeps the shared state of a clock and alarm app in public static fields and fixed-size arrays,
 * and adds static helpers for world-clock zones, localized offset and date texts, themes and
 * colours, loading tables from resources, and removing an alarm slot. Slot tables hold 40 entries
 * and theme tables 71. Many final array fields are further names for one array, so a write through
 * one name shows through all of them. The zone helpers share one index space, 0 to 147, where 121
 * to 147 are fixed UTC offsets. The resource-backed tables stay zero until loadThemeTables and
 * loadClockResources fill them.
 */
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

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.support.v4.media.e_2;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.result.d_2;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.WidgetAlarm;
import widget.WidgetUpdater;
import x2.AlarmScheduler;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Static state shared across the app: per-slot tables, lists and settings, with their starting values.
public final class AlarmTable {
    public static int limit = 500;
    /**
     * The scalars from here to dateFormat have no initializer, so they start at Java's defaults
     * (false, 0 or null); limit above is the only one with a starting value of its own.
     */
    public static boolean pendingRefresh;
    public static int lastRequestCode;
    public static Boolean cachedPermissionGranted;
    public static Boolean cachedScreenOn;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isTablet;
    public static int densityDpi;
    public static int entryCount;
    public static int selectedTab;
    public static String appLabel;
    public static String versionName;
    public static boolean initialized;
    public static boolean visible;
    public static int versionCode;
    public static String localeTag;
    public static int orientation;
    public static int currentIndex;
    public static int notificationId;
    public static int soundStreamId;
    public static int fontSize;
    public static int vibrationLength;
    public static boolean editing;
    public static int textColor;
    public static boolean loaded;
    public static boolean vibrating;
    public static int lastPosition;
    public static int backgroundColor;
    public static String soundPath;
    public static boolean soundPlaying;
    public static boolean nightMode;
    public static Vibrator vibrator;
    public static String lastMessage;
    public static int volumeLevel;
    public static String displayName;
    public static int maxVolume;
    public static int rowCount;
    public static boolean muted;
    public static int snoozeMinutes;
    public static boolean silentMode;
    public static int alarmHour;
    public static int alarmMinute;
    public static int timerSeconds;
    public static int stopwatchSeconds;
    public static int dayOfWeek;
    public static int dayOfMonth;
    public static int monthIndex;
    public static int yearValue;
    public static int hourFormat;
    public static int dateFormat;
    /**
     * The slot tables from here to slotMaxSnooze are each 40 long and indexed by slot 0 to 39.
     * Java runs their initializers in text order, before the static block below. Boolean[] tables
     * such as this one start with null in every entry, while the boolean[] and int[] tables start
     * false and 0, so a read of a boxed entry must allow for null.
     */
    public static final Boolean[] slotEnabled = new Boolean[40];
    public static final boolean[] slotActive = new boolean[40];
    public static final int[] slotHours = new int[40];
    public static final String[] slotLabels = new String[40];
    public static final int[] slotMinutes = new int[40];
    public static final int[] slotDays = new int[40];
    public static final int[] slotRepeat = new int[40];
    public static final boolean[] slotVibrate = new boolean[40];
    public static final int[] slotVolume = new int[40];
    public static final int[] slotSnooze = new int[40];
    public static final int[] slotSoundIds = new int[40];
    public static final int[] slotColors = new int[40];
    public static final boolean[] slotSelected = new boolean[40];
    public static final int[] slotOrder = new int[40];
    public static final int[] slotDuration = new int[40];
    public static final String[] slotSounds = new String[40];
    public static final boolean[] slotGradual = new boolean[40];
    public static final int[] slotSeconds = new int[40];
    public static final int[] slotType = new int[40];
    public static final String[] slotNotes = new String[40];
    public static final String[] slotTitles = new String[40];
    public static final String[] slotMessages = new String[40];
    public static final int[] slotIcons = new int[40];
    public static final boolean[] slotSkipNext = new boolean[40];
    public static final boolean[] slotOneShot = new boolean[40];
    public static final boolean[] slotRinging = new boolean[40];
    public static final boolean[] slotSnoozed = new boolean[40];
    public static final boolean[] slotDismissed = new boolean[40];
    public static final boolean[] slotMissed = new boolean[40];
    public static final boolean[] slotLocked = new boolean[40];
    public static final String[] slotTimeTexts = new String[40];
    public static final int[] slotMonths = new int[40];
    public static final int[] slotYears = new int[40];
    public static final int[] slotDayOfMonth = new int[40];
    public static final int[] slotDelay = new int[40];
    public static final int[] slotInterval = new int[40];
    public static final int[] slotSnoozeCount = new int[40];
    public static final int[] slotMaxSnooze = new int[40];
    /**
     * The fields from here to taskStartTime get their starting values in the static block that
     * follows, not at their declarations.
     */
    public static Boolean showSeconds;
    public static Boolean use24Hour;
    public static int firstDayOfWeek;
    public static int themeIndex;
    public static int accentIndex;
    public static Boolean cachedAutoStart;
    public static int listScroll;
    public static String pendingAction;
    public static String pendingExtra;
    public static String lastError;
    public static String lastToast;
    /**
     * A blank final. The static block must assign it exactly once, and the compiler rejects a
     * second assignment or any path that leaves it unassigned.
     */
    public static final boolean[] slotChanged;
    public static boolean dirty;
    public static boolean saving;
    public static final String[] headerTexts;
    public static int headerIndex;
    public static final int[] lookupTable;
    public static final String[] listItemTexts;
    public static int listItemCount;
    public static final int[] listItemIds;
    public static Boolean cachedBatteryOptimized;
    public static final String[] listItemDetails;
    public static int listSelection;
    public static int listOffset;
    public static double elapsedFraction;
    public static String timeText;
    public static long startTime;
    public static long endTime;
    public static int nextSlot;
    public static final int[] slotRequestCodes;
    public static int menuCount;
    public static final String[] menuLabels;
    public static final int[] menuIds;
    public static final int[] weekdayOrder;
    public static final long[] slotTriggerTimes;
    public static final boolean[] slotScheduled;
    public static final long[] slotLastFired;
    public static String dateText;
    public static String secondaryTimeText;
    public static float textScale;
    public static int textAlign;
    public static int textPadding;
    public static boolean landscape;
    public static int rotation;
    public static boolean keepScreenOn;
    public static boolean showDate;
    public static boolean showWeekday;
    public static boolean showNextAlarm;
    public static final int[] weekdayColors;
    public static int todayIndex;
    public static boolean weekStartsMonday;
    public static int dimLevel;
    public static boolean dimmed;
    public static boolean fullscreen;
    public static boolean hideStatusBar;
    public static boolean hideNavigation;
    public static boolean lockOrientation;
    public static boolean autoDim;
    public static boolean screenOffActive;
    public static boolean wakeLockHeld;
    public static int wakeCount;
    public static boolean charging;
    public static int batteryLevel;
    /**
     * Boxed like slotEnabled. The static block creates the array but fills no entry, so every slot
     * starts null.
     */
    public static final Boolean[] slotConfirmed;
    public static int historyIndex;
    public static int historyCount;
    /**
     * The static block only allocates these 200 references, so each entry is null until a Calendar
     * is stored in it.
     */
    public static final Calendar[] historyCalendars;
    public static final long[] historyTimes;
    public static int historyPage;
    public static int historyPageSize;
    public static int historyFilter;
    public static int historySort;
    public static float swipeDistance;
    public static final String[] slotSummaries;
    public static int summaryCount;
    public static boolean summaryVisible;
    public static final Calendar[] weekCalendars;
    public static int pickerHour;
    public static int pickerMinute;
    public static int pickerSecond;
    public static int pickerDay;
    public static int pickerStep;
    public static int pickerMode;
    public static boolean pickerOpen;
    public static int dialogType;
    public static int dialogResult;
    public static String dialogTitle;
    public static int dialogButton;
    public static int dialogIcon;
    public static String dialogMessage;
    public static String dialogInput;
    public static String dialogHint;
    public static boolean dialogCancelable;
    public static boolean dialogShown;
    public static boolean dialogPending;
    public static boolean confirmDelete;
    public static boolean confirmExit;
    public static boolean confirmReset;
    public static boolean confirmDisable;
    public static String shareText;
    public static int shareType;
    public static int exportCount;
    public static int importCount;
    public static int backupVersion;
    public static int restoreIndex;
    public static boolean backupPending;
    public static int backupResult;
    public static final int[] backupCounts;
    public static int syncState;
    public static int syncAttempts;
    public static int syncInterval;
    public static boolean syncEnabled;
    public static int syncHour;
    public static int syncMinute;
    public static boolean featureTimer;
    public static boolean featureStopwatch;
    public static boolean featureWorldClock;
    public static boolean featureBedtime;
    public static boolean featureWidgets;
    public static boolean featureWeather;
    public static int weatherUnit;
    public static String cityName;
    public static String countryName;
    public static String timeZoneId;
    public static String zoneLabel;
    public static String zoneOffsetText;
    public static String sunriseText;
    public static String sunsetText;
    public static String moonText;
    public static String infoFooter;
    public static boolean zoneAutoDetect;
    public static int zoneOffset;
    public static int timerHours;
    public static int timerMinutes;
    public static int timerRemaining;
    public static int timerTotal;
    public static int stopwatchLaps;
    public static int stopwatchLapIndex;
    public static int stopwatchElapsed;
    public static int stopwatchBest;
    public static boolean timerRunning;
    public static boolean timerPaused;
    public static boolean stopwatchRunning;
    public static boolean stopwatchPaused;
    public static Boolean cachedExactAlarmAllowed;
    public static boolean timerSound;
    public static int timerVibrate;
    public static boolean timerRepeat;
    public static boolean timerKeepAwake;
    public static boolean stopwatchKeepAwake;
    public static boolean stopwatchLapSound;
    public static boolean stopwatchVibrate;
    public static boolean timerNotify;
    public static Boolean timerFinished;
    public static final boolean[] presetSelected;
    public static final boolean[] presetEnabled;
    public static boolean presetsLoaded;
    public static boolean presetsChanged;
    public static boolean presetsSorted;
    public static boolean presetsLocked;
    public static boolean presetsExpanded;
    public static final boolean[] itemChecked;
    public static final boolean[] itemExpanded;
    public static boolean itemsLoaded;
    public static boolean itemsChanged;
    public static boolean itemsFiltered;
    public static final boolean[] itemVisible;
    public static final boolean[] itemPinned;
    public static final boolean[] itemHidden;
    public static final boolean[] itemArchived;
    public static boolean archiveShown;
    public static boolean hiddenShown;
    public static final boolean[] slotHighlighted;
    public static Boolean gestureSnooze;
    public static int gestureAction;
    public static Boolean gestureDismiss;
    public static int gestureSensitivity;
    public static String logText;
    public static long logTime;
    public static int logLevel;
    public static long lastSaveTime;
    public static boolean saveScheduled;
    public static boolean loadFailed;
    public static String savedState;
    public static int savedVersion;
    public static int savedCount;
    public static long lastLoadTime;
    public static String lastSlotKey;
    public static boolean restoring;
    public static String restoreSource;
    public static int restoreCount;
    public static final int[] itemIds;
    public static final int[] itemTypes;
    public static int itemCount;
    public static final int[] groupIds;
    public static final int[] itemGroups;
    public static final int[] groupSizes;
    public static final int[] itemPositions;
    public static final int[] itemColors;
    public static final int[] groupColors;
    public static final int[] itemIcons;
    public static int groupCount;
    public static final int[] itemValues;
    public static final int[] groupOrder;
    public static final boolean[] itemSelected;
    public static final int[] groupIcons;
    public static final int[] itemStarts;
    public static final int[] itemEnds;
    public static final int[] itemDurations;
    public static final String[] presetNames;
    public static final int[] groupFlags;
    public static String groupTitle;
    public static final boolean[] sectionExpanded;
    public static int sectionIndex;
    public static long sectionUpdated;
    public static boolean sectionDirty;
    public static long lastTickTime;
    public static int tickCount;
    public static String tickText;
    public static String tickLabel;
    public static int tickInterval;
    public static int tickOffset;
    public static boolean tickRunning;
    public static boolean tickPaused;
    public static boolean tickSound;
    public static int animationFrame;
    public static int animationDuration;
    public static int animationStart;
    public static int animationEnd;
    public static boolean animating;
    public static int animationType;
    public static boolean animationReverse;
    public static int touchX;
    public static int touchY;
    public static String touchTarget;
    public static int dragStartX;
    public static int dragStartY;
    public static String clipboardText;
    public static String searchQuery;
    public static String filterText;
    public static int filterMode;
    public static boolean filterEnabled;
    public static boolean filterActive;
    public static boolean filterInactive;
    public static boolean filterToday;
    public static boolean filterTomorrow;
    public static boolean filterWeekend;
    public static boolean filterWeekdays;
    public static String sortKey;
    public static int sortMode;
    public static int sortDirection;
    public static int listFirstVisible;
    public static int listLastVisible;
    public static int listTop;
    public static int listBottom;
    public static int listPadding;
    public static int listDivider;
    public static int listHeaderHeight;
    public static int listFooterHeight;
    public static boolean listScrolling;
    public static boolean listFling;
    public static long lastScrollTime;
    public static boolean scrollLocked;
    public static String scrollTarget;
    public static int scrollState;
    public static final String[] itemTitles;
    public static final String[] itemSubtitles;
    public static Boolean showHints;
    public static Boolean showTips;
    public static boolean hintShown;
    public static boolean tipShown;
    public static String hintText;
    public static Boolean firstRun;
    public static int launchCount;
    public static int rateCount;
    public static int ratePromptDay;
    public static int ratePromptLevel;
    public static int tutorialStep;
    public static int tutorialPage;
    public static int tutorialCount;
    public static int releaseCode;
    public static int upgradeFrom;
    public static boolean upgraded;
    public static int premiumLevel;
    public static int trialDays;
    public static boolean premium;
    public static boolean trialActive;
    public static boolean trialExpired;
    public static boolean purchasePending;
    public static final boolean[] purchaseFlags;
    public static boolean purchaseRestored;
    public static final int[] slotPriorities;
    public static String productName;
    public static String productPrice;
    public static String productTitle;
    public static String productDescription;
    public static String orderNumber;
    public static String receiptText;
    public static String receiptState;
    public static String receiptTime;
    public static String receiptNote;
    /**
     * Another Boolean table that nothing in this class fills, so its entries start null.
     */
    public static final Boolean[] slotReady;
    public static final long[] slotCreated;
    public static int reminderCount;
    public static boolean reminderEnabled;
    public static boolean reminderShown;
    public static String reminderText;
    public static final String[] reminderTitles;
    public static int reminderIndex;
    public static final String[] reminderTimes;
    public static final String[] reminderDates;
    public static final String[] reminderNotes;
    public static final String[] eventTitles;
    public static int eventCount;
    public static final String[] eventTimes;
    public static final String[] eventDates;
    public static final String[] eventPlaces;
    public static boolean eventsLoaded;
    public static String eventSource;
    public static int eventIndex;
    public static String eventNotes;
    public static final String[] eventColors;
    public static final String[] eventIds;
    public static final String[] eventCalendars;
    public static final String[] holidayNames;
    public static int holidayCount;
    public static final String[] holidayDates;
    public static final String[] holidayRegions;
    public static final String[] holidayNotes;
    public static boolean holidaysLoaded;
    public static boolean holidaysSkip;
    public static long holidaysUpdated;
    public static boolean holidaysEnabled;
    public static final int[] quarterCounts;
    public static String quarterTitle;
    public static final String[] quarterLabels;
    public static boolean quarterShown;
    public static int zoomLevel;
    public static String fontName;
    public static boolean boldFont;
    public static int clockStyle;
    public static int clockColor;
    public static int clockSize;
    public static int clockAlpha;
    public static boolean clockShadow;
    public static int clockOffsetX;
    public static int clockOffsetY;
    public static String clockFormat;
    public static int dateStyle;
    public static int dateSize;
    public static String datePattern;
    public static String timePattern;
    public static String secondsPattern;
    public static boolean showAmPm;
    public static boolean showLeadingZero;
    public static boolean showBattery;
    public static boolean showAlarmIcon;
    public static boolean blinkColon;
    public static boolean showWeekNumber;
    public static boolean showMoon;
    public static String weekNumberText;
    public static boolean weekNumberShown;
    public static int nightStartHour;
    public static int nightStartMinute;
    public static int nightEndHour;
    public static int nightEndMinute;
    public static int nightBrightness;
    public static int nightColor;
    public static int countdownStep;
    public static int hourCycle;
    public static int countdownMinutes;
    public static int countdownSeconds;
    public static int countdownRepeat;
    public static int countdownElapsed;
    public static int countdownTotal;
    public static int countdownRounds;
    public static int buildNumber;
    public static final int[] logCodes;
    public static final int[] logValues;
    public static final int[] logTimesMinutes;
    public static final String[] logMessages;
    public static final long[] slotNextTimes;
    public static final int[] slotRingtoneIndex;
    /**
     * slotWakeCheck and slotTaskDone below are Boolean tables as well, and they stay null per slot
     * until something stores a value.
     */
    public static final Boolean[] slotWakeCheck;
    public static final int[] slotSnoozeMinutes;
    public static final String[] slotRingtoneNames;
    public static final int[] slotFadeSeconds;
    public static final int[] slotRampVolume;
    public static final int[] slotTaskType;
    public static final int[] slotTaskLevel;
    public static final boolean[] slotPreAlarm;
    public static final int[] slotPreAlarmMinutes;
    public static final Boolean[] slotTaskDone;
    public static final int[] slotTaskCount;
    public static final int[] slotTaskProgress;
    public static final int[] slotAutoStop;
    public static int taskIndex;
    public static int taskScore;
    public static final String[] taskQuestions;
    public static final String[] taskAnswers;
    public static Boolean taskActive;
    public static long taskStartTime;

    static {
        // One shared Boolean.FALSE is given to the boxed flags below, so showSeconds, use24Hour,
        // timerFinished, the gesture flags, showHints, showTips, firstRun and taskActive can be
        // unboxed at once instead of throwing on null.
        Boolean falseValue = Boolean.FALSE;
        showSeconds = falseValue;
        use24Hour = falseValue;
        firstDayOfWeek = 0;
        themeIndex = 0;
        accentIndex = 0;
        // Left null rather than FALSE, like cachedBatteryOptimized and cachedExactAlarmAllowed
        // further down. Unboxing it before a value is stored throws NullPointerException, and null
        // lets a reader tell an unset value from a stored false.
        cachedAutoStart = null;
        listScroll = 0;
        pendingAction = null;
        pendingExtra = null;
        lastError = null;
        lastToast = null;
        // This is where each blank final array gets its single allocation; the sizes chosen here
        // are the bounds every index into them must respect.
        slotChanged = new boolean[40];
        Boolean[][] weekGrid = (Boolean[][]) Array.newInstance(Boolean.class, 40, 7);
        dirty = false;
        saving = false;
        headerTexts = new String[3];
        headerIndex = 0;
        lookupTable = new int[230];
        listItemTexts = new String[30];
        listItemCount = 0;
        listItemIds = new int[30];
        cachedBatteryOptimized = null;
        listItemDetails = new String[30];
        listSelection = 0;
        listOffset = 0;
        elapsedFraction = 0.0;
        timeText = null;
        startTime = 0L;
        endTime = 0L;
        nextSlot = 0;
        slotRequestCodes = new int[40];
        menuCount = 0;
        menuLabels = new String[30];
        menuIds = new int[30];
        weekdayOrder = new int[7];
        slotTriggerTimes = new long[40];
        slotScheduled = new boolean[40];
        slotLastFired = new long[40];
        dateText = null;
        secondaryTimeText = null;
        textScale = 0.0F;
        textAlign = 0;
        textPadding = 0;
        landscape = false;
        rotation = 0;
        keepScreenOn = false;
        showDate = false;
        showWeekday = false;
        showNextAlarm = false;
        weekdayColors = new int[7];
        todayIndex = 0;
        weekStartsMonday = false;
        dimLevel = 0;
        dimmed = false;
        fullscreen = false;
        hideStatusBar = false;
        hideNavigation = false;
        lockOrientation = false;
        autoDim = false;
        screenOffActive = false;
        wakeLockHeld = false;
        wakeCount = 0;
        charging = false;
        batteryLevel = 0;
        slotConfirmed = new Boolean[40];
        historyIndex = 0;
        historyCount = 0;
        historyCalendars = new Calendar[200];
        historyTimes = new long[200];
        historyPage = 0;
        historyPageSize = 0;
        historyFilter = 0;
        historySort = 0;
        swipeDistance = 0.0F;
        slotSummaries = new String[40];
        summaryCount = 0;
        summaryVisible = false;
        weekCalendars = new Calendar[7];
        pickerHour = 0;
        pickerMinute = 0;
        pickerSecond = 0;
        pickerDay = 0;
        // pickerStep, zoomLevel, countdownStep, countdownRepeat, hourCycle and buildNumber are the
        // only scalars this block starts at something other than zero, false or null.
        pickerStep = 1;
        pickerMode = 0;
        pickerOpen = false;
        dialogType = 0;
        dialogResult = 0;
        dialogTitle = null;
        dialogButton = 0;
        dialogIcon = 0;
        dialogMessage = null;
        dialogInput = null;
        dialogHint = null;
        dialogCancelable = false;
        dialogShown = false;
        dialogPending = false;
        confirmDelete = false;
        confirmExit = false;
        confirmReset = false;
        confirmDisable = false;
        shareText = null;
        shareType = 0;
        exportCount = 0;
        importCount = 0;
        backupVersion = 0;
        restoreIndex = 0;
        backupPending = false;
        backupResult = 0;
        backupCounts = new int[4];
        syncState = 0;
        syncAttempts = 0;
        syncInterval = 0;
        syncEnabled = false;
        syncHour = 0;
        syncMinute = 0;
        featureTimer = false;
        featureStopwatch = false;
        featureWorldClock = false;
        featureBedtime = false;
        featureWidgets = false;
        featureWeather = false;
        weatherUnit = 0;
        cityName = null;
        countryName = null;
        timeZoneId = null;
        zoneLabel = null;
        zoneOffsetText = null;
        sunriseText = null;
        sunsetText = null;
        moonText = null;
        infoFooter = null;
        zoneAutoDetect = false;
        zoneOffset = 0;
        timerHours = 0;
        timerMinutes = 0;
        timerRemaining = 0;
        timerTotal = 0;
        stopwatchLaps = 0;
        stopwatchLapIndex = 0;
        stopwatchElapsed = 0;
        stopwatchBest = 0;
        timerRunning = false;
        timerPaused = false;
        stopwatchRunning = false;
        stopwatchPaused = false;
        cachedExactAlarmAllowed = null;
        timerSound = false;
        timerVibrate = 0;
        timerRepeat = false;
        timerKeepAwake = false;
        stopwatchKeepAwake = false;
        stopwatchLapSound = false;
        stopwatchVibrate = false;
        timerNotify = false;
        timerFinished = falseValue;
        presetSelected = new boolean[50];
        presetEnabled = new boolean[50];
        presetsLoaded = false;
        presetsChanged = false;
        presetsSorted = false;
        presetsLocked = false;
        presetsExpanded = false;
        itemChecked = new boolean[100];
        itemExpanded = new boolean[100];
        itemsLoaded = false;
        itemsChanged = false;
        itemsFiltered = false;
        itemVisible = new boolean[100];
        itemPinned = new boolean[100];
        itemHidden = new boolean[100];
        itemArchived = new boolean[100];
        archiveShown = false;
        hiddenShown = false;
        slotHighlighted = new boolean[40];
        gestureSnooze = falseValue;
        gestureAction = 0;
        gestureDismiss = falseValue;
        gestureSensitivity = 0;
        logText = null;
        logTime = 0L;
        logLevel = 0;
        lastSaveTime = 0L;
        saveScheduled = false;
        loadFailed = false;
        savedState = null;
        savedVersion = 0;
        savedCount = 0;
        lastLoadTime = 0L;
        lastSlotKey = null;
        restoring = false;
        restoreSource = null;
        restoreCount = 0;
        itemIds = new int[100];
        itemTypes = new int[100];
        itemCount = 0;
        groupIds = new int[30];
        itemGroups = new int[100];
        groupSizes = new int[30];
        itemPositions = new int[100];
        itemColors = new int[100];
        groupColors = new int[30];
        itemIcons = new int[100];
        groupCount = 0;
        itemValues = new int[100];
        groupOrder = new int[30];
        itemSelected = new boolean[100];
        groupIcons = new int[30];
        itemStarts = new int[100];
        itemEnds = new int[100];
        itemDurations = new int[100];
        presetNames = new String[50];
        groupFlags = new int[30];
        groupTitle = null;
        sectionExpanded = new boolean[3];
        sectionIndex = 0;
        sectionUpdated = 0L;
        sectionDirty = false;
        lastTickTime = 0L;
        tickCount = 0;
        tickText = null;
        tickLabel = null;
        tickInterval = 0;
        tickOffset = 0;
        tickRunning = false;
        tickPaused = false;
        tickSound = false;
        animationFrame = 0;
        animationDuration = 0;
        animationStart = 0;
        animationEnd = 0;
        animating = false;
        animationType = 0;
        animationReverse = false;
        touchX = 0;
        touchY = 0;
        touchTarget = null;
        dragStartX = 0;
        dragStartY = 0;
        clipboardText = null;
        searchQuery = null;
        filterText = null;
        filterMode = 0;
        filterEnabled = false;
        filterActive = false;
        filterInactive = false;
        filterToday = false;
        filterTomorrow = false;
        filterWeekend = false;
        filterWeekdays = false;
        sortKey = null;
        sortMode = 0;
        sortDirection = 0;
        listFirstVisible = 0;
        listLastVisible = 0;
        listTop = 0;
        listBottom = 0;
        listPadding = 0;
        listDivider = 0;
        listHeaderHeight = 0;
        listFooterHeight = 0;
        listScrolling = false;
        listFling = false;
        lastScrollTime = 0L;
        scrollLocked = false;
        scrollTarget = null;
        scrollState = 0;
        itemTitles = new String[100];
        itemSubtitles = new String[100];
        showHints = falseValue;
        showTips = falseValue;
        hintShown = false;
        tipShown = false;
        hintText = null;
        firstRun = falseValue;
        launchCount = 0;
        rateCount = 0;
        ratePromptDay = 0;
        ratePromptLevel = 0;
        tutorialStep = 0;
        tutorialPage = 0;
        tutorialCount = 0;
        releaseCode = 0;
        upgradeFrom = 0;
        upgraded = false;
        premiumLevel = 0;
        trialDays = 0;
        premium = false;
        trialActive = false;
        trialExpired = false;
        purchasePending = false;
        purchaseFlags = new boolean[2];
        purchaseRestored = false;
        slotPriorities = new int[40];
        productName = null;
        productPrice = null;
        productTitle = null;
        productDescription = null;
        orderNumber = null;
        receiptText = null;
        receiptState = null;
        receiptTime = null;
        receiptNote = null;
        slotReady = new Boolean[40];
        slotCreated = new long[40];
        reminderCount = 0;
        reminderEnabled = false;
        reminderShown = false;
        reminderText = null;
        reminderTitles = new String[10];
        reminderIndex = 0;
        reminderTimes = new String[10];
        reminderDates = new String[10];
        reminderNotes = new String[10];
        eventTitles = new String[20];
        eventCount = 0;
        eventTimes = new String[20];
        eventDates = new String[20];
        eventPlaces = new String[20];
        eventsLoaded = false;
        eventSource = null;
        eventIndex = 0;
        eventNotes = null;
        eventColors = new String[20];
        eventIds = new String[20];
        eventCalendars = new String[20];
        holidayNames = new String[10];
        holidayCount = 0;
        holidayDates = new String[10];
        holidayRegions = new String[10];
        holidayNotes = new String[10];
        holidaysLoaded = false;
        holidaysSkip = false;
        holidaysUpdated = 0L;
        holidaysEnabled = false;
        quarterCounts = new int[4];
        quarterTitle = null;
        quarterLabels = new String[4];
        quarterShown = false;
        zoomLevel = 1;
        fontName = null;
        boldFont = false;
        clockStyle = 0;
        clockColor = 0;
        clockSize = 0;
        clockAlpha = 0;
        clockShadow = false;
        clockOffsetX = 0;
        clockOffsetY = 0;
        clockFormat = null;
        dateStyle = 0;
        dateSize = 0;
        datePattern = null;
        timePattern = null;
        secondsPattern = null;
        showAmPm = false;
        showLeadingZero = false;
        showBattery = false;
        showAlarmIcon = false;
        blinkColon = false;
        showWeekNumber = false;
        showMoon = false;
        weekNumberText = null;
        weekNumberShown = false;
        nightStartHour = 0;
        nightStartMinute = 0;
        nightEndHour = 0;
        nightEndMinute = 0;
        nightBrightness = 0;
        nightColor = 0;
        countdownStep = 1;
        hourCycle = 12;
        countdownMinutes = 0;
        countdownSeconds = 0;
        countdownRepeat = 1;
        countdownElapsed = 0;
        countdownTotal = 0;
        countdownRounds = 0;
        buildNumber = 2319;
        logCodes = new int[100];
        logValues = new int[100];
        logTimesMinutes = new int[100];
        logMessages = new String[100];
        slotNextTimes = new long[40];
        slotRingtoneIndex = new int[40];
        slotWakeCheck = new Boolean[40];
        slotSnoozeMinutes = new int[40];
        slotRingtoneNames = new String[40];
        slotFadeSeconds = new int[40];
        slotRampVolume = new int[40];
        slotTaskType = new int[40];
        slotTaskLevel = new int[40];
        slotPreAlarm = new boolean[40];
        slotPreAlarmMinutes = new int[40];
        slotTaskDone = new Boolean[40];
        slotTaskCount = new int[40];
        slotTaskProgress = new int[40];
        slotAutoStop = new int[40];
        taskIndex = 0;
        taskScore = 0;
        taskQuestions = new String[100];
        taskAnswers = new String[100];
        taskActive = falseValue;
        taskStartTime = 0L;
    }

  /**
   * hours is the same array as nextMonth further down, so nextMonth[i] reads whatever is stored
   * here. removeWidgetAlarm shifts it along with the other slot tables.
   */
  public static final int[] hours = new int[40];
  /**
   * flagsSet is also reachable as repeatDay7, alarmSundays, repeatSunday and alarmRepeatSundays;
   * all five names point at this one array.
   */
  public static final boolean[] flagsSet = new boolean[40];
  /**
   * flagsDone is likewise the single array behind repeatDay2, alarmTuesdays, repeatTuesday and
   * alarmRepeatTuesdays.
   */
  public static final boolean[] flagsDone = new boolean[40];
  public static boolean contactSyncFlag;
  public static boolean cancelRequested;

  /**
   * Builds a text, in the device language, saying how far the current UTC offset of the zone for
   * world-clock index selectedCity is from the device zone's offset. It returns an empty string
   * when the two offsets are equal or when the index matches no case. The difference is split into
   * signed hours and minutes. Then one branch per language (ru, it, hu, zh, ar, ja or the default)
   * picks the resource ids and helper calls that assemble the text.
   */
  public static String getDifferenceText(Context context, int selectedCity) {
        // df1 is never given a zone, so it keeps the device default zone it was created with. Only
        // its TimeZone is used below; its format method is never called.
        DateFormat df1 = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        // df2 also starts in the device zone. If no case below changes it, the difference comes
        // out as zero and the method returns an empty string.
        DateFormat df2 = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        // Case 91 uses the local South American zone, which depends on the current offset
        String fallbackCity = "America/Sao_Paulo";
        // Index 91 normally uses Sao Paulo. Whenever getTimeZoneOffsetHours reports Sao Paulo's
        // current offset as -2 hours, Buenos Aires is used instead. timeZoneName and
        // formatTimeForZone apply the same rule, so all three resolve 91 to the same zone.
        if (getTimeZoneOffsetHours("America/Sao_Paulo") == -2)
                fallbackCity = "America/Argentina/Buenos_Aires";
        // An empty city means either that a case below has already set df2's zone directly or that
        // the index matched nothing. In both cases the later setTimeZone is skipped.
        String city = "";
        // The cases run from 0 to 147 and must keep the same order as getZoneName, getCountryName,
        // timeZoneName and formatTimeForZone, since all five switch on the same index.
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
                // Case 48 has no break and runs into case 49. Both indexes end with df2 in
                // Asia/Karachi and city left empty.
                case 48: df2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
                case 49: df2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi")); break;
                case 50: city = "Asia/Tashkent"; break;
                case 51: city = "Asia/Ashgabat"; break;
                case 52: city = "Asia/Yekaterinburg"; break;
                case 53:
                case 54:
                case 55:
                case 56:
                // Indexes 53 to 57 share one zone, Asia/Kolkata, which is set straight on df2.
                case 57:  df2.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); break;
                case 58: city = "Asia/Almaty"; break;
                case 59: city = "Asia/Bishkek"; break;
                case 60: city = "Asia/Dhaka"; break;
                case 61: city = "Asia/Omsk"; break;
                case 62: city = "Asia/Jakarta"; break;
                case 63: city = "Asia/Bangkok"; break;
                case 64: city = "Asia/Krasnoyarsk"; break;
                case 65: city = "Asia/Ho_Chi_Minh"; break;
                case 66:
                case 67:
                case 69:
                // 66, 67, 69 and 74 set Asia/Shanghai directly, while 73 reaches the same zone
                // through the city string. Both paths give df2 the same offset.
                case 74: df2.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai")); break;
                case 68: city = "Asia/Taipei"; break;
                case 70: city = "Hongkong"; break;
                case 71: city = "Asia/Singapore"; break;
                case 72: city = "Asia/Kuala_Lumpur"; break;
                case 73: city = "Asia/Shanghai"; break;
                case 75: city = "Australia/Perth"; break;
                case 76: city = "Asia/Manila"; break;
                case 77: city = "Asia/Makassar"; break;
                case 78: city = "Asia/Irkutsk"; break;
                case 79: city = "Australia/Eucla"; break;
                case 80: city = "Asia/Tokyo"; break;
                case 81: city = "Asia/Seoul"; break;
                case 82: city = "Asia/Yakutsk"; break;
                case 83: city = "Australia/Darwin"; break;
                case 84: city = "Australia/Brisbane"; break;
                case 85: city = "Australia/Adelaide"; break;
                case 86: city = "Australia/Sydney"; break;
                case 87: city = "Australia/Melbourne"; break;
                case 88: city = "Atlantic/Canary"; break;
                // 89 sets Buenos Aires directly, independent of the Sao Paulo check used for 91.
                case 89: df2.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires")); break;
                case 90: city = "America/Montevideo"; break;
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
                // In the tz database the Etc/GMT names carry the inverted sign. Etc/GMT-1 for
                // index 122 is one hour ahead of UTC, and Etc/GMT+1 for index 136 is one hour
                // behind; getZoneName labels them UTC +1 and UTC -1 to match.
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
        // TimeZone.getTimeZone returns the GMT zone for an id it does not recognize, so a mistyped
        // name here yields GMT's offset instead of raising an error.
        if (city.length() > 0)
                df2.setTimeZone(TimeZone.getTimeZone(city));
        // Both offsets are read for this single instant, so daylight-saving rules are applied to
        // the same moment on both sides.
        long time = System.currentTimeMillis();
        // The result is positive when the device zone is ahead of the chosen zone. Example: a
        // device in Berlin at +1:00 and New York at -5:00 give 3600000 minus -18000000, which is
        // 21600000 ms, so the chosen zone is reported as behind by 6 hours.
        int differenceMillis = df1.getTimeZone().getOffset(time) - df2.getTimeZone().getOffset(time);
        // Integer division truncates toward zero, so hours and minutes keep the same sign.
        // Example: a device at London 0:00 and Kolkata at +5:30 give -19800000 ms, hence -5 hours.
        int hoursDifference = differenceMillis / (1000 * 3600);
        // The remainder keeps the dividend's sign. In the Kolkata example, -19800000 ms is -330
        // minutes and -330 % 60 is -30, so the result is -5 hours and -30 minutes; the branches
        // below compare Math.abs of the minutes for that reason.
        int minutesDifference = (differenceMillis / (1000 * 60)) % 60;
        String tempstr;
        // The first two characters of the locale's string form, such as ru from ru_RU, choose the
        // language branch. Languages without a branch of their own use the final else.
        tempstr = Locale.getDefault().toString();
        if (tempstr.substring(0, 2).equals("ru")) {
                // Russian: the hour count decides which of three middle resources follows it.
                // russianBHMiddleSingle is used for exactly 1, russianBHMiddleupToFive for 2 to 4,
                // and russianBHMiddleMoreThanFive for 5 and above.
                if (hoursDifference > 0) {
                        // With a non-zero minute part, the middle resource is passed with the
                        // minute count and the minutes word is appended after it. Without one, the
                        // middle resource is the last word added and no minutes word follows.
                        if (Math.abs(minutesDifference) > 0) {
                                if (hoursDifference == 1) {
                                        StringBuilder text = new StringBuilder();
                                        // The signed hour count is passed as it is. In this branch
                                        // it is positive, and the minute count passed next has the
                                        // same sign.
                                        TextFormatter.appendTextAndNumber(context, russianBHInitial, text, " ", hoursDifference, " ");
                                        TextFormatter.appendTextAndNumber(context, russianBHMiddleSingle, text, " ", minutesDifference, " ");
                                        m_2.v(context, minutes_plural_lower, text, " ");
                                        // behind is the direction resource for a positive
                                        // difference, meaning the device is ahead of the chosen
                                        // zone.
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
                                // aheadText holds behind in this positive branch; the negative
                                // branch below stores ahead in a variable of the same name.
                                int aheadText = behind;
                                if (hoursDifference == 1) {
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
                                int aheadText = behind;
                                if (hoursDifference == 1) {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        // With no minute part, the hour word is the last resource
                                        // passed and no minutes word is used.
                                        return m_2.m(context, hour_singular_lower, text);
                                } else {
                                        TextFormatter.appendLabelAndNumber(context, aheadText, text, " ", hoursDifference, " ");
                                        return m_2.m(context, hours_plural_lower, text);
                                }
                        }
                } else if (hoursDifference < 0) {
                        if (Math.abs(minutesDifference) > 0) {
                                StringBuilder text = new StringBuilder();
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
                        // Zero hours: the direction resource is passed with the signed minute
                        // count, which is negative in the ahead case.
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
                                        // capitalize takes a substring of the first character, so
                                        // the hour-word resource must not be empty. Math.abs drops
                                        // the minute sign because the direction resource already
                                        // carries it.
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
                                        // appendNumber receives the signed count, so the negative
                                        // branch passes a negative number.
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
                                // The -1 case here builds its own builder and returns early. The
                                // -2 and other cases share the builder declared after it, and the
                                // layout is the same as in the positive branch.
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
                                StringBuilder result = new StringBuilder("- ");
                                TextFormatter.appendNumber(hoursDifference, result, "");
                                TextFormatter.appendLabelAndNumber(context, hours_plural_lower, result, " ", minutesDifference, " ");
                                // This positive branch appends the minutes word itself and returns
                                // the builder's text, while the negative branch passes the minutes
                                // resource to m_2.m instead.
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
                        // Zero hours: only the minute count and the minutes word follow the sign
                        // prefix.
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
        // Reached in any language branch when both the hour and minute parts are zero, including
        // an index that left df2 in the device zone.
        return "";
    }

    public static final int[] clockSlots = new int[40];

    // Describes, in the device language, how far the given zone is behind or ahead of the device's zone.
    public static String getRelativeOffset(Context context, String zoneName) {

        // Same computation as getDifferenceText, but driven by a tz id instead of a world-clock
        // index. There is no Hungarian or Japanese branch, so those languages fall to the final
        // else.
        String dateFormat = "ZZZZ";
        DateFormat localDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        DateFormat zoneDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Unlike getDifferenceText, America/Sao_Paulo is always replaced by Buenos Aires here,
        // whatever its current offset. Any other id goes to TimeZone.getTimeZone, which falls back
        // to GMT for ids it does not know.
        if(zoneName.equals("America/Sao_Paulo")) {
            zoneDateFormat.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        } else {
            zoneDateFormat.setTimeZone(TimeZone.getTimeZone(zoneName));
        }

        // Both offsets come from one instant, so a daylight-saving change cannot fall between the
        // two reads.
        long currentTimeMillis = System.currentTimeMillis();
        int localTimeMillisec = localDateFormat.getTimeZone().getOffset(currentTimeMillis);
        int remoteTimeMillisec = zoneDateFormat.getTimeZone().getOffset(currentTimeMillis);

        // Positive means the device zone is ahead. Example: a device at +1:00 and America/St_Johns
        // at -3:30 give 3600000 minus -12600000, which is 16200000 ms; integer division yields 4
        // hours.
        int diff_time_hour = (localTimeMillisec-remoteTimeMillisec)/(1000*60*60);
        // The same 16200000 ms is 270 minutes, and 270 % 60 is 30. For a zone ahead by a half
        // hour, the remainder keeps the negative sign and gives -30.
        int diff_time_min = ((localTimeMillisec-remoteTimeMillisec)/(1000*60))%60;

        // Only the first two characters of the locale string select the branch.
        String clientLocale = Locale.getDefault().toString();
        // Russian uses the same three middle forms by hour count as getDifferenceText: exactly 1,
        // 2 to 4, and everything else.
        if (clientLocale.substring(0, 2).equals("ru")){
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){
                    if(diff_time_hour == 1){
                        StringBuilder sb = new StringBuilder();
                        // appendCount receives the resource, the separator, the signed count and a
                        // trailing separator, in the same argument order as the helper
                        // getDifferenceText uses.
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
                        // With no minute part, the middle resource is passed without a count and
                        // the minutes word is left out.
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
                    sb.append(String.valueOf(Math.abs(diff_time_min))).append(" ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.behind, sb);

                } else if(diff_time_min < 0){

                    StringBuilder sb = new StringBuilder();
                    sb.append(String.valueOf(Math.abs(diff_time_min))).append(" ");
                    m_2.v(context, StringResourceIds.minutes_plural_lower, sb, " ");
                    return m_2.m(context, StringResourceIds.ahead, sb);
                } else {
                    // Equal offsets give an empty text rather than a zero-minute phrase; the other
                    // language branches end the same way.
                    return "";
                }
            }
        } else if (clientLocale.substring(0, 2).equals("it")){
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
                    int resID = StringResourceIds.behind;
                    if (diff_time_hour == 1){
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
                    // Zero hours: the direction resource takes the signed minute count directly.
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
            // Counts of 2 and -2 take arabic_two_hours, 1 and -1 the singular word, and all others
            // the plural; the number is written before the word.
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
                // Zero hours: the signed minute count goes to appendNumber, so it is negative in
                // the ahead case.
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
            // All other languages, including Hungarian and Japanese, which getDifferenceText
            // handles separately. The layout is the number, then the singular word for plus or
            // minus one hour or the plural otherwise, then the optional minutes, with the
            // direction resource last.
            if(diff_time_hour > 0){
                if (Math.abs(diff_time_min) > 0){

                    StringBuilder sb = new StringBuilder();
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
                    // Reached only when both the hour and minute parts are zero.
                    return "";
                }
            }
        }
    }

  public static int count;
  public static int selection;
  public static boolean secondaryFlag;
  public static final int[] slotIds = new int[40];
  public static final String[] slotSubtitles = new String[40];
  public static final String[] noteTexts = new String[40];
  /**
   * durationMinutes is written by incrementSlot, and removeWidgetAlarm copies and shifts it. No
   * other field name refers to it.
   */
  public static final int[] durationMinutes = new int[40];
  /**
   * repeatDay5 is also alarmFridays, repeatFriday and alarmRepeatFridays. removeWidgetAlarm checks
   * it with the other six repeat-day tables before removing a slot.
   */
  public static final boolean[] repeatDay5 = new boolean[40];
  /**
   * repeatDay1 is the array behind alarmMondays, repeatMonday and alarmRepeatMondays.
   */
  public static final boolean[] repeatDay1 = new boolean[40];
  /**
   * repeatDay6 is the array behind alarmSaturdays, repeatSaturday and alarmRepeatSaturdays.
   */
  public static final boolean[] repeatDay6 = new boolean[40];
  public static final boolean[] flagsK = new boolean[40];
  /**
   * slotFlags is the same array as alarmEnabled, enabled and alarmStates.
   */
  public static final boolean[] slotFlags = new boolean[40];
  public static final boolean[] extraFlags = new boolean[40];
  /**
   * Holds no value until initLabels assigns it.
   */
  public static String shoppingIcon;
  /**
   * A blank final assigned in the static block just below; initLabels fills some of its 28
   * entries.
   */
  public static final String[] labels2;
  /**
   * Chooses the pattern in formatTime: FALSE, the starting value, gives the 24-hour form, and TRUE
   * gives the 12-hour form with an am/pm marker. formatTime unboxes it, so it must never hold
   * null.
   */
  public static Boolean defaultMessageTone = Boolean.FALSE;
  /**
   * Read by incrementSlot, which stores the next level in a slot without changing this field.
   */
  public static int gameLevel;
  /**
   * The current theme index. applyAppTheme, setCardColor, setIconImage and applyWindowColors all
   * read it, and the tables it indexes are 71 long, so it must stay between 0 and 70.
   */
  public static int locationBearing;

  static {
    // One label per clock face, indexed by mapStyleIndex (0..27).
    labels2 = new String[28];
  }

  // Picks the accent color from appSlotIds that goes with the given theme.
  public static int tintIndexFor(final int i) {
    // Returns a colour from appSlotIds, which loadThemeTables fills from the theme dark-background
    // colour array; until then every entry is 0. Themes 11, 19, 29, 31 and 59 take entry 1; 12 and
    // 39 take entry 2; 13, 30 and 61 entry 3; 14, 20 and 40 entry 4. Every other index, including
    // 10 and 18, takes entry 0.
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
   * Overlays one of seven accent styles, chosen by accentIndex 0 to 6, on the context's current
   * theme; any other accentIndex leaves the theme untouched. Passing true to applyStyle lets the
   * overlay's attributes replace ones the theme already sets, which is why applyTheme runs this
   * after applyAppTheme.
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
    // Reached only from cases 0 to 6, because the default has already returned, so theme and style
    // are assigned on every path that gets here.
    theme.applyStyle(style, true);
  }

  /**
   * Sets the base theme for locationBearing. The groups are white (0, 9, 21, 25, 32, 33, 38, 45,
   * 57, 64), light, and five dark ones. Every index from 0 to 65 has a case; 66 to 70 and anything
   * else leave the context's theme unchanged. setTheme takes effect only if it runs before the
   * activity inflates its views.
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
        // Taken together, the dark groups are exactly the indexes loadThemeTables marks true in
        // featureFlagsA, so setCardColor tints cards only for dark themes. The Dark11 to Dark14
        // groups use the same indexes as tintIndexFor's entries 1 to 4, except that tintIndexFor
        // also puts 29 into entry 1.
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
   * The flag array is indexed by locationBearing, so locationBearing must lie within featureFlagsA's
   * bounds. When the flag is set, the card takes the theme's accent from tintIndexFor. Otherwise
   * it falls back to plain white.
   */
  public static void setCardColor(final Context context, final CardView cv) {
    // Example: with locationBearing 12, featureFlagsA[12] is true, so the card takes
    // appSlotIds[2]. With 29 the flag is false and the card is white, although tintIndexFor(29)
    // would give entry 1.
    cv.setCardBackgroundColor(featureFlagsA[locationBearing] ? tintIndexFor(locationBearing) : context.getResources().getColor(ColorRes.fullWhite));
  }

  /**
   * Fills labels2 for clock-face styles 0 to 18 through mapStyleIndex. Styles 0 and 1 land on
   * slots 27 and 0 with the strFree text, and styles 2 to 18 get shoppingIcon. Slots 3, 6, 8 to
   * 12, 22 and 23 are never written and stay null. Style 2 has no case in mapStyleIndex and
   * reaches slot 1 through its default.
   */
  public static void initLabels(final Context context) {
    shoppingIcon = "\uD83D\uDECD";

    // mapStyleIndex(0) is 27 and mapStyleIndex(1) is 0, so these two lines write the last slot and
    // the first slot.
    labels2[mapStyleIndex(0)] = context.getString(StringResourceIds.strFree);
    labels2[mapStyleIndex(1)] = context.getString(StringResourceIds.strFree);
    // Every remaining style gets the same string instance, the one assigned to shoppingIcon above.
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
   * Shows the drawable whose id loadThemeTables copied from the themeHeaders array for
   * locationBearing. Before loading, the entry is 0.
   */
  public static void setIconImage(final ImageView view) {
    view.setImageResource(appSlotGroups[locationBearing]);
  }

  // Stores the level after gameLevel (at most 6); gameLevel itself is left unchanged.
  public static void incrementSlot(final int i) {
    // Example: gameLevel 2 stores 3 in durationMinutes[i], and gameLevel 5 stores 6 through the
    // second branch. i must lie between 0 and 39.
    durationMinutes[i] = gameLevel != 5 ? gameLevel + 1 : 6;
  }

  /**
   * Upper-cases only the first character, using the default locale's case rules, and keeps the
   * rest as it is. s must hold at least one character, since substring(0, 1) throws on an empty
   * string. Example: hours becomes Hours.
   */
  public static String capitalize(final String s) {
    return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1, s.length());
  }

  /**
   * Pads a single digit with a formatted zero so both digits use the default locale's numerals,
   * which String.format applies to %d. Example: 7 gives 07 and 12 gives 12; values of 10 and above
   * are formatted unchanged.
   */
  public static String formatTwoDigits(final int num) {
    final Locale current = Locale.getDefault();
    return num < 10
            ? String.format(current, "%d", 0) + String.format(current, "%d", num)
            : String.format(current, "%d", num);
  }

  /**
   * Formatting with the default locale means that locales whose zero digit is not the ASCII 0 get
   * their own digits. getDifferenceText's zh branch uses this for the minute count.
   */
  public static String formatNumber(final int num) {
    return String.format(Locale.getDefault(), "%d", num);
  }


  /**
   * Resolves accent colour resources 0 to 6 through ContextCompat. Any other index gives 0, which
   * as an ARGB value is fully transparent.
   */
  public static int getAccentColor(final Context c, final int index) {
    switch (index) {
      case 0:
        return ContextCompat.getColor(c, ColorRes.accentColor0);
      case 1:
        return ContextCompat.getColor(c, ColorRes.accentColor1);
      case 2:
        return ContextCompat.getColor(c, ColorRes.accentColor2);
      case 3:
        return ContextCompat.getColor(c, ColorRes.accentColor3);
      case 4:
        return ContextCompat.getColor(c, ColorRes.accentColor4);
      case 5:
        return ContextCompat.getColor(c, ColorRes.accentColor5);
      case 6:
        return ContextCompat.getColor(c, ColorRes.accentColor6);
    }

    return 0;
  }

  /**
   * Maps world-clock indexes 0 to 147 to a second numbering. Most entries below 121 are
   * rearranged, while 121 to 147 map to themselves. 108 has no case and returns 0 like every index
   * outside the table. No listed case returns 0, so a result of 0 always means the index was
   * unmatched.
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
   * Formats timestamp, in epoch milliseconds, in the default zone and locale as the short weekday
   * followed by the time. With defaultMessageTone FALSE the time uses the 24-hour HH:mm form; with
   * TRUE it uses the 12-hour h:mm a form. A new SimpleDateFormat is built for each call, so no
   * formatter instance is shared between calls.
   */
  public static String formatTime(final long timestamp) {
    return (!defaultMessageTone.booleanValue() ? new SimpleDateFormat
            ("EEE, HH:mm") : new SimpleDateFormat("EEE, h:mm a"))
            .format(new Date(timestamp));
  }

  /**
   * offset is a Calendar day constant, from 1 for SUNDAY to 7 for SATURDAY. Entry 0 of the array
   * holds no day name, and values above 7 throw ArrayIndexOutOfBoundsException.
   */
  public static String getShortWeekday(final int offset) {
    final String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
    return weekdays[offset];
  }

  /**
   * Returns the current UTC offset of tzId in whole hours, truncated toward zero by integer
   * division. Example: Asia/Kolkata at +5:30 is 19800000 ms and gives 5, and a zone at -3:30 gives
   * -3. Unknown ids resolve to GMT and give 0.
   */
  public static int getTimeZoneOffsetHours(final String tzId) {
    final DateFormat gmtFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
    final DateFormat destFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
    destFormat.setTimeZone(TimeZone.getTimeZone(tzId));

    final long now = System.currentTimeMillis();

    final int destOffsetMillis = destFormat.getTimeZone().getOffset(now);
    gmtFormat.getTimeZone().getOffset(now);

    // Three methods compare this value with -2 for Sao Paulo. Because of the truncation, any
    // offset from -2:00 to -2:59 reads as -2.
    return destOffsetMillis / 3600000;
  }

  /**
   * Returns the localized city name for world-clock index i from string resources for 0 to 120,
   * and a fixed UTC text for 121 to 147; those texts are not translated. Any other index,
   * including negative ones, falls back to the London name, the same as index 0.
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
        // These labels show the ordinary sign, while the matching tz ids in timeZoneName use the
        // inverted Etc/GMT sign: index 126 is UTC +5 here and Etc/GMT-5 there.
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

    public static int selectedWeekday;
    /**
     * flags is the same array as alarmDateSet and oneTime; removeWidgetAlarm shifts it first.
     */
    public static final boolean[] flags = new boolean[40];
    public static int lastIndex;

    /**
     * Returns the localized country name for a world-clock index by mapping the index to a
     * resource id. Several cities share one country, as 48 and 49 both give pakistan. The UTC
     * entries 121 to 147 return an empty string, and an index outside 0 to 147 returns the
     * untranslated literal Country without touching resources.
     */
    public static String getCountryName(Context ctx, int index) {
        int resId;
        switch (index) {
            case 96: case 91:   resId = StringResourceIds.brazil; break;  // Brazil
            case 107: case 114: case 111: resId = StringResourceIds.mexico; break;    // Mexico
            case 89: resId = StringResourceIds.argentina; break;
            case 94: resId = StringResourceIds.chile; break;
            case 92: case 97: case 101: case 105: case 110: case 113: resId = StringResourceIds.canada; break;      // Canada
            case 108: resId = StringResourceIds.costarica; break;
            case 102: resId = StringResourceIds.cuba; break;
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
            // Every index from 0 to 120 has a case above, so this default is reached only outside
            // the world-clock range.
            default: return "Country";
        }
        // resId is assigned on every path that reaches here, because the UTC entries and the
        // default return before this line.
        return ctx.getString(resId);
    }

    static {
        // the offset table is filled in by the class's static initialization elsewhere
    }

    /**
     * Formats the current instant with the ZZZZ pattern in the zone of world-clock index
     * zoneIndex, giving that zone's offset text rather than a clock time. For 0 to 147 the zone
     * matches timeZoneName, including the Sao Paulo rule for 91 and the inverted Etc/GMT signs for
     * 121 to 147. Any other index uses the device zone.
     */
    public static String formatTimeForZone(int zoneIndex) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        String selectedZone = "America/Sao_Paulo";
        int localOffset = getTimeZoneOffsetHours(selectedZone);
        // Same Sao Paulo check as getDifferenceText and timeZoneName, so index 91 resolves to one
        // zone in all three.
        if (localOffset == -2)
            selectedZone = "America/Argentina/Buenos_Aires";
        TimeZone tz;
        switch (zoneIndex) {
            case 91: tz = TimeZone.getTimeZone(selectedZone); break; // Brazil
            case 96: tz = TimeZone.getTimeZone("America/Manaus"); break;
            case 89: tz = TimeZone.getTimeZone("America/Argentina/Buenos_Aires"); break;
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
            case 48: case 49: tz = TimeZone.getTimeZone("Asia/Karachi"); break; // Pakistan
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
            case 35: tz = TimeZone.getTimeZone("GMT+03"); break; // Turkey
            case 42: tz = TimeZone.getTimeZone("Asia/Tehran"); break; // Iran
            case 70: tz = TimeZone.getTimeZone("Hongkong"); break; // Hong Kong
            case 37: tz = TimeZone.getTimeZone("Asia/Baghdad"); break; // Iraq
            case 34: tz = TimeZone.getTimeZone("Asia/Amman"); break; // Jordan
            case 38: tz = TimeZone.getTimeZone("Asia/Riyadh"); break; // Saudi Arabia
            case 39: tz = TimeZone.getTimeZone("Europe/Minsk"); break; // Belarus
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
        // The zone is set on the formatter, not on the Date. A Date holds only an instant, and the
        // formatter decides in which zone it is rendered.
        inputFormat.setTimeZone(tz);
        Date currentDate = new Date();
        return inputFormat.format(currentDate);
    }

	public static int currentPageIndex;
	public static final int[] slotIndexes = new int[40];
	public static final int[] positions = new int[40];
	public static final String[] labels = new String[40];
	public static final int[] colorValues = new int[40];
	public static final int[] slotValues = new int[40];
	public static final String[] descriptions = new String[40];
	/**
	 * The tables from here to appSlotPriorities, except gameSeedValue, hold one entry per theme
	 * (71 in all) and are indexed like locationBearing. loadThemeTables fills this one with
	 * colours from the alarmBackgroundTextColors resource array.
	 */
	public static final int[] alarmBackgroundTextColors = new int[71];
	public static final int[] appThemeAccentColors = new int[71];
	/**
	 * featureFlagsA, featureFlagsB and featureFlagsC are set entry by entry in loadThemeTables,
	 * and every entry is false until it runs.
	 */
	public static final boolean[] featureFlagsA = new boolean[71];
	public static final boolean[] featureFlagsB = new boolean[71];
	public static final boolean[] featureFlagsC = new boolean[71];
	/**
	 * Used as the accentColors index in resolveBedtimeColor; initSettings sets it to a value from
	 * 0 to 6.
	 */
	public static int gameSeedValue;
	/**
	 * Filled by loadClockResources from nightThemeAccentColors, not by loadThemeTables. The
	 * resolve colour methods read it on page 3.
	 */
	public static final int[] accentColors = new int[71];
	/**
	 * Holds colours, not ids: loadThemeTables reads them from themeDarkBackgroundArray with
	 * getColor, and tintIndexFor returns entries 0 to 4.
	 */
	public static final int[] appSlotIds = new int[71];
	/**
	 * Holds drawable resource ids from themeHeaders, which setIconImage shows.
	 */
	public static final int[] appSlotGroups = new int[71];
	public static final int[] appSlotPriorities = new int[71];


	/**
	 * Maps clock-face styles 0 to 18 to a slot of the 28-entry labels2. Style 0 goes to the last
	 * slot, 27, and style 1 to slot 0. Style 2 and any unlisted value reach slot 1 through the
	 * final return. Slots 3, 6, 8 to 12, 22 and 23 are never produced.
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
	 * Fills the per-theme tables. The three flag tables and appSlotPriorities get fixed values;
	 * appSlotGroups, appSlotIds, appThemeAccentColors and alarmBackgroundTextColors are copied
	 * from resource arrays. Each resource array may hold at most 71 entries, because the loops run
	 * to its length and write into 71-entry tables. Every call writes the same values, so the
	 * several load wrappers below give the same result.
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
		// True exactly for indexes 10 to 14, 18 to 20, 30, 31, 37, 39, 40, 59 to 61 and 63, the
		// indexes applyAppTheme gives a dark theme; setCardColor reads this table.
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
		// True exactly for 0, 9, 21, 25, 32, 33, 38, 45, 57 and 64, the indexes applyAppTheme
		// gives AppThemeWhite0. The same array is also reachable as lightStatusBarThemes.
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
		// Each of the 71 themes gets a value from 0 to 6.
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
		// True for themes 0 to 14 and 62 to 65, and false for all the rest.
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
			// getResourceId returns the given default, 0, for an entry that is not a resource
			// reference, so that theme gets no header image.
			appSlotGroups[i] = groupList.getResourceId(i, 0);
		}
		groupList.recycle();

		final android.content.res.TypedArray darkList = context.getResources().obtainTypedArray(AttrIds.themeDarkBackgroundArray);
		for (int i = 0; i < darkList.length(); i++)
		{
			// getColor resolves each entry to an ARGB int, so appSlotIds ends up holding colours;
			// an entry that cannot be resolved becomes 0.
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
	 * Maps an offset within pages 0 to 3 to an index, returning 0 for unlisted offsets and pages.
	 * Page 2 adds 19 to offsets 1 to 12 (1 gives 20, 12 gives 31). Page 3 adds 2 to offsets 0 to
	 * 17 and sends 18 to 1. Page 1 gives 1 only for offset 1.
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
			return offset == 1 ? 1 : 0;
		}
		else if (page == 2)
		{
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
	 * Like mapColorIndex, this is a fixed table per page 0 to 3, with 0 for anything unlisted.
	 * Some results repeat within a page: page 2 gives 58 for both offsets 18 and 26. Page 1 starts
	 * at offset 1, so offset 0 there gives 0.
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
	 * Returns a value per clock-face style, with 10 as the default. Styles 3, 19, 22 to 24 and
	 * every style above 25 fall to the default, sharing 10 with styles 0, 6, 8 to 12, 16 and 17.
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
	 * Picks a colour by page: 1 gives textFullBlack, 2 acikgri, 3 the accentColors entry at index,
	 * 4 darkClockGreen, and any other page textFullBlack. On page 3, index must lie between 0 and
	 * 70, and accentColors must already have been loaded by loadClockResources.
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
	 * Makes the same choices as resolveColorA in the same order, so the two return the same colour
	 * for every page and index.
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
	 * Differs from resolveColorA only on page 4, which gives clockHandBrown.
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
	 * Page 1 gives bedtimecolor, and page 3 the accent colour at gameSeedValue, so gameSeedValue
	 * must be a valid accentColors index there. Page 4 gives googleblue, and every other page
	 * textFullBlack.
	 */
	public static int resolveBedtimeColor(android.content.Context context, int page)
	{
		if (page == 1) return ContextCompat.getColor(context, ColorRes.bedtimecolor);
		if (page == 2) return ContextCompat.getColor(context, ColorRes.acikgri);
		if (page == 3) return accentColors[AlarmTable.gameSeedValue];
		if (page != 4) return ContextCompat.getColor(context, ColorRes.textFullBlack);
		return ContextCompat.getColor(context, ColorRes.googleblue);
	}

    /**
     * Set to true by removeWidgetAlarm when a widget's stored slot lay past the removed one; no
     * method here sets it back to false.
     */
    public static boolean widgetsChanged;
    public static int selectedIndex;
    /**
     * The number of slots in use. removeWidgetAlarm shifts the entries below it and then
     * decrements it.
     */
    public static int alarmCount;
    /**
     * enabledFlags is also active, alarmPm and alarmPmFlags. The static block at the end fills it
     * with FALSE through two of those names.
     */
    public static final Boolean[] enabledFlags = new Boolean[40];
    public static final int[] slotRanks = new int[40];
    public static final int[] rowOffsets = new int[40];
    public static final int[] colIndexes = new int[40];
    public static final int[] recurrenceCodes = new int[40];
    public static final int[] sizes = new int[40];
    public static final boolean[] savedFlags = new boolean[40];
    public static final int[] timeValues = new int[40];
    public static final int[] colors = new int[40];
    public static final String[] alarmLabels = new String[40];
    public static final int[] alarmIds = new int[40];
    public static final int[] alarmOrder = new int[40];
    /**
     * repeatDay7 and repeatDay2 are not new arrays but flagsSet and flagsDone under other names,
     * so a write through either name of a pair is the same write.
     */
    public static final boolean[] repeatDay7 = flagsSet;
    public static final boolean[] repeatDay4 = new boolean[40];
    public static final boolean[] repeatDay2 = flagsDone;
    public static final boolean[] repeatDay3 = new boolean[40];
    /**
     * dayMask is also alarmSnoozes and uriPersistentId.
     */
    public static final int[] dayMask = new int[40];
    /**
     * offsets is also alarmType, alarmRepeatModes and alarmStatus.
     */
    public static final int[] offsets = new int[40];
    public static final int[] slotPositions = new int[40];
    public static final int[] extraValues = new int[40];
    public static final int[] reservedSlots = new int[40];
    public static final int[] slotScores = new int[40];
    public static final int[] ringCounts = new int[40];
    /**
     * activeFlags is also alarmDismissed, snoozed and alarmSnoozed.
     */
    public static final boolean[] activeFlags = new boolean[40];
    public static int editIndex;
    public static String editLabel;
    public static final boolean[] enabledFlags2 = new boolean[40];
    /**
     * removedIndex and the removed fields after it keep a copy of the slot removeWidgetAlarm last
     * took out, one field per table it copies; each removal overwrites them.
     */
    public static int removedIndex;
    public static long lastUpdateTime;
    public static boolean editMode;
    public static boolean removedEnabledFlag;
    public static boolean removedSlotFlag;
    public static int removedClockSlot;
    public static int removedColorValue;
    public static int removedDuration;
    public static int removedSlotRank;
    public static boolean removedFlag;
    public static int removedSize;
    public static boolean removedSavedFlag;
    public static int removedTimeValue;
    public static int removedColor;
    public static String removedAlarmLabel;
    public static int removedSlotIndex;
    public static int removedAlarmId;
    public static String removedDescription;
    public static String removedSubtitle;
    public static String removedNoteText;
    public static int removedOrder;
    public static boolean removedRepeatDay5;
    public static boolean removedRepeatDay1;
    public static boolean removedRepeatDay6;
    public static boolean removedRepeatDay7;
    public static boolean removedRepeatDay4;
    public static boolean removedRepeatDay2;
    public static boolean removedRepeatDay3;
    public static String removedLabel;
    public static int removedRepeatCount;
    public static int removedDayMask;
    public static int removedSlotPosition;
    public static int removedExtraValue;
    public static int removedReservedSlot;
    public static int removedSlotScore;
    public static int removedRingCount;
    public static int removedRowOffset;
    public static int removedColIndex;
    public static int removedRecurrenceCode;
    public static boolean removedActiveFlag;
    public static boolean removedEnabledAlarm;
    public static long removedTimestamp;
    public static Boolean editEnabled;
    public static final int[] repeatCounts = new int[40];
    /**
     * enabledAlarms is also customType and alarmSkipNext, and the static block at the end fills it
     * with FALSE through customType.
     */
    public static final Boolean[] enabledAlarms = new Boolean[40];
    public static final long[] alarmTimestamps = new long[40];

    /**
     * Formats today's date, in the default zone, with a pattern chosen by the two-letter language
     * code of the default locale. Each listed language has its own layout; any other language gets
     * the short weekday, then the short month and day.
     */
    public static String localizedDate() {
        Calendar calendar = Calendar.getInstance();

        String langCode = Locale.getDefault().toString().substring(0, 2);
        switch (langCode) {
            case "tr":
                return new SimpleDateFormat("EEE, d MMMM", Locale.getDefault()).format(calendar.getTime());
            case "zh":
                // zh, ja and ko use the platform's FULL date style for that language, which
                // includes the year, while none of the pattern-based cases has a year field.
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("zh")).format(new Date());
            case "pt":
            case "pl":
            case "ru":
            case "ar":
                // Polish, Portuguese, Russian and Arabic use the full weekday with a short month.
                // A short month name can end in a period, which is dropped only when it is the
                // last character.
                String datePart = new SimpleDateFormat("EEEE, d MMM", Locale.getDefault()).format(calendar.getTime());
                if (datePart.endsWith(".")) {
                    datePart = datePart.substring(0, datePart.length() - 1);
                }
                return datePart;
            case "de":
            case "hr":
            case "sr":
                return new SimpleDateFormat("EEE, d. MMM", Locale.getDefault()).format(calendar.getTime());
            case "it":
            case "nl":
                // The two spaces between the weekday and the day are part of the pattern and
                // appear in the output.
                return new SimpleDateFormat("EEEE  d MMM", Locale.getDefault()).format(calendar.getTime());
            case "cs":
            case "sk":
                // Czech and Slovak use a numeric day and month, each followed by a period.
                return new SimpleDateFormat("EEEE d. M.", Locale.getDefault()).format(calendar.getTime());
            case "hu":
                return new SimpleDateFormat("MMM d., EEEE", Locale.getDefault()).format(calendar.getTime());
            case "da":
            case "nb":
            case "fi":
                return new SimpleDateFormat("EEEE d. MMM", Locale.getDefault()).format(calendar.getTime());
            case "es":
                // The comma belongs to the first pattern, so it follows the weekday; the two parts
                // and a space are then passed to e_2.m.
                String dayName = new SimpleDateFormat("EEEE,", Locale.getDefault()).format(calendar.getTime());
                String dateStr = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                return e_2.m(dayName, " ", dateStr);
            case "sv":
            case "fr": {
                String weekDay = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
                String monthDay = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                // For Swedish and French the period is trimmed from the weekday, not from the
                // month.
                if (weekDay.endsWith(".")) {
                    weekDay = weekDay.substring(0, weekDay.length() - 1);
                }
                return e_2.m(weekDay, " ", monthDay);
            }
            case "ja":
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("ja")).format(new Date());
            case "ko":
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("ko")).format(new Date());
            default:
                return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(calendar.getTime());
        }
    }

    /**
     * Removes slot alarmSlot from the alarm tables by shifting every later slot down by one, after
     * copying the removed values into the removed fields; widgets whose stored slot lies past it
     * have their stored slot adjusted. A slot with any repeat day set is left alone. alarmSlot
     * must be below alarmCount, and alarmCount must be at least 1.
     */
    public static void removeWidgetAlarm(Context context, int alarmSlot) {
        // Only alarms without any repeat day are removed
        if (repeatDay1[alarmSlot] || repeatDay2[alarmSlot] || repeatDay3[alarmSlot]
                || repeatDay4[alarmSlot] || repeatDay5[alarmSlot] || repeatDay6[alarmSlot]
                || repeatDay7[alarmSlot]) {
            return;
        }

        // widgetIds comes from m_2.z with the WidgetAlarm class and the AppWidgetManager, and it
        // is read before any slot moves.
        int[] widgetIds = m_2.z(context, WidgetAlarm.class, AppWidgetManager.getInstance(context));

        // Keep the values of the removed slot
        removedIndex = alarmSlot;
        // The reads after this one use removedIndex, which equals alarmSlot here. enabledFlags and
        // enabledAlarms are Boolean arrays that get unboxed; this works because the static block
        // fills both with FALSE, as long as no null has been stored since.
        removedFlag = flags[alarmSlot];
        removedRecurrenceCode = recurrenceCodes[alarmSlot];
        removedColIndex = colIndexes[alarmSlot];
        removedRowOffset = rowOffsets[alarmSlot];
        removedSize = sizes[alarmSlot];
        removedSlotIndex = slotIndexes[alarmSlot];
        removedEnabledFlag = enabledFlags[alarmSlot];
        removedDescription = descriptions[removedIndex];
        removedSlotPosition = slotPositions[removedIndex];
        removedLabel = labels[removedIndex];
        removedAlarmLabel = alarmLabels[removedIndex];
        removedDayMask = dayMask[removedIndex];
        removedSlotScore = slotScores[removedIndex];
        removedRingCount = ringCounts[removedIndex];
        removedReservedSlot = reservedSlots[removedIndex];
        removedSlotFlag = slotFlags[removedIndex];
        removedColor = colors[removedIndex];
        removedSubtitle = slotSubtitles[removedIndex];
        removedNoteText = noteTexts[removedIndex];
        removedRepeatDay1 = repeatDay1[removedIndex];
        removedRepeatDay2 = repeatDay2[removedIndex];
        removedRepeatDay3 = repeatDay3[removedIndex];
        removedRepeatDay4 = repeatDay4[removedIndex];
        removedRepeatDay5 = repeatDay5[removedIndex];
        removedRepeatDay6 = repeatDay6[removedIndex];
        removedRepeatDay7 = repeatDay7[removedIndex];
        removedExtraValue = extraValues[removedIndex];
        removedSlotRank = slotRanks[removedIndex];
        removedDuration = durationMinutes[removedIndex];
        removedColorValue = colorValues[removedIndex];
        removedActiveFlag = activeFlags[removedIndex];
        removedTimestamp = alarmTimestamps[removedIndex];
        removedOrder = alarmOrder[removedIndex];
        removedSavedFlag = savedFlags[removedIndex];
        removedTimeValue = timeValues[removedIndex];
        removedRepeatCount = repeatCounts[removedIndex];
        removedClockSlot = clockSlots[removedIndex];
        removedEnabledAlarm = enabledAlarms[removedIndex];
        removedAlarmId = alarmIds[removedIndex];

        // Shift the following slots down by one
        int next;
        // Each later slot moves one place down. Example: with alarmCount 5 and alarmSlot 1, slots
        // 2, 3 and 4 move to 1, 2 and 3, and slot 4 keeps a copy of its old values until something
        // overwrites it.
        for (int index = alarmSlot; index < alarmCount - 1; index = next) {
            next = index + 1;
            // Each underlying array must appear once in this loop. Several names here share an
            // array with names elsewhere (labels3 is alarmMusicFiles, hours is nextMonth), so
            // adding a second name of an array already listed would shift that array twice.
            flags[index] = flags[next];
            recurrenceCodes[index] = recurrenceCodes[next];
            colIndexes[index] = colIndexes[next];
            rowOffsets[index] = rowOffsets[next];
            sizes[index] = sizes[next];
            slotIndexes[index] = slotIndexes[next];
            enabledFlags[index] = enabledFlags[next];
            descriptions[index] = descriptions[next];
            slotPositions[index] = slotPositions[next];
            labels[index] = labels[next];
            alarmLabels[index] = alarmLabels[next];
            dayMask[index] = dayMask[next];
            slotScores[index] = slotScores[next];
            ringCounts[index] = ringCounts[next];
            reservedSlots[index] = reservedSlots[next];
            slotFlags[index] = slotFlags[next];
            colors[index] = colors[next];
            slotSubtitles[index] = slotSubtitles[next];
            noteTexts[index] = noteTexts[next];
            repeatDay1[index] = repeatDay1[next];
            repeatDay2[index] = repeatDay2[next];
            repeatDay3[index] = repeatDay3[next];
            repeatDay4[index] = repeatDay4[next];
            repeatDay5[index] = repeatDay5[next];
            repeatDay6[index] = repeatDay6[next];
            repeatDay7[index] = repeatDay7[next];
            extraValues[index] = extraValues[next];
            slotRanks[index] = slotRanks[next];
            durationMinutes[index] = durationMinutes[next];
            colorValues[index] = colorValues[next];
            activeFlags[index] = activeFlags[next];
            alarmTimestamps[index] = alarmTimestamps[next];
            alarmOrder[index] = alarmOrder[next];
            savedFlags[index] = savedFlags[next];
            timeValues[index] = timeValues[next];
            repeatCounts[index] = repeatCounts[next];
            offsets[index] = offsets[next];
            clockSlots[index] = clockSlots[next];
            enabledAlarms[index] = enabledAlarms[next];
            alarmIds[index] = alarmIds[next];
            // slotKeys and the tables after it, like offsets above, are shifted with the rest but
            // have no removed field, so their values for the removed slot are not kept.
            slotKeys[index] = slotKeys[next];
            labels3[index] = labels3[next];
            bottomPaddings[index] = bottomPaddings[next];
            priorities[index] = priorities[next];
            locationHistoryIds[index] = locationHistoryIds[next];
            enabledFlags2[index] = enabledFlags2[next];
            hours[index] = hours[next];
            minutes[index] = minutes[next];
            locationTimestamps[index] = locationTimestamps[next];
            positions[index] = positions[next];
        }

        // Widgets pointing past the removed slot, or at the last slot, move down by one
        for (int widgetId : widgetIds) {
            // Mode 0 is Context.MODE_PRIVATE, and a widget with no stored entry reads slot 0.
            int widgetSlot = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0)
                    .getInt("appwidget_" + widgetId, 0);
            // A widget showing a slot after the removed one now finds its alarm one place lower.
            // Its stored slot is passed to TextFormatter.putAdjustedInt with -1, and
            // widgetsChanged is set.
            if (alarmSlot < widgetSlot) {
                TextFormatter.putAdjustedInt(widgetSlot, -1,
                        context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(),
                        d_2.a("appwidget_", widgetId));
                widgetsChanged = true;
            }
            // A widget whose stored slot equals the old last index, alarmCount - 1 before the
            // decrement, is passed to putAdjustedInt as well, because that index holds no alarm
            // once the count drops.
            if (alarmCount - 1 == widgetSlot) {
                TextFormatter.putAdjustedInt(widgetSlot, -1,
                        context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(),
                        d_2.a("appwidget_", widgetId));
            }
        }
        // alarmCount drops before the comparison. When it reaches 0, notification id 0 is
        // cancelled through the notification service, which is named here by its string constant.
        if (--alarmCount == 0) {
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
        }
    }

    /**
     * Joins the short names of the chosen weekdays from Monday to Sunday, passing a comma and
     * space as the separator with each day, then cuts the final two characters. The numbers follow
     * Calendar's day constants: 2 for MONDAY to 7 for SATURDAY and 1 for SUNDAY. At least one flag
     * must be true; with none, result stays empty and substring(0, -2) throws
     * StringIndexOutOfBoundsException.
     */
    public static String describeRepeatDays(boolean monday, boolean tuesday, boolean wednesday,
                                             boolean thursday, boolean friday, boolean saturday,
                                             boolean sunday) {
        String result = "";
        if (monday) result = TextFormatter.appendWeekDayName(2, new StringBuilder(""), ", ");
        // e_2.r receives the text built so far, so each day's call continues from the previous
        // result.
        if (tuesday) result = TextFormatter.appendWeekDayName(3, e_2.r(result), ", ");
        if (wednesday) result = TextFormatter.appendWeekDayName(4, e_2.r(result), ", ");
        if (thursday) result = TextFormatter.appendWeekDayName(5, e_2.r(result), ", ");
        if (friday) result = TextFormatter.appendWeekDayName(6, e_2.r(result), ", ");
        if (saturday) result = TextFormatter.appendWeekDayName(7, e_2.r(result), ", ");
        if (sunday) result = TextFormatter.appendWeekDayName(1, e_2.r(result), ", ");
        return result.substring(0, result.length() - 2);
    }

    /**
     * Read and rewritten by initSettings, which spreads its old 0 to 13 range over three fields.
     */
    public static int audioFocusState;
    /**
     * Blank finals sized in the static block below; loadClockResources fills all of them except
     * featureFlags, which resetFeatureFlags sets.
     */
    public static final int[] backgroundIds;
    public static final boolean[] enabledItems;
    public static final boolean[] featureFlags;
    /**
     * Guards initSettings so that its work runs at most once per process.
     */
    public static boolean gameSavedFlag;
    public static final int[] blockKinds = new int[40];
    public static final int[] blockLevels = new int[40];
    public static final int[] blockSizes = new int[40];
    public static int gameRoundIndex;
    public static final int[] angleTable;
    public static final int[] dialLayout;
    public static final int[] gameMoveValues;
    public static final int[] gameCellValues;
    public static final int[] accentIndexes;
    public static final int[] gameBlockSizes;
    public static final int[] gameBlockValues;
    /**
     * clockFaceIds is also clockFaceImages.
     */
    public static final int[] clockFaceIds;
    /**
     * initSettings does nothing once this reaches 5.
     */
    public static int initStep;
    public static final int[] gameMoveTimes;
    public static final int[] gameMoveRanks;
    /**
     * Holds the hourHands drawable ids; hourHandImages is the same array.
     */
    public static final int[] gameMoveCounts;
    /**
     * Holds the minuteHands drawable ids; minuteHandImages is the same array.
     */
    public static final int[] gameMoveIndexes;
    /**
     * Holds the secondHands drawable ids and has no other name.
     */
    public static final int[] gameMoveOffsets;
    public static final int[] gameMoveScores;
    public static final boolean[] gameMoveFlags;

    static {
        // The fixed tables hold 32 entries, one per night-clock style. The resource-backed ones
        // hold one entry per drawable of their theme array: 22 backgrounds (night0..night21),
        // 28 clock faces (clock0..clock27) and 12 of each hand (hourhand0..hourhand11, ...).
        // featureFlags is indexed like clockFaceIds, by mapStyleIndex, so it holds 28.
        backgroundIds = new int[22];
        enabledItems = new boolean[32];
        featureFlags = new boolean[28];
        angleTable = new int[32];
        dialLayout = new int[32];
        gameMoveValues = new int[32];
        gameCellValues = new int[32];
        accentIndexes = new int[32];
        gameBlockSizes = new int[32];
        gameBlockValues = new int[32];
        clockFaceIds = new int[28];
        gameMoveTimes = new int[32];
        gameMoveRanks = new int[32];
        gameMoveCounts = new int[12];
        gameMoveIndexes = new int[12];
        gameMoveOffsets = new int[12];
        gameMoveScores = new int[32];
        gameMoveFlags = new boolean[32];
    }

    /**
     * Returns the tz id for world-clock index id; 0 and any unlisted index give Europe/London. For
     * the same index the ids match the zones that getDifferenceText and formatTimeForZone use, the
     * Sao Paulo rule included.
     */
    public static String timeZoneName(int id) {
        // Falls back to Buenos Aires when Sao Paulo reports an offset of -2
        String southAmericaZone = "America/Sao_Paulo";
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
            case 73: return "Asia/Shanghai";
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
            // Etc/GMT+0 is UTC itself. From 122 on the names carry the inverted sign, so
            // Etc/GMT-14 for index 135 is fourteen hours ahead of UTC.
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
        // Does nothing once initStep has reached 5. gameSavedFlag is set before any work, which
        // stops later calls in the same process.
        if (initStep >= 5) return;
        if (gameSavedFlag) return;
        gameSavedFlag = true;
        // Each old value maps to a new triple of audioFocusState, gameRoundIndex and
        // gameSeedValue. Example: 12 becomes 1, 1 and 5. Values outside 0 to 13 leave all three as
        // they were.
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
        // Called after the switch whether or not a case matched.
        WidgetUpdater.saveAlwaysOnSettings(context);
    }

    /**
     * Sets featureFlags entries 0 and 27, the slots mapStyleIndex gives styles 1 and 0, to true,
     * and the slots of styles 2 to 18 to false. This is the same split initLabels makes between
     * strFree and shoppingIcon. Slots 3, 6, 8 to 12, 22 and 23 are not written.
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
        // Fills the fixed 32-entry style tables with constants, then copies colours and drawable
        // ids from six resource arrays into accentColors, backgroundIds, the three hand tables and
        // clockFaceIds. Each resource array must be no longer than its table (71, 22, 12, 12, 12
        // and 28 entries), or the copy loop throws ArrayIndexOutOfBoundsException. Repeated calls
        // write the same values.
        int i;
        gameMoveTimes[0] = 5;
        // Entries 1 to 15 and 17 to 19 are zero, so only 0, 16, 20, 22 and 26 to 29 carry non-zero
        // values.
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
        // Only entries 0 and 1 are true.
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
        // 0 for entry 0 and for entries 20 to 31; 1 for entries 1 to 19.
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
        // Entries 0 and 1 are 0, entries 2 to 19 run from 4 to 21 in order, and entries 20 to 31
        // reuse values from that range in another order.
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
        // Entries 0 and 1 are 0; every later entry lies between 2 and 26.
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
        // Non-zero only at 4 and 5 (value 2), 13 and 25 (value 4), and 16 and 28 (value 3).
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
        // Only entry 2 (value 1) and entry 28 (value 2) are non-zero.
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
        // Every entry is set to 0, the value a new int array already holds, so these writes change
        // something only when earlier code has stored other values; gameBlockValues below works
        // the same way.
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
        // Only entries 0 and 1 start true, the same pattern as gameMoveFlags.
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
        // accentColors has 71 entries, so nightThemeAccentColors may hold at most 71 colours;
        // entries beyond the resource array's length keep their earlier values.
        TypedArray colors = context.getResources().obtainTypedArray(AttrIds.nightThemeAccentColors);
        for (i = 0; i < colors.length(); i++) {
            accentColors[i] = colors.getColor(i, 0);
        }
        colors.recycle();

        // backgroundIds has 22 entries, which limits nightThemeBackgrounds to 22 drawables.
        TypedArray bgs = context.getResources().obtainTypedArray(AttrIds.nightThemeBackgrounds);
        for (i = 0; i < bgs.length(); i++) {
            backgroundIds[i] = bgs.getResourceId(i, 0);
        }
        bgs.recycle();

        // Each of the three hand tables has 12 entries, so hourHands, minuteHands and secondHands
        // may each list at most 12 drawables.
        TypedArray hour = context.getResources().obtainTypedArray(AttrIds.hourHands);
        for (i = 0; i < hour.length(); i++) {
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

        // clockFaceIds, also known as clockFaceImages, has 28 entries; prepareClockFaces copies it
        // into clockFaceDrawables afterwards.
        TypedArray faces = context.getResources().obtainTypedArray(AttrIds.nightThemeClockFaces);
        for (i = 0; i < faces.length(); i++) {
            clockFaceIds[i] = faces.getResourceId(i, 0);
        }
        faces.recycle();
    }

    // State the rest of the app reads and writes through this class: scalars first, then the
    // tables. Per-alarm and per-timer tables hold 40 slots, per-theme tables 71; the others are
    // sized to the indexes their users reach.
    public static String MESSAGE_TAG;
    public static int SELECTED_THEME_NOTIFICATION_BAR;
    public static int accentColorIndex;
    public static int activeSlotIndex;
    public static boolean activeValue;
    public static boolean alarmAdSkipFlag;
    public static boolean alarmFireStarted;
    public static int alarmHourIndex;
    /**
     * Every Boolean field in this list starts as Boolean.FALSE, so any of them can be unboxed
     * before the app stores a value.
     */
    public static Boolean alarmJustEnabled = Boolean.FALSE;
    public static int alarmListStyle;
    public static int alarmMinuteIndex;
    public static boolean alarmScreenActive;
    public static int alarmSortMode;
    public static int alarmSorting;
    public static int alarmSoundType;
    public static Boolean alarmTurnedOn = Boolean.FALSE;
    public static Boolean alarmsChanged = Boolean.FALSE;
    public static boolean allThemesPurchased;
    public static boolean appAdsEnabledFlag;
    public static boolean appAnalyticsEnabledFlag;
    public static int appAnimationCode;
    public static boolean appBetaFlag;
    public static int appBottomPadding;
    public static boolean appCacheEnabled;
    public static long appCacheExpiry;
    public static int appCacheHits;
    public static int appCacheMisses;
    public static String appCrashReport;
    public static boolean appCrashReportingFlag;
    public static String appCurrentScreenName;
    public static int appDayEnd;
    public static int appDayOffset;
    public static boolean appDebugFlag;
    public static int appExitCode;
    public static boolean appFirstRunFlag;
    public static int appFontCode;
    public static int appFrameCount;
    public static long appInstallTime;
    public static boolean appKeyboardFlag;
    public static String appLastAction;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before
     * anything is stored; gameServerId below starts the same way.
     */
    public static String appLastScreen = "";
    public static String appLastVersion;
    public static int appLaunchCount;
    public static int appLayoutCode;
    public static int appLeftPadding;
    public static boolean appLicensedFlag;
    public static int appMarginSize;
    public static boolean appOfflineFlag;
    public static int appPositionValue;
    public static boolean appPremiumFlag;
    public static String appPreviousScreenName;
    public static boolean appRatedFlag;
    public static int appRestartCount;
    public static int appRightPadding;
    public static int appRingtoneMode;
    public static int appShutdownMode;
    public static int appSpacingSize;
    public static String appStartupMessage;
    public static int appStartupMode;
    public static int appThemeCode;
    public static int appTickCount;
    public static int appTipIndex;
    public static int appTopPadding;
    public static boolean appTrialFlag;
    public static boolean appTutorialShownFlag;
    public static boolean appUpdateAvailableFlag;
    public static int audioSessionId;
    public static boolean autoSaveEnabled;
    public static boolean backupAvailable;
    public static String backupDate;
    public static boolean backupEnabled;
    public static boolean backupWarningShown;
    public static boolean bassBoostEnabled;
    public static boolean batteryChargingFlag;
    public static int batteryCycleCount;
    public static int batteryHintIndex;
    public static String batteryLastMessage;
    /** The timer's sound type, tone and volume start at the settings screen's first-run values. */
    public static int batteryLevelPercent = 5;
    public static boolean batteryPluggedFlag;
    public static String batteryStatusText;
    public static int batteryThreshold;
    public static int batteryTipIndex;
    public static boolean batteryWarningFlag;
    public static int bufferOffset;
    public static int buttonStyle;
    public static int chronoCentis;
    public static int chronoHours;
    public static int chronoMinutes;
    public static long chronoNow;
    public static long chronoOffset;
    public static boolean chronoRunning;
    public static int chronoSeconds;
    public static long chronoStart;
    public static int clockFaceIndex;
    public static int colIndexValue;
    public static int colorIndex;
    public static int colorValue;
    public static int columnWidth;
    public static String contactAddress;
    public static String contactBirthday;
    public static boolean contactBlockedFlag;
    public static boolean contactDirtyFlag;
    public static String contactEmail;
    public static boolean contactFavoriteFlag;
    public static int contactFilterIndex;
    public static int contactGroupIndex;
    public static int contactIndex;
    public static boolean contactMergedFlag;
    public static String contactNameFirst;
    public static String contactNameLast;
    public static String contactNickname;
    public static String contactNote;
    public static String contactPhone;
    public static int contactRowIndex;
    public static boolean contactSelectedFlag;
    public static int contactSortIndex;
    public static boolean contactStarredFlag;
    public static boolean contactVisibleFlag;
    public static String contactWebsite;
    public static boolean crossfadeEnabled;
    public static int currentTabIndex;
    public static String currentTrackName;
    public static boolean dateSelected;
    public static int dayMaskValue;
    public static Boolean defaultAlarmsAddedFlag = Boolean.FALSE;
    public static int defaultSoundType;
    public static int defaultTimerHour;
    public static int defaultTimerMinute;
    public static int defaultTimerSecond;
    public static boolean deleteAlarmAfterDismiss;
    public static String descriptionText;
    public static Vibrator deviceVibrator;
    public static boolean dirtyFlag;
    public static int dismissGesture;
    public static int displayModeIndex;
    public static int downloadBytesDone;
    public static int downloadBytesTotal;
    public static Boolean downloadCancelledFlag = Boolean.FALSE;
    public static boolean downloadCompleteFlag;
    public static long downloadEndTime;
    public static boolean downloadFailedFlag;
    public static String downloadFileName;
    public static String downloadFilePath;
    public static boolean downloadPausedFlag;
    public static int downloadProgress;
    public static int downloadQuota;
    public static int downloadRetryCount;
    public static long downloadStartTime;
    public static boolean dragActiveFlag;
    public static int dragOffset;
    public static int dragStartIndex;
    public static int durationValue;
    public static int enabledAlarmIndex;
    public static Boolean enabledValue = Boolean.FALSE;
    public static boolean equalizerEnabled;
    public static boolean eventAllDayFlag;
    public static int eventAttendeeCount;
    public static boolean eventCancelledFlag;
    public static int eventCategory;
    public static String eventColor;
    public static boolean eventConfirmedFlag;
    public static int eventDayIndex;
    public static int eventDurationMinutes;
    public static String eventLabel;
    public static String eventLocation;
    public static int eventMonthIndex;
    public static String eventOrganizer;
    public static int eventPriority;
    public static boolean eventPrivateFlag;
    public static boolean eventReminderFlag;
    public static boolean eventRepeatFlag;
    public static int eventRevision;
    public static int eventStartHour;
    public static int eventStartMinute;
    public static int eventStatusCode;
    public static boolean eventSyncedFlag;
    public static boolean eventTentativeFlag;
    public static String eventTitle;
    public static int fadeInDuration;
    public static float fadeLevel;
    public static int failureCount;
    public static int fallbackSound;
    public static boolean flagK;
    public static int fontSizeIndex;
    public static Boolean gameBestScore = Boolean.FALSE;
    public static long gameElapsedTime;
    public static boolean gameHintFlag;
    public static boolean gameLoadedFlag;
    public static int gameMoveCount;
    public static String gameMoveNote;
    public static boolean gameOnlineFlag;
    public static boolean gameOverFlag;
    public static boolean gamePausedFlag;
    public static int gamePlayerIndex;
    public static String gamePlayerName;
    public static boolean gameReadyFlag;
    public static int gameScore;
    public static String gameServerId = "";
    public static boolean gameSoundFlag;
    public static boolean gameStartedFlag;
    public static String gameStatusText;
    public static boolean gameTimerFlag;
    public static boolean gameTopScore;
    public static boolean gameUndoFlag;
    public static String gameWinnerName;
    public static boolean gameWonFlag;
    public static boolean gaplessEnabled;
    public static String goldExtraPrice1;
    public static String goldExtraPrice2;
    public static String goldExtraPrice3;
    public static String goldPrice1;
    public static String goldPrice2;
    public static String goldPrice3;
    public static String goldSpecialPrice1;
    public static String goldSpecialPrice2;
    public static String goldSpecialPrice3;
    public static int gridColumnCount;
    public static boolean hasUnsavedChanges;
    public static boolean headsetHookEnabled;
    public static int historyLength;
    public static int hourValue;
    public static int intervalSeconds;
    public static int intervalValue;
    public static int justSetIndex;
    public static String labelText;
    public static int lastClickX;
    public static int lastClickY;
    public static int lastEditedAlarm;
    public static String lastErrorText;
    public static int lastSelectedItem;
    public static int lastSyncTime;
    public static int lastTurnedOnIndex;
    public static boolean launchDreamOnStart;
    public static String loadedSettings;
    public static int locationAltitude;
    public static boolean locationBackgroundFlag;
    public static String locationCityName;
    public static String locationCountryCode;
    public static boolean locationEnabledFlag;
    public static int locationFixCount;
    public static boolean locationGpsFlag;
    public static String locationLabelText;
    public static int locationLatencyMillis;
    public static int locationMinDistance;
    public static int locationMinTime;
    public static boolean locationMockFlag;
    public static String locationNoteText;
    public static boolean locationPassiveFlag;
    public static String locationPostalCode;
    public static int locationProviderIndex;
    public static String locationProviderName;
    public static String locationRegionName;
    public static boolean locationSharingFlag;
    public static int locationSpeed;
    public static String locationStreetName;
    public static String locationTimezoneName;
    public static int locationUpdateCount;
    public static Boolean mainInitialSet = Boolean.FALSE;
    public static int maxCacheSize;
    public static int maxSnooze;
    public static int menuDepth;
    public static int menuScrollOffset;
    public static int menuSelection;
    public static boolean messageAttachmentFlag;
    public static int messageCount;
    public static boolean messageDeliveryFlag;
    public static int messageDraftCount;
    public static boolean messageEncryptedFlag;
    public static int messageFailedCount;
    public static boolean messageLockedFlag;
    public static boolean messagePreviewFlag;
    public static int messageQueuedCount;
    public static int messageReadCount;
    public static boolean messageReadReceiptFlag;
    public static boolean messageReplyFlag;
    public static int messageSentCount;
    public static boolean messageSignedFlag;
    public static boolean messageSilentFlag;
    public static boolean messageStarredFlag;
    public static int messageUnreadCount;
    public static int minRefreshInterval = 70;
    public static String musicFileBackup;
    public static boolean napSettingsChanged;
    public static String napTimerRingtone;
    public static int napTimerTone;
    public static long nearestRepeatMillis;
    public static boolean networkBackgroundFlag;
    public static boolean networkCaptivePortalFlag;
    public static boolean networkConnectedFlag;
    public static int networkErrorCode;
    public static String networkHostName;
    public static boolean networkIpv6Flag;
    public static String networkLastError;
    public static boolean networkMeteredFlag;
    public static int networkPort;
    public static String networkProxyPassword;
    public static boolean networkSecureFlag;
    public static int networkStatusCode;
    public static boolean networkSyncFlag;
    public static int networkTimeoutMillis;
    public static boolean networkVpnFlag;
    public static String nextAlarmDisplay;
    public static String nextAlarmNotes;
    public static boolean nextAlarmRepeats;
    public static boolean nightModeEnabled;
    public static Boolean nightNoticeShown = Boolean.FALSE;
    public static boolean noVibrator;
    public static boolean normalizeEnabled;
    public static boolean notificationControls;
    public static boolean notificationsEnabled;
    public static int offsetValue;
    public static boolean onceScheduled;
    public static String onlineRadioName;
    public static int paddingSize;
    public static boolean pauseOnCallFlag;
    public static boolean pendingAlarmSet;
    public static Boolean pendingAlarmTime = Boolean.FALSE;
    public static boolean pendingRemoval;
    public static int pendingUpdateType;
    public static int permissionState;
    public static double playbackSpeed;
    public static int position;
    public static int previousSoundType;
    public static String primaryAccountName;
    public static int priorityLevel;
    public static int priorityValue;
    public static int queuedItemCount;
    public static int recurrenceBase;
    public static int recurrenceCount;
    public static boolean recurrenceEndedFlag;
    public static int recurrenceIndex;
    public static int recurrenceLimit;
    public static int recurrenceOffset;
    public static int recurrenceStep;
    public static boolean removeOnStop;
    public static int repeatDaysMask;
    public static boolean repeatEnabled;
    public static int repeatMode;
    public static boolean restoreOnCancel;
    public static boolean resumeOnBootFlag;
    public static boolean resumeOnPlugFlag;
    public static int retryCount;
    public static int retryDelayMillis;
    public static int ringCount;
    public static String ringtoneBackup;
    public static int ringtoneId;
    public static boolean roamingAllowedFlag;
    /** The timer's extend length (columnWidth h, rowHeight min, paddingSize s) starts at 1 min. */
    public static int rowHeight = 1;
    public static int rowOffsetValue;
    public static String savedFooter;
    public static String savedHeader;
    public static String savedSubtitle;
    public static String savedTitle;
    public static int scheduledCount;
    public static int scrollPosition;
    public static String secondaryAccountName;
    public static int selectedAlarm;
    public static int selectedDay;
    public static int selectedMonth;
    public static int selectedSoundType;
    public static int selectedTheme;
    public static int selectedThemeIndex;
    public static int selectedYear;
    public static int sensorAxisIndex;
    public static int sensorCode;
    public static boolean sensorFilterFlag;
    public static String sensorLabel;
    public static long sensorLastEventTime;
    public static int sensorMaxValue;
    public static int sensorOffset;
    public static int sensorRateHz;
    public static boolean sensorRecordingFlag;
    public static int sensorSampleCount;
    public static boolean sensorShakeFlag;
    public static String sensorStatusText;
    public static int sessionCounter;
    public static String sessionMarker;
    public static int setAlarmExtra;
    public static int shadowMode;
    public static boolean showTimeToast;
    public static boolean shuffleEnabled;
    public static String silverExtraPrice1;
    public static String silverExtraPrice2;
    public static String silverExtraPrice3;
    public static String silverPrice1;
    public static String silverPrice2;
    public static String silverPrice3;
    public static String silverSpecialPrice1;
    public static String silverSpecialPrice2;
    public static String silverSpecialPrice3;
    public static boolean sleepGoalMode;
    public static boolean snoozeActiveFlag;
    public static int snoozeBackup;
    public static int snoozeCount;
    public static boolean snoozeDisabled;
    public static int sortOrderIndex;
    public static boolean soundEnabledFlag;
    public static boolean soundMuted;
    public static int soundTypeBackup;
    public static boolean splashAvoid;
    public static String spotifyToken;
    public static int startMinute;
    public static boolean storagePermissionGranted;
    public static int streamTypeIndex;
    public static boolean strobeEnabled;
    public static int targetDay;
    public static int targetHour;
    public static int targetMinute;
    public static int targetMonth;
    public static int targetYear;
    public static int tempBackground;
    public static int tempCrescendo;
    public static boolean tempDateSet;
    public static int tempDay;
    public static boolean tempFriday;
    public static int tempHour;
    public static int tempMathLevel;
    public static int tempMinute;
    public static boolean tempMonday;
    public static int tempMonth;
    public static int tempMusicBoxIndex;
    public static String tempMusicFile;
    public static String tempName;
    public static int tempOption;
    public static boolean tempPlayInSilent;
    public static boolean tempPm;
    public static String tempRadioName;
    public static String tempRadioUrl;
    public static String tempRingtone;
    public static boolean tempSaturday;
    public static int tempSecondaryOption;
    public static int tempSilenceAfter;
    public static int tempSnooze;
    public static int tempSoundType;
    public static boolean tempSunday;
    public static boolean tempThursday;
    public static int tempToneIndex;
    public static boolean tempTuesday;
    public static int tempVibrate;
    public static int tempVolume;
    public static boolean tempWednesday;
    public static int tempYear;
    public static int timeInputMessage;
    public static boolean timerAutoStart;
    public static int timerFadeMode;
    public static int timerMusicBoxIndex;
    public static String timerMusicUri;
    public static Boolean timerPlayInSilentMode = Boolean.FALSE;
    public static boolean timerPopupEnabled;
    public static String timerRingtoneUri;
    public static Boolean timerSettingsInitialized = Boolean.FALSE;
    public static int timerSilenceAfter;
    public static int timerSilenceIndex;
    public static int timerSoundType;
    public static int timerVolume;
    public static int timerVolumeCrescendo;
    public static String trackAlbum;
    public static long trackEndTime;
    public static int trackIndex;
    public static int trackPlayCount;
    public static int trackRating;
    /** The alarm backgrounds: the seven built-in ones (0 to 6), then the user's own pictures. */
    public static int trackRepeatCount = 7;
    public static long trackStartTime;
    public static float trackVolume;
    public static int transparency;
    public static boolean upcomingAlarmChime;
    public static int upcomingAlarmIndex;
    public static boolean upcomingAlarmVibrate;
    public static int upcomingNotifyOption;
    public static int uploadQuota;
    public static String userRegionCode;
    public static boolean vibrateOnAlert;
    public static boolean vibrationEnabledFlag;
    public static boolean vibrationMuted;
    public static boolean volumeButtonsForLap;
    public static boolean weekStartsOnSunday;
    public static boolean weekStartsSunday;
    public static int widgetClockFace;
    public static int widgetColor;
    public static int widgetTextColor;
    public static int widgetTheme;
    public static int widgetTransparency;
    public static int widget_color;
    public static boolean wifiOnlyFlag;
    public static final boolean[] alarmActive = new boolean[40];
    public static final boolean[] alarmEnabledFlags = new boolean[40];
    public static final boolean[] alarmGameEnabled = new boolean[40];
    public static final int[] alarmGradualVolume = new int[40];
    public static final boolean[] alarmPending = new boolean[40];
    public static final boolean[] alarmRepeatDay1 = new boolean[40];
    public static final boolean[] alarmRepeatDay2 = new boolean[40];
    public static final boolean[] alarmRepeatDay3 = new boolean[40];
    public static final boolean[] alarmRepeatDay4 = new boolean[40];
    public static final boolean[] alarmRepeatDay5 = new boolean[40];
    public static final boolean[] alarmRepeatDay6 = new boolean[40];
    public static final boolean[] alarmRepeatDay7 = new boolean[40];
    public static final String[] alarmRingtoneNames = new String[40];
    public static final String[] alarmRingtoneUris = new String[40];
    public static final int[] alarmSecondaryOptions = new int[40];
    public static final int[] alarmSnoozeTimes = new int[40];
    public static final int[] alarmSounds = new int[40];
    public static final boolean[] alarmVibrate = new boolean[40];
    public static final String[] appCacheKeys = new String[100];
    public static final String[] appCacheValues = new String[100];
    public static final CharSequence[] appDescriptions = new CharSequence[20];
    public static final String[] appHintTexts = new String[20];
    public static final CharSequence[] appLabelTexts = new CharSequence[20];
    public static final int[] appLaunchCounts = new int[4];
    /**
     * Unlike the other arrays in this list, this field is not final, so code elsewhere can replace
     * the whole array and not just its entries.
     */
    public static String[] appMenuTexts = new String[4];
    public static final boolean[] appSlotActive = new boolean[40];
    public static final int[] appSlotCodes = new int[40];
    public static final int[] appSlotCounts = new int[40];
    public static final int[] appSlotDurations = new int[40];
    public static final boolean[] appSlotEnabledStates = new boolean[40];
    public static final int[] appSlotFlags = new int[40];
    public static final int[] appSlotIndexes = new int[40];
    public static final String[] appSlotLabels = new String[40];
    public static final int[] appSlotLimits = new int[40];
    public static final String[] appSlotNames = new String[66];
    public static final int[] appSlotOffsets = new int[40];
    public static final int[] appSlotRanks = new int[40];
    public static final int[] appSlotSizes = new int[40];
    public static final Boolean[] appSlotStates = new Boolean[40];
    public static final long[] appSlotTimes = new long[40];
    public static final int[] appSlotWeights = new int[40];
    public static final String[] appSummaryTexts = new String[20];
    public static final int[] axisIndexes = new int[40];
    public static final String[] batteryColorNames = new String[10];
    public static final String[] batteryDescriptions = new String[20];
    public static final String[] batteryDetails = new String[20];
    public static final String[] batteryHintTexts = new String[20];
    public static final String[] batteryIconNames = new String[10];
    public static final String[] batteryLabelNames = new String[10];
    public static final String[] batterySummaries = new String[20];
    public static final String[] batteryTipLines = new String[10];
    public static final int[] bottomPaddings = new int[40];
    public static final int[] clockFaceDrawables = new int[28];
    /**
     * clockFaceImages is clockFaceIds itself, filled by loadClockResources; clockFaceDrawables
     * just above is a separate array that only prepareClockFaces fills.
     */
    public static final int[] clockFaceImages = clockFaceIds;
    public static final boolean[] darkThemeFlags = new boolean[71];
    public static final boolean[] darkThemes = new boolean[71];
    public static final String[] errorTexts = new String[10];
    public static final int[] eventReminderMinutes = new int[4];
    public static final boolean[] gameCellVisible = new boolean[71];
    public static final boolean[] gameMoveEnabledFlags = new boolean[3];
    public static final String[] gameMoveNames = new String[32];
    public static final boolean[] gameRowEnabled = new boolean[40];
    public static final int[] hourHandDrawables = new int[12];
    /**
     * hourHandImages is gameMoveCounts, the hourHands ids; hourHandDrawables is a separate array
     * filled by prepareClockFaces.
     */
    public static final int[] hourHandImages = gameMoveCounts;
    public static final String[] labels3 = new String[40];
    public static final boolean[] lightStatusBar = new boolean[71];
    /**
     * lightStatusBarThemes is featureFlagsC, true for the AppThemeWhite0 indexes. lightStatusBar
     * above is a separate table that this class never writes.
     */
    public static final boolean[] lightStatusBarThemes = featureFlagsC;
    public static final boolean[] lightThemes = new boolean[71];
    public static final int[] locationHistoryIds = new int[40];
    public static final boolean[] locationNetworkFlags = new boolean[2];
    public static final long[] locationTimestamps = new long[40];
    public static final boolean[] magnitudeXYZ = new boolean[71];
    public static final int[] menuActionIds = new int[150];
    public static final String[] menuDescriptions = new String[40];
    public static final int[] menuIconIds = new int[40];
    public static final String[] menuTitles = new String[40];
    public static final boolean[] messageSlotVisible = new boolean[28];
    public static final int[] minuteHandDrawables = new int[12];
    /**
     * minuteHandImages is gameMoveIndexes, the minuteHands ids; minuteHandDrawables is separate.
     */
    public static final int[] minuteHandImages = gameMoveIndexes;
    public static final int[] minutes = new int[40];
    public static final long[] nextTriggerMillis = new long[40];
    public static final String[] noticeTexts = new String[10];
    /**
     * notificationOptions and notificationTabs are both gameMoveEnabledFlags, a three-entry table.
     */
    public static final boolean[] notificationOptions = gameMoveEnabledFlags;
    public static final boolean[] notificationTabs = gameMoveEnabledFlags;
    public static final boolean[] optionFlags = new boolean[2];
    public static final boolean[] outlinedButtons = new boolean[71];
    public static final boolean[] pmFlags = new boolean[40];
    public static final int[] priorities = new int[40];
    public static final boolean[] purchasedThemes = new boolean[71];
    public static final boolean[] realWhiteIconThemes = new boolean[71];
    public static final int[] remainingSnoozes = new int[40];
    public static final int[] requestAlarmIndex = new int[40];
    public static final String[] ringtoneUris = new String[40];
    public static final int[] savedBottomPaddings = new int[40];
    /**
     * Each entry is null until a Calendar is stored in it.
     */
    public static final Calendar[] scheduledCalendars = new Calendar[40];
    public static final long[] scheduledMillis = new long[40];
    public static final String[] sensorNames = new String[29];
    public static final String[] sensorUnits = new String[29];
    /**
     * Filled with FALSE by the static block at the end of the class, so its entries can be
     * unboxed.
     */
    public static final Boolean[] skipNextAlarm = new Boolean[40];
    public static final boolean[] slotCheckedFlags = new boolean[4];
    public static final String[] slotKeys = new String[40];
    public static final int[] slotLayouts = new int[40];
    public static final boolean[] slotStates = new boolean[40];
    public static final int[] slotVisibility = new int[4];
    public static final int[] slotWeights = new int[40];
    public static final long[] sortKeys = new long[40];
    public static final String[] tabNames = new String[3];
    public static final int[] textColorIndexes = new int[40];
    public static final int[] themeHeaderImages = new int[71];
    public static final int[] themeValues = new int[40];
    public static final String[] timerLabels = new String[40];
    public static final String[] tipTexts = new String[10];
    public static final int[] toneIndexes = new int[40];
    public static final boolean[] trackFavorites = new boolean[40];
    public static final String[] trackNames = new String[100];
    public static final int[] trackNumbers = new int[40];
    /**
     * vibrationPattern and vibrationTypes are both bottomPaddings, which has eight further names
     * in all; the alias block below lists the rest.
     */
    public static final int[] vibrationPattern = bottomPaddings;
    public static final int[] vibrationTypes = bottomPaddings;
    public static final String[] warningTexts = new String[10];
    public static final Calendar[] weekdayCalendars = new Calendar[7];

    /*
     * One alarm's values stand in one slot of the list tables (sizes, slotIndexes, descriptions,
     * slotFlags, repeatDay1 ...), which the add button, the list, the delete and the preferences
     * use. The editor screen, the scheduler and the other list styles name the same columns
     * otherwise; each of those names refers to the list table's array.
     */
    public static final int[] alarmHours = sizes;
    /**
     * Each name from here to vibrationLevels is another reference to an array declared earlier.
     * None allocates, so each has the length of its original, which is 40 for all of them.
     */
    public static final int[] alarmMinutes = slotIndexes;
    public static final Boolean[] alarmPm = enabledFlags;
    public static final int[] alarmYears = recurrenceCodes;
    public static final int[] alarmMonths = colIndexes;
    public static final int[] alarmDays = rowOffsets;
    public static final boolean[] alarmDateSet = flags;
    public static final String[] alarmNames = descriptions;
    public static final int[] alarmSoundTypes = slotPositions;
    public static final String[] alarmMusicFiles = labels3;
    public static final String[] alarmRingtones = slotKeys;
    public static final int[] alarmSnoozes = dayMask;
    public static final int[] alarmVolumes = slotScores;
    public static final int[] alarmCrescendos = ringCounts;
    public static final int[] alarmVibrates = bottomPaddings;
    public static final int[] alarmMathLevels = colors;
    public static final boolean[] alarmMondays = repeatDay1;
    /**
     * The seven weekday names here, and those in the two later groups, resolve to repeatDay1,
     * flagsDone, repeatDay3, repeatDay4, repeatDay5, repeatDay6 and flagsSet for Monday to Sunday,
     * the tables removeWidgetAlarm checks.
     */
    public static final boolean[] alarmTuesdays = flagsDone;
    public static final boolean[] alarmWednesdays = repeatDay3;
    public static final boolean[] alarmThursdays = repeatDay4;
    public static final boolean[] alarmFridays = repeatDay5;
    public static final boolean[] alarmSaturdays = repeatDay6;
    public static final boolean[] alarmSundays = flagsSet;
    /**
     * alarmPlayInSilent and useCustomRepeat are the same array, enabledFlags2.
     */
    public static final boolean[] alarmPlayInSilent = enabledFlags2;
    public static final boolean[] alarmEnabled = slotFlags;
    public static final String[] alarmRadioNames = noteTexts;
    public static final String[] alarmRadioUrls = slotSubtitles;
    public static final int[] alarmToneIndexes = colorValues;
    public static final int[] alarmOptions = reservedSlots;
    public static final int[] alarmBackgrounds = priorities;
    public static final int[] alarmMusicBoxIndexes = positions;
    public static final int[] alarmSilenceAfter = locationHistoryIds;
    /**
     * alarmDismissed, snoozed and alarmSnoozed are all activeFlags, so clearAlarm's write to
     * activeFlags clears all of them for a slot.
     */
    public static final boolean[] alarmDismissed = activeFlags;
    /**
     * oneTime and alarmDateSet both read flags.
     */
    public static final boolean[] oneTime = flags;
    public static final int[] year = recurrenceCodes;
    public static final int[] month = colIndexes;
    public static final int[] day = rowOffsets;
    public static final int[] hour = sizes;
    public static final int[] minute = slotIndexes;
    public static final Boolean[] active = enabledFlags;
    public static final String[] notes = descriptions;
    public static final int[] soundUriId = slotPositions;
    /**
     * soundUri and alarmRingtones both read slotKeys, and name and alarmMusicFiles both read
     * labels3.
     */
    public static final String[] soundUri = slotKeys;
    public static final String[] name = labels3;
    /**
     * uriPersistentId, alarmSnoozes and dayMask are one array.
     */
    public static final int[] uriPersistentId = dayMask;
    /**
     * uriMode, alarmVolumes and slotScores are one array.
     */
    public static final int[] uriMode = slotScores;
    /**
     * vibrationMode, alarmCrescendos and ringCounts are one array.
     */
    public static final int[] vibrationMode = ringCounts;
    public static final int[] volumeButtonLogic = bottomPaddings;
    public static final boolean[] enabled = slotFlags;
    public static final boolean[] repeatMonday = repeatDay1;
    public static final boolean[] repeatTuesday = flagsDone;
    public static final boolean[] repeatWednesday = repeatDay3;
    public static final boolean[] repeatThursday = repeatDay4;
    public static final boolean[] repeatFriday = repeatDay5;
    public static final boolean[] repeatSaturday = repeatDay6;
    public static final boolean[] repeatSunday = flagsSet;
    /**
     * alarmType, alarmRepeatModes and alarmStatus all name offsets, so when updateStatus writes 0
     * to alarmStatus, the other two also read 0 for that slot.
     */
    public static final int[] alarmType = offsets;
    /**
     * nextYear, nextMonth and nextDay are clockSlots, hours and minutes, which removeWidgetAlarm
     * shifts with the other slot tables.
     */
    public static final int[] nextYear = clockSlots;
    public static final int[] nextMonth = hours;
    public static final int[] nextDay = minutes;
    public static final boolean[] snoozed = activeFlags;
    /**
     * snoozeMillis and snoozeTimes are both locationTimestamps.
     */
    public static final long[] snoozeMillis = locationTimestamps;
    /**
     * settingValue and alarmMathLevels are both colors.
     */
    public static final int[] settingValue = colors;
    public static final boolean[] useCustomRepeat = enabledFlags2;
    /**
     * customType and alarmSkipNext are enabledAlarms.
     */
    public static final Boolean[] customType = enabledAlarms;
    public static final String[] label = noteTexts;
    public static final String[] description = slotSubtitles;
    /**
     * shuffledId is colorValues (also alarmToneIndexes), optionValue is locationHistoryIds (also
     * alarmSilenceAfter), extraValue is reservedSlots (also alarmOptions), and snoozePreference is
     * priorities (also alarmBackgrounds).
     */
    public static final int[] shuffledId = colorValues;
    public static final int[] optionValue = locationHistoryIds;
    public static final int[] extraValue = reservedSlots;
    public static final int[] snoozePreference = priorities;
    public static final Boolean[] alarmPmFlags = enabledFlags;
    public static final boolean[] alarmRepeatMondays = repeatDay1;
    public static final boolean[] alarmRepeatTuesdays = flagsDone;
    public static final boolean[] alarmRepeatWednesdays = repeatDay3;
    public static final boolean[] alarmRepeatThursdays = repeatDay4;
    public static final boolean[] alarmRepeatFridays = repeatDay5;
    public static final boolean[] alarmRepeatSaturdays = repeatDay6;
    public static final boolean[] alarmRepeatSundays = flagsSet;
    public static final boolean[] alarmStates = slotFlags;
    public static final String[] alarmDescriptions = descriptions;
    public static final int[] alarmRepeatModes = offsets;
    public static final int[] alarmStatus = offsets;
    public static final boolean[] alarmSnoozed = activeFlags;
    public static final long[] snoozeTimes = locationTimestamps;
    public static final Boolean[] alarmSkipNext = enabledAlarms;
    /**
     * Four more names for bottomPaddings; together with the others, a write through any of its
     * nine names is seen through all of them.
     */
    public static final int[] sensorAxes = bottomPaddings;
    public static final int[] slotRingFlags = bottomPaddings;
    public static final int[] reminderCounts = bottomPaddings;
    public static final int[] vibrationLevels = bottomPaddings;

    static {
        // The nap timer's slot starts at the first run's 30 minutes, inside its wheel's 1..99.
        slotIndexes[39] = 30;
        // The boxed flag tables start FALSE in every slot, so reading one never unboxes null.
        java.util.Arrays.fill(active, Boolean.FALSE);
        // active and alarmPmFlags are both enabledFlags, so that array is filled through two
        // names; appSlotStates and skipNextAlarm have no other names. Boolean tables not listed
        // here, such as slotEnabled, slotConfirmed and slotReady, still start null.
        java.util.Arrays.fill(alarmPmFlags, Boolean.FALSE);
        java.util.Arrays.fill(appSlotStates, Boolean.FALSE);
        java.util.Arrays.fill(customType, Boolean.FALSE);
        java.util.Arrays.fill(skipNextAlarm, Boolean.FALSE);
    }

    /** Two-digit form of an hour or minute, the same as formatTwoDigits. */
    public static String twoDigits(final int value) {
        return formatTwoDigits(value);
    }

    /** The hour of a 12-hour clock as shown before the minutes, without a leading zero. */
    public static String getFormattedHour(final int hour) {
        // formatNumber adds no padding, so 9 gives 9 and 12 gives 12.
        return formatNumber(hour);
    }

    /** The numeral drawn for an hour mark of the clock face, in the default locale's digits. */
    public static String numeralFor(final int hour) {
        return formatNumber(hour);
    }

    /** Short name of a weekday given as a Calendar day constant, SUNDAY (1) to SATURDAY (7). */
    public static String dayName(final int day) {
        // Passes the constant straight to getShortWeekday, so 0 gives the array's entry without a
        // day name and 8 throws.
        return getShortWeekday(day);
    }

    /** The unit word that follows a number, such as "minutes"; null gives an empty text. */
    public static String formatUnit(final String unit) {
        // trim removes only leading and trailing whitespace; the rest of the unit text is returned
        // as given.
        return unit == null ? "" : unit.trim();
    }

    /** The hand style table index for a clock face, the same mapping as mapSizeClass. */
    public static int handStyleIndex(final int style) {
        return mapSizeClass(style);
    }

    /** The colour of accent index 0 to 6, as getAccentColor gives it. */
    public static int resolveColor(final Context context, final int accent) {
        // Indexes outside 0 to 6 give 0.
        return getAccentColor(context, accent);
    }

    /** The card colour of a theme: the accent colour of its group, as setCardColor uses it. */
    public static int themeCardColor(final int theme) {
        // Valid only after loadThemeTables has run; before that every theme gives 0.
        return tintIndexFor(theme);
    }

    /** The city name of a world-clock zone index, as getZoneName gives it. */
    public static String getCityName(final Context context, final int zoneIndex) {
        // Indexes outside 0 to 147 give the London name.
        return getZoneName(context, zoneIndex);
    }

    /** How far the zone of a world-clock index is ahead of or behind the device's zone. */
    public static String getRelativeOffsetByIndex(final Context context, final int zoneIndex) {
        // zoneIndex uses the same 0 to 147 numbering; equal offsets give an empty string.
        return getDifferenceText(context, zoneIndex);
    }

    /** Shows the current theme's header image, as setIconImage does. */
    public static void setHeaderImage(final ImageView view) {
        setIconImage(view);
    }

    /** Shows the current theme's header image, as setIconImage does. */
    public static void applyHeaderImage(final ImageView view) {
        setIconImage(view);
    }

    /**
     * Applies the current theme and its accent overlay to an activity. Like applyAppTheme, this
     * must run before the content view is set.
     */
    public static void applyTheme(final Activity activity) {
        // applyAppTheme goes first because setTheme installs the base theme; the accent, applied
        // afterwards with force set, overrides the base attributes it shares.
        applyAppTheme(activity);
        applyAccentStyle(activity);
    }

    /** The same as applyTheme, for the main screen. */
    public static void applyActivityTheme(final Activity activity) {
        applyTheme(activity);
    }

    /**
     * Colours the status and navigation bars with the current theme's accent, the colour
     * tintIndexFor gives for locationBearing.
     */
    public static void applyWindowColors(final Activity activity) {
        final Window window = activity.getWindow();
        // The bars take tintIndexFor directly, without setCardColor's featureFlagsA check, so
        // light themes get appSlotIds[0], or appSlotIds[1] for 29.
        final int color = tintIndexFor(locationBearing);
        // setStatusBarColor and setNavigationBarColor exist from API level 21 on.
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    /** Colours the window bars of a configure screen, as applyWindowColors does. */
    public static void setupWindow(final Activity activity) {
        applyWindowColors(activity);
    }

    /** Colours the window bars of a configure screen, as applyWindowColors does. */
    public static void applyScreenSettings(final Activity activity) {
        applyWindowColors(activity);
    }

    /**
     * The per-theme tables are what the screens read after loading their settings, so each of
     * these loaders fills them from the resources, as loadThemeTables does.
     */
    public static void loadSettings(final Context context) {
        loadThemeTables(context);
    }

    public static void loadPreferences(final Context context) {
        // Same body as loadSettings; each of these loaders reloads the whole set of theme tables.
        loadThemeTables(context);
    }

    public static void loadAlarms(final Context context) {
        loadThemeTables(context);
    }

    public static void loadState(final Context context) {
        loadThemeTables(context);
    }

    public static void initThemes(final Context context) {
        loadThemeTables(context);
    }

    /** Reloads the theme tables and the clock face tables, for a screen that resumes. */
    public static void reloadSettings(final Context context) {
        // The two loads write separate tables, so their order does not change the result.
        loadThemeTables(context);
        loadClockResources(context);
    }

    /** Fills the clock face, hand and background tables, as loadClockResources does. */
    public static void initClockFaces(final Context context) {
        loadClockResources(context);
    }

    /** Fills the clock face, hand and background tables, as loadClockResources does. */
    public static void loadClockFaces(final Context context) {
        loadClockResources(context);
    }

    /**
     * Copies the loaded face and hand resource ids into the tables the analog widgets read:
     * clockFaceDrawables from clockFaceIds, hourHandDrawables from gameMoveCounts and
     * minuteHandDrawables from gameMoveIndexes. Run it after loadClockFaces.
     */
    public static void prepareClockFaces() {
        // Copies by the destination lengths, 28, 12 and 12, which equal the source lengths. Called
        // before loadClockResources, it copies zeros. The hour hands come from gameMoveCounts and
        // the minute hands from gameMoveIndexes; no second-hand table is copied.
        System.arraycopy(clockFaceIds, 0, clockFaceDrawables, 0, clockFaceDrawables.length);
        System.arraycopy(gameMoveCounts, 0, hourHandDrawables, 0, hourHandDrawables.length);
        System.arraycopy(gameMoveIndexes, 0, minuteHandDrawables, 0, minuteHandDrawables.length);
    }

    /** Sets the feature flags to their starting values, as resetFeatureFlags does. */
    public static void applyFeatureFlags() {
        resetFeatureFlags();
    }

    /** Schedules every alarm again from the current slot tables. */
    public static void refreshAlarms(final Context context) {
        AlarmScheduler.rescheduleAll(context);
    }

    /**
     * Copies the alarm being edited from the editor's tables into the tables the scheduler reads
     * (hour, minute, year, month, day and the seven repeat days), so that
     * AlarmScheduler.computeNextTrigger sees the saved values.
     */
    public static void saveAlarm(final int index) {
        hour[index] = alarmHours[index];
        minute[index] = alarmMinutes[index];
        year[index] = alarmYears[index];
        month[index] = alarmMonths[index];
        day[index] = alarmDays[index];
        repeatMonday[index] = alarmMondays[index];
        repeatTuesday[index] = alarmTuesdays[index];
        repeatWednesday[index] = alarmWednesdays[index];
        repeatThursday[index] = alarmThursdays[index];
        repeatFriday[index] = alarmFridays[index];
        repeatSaturday[index] = alarmSaturdays[index];
        repeatSunday[index] = alarmSundays[index];
    }

    /** Ends any snooze of the slot: its snoozed flag and snooze time are cleared. */
    public static void clearAlarm(final int index) {
        // activeFlags is also snoozed, alarmSnoozed and alarmDismissed, and snoozeTimes is
        // locationTimestamps and snoozeMillis, so all of these read false and 0 for this slot
        // afterwards.
        activeFlags[index] = false;
        snoozeTimes[index] = 0L;
    }

    /** Ends any snooze of the slot, as clearAlarm does, before its next trigger is computed. */
    public static void refreshAlarm(final int index) {
        clearAlarm(index);
    }

    /**
     * Ends any snooze of the slot and records its status for the list row: 0 once the snooze is
     * cleared.
     */
    public static void updateStatus(final int index) {
        clearAlarm(index);
        // alarmStatus shares offsets with alarmType and alarmRepeatModes, so this also sets both
        // of them to 0 for the slot.
        alarmStatus[index] = 0;
    }

    /**
     * The main screen's last step after initThemes and initClockFaces: sets the feature flags to
     * their starting values, as the other screens do with resetFeatureFlags after loading the theme
     * and clock face tables.
     */
    public static void initThemeResources() {
        // Touches only featureFlags and loads no resources itself.
        resetFeatureFlags();
    }
}
