package app.pinpad

/**
 * What the PIN pad is asked to do next. [code] is the number PinViewModel2.performAction and the
 * callers that pass plain numbers use: 1 creates a PIN, 2 asks for the PIN again (verify or
 * retry), 3 changes it.
 */
enum class PinPadAction(val code: Int) {
    CREATE_PIN(1),
    REPEAT_PIN(2),
    CHANGE_PIN(3);

    companion object {
        /** The action with the given code, or null for a code no action has. */
        @JvmStatic
        fun fromCode(code: Int): PinPadAction? = values().firstOrNull { it.code == code }
    }
}
