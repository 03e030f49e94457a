package app.clock.ui;

import android.os.Vibrator;

import java.lang.reflect.Array;
import java.util.Calendar;

// Static state shared across the app: per-slot tables, lists and settings, with their starting values.
public final class AlarmTable {
    /**
     * This is the only field given a value in its declaration; every other non-final field set in
     * the static block starts from the language default. The static block does not reassign it, so
     * its starting value is 500 until code elsewhere changes it.
     */
    public static int limit = 500;
    public static boolean pendingRefresh;
    public static int lastRequestCode;
    /**
     * A null value means the check has not been cached yet, while TRUE or FALSE holds a stored
     * result. Keep it boxed so the unset state stays separate from false.
     */
    public static Boolean cachedPermissionGranted;
    /**
     * Same three-state rule as cachedPermissionGranted: null means not yet known.
     */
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
    /**
     * This reference starts null and the class never assigns it, so callers must obtain and store
     * a Vibrator before using it.
     */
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
     * Boxed Boolean arrays start with every element null, not false. Code reading an element must
     * expect three states: null, TRUE and FALSE. Unboxing a null element throws
     * NullPointerException.
     */
    public static final Boolean[] slotEnabled = new Boolean[40];
    /**
     * This is a primitive table, so all 40 entries start false. That differs from slotEnabled,
     * whose entries start null.
     */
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
     * These fields are blank finals or are set in the static initializer below. Each final array
     * must be assigned there exactly once, or the class will not compile.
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
     * This is a blank final, so its only assignment is in the static block. Its length of 40
     * matches the other per-slot tables.
     */
    public static final boolean[] slotChanged;
    public static boolean dirty;
    public static boolean saving;
    public static final String[] headerTexts;
    public static int headerIndex;
    /**
     * The 230 entries all start at zero. Any index from 0 to 229 is in range.
     */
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
    /**
     * This table is sized to the same 40 slots as the rest, indexed per slot.
     */
    public static final int[] slotRequestCodes;
    public static int menuCount;
    public static final String[] menuLabels;
    public static final int[] menuIds;
    public static final int[] weekdayOrder;
    /**
     * Trigger and last-fired times are long values and start at 0L. Code that treats 0 as "never
     * scheduled" or "never fired" relies on this starting value.
     */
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
     * This is another boxed per-slot table, so its entries start null rather than false.
     */
    public static final Boolean[] slotConfirmed;
    public static int historyIndex;
    public static int historyCount;
    /**
     * All 200 Calendar references start null. Each must be created before use. This table is
     * paired by index with historyTimes, which has the same length.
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
    /**
     * There are seven entries, one per weekday, and each starts null.
     */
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
    public static boolean timerVibrate;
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
     * A boxed table like slotEnabled: all 40 entries start null.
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
    public static final String[] eventNotes;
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
     * These boxed per-slot tables start all null, so unboxing an entry before it is set throws
     * NullPointerException.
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
    /**
     * Same rule as slotWakeCheck: null until assigned.
     */
    public static final Boolean[] slotTaskDone;
    public static final int[] slotTaskCount;
    public static final int[] slotTaskProgress;
    public static final int[] slotAutoStop;
    public static int taskIndex;
    public static int taskScore;
    public static final String[] taskQuestions;
    public static final String[] taskAnswers;
    /**
     * This is boxed and set to FALSE in the static block, so it is non-null from class load on.
     */
    public static Boolean taskActive;
    public static long taskStartTime;

