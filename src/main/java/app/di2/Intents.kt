@file:JvmName("IntentsKt")

package app.di2

import android.content.Context
import android.content.Intent

/**
 * The explicit intent that starts [activityClass]. [context] must not be null; [name] names it in
 * the failure message (the argument callers pass, "activity"). [packageContext] is the context the
 * intent is built from.
 */
fun createIntent(context: Context?, name: String, packageContext: Context, activityClass: Class<*>): Intent {
    requireNotNull(context) { "Parameter specified as non-null is null: $name" }
    return Intent(packageContext, activityClass)
}
