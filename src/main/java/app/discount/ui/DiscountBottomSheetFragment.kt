/*
 * Hosts the discount flow in a bottom sheet that cannot be dragged away. It inflates a header with
 * a close button above a child container, starts a DiscountListFragment in that container, and
 * restyles the header as child screens change. List results go to DiscountResultHandler, and child
 * attaches go to FragmentAttachListener. Both the close button and the back key lead to
 * handleClose, which pops one child screen at a time; when nothing is left, it calls
 * onSheetDismissed and dismisses the sheet. Every header method reads binding, so it may only run
 * between onCreateView and onDestroyView.
 */
package app.discount.ui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.claim.model.Consent
import app.data.discount.TransportType
import app.logarchive.LogManager
import app.ui.base.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import ui.binding2.ConsentsRowBinding
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class DiscountBottomSheetFragment : HiltBaseFragment() {

    /**
     * Read from the "KindOfTransport" argument in onCreate. It is passed on to the list and, in
     * handleClose, picks the list's header title.
     */
    @JvmField var kindOfTransport: TransportType? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. The header methods dereference it with !!,
     * so calling them outside that window throws.
     */
    var binding: ConsentsRowBinding? = null

    /**
     * The default does nothing, and the host replaces it. handleClose calls it with (false, null,
     * null) just before the sheet dismisses itself.
     */
    @JvmField
    var onSheetDismissed: (Boolean, DiscountViewModel.DiscountStatus?, List<Consent>?) -> Unit = { _, _, _ -> }

    @Inject
    lateinit var logRepository: LogManager

    companion object {
        const val zeroIndex = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With cancelling off, the dismiss() call in handleClose is how this class closes the
        // sheet.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be a TransportType. The non-null cast throws if it is missing, and
        // onViewCreated later reads the value with !!.
        kindOfTransport = arguments?.getSerializable("KindOfTransport") as TransportType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_discount, null, false)
        val layout = view as ConstraintLayout
        // Id of the view whose lookup failed, reported in the exception below
        var missingId = R.id.discount_fragment_container
        // Each lookup is nested in the previous one and sets missingId before trying, so the
        // exception names the first view not found. For example, if the container is found but the
        // close button is not, it reports discount_ib_close.
        val fragmentContainer = ViewBindings.findChildViewById(view, R.id.discount_fragment_container) as FragmentContainerView?
        if (fragmentContainer != null) {
            missingId = R.id.discount_ib_close
            val closeButton = ViewBindings.findChildViewById(view, R.id.discount_ib_close) as ImageButton?
            if (closeButton != null) {
                missingId = R.id.discount_tv_header
                val headerView = ViewBindings.findChildViewById(view, R.id.discount_tv_header) as TextView?
                if (headerView != null) {
                    val newBinding = ConsentsRowBinding(layout, layout, fragmentContainer, closeButton, headerView, 6)
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        updateCloseButton(true)

        // The first screen is not added to the back stack. A handleClose from the list therefore
        // pops nothing and dismisses the sheet.
        childFragmentManager.commit {
            replace(R.id.discount_fragment_container,
                    DiscountListFragment().apply {
                        // The container id lets the list replace itself with the document form in
                        // this same container.
                        arguments = bundleOf(
                            "KindOfTransport" to this@DiscountBottomSheetFragment.kindOfTransport!!,
                            "fragmentContainerId" to R.id.discount_fragment_container
                        )
                        onDiscountChanged = { status, consents -> DiscountResultHandler(this@DiscountBottomSheetFragment).invoke(status, consents) }
                    }, null)
        }
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))

        binding!!.root.let {
            val params = it.layoutParams
            // System metrics give the full display height, so the sheet root is made as tall as
            // the screen.
            params.height = Resources.getSystem().displayMetrics.heightPixels
            it.layoutParams = params
        }

        logRepository.recordScreen("DiscountBottomSheet screen, kind of transport: $kindOfTransport")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sets the document title and the non-rounded background, then updateHeader repeats both.
     * Because showIcon is false, updateHeader also puts the back icon on the button.
     */
    fun showDocumentTitle() {
        val discountString = getString(R.string.discount_document_title)
        (binding!!.versionText as TextView).text = discountString
        (binding!!.switchOne as ConstraintLayout).setBackgroundResource(R.drawable.rounded_bottom_sheet)
        updateHeader(getString(R.string.discount_document_title), false, false)
    }

    /** The header FragmentAttachListener sets for the list and consents screens. */
    fun showHeader(title: String, showIcon: Boolean, isTopRounded: Boolean) =
        updateHeader(title, showIcon, isTopRounded)

    /**
     * Called when the document form is attached: the list header gives way to the document
     * title, with the back icon and the non-rounded background.
     */
    fun hideHeader() = showDocumentTitle()

    /**
     * The list header uses (title, true, true): close icon and rounded top. The document form uses
     * (title, false, false): back icon and the rounded_bottom_sheet background.
     */
    fun updateHeader(title: String, showIcon: Boolean, isTopRounded: Boolean) {
        (binding!!.versionText as TextView).text = title
        updateCloseButton(showIcon)
        if (isTopRounded) {
            (binding!!.switchOne as ConstraintLayout).setBackgroundResource(R.drawable.rounded_top_dialog_sheet)
        } else {
            (binding!!.switchOne as ConstraintLayout).setBackgroundResource(R.drawable.rounded_bottom_sheet)
        }
    }

    /**
     * Pops one screen, then restyles the header for whatever is shown now. When no screen is
     * left to pop, the sheet reports a dismissal.
     */
    fun handleClose() {
        // Pops synchronously, so the lookup below already sees the screen now on top.
        val popped = childFragmentManager.popBackStackImmediate()
        val discountListFragment = childFragmentManager.findFragmentById(R.id.discount_fragment_container)
        // Back on the list, the title follows the transport kind. VEHICLE gives
        // discount_public_transport, and any other kind gives discount_rail_transport.
        if (popped && discountListFragment is DiscountListFragment) {
            val transportTitle = getString(if (kindOfTransport == TransportType.VEHICLE) R.string.discount_public_transport else R.string.discount_rail_transport)
            updateHeader(transportTitle, true, true)
        } else if (popped && discountListFragment is DiscountDocumentFragment) {
            showDocumentTitle()
        } else {
            // Reached when nothing was popped, or when the screen now shown is neither the list
            // nor the document form.
            onSheetDismissed(false, null, null)
            dismiss()
        }
    }

    /**
     * Each call also replaces the button's listener with a new ClickHandler built from this sheet.
     */
    fun updateCloseButton(showIcon: Boolean) {
        if (showIcon) (binding!!.documentText as ImageButton).setImageResource(R.drawable.ic_x)
        else (binding!!.documentText as ImageButton).setImageResource(R.drawable.ic_back)
        (binding!!.documentText as ImageButton).setOnClickListener(ClickHandler(28, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key is routed to handleClose, so it steps back one child screen instead of
        // closing the whole sheet.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleClose()
            }
        }
        dialog.behavior.state = 3
        // With dragging off, the user cannot swipe the sheet down.
        dialog.behavior.isDraggable = false

        return dialog
    }
}
