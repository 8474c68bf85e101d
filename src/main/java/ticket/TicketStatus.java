package ticket;

/**
 * Enum class for application to support different statuses of ticket
 */
public enum TicketStatus {
    /**
     * Declaration order fixes the ordinals, with UNKNOWN at 0, so reorder with care.
     */
    UNKNOWN,
    EXPIRED,
    ACTIVE,
    AVAILABLE;

    TicketStatus() {

    }
}
