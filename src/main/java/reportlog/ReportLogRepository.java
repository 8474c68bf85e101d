package reportlog;

import status.StatusResolver;

/**
 * Source of the report log screen's status badges: the report log view model keeps it, and the
 * report log mapping reads each entry's badge colour from it through StatusResolver.
 */
public class ReportLogRepository extends StatusResolver {

    public ReportLogRepository() {
    }
}
