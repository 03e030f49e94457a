package holder;

/**
 * What ClickHandler's last branch needs of its target: a part of a screen that redraws itself on
 * refresh(). Kinds without a case of their own reach that branch; no ClickHandler is built with such
 * a kind, so nothing implements this yet.
 */
public interface ActivityHolder {
    /**
     * Read by that branch before the refresh and not used further, like the row holders' type
     * constants.
     */
    int holderIndex = 0;

    /**
     * There are no arguments, so an implementation holds whatever state it redraws from.
     */
    void refresh();
}
