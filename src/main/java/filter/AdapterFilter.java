package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.clock.ui.TimeZoneAdapter;
import app.clock.ui.TrackInfo;

/**
 * Search filter of a time-zone list: keeps the zones whose city (title) or country (subtitle)
 * contains the typed text, ignoring case; an empty text shows every zone again. The code tells the
 * adapter's lists apart (2 world-clock cities, 3 digital widget, 1 analog widget).
 */
public final class AdapterFilter extends Filter {
    public final TimeZoneAdapter adapter;
    public final int code;

    public AdapterFilter(TimeZoneAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        List matches;
        // A null constraint counts as empty. The query is trimmed and lowered once with the
        // default locale, as title and subtitle are below. For example, " Par " matches the title
        // "Paris".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            // An empty query hands back allItems itself, not a copy.
            matches = adapter.allItems;
        } else {
            matches = new ArrayList();
            for (Object item : adapter.allItems) {
                TrackInfo zone = (TrackInfo) item;
                // A null title or subtitle just fails to match. A zone matching both fields is
                // added once.
                if ((zone.title != null && zone.title.toLowerCase(Locale.getDefault()).contains(query))
                        || (zone.subtitle != null && zone.subtitle.toLowerCase(Locale.getDefault()).contains(query))) {
                    matches.add(zone);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // The list is swapped and redrawn here, on the UI thread, after filtering has run off it.
        adapter.filteredItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
