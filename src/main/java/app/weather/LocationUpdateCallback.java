/*
 * Receives the single fresh location update that is requested when no last known location exists,
 * and logs that it arrived.
 */
package app.weather;

import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationUpdateCallback extends LocationCallback {

    @Override
    public final void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        result.getLastLocation();
        Log.i("onLocationResult", "i ");
    }
}
