/*
 * Result future whose completion hook does nothing; request() returns it for CALLs.
 */
package wamp.client;

public class EmptyFuture extends ResultFuture {
    @Override
    public final void onComplete() {

    }
}
