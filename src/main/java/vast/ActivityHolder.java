package vast;

/**
 * The view controller that shows a VAST ad.
 */
public final class ActivityHolder {
}
