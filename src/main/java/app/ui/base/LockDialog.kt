package app.ui.base

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R

/**
 * The cover that hides an activity's content while the biometric prompt is pending.
 * PromptEventHandler creates [dialog] from [builder] when authorisation starts (setting [visible])
 * and dismisses it again on success.
 */
class LockDialog(context: Context) {
    var dialog: AlertDialog? = null
    var visible: Boolean = false

    /**
     * Builds a dialog that can't be cancelled and holds only a view in the lock colour. Made on
     * first use, since the activity that owns this cover has no theme before it is attached.
     */
    val builder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.lock_dialog_background))
            })
    }
}
