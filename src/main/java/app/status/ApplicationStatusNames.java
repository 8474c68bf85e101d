/*
 * Converts application status codes 1 to 6 to display labels and to enum-style names, and converts
 * names back to codes. toEnumName and fromEnumName are inverses over 1 to 6; for example, 3 maps
 * to "COMPLETED" and back, and toDisplayName(3) gives "Complete". A label and its enum name can
 * differ: 1 is "Active" but "IN_PROGRESS".
 */
package app.status;

public final class ApplicationStatusNames {

    public static String toDisplayName(final int value) {
        switch(value) {
            case 1:
                return "Active";
            case 2:
                return "Send";
            case 3:
                return "Complete";
            case 4:
                return "Draft";
            case 5:
                return "Canceled";
            case 6:
                return "";
        }

        // Codes outside 1 to 6, including 0, throw NullPointerException; code 6 maps to an empty
        // label.
        throw new NullPointerException();
    }

    public static String toEnumName(final int value) {
        switch(value) {
            case 1:
                return "IN_PROGRESS";
            case 2:
                return "SEND";
            case 3:
                return "COMPLETED";
            case 4:
                return "DRAFT";
            case 5:
                return "CANCELED";
            case 6:
                return "UNKNOWN";
        }

        // Same range rule as toDisplayName: codes outside 1 to 6 throw NullPointerException.
        throw new NullPointerException();
    }

    public static String toEnumNameOrNull(final int value) {
        switch(value) {
            case 1:
                return "IN_PROGRESS";
            case 2:
                return "SEND";
            case 3:
                return "COMPLETED";
            case 4:
                return "DRAFT";
            case 5:
                return "CANCELED";
            case 6:
                return "UNKNOWN";
        }

        // Unknown codes give the four-letter text "null", not a null reference.
        return "null";
    }

    public static int fromEnumName(final String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so "completed" falls through to the
        // IllegalArgumentException.
        if(name.equals("IN_PROGRESS")) return 1;
        if(name.equals("SEND")) return 2;
        if(name.equals("COMPLETED")) return 3;
        if(name.equals("DRAFT")) return 4;
        if(name.equals("CANCELED")) return 5;
        if(name.equals("UNKNOWN")) return 6;

        throw new IllegalArgumentException("No enum constant pl.fenteto.innompa.core.enums.ApplicationStatus." + name);
    }
}
