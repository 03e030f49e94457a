package app.clock.ui;

import android.content.Intent;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityPurchases;

/**
 * The "remove ads" buttons beside the banner (0 under the AppLovin banner, 1 under the MoPub one):
 * both open the premium screen.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    /**
     * source only records which button this is; onClick treats both alike.
     */
    public final int source;

    public RemoveAdsClickListener(int source) {
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), ActivityPurchases.class));
    }
}
