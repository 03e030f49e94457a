// Stand-in for Play Core in-app updates: the update info, which always says no update is available (1 = UPDATE_NOT_AVAILABLE, install status 0 = UNKNOWN, no update type allowed).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return 1;
    }

    public int installStatus() {
        return 0;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
