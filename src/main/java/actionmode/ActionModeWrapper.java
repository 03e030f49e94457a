package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * A framework action mode that wraps a support one; wrappedMode is the support mode it was made
 * for.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    /**
     * Kept so that the support mode can be found again from the framework mode handed to
     * callbacks.
     */
    public final SupportActionMode wrappedMode;

    public ActionModeWrapper(Context context, SupportActionMode wrappedMode) {
        super(context, wrappedMode);
        this.wrappedMode = wrappedMode;
    }
}
