/*
 * Abstract base that gives subclasses a shared enabled flag.
 */
package app.ads;

public abstract class CacheEntryBase {
    public boolean enabled;
}
