/*
 * Serializable subtype of RandomSources that adds no members of its own.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSources implements Serializable {
}
