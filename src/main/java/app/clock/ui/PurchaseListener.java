/*
 * Receives two callbacks for the clock-face settings screen. When result.a is 0, the current clock
 * face is unlocked in AlarmTable, the premium box is swapped in if the preview flag is set,
 * widgets refresh, the style is reapplied and a thanks toast shows. Any other value does nothing.
 * The list passed to b goes straight to handlePurchases.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.veltara.clock.timer.theme.ActivityClockFaceSettings;

import java.util.List;

import widget.WidgetUpdater;
public final class PurchaseListener implements i2.a_2, i2.h_2 {

    public final ActivityClockFaceSettings settings;

    public PurchaseListener(ActivityClockFaceSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void a(i2.f_2 result) {
        if (result.a == 0) {
            Log.d("purchase", "PURCHASED 1");
            // Indexed by settings.clockFaceStyle, so that value must lie within
            // messageSlotVisible.
            AlarmTable.messageSlotVisible[settings.clockFaceStyle] = true;
            if (AlarmTable.messagePreviewFlag) {
                settings.premiumBox.setVisibility(View.VISIBLE);
                settings.allThemesPackBox.setVisibility(View.GONE);
                settings.premiumText.setText(settings.getString(StringResourceIds.all_clock_faces));
            }
            WidgetUpdater.refreshWidgets(settings.getApplicationContext());
            settings.applyClockFaceStyle(settings.getApplicationContext(), settings.clockFaceStyle);
            Toast.makeText(settings.getApplicationContext(), StringResourceIds.thanks_for_purchase, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void b(List products) {
        settings.handlePurchases(products);
    }
}
