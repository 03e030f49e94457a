/*
 * Logging sink behind Log2, with plain, formatted and exception-carrying calls plus release.
 */
package wamp.client;

import json.SerializationException;

public interface Logger {
    void logWithException(SerializationException exception, String str, Object ... format);
    void logSimple();
    void logFormatted(String str, Object ... format);
    void release();
}
