// Stand-in for Play services' fused location client: a device over Android's LocationManager. The last location is the newest getLastKnownLocation of its providers (null when none); updates come from the enabled providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Without the location permission the task fails with the SecurityException, as on a device. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    /**
     * Listens on every enabled provider but the passive one and hands each fix to the callback,
     * until the request's number of updates is reached.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final int[] remaining = {request.numUpdates};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (remaining[0] <= 0) {
                    return;
                }
                remaining[0]--;
                if (remaining[0] == 0) {
                    locationManager.removeUpdates(this);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        // A null looper falls back to the main looper here, unlike Play services, which calls back
        // on the calling thread's looper.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        try {
            for (String provider : locationManager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, target);
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
