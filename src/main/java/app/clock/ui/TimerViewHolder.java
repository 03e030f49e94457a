/*
 * Holds the views of one timer row and wires each clickable part to a TimerItemClickListener with
 * its own action number. It also schedules a runnable one second after construction. Timer data
 * lives in parallel static AlarmTable arrays indexed by position, and removeAt compacts them after
 * a deletion. As an ItemHighlighter it greys the row and sets AlarmTable.nightModeEnabled while
 * the row is selected, and clearView undoes both.
 */
package app.clock.ui;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.touch.ItemHighlighter;
public final class TimerViewHolder extends RecyclerView.ViewHolder implements ItemHighlighter
{
    public final TextView hourView;
    public final ClockTimerAdapter adapter;
    public final TextView minuteView;
    public final TextView secondView;
    public final ImageView editIcon;
    public final TextView hourLabel;
    public final TextView minuteLabel;
    public final TextView tvTimerName;
    public final ImageView startStopIcon;
    public final ImageView stopIcon;
    public final ImageView deleteIcon;
    public final ProgressBar progressBar;
    /**
     * Looked up with the same id as tvTimerName, so both fields hold the same TextView.
     */
    public final TextView timerNameView;

    public TimerViewHolder(ClockTimerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        hourView = view.findViewById(ViewIds.tvTimerHour);
        minuteView = view.findViewById(ViewIds.tvTimerMinute);
        secondView = view.findViewById(ViewIds.tvTimerSecond);
        editIcon = view.findViewById(ViewIds.editIcon);
        hourLabel = view.findViewById(ViewIds.hText);
        minuteLabel = view.findViewById(ViewIds.mText);
        tvTimerName = view.findViewById(ViewIds.tvTimerName);
        startStopIcon = view.findViewById(ViewIds.playIcon);
        stopIcon = view.findViewById(ViewIds.resetIcon);
        deleteIcon = view.findViewById(ViewIds.deleteIcon);
        progressBar = view.findViewById(ViewIds.progressBar); // Find the ProgressBar
        timerNameView = view.findViewById(ViewIds.tvTimerName);

        // Set listeners for the layout and icons
        ConstraintLayout timerRowLayout = (ConstraintLayout) view.findViewById(ViewIds.timerRowLayout);
        // Action numbers 0 to 5 tell the shared listener class which part was tapped: the row,
        // delete, play, reset, name or edit.
        timerRowLayout.setOnClickListener(new TimerItemClickListener(this, 0));
        deleteIcon.setOnClickListener(new TimerItemClickListener(this, 1));
        startStopIcon.setOnClickListener(new TimerItemClickListener(this, 2));
        stopIcon.setOnClickListener(new TimerItemClickListener(this, 3));
        timerNameView.setOnClickListener(new TimerItemClickListener(this, 4));
        editIcon.setOnClickListener(new TimerItemClickListener(this, 5));
        // The no-argument Handler binds to the constructing thread's looper. The runnable receives
        // it along with this holder, the adapter and the value 11, and runs 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new android.support.v4.media.j_2(this, 11, adapter, handler), 1000L);
    }

    // Shift the timer entries after index one place down in all arrays
    public final void removeAt(int index) {
        // Copies each slot from the next one in every parallel array, keeping all of them aligned.
        // The last slot at menuDepth - 1 keeps its old value, and menuDepth itself is not changed
        // here. Example: with menuDepth 4 and index 1, slots 2→1 and 3→2 are copied. An index at
        // or beyond menuDepth - 1 moves nothing.
        for (int i = index; i < AlarmTable.menuDepth - 1; i++) {
            int nextIndex = i + 1;
            AlarmTable.appSlotFlags[i] = AlarmTable.appSlotFlags[nextIndex];
            AlarmTable.appSlotCodes[i] = AlarmTable.appSlotCodes[nextIndex];
            AlarmTable.appSlotCounts[i] = AlarmTable.appSlotCounts[nextIndex];
            AlarmTable.appSlotSizes[i] = AlarmTable.appSlotSizes[nextIndex];
            AlarmTable.appSlotDurations[i] = AlarmTable.appSlotDurations[nextIndex];
            AlarmTable.appSlotIndexes[i] = AlarmTable.appSlotIndexes[nextIndex];
            AlarmTable.appSlotRanks[i] = AlarmTable.appSlotRanks[nextIndex];
            AlarmTable.appSlotWeights[i] = AlarmTable.appSlotWeights[nextIndex];
            AlarmTable.appSlotLimits[i] = AlarmTable.appSlotLimits[nextIndex];
            AlarmTable.appSlotLabels[i] = AlarmTable.appSlotLabels[nextIndex];
            AlarmTable.appSlotStates[i] = AlarmTable.appSlotStates[nextIndex];
            AlarmTable.appSlotTimes[i] = AlarmTable.appSlotTimes[nextIndex];
            AlarmTable.appSlotActive[i] = AlarmTable.appSlotActive[nextIndex];
            AlarmTable.appSlotOffsets[i] = AlarmTable.appSlotOffsets[nextIndex];
            AlarmTable.appSlotEnabledStates[i] = AlarmTable.appSlotEnabledStates[nextIndex];
        }
    }

    @Override
    public final void onSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
        // Highlighting also toggles the global flag, which clearView resets.
        AlarmTable.nightModeEnabled = true;
    }

    @Override
    public final void clearView() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
        AlarmTable.nightModeEnabled = false;
    }
}
