package wamp.client;

/**
 * What a ResultFuture ends with: a value or a failure.
 */
public interface Outcome {
}
