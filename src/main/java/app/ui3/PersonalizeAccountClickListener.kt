/*
 * Handles clicks for a PhotoFragment by either moving the PersonalizeAccountActivity to another
 * step or opening a dialog. A nonzero eventId jumps straight to a step. With eventId zero, the
 * click opens a warning bottom dialog when the activity reports dataLoaded, and the fragment's
 * photo dialog otherwise. Both branches cast requireActivity() to PersonalizeAccountActivity, so
 * the fragment must be attached to that activity.
 */
package app.ui3

import android.view.View
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTaskAdapter
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity

class PersonalizeAccountClickListener(
    val fragment: PhotoFragment,
    val eventId: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        if (eventId != 0) {
            // A missing arguments bundle or key counts as false; true selects step 5 instead of 4.
            val isHideAnonymousStep =
                fragment.arguments?.getBoolean("EXTRA_IS_ANONYMOUS_ACCOUNT")
                    ?: false
            (fragment.requireActivity() as PersonalizeAccountActivity).showStep(
                if (isHideAnonymousStep) 5 else 4,
                null
            )
        } else {
            if ((fragment.requireActivity() as PersonalizeAccountActivity).dataLoaded) {
                // The OK/cancel warning is stored on the fragment in bottomDialogFragment.
                fragment.bottomDialogFragment =
                    BottomDialogFragment.newInstance(
                        mode = BottomDialogFragment.Mode.OK_CANCEL,
                        title = fragment.getString(R.string.personalize_edit_data_warning_title),
                        message = fragment.getString(R.string.personalize_edit_data_warning_desc),
                        okLabel = fragment.getString(R.string.my_data_not_confirmed_warning_yes),
                        cancelLabel = fragment.getString(R.string.my_data_not_confirmed_warning_no),
                        style = BottomDialogFragment.Style.IMPORTANT
                    ).apply {
                        // The dialog is shown first and only then given its task and listener.
                        show(
                            fragment.parentFragmentManager,
                            "BottomDialogFragmentTag"
                        )
                        // Both actions are built around this fragment, and the listener's action
                        // also receives the dialog itself.
                        task = PresenterTaskAdapter(DismissBottomDialogAction(fragment))
                        listener = PresenterActionAdapter(ResetAnonymousFlagAction(
                            this,
                            fragment
                        ))
                    }
            } else {
                fragment.photoDialogFragment.show(
                    fragment.parentFragmentManager,
                    "PhotoDialogFragment"
                )
            }
        }
    }
}
