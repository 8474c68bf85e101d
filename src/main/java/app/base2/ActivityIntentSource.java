package app.base2;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * This interface to be implemented by objects that can create intent for app activities start
 */
public interface ActivityIntentSource {

    /**
     * Create an intent for activity start
     * @param activity Current application state in particular context
     * @return Intent created for required activity
     */
    Intent createIntent(final Context activity);

    /**
     * Starts the activity the source describes (see ActivityStarter.start).
     */
    static void start(final ActivityIntentSource self, final Context activity) {
        ActivityStarter.start(self, activity);
    }

    /**
     * Intent activity start methods holder
     */
    final class ActivityStarter {

        // Starts activity with created intent using this interface implementing object
        public static void start(final ActivityIntentSource self, final Context activity) {
            // Both arguments must be non-null; a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK on the created intent.
            Intrinsics.checkNotNullParameter(self, "this");
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(self.createIntent(activity));
        }

        /**
         * The companion form of start, as the Java callers of the Kotlin companion reach it.
         */
        public static final class Companion {
            public static void start(final ActivityIntentSource self, final Context activity) {
                ActivityStarter.start(self, activity);
            }
        }
    }

    /**
     * The companion form of start, as Kotlin callers of this interface reach it.
     */
    final class Companion {
        public static void start(final ActivityIntentSource self, final Context activity) {
            ActivityStarter.start(self, activity);
        }
    }
}
