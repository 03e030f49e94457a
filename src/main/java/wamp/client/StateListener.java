/*
 * Hook that Log2.inconsistencyHandler exposes for dispatch-time subscription inconsistencies.
 */
package wamp.client;

public interface StateListener {
    void onStateError();
}
