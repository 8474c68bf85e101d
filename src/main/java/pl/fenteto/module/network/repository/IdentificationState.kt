package pl.fenteto.module.network.repository

/**
 * Whether the identifier (card or carrier) may be used: open, locked by its owner, or blocked.
 */
sealed class IdentificationState {
    object Open : IdentificationState()

    object Locked : IdentificationState()

    object Blocked : IdentificationState()
}
