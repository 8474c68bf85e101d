/*
 * Shows the saved discounts for one kind of transport and lets the user remove the current one,
 * replace it, or open a document form for a new one. A loading view covers the list until the view
 * model reports. Vehicles are fed from discounts and other kinds from otherDiscounts, each through
 * its own handler. Picking an entry does one of three things: it confirms a removal in a dialog
 * whose accept calls deleteDiscount, it asks through ChangeDiscountFragment before a replacement,
 * or it pushes DiscountDocumentFragment onto the back stack in the host's container. The form's
 * results leave through onDiscountChanged, which the host sets.
 */
package app.discount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.claim.model.Consent
import app.data.discount.DiscountData
import app.data.discount.TransportType
import app.documents.ui.DiscountAdapter
import app.documents.ui.DiscountListener
import app.migration.discount.ChangeDiscountFragment
import app.support.observeNonNull
import app.ui.binding.ZoneRowBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.BottomDialogSheetFragment
import dialog.DialogListener
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import ui.binding2.StatusBinding
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class DiscountListFragment : DiscountListFragmentBase(), DialogListener, DiscountListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the code dereferences it with !! in
     * between.
     */
    private var binding: ZoneRowBinding? = null
    @JvmField var adapter: DiscountAdapter? = null

    val viewModel: DiscountViewModel by viewModels()
    @JvmField var kindOfTransport: TransportType? = null
    /**
     * Id of the container where the document form replaces this list. getInt yields 0 when the
     * argument is absent, and showDiscountForm then does nothing.
     */
    private var fragmentContainerId: Int? = null

    /**
     * The default ignores results. The host sets it, and every document form opened here reports
     * through it.
     */
    @JvmField var onDiscountChanged: (DiscountViewModel.DiscountStatus, List<Consent>?) -> Unit = { _, _ -> }

    companion object {
        const val zeroIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same non-null cast as in the host sheet: a missing argument throws here.
        kindOfTransport = arguments?.getSerializable("KindOfTransport") as TransportType
        fragmentContainerId = arguments?.getInt("fragmentContainerId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_discount_list, null, false)
        // Id of the view whose lookup failed, reported in the exception below
        var missingId = R.id.discount_document_type_tv_title
        // Lookups nest as in the sheet, so missingId names the first view not found. The loading
        // view is wrapped with StatusBinding before the binding is built.
        val titleView = ViewBindings.findChildViewById(view, R.id.discount_document_type_tv_title) as TextView?
        if (titleView != null) {
            missingId = R.id.discount_list
            val listView = ViewBindings.findChildViewById(view, R.id.discount_list) as RecyclerView?
            if (listView != null) {
                missingId = R.id.loading_discount_view
                val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_discount_view)
                if (loadingView != null) {
                    val loadingBinding = StatusBinding.bind(loadingView)
                    val newBinding = ZoneRowBinding(view as ConstraintLayout, titleView, listView, loadingBinding, 0)
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays hidden and extraView stays shown until a handler reacts to loaded data.
        binding!!.listView.visibility = View.GONE
        binding!!.extraView.toConstraintLayout().visibility = View.VISIBLE
        val currentBinding = binding!!
        adapter = DiscountAdapter(this)
        currentBinding.listView.adapter = adapter

        // The observer is registered before loadDiscounts, so the load's result reaches
        // DiscountListCallback. That callback also gets the binding captured above.
        viewModel.discountEvents.observeNonNull(viewLifecycleOwner, DiscountListCallback(this, currentBinding)::invoke)

        viewModel.loadDiscounts()

        // Vehicles watch discounts and skip null values. Other kinds watch otherDiscounts through
        // a plain Observer, so a null value also reaches DiscountSaveHandler.
        if (kindOfTransport == TransportType.VEHICLE) {
            viewModel.discounts.observeNonNull(viewLifecycleOwner, DiscountDataHandler(this)::invoke)
        } else {
            viewModel.discountData.observe(viewLifecycleOwner, Observer(DiscountSaveHandler(this)::invoke))
        }

        viewModel.logScreen("DiscountListFragment screen")
    }

    override fun onCancel(dialogSheetFragment: BottomDialogSheetFragment) = dialogSheetFragment.dismiss()

    override fun onAccept(dialogSheetFragment: BottomDialogSheetFragment) {
        // defaultDiscount holds the entry stored by onDiscountSelected when it opened this dialog;
        // with none stored, accepting only closes the dialog. Otherwise the loading view returns,
        // and the delete runs with no consent and reports to DiscountActionHandler.
        DiscountViewModel.defaultDiscount?.let { discount ->
            binding!!.listView.visibility = View.GONE
            binding!!.extraView.toConstraintLayout().visibility = View.VISIBLE
            viewModel.deleteDiscount(discount, null, DiscountActionHandler(this))
        }
        dialogSheetFragment.dismiss()
    }

    override fun onDiscountSelected(discount: DiscountData) {
        // An id of -1 marks the remove entry. The candidate is the last loaded entry: unless its
        // name is the "no discount set" text, a confirm dialog opens with this fragment as
        // listener. The entry is also kept in the shared defaultDiscount, where onAccept picks it
        // up later.
        if (discount.discountId != null && discount.discountId == -1) {

            viewModel.discounts.value?.let { discounts ->
                discounts.lastOrNull()?.let { stored ->
                    if (stored.discountName != requireContext().getString(R.string.discount_no_discount_set)) {
                        val dialogSheet = BottomDialogSheetFragment(
                                BottomDialogSheetFragment.Type2.OK_CANCEL,
                                getString(R.string.discount_delete_title),
                                getString(R.string.discount_delete_desc),
                                null, null, this, 0, 0
                        )
                        dialogSheet.show(parentFragmentManager, "DialogSheet")
                        DiscountViewModel.defaultDiscount = stored
                    }
                }
            }
        } else if (discount.discountId == null &&
                viewModel.discounts.value?.any { it.discountId != null && it.discountId != -1 } == true) {

            // Reached for an entry with a null id while some loaded entry has a real id. For
            // example, with loaded entries [A(5), remove(-1)], ChangeDiscountFragment gets the
            // first loaded entry, A, and the form opens only after that dialog is dismissed.
            val discountChange = viewModel.discounts.value!!.first()

            val changeDiscountFragment = ChangeDiscountFragment().apply {
                arguments = bundleOf("DISCOUNT_DATA_ARG" to discountChange)
                onDismissCallback = { showDiscountForm(discount) }
            }
            changeDiscountFragment.show(
                    parentFragmentManager, "ChangeDiscountFragment"
            )
        } else showDiscountForm(discount)
    }

    private fun showDiscountForm(discount: DiscountData) {
        // The remove entry never opens a form. A container id of 0 or below, as when the argument
        // was missing, also skips it.
        if ((discount.discountId == null || discount.discountId != -1)) {

            fragmentContainerId?.let { id ->
                if (id > 0) {

                    // The first entry with a real id (not the -1 remove entry) is handed over as the discount to replace.
                    val oldDiscount = viewModel.discounts.value?.firstOrNull { it.discountId != null && it.discountId != -1 }

                    // An entry without a document type passes an empty string instead of null.
                    val documentType = discount.documentType ?: ""

                    // parentFragmentManager holds this list, so the form takes its place in the
                    // same container. addToBackStack lets the host's handleClose pop back to the
                    // list.
                    parentFragmentManager.commit {
                        addToBackStack(null)
                        replace(id, DiscountDocumentFragment().apply {
                            arguments = bundleOf(
                                    "discount" to discount,
                                    "discountToDelete" to oldDiscount,
                                    "discountDocumentType" to documentType,
                                    "fragmentContainerId" to id
                            )
                            // The form's result is passed to onDiscountChanged unchanged, so the
                            // host sees it as if it came from the list.
                            onDocumentSelected = {
                                discountReset, data ->
                                onDiscountChanged(discountReset, data)
                            }
                        }, null)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any list callback that reads binding after this point throws.
        binding = null
    }
}

/** The discounts the list offers: the tariff profiles, with the user's own reused in their place. */
private val DiscountViewModel.discountEvents get() = userDiscounts

/** The discounts of the kinds of transport other than vehicles, whose arrival starts the load of the list. */
private val DiscountViewModel.discountData get() = otherDiscounts

/** The delete call with the Java result handler, which reports the status as a plain Function1. */
private fun DiscountViewModel.deleteDiscount(discount: DiscountData, consent: Consent?, onResult: DiscountActionHandler) =
    deleteDiscount(discount, consent) { status -> onResult.invoke(status) }
