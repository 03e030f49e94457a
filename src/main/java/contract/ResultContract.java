package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The app's own activity-result contract; b picks the kind. Kind 1 starts the given Intent as it
 * is and hands back the result code with the returned data, like a plain startActivityForResult.
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    /**
     * Both methods below act the same whatever kind is stored.
     */
    public final int b;

    public ResultContract(int kind) {
        this.b = kind;
    }

    @Override
    public final Intent createIntent(Context context, Intent input) {
        // Returned unchanged, so the caller's extras and flags reach the started activity.
        return input;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        // Data may be null, as when the started activity sets no result data.
        return new ActivityResult(resultCode, intent);
    }
}
