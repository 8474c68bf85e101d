package session

import androidx.lifecycle.MutableLiveData

/**
 * App-wide session events. Screens post to [loginRequired] when the session is missing or has
 * expired; an observer of the running app answers by asking the user to log in.
 */
class SessionEvents private constructor() {

    /** True when the user has to log in (again). */
    val loginRequired = MutableLiveData<Boolean>()

    companion object {
        @JvmStatic
        val instance: SessionEvents by lazy { SessionEvents() }
    }
}
