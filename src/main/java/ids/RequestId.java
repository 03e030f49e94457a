package ids;

/**
 * Id of a WAMP request; the request and subscription maps are keyed by it, so equal values are
 * equal keys.
 */
public final class RequestId {
    public final int value;

    public RequestId(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object that) {
        // Only value is compared, so a new RequestId with the same number finds the existing map
        // entry.
        return (that instanceof RequestId) && value == ((RequestId) that).value;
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
