package event

/**
 * One event posted on the app's bus (AuthViewModel.events): its content and whether a screen has
 * already acted on it. A screen that handles a pending event sets hasBeenHandled, so no other
 * consumer acts on it again; an Event with null content stands for "nothing pending".
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled: Boolean = false

    /** The content the first time it is asked for, null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
