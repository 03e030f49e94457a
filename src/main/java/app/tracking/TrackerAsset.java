package app.tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracker of an ad: its values by name, such as "url" or "js".
 */
public final class TrackerAsset {
    public final Map values = new HashMap();

    /**
     * Returns null for a missing name. A stored value that is not a String throws
     * ClassCastException.
     */
    public final String get(String name) {
        return (String) values.get(name);
    }
}
