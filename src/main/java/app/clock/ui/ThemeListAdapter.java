/*
 * Serves eight kinds of list from one RecyclerView adapter; the kind is fixed by viewType at
 * construction, so every row of an instance uses the same holder class and layout.
 * onCreateViewHolder picks the layout and holder for that kind, and onBindViewHolder fills the
 * holder from AlarmTable arrays. Background, night-theme and theme lists index those arrays by the
 * Integer item in the row; the clock-face and four track lists index them by adapter position. The
 * items list is held as given and getItemCount returns its size.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.core.content.ContextCompat;
public final class ThemeListAdapter extends RecyclerView.Adapter {
    public Object pendingItem;
    public final Context context;
    /**
     * Holds Integer values that bind reads as table indexes; the adapter keeps the caller's list
     * rather than a copy of it.
     */
    public final List items;
    public final LayoutInflater inflater;

    /**
     * This adapter-wide kind selects the holder for every row; getItemViewType is not overridden,
     * so the per-row type passed to onCreateViewHolder is ignored.
     */
    public final int viewType;

    /**
     * Every branch stores the same three fields, so the kind affects later behaviour only through
     * viewType.
     */
    public ThemeListAdapter(Context context, List arrayList, int i) {
        super();
        this.viewType = i;
        switch (i) {
            case 1:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 2:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 3:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 4:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 5:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 6:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            case 7:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
            default:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = arrayList;
                break;
        }
    }

    /**
     * Every kind returns the size of the items list, so the row count is the list length.
     */
    @Override
    public final int getItemCount() {
        int i = this.viewType;
        List list = this.items;
        switch (i) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                return list.size();
            case 3:
                return list.size();
            case 4:
                return list.size();
            case 5:
                return list.size();
            case 6:
                return list.size();
            default:
                return list.size();
        }
    }

    /**
     * The cast in each case must match the holder that onCreateViewHolder built for the same
     * viewType, or a ClassCastException follows. Holders are recycled, so each case resets or sets
     * every view it touches.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i3 = viewType;
        Context context = this.context;
        List list = this.items;

        switch (i3) {
            // 0: SelectionHolder
            case 0: {
                SelectionHolder holder0 = (SelectionHolder) holder;
                // For backgrounds the item means: 0 is plain black, 1 to 6 are built-in pictures,
                // 7 up to trackRepeatCount minus one are user images stored as URI strings in
                // trackNames, and exactly trackRepeatCount is the "add" tile.
                int type = ((Integer) list.get(i)).intValue();
                holder0.card.setCardBackgroundColor(context.getResources().getColor(ColorRes.acikgri));
                // Optional views are hidden and the tint is cleared first, so a recycled row does
                // not keep the label, marks or filter left from the row it showed before.
                holder0.label.setVisibility(View.GONE);
                holder0.addIcon.setVisibility(View.GONE);
                holder0.selectedMark.setVisibility(View.GONE);
                holder0.customImageIcon.setVisibility(View.GONE);
                holder0.previewImage.clearColorFilter();
                if (type == 0) {
                    holder0.previewImage.setImageResource(DrawableIds.firescreen0);
                    holder0.label.setText(context.getString(StringResourceIds.strBlack));
                    holder0.label.setVisibility(View.VISIBLE);
                    holder0.label.setTextColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (type == 1) holder0.previewImage.setImageResource(DrawableIds.firescreen);
                if (type == 2) holder0.previewImage.setImageResource(DrawableIds.firescreen2);
                if (type == 3) holder0.previewImage.setImageResource(DrawableIds.firescreen3);
                if (type == 4) holder0.previewImage.setImageResource(DrawableIds.firescreen4);
                if (type == 5) holder0.previewImage.setImageResource(DrawableIds.firescreen5);
                if (type == 6) {
                    holder0.previewImage.setImageResource(DrawableIds.firescreen6);
                    // The white choice is drawn by painting the picture solid white with SRC_IN
                    // and giving it a dark label, so the white label text used for black would not
                    // show on it.
                    holder0.previewImage.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
                    holder0.label.setVisibility(View.VISIBLE);
                    holder0.label.setTextColor(context.getResources().getColor(ColorRes.textFullBlack));
                    holder0.label.setText(context.getString(StringResourceIds.strWhite));
                }
                // A user image is shown only if its URI still opens; the stream is opened just to
                // test this and is then closed.
                if (type > 6 && type < AlarmTable.trackRepeatCount && AlarmTable.trackNames[type] != null) {
                    InputStream inputStream = null;
                    boolean found = false;
                    try {
                        inputStream = context.getContentResolver().openInputStream(Uri.parse(AlarmTable.trackNames[type]));
                        found = inputStream != null;
                    } catch (Exception unused) {}
                    // The close has its own try, so a failure while closing does not change the
                    // found result.
                    try { if (inputStream != null) inputStream.close(); } catch (Exception unused) {}
                    // If the content was deleted, openInputStream throws, found stays false, and
                    // the row shows the black picture with the image_not_found label.
                    if (found) {
                        holder0.previewImage.setImageURI(Uri.parse(AlarmTable.trackNames[type]));
                    } else {
                        holder0.label.setVisibility(View.VISIBLE);
                        holder0.label.setText(StringResourceIds.image_not_found);
                        holder0.label.setTextColor(context.getResources().getColor(ColorRes.fullWhite));
                        holder0.previewImage.setImageResource(DrawableIds.firescreen0);
                    }
                    // The custom-image marker is shown for every user entry, whether its picture
                    // was found or not.
                    holder0.customImageIcon.setVisibility(View.VISIBLE);
                }
                // The check mark goes on the row whose item equals the selected index kept by
                // ActivityBackgroundSelect.
                if (type == ActivityBackgroundSelect.selectedIndex) holder0.selectedMark.setVisibility(View.VISIBLE);
                // User entries need an item below trackRepeatCount, so this "add" tile can never
                // be bound as a user image too.
                if (type == AlarmTable.trackRepeatCount) {
                    holder0.label.setTextColor(context.getResources().getColor(ColorRes.textFullBlack));
                    holder0.previewImage.setImageResource(DrawableIds.firescreen6);
                    holder0.label.setVisibility(View.VISIBLE);
                    holder0.label.setText(context.getString(StringResourceIds.strAdd));
                    holder0.addIcon.setVisibility(View.VISIBLE);
                }
                return;
            }
            // 1: ClockFaceViewHolder
            case 1: {
                // Clock faces use the row position, mapped through AlarmTable.mapStyleIndex, and
                // not the list value; the list value is only read.
                ClockFaceViewHolder holder1 = (ClockFaceViewHolder) holder;
                ((Integer) list.get(i)).intValue();
                // featureFlagsA at locationBearing decides between the dark and light row tint, so
                // every row in the list gets the same tint.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    holder1.layout.getBackground().setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
                } else {
                    holder1.layout.getBackground().setColorFilter(ContextCompat.getColor(context, ColorRes.acikgri), PorterDuff.Mode.SRC_IN);
                }
                holder1.facePreview.clearColorFilter();
                holder1.hourHandPreview.clearColorFilter();
                holder1.minuteHandPreview.clearColorFilter();
                // Style 27 shows the face alone with both hands hidden; other styles take their
                // hand drawables from the size class given by mapSizeClass for that style.
                holder1.facePreview.setImageResource(AlarmTable.clockFaceIds[AlarmTable.mapStyleIndex(i)]);
                if (AlarmTable.mapStyleIndex(i) == 27) {
                    holder1.hourHandPreview.setVisibility(View.GONE);
                    holder1.minuteHandPreview.setVisibility(View.GONE);
                } else {
                    holder1.hourHandPreview.setVisibility(View.VISIBLE);
                    holder1.minuteHandPreview.setVisibility(View.VISIBLE);
                    holder1.hourHandPreview.setImageResource(AlarmTable.gameMoveCounts[AlarmTable.mapSizeClass(AlarmTable.mapStyleIndex(i))]);
                    holder1.minuteHandPreview.setImageResource(AlarmTable.gameMoveIndexes[AlarmTable.mapSizeClass(AlarmTable.mapStyleIndex(i))]);
                }
                // Every clock-face row gets the free label.
                holder1.priceTag.setText(context.getString(StringResourceIds.strFree));
                return;
            }
            // 2: ThemeBoxViewHolder
            case 2: {
                ThemeBoxViewHolder holder2 = (ThemeBoxViewHolder) holder;
                // Every lookup below indexes parallel AlarmTable arrays by this item, so the item
                // must lie inside each array's length.
                int type = ((Integer) list.get(i)).intValue();
                holder2.card.setCardBackgroundColor(context.getResources().getColor(ColorRes.fullBlackZero));
                holder2.dateText.setText(AlarmTable.localizedDate());
                holder2.clockFace.clearColorFilter();
                holder2.hourHand.clearColorFilter();
                holder2.minuteHand.clearColorFilter();
                holder2.secondHand.clearColorFilter();
                // The price tag is always hidden for night themes, whatever the holder showed
                // before.
                holder2.priceTag.setVisibility(View.GONE);
                // defaultMessageTone controls whether the AM/PM text shows; the text itself is
                // filled in further down under the same flag.
                if (AlarmTable.defaultMessageTone) holder2.ampmText.setVisibility(View.VISIBLE);
                else holder2.ampmText.setVisibility(View.GONE);
                holder2.background.setImageResource(AlarmTable.backgroundIds[AlarmTable.angleTable[type]]);
                Log.d("night", "com.example.clock.timer.theme:" + type);
                // Themes flagged in gameMoveFlags draw their face as a bitmap from
                // ClockFaceRenderer in the accent color and hide all three hands; the others use a
                // face drawable from dialLayout and hand drawables from gameMoveValues.
                if (AlarmTable.gameMoveFlags[type]) {
                    holder2.hourHand.setVisibility(View.GONE);
                    holder2.minuteHand.setVisibility(View.GONE);
                    holder2.secondHand.setVisibility(View.GONE);
                    holder2.clockFace.setImageBitmap(ClockFaceRenderer.renderClockFace(10, 10, 16, AlarmTable.accentColors[AlarmTable.gameMoveTimes[type]], context));
                } else {
                    holder2.clockFace.setImageResource(AlarmTable.clockFaceIds[AlarmTable.dialLayout[type]]);
                    int s = AlarmTable.gameMoveValues[type];
                    holder2.hourHand.setImageResource(AlarmTable.gameMoveCounts[s]);
                    holder2.minuteHand.setImageResource(AlarmTable.gameMoveIndexes[s]);
                    holder2.secondHand.setImageResource(AlarmTable.gameMoveOffsets[s]);
                }
                // The time, AM/PM and date texts all share the accent color chosen by
                // gameMoveTimes for this theme.
                holder2.timeText.setTextColor(AlarmTable.accentColors[AlarmTable.gameMoveTimes[type]]);
                holder2.ampmText.setTextColor(AlarmTable.accentColors[AlarmTable.gameMoveTimes[type]]);
                holder2.dateText.setTextColor(AlarmTable.accentColors[AlarmTable.gameMoveTimes[type]]);
                // A zero here means no dial backdrop, so the background is set to null; without
                // that, a recycled holder would keep the backdrop of an earlier theme.
                if (AlarmTable.gameBlockValues[type] != 0) {
                    holder2.clockFace.setBackgroundResource(DrawableIds.clockbackground);
                    holder2.clockFace.getBackground().setColorFilter(AlarmTable.resolveColorA(context, AlarmTable.gameBlockValues[type], AlarmTable.gameMoveTimes[type]), PorterDuff.Mode.SRC_IN);
                } else {
                    holder2.clockFace.setBackground(null);
                }
                // Zero in gameCellValues, accentIndexes or gameBlockSizes means no tint; the
                // filters were cleared above, so those parts stay in their drawable colors.
                if (AlarmTable.gameCellValues[type] != 0) {
                    holder2.hourHand.setColorFilter(AlarmTable.resolveClockHandColor(context, AlarmTable.gameCellValues[type], AlarmTable.gameMoveTimes[type]), PorterDuff.Mode.SRC_IN);
                    holder2.minuteHand.setColorFilter(AlarmTable.resolveClockHandColor(context, AlarmTable.gameCellValues[type], AlarmTable.gameMoveTimes[type]), PorterDuff.Mode.SRC_IN);
                }
                if (AlarmTable.accentIndexes[type] != 0) {
                    holder2.secondHand.setColorFilter(AlarmTable.resolveBedtimeColor(context, AlarmTable.accentIndexes[type]), PorterDuff.Mode.SRC_IN);
                }
                if (AlarmTable.gameBlockSizes[type] != 0) {
                    holder2.clockFace.setColorFilter(AlarmTable.resolveColorB(context, AlarmTable.gameBlockSizes[type], AlarmTable.gameMoveTimes[type]), PorterDuff.Mode.SRC_IN);
                }
                // The pattern "a" formats only the AM/PM marker of the current time, in the
                // default locale.
                if (AlarmTable.defaultMessageTone) holder2.ampmText.setText(new SimpleDateFormat("a").format(Calendar.getInstance().getTime()));
                // A zero in gameMoveScores hides the whole dial; otherwise the face shows, and the
                // hands show only for drawable faces, as bitmap faces have none.
                if (AlarmTable.gameMoveScores[type] == 0) {
                    holder2.clockFace.setVisibility(View.GONE);
                    holder2.hourHand.setVisibility(View.GONE);
                    holder2.minuteHand.setVisibility(View.GONE);
                    holder2.secondHand.setVisibility(View.GONE);
                } else {
                    holder2.clockFace.setVisibility(View.VISIBLE);
                    if (!AlarmTable.gameMoveFlags[type]) {
                        holder2.hourHand.setVisibility(View.VISIBLE);
                        holder2.minuteHand.setVisibility(View.VISIBLE);
                        holder2.secondHand.setVisibility(View.VISIBLE);
                    }
                }
                // All ten fonts are loaded from assets on every bind, and only the one at index
                // gameMoveRanks is used; a rank outside 0 to 9 matches no case, so the holder
                // keeps its earlier typeface.
                Typeface t0 = Typeface.createFromAsset(context.getAssets(), "fonts/0.ttf");
                Typeface t1 = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
                Typeface t2 = Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf");
                Typeface t3 = Typeface.createFromAsset(context.getAssets(), "fonts/3.ttf");
                Typeface t4 = Typeface.createFromAsset(context.getAssets(), "fonts/4.ttf");
                Typeface t5 = Typeface.createFromAsset(context.getAssets(), "fonts/5.ttf");
                Typeface t6 = Typeface.createFromAsset(context.getAssets(), "fonts/6.ttf");
                Typeface t7 = Typeface.createFromAsset(context.getAssets(), "fonts/7.ttf");
                Typeface t8 = Typeface.createFromAsset(context.getAssets(), "fonts/8.ttf");
                Typeface t9 = Typeface.createFromAsset(context.getAssets(), "fonts/9.ttf");
                switch (AlarmTable.gameMoveRanks[type]) {
                    case 0: holder2.timeText.setTypeface(t0); holder2.ampmText.setTypeface(t0); holder2.dateText.setTypeface(t0); break;
                    case 1: holder2.timeText.setTypeface(t1); holder2.ampmText.setTypeface(t1); holder2.dateText.setTypeface(t1); break;
                    case 2: holder2.timeText.setTypeface(t2); holder2.ampmText.setTypeface(t2); holder2.dateText.setTypeface(t2); break;
                    case 3: holder2.timeText.setTypeface(t3); holder2.ampmText.setTypeface(t3); holder2.dateText.setTypeface(t3); break;
                    case 4: holder2.timeText.setTypeface(t4); holder2.ampmText.setTypeface(t4); holder2.dateText.setTypeface(t4); break;
                    case 5: holder2.timeText.setTypeface(t5); holder2.ampmText.setTypeface(t5); holder2.dateText.setTypeface(t5); break;
                    case 6: holder2.timeText.setTypeface(t6); holder2.ampmText.setTypeface(t6); holder2.dateText.setTypeface(t6); break;
                    case 7: holder2.timeText.setTypeface(t7); holder2.ampmText.setTypeface(t7); holder2.dateText.setTypeface(t7); break;
                    case 8: holder2.timeText.setTypeface(t8); holder2.ampmText.setTypeface(t8); holder2.dateText.setTypeface(t8); break;
                    case 9: holder2.timeText.setTypeface(t9); holder2.ampmText.setTypeface(t9); holder2.dateText.setTypeface(t9); break;
                }
                return;
            }
            // 3: TrackViewHolder
            case 3: {
                // The four track kinds index their AlarmTable text and image arrays by adapter
                // position, so those arrays must have at least as many entries as the list.
                TrackViewHolder holder3 = (TrackViewHolder) holder;
                ((Integer) list.get(i)).intValue();
                // Picasso loads the image from the string at this position and sets it on the view
                // later, when loading finishes.
                Picasso.get().load(AlarmTable.batteryDescriptions[i]).into(holder3.albumArtView);
                holder3.trackNameText.setText(AlarmTable.batterySummaries[i]);
                holder3.artistNameText.setText(AlarmTable.batteryHintTexts[i]);
                return;
            }
            // 4: TrackViewHolder2
            case 4: {
                // Same row pattern as the previous kind, but reading the battery label, icon and
                // tip arrays.
                TrackViewHolder2 holder4 = (TrackViewHolder2) holder;
                ((Integer) list.get(i)).intValue();
                Picasso.get().load(AlarmTable.batteryLabelNames[i]).into(holder4.albumImage);
                holder4.trackName.setText(AlarmTable.batteryIconNames[i]);
                holder4.artistName.setText(AlarmTable.batteryTipLines[i]);
                return;
            }
            // 5: SpotifyTrackViewHolder
            case 5: {
                SpotifyTrackViewHolder holder5 = (SpotifyTrackViewHolder) holder;
                ((Integer) list.get(i)).intValue();
                // Same row pattern, reading the app hint, description and label arrays.
                Picasso.get().load(AlarmTable.appHintTexts[i]).into(holder5.albumImageView);
                holder5.trackNameView.setText(AlarmTable.appDescriptions[i]);
                holder5.artistNameView.setText(AlarmTable.appLabelTexts[i]);
                return;
            }
            // 6: SpotifyViewHolder
            case 6: {
                SpotifyViewHolder holder6 = (SpotifyViewHolder) holder;
                ((Integer) list.get(i)).intValue();
                // Same row pattern, reading the notice, warning and tip text arrays.
                Picasso.get().load(AlarmTable.noticeTexts[i]).into(holder6.albumImage);
                holder6.trackNameView.setText(AlarmTable.warningTexts[i]);
                holder6.artistNameView.setText(AlarmTable.tipTexts[i]);
                return;
            }
            // 7: ThemeViewHolder (default / case 7)
            default: {
                ThemeViewHolder holder7 = (ThemeViewHolder) holder;
                // The theme row is colored by tintIndexFor when featureFlagsA is set for the item,
                // and white otherwise; the header picture comes from appSlotGroups.
                int type = ((Integer) list.get(i)).intValue();
                if (AlarmTable.featureFlagsA[type]) {
                    holder7.card.setCardBackgroundColor(AlarmTable.tintIndexFor(type));
                } else {
                    holder7.card.setCardBackgroundColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                holder7.header.setImageResource(AlarmTable.appSlotGroups[type]);
                // One accent color, picked by appSlotPriorities, tints both check backgrounds and
                // the circle, so all three always match.
                holder7.checkTop.getBackground().setColorFilter(AlarmTable.getAccentColor(context, AlarmTable.appSlotPriorities[type]), PorterDuff.Mode.SRC_IN);
                holder7.checkBottom.getBackground().setColorFilter(AlarmTable.getAccentColor(context, AlarmTable.appSlotPriorities[type]), PorterDuff.Mode.SRC_IN);
                holder7.accentCircle.setColorFilter(AlarmTable.getAccentColor(context, AlarmTable.appSlotPriorities[type]), PorterDuff.Mode.SRC_IN);
                holder7.priceTag.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * The kind decides both the layout and the holder; kinds 3 to 6 share the spotify_row1 layout
     * but use different holder classes, which their bind cases cast to.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = viewType;
        LayoutInflater layoutInflater = this.inflater;
        switch (i2) {
            case 0:
                return new SelectionHolder(this, layoutInflater.inflate(LayoutIds.background_select_column, viewGroup, false));
            case 1:
                return new ClockFaceViewHolder(this, layoutInflater.inflate(LayoutIds.clockfaces_column, viewGroup, false));
            case 2:
                return new ThemeBoxViewHolder(this, layoutInflater.inflate(LayoutIds.night_themebox_column, viewGroup, false));
            case 3:
                return new TrackViewHolder(this, layoutInflater.inflate(LayoutIds.spotify_row1, viewGroup, false));
            case 4:
                return new TrackViewHolder2(this, layoutInflater.inflate(LayoutIds.spotify_row1, viewGroup, false));
            case 5:
                return new SpotifyTrackViewHolder(this, layoutInflater.inflate(LayoutIds.spotify_row1, viewGroup, false));
            case 6:
                return new SpotifyViewHolder(this, layoutInflater.inflate(LayoutIds.spotify_row1, viewGroup, false));
            default:
                return new ThemeViewHolder(this, layoutInflater.inflate(LayoutIds.themebox_column, viewGroup, false));
        }
    }
}
