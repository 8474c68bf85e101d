package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.closeaccount.CloseAccountApplicationFragment
import app.closeaccount.CloseAccountClickAction
import app.closeaccount.sendCloseRequests
import kotlinx.coroutines.launch

/**
 * An activity result handler chosen by [index], for the screen [target]:
 * 29, the PIN verification of the account closing (target a CloseAccountApplicationFragment).
 */
class IndexedCallback(
    private val index: Int,
    private val target: Any
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            29 -> onClosePinVerified(target as CloseAccountApplicationFragment, result)
            else -> throw IllegalArgumentException("No activity result handler $index")
        }
    }

    /**
     * A verified PIN (RESULT_OK with ACCOUNT_PIN) sends the closing application, confirmed with
     * that PIN; once it is accepted the host is closed and the closing screen opens. A cancelled
     * verification leaves the form as it is.
     */
    private fun onClosePinVerified(fragment: CloseAccountApplicationFragment, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val pin = result.data?.getStringExtra("ACCOUNT_PIN") ?: return
        val onClosed = CloseAccountClickAction(fragment)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            sendCloseRequests(fragment.viewModel, pin, false) { onClosed.invoke() }
        }
    }
}
