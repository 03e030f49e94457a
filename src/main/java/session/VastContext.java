package session;

/**
 * Context of a VAST ad session, passed to its media handler.
 */
public final class VastContext {
}
