package wamp.client;

import ids.RequestId;

/**
 * Map value for an outstanding call, keyed by its request id.
 */
public final class PendingRequest {
    public final Class responseType;
    public final RequestId requestId;
    public final EmptyFuture pendingFuture;

    public PendingRequest(RequestId requestId, EmptyFuture pendingFuture, Class responseType) {
        this.responseType = responseType;
        this.requestId = requestId;
        this.pendingFuture = pendingFuture;
    }

    /**
     * Two {@link PendingRequest} objects are considered equal if they have the same requestId.
     */
    @Override
    public final boolean equals(Object that) {
        return (that instanceof PendingRequest)
                && requestId.equals(((PendingRequest) that).requestId);
    }

    /**
     * Return the hash code for this request, which is the same as the request ID.
     */
    @Override
    public final int hashCode() {
        // Equal request ids give equal hashes, matching equals.
        return requestId.value;
    }
}
