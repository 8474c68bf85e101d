package app.pinpad

/**
 * The step the PIN pad is on. [stage] is the number PinViewModel2.pinStage holds (0 means unset):
 * 1 create, 2 current, 3 change, 4 repeat, 5 verify.
 */
enum class PinStage(val stage: Int) {
    CREATE_ACTION(1),
    CURRENT_ACTION(2),
    CHANGE_ACTION(3),
    REPEAT_ACTION(4),
    VERIFY_ACTION(5)
}
