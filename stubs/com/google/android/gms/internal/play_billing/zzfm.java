// Stand-in for a Play Billing library internal (short name as the purchase code uses it): the client details attached to billing log events, which are never sent anywhere here.
package com.google.android.gms.internal.play_billing;

public final class zzfm {
}
