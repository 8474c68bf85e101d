package payments

import android.content.Context
import android.content.Intent
import app.base2.ActivityIntentSource
import app.di2.createIntent
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity

/**
 * Start arguments of [CardsActivity], the saved payment cards screen. [defaultsMask] is the
 * default-argument mask: bit 2 replaces [selectMode] with false. The flags always stay null, like
 * the other destinations built with a mask.
 */
class PaymentsDestination(defaultsMask: Int, selectMode: Boolean) : ActivityIntentSource {
    val intentFlags: Int? = null
    val selectMode: Boolean = if ((defaultsMask and 2) != 0) false else selectMode

    override fun createIntent(activity: Context): Intent {
        val intent = createIntent(activity, "activity", activity, CardsActivity::class.java)
        intent.putExtra(SELECT_MODE_KEY, selectMode)
        intentFlags?.takeIf { it != 0 }?.let { intent.flags = it }
        return intent
    }

    override fun equals(other: Any?): Boolean =
        other is PaymentsDestination && other.intentFlags == intentFlags && other.selectMode == selectMode

    override fun hashCode(): Int = (intentFlags ?: 0) * 31 + selectMode.hashCode()

    override fun toString(): String = "PaymentsDestination(intentFlags=$intentFlags, selectMode=$selectMode)"

    companion object {
        const val SELECT_MODE_KEY = "selectModeKey"
    }
}
