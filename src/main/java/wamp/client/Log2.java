/*
 * Static logging facade over a replaceable Logger. logSimple does not forward its arguments, and
 * inconsistencyHandler receives state errors.
 */
package wamp.client;

public abstract class Log2 {
    public static Logger logger = androidx.work.b_2.e;
    public static StateListener inconsistencyHandler = androidx.work.b_2.d;

    public static void logSimple(String str, Object ... format) {
        logger.logSimple();
    }

    public static void logFormatted(String str, Object ... format) {
        logger.logFormatted(str, format);
    }
}
