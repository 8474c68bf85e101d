package dbhelper;

/**
 * Builds the message Room reports when a table on disk does not match the expected schema.
 */
public final class SchemaMessages {
    private SchemaMessages() {
    }

    /**
     * Joins the table heading, the expected table, the separator and the table found, in that
     * order.
     */
    public static String mismatch(String heading, Object expected, String separator, Object found) {
        return heading + expected + separator + found;
    }
}
