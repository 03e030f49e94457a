/*
 * Builds and binds the rows of one list, either world-clock rows (viewType 0) or countdown-timer
 * rows (any other viewType), from the static parallel arrays in AlarmTable. reloadItems turns
 * those arrays into the items list, and getItemCount, onBindViewHolder and onMove all index the
 * arrays and items by the same position, so both must describe the same rows in the same order. A
 * drag calls onMove, which exchanges the two positions in every parallel array and in items, then
 * sends a broadcast carrying the two positions; timer moves are also saved and pushed to widgets.
 * Binding reads the current time, AlarmTable.defaultMessageTone, AlarmTable.accentIndex and a
 * feature flag to choose the text, format and colours. The static helpers inspect slot run states
 * and the system's running-service list.
 */
package app.clock.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.MainTimerService;

import androidx.core.content.ContextCompat;
import ui.touch.DragStartListener;
import ui.touch.ItemTouchAdapter;
import widget.WidgetUpdater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class ClockTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    /**
     * Raw list whose element type depends on viewType: ValueHolder objects for clock rows,
     * TimerItem objects for timer rows. The constructor always replaces the empty default with the
     * caller's list.
     */
    public List items = Collections.emptyList();
    public final Context context;
    public final DragStartListener listener;
    public final LayoutInflater inflater;
    /**
     * 0 selects clock rows, layouts and broadcasts; every other value takes the timer branch of
     * each switch.
     */
    public final int viewType;

    /**
     * The list passed in is kept as is, not copied, so the clear and add calls in reloadItems
     * change the caller's ArrayList too. The activity serves as both the Context for resources and
     * broadcasts and the source of the inflater.
     */
    public ClockTimerAdapter(FragmentActivity activity, ArrayList items, DragStartListener listener, int viewType) {
        this.viewType = viewType;
        this.listener = listener;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * Returns true when any slot other than i has its appSlotStates flag set, scanning the first
     * AlarmTable.menuDepth slots. With menuDepth 3 and states {false, true, false}, i = 1 gives
     * false while i = 0 or 2 gives true. The adapter argument is not read.
     */
    public static boolean isOtherTimerActive(ClockTimerAdapter adapter, int i) {
        boolean active = false;
        for (int j = 0; j < AlarmTable.menuDepth; j++) {
            if (j != i && AlarmTable.appSlotStates[j]) active = true;
        }
        return active;
    }

    /**
     * Asks ActivityManager for the running services (Integer.MAX_VALUE means no cap) and returns
     * true at the first one whose class name equals MainTimerService's fully qualified name, false
     * if none does.
     */
    public static boolean isTimerServiceRunning(ClockTimerAdapter adapter, Context context) {
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (MainTimerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
    }


    /**
     * Exchanges the rows at i and i2 rather than shifting the rows between them: a call with 1 and
     * 3 leaves position 2 where it was. The clock branch swaps three arrays; the timer branch
     * swaps fifteen and also saves.
     */
    @Override
    public void onMove(int i, int i2) {
        switch (this.viewType) {
            case 0:

                // Rebuilding items from the arrays first makes the list match the tables, so the
                // swaps below move the arrays and the list by the same positions and leave them in
                // step.
                reloadItems();
                // Classic three-step swap per array: the i2 values are held in locals, overwritten
                // from i, then written back into i.
                int swap = AlarmTable.menuActionIds[i2];
                String str = AlarmTable.menuTitles[i2];
                String str2 = AlarmTable.menuDescriptions[i2];
                AlarmTable.menuActionIds[i2] = AlarmTable.menuActionIds[i];
                AlarmTable.menuTitles[i2] = AlarmTable.menuTitles[i];
                AlarmTable.menuDescriptions[i2] = AlarmTable.menuDescriptions[i];
                AlarmTable.menuActionIds[i] = swap;
                AlarmTable.menuTitles[i] = str;
                AlarmTable.menuDescriptions[i] = str2;
                // Done after the arrays are swapped so that items, which reloadItems derived from
                // the arrays, mirrors their new order.
                Collections.swap(this.items, i, i2);
                // Receivers get refresh=true plus the original from and to positions, so they can
                // update just the two moved rows; clock moves use this action name and timer moves
                // use TimerRV_Broadcast.
                Intent intent3 = new Intent("ClockRV_Broadcast");
                intent3.putExtra("refresh", true);
                intent3.putExtra("from", i);
                intent3.putExtra("to", i2);
                this.context.sendBroadcast(intent3);
                break;

            default:

                // Timer branch: every per-slot array is swapped, including those reloadItems never
                // copies into TimerItem, so each slot's full record moves as one unit.
                reloadItems();
                // Fifteen temporaries hold slot i2's values in all fifteen arrays before any of
                // them is overwritten.
                boolean swap3 = AlarmTable.appSlotStates[i2];
                boolean swap4 = AlarmTable.appSlotActive[i2];
                boolean swap15 = AlarmTable.appSlotEnabledStates[i2];
                int swap17 = AlarmTable.appSlotFlags[i2];
                int swap18 = AlarmTable.appSlotCodes[i2];
                int swap19 = AlarmTable.appSlotCounts[i2];
                int swap5 = AlarmTable.appSlotSizes[i2];
                int swap6 = AlarmTable.appSlotDurations[i2];
                int swap7 = AlarmTable.appSlotIndexes[i2];
                int swap8 = AlarmTable.appSlotRanks[i2];
                int swap9 = AlarmTable.appSlotWeights[i2];
                int swap10 = AlarmTable.appSlotLimits[i2];
                String swap11 = AlarmTable.appSlotLabels[i2];
                int swap12 = AlarmTable.appSlotOffsets[i2];
                long swap13 = AlarmTable.appSlotTimes[i2];
                AlarmTable.appSlotStates[i2] = AlarmTable.appSlotStates[i];
                AlarmTable.appSlotActive[i2] = AlarmTable.appSlotActive[i];
                AlarmTable.appSlotEnabledStates[i2] = AlarmTable.appSlotEnabledStates[i];
                AlarmTable.appSlotSizes[i2] = AlarmTable.appSlotSizes[i];
                AlarmTable.appSlotDurations[i2] = AlarmTable.appSlotDurations[i];
                AlarmTable.appSlotIndexes[i2] = AlarmTable.appSlotIndexes[i];
                AlarmTable.appSlotFlags[i2] = AlarmTable.appSlotFlags[i];
                AlarmTable.appSlotCodes[i2] = AlarmTable.appSlotCodes[i];
                AlarmTable.appSlotCounts[i2] = AlarmTable.appSlotCounts[i];
                AlarmTable.appSlotRanks[i2] = AlarmTable.appSlotRanks[i];
                AlarmTable.appSlotWeights[i2] = AlarmTable.appSlotWeights[i];
                AlarmTable.appSlotLimits[i2] = AlarmTable.appSlotLimits[i];
                AlarmTable.appSlotLabels[i2] = AlarmTable.appSlotLabels[i];
                AlarmTable.appSlotOffsets[i2] = AlarmTable.appSlotOffsets[i];
                AlarmTable.appSlotTimes[i2] = AlarmTable.appSlotTimes[i];
                AlarmTable.appSlotStates[i] = swap3;
                AlarmTable.appSlotActive[i] = swap4;
                AlarmTable.appSlotEnabledStates[i] = swap15;
                AlarmTable.appSlotSizes[i] = swap5;
                AlarmTable.appSlotDurations[i] = swap6;
                AlarmTable.appSlotIndexes[i] = swap7;
                AlarmTable.appSlotFlags[i] = swap17;
                AlarmTable.appSlotCodes[i] = swap18;
                AlarmTable.appSlotCounts[i] = swap19;
                AlarmTable.appSlotRanks[i] = swap8;
                AlarmTable.appSlotWeights[i] = swap9;
                AlarmTable.appSlotLimits[i] = swap10;
                AlarmTable.appSlotLabels[i] = swap11;
                AlarmTable.appSlotOffsets[i] = swap12;
                AlarmTable.appSlotTimes[i] = swap13;
                // Saving and refreshing widgets come after all fifteen arrays are swapped, so the
                // stored settings and the widgets see the new slot order, not a half-swapped one.
                WidgetUpdater.saveTimerSettings(this.context);
                WidgetUpdater.refreshWidgets(this.context);
                Collections.swap(this.items, i, i2);
                Intent intent2 = new Intent("TimerRV_Broadcast");
                intent2.putExtra("refresh", true);
                intent2.putExtra("from", i);
                intent2.putExtra("to", i2);
                this.context.sendBroadcast(intent2);
                break;
        }
    }




    /**
     * Clock rows count from AlarmTable.menuCount, not from items; onBindViewHolder reads
     * items.get(position), so menuCount must not exceed the size of items. Timer rows count items
     * directly.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return AlarmTable.menuCount;
            default:
                return
                        this.items.size();
        }
    }

    /**
     * The per-position type argument is not used; the layout depends only on the adapter's
     * viewType, so every holder in one adapter has the same class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                return new WorldClockViewHolder(this, this.inflater.inflate(LayoutIds.clock_row, viewGroup, false));
            default:
                return new TimerViewHolder(this, this.inflater.inflate(LayoutIds.timer_row, viewGroup, false));
        }
    }

    /**
     * Clock rows show name, zone offset, relative offset, local time and, when the date differs,
     * the weekday; timer rows show the remaining h/m/s, label, icons and a progress bar. Both then
     * apply theme colours.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        switch (this.viewType) {
            case 0:

            WorldClockViewHolder clockHolder = (WorldClockViewHolder) holder;
            // The raw position is kept before clamping; a negative position is clamped to 0 for
            // the items and array lookups below.
            int requested = i;
            if (i < 0) {
                i =0;
            }
            ValueHolder cityItem = (ValueHolder) this.items.get(i);
            // Items whose value is 1125 take their title and zone ID straight from menuTitles and
            // menuDescriptions at this position; any other value is resolved through AlarmTable
            // lookups in the else branch.
            if (cityItem.value == 1125) {
                clockHolder.cityText.setText((AlarmTable.menuTitles[i]));
                clockHolder.countryText.setText((""));
                String savedTimeZone = AlarmTable.menuDescriptions[i];
                // For the offset label this substitution is unconditional, whereas the time and
                // weekday code below swaps zones only when getTimeZoneOffsetHours returns -2.
                if (savedTimeZone.equals("America/Sao_Paulo")) {
                    savedTimeZone = "America/Argentina/Buenos_Aires";
                }
                // Formats the current instant with pattern ZZZZ in the row's zone, so the label
                // shows that zone's offset as it is now, daylight saving included.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(savedTimeZone));
                String gmt = simpleDateFormat.format(new Date());
                clockHolder.gmtText.setText(gmt);
                // the visibility check uses the position as it was passed in
                if (AlarmTable.getRelativeOffset(this.context, AlarmTable.menuDescriptions[requested]).equals("")) {
                    clockHolder.behindAheadText.setVisibility(View.GONE);
                } else {
                    clockHolder.behindAheadText.setVisibility(View.VISIBLE);
                    String id = AlarmTable.getRelativeOffset(this.context, AlarmTable.menuDescriptions[i]);
                    clockHolder.behindAheadText.setText(id);
                }
                // currentTime stays in the device zone; currentTime2 gets the row's zone, and both
                // hold the same instant, so only their calendar fields differ.
                Calendar currentTime = Calendar.getInstance();
                Calendar currentTime2 = Calendar.getInstance();

                // Rule used throughout the binding: a stored America/Sao_Paulo zone is replaced by
                // America/Argentina/Buenos_Aires only when AlarmTable.getTimeZoneOffsetHours
                // reports -2 for it; otherwise the stored ID is used as is.
                if (AlarmTable.menuDescriptions[i].equals("America/Sao_Paulo")) {
                    if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                        currentTime2.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                    } else {
                        currentTime2.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                    }
                } else {
                    currentTime2.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                }
                // Hidden by default, then shown only when the day of month differs between the two
                // zones. Example: 23:30 on the 14th locally and a zone three hours ahead gives
                // 02:30 on the 15th there, so that zone's short weekday name is shown.
                clockHolder.dayDiffText.setVisibility(View.GONE);
                if (currentTime.get(Calendar.DAY_OF_MONTH) != currentTime2.get(Calendar.DAY_OF_MONTH)) {
                    clockHolder.dayDiffText.setVisibility(View.VISIBLE);
                    SimpleDateFormat newsim = new SimpleDateFormat("EEE");
                    if (AlarmTable.menuDescriptions[i].equals("America/Sao_Paulo"))
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            newsim.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            newsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                        }
                    else
                        newsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                    clockHolder.dayDiffText.setText(newsim.format(currentTime2.getTime()));
                }
                // When the flag is true the time uses the 12-hour h:mm pattern and the AM/PM
                // marker goes in its own view; the else branch hides that view and uses 24-hour
                // HH:mm.
                if (AlarmTable.defaultMessageTone) {

                    clockHolder.ampmText.setVisibility(View.VISIBLE);
                    SimpleDateFormat sim = new SimpleDateFormat("h:mm");
                    SimpleDateFormat nsim = new SimpleDateFormat("a");
                    if (AlarmTable.menuDescriptions[i].equals("America/Sao_Paulo")) {
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            sim.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                            nsim.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            sim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                            nsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                        }
                    } else {
                        sim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                        nsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                    }
                    // Date holds an absolute instant, so formatting the device-zone calendar's
                    // time with a formatter set to the row's zone gives that zone's wall-clock
                    // time.
                    String time = sim.format(currentTime.getTime());
                    String timezonename = nsim.format(currentTime.getTime());
                    clockHolder.titleText.setText(time);
                    clockHolder.ampmText.setText(timezonename);
                } else {
                    clockHolder.ampmText.setVisibility(View.GONE);
                    // 24-hour branch: one HH:mm formatter, with the same Sao Paulo rule applied to
                    // its zone.
                    SimpleDateFormat sqm = new SimpleDateFormat("HH:mm");
                    if (AlarmTable.menuDescriptions[i].equals("America/Sao_Paulo")) {
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            sqm.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            sqm.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                        }
                    } else {
                        sqm.setTimeZone(TimeZone.getTimeZone(AlarmTable.menuDescriptions[i]));
                    }

                    String time2 = sqm.format(currentTime.getTime());
                    clockHolder.titleText.setText(time2);
                }
            } else {

                // Non-1125 items are keyed by their numeric value: name, offset text and
                // difference text come from AlarmTable, and AlarmTable.timeZoneName supplies the
                // zone ID for the same calendar and formatter steps as the branch above.
                clockHolder.cityText.setText((AlarmTable.getZoneName(this.context, cityItem.value)));
                clockHolder.countryText.setText((""));
                // The offset label here comes from AlarmTable.formatTimeForZone, not from a local
                // ZZZZ formatter, and gets no Sao Paulo substitution in this adapter.
                String gmts = AlarmTable.formatTimeForZone(cityItem.value);
                clockHolder.gmtText.setText(gmts);
                if (AlarmTable.getDifferenceText(this.context, cityItem.value).equals("")) {
                    clockHolder.behindAheadText.setVisibility(View.GONE);
                } else {
                    clockHolder.behindAheadText.setVisibility(View.VISIBLE);
                    clockHolder.behindAheadText.setText(AlarmTable.getDifferenceText(this.context, cityItem.value));
                }
                Calendar currentTime = Calendar.getInstance();
                Calendar currentTime2 = Calendar.getInstance();

                if (AlarmTable.timeZoneName(cityItem.value).equals("America/Sao_Paulo")) {
                    if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                        currentTime2.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                    } else {
                        currentTime2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                    }
                } else {
                    currentTime2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                }
                clockHolder.dayDiffText.setVisibility(View.GONE);
                if (currentTime.get(Calendar.DAY_OF_MONTH) != currentTime2.get(Calendar.DAY_OF_MONTH)) {
                    clockHolder.dayDiffText.setVisibility(View.VISIBLE);
                    SimpleDateFormat newsim = new SimpleDateFormat("EEE");
                    if (AlarmTable.timeZoneName(cityItem.value).equals("America/Sao_Paulo"))
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            newsim.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            newsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                        }
                    else
                        newsim.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                    clockHolder.dayDiffText.setText(newsim.format(currentTime2.getTime()));
                }

                if (AlarmTable.defaultMessageTone) {
                    clockHolder.ampmText.setVisibility(View.VISIBLE);
                    SimpleDateFormat sim = new SimpleDateFormat("h:mm");
                    SimpleDateFormat ncm = new SimpleDateFormat("a");
                    if (AlarmTable.timeZoneName(cityItem.value).equals("America/Sao_Paulo")) {
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            sim.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                            ncm.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            sim.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                            ncm.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                        }
                    } else {
                        sim.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                        ncm.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                    }

                    String time = sim.format(currentTime.getTime());
                    String zone = ncm.format(currentTime.getTime());
                    clockHolder.titleText.setText(time);
                    clockHolder.ampmText.setText(zone);
                } else {

                    clockHolder.ampmText.setVisibility(View.GONE);
                    SimpleDateFormat sqm = new SimpleDateFormat("HH:mm");

                    if (AlarmTable.timeZoneName(cityItem.value).equals("America/Sao_Paulo")) {
                        if (AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                            sqm.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                        } else {
                            sqm.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                        }
                    } else {
                        sqm.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(cityItem.value)));
                    }

                    String newtim = sqm.format(currentTime.getTime());
                    clockHolder.titleText.setText(newtim);
                }
            }
            // accentIndex 0 to 6 picks one of seven accent colours for the relative-offset text;
            // any other value leaves the colour as it was.
            switch (AlarmTable.accentIndex) {
                case 0:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                    break;
                case 1:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                    break;
                case 2:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                    break;
                case 3:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                    break;
                case 4:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                    break;
                case 5:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                    break;
                case 6:
                    clockHolder.behindAheadText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                    break;
            }


            // Flag set: the time, offset and city texts use acikgri and the AM/PM, weekday and
            // delete icon use kremRengi; flag clear: the texts use textFullBlack and the icon
            // StandardTextColor.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {

                clockHolder.titleText.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                clockHolder.gmtText.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                clockHolder.cityText.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                clockHolder.ampmText.setTextColor(ContextCompat.getColor(this.context, ColorRes.kremRengi));
                clockHolder.dayDiffText.setTextColor(ContextCompat.getColor(this.context, ColorRes.kremRengi));
                clockHolder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);

            } else {

                clockHolder.titleText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                clockHolder.gmtText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                clockHolder.cityText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                clockHolder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
                clockHolder.ampmText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                clockHolder.dayDiffText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
            }



                    // Every clock row gets the delete icon and a long-click listener in mode 0,
                    // whatever the timer state.
                    clockHolder.deleteIcon.setImageResource(DrawableIds.ic_delete);

                    clockHolder.itemView.setOnLongClickListener(new LongClickListener(this, clockHolder, 0));

                break;
            default:
                TimerViewHolder timerHolder = (TimerViewHolder) holder;


                // Timer rows read the TimerItem that reloadItems built from the slot arrays at
                // this position.
                TimerItem timerItem2 = (TimerItem) this.items.get(i);
                // seconds is the remaining time and seconds2 the full duration, both in seconds.
                // For example, remaining 0h 2m 30s gives 150 and a full 0h 10m 0s gives 600.
                double seconds = timerItem2.hours * 60 * 60 + timerItem2.minutes * 60 + timerItem2.seconds;
                double seconds2 = (timerItem2.size * 60 * 60) + ((timerItem2.duration) * 60) + timerItem2.index;
                timerHolder.hourView.setText(AlarmTable.formatTwoDigits(timerItem2.hours));
                timerHolder.minuteView.setText(AlarmTable.formatTwoDigits(timerItem2.minutes));
                // A negative seconds field is shown as 00; hours and minutes are shown as stored.
                if (timerItem2.seconds < 0) {
                    timerHolder.secondView.setText(AlarmTable.formatTwoDigits(0));
                } else {
                    timerHolder.secondView.setText(AlarmTable.formatTwoDigits(timerItem2.seconds));
                }
                timerHolder.timerNameView.setText(timerItem2.label);
                // A running slot shows the pause icon and a stopped one the play icon; the stop
                // icon is made INVISIBLE rather than GONE, so it keeps its space in the layout.
                timerHolder.startStopIcon.setImageResource(timerItem2.running ? DrawableIds.pause_icon_white : DrawableIds.play_icon_white);
                timerHolder.stopIcon.setVisibility(timerItem2.resetVisible ? View.VISIBLE : View.INVISIBLE);

                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        timerHolder.hourView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                        timerHolder.minuteView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                        timerHolder.secondView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                        timerHolder.hourLabel.setTextColor(ContextCompat.getColor(this.context, ColorRes.kremRengi));
                        timerHolder.minuteLabel.setTextColor(ContextCompat.getColor(this.context, ColorRes.kremRengi));
                        timerHolder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.acikgri), PorterDuff.Mode.SRC_IN);
                } else {
                        timerHolder.hourView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                        timerHolder.minuteView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                        timerHolder.secondView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                        timerHolder.hourLabel.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                        timerHolder.minuteLabel.setTextColor(ContextCompat.getColor(this.context, ColorRes.StandardTextColor));
                        timerHolder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
                }
                // Progress is the share already elapsed: with 150 of 600 seconds left, 100 - (150
                // / 600 * 100) = 75, and the cast truncates any fraction.
                timerHolder.progressBar.setProgress((int) (100.0d - ((seconds / seconds2) * 100.0d)));

                // When the default locale string starts with ar, the progress bar is turned 180
                // degrees so that it fills from the other side.
                if (Locale.getDefault().toString().substring(0, 2).equals("ar")) {
                    timerHolder.progressBar.setRotation(180.0f);
                }
                // The long-click listener for mode 2 is attached only when no slot among the first
                // menuDepth has its run state set; otherwise the row's current listener is left
                // unchanged.
                boolean isRunning = false;
                for (int i2 = 0; i2 < AlarmTable.menuDepth; i2++) {
                    if (AlarmTable.appSlotStates[i2]) {
                        isRunning = true;
                    }
                }
                if (!isRunning) {
                    timerHolder.itemView.setOnLongClickListener(new LongClickListener(this, timerHolder, 2));
                }
                // The progress drawable must be a LayerDrawable with at least two layers: layer 0
                // is tinted colorPrimary and layer 1 takes the accent colour below.
                LayerDrawable layerDrawable = (LayerDrawable) timerHolder.progressBar.getProgressDrawable();
                Drawable divider = layerDrawable.getDrawable(0);
                Drawable progress = layerDrawable.getDrawable(1);
                divider.setColorFilter(ContextCompat.getColor(this.context, ColorRes.colorPrimary), PorterDuff.Mode.SRC_IN);
                // The same accentIndex 0 to 6 colour goes to the timer name, the progress layer
                // and the edit icon; other values leave all three untinted by this code.
                switch (AlarmTable.accentIndex) {
                    case 0:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor0), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor0), PorterDuff.Mode.SRC_IN);
                        break;
                    case 1:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor1), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor1), PorterDuff.Mode.SRC_IN);
                        break;
                    case 2:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor2), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor2), PorterDuff.Mode.SRC_IN);
                        break;
                    case 3:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor3), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor3), PorterDuff.Mode.SRC_IN);
                        break;
                    case 4:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor4), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor4), PorterDuff.Mode.SRC_IN);
                        break;
                    case 5:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor5), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor5), PorterDuff.Mode.SRC_IN);
                        break;
                    case 6:
                        timerHolder.timerNameView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                        progress.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor6), PorterDuff.Mode.SRC_IN);
                        timerHolder.editIcon.setColorFilter(ContextCompat.getColor(this.context, ColorRes.accentColor6), PorterDuff.Mode.SRC_IN);
                        break;
                }
                break;
        }
    }

    /**
     * Rebuilds items in place from AlarmTable, discarding the old entries, so the list always
     * needs to be mutable; onMove calls this before every swap.
     */
    public void reloadItems() {
        switch (this.viewType) {
            case 0:
                this.items.clear();
                // One ValueHolder per menu entry, carrying only the id from menuActionIds; titles
                // and zones are read from the arrays again at bind time.
                for (int i = 0; i < AlarmTable.menuCount; i++) {
                    ValueHolder cityItem = new ValueHolder();
                    cityItem.value = AlarmTable.menuActionIds[i];
                    this.items.add(cityItem);
                }
                break;
            default:
                this.items.clear();
                // One TimerItem per slot: run state from appSlotStates, full duration from
                // appSlotSizes, appSlotDurations and appSlotIndexes, remaining h/m/s from
                // appSlotRanks, appSlotWeights and appSlotLimits, label from appSlotLabels, and
                // stop-icon visibility from appSlotActive.
                for (int i = 0; i < AlarmTable.menuDepth; i++) {
                    TimerItem timerItem = new TimerItem();

                    timerItem.running = AlarmTable.appSlotStates[i];

                    int newtemp13 = AlarmTable.appSlotFlags[i];
                    int newtemp31 = AlarmTable.appSlotCodes[i];
                    int newtemp30 = AlarmTable.appSlotCounts[i];

                    timerItem.size = AlarmTable.appSlotSizes[i];
                    timerItem.duration = AlarmTable.appSlotDurations[i];
                    timerItem.index = AlarmTable.appSlotIndexes[i];
                    timerItem.hours = AlarmTable.appSlotRanks[i];
                    timerItem.minutes = AlarmTable.appSlotWeights[i];
                    timerItem.seconds = AlarmTable.appSlotLimits[i];
                    timerItem.label = AlarmTable.appSlotLabels[i];
                    int newtemp14 = AlarmTable.appSlotOffsets[i];
                    timerItem.resetVisible = AlarmTable.appSlotActive[i];
                    boolean newtemp15 = AlarmTable.appSlotEnabledStates[i];
                    long newtemp16 = AlarmTable.appSlotTimes[i];
                    this.items.add(timerItem);
                }
                break;
        }
    }
}
