package consents2

import android.content.Context
import android.content.Intent
import app.base2.ActivityIntentSource
import app.di2.createIntent
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity

/**
 * Start arguments of [ConsentsActivity]. [isAfterLogin] opens the screen in restricted mode (the
 * activity reads it as "restrictedModeKey"): the user must accept the obligatory consents or log
 * out, and can't go back. Flags are applied only when non-null and non-zero.
 */
data class ConsentsList(
    val intentFlags: Int? = null,
    val isAfterLogin: Boolean = false,
) : ActivityIntentSource {

    override fun createIntent(activity: Context): Intent {
        val intent = createIntent(activity, "activity", activity, ConsentsActivity::class.java)
        intent.putExtra(RESTRICTED_MODE_KEY, isAfterLogin)
        intentFlags?.takeIf { it != 0 }?.let { intent.flags = it }
        return intent
    }

    companion object {
        const val RESTRICTED_MODE_KEY = "restrictedModeKey"
    }
}
