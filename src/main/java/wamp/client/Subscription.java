package wamp.client;

import ids.RequestId;

/**
 * Map value for a subscribe request; its callbackFuture completes again for every EVENT.
 */
public final class Subscription {
    public final Class eventType;
    public final RequestId subscriptionId;
    public final CallbackFuture callbackFuture;

    public Subscription(RequestId subscriptionId, CallbackFuture callbackFuture, Class eventType) {
        this.eventType = eventType;
        this.subscriptionId = subscriptionId;
        this.callbackFuture = callbackFuture;
    }

    /**
     * Two {@link Subscription} objects are considered equal if they have the same subscriptionId.
     */
    @Override
    public final boolean equals(Object that) {
        return (that instanceof Subscription)
                && subscriptionId.equals(((Subscription) that).subscriptionId);
    }

    /**
     * Return the hash code for this object, which is the same as the subscription ID.
     */
    @Override
    public final int hashCode() {
        // Matches equals, which compares only subscriptionId.
        return subscriptionId.value;
    }
}
