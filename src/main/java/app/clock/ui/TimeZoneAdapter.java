/*
 * Lists time zones in a RecyclerView in one of three row variants chosen by the constructor's
 * mode, with text filtering through AdapterFilter. The mode decides the holder class built in
 * onCreateViewHolder, the cast in onBindViewHolder and the code passed to AdapterFilter; because
 * mode is final, all three stay in step. allItems holds the full list, while filteredItems is what
 * the count and binding read. Each row's text comes from AlarmTable lookups keyed by the item's
 * count field.
 */
package app.clock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import filter.AdapterFilter;

import java.util.ArrayList;
import java.util.List;

public final class TimeZoneAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Both lists start as the same object. filteredItems is not final, so it can be replaced by a
     * narrower list while allItems keeps every item.
     */
    public final List allItems;
    public List filteredItems;
    public final int mode;

    @Override
    public final Filter getFilter() {
        // Mode 0 passes 2, mode 1 passes 3 and any other mode passes 1. A new filter object is
        // built on each call.
        switch (mode) {
            case 0:
                return new AdapterFilter(this, 2);
            case 1:
                return new AdapterFilter(this, 3);
            default:
                return new AdapterFilter(this, 1);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts filteredItems, not allItems, so an item that is filtered out is neither counted
        // nor bound.
        return filteredItems.size();
    }

    public TimeZoneAdapter(Context context, ArrayList list,int i) {
        this.mode = i;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.allItems = list;
        // Both fields hold the caller's list itself, not a copy.
        this.filteredItems = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every mode inflates the same row layout; only the holder class differs, and it must
        // match the cast for the same mode in onBindViewHolder.
        switch (mode) {
            case 0:
                View view = this.inflater.inflate(LayoutIds.time_zones_row, viewGroup, false);
                return new TimeZoneViewHolder(this, view);
            case 1:
                view = this.inflater.inflate(LayoutIds.time_zones_row, viewGroup, false);
                return new TimeZoneViewHolder3(this, view);
            default:
                view = this.inflater.inflate(LayoutIds.time_zones_row, viewGroup, false);
                return new TimeZoneViewHolder2(this, view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // b2 and a2 hold the colour resource for the GMT text. It is chosen in the same branch as
        // the city colour, so both follow one reading of the feature flag.
        int b2;
        int a2;
        switch (mode) {
            case 0:
                TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) vh;
                // Position i indexes filteredItems, so after filtering it is a position in the
                // narrowed list. The item's count field is the key for the zone name, time and
                // country lookups.
                TrackInfo timezone = (TrackInfo) this.filteredItems.get(i);

                timeZoneViewHolder.cityView.setText(AlarmTable.getZoneName(this.context, timezone.count));
                String a3 = AlarmTable.formatTimeForZone(timezone.count);
                timeZoneViewHolder.gmtView.setText(a3);
                String b3 = AlarmTable.getCountryName(this.context, timezone.count);
                timeZoneViewHolder.countryView.setText(b3);
                // accentIndex 0 to 6 picks the country text colour. Any other value leaves the
                // colour a recycled holder already had.
                switch (AlarmTable.accentIndex) {
                    case 0:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                        break;
                    case 1:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                        break;
                    case 2:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                        break;
                    case 3:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                        break;
                    case 4:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                        break;
                    case 5:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                        break;
                    case 6:
                        timeZoneViewHolder.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                        break;
                }
                // With the feature flag set, city text uses acikgri and GMT text grey400;
                // otherwise they use textFullBlack and StandardTextColor.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    timeZoneViewHolder.cityView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                    b2 = ColorRes.grey400;
                } else {
                    timeZoneViewHolder.cityView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                    b2 = ColorRes.StandardTextColor;
                }
                timeZoneViewHolder.gmtView.setTextColor(ContextCompat.getColor(this.context, b2));
                // Each case returns, so control never falls into the next mode's code.
                return;
            // Same steps as mode 0, applied to TimeZoneViewHolder3's cityText, gmtText and
            // countryText fields.
            case 1:
                TimeZoneViewHolder3 timeZoneViewHolder1 = (TimeZoneViewHolder3) vh;
                TrackInfo timezone1 = (TrackInfo) this.filteredItems.get(i);

                timeZoneViewHolder1.cityText.setText(AlarmTable.getZoneName(this.context, timezone1.count));
                String a4 = AlarmTable.formatTimeForZone(timezone1.count);
                timeZoneViewHolder1.gmtText.setText(a4);
                String b4 = AlarmTable.getCountryName(this.context, timezone1.count);
                timeZoneViewHolder1.countryText.setText(b4);
                switch (AlarmTable.accentIndex) {
                    case 0:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                        break;
                    case 1:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                        break;
                    case 2:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                        break;
                    case 3:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                        break;
                    case 4:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                        break;
                    case 5:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                        break;
                    case 6:
                        timeZoneViewHolder1.countryText.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                        break;
                }
                // Same flag-based pair of city and GMT colours as mode 0, stored in a2 instead of
                // b2.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    timeZoneViewHolder1.cityText.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                    a2 = ColorRes.grey400;
                } else {
                    timeZoneViewHolder1.cityText.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                    a2 = ColorRes.StandardTextColor;
                }
                timeZoneViewHolder1.gmtText.setTextColor(ContextCompat.getColor(this.context, a2));
                return;
            // Any mode other than 0 or 1 binds through TimeZoneViewHolder2, matching
            // onCreateViewHolder's default branch. It reuses a2 for the GMT colour.
            default:
                TimeZoneViewHolder2 timeZoneViewHolder2 = (TimeZoneViewHolder2) vh;
                TrackInfo timezone2 = (TrackInfo) this.filteredItems.get(i);

                timeZoneViewHolder2.cityView.setText(AlarmTable.getZoneName(this.context, timezone2.count));
                String a5 = AlarmTable.formatTimeForZone(timezone2.count);
                timeZoneViewHolder2.gmtView.setText(a5);
                String b5 = AlarmTable.getCountryName(this.context, timezone2.count);
                timeZoneViewHolder2.countryView.setText(b5);
                switch (AlarmTable.accentIndex) {
                    case 0:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor0));
                        break;
                    case 1:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor1));
                        break;
                    case 2:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor2));
                        break;
                    case 3:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor3));
                        break;
                    case 4:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor4));
                        break;
                    case 5:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor5));
                        break;
                    case 6:
                        timeZoneViewHolder2.countryView.setTextColor(ContextCompat.getColor(this.context, ColorRes.accentColor6));
                        break;
                }
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    timeZoneViewHolder2.cityView.setTextColor(ContextCompat.getColor(this.context, ColorRes.acikgri));
                    a2 = ColorRes.grey400;
                } else {
                    timeZoneViewHolder2.cityView.setTextColor(ContextCompat.getColor(this.context, ColorRes.textFullBlack));
                    a2 = ColorRes.StandardTextColor;
                }
                timeZoneViewHolder2.gmtView.setTextColor(ContextCompat.getColor(this.context, a2));
        }
    }
}
