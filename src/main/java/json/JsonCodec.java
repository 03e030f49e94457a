package json;

/**
 * Writes objects as JSON text and reads JSON text as an array message.
 */
public interface JsonCodec {
    /**
     * Both directions report failures as the checked SerializationException.
     */
    String toJson(Object obj) throws SerializationException;

    ReadableMessage toJsonArray(String str) throws SerializationException;
}
