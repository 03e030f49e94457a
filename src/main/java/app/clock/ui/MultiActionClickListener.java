/*
 * Routes taps from many screens through one listener class: the action fixed at construction picks
 * a case, and target is cast to the holder, view or activity that case expects. The cases share
 * static state in AlarmTable, such as the parallel city arrays counted by menuCount and the name
 * list counted by trackRepeatCount, so each edit shifts or appends entries and then moves the
 * count. Widget cases store per-widget keys in the "WorldTime" preferences, refresh the widget and
 * close the picker. Other cases show a rewarded ad, toggle a flag or finish an in-app update.
 */
package app.clock.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.veltara.clock.timer.theme.ActivityClockFaceSettings;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.MainActivity;
import com.veltara.clock.timer.theme.MyApplication;
import com.veltara.clock.timer.theme.TimeZonesActivity;
import com.veltara.clock.timer.theme.WidgetSingleWTAnalogLarge;
import com.veltara.clock.timer.theme.WidgetSingleWTAnalogLargeConfigureActivity;
import com.veltara.clock.timer.theme.WidgetSingleWTDigital;
import com.veltara.clock.timer.theme.WidgetSingleWTDigitalConfigureActivity;

import app.ads.rewarded.ClockFaceAdCallback;
import app.ads.rewarded.RewardedAdManager;
import widget.WidgetUpdater;
import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; values 0 to 9 have their own cases and any other value runs the
     * default case.
     */
    public final int action;
    /**
     * Each case casts this to the type it expects, so pairing an action with the wrong target
     * throws ClassCastException on the first tap.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Holds the row index for actions 3 and 8 once the position check has passed.
        int i = 0;
        switch (this.action) {
            case 0: {
                ActivityClockFaceSettings settings = (ActivityClockFaceSettings) this.target;
                int defaultIndex = ActivityClockFaceSettings.defaultIndex;
                RewardedAdManager instance = RewardedAdManager.getInstance(MyApplication.appContext);
                RewardedAd ad = instance.ad;
                // Only a cached ad is shown; the content callback and reward listener are attached
                // before show so the events of this showing reach the clock face settings screen.
                if (ad != null) {
                    ad.setFullScreenContentCallback(new ClockFaceAdCallback(instance, settings, 0));
                    instance.listener = new android.support.v4.media.p_2(instance, settings, 20, 0);
                    instance.ad.show(settings, (android.support.v4.media.p_2) instance.listener);
                    String simpleName = settings.getClass().getSimpleName();
                    String simpleName2 = settings.getClass().getSimpleName();
                    // Logging passes the activity's simple class name for both name arguments.
                    RewardedAdManager.logAdShowed(simpleName, simpleName2);
                } else {
                    String str;
                    if (ad == null) {
                        str = "showRewardedAdInActivityClockFaceSettings - Rewarded Ad is null";
                    } else {
                        str = "showRewardedAdInActivityClockFaceSettings - Rewarded Ad is not loaded";
                    }
                    Log.d(RewardedAdManager.TAG, str);
                    String simpleName3 = settings.getClass().getSimpleName();
                    String simpleName4 = settings.getClass().getSimpleName();
                    RewardedAdManager.logAdNotShowed(simpleName3, simpleName4, str);
                    // With no ad ready, a new load is started so a later tap can show one, and the
                    // style is applied at once below.
                    instance.loadAd();
                    String simpleName5 = settings.getClass().getSimpleName();
                    String simpleName6 = settings.getClass().getSimpleName();
                    RewardedAdManager.logAdLoad(simpleName5, simpleName6);
                    // Applies the screen's current clockFaceStyle using the application context.
                    settings.applyClockFaceStyle(settings.getApplicationContext(), settings.clockFaceStyle);
                }
                return;
            }
            case 1: {
                SwitchCompat switchCompat = (SwitchCompat) this.target;
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                // syncEnabled is raised on every toggle, and appKeyboardFlag follows the switch's
                // new checked state.
                AlarmTable.syncEnabled = true;
                AlarmTable.appKeyboardFlag = switchCompat.isChecked();
                return;
            }
            case 2: {
                SelectionHolder holder = (SelectionHolder) this.target;
                int defaultType = SelectionHolder.DEFAULT_TYPE;
                int position = holder.getAdapterPosition();
                // If the selection points at the last entry, which is about to drop off the list,
                // it moves to index 1 first.
                if (ActivityBackgroundSelect.selectedIndex == AlarmTable.trackRepeatCount - 1) {
                    ActivityBackgroundSelect.selectedIndex = 1;
                }
                // Shifts later names left over the removed one. With trackRepeatCount 5 and
                // position 2, entries 3 and 4 move to 2 and 3; slot 4 keeps its old text but lies
                // past the new count.
                while (position < AlarmTable.trackRepeatCount - 1) {
                    int next = position + 1;
                    String[] names = AlarmTable.trackNames;
                    names[position] = names[next];
                    position = next;
                }
                ThemeListAdapter adapter = holder.adapter;
                EmptyCallback pending = (EmptyCallback) adapter.pendingItem;
                // The pending callback sees the adapter position and the adjusted selection before
                // the count drops.
                if (pending != null) {
                    ((ActivityBackgroundSelect) pending).onItemClicked(holder.getAdapterPosition(), ActivityBackgroundSelect.selectedIndex);
                }
                AlarmTable.trackRepeatCount--;
                // Saved after the decrement so the stored count matches the shortened list.
                WidgetUpdater.saveThemeSettings(adapter.context);
                ArrayList list = new ArrayList();
                // Items become the indices 0 through the new trackRepeatCount, one more than the
                // count, e.g. 0 to 4 when the count is 4; every row rebinds because all later
                // indices shifted.
                for (int j = 0; j < AlarmTable.trackRepeatCount + 1; j++) {
                    list.add(Integer.valueOf(j));
                }
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                WorldClockViewHolder worldClockViewHolder = (WorldClockViewHolder) this.target;
                int defaultType = WorldClockViewHolder.DEFAULT_TYPE;
                int pos = worldClockViewHolder.getAdapterPosition();
                // NO_POSITION (-1) means the row is already being removed, so the tap is ignored.
                if (pos < 0) {
                    return;
                }
                if (pos >= 0) {
                    i = pos;
                }
                ClockTimerAdapter adapter2 = worldClockViewHolder.adapter;
                // The adapter's list and the three shared arrays are shortened at the same index
                // so entry i stays aligned across them.
                adapter2.items.remove(i);
                int index = i;
                // menuActionIds, menuTitles and menuDescriptions are parallel arrays that shift
                // left together. With menuCount 3 and i 0, slots 1 and 2 move to 0 and 1 and the
                // count becomes 2.
                while (index < AlarmTable.menuCount - 1) {
                    int next = index + 1;
                    int[] actionIds = AlarmTable.menuActionIds;
                    actionIds[index] = actionIds[next];
                    String[] titles = AlarmTable.menuTitles;
                    titles[index] = titles[next];
                    String[] descriptions = AlarmTable.menuDescriptions;
                    descriptions[index] = descriptions[next];
                    index = next;
                }
                AlarmTable.menuCount--;
                // Notified after the list removal, so the RecyclerView animates out exactly the
                // row that was deleted.
                adapter2.notifyItemRemoved(i);
                return;
            }
            case 4: {
                CityViewHolder cityViewHolder = (CityViewHolder) this.target;
                int viewType = CityViewHolder.defaultViewType;
                cityViewHolder.getAdapterPosition();
                // The fixed value is stored in locationAltitude and then appended as the new
                // entry's id.
                AlarmTable.locationAltitude = 1125;
                int[] actionIds = AlarmTable.menuActionIds;
                int count = AlarmTable.menuCount;
                // Appends at index menuCount, so each array needs a free slot there; a full array
                // throws ArrayIndexOutOfBoundsException before anything is saved.
                actionIds[count] = AlarmTable.locationAltitude;
                // Keeps the text before the first comma: "Paris, France" gives "Paris", text
                // without a comma is kept whole, and empty text gives an empty title.
                AlarmTable.menuTitles[count] = cityViewHolder.cityNameView.getText().toString().split(",")[0];
                AlarmTable.menuDescriptions[AlarmTable.menuCount] = cityViewHolder.invisibleView.getText().toString();
                // The count is raised only after all three arrays are written, and then the
                // settings are persisted.
                AlarmTable.menuCount++;
                WidgetUpdater.saveClockSettings(v.getContext());
                // Closes the recorded TimeZonesActivity if there is one, ignoring any failure, and
                // then closes the activity hosting this list, whose context must be an Activity.
                TimeZonesActivity timeZonesActivity = TimeZonesActivity.instance;
                if (timeZonesActivity != null) {
                    try {
                        timeZonesActivity.finish();
                    } catch (Exception ignored) {
                    }
                }
                ((Activity) cityViewHolder.adapter.context).finish();
                return;
            }
            case 5: {
                CityViewHolder2 cityViewHolder2 = (CityViewHolder2) this.target;
                int viewType = CityViewHolder2.TYPE;
                cityViewHolder2.getAdapterPosition();
                // Only the part before the first comma becomes the stored city name.
                String[] split = cityViewHolder2.cityName.getText().toString().split(",");
                MultiViewAdapter adapter3 = cityViewHolder2.adapter;
                // Reads the widget id stored under "widgetID"; with none stored it is
                // INVALID_APPWIDGET_ID, which is 0.
                int widgetId = adapter3.context.getSharedPreferences("WorldTime", 0).getInt("widgetID", AppWidgetManager.INVALID_APPWIDGET_ID);
                SharedPreferences.Editor edit = adapter3.context.getSharedPreferences("WorldTime", 0).edit();
                // Keys carry the widget id, e.g. id 42 gives "zone_42", so several widgets keep
                // separate settings in the same file.
                edit.putInt("zone_" + String.valueOf(widgetId), 1125);
                edit.putString(android.support.v4.media.e_2.h(widgetId, new StringBuilder("City_")), split[0]);
                edit.putString(android.support.v4.media.e_2.h(widgetId, new StringBuilder("Region_")), cityViewHolder2.invisibleText.getText().toString());
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // widget update that follows already reads the new values.
                edit.apply();

                WidgetSingleWTAnalogLarge.updateWidget(v.getContext(), AppWidgetManager.getInstance(v.getContext()), widgetId);
                WidgetSingleWTAnalogLargeConfigureActivity widgetSingleWTAnalogLargeConfigureActivity = WidgetSingleWTAnalogLargeConfigureActivity.activeInstance;
                if (widgetSingleWTAnalogLargeConfigureActivity != null) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("appWidgetId", widgetId);
                        // A configure screen must return RESULT_OK with the widget id in the
                        // "appWidgetId" extra for the launcher to keep the new widget; any failure
                        // here is ignored.
                        widgetSingleWTAnalogLargeConfigureActivity.setResult(Activity.RESULT_OK, intent);
                        WidgetSingleWTAnalogLargeConfigureActivity.activeInstance.finish();
                    } catch (Exception ignored) {
                    }
                }
                // The list's own activity closes last, whether or not a configure screen was
                // recorded.
                Activity activity = (Activity) adapter3.context;
                activity.finish();
                return;
            }
            // Same flow as action 5, but for the digital widget class, its configure activity and
            // the regionNameText view.
            case 6: {
                CityViewHolder3 cityViewHolder3 = (CityViewHolder3) this.target;
                int itemType = CityViewHolder3.ITEM_TYPE;
                cityViewHolder3.getAdapterPosition();
                String[] split2 = cityViewHolder3.cityNameText.getText().toString().split(",");
                MultiViewAdapter adapter4 = cityViewHolder3.adapter;
                int widgetId = adapter4.context.getSharedPreferences("WorldTime", 0).getInt("widgetID", AppWidgetManager.INVALID_APPWIDGET_ID);
                SharedPreferences.Editor edit2 = adapter4.context.getSharedPreferences("WorldTime", 0).edit();
                edit2.putInt("zone_" + String.valueOf(widgetId), 1125);
                edit2.putString(android.support.v4.media.e_2.h(widgetId, new StringBuilder("City_")), split2[0]);
                edit2.putString(android.support.v4.media.e_2.h(widgetId, new StringBuilder("Region_")), cityViewHolder3.regionNameText.getText().toString());
                edit2.apply();

                WidgetSingleWTDigital.updateWidget(v.getContext(), AppWidgetManager.getInstance(v.getContext()), widgetId);
                WidgetSingleWTDigitalConfigureActivity widgetSingleWTDigitalConfigureActivity = WidgetSingleWTDigitalConfigureActivity.activityInstance;
                if (widgetSingleWTDigitalConfigureActivity != null) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.putExtra("appWidgetId", widgetId);
                        widgetSingleWTDigitalConfigureActivity.setResult(Activity.RESULT_OK, intent2);
                        WidgetSingleWTDigitalConfigureActivity.activityInstance.finish();
                    } catch (Exception ignored) {
                    }
                }
                Activity activity2 = (Activity) adapter4.context;
                activity2.finish();
                return;
            }
            case 7: {
                AppUpdateManager appUpdateManager = ((MainActivity) this.target).appUpdateManager;
                if (appUpdateManager != null) {
                    // Installs an update that has already finished downloading; with no manager
                    // set the tap does nothing.
                    appUpdateManager.completeUpdate();
                }
                return;
            }
            case 8: {
                TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) this.target;
                int noPosition = TimeZoneViewHolder.NO_POSITION;
                int adapterPosition = timeZoneViewHolder.getAdapterPosition();
                // A negative position means the row is detached, so the tap is ignored.
                if (adapterPosition < 0) {
                    return;
                }
                if (adapterPosition >= 0) {
                    i = adapterPosition;
                }
                TimeZoneAdapter adapter5 = timeZoneViewHolder.adapter;
                // Indexes the filtered list, since the position refers to the rows shown after
                // filtering; the item's count becomes the new entry id.
                AlarmTable.locationAltitude = ((TrackInfo) adapter5.filteredItems.get(i)).count;
                int[] actionIds = AlarmTable.menuActionIds;
                int count = AlarmTable.menuCount;
                // Only the id array receives the new entry in this branch before the count is
                // raised.
                actionIds[count] = AlarmTable.locationAltitude;
                AlarmTable.menuCount = count + 1;
                ((Activity) adapter5.context).finish();
                return;
            }
            case 9: {
                TimeZoneViewHolder2 timeZoneViewHolder2 = (TimeZoneViewHolder2) this.target;
                TimeZoneAdapter adapter6 = timeZoneViewHolder2.adapter;
                // A stale position of -1 means the row is detached, so the tap is ignored.
                int zonePos = timeZoneViewHolder2.getAdapterPosition();
                if (zonePos < 0) {
                    return;
                }
                // The chosen row's count is the zone number written for the widget.
                int zone = ((TrackInfo) adapter6.filteredItems.get(zonePos)).count;
                Context context = adapter6.context;
                int widgetId = context.getSharedPreferences("WorldTime", 0).getInt("widgetID", AppWidgetManager.INVALID_APPWIDGET_ID);
                SharedPreferences.Editor edit3 = context.getSharedPreferences("WorldTime", 0).edit();
                // Only the zone key is written here; the city and region keys set by actions 5 and
                // 6 are left as they are.
                edit3.putInt("zone_" + String.valueOf(widgetId), zone);
                edit3.apply();

                WidgetSingleWTAnalogLarge.updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
                // Returns the widget id with RESULT_OK and then closes this picker, whose context
                // must be an Activity.
                Intent intent3 = new Intent();
                intent3.putExtra("appWidgetId", widgetId);
                ((Activity) context).setResult(Activity.RESULT_OK, intent3);
                ((Activity) context).finish();
                return;
            }
            // Every action other than 0 to 9 lands here: the digital-widget counterpart of action
            // 9, with the same guard against a negative position.
            default: {
                TimeZoneViewHolder3 timeZoneViewHolder3 = (TimeZoneViewHolder3) this.target;
                TimeZoneAdapter adapter7 = timeZoneViewHolder3.adapter;
                int zonePos = timeZoneViewHolder3.getAdapterPosition();
                if (zonePos < 0) {
                    return;
                }
                int zone = ((TrackInfo) adapter7.filteredItems.get(zonePos)).count;
                Context context2 = adapter7.context;
                int widgetId = context2.getSharedPreferences("WorldTime", 0).getInt("widgetID", AppWidgetManager.INVALID_APPWIDGET_ID);
                SharedPreferences.Editor edit4 = context2.getSharedPreferences("WorldTime", 0).edit();
                edit4.putInt("zone_" + String.valueOf(widgetId), zone);
                edit4.apply();

                WidgetSingleWTDigital.updateWidget(context2, AppWidgetManager.getInstance(context2), widgetId);
                Intent intent4 = new Intent();
                intent4.putExtra("appWidgetId", widgetId);
                ((Activity) context2).setResult(Activity.RESULT_OK, intent4);
                ((Activity) context2).finish();
                return;
            }
        }
    }
}
