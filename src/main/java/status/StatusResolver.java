package status;

import java.util.Locale;

import pl.fenteto.innompa.m2go.R;

/**
 * Picks the colour of the status badge of an application or claim from its raw status text, as
 * the server sends it (application display names such as "Active" or "Send", enum names such as
 * "IN_PROGRESS", or the claim code "ZWROC" for a claim sent back to the client). Statuses it does
 * not know get the completed colour, the default of the badge. The app component builds the
 * instances that screens hold (subscription.LocalDataSource); the lookup itself needs no state.
 */
public class StatusResolver {

    public StatusResolver() {
    }

    public static int resolveBackground(String status) {
        String key = status == null ? "" : status.trim().toUpperCase(Locale.ROOT);
        switch (key) {
            case "ACTIVE":
            case "IN_PROGRESS":
            case "ZWROC":
                return R.color.application_status_in_progress;
            case "SEND":
            case "SENT":
                return R.color.application_status_sent;
            case "DRAFT":
                return R.color.application_status_draft;
            case "CANCELED":
            case "CANCELLED":
                return R.color.application_status_canceled;
            default:
                return R.color.application_status_completed;
        }
    }
}
