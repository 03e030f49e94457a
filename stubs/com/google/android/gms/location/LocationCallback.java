// Stand-in for Play services location: receives the fixes of a location update request.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
