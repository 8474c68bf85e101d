package app.events

/**
 * What the start-up jobs have already done in this process. The portal-mode check runs at most
 * once per app start and sets [portalModeChecked] when it finishes.
 */
object AppStartState {
    @Volatile
    var portalModeChecked: Boolean = false
}
