package navigation

import android.content.Context
import app.base2.ActivityIntentSource

/**
 * Starts the activity that [destination] describes from [context]. A context that is not an
 * Activity needs FLAG_ACTIVITY_NEW_TASK in the destination's flags.
 */
object Navigator {
    @JvmStatic
    fun navigate(destination: ActivityIntentSource, context: Context) {
        ActivityIntentSource.ActivityStarter.start(destination, context)
    }
}
