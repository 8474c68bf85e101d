package app.planner

import android.util.Log

/** The planner's log, written to the platform log. */
class Logger private constructor() {

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
