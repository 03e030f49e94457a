/*
 * Lets the user choose the alarm-screen background and previews it on a mock alarm screen.
 * Background slots live in static AlarmTable arrays: trackNames holds a URI string per slot,
 * trackNumbers a theme number per slot, and trackRepeatCount the number of slots in use. Slots 0
 * to 6 use bundled drawables, and higher slots use images the user picked. A click on an existing
 * slot previews it. A click on the extra last item runs the add flow: a storage permission check,
 * a rewarded ad on the first try, then the document picker. onActivityResult writes the picked URI
 * into the next slot, saves settings and rebuilds the list.
 */
package com.veltara.clock.timer.theme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.p_2;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.rewarded.ClockFaceAdCallback;
import app.ads.rewarded.RewardedAdManager;

import androidx.core.content.ContextCompat;
import widget.WidgetUpdater;
import app.clock.ui.AlarmTable;
import clock.BackgroundListHost;
import app.clock.ui.BackgroundSelectClickListener;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.EmptyCallback;
import app.clock.ui.LayoutIds;
import app.clock.ui.TextFormatter;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ThemeListAdapter;
import app.clock.ui.ViewIds;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ActivityBackgroundSelect extends AppCompatActivity implements BackgroundListHost, EmptyCallback {
    /**
     * Index into the AlarmTable slot arrays for the background being previewed; it is static, so
     * it outlives this instance.
     */
    public static int selectedIndex = 0;
    /**
     * Theme number of the selected slot, taken from trackNumbers; it picks the preview text color
     * and the accent circle color.
     */
    public static int selectedTheme = 0;
    public ConstraintLayout previewColorBox;
    public ImageView previewAccentCircle;
    public RecyclerView backgroundList;
    public TextView previewHeader;

    public TextView previewTitle;
    public TextView previewTime;

    public TextView previewSnoozeButton;
    public TextView previewDismissButton;
    public TextView selectButton;
    public ImageView previewImage;

    /**
     * Set after the first add attempt in this instance that gets past the permission check, so
     * later attempts open the picker without an ad.
     */
    public boolean rewardedAdShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are loaded before the theme tables and before any AlarmTable value below is
        // read.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadClockSettings(getApplicationContext());
        WidgetUpdater.loadAlarmSettings(getApplicationContext());
        WidgetUpdater.loadTimerSettings(getApplicationContext());
        AlarmTable.loadThemeTables(this.getApplicationContext());
        Log.d("image", "Backgroundcount=" + AlarmTable.trackRepeatCount);
        String[] backgroundUris = AlarmTable.trackNames;
        // Needs trackNames to have at least nine entries, or this line throws.
        Log.d("cycle", "uri8:" + backgroundUris[8]);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // The same flag and system-UI values as the about screen: 9472 adds a light status bar to
        // the 1280 layout flags.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            ActivityBackgroundSelect.this.getWindow().getDecorView().setSystemUiVisibility(9472);

        }else {
            ActivityBackgroundSelect.this.getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        Log.d("cycle", "oncreate happened");
        setContentView(LayoutIds.activity_background_select);
        final Toolbar bar = (Toolbar) findViewById(ViewIds.bar_alarm);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            bar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            bar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }

        setSupportActionBar(bar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.strBackground);
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));
        previewImage = (ImageView) findViewById(ViewIds.previewImage);
        backgroundList = (RecyclerView) findViewById(ViewIds.rvBackgrounds);
        previewHeader = (TextView) findViewById(ViewIds.previewTextAlarmHeader);
        previewTitle = (TextView) findViewById(ViewIds.previewTextAlarmTitle);
        previewTime = (TextView) findViewById(ViewIds.previewTextAlarmTime);
        previewSnoozeButton = (TextView) findViewById(ViewIds.previewTextSnoozeButton);
        previewDismissButton = (TextView) findViewById(ViewIds.previewTextDismissButton);
        previewColorBox = (ConstraintLayout) findViewById(ViewIds.previewTextColorBox);
        RelativeLayout layout = (RelativeLayout) findViewById(ViewIds.imageLayout);
        previewAccentCircle = (ImageView) findViewById(ViewIds.previewThemeAccentCircleB);
        selectButton = (TextView) findViewById(ViewIds.buttonSelect);
        previewTitle.setText(AlarmTable.appCurrentScreenName);

        Calendar calendar = Calendar.getInstance();
        // Stored hour and minute feed the 12-hour preview, while calendar1 is a fixed 14:40 for
        // the 24-hour preview.
        calendar.set(Calendar.HOUR_OF_DAY, AlarmTable.appAnimationCode);
        calendar.set(Calendar.MINUTE, AlarmTable.appExitCode);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 14);
        calendar1.set(Calendar.MINUTE, 40);
        // When defaultMessageTone is true, the stored time is formatted as "h:mm a"; otherwise
        // 14:40 is formatted as "HH:mm", giving "14:40".
        previewTime.setText((AlarmTable.defaultMessageTone.booleanValue() ? new SimpleDateFormat("h:mm a") : new SimpleDateFormat("HH:mm")).format(AlarmTable.defaultMessageTone.booleanValue() ? calendar.getTime() : calendar1.getTime()));
        // The previously chosen slot is restored and must be a valid index into trackNumbers and
        // trackNames.
        selectedIndex = AlarmTable.appLaunchCount;
        int[] backgroundThemes = AlarmTable.trackNumbers;
        selectedTheme = backgroundThemes[selectedIndex];
        String uri = backgroundUris[selectedIndex];
        TextFormatter.log(new StringBuilder("Background coount:"), AlarmTable.trackRepeatCount, "new");

        selectButton.setOnClickListener(new BackgroundSelectClickListener(this, 0));
        previewColorBox.setOnClickListener(new BackgroundSelectClickListener(this, 1));
        // This must run before populateBackgrounds, which scrolls the list to selectedIndex.
        applyBackground(selectedIndex);

        populateBackgrounds();
        updatePreviewColors();
    }

    /**
     * Rebuilds the horizontal list (orientation 0) with a fresh adapter holding 0 through
     * trackRepeatCount inclusive, one item more than there are slots; with 9 slots the items are 0
     * to 9, and item 9 is the add entry.
     */
    public final void populateBackgrounds() {
        ArrayList<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < AlarmTable.trackRepeatCount + 1; i++) {
            numbers.add(i);
        }
        backgroundList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ThemeListAdapter adapter = new ThemeListAdapter(this, numbers, 0);
        // The adapter is given this activity as pendingItem.
        adapter.pendingItem = this;
        backgroundList.setAdapter(adapter);
        backgroundList.smoothScrollToPosition(selectedIndex);
    }

    /**
     * An index equal to trackRepeatCount means the add entry; otherwise a nonzero position takes
     * precedence over index as the slot to apply.
     */
    public final void onItemClicked(int index, int position) {
        Log.d("new", "Item clicked:" + index);
        // The item after the last background adds a new custom image.
        if (index == AlarmTable.trackRepeatCount) {
            // More than 29 slots means all 30 are used, so no more images can be added.
            if (AlarmTable.trackRepeatCount > 29) {
                Toast.makeText(getApplicationContext(), "Max 30", Toast.LENGTH_LONG).show();
            } else if (Build.VERSION.SDK_INT >= 23) {
                // 0 is the granted result; request code 7 is matched in
                // onRequestPermissionsResult, which opens the picker once access is granted.
                if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 7);
                } else {
                    if (!rewardedAdShown) {
                        RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance(MyApplication.appContext);
                        // With an ad loaded, the ad gets a full-screen callback and a reward
                        // listener, both given this activity; openImagePicker is not called on
                        // this path.
                        if (rewardedAdManager.ad != null) {
                            ClockFaceAdCallback callback = new ClockFaceAdCallback(rewardedAdManager, this, 1);
                            rewardedAdManager.ad.setFullScreenContentCallback(callback);

                            p_2 rewardListener = new p_2(rewardedAdManager, this, 21, 0);
                            rewardedAdManager.listener = rewardListener;

                            rewardedAdManager.ad.show(this, rewardListener);
                            RewardedAdManager.logAdShowed(getClass().getSimpleName(), getClass().getSimpleName());


                        } else {
                            String logMessage;
                            // In this branch ad is null, so the "is null" message is the one
                            // logged.
                            if (rewardedAdManager.ad == null) {
                                logMessage = "showRewardedAdInActivityBackgroundSelect - Rewarded Ad is null";
                            } else {
                                logMessage = "showRewardedAdInActivityBackgroundSelect - Rewarded Ad is not loaded";
                            }
                            Log.d(RewardedAdManager.TAG, logMessage);
                            RewardedAdManager.logAdNotShowed(getClass().getSimpleName(), getClass().getSimpleName(), logMessage);
                            RewardedAdManager.logAdLoad(getClass().getSimpleName(), getClass().getSimpleName());

                            // A new ad is requested for a later attempt, and the picker opens
                            // right away without waiting for it.
                            rewardedAdManager.loadAd();

                            openImagePicker();
                        }
                        // Set whether or not the ad was shown, so the ad step runs at most once
                        // per activity instance.
                        rewardedAdShown = true;
                    }else{
                        openImagePicker();


                    }


                }
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, this feature is only supported from Android M", Toast.LENGTH_LONG).show();

            }
        } else {
            if (position == 0) {
                applyBackground(index);

            }else {
                applyBackground(position);
            }
            // applyBackground already refreshes the colors, so this call repeats that work with
            // the same selectedIndex.
            updatePreviewColors();
        }
    }

    /**
     * Rereads the theme from the current slot, so it stays right even when selectedTheme was set
     * elsewhere. It then gives all five preview texts that theme's text color and updates the
     * accent circle.
     */
    public final void updatePreviewColors() {
        selectedTheme = AlarmTable.trackNumbers[selectedIndex];
        previewHeader.setTextColor(AlarmTable.alarmBackgroundTextColors[selectedTheme]);
        previewTitle.setTextColor(AlarmTable.alarmBackgroundTextColors[selectedTheme]);
        previewTime.setTextColor(AlarmTable.alarmBackgroundTextColors[selectedTheme]);
        previewSnoozeButton.setTextColor(AlarmTable.alarmBackgroundTextColors[selectedTheme]);
        previewDismissButton.setTextColor(AlarmTable.alarmBackgroundTextColors[selectedTheme]);
        applyAccentColor();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from openImagePicker, and -1 is RESULT_OK, so a cancelled pick is
        // ignored.
        if (requestCode == 0 && resultCode == -1) {
            Uri uri = data.getData();
            previewImage.setImageURI(uri);
            // The picked image fills the first free slot, trackRepeatCount. For example, with 9
            // slots it is stored at index 9 and the count becomes 10. The count is raised only
            // after applyBackground has read that slot.
            selectedIndex = AlarmTable.trackRepeatCount;
            uri.toString();
            // Flags 3 combine the read (1) and write (2) grants. Persisting them lets the URI be
            // opened again after a restart, which the check in applyBackground relies on.
            getContentResolver().takePersistableUriPermission(uri, 3);
            AlarmTable.trackNames[AlarmTable.trackRepeatCount] = uri.toString();
            applyBackground(AlarmTable.trackRepeatCount);
            updatePreviewColors();
            AlarmTable.trackRepeatCount++;
            // Settings are saved before the list is rebuilt, so the new slot appears and the add
            // entry moves one place right; the list then scrolls to that add entry.
            WidgetUpdater.saveSettings(this.getApplicationContext());
            Log.d("image", "Backgroundcount..=" + AlarmTable.trackRepeatCount);
            populateBackgrounds();
            backgroundList.smoothScrollToPosition(AlarmTable.trackRepeatCount);
            Log.d("image", "File Uri: " + uri.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Updates selection state and the preview image for one slot. Any tint left from slot 6 is
     * cleared first. Slots 0 to 6 map to bundled drawables. A user slot with a null URI keeps
     * whatever image was shown before.
     */
    public final void applyBackground(int index) {
        selectedTheme = AlarmTable.trackNumbers[index];
        selectedIndex = index;
        String uri = AlarmTable.trackNames[index];

        previewImage.clearColorFilter();
        if (index == 0) {
            previewImage.setImageResource(DrawableIds.firescreen0);

        }
        if (index == 1) {
            previewImage.setImageResource(DrawableIds.firescreen);

        }

        if (index == 2) {
            previewImage.setImageResource(DrawableIds.firescreen2);
        }
        if (index == 3) {
            previewImage.setImageResource(DrawableIds.firescreen3);

        }
        if (index == 4) {
            previewImage.setImageResource(DrawableIds.firescreen4);
        }
        if (index == 5) {
            previewImage.setImageResource(DrawableIds.firescreen5);

        }
        if (index == 6) {
            // SRC_IN keeps the drawable's alpha but paints it white, so slot 6 previews as a white
            // silhouette.
            previewImage.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            previewImage.setImageResource(DrawableIds.firescreen6);

        }

        // Indices above 6 are user-picked images stored as content URIs.
        if(index>6){
            String uri3 = AlarmTable.trackNames[index];
            if (uri3 != null) {
                try {
                    Uri uri2 = Uri.parse(uri3);
                    // Opening and closing a stream checks that the URI is still readable; a
                    // revoked grant or deleted file throws, and the preview falls back to the
                    // first bundled background.
                    getApplicationContext().getContentResolver().openInputStream(uri2).close();
                    previewImage.setImageURI(uri2);

                } catch (Exception e) {
                    Log.d("TAG", "NO CAUGHT!!!!");
                    previewImage.setImageResource(DrawableIds.firescreen0);

                }
            }
        }
        updatePreviewColors();
        applyAccentColor();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7) {
            // An empty grantResults, as when the request is cancelled, counts as a denial.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Log.d("backg", "no result");
            } else {
                openImagePicker();
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("cycle", "onstop happened");

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Settings are saved only when at least one slot exists; onPause applies the same check.
        if (AlarmTable.trackRepeatCount != 0) {
            WidgetUpdater.saveSettings(this.getApplicationContext());
        }
        Log.d("cycle", "ondestroy happened");

    }

    @Override
    public final void onResume() {
        super.onResume();


    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AlarmTable.trackRepeatCount != 0) {
            WidgetUpdater.saveSettings(this.getApplicationContext());
        }
        Log.d("cycle", "onpause happened");
    }

    /**
     * Tints the accent circle by theme number 0 to 6; any other theme returns without changing it,
     * so the previous tint remains.
     */
    public final void applyAccentColor() {
        switch (selectedTheme) {
            case 0:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
                return;
            case 1:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
                return;
            case 2:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.googleblue), PorterDuff.Mode.SRC_IN);
                return;
            case 3:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.bedtimecolor), PorterDuff.Mode.SRC_IN);
                return;
            case 4:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.clockGreen), PorterDuff.Mode.SRC_IN);
                return;
            case 5:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.clockYellow), PorterDuff.Mode.SRC_IN);
                return;
            case 6:
                previewAccentCircle.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorRes.accentColor2), PorterDuff.Mode.SRC_IN);
                return;
            default:
                return;
        }

    }

    public final void openImagePicker() {
        // OPEN_DOCUMENT returns a document URI that can take the persistable permission used in
        // onActivityResult; OPENABLE limits results to content that can be opened as a stream.
        Intent imagePickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
        imagePickerIntent.setType("image/*");
        imagePickerIntent.addCategory("android.intent.category.OPENABLE");
        try {
            Intent intent = Intent.createChooser(imagePickerIntent, "Select a File");
            if (intent != null) {
                // The result arrives in onActivityResult with request code 0.
                startActivityForResult(intent, 0);
            }
        } catch (ActivityNotFoundException e) {
            // Duration 0 is the short toast length.
            Toast.makeText(this, "Please install a File Manager.", 0).show();

        }
    }

}
