package app.transactions2

/**
 * State of the main screen's ticket banner. Active, Info and Data carry what the banner shows;
 * the other states carry nothing (Kotlin form of TicketsState.java, whose callers use the
 * data-less states as objects).
 */
sealed class TicketsState {
    /** Nothing loaded yet; the banner asks for the active tickets. */
    object EmptyState : TicketsState()

    /** Loading failed; the banner stays as it was. */
    object ErrorState : TicketsState()

    /** A request is running; the banner is hidden. */
    object LoadingState : TicketsState()

    /** The user has no active tickets or trips; the banner is hidden. */
    object NonTicketsState : TicketsState()

    /** One active ticket or trip. */
    data class ActiveState(val data: SolbeNexData) : TicketsState()

    /** A ticket that can still be used, with a countdown. */
    data class InfoState(val data: SolbeNexData) : TicketsState()

    /** A summary of several active tickets. */
    data class DataState(val data: SolbeNexData) : TicketsState()
}
