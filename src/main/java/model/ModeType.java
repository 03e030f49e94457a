package model;

/**
 * A mode type known only from app.clock.ui.EnumOrdinalMap, the switch map built for it: ordinal 0
 * takes a switch's default branch, ordinals 1 and 2 a case of their own. No switch over it is left
 * in the app, so its constants carry no other names than their places.
 */
public enum ModeType {
    /**
     * The switch map goes by ordinal, so keep these three in this order.
     */
    DEFAULT,
    FIRST_CASE,
    SECOND_CASE
}
