/*
 * Opens one of two pickers when a view is clicked, chosen by mode. Mode 0 shows a multi-choice
 * dialog whose checked states come from AlarmTable.locationNetworkFlags. Any other mode shows an
 * AM/PM popup menu anchored to the clicked view. Both hand this listener to their dialog or menu
 * callbacks, so those callbacks can reach its fields.
 */
package app.clock.ui;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.ActivityDreamSettings;

import java.io.Serializable;

public final class DreamOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Holds a CharSequence[] of dialog items in mode 0 and a Context in other modes; a wrong
     * pairing fails at the cast in onClick.
     */
    public final Object context;
    public final Serializable amLabel;
    public final Serializable pmLabel;
    public final TextView label;

    @Override
    public final void onClick(View view) {
        int i = mode;
        Object obj = context;
        switch (i) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(StringResourceIds.show_seconds);
                // Android requires a non-null checked array to have the same length as the items,
                // so locationNetworkFlags needs exactly one entry per item.
                builder.setMultiChoiceItems((CharSequence[]) obj, AlarmTable.locationNetworkFlags, new MultiChoiceClickListener(0, this));
                ActivityDreamSettings dreamSettings = (ActivityDreamSettings) activity;
                // OK and Cancel use the same listener type, told apart by the flag: OK passes 1
                // and Cancel passes 0.
                builder.setPositiveButton(dreamSettings.getString(StringResourceIds.strOK), new SelectionSummaryListener(this, 1));
                builder.setNegativeButton(dreamSettings.getString(StringResourceIds.strCancel), new SelectionSummaryListener(this, 0));
                builder.create();
                builder.show();
                return;
            default:
                PopupMenu popupMenu = new PopupMenu((Context) obj, view);
                // The inflated menu must contain menuAM and menuPM, because findItem's results are
                // used with no null check.
                popupMenu.getMenuInflater().inflate(ResourceIds.ampm_menu, popupMenu.getMenu());
                Menu menu = popupMenu.getMenu();
                menu.findItem(ViewIds.menuAM).setTitle((String) this.amLabel);
                menu.findItem(ViewIds.menuPM).setTitle((String) this.pmLabel);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 1));
                return;
        }
    }

    public DreamOptionsClickListener(AppCompatActivity appCompatActivity, Object obj, Serializable serializable, Serializable serializable2, TextView textView, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
        this.context = obj;
        this.amLabel = serializable;
        this.pmLabel = serializable2;
        this.label = textView;
    }
}
