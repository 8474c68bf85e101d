package app.io;

/**
 * Line ending sequences.
 */
public enum LineEnding {

    /**
     * A carriage return (0x0D).
     */
    CR("\r"),

    /**
     * Carriage Return and Line feed (0x0D 0x0A).
     */
    CRLF("\r\n"),

    /**
     * A single Line feed, or new line character (0x0A).
     */
    LF("\n"),
    ;

    /**
     * The constructor keeps no field, so the sequences exist only in source.
     */
    LineEnding(final String chars) {
    }


}
