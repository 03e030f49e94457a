package reporting;

/**
 * How an ad request reports: on its own, or through a mediation network.
 */
public enum ReportingMode {
    STANDALONE,
    /**
     * Used when the request comes in through another network's mediation.
     */
    MEDIATION
}
