package errors;

/**
 * A rewarded ad failed to load; errorCode tells why.
 */
public class RewardedAdError extends Exception {
    public final int errorCode;

    /**
     * errorCode is kept apart from message so callers can branch on it.
     */
    public RewardedAdError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
