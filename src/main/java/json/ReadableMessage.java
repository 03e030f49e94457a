package json;

/**
 * A JSON array read element by element, as WAMP messages are.
 */
public interface ReadableMessage {
    /**
     * Indices are zero-based. In WAMP, index 0 holds the message type code.
     */
    int getIntAt(int index);

    String getStringAt(int index);

    JsonValue getObjectAt(int index);
}
