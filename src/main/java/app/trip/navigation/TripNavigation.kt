package app.trip.navigation

import android.content.Context
import app.base2.ActivityIntentSource

/** Opens the trip screen (TripActivity) described by its intent arguments. */
class TripNavigation {
    companion object {
        /** Starts the activity that args describes (TripActivityArgs) from context. */
        fun start(args: ActivityIntentSource, context: Context) {
            ActivityIntentSource.ActivityStarter.start(args, context)
        }
    }
}
