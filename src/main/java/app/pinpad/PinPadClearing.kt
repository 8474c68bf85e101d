package app.pinpad

/**
 * Clears the typed PIN and puts the pad back on its verify stage (keys clickable, "forgot PIN"
 * shown); [showResult] tells whether a result icon is still showing, which delays the reset (see
 * PinPadFragment.handleResult). [onCleared] runs once the reset is under way.
 */
fun PinPadFragment.clearPin(showResult: Boolean, onCleared: () -> Unit) {
    showingResult = showResult
    if (isAdded) {
        if (binding != null) handleResult(PinPadAction.REPEAT_PIN) else viewModel.pin.postValue("")
    }
    onCleared()
}
