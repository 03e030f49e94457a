package bidding;

/**
 * Listener of an ad bid; it is told through the ad events of the view that bid.
 */
public interface BidListener {
}
