package auth;

/**
 * Kind of answer a Spotify sign-in gives.
 */
public enum ResponseType {
    /**
     * Parcels carry the ordinal, so the order of these values must match on both sides of a
     * parcel.
     */
    TOKEN,
    CODE,
    ERROR,
    EMPTY,
    UNKNOWN
}
