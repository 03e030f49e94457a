// Stand-in for the Play Billing library's connection listener: told when the billing client's setup finishes (and, never here, when the service disconnects).
package i2;

public interface d_2 {
    void onBillingSetupFinished(f_2 result);

    default void onBillingServiceDisconnected() {
    }
}
