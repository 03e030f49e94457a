/*
 * Shared read-only lists: one empty list and one of three feature version strings, both
 * unmodifiable.
 */
package wamp.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FeatureConstants {
    public final static List noItems = Collections.emptyList();
    public final static List featureVersions = Collections.unmodifiableList(Arrays.asList(
            "com.spotify.features.v1",
            "com.spotify.features.v2",
            "com.spotify.features.v3"
    ));
}
