package ids;

/**
 * Id the router gives a subscription; EVENT messages carry it, so equal values are equal keys.
 */
public final class SubscriptionId {
    public final int value;

    public SubscriptionId(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object that) {
        // Only value is compared, so an id rebuilt from an incoming number matches the stored key.
        return (that instanceof SubscriptionId) && value == ((SubscriptionId) that).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
