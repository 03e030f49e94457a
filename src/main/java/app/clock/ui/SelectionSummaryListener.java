/*
 * Rebuilds a selection summary and the matching AlarmTable flags from the indices held in the
 * holder's amLabel list. For any mode but 0, the selected indices are marked in
 * locationNetworkFlags, text is built from the matching pmLabel entries, and the result is written
 * to the holder's label. When nothing is selected, the label shows the strNone string.
 */
package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.ActivityDreamSettings;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectionSummaryListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DreamOptionsClickListener holder;

    public SelectionSummaryListener(DreamOptionsClickListener dreamOptionsClickListener, int n) {
        this.mode = n;
        this.holder = dreamOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.mode) {
            // Mode 0 leaves both the label and the flags untouched.
            case 0: {
                return;
            }
            default: {
                DreamOptionsClickListener object = this.holder;
                int size = ((ArrayList) object.amLabel).size();
                Serializable selected = object.amLabel;
                String string2;
                if (size != 0) {
                    // Both flags are cleared first, so an index missing from the selection ends up
                    // false. Each selected Integer must index into both locationNetworkFlags and
                    // pmLabel. For example, a selection of [1] leaves flag 0 false and flag 1
                    // true.
                    for (int i = 0; i < 2; i++) {
                        AlarmTable.locationNetworkFlags[i] = false;
                    }
                    ArrayList list = (ArrayList) selected;
                    Object[] object2 = list.toArray();
                    String string3 = "";
                    for (int i = 0; i < list.size(); i++) {
                        AlarmTable.locationNetworkFlags[((Integer) object2[i]).intValue()] = true;
                        string3 = android.support.v4.media.e_2.p(android.support.v4.media.e_2.r(string3),
                                ((String[]) object.pmLabel)[((Integer) object2[i]).intValue()], ", ");
                    }
                    // Drops the last two characters of the built text, the same width as the ", "
                    // separator passed in with each entry. The selection is non-empty here, so the
                    // text is long enough to cut.
                    string2 = string3.substring(0, string3.length() - 2);
                } else {
                    ArrayList list = (ArrayList) selected;
                    int listSize = list.size();
                    AppCompatActivity activity = object.activity;
                    if (listSize == 2) {
                        Context context = (ActivityDreamSettings) activity;
                        string2 = context.getString(StringResourceIds.strAnalogClock) + ", "
                                + context.getString(StringResourceIds.digital_clock);
                    } else {
                        if (list.size() != 0) {
                            return;
                        }
                        string2 = ((ActivityDreamSettings) activity).getString(StringResourceIds.strNone);
                    }
                }
                object.label.setText(string2);
                return;
            }
        }
    }
}
