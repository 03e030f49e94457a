/*
 * Holds the views of one clock-face preview row and turns a tap on that row into a style change on
 * the clock-face settings screen. The constructor looks up the preview images, the price tag and
 * the layout, and registers the holder as the row's own click listener. On a click, the row
 * position goes through AlarmTable.mapStyleIndex, and the result is stored on the activity, which
 * then redraws its preview.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltara.clock.timer.theme.ActivityClockFaceSettings;

public final class ClockFaceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final ThemeListAdapter adapter;
    public final ImageView facePreview;
    public final ImageView hourHandPreview;
    public final ImageView minuteHandPreview;
    public final ConstraintLayout layout;
    public final TextView priceTag;

    public ClockFaceViewHolder(ThemeListAdapter themeListAdapter, View view) {
        super(view);
        this.adapter = themeListAdapter;
        this.facePreview = (ImageView) view.findViewById(ViewIds.boxClockFace);
        this.hourHandPreview = (ImageView) view.findViewById(ViewIds.boxHourHand);
        this.minuteHandPreview = (ImageView) view.findViewById(ViewIds.boxMinuteHand);
        this.priceTag = (TextView) view.findViewById(ViewIds.priceTag);
        this.layout = (ConstraintLayout) view.findViewById(ViewIds.curvedLayout);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // pendingItem is cast first to AlarmEventMarker and then to ActivityClockFaceSettings, so
        // it must be that activity or null. Null makes the click do nothing; any other type throws
        // ClassCastException.
        AlarmEventMarker alarmEventMarker = (AlarmEventMarker) this.adapter.pendingItem;
        if (alarmEventMarker != null) {
            // While the adapter is updating, getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1), and that value reaches mapStyleIndex unchanged.
            int adapterPosition = getAdapterPosition();
            ActivityClockFaceSettings activityClockFaceSettings = (ActivityClockFaceSettings) alarmEventMarker;
            activityClockFaceSettings.clockFaceStyle = AlarmTable.mapStyleIndex(adapterPosition);
            activityClockFaceSettings.getApplicationContext();
            activityClockFaceSettings.updatePreview(activityClockFaceSettings.clockFaceStyle);
        }
    }
}
