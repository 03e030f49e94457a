/*
 * Receives billing callbacks for the night-theme settings screen: a gets a result object and b a
 * purchase list, which is passed straight to handlePurchases. When the result's a field is 0, the
 * theme at the activity's current themeIndex is unlocked, purchase state and that theme are saved,
 * and a thank-you toast is shown.
 */
package app.clock.ui;


import widget.WidgetUpdater;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

import java.util.List;

public final class PurchaseListener2
        implements i2.h_2,
        i2.a_2 {


    public final ActivityNightThemeSettings settingsActivity;

    @Override
    public final void a(i2.f_2 result) {
        if (result.a == 0) {
            Log.d("purchase", "PURCHASED 1");
            AlarmTable.gameCellVisible[this.settingsActivity.themeIndex] = true;
            // When messageReplyFlag is set, the all-themes pack box is hidden and the premium box
            // shown with the all-night-themes text.
            if (AlarmTable.messageReplyFlag) {
                this.settingsActivity.allThemesPackBox.setVisibility(View.GONE);
                this.settingsActivity.premiumBox.setVisibility(View.VISIBLE);
                this.settingsActivity.premiumText.setText(StringResourceIds.all_night_themes);
            }
            Context context = this.settingsActivity.getApplicationContext();
            WidgetUpdater.savePurchaseSettings(context);
            // Both saves run before the toast, so the unlock is stored through the application
            // context first.
            this.settingsActivity.saveSettings(this.settingsActivity.getApplicationContext(), this.settingsActivity.themeIndex);
            Toast.makeText(this.settingsActivity.getApplicationContext(), StringResourceIds.thanks_for_purchase, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void b(List list) {
        this.settingsActivity.handlePurchases(list);
    }

    public PurchaseListener2(ActivityNightThemeSettings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
