package defaults;

import java.util.Collections;
import java.util.Map;

/**
 * Default parts of outgoing WAMP messages.
 */
public abstract class MessageDefaults {
    /**
     * A CALL carries no options: an empty dictionary.
     */
    public static final Map CALL_OPTIONS = Collections.emptyMap();
}
