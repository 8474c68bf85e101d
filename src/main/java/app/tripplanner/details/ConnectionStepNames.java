/*
 * Turns integer step and state codes into their names; for example, stepName(3) gives
 * WALKING_CONTENT and stateName(4) gives RUNNING.
 */
package app.tripplanner.details;

public final class ConnectionStepNames {
    public static String stepName(int step) {
        if (step == 1) {
            return "POSITION";
        }
        if (step == 2) {
            return "INTERCHANGE";
        }
        if (step == 3) {
            return "WALKING_CONTENT";
        }
        if (step == 4) {
            return "TRANSPORT_CONTENT";
        }
        if (step == 5) {
            return "WAITING_CONTENT";
        }
        if (step == 6) {
            return "END_POSITION";
        }
        // Any code outside 1 to 6, including 0, gets the four-letter text null rather than a null
        // reference; stateName does the same outside 1 to 4.
        return "null";
    }

    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
        }
        return "null";
    }
}