    static {
        // A single shared Boolean.FALSE is assigned to every boxed flag below that should start
        // false. Those flags are then non-null from the start, unlike the cached* fields, which
        // are set to null.
        Boolean falseValue = Boolean.FALSE;
        showSeconds = falseValue;
        use24Hour = falseValue;
        firstDayOfWeek = 0;
        themeIndex = 0;
        accentIndex = 0;
        // Null marks this cache as not yet filled. Code must not unbox it before a value is
        // stored.
        cachedAutoStart = null;
        listScroll = 0;
        pendingAction = null;
        pendingExtra = null;
        lastError = null;
        lastToast = null;
        slotChanged = new boolean[40];
        // This builds a 40-by-7 grid of Boolean with every cell null. It matches 40 slots by 7
        // weekdays.
        Boolean[][] weekGrid = (Boolean[][]) Array.newInstance(Boolean.class, 40, 7);
        dirty = false;
        saving = false;
        // There are three header entries, matching the three entries of sectionExpanded.
        headerTexts = new String[3];
        headerIndex = 0;
        lookupTable = new int[230];
        listItemTexts = new String[30];
        listItemCount = 0;
        listItemIds = new int[30];
        // Null marks this as not yet known, like the other cached* fields.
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
        // The picker step starts at 1 rather than 0, so stepping through picker values moves by at
        // least one.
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
        // There are four entries, indexed 0 to 3. quarterCounts and quarterLabels also use four.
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
        // Null means the exact-alarm state has not been read yet.
        cachedExactAlarmAllowed = null;
        timerSound = false;
        timerVibrate = false;
        timerRepeat = false;
        timerKeepAwake = false;
        stopwatchKeepAwake = false;
        stopwatchLapSound = false;
        stopwatchVibrate = false;
        timerNotify = false;
        // This is non-null FALSE, so it can be unboxed safely before any timer has run.
        timerFinished = falseValue;
        // Preset tables hold 50 entries, and presetSelected, presetEnabled and presetNames share
        // that length by index.
        presetSelected = new boolean[50];
        presetEnabled = new boolean[50];
        presetsLoaded = false;
        presetsChanged = false;
        presetsSorted = false;
        presetsLocked = false;
        presetsExpanded = false;
        // The per-item tables hold 100 entries each. itemCount tracks how many are in use and
        // should stay between 0 and 100.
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
        // The per-group tables hold 30 entries each. groupCount should stay between 0 and 30.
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
        // Three sections, matching the length of headerTexts.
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
        // firstRun starts as FALSE, not TRUE, so code relying on it to detect a first launch must
        // set it explicitly.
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
        // Only two purchase flags exist, so valid indexes are 0 and 1.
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
        // Reminder tables hold 10 entries, paired by index.
        reminderTitles = new String[10];
        reminderIndex = 0;
        reminderTimes = new String[10];
        reminderDates = new String[10];
        reminderNotes = new String[10];
        // Event tables hold 20 entries, paired by index. eventCount should not exceed 20.
        eventTitles = new String[20];
        eventCount = 0;
        eventTimes = new String[20];
        eventDates = new String[20];
        eventPlaces = new String[20];
        eventsLoaded = false;
        eventSource = null;
        eventIndex = 0;
        eventNotes = new String[20];
        eventColors = new String[20];
        eventIds = new String[20];
        eventCalendars = new String[20];
        // Holiday tables hold 10 entries, paired by index.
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
        // The zoom level starts at 1 rather than 0, so it can serve as a multiplier without
        // zeroing values.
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
        // The countdown step starts at 1, so a countdown always advances.
        countdownStep = 1;
        // The hour cycle starts at 12, and use24Hour also starts FALSE, so both start on the
        // 12-hour form.
        hourCycle = 12;
        countdownMinutes = 0;
        countdownSeconds = 0;
        // Repeat starts at 1, meaning at least one run.
        countdownRepeat = 1;
        countdownElapsed = 0;
        countdownTotal = 0;
        countdownRounds = 0;
        buildNumber = 2319;
        // The log tables hold 100 entries each, paired by index.
        logCodes = new int[100];
        logValues = new int[100];
        logTimesMinutes = new int[100];
        logMessages = new String[100];
        // Next-trigger times per slot start at 0L.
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
        // Questions and answers are paired by index across 100 entries. Both start null.
        taskQuestions = new String[100];
        taskAnswers = new String[100];
        taskActive = falseValue;
        taskStartTime = 0L;
    }
}
