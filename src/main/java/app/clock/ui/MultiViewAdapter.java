/*
 * Feeds a RecyclerView with one of six row kinds, chosen once per adapter by viewType. The kinds
 * are a numbered list (0), three world-clock city lists (1–3) that share one layout but use
 * different holders, a radio-style list with play/pause icons (4), and a drag-sortable list of
 * menu tab names (any other value). onCreateViewHolder and onBindViewHolder both switch on that
 * same final field, so a holder created for one mode is always cast back to its own class when
 * bound. Much of the shown text and colour comes from static fields in AlarmTable rather than from
 * the row items. onMove writes the new tab order back into AlarmTable.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ui.touch.DragStartListener;
import ui.touch.ItemTouchAdapter;
/**
 * Implements ItemTouchAdapter so a touch helper can forward drag moves to onMove; onStart does
 * nothing.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
   /**
    * Row data whose element type depends on viewType: KeyValuePair of display name and zone id for
    * modes 1–3, LabelPair for mode 4, and String tab names for the sortable mode. Mode 0 uses only
    * the list's size and never its contents.
    */
   public List items;
   public final Context context;
   // a LayoutInflater, or the drag listener for the sortable tab list
   public final Object inflater;
   /**
    * Fixed at construction. The first constructor stores the caller's value, and the second forces
    * 5, which falls into the default (sortable) branches.
    */
   public final int viewType;

   public static MediaPlayer player;

   /**
    * Every branch does the same work: it keeps the context, builds a LayoutInflater and adopts the
    * caller's rows list by reference. Later edits to that list therefore show once the adapter is
    * notified. A type of 0 or any unlisted value takes the default branch here.
    */
   public MultiViewAdapter(Context context, ArrayList rows, int type) {
      super();
      this.viewType = type;
      switch (type) {
         case 1: {
            this.items = Collections.emptyList();
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            this.items = rows;
            break;
         }
         case 2: {
            this.items = Collections.emptyList();
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            this.items = rows;
            break;
         }
         case 3: {
            this.items = Collections.emptyList();
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            this.items = rows;
            break;
         }
         case 4:
            this.items = Collections.emptyList();
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            this.items = rows;
            break;
         default:
            this.items = Collections.emptyList();
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            this.items = rows;
            break;
      }
   }

   /**
    * Builds the sortable tab list. appLaunchCounts holds the current order as indices into
    * appMenuTexts, and its first four entries pick the four names shown; for example, order
    * {2,0,1,3} lists appMenuTexts[2] first. appLaunchCounts needs at least four entries, each a
    * valid index. The drag listener is kept in the inflater slot.
    */
   public MultiViewAdapter(Context contect1, DragStartListener ds) {
      super();
      this.viewType = 5;
      this.items = new ArrayList();
      this.inflater = ds;

      ArrayList list = new ArrayList<String>();
      String[] items = AlarmTable.appMenuTexts;

      int[] iVal = AlarmTable.appLaunchCounts;
      list.add(items[iVal[0]]);
      list.add(items[iVal[1]]);
      list.add(items[iVal[2]]);
      list.add(items[iVal[3]]);

      ((ArrayList<String>) this.items).addAll(list);

      this.context = contect1;
   }

   @Override
   public final int getItemCount() {
      switch (this.viewType) {
         case 1:
            return this.items.size();
         case 2:
            return this.items.size();
         case 3:
            return this.items.size();
         case 4:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
      switch (this.viewType) {
         case 0: {
            TourViewHolder holder1 = (TourViewHolder)holder;
            // the row's item itself is not shown
            this.items.get(index);
            // Rows are numbered from one, so index 0 shows "1", formatted with the default locale.
            String fmtOutput = String.format(Locale.getDefault(), "%d", new Object[]{index + 1});
            holder1.indexView.setText(fmtOutput);
            // Both texts come from parallel static arrays indexed by position. appCacheValues and
            // appCacheKeys therefore need at least as many entries as there are items.
            String cellText = AlarmTable.appCacheValues[index];
            holder1.timeView.setText(cellText);
            cellText = AlarmTable.appCacheKeys[index];
            holder1.totalTimeView.setText(cellText);
            TextView indexView = holder1.indexView;
            // All three views get one colour: acikgri when featureFlagsA[locationBearing] is set,
            // textFullBlack otherwise. The indexView variable is reused to step through the three
            // views.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
               indexView = holder1.timeView;
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
               indexView = holder1.totalTimeView;
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
            } else {
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
               indexView = holder1.timeView;
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
               indexView = holder1.totalTimeView;
               indexView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
            }
            break;
         }
         case 1:{
            CityViewHolder3 holder3 = (CityViewHolder3)holder;

            KeyValuePair pair = (KeyValuePair)this.items.get(index);

            // Keys are comma-separated with a space after each comma, and secondPart drops that
            // leading character from the second part. For example, "Paris, Paris, France" gives
            // "Paris" and "Paris", which match, so the row shows "Paris, France". A key with no
            // comma, or with matching first two parts but no third, makes the array indexing
            // throw.
            String[] arr = pair.key.split(",");

            String firstPart = arr[0];

            int len = pair.key.split(",")[1].length();
            String secondPart = arr[1].substring(1, len);

            TextView cityNameText;
            if (firstPart.equals(secondPart)) {
               cityNameText = holder3.cityNameText;
               cityNameText.setText(((CharSequence)(arr[0] + "," + arr[2])));
            } else {
               cityNameText = holder3.cityNameText;
               cityNameText.setText(((CharSequence)pair.key));
            }

            // The zone id is written into a view that is then hidden, so it is held on the row but
            // never seen.
            holder3.invisibleText.setText(((CharSequence)pair.value));

            holder3.invisibleText.setVisibility(View.GONE);
            Calendar now = Calendar.getInstance();

            // The current instant is formatted in the row's zone. AlarmTable.defaultMessageTone
            // picks the 12-hour pattern with AM/PM over the 24-hour one.
            SimpleDateFormat format;

            TimeZone zoneTime;

            // Sao Paulo at UTC-2 shows Buenos Aires time, Campo Grande at UTC-3 shows Caracas time
            if (AlarmTable.defaultMessageTone) {
               format = new SimpleDateFormat("EEE, hh:mm a");
               if (pair.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               } else if (pair.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               } else {
                  zoneTime = TimeZone.getTimeZone(pair.value);
               }
            } else {
               format = new SimpleDateFormat("EEE, HH:mm");
               if (pair.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               } else if (pair.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               } else {
                  zoneTime = TimeZone.getTimeZone(pair.value);
               }

            }
            // SimpleDateFormat uses the device zone unless one is set here. With the zone set, the
            // same instant reads for example "Mon, 14:05" or "Mon, 02:05 PM", depending on the
            // pattern.
            format.setTimeZone(zoneTime);
            String zoneTimeText = format.format(now.getTime());
            holder3.timeText.setText(zoneTimeText);

            // The region line shows whatever AlarmTable.getRelativeOffset returns for this zone
            // id.
            String customNameTime = AlarmTable.getRelativeOffset(this.context, pair.value);
            holder3.regionNameText.setText(customNameTime);
            break;

         }
         case 2:{
            // Same key parsing, hidden zone id, clock text and region line as mode 1, written to
            // CityViewHolder's differently named views.
            CityViewHolder holder10 = (CityViewHolder)holder;

            KeyValuePair pair2 = (KeyValuePair)this.items.get(index);

            String[] arr2 = pair2.key.split(",");

            String firstPart = arr2[0];

            int len = pair2.key.split(",")[1].length();
            String secondPart = arr2[1].substring(1, len);

            TextView cityNameText;
            if (firstPart.equals(secondPart)) {
               cityNameText = holder10.cityNameView;
               cityNameText.setText(((CharSequence)(arr2[0] + "," + arr2[2])));
            } else {
               cityNameText = holder10.cityNameView;
               cityNameText.setText(((CharSequence)pair2.key));
            }

            holder10.invisibleView.setText(((CharSequence)pair2.value));

            holder10.invisibleView.setVisibility(View.GONE);
            Calendar now = Calendar.getInstance();

            SimpleDateFormat format;

            TimeZone zoneTime;

            if (AlarmTable.defaultMessageTone) {
               format = new SimpleDateFormat("EEE, hh:mm a");

               // The Sao Paulo and Campo Grande substitutions match mode 1 under both time
               // patterns.
               if (pair2.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               }

               else if (pair2.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               }

               else {
                  zoneTime = TimeZone.getTimeZone(pair2.value);
               }

            } else {
               format = new SimpleDateFormat("EEE, HH:mm");

               if (pair2.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               } else if (pair2.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               } else {
                  zoneTime = TimeZone.getTimeZone(pair2.value);
               }

            }
            format.setTimeZone(zoneTime);
            String zoneTimeText = format.format(now.getTime());
            holder10.timeView.setText(zoneTimeText);

            String customNameTime = AlarmTable.getRelativeOffset(this.context, pair2.value);
            holder10.regionNameView.setText(customNameTime);
            break;
         }
         case 3:{
            // Mode 3 repeats the mode 1 steps against CityViewHolder2's views.
            CityViewHolder2 holder2 = (CityViewHolder2)holder;

            KeyValuePair pair3 = (KeyValuePair)this.items.get(index);

            String[] arr3 = pair3.key.split(",");

            String firstPart = arr3[0];

            int len = pair3.key.split(",")[1].length();
            String secondPart = arr3[1].substring(1, len);

            TextView cityNameText;
            if (firstPart.equals(secondPart)) {
               cityNameText = holder2.cityName;
               cityNameText.setText(((CharSequence)(arr3[0] + "," + arr3[2])));
            } else {
               cityNameText = holder2.cityName;
               cityNameText.setText(((CharSequence)pair3.key));
            }

            holder2.invisibleText.setText(((CharSequence)pair3.value));

            holder2.invisibleText.setVisibility(View.GONE);
            Calendar now = Calendar.getInstance();

            SimpleDateFormat format;

            TimeZone zoneTime;

            if (AlarmTable.defaultMessageTone) {
               format = new SimpleDateFormat("EEE, hh:mm a");
               if (pair3.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               } else if (pair3.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               } else {
                  zoneTime = TimeZone.getTimeZone(pair3.value);
               }
            } else {
               format = new SimpleDateFormat("EEE, HH:mm");
               if (pair3.value.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                  zoneTime = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");
               } else if (pair3.value.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                  zoneTime = TimeZone.getTimeZone("America/Caracas");
               } else {
                  zoneTime = TimeZone.getTimeZone(pair3.value);
               }
            }
            format.setTimeZone(zoneTime);
            String zoneTimeText = format.format(now.getTime());
            holder2.timeText.setText(zoneTimeText);

            String customNameTime = AlarmTable.getRelativeOffset(this.context, pair3.value);
            holder2.regionName.setText(customNameTime);
            break;
         }
         case 4:{
            RadioViewHolder holder9 = (RadioViewHolder)holder;
            LabelPair labelItem = (LabelPair) this.items.get(index);
            holder9.titleView.setText(labelItem.primaryText);
            Drawable iconDrawable;
            // Only the row whose index equals AlarmTable.downloadProgress shows the pause icon,
            // and only while gameHintFlag is set; every other row shows play.
            if (AlarmTable.downloadProgress == index && AlarmTable.gameHintFlag) {
               iconDrawable = this.context.getResources().getDrawable(DrawableIds.pause_icon_white);
            } else {
               iconDrawable = this.context.getResources().getDrawable(DrawableIds.play_icon_white);
            }

            holder9.iconView.setImageDrawable(iconDrawable);
            holder9.urlView.setText(labelItem.secondaryText);

            // The checked radio follows AlarmTable.locationSpeed. Each bind sets it afresh, so a
            // recycled holder never keeps an old check.
            boolean isSelected = AlarmTable.locationSpeed == index;
            holder9.selectionButton.setChecked(isSelected);

            TextView titleTextView = holder9.titleView;
            int textColorRes;
            // textColorRes keeps the secondary colour so the icon tint below matches the url line:
            // StandardTextColor normally, kremRengi when the feature flag is set.
            if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
               titleTextView.setTextColor(this.context.getResources().getColor(ColorRes.textFullBlack));
               holder9.urlView.setTextColor(this.context.getResources().getColor(ColorRes.StandardTextColor));
               textColorRes = ColorRes.StandardTextColor;
            } else {
               titleTextView.setTextColor(this.context.getResources().getColor(ColorRes.acikgri));
               holder9.urlView.setTextColor(this.context.getResources().getColor(ColorRes.kremRengi));
               textColorRes = ColorRes.kremRengi;
            }

            // SRC_IN replaces the icon's colours with the tint while keeping its shape.
            holder9.iconView.setColorFilter(ContextCompat.getColor(this.context, textColorRes), PorterDuff.Mode.SRC_IN);
            break;
         }
         default:{


            DragItemViewHolder holder11 = (DragItemViewHolder)holder;

            // The cast assumes the sortable mode's String items built by the second constructor.
            CharSequence displayNameText = (CharSequence) this.items.get(index);

            holder11.titleText.setText(displayNameText);

            // The handle gets a touch listener and the whole row a long-press listener; both are
            // given this adapter and the holder.
            View.OnTouchListener touchListener = new ActionDownListener(this, holder11);
            holder11.handleIcon.setOnTouchListener(touchListener);

            View.OnLongClickListener longClickListener = new LongClickListener(this, holder11, 1);
            holder11.itemView.setOnLongClickListener(longClickListener);
            break;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int qq) {
      // The view type argument RecyclerView passes in is not consulted; the adapter's own viewType
      // chooses the layout and holder class.
      switch (this.viewType) {
         case 0: {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent's layout params still apply.
            View view = ((LayoutInflater) this.inflater).inflate(LayoutIds.chron_row, parent, false);
            return new TourViewHolder(view);
         }
         // Modes 1–3 share global_zone_row, and each wraps it in its own holder class.
         case 1: {
            View view = ((LayoutInflater) this.inflater).inflate(LayoutIds.global_zone_row, parent, false);
            return new CityViewHolder3(this, view);
         }
         case 2: {
            View view = ((LayoutInflater) this.inflater).inflate(LayoutIds.global_zone_row, parent, false);
            return new CityViewHolder(this, view);
         }
         case 3: {
            View view = ((LayoutInflater) this.inflater).inflate(LayoutIds.global_zone_row, parent, false);
            return new CityViewHolder2(this, view);
         }
         case 4:
            View view = ((LayoutInflater) this.inflater).inflate(LayoutIds.radio_selection_row, parent, false);
            return new RadioViewHolder(this, view);
         default:
            // In this mode the inflater field holds the DragStartListener, so the layout is
            // inflated from the parent's context instead of casting that field.
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.tabsort_list_item, parent, false);
            return new DragItemViewHolder(view);
      }
   }
   @Override
   public final void onStart() {
   }

   @Override
   public final void onMove(int from, int to) {
      String efss = "";
      AlarmTable.appLastScreen = efss;

      // appLaunchCounts is the shared tab order. Swapping its entries at from and to, and then the
      // adapter items, keeps the stored order and the shown list in step.
      int[] iArr = AlarmTable.appLaunchCounts;

      int temp = iArr[to];
      int temp2 = iArr[from];
      iArr[to] = temp2;
      iArr[from] = temp;

      String[] texts = AlarmTable.appMenuTexts;

      // appLastScreen is rebuilt as the first four tab names joined by ", ". For example, order
      // {0,1,2,3} with from 0 and to 1 becomes {1,0,2,3}, giving texts[1], texts[0], texts[2],
      // texts[3].
      AlarmTable.appLastScreen = texts[iArr[0]];

      for(int i = 1; i < 4; ++i) {

         String tabPerLine = AlarmTable.appLastScreen;

         String text = texts[iArr[i]];

         tabPerLine = tabPerLine + ", " + text;

         AlarmTable.appLastScreen = tabPerLine;

      }
      Collections.swap(this.items, from, to);

      // notifyItemMoved animates the one row's move without rebinding the whole list.
      this.notifyItemMoved(from, to);
   }
}
