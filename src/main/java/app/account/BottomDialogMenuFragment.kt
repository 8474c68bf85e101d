/*
 * Shows a bottom-sheet account menu whose rows depend on whether the account is personalized, a
 * flag read from the fragment arguments in onCreate. onCreateView inflates the layout and builds
 * the binding by hand; onViewCreated then sets row visibility and click handlers. Those handlers
 * report back through the public listener and onAnonymizeClick properties, which the host assigns.
 * For a personalized account the anonymize row's visibility is worked out asynchronously from the
 * view model. The binding exists only between onCreateView and onDestroyView.
 */
package app.account

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel
import ui.binding2.FragmentBottomDialogMenuBinding

class BottomDialogMenuFragment : AccountFragmentBase() {
    companion object {
        /**
         * Turned into a Boolean by comparing it with zero, so the fallback for a missing
         * personalized flag is false.
         */
        private const val DEFAULT_VALUE = 0
    }

    private var binding: FragmentBottomDialogMenuBinding? = null

    private val viewModel: BottomDialogMenuViewModel by viewModels()

    var listener: AccountListener? = null

    var onAnonymizeClick: () -> Unit = {}

    private var personalized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, or without this key, personalized stays false and the
        // non-personalized rows are shown.
        arguments?.let { args ->
            personalized = args.getBoolean("ARG_IS_PERSONALIZED_ACCOUNT", DEFAULT_VALUE != 0)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, which the InflateParams suppression covers; the returned root
        // becomes the dialog's content.
        val v = inflater.inflate(R.layout.fragment_bottom_dialog_menu, null, false)

        // Looks up a child view, failing with the resource name when it is missing
        fun <T : View> required(id: Int): T =
            v.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(id))
            )

        // The argument order must match the binding constructor; a missing ID fails here with its
        // resource name instead of later as a null view.
        binding = FragmentBottomDialogMenuBinding(
            v as ConstraintLayout,
            required(R.id.bottom_menu_iv_anonymize),
            required(R.id.bottom_menu_iv_close_account),
            required(R.id.bottom_menu_iv_personalize),
            required(R.id.bottom_menu_ll_anonymize),
            required(R.id.bottom_menu_ll_close_account),
            required(R.id.bottom_menu_ll_personalize),
            required(R.id.bottom_menu_tv_anonymize),
            required(R.id.bottom_menu_tv_close_account),
            required(R.id.bottom_menu_tv_personalize),
            required(R.id.menu_tv_title),
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set binding; it becomes null again after onDestroyView.
        binding!!.run {

            if (personalized) {
                bottomMenuLlPersonalize.visibility = View.GONE
                // The option lookup runs on the view model's dispatcher through flowOn, while the
                // visibility assignment resumes on the coroutine's own dispatcher; first() takes
                // the single Boolean emitted.
                lifecycleScope.launch {
                    bottomMenuLlAnonymize.visibility = if (
                        flow { emitAnonymizationOption(viewModel) }
                            .flowOn(viewModel.dispatcher)
                            .first() == true
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // Calls the host callback before dismissing, while the close-account and
                // personalize rows dismiss first and then notify the listener.
                bottomMenuLlAnonymize.setSafeClickListener {
                    onAnonymizeClick()
                    dismissMenu()
                }
            } else {
                bottomMenuLlCloseAccount.visibility = View.VISIBLE
                bottomMenuLlPersonalize.visibility = View.VISIBLE
                bottomMenuLlPersonalize.setSafeClickListener {
                    dismissMenu()
                    listener?.onCancel()
                }
            }

            // Attached in both branches; for personalized accounts this row's visibility is left
            // as the layout defines it.
            bottomMenuLlCloseAccount.setSafeClickListener {
                dismissMenu()
                listener?.onConfirm()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded with dragging disabled, so the sheet cannot be swiped down.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none once its view is gone.
        binding = null
    }
}
