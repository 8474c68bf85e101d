package ticket;

/**
 * Enum class for application to support different types of transport
 */
public enum TransportType {
    URBAN_TRANSPORT(1),
    SUBURBAN_TRANSPORT(2),
    LONG_DISTANCE_TRANSPORT(3),
    INTERNATIONAL_TRANSPORT(4),
    /**
     * Codes are not contiguous: train transport uses 31, not 5.
     */
    TRAIN_TRANSPORT(31);

    TransportType(final int value) {

    }
}
