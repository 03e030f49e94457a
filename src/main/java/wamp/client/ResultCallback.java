/*
 * Callback that CallbackFuture invokes with each completed value.
 */
package wamp.client;

public interface ResultCallback {
    void onResult(Object result);
}
