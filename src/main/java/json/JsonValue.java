package json;

/**
 * One JSON element that can be read as a given class or written back as text.
 */
public interface JsonValue {
    /**
     * Failing to read the element as clazz is reported as SerializationException.
     */
    Object getAs(Class clazz) throws SerializationException;

    String toJson() throws SerializationException;
}
