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
    }
}
