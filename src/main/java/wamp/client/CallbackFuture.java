/*
 * Future for subscriptions that, on each successful completion, passes the stored value to an
 * optional callback, or passes null when the outcome has kind 0.
 */
package wamp.client;

public final class CallbackFuture extends ResultFuture {
    public volatile ResultCallback resultCallback;

	@Override
    public final void onComplete() {
        if (resultCallback != null) {
            ResultCallback callback = resultCallback;
            ResultValue outcome = (ResultValue) result;
            Object value;
            switch (outcome.kind) {
                case 0:
                    value = null;
                    break;
                default:
                    value = outcome.value;
                    break;
            }
            callback.onResult(value);
        }
    }
}
