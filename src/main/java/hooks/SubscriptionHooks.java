package hooks;

import wamp.client.Subscription;

/**
 * Hook run when the router confirms a subscription; the default does nothing, the subscription
 * future completes with the first EVENT.
 */
public abstract class SubscriptionHooks {
    /**
     * This method is static and empty, so a confirmation changes no state here.
     */
    public static void onSubscribed(Subscription subscription) {
    }
}
