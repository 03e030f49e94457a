/*
 * Carries the reporting mode of an ad request, changed only through its public field or setter.
 */
package request;

import reporting.ReportingMode;

/**
 * Parameters of an ad request.
 */
public final class AdRequestParams {
    /**
     * Null until set.
     */
    public ReportingMode reportingMode;

    public final void setReportingMode(ReportingMode reportingMode) {
        this.reportingMode = reportingMode;
    }
}
