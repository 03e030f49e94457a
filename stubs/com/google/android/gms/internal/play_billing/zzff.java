// Stand-in for a Play Billing library internal (short name as the purchase code uses it): a billing success log event, which is never sent anywhere here.
package com.google.android.gms.internal.play_billing;

public final class zzff {
}
