/*
 * A full-height bottom-sheet dialog that edits transaction filter criteria in one of two modes,
 * chosen by the isFinance argument: finance mode reads and writes FilterDialogViewModel, the other
 * mode WelviNiaViewModel. onCreateView inflates the binding and reads the mode, then onViewCreated
 * asks both view models for their dictionaries and keeps the form hidden until the view model for
 * the current mode reports success. populateSpinners then fills carrier and status lists, restores
 * the last saved criteria and wires the date, type, apply and clear controls. The chosen type
 * config stays in this fragment until applyFilters copies it into the view model, fires
 * onFilterChanged and posts the new criteria to the shared filter holder. Every method that
 * touches binding must run between onCreateView and onDestroyView.
 */
package app.transactions.filter

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import app.datepicker.DatePickerFragment
import app.dates.DateUtils2
import app.support.observeEvent
import ui.bottompicker.BottomPickerFragment as TransactionsDatePickerFragment
import app.transactions.filter.FilterEvents.FilterCriteria
import app.ui.util.hideKeyboard


import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

import databinding.FragmentTansactionFilterDialogBinding

import pl.fenteto.innompa.m2go.R
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.SpinnerItem
import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel.LoadState
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel.DictionaryFetchStatus

class TransactionFilterDialog : FilterBaseFragment() {

    companion object Factory {
        /**
         * Stores the mode in the arguments bundle, which survives fragment recreation, so
         * onCreateView can read it back instead of relying on the field alone.
         */
        fun newInstance(isFinance: Boolean): TransactionFilterDialog {
            val dialog = TransactionFilterDialog()
            val b = Bundle().apply {
                putBoolean(ARG_FILTER_IS_FINANCE, isFinance)
            }
            dialog.arguments = b
            return dialog
        }

        private const val ARG_FILTER_IS_FINANCE = "ARG_FILTER_IS_FINANCE"
        const val DEFAULT_MODE = 0
    }

    /**
     * Both view models are scoped to the activity, so their configs and saved criteria outlive
     * this dialog and are seen again when it is reopened.
     */
    val filterViewModel by activityViewModels<FilterDialogViewModel>()
    val welviNiaViewModel by activityViewModels<WelviNiaViewModel>()
    /**
     * Defaults to true; onCreateView overwrites it only when arguments are present.
     */
    @JvmField var isFinance = true
    @JvmField var formatter: TransactionsDatePickerFragment? = null
    @JvmField var binding: FragmentTansactionFilterDialogBinding? = null
    /**
     * Pending type selection for finance mode; it reaches the view model only when applyFilters
     * runs, so closing the dialog discards it.
     */
    @JvmField var trsFilterConfig: TrsFilterConfig? = null
    @JvmField var nonTrsFilterConfig: NonTrsFilterConfig? = null
    /**
     * Receives the criteria built by applyFilters and the mode flag; the default does nothing
     * until a caller replaces it.
     */
    var onFilterChanged: (FilterCriteria, Boolean) -> Unit = { _, _ -> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            root.layoutParams = root.layoutParams.apply {
                // Uses the whole display height from system metrics so the expanded sheet fills
                // the screen rather than wrapping its content.
                height = Resources.getSystem().displayMetrics.heightPixels
            }
            filterViewModel.logScreen("FilterDialogFragment screen")
            transactionFilterIbClose.setOnClickListener(FilterClickListener(this@TransactionFilterDialog, DEFAULT_MODE))
            // The form stays hidden until populateSpinners shows it, so the apply, clear, date and
            // type controls cannot be used before the dictionaries arrive; only the close button
            // works earlier.
            transactionFilterForm.visibility = View.GONE

            transactionFilterEtPriceFrom.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit of either price field, so the apply button state always
                    // matches the current pair of values.
                    validatePriceRange()
                }
            })

            transactionFilterEtPriceTo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }

                override fun afterTextChanged(s: Editable?) {
                    validatePriceRange()
                }
            })

            // Both dictionary requests are started regardless of mode; the observers below ignore
            // the result that does not belong to the current mode.
            filterViewModel.getFilterConfigs(context?.getString(R.string.transaction_filter_item_all))
            welviNiaViewModel.getWelviNiaFilterConfigs(context?.getString(R.string.transaction_filter_item_all))

            filterViewModel.fetchState.observeEvent(viewLifecycleOwner) {
                when (it.content.action) {
                    LoadState.DICT_FETCH_ERROR -> if (isFinance) hideContent()
                    // Only the view model for the current mode fills the spinners. A failure from
                    // that one hides the form and the loading view.
                    LoadState.DICT_FETCH_SUCCESS -> if (isFinance) populateSpinners(it.content.data as List<List<SpinnerItem<String?>>>)
                    else -> Unit // no op
                }
            }
            welviNiaViewModel.dictionaryState.observeEvent(viewLifecycleOwner) {
                when (it.content.action) {
                    DictionaryFetchStatus.DICTIONARY_FETCH_ERROR -> if (!isFinance) hideContent()
                    // Same rule as the finance observer, inverted: only the non-finance mode
                    // reacts to this view model.
                    DictionaryFetchStatus.DICTIONARY_FETCH_SUCCESS -> if (!isFinance) populateSpinners(it.content.data as List<List<SpinnerItem<String?>>>)
                    else -> Unit // no op
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expanded and not draggable, so the sheet opens at full height and cannot be collapsed or
        // swiped away by dragging.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        return dialog
    }

    /**
     * Used on dictionary failure: both the form and the loading indicator disappear, leaving the
     * sheet without the form.
     */
    private fun hideContent() {
        binding!!.apply {
            transactionFilterForm.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            loadingView.loadingProcessingPb.visibility = View.GONE
            loadingView.loadingProcessingTvDescription.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the layout params needed for the height change in
        // onViewCreated come from the dialog container once the view is attached.
        binding = FragmentTansactionFilterDialogBinding.inflate(inflater, null, false)
        arguments?.let { isFinance = it.getBoolean(ARG_FILTER_IS_FINANCE) }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held; any later binding!! call throws,
        // which is why the listeners are owned by viewLifecycleOwner.
        binding = null
        super.onDestroyView()
    }

    /**
     * Expects the dictionary list to hold at least three entries: index 1 feeds the carrier
     * spinner and index 2 the status spinner, while index 0 is not read here.
     */
    private fun populateSpinners(data: List<List<SpinnerItem<String?>>>) {
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, data[1])
        val statusSpinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, data[2])

        binding!!.apply {
            transactionFilterIlDateFrom.setEndIconOnClickListener(DateClickListener(this@TransactionFilterDialog, this, DEFAULT_MODE))
            transactionFilterIlDateTo.setEndIconOnClickListener(DateClickListener(this@TransactionFilterDialog, this, 1))
            transactionFilterBtApply.setOnClickListener(FilterClickListener(this@TransactionFilterDialog, 1))
            // The type field gets a different listener code per mode, so each mode opens its own
            // type chooser.
            if (isFinance) transactionFilterEtType.setOnClickListener(FilterClickListener(this@TransactionFilterDialog, 2))
            else transactionFilterEtType.setOnClickListener(FilterClickListener(this@TransactionFilterDialog, 3))
            transactionFilterSpCarrier.adapter = spinnerAdapter
            transactionFilterSpStatus.adapter = statusSpinnerAdapter

            binding!!.apply {
                if (isFinance) {
                    // Restores the last applied finance criteria: each spinner is positioned on
                    // the entry whose value equals the saved carrier or status, and empty text is
                    // used for missing dates and prices.
                    val financialFilter = filterViewModel.filterHolder.typeEventOne
                    trsFilterConfig = filterViewModel.filterConfig
                    transactionFilterEtType.setText(trsFilterConfig?.title)
                    val carrierPosition = data[1].indexOfFirst {
                        it.value == filterViewModel.filterHolder.typeEventOne?.carrier
                    }
                    // indexOfFirst yields -1 when the saved value is absent from the dictionary.
                    transactionFilterSpCarrier.setSelection(carrierPosition)

                    val statusPosition = data[2].indexOfFirst {
                        it.value == filterViewModel.filterHolder.typeEventOne?.status
                    }
                    transactionFilterSpStatus.setSelection(statusPosition)
                    transactionFilterEtDateFrom.setText(financialFilter?.dateFrom ?: "")
                    transactionFilterEtDateTo.setText(financialFilter?.dateTo ?: "")
                    transactionFilterEtPriceFrom.setText(financialFilter?.priceFrom ?: "")
                    transactionFilterEtPriceTo.setText(financialFilter?.priceTo ?: "")
                } else {
                    // The non-finance form restores only the type title and the two dates;
                    // carrier, status and prices are left as the spinners and fields default.
                    nonTrsFilterConfig = welviNiaViewModel.filterConfig
                    transactionFilterEtType.setText(nonTrsFilterConfig?.titleByLocale)
                    val nonFinancialFilter = welviNiaViewModel.filterHolder.typeEventTwo
                    transactionFilterEtDateFrom.setText(nonFinancialFilter?.dateFrom ?: "")
                    transactionFilterEtDateTo.setText(nonFinancialFilter?.dateTo ?: "")
                }
            }

            transactionFilterBtClear.setOnClickListener(FilterClickListener(this@TransactionFilterDialog, 4))
            // Shows the form and hides every part of the loading view, the reverse of the initial
            // state set in onViewCreated.
            transactionFilterForm.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            loadingView.loadingProcessingPb.visibility = View.GONE
            loadingView.loadingProcessingTvDescription.visibility = View.GONE
        }
    }

    /**
     * Flags the range as invalid only when both fields parse as integers and from is not below to.
     * For example 100 and 50, or 100 and 100, set both errors and disable apply, while 100 with an
     * empty field or 10.5 (not an integer) clears the errors.
     */
    private fun validatePriceRange() {
        binding!!.apply {
            val priceFrom = transactionFilterEtPriceFrom.text.toString().toIntOrNull()
            val priceTo = transactionFilterEtPriceTo.text.toString().toIntOrNull()
            if (priceFrom != null && priceTo != null && priceFrom >= priceTo) {
                transactionFilterIlPriceFrom.error = getString(R.string.transaction_filter_price_error)
                transactionFilterIlPriceTo.error = getString(R.string.transaction_filter_price_error)
                transactionFilterBtApply.isEnabled = false
            } else {
                transactionFilterIlPriceFrom.error = null
                transactionFilterIlPriceTo.error = null
                transactionFilterBtApply.isEnabled = true
            }
        }
    }

    /**
     * Only the config for the current mode is stored and shown; the other argument is ignored.
     */
    fun updateTitleField(trsConfig: TrsFilterConfig?, nonTrsConfig: NonTrsFilterConfig?) {
        if (isFinance) {
            trsFilterConfig = trsConfig
            binding!!.transactionFilterEtType.setText(trsFilterConfig?.title)
        } else {
            nonTrsFilterConfig = nonTrsConfig
            binding!!.transactionFilterEtType.setText(nonTrsFilterConfig?.titleByLocale)
        }
    }

    fun applyFilters() {
        binding!!.apply {
            // The spinners must already hold adapters from populateSpinners, otherwise
            // selectedItem is null and the cast fails.
            val carrierItem = transactionFilterSpCarrier.selectedItem as SpinnerItem<String>
            val statusItem = transactionFilterSpStatus.selectedItem as SpinnerItem<String>
            val dateFrom = transactionFilterEtDateFrom.text.toString().trim()
            val dateTo = transactionFilterEtDateTo.text.toString().trim()
            val priceFrom = transactionFilterEtPriceFrom.text.toString().trim()
            val priceTo = transactionFilterEtPriceTo.text.toString().trim()

            // The pending type choice is committed to the view model first, so both criteria
            // objects below read the newly chosen config.
            if (isFinance) filterViewModel.filterConfig = trsFilterConfig
            else welviNiaViewModel.filterConfig = nonTrsFilterConfig

            onFilterChanged(
                FilterCriteria(
                    typeFinance = if (isFinance) filterViewModel.filterConfig else null,
                    typeWelviNia = if (isFinance) null else welviNiaViewModel.filterConfig,
                    carrier = carrierItem.value,
                    status = statusItem.value,
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    priceFrom = priceFrom,
                    priceTo = priceTo,
                ), isFinance
            )
            // The filter holder of FilterDialogViewModel receives the criteria in both modes; the
            // change event, the saved criteria and the active flag are written in that order.
            val filterHolder = filterViewModel.filterHolder
            val criteria = FilterCriteria(
                typeFinance = if (isFinance) filterViewModel.filterConfig else null,
                typeWelviNia = if (isFinance) null else welviNiaViewModel.filterConfig,
                carrier = carrierItem.value,
                status = statusItem.value,
                dateFrom = dateFrom,
                dateTo = dateTo,
                priceFrom = priceFrom,
                priceTo = priceTo,
            )
            if (isFinance) {
                filterHolder.financeChanges.setValue(ConsumableValue(ActionMessage(FilterEvents.FilterAction.ON_CHANGE, criteria)))
                filterHolder.typeEventOne = criteria
                // The active flag is true whenever the criteria are not empty.
                filterHolder.financeFilterActive.setValue(ConsumableValue(!criteria.isEmpty()))
            } else {
                filterHolder.welviNiaChanges.setValue(ConsumableValue(ActionMessage(FilterEvents.FilterAction.ON_CHANGE, criteria)))
                filterHolder.typeEventTwo = criteria
                filterHolder.welviNiaFilterActive.setValue(ConsumableValue(!criteria.isEmpty()))
            }
        }
    }

    fun showDatePicker(inputEditText: TextInputEditText, isMaxDate: Boolean) {
        activity?.hideKeyboard()
        val viewModel = filterViewModel
        val finance = isFinance
        // Bounds are epoch milliseconds passed to the picker; the upper bound starts at the
        // current time from the view model's date provider.
        var maxDate = viewModel.dateProvider.now().time
        val minDate: Long

        // The picked date may lie at most one month away from the other end of the range
        if (isMaxDate) {
            val dateTo = if (finance) viewModel.financeDateTo else viewModel.welviNiaDateTo
            // Example: with a stored to date on the 20th of a month, the lower bound is the 20th
            // of the previous month, raised to minimumDate if that is later, and the upper bound
            // becomes the to date itself; with no to date the range is minimumDate to now.
            minDate = maxOf((dateTo?.plusMonths(-1L) ?: viewModel.minimumDate).toInstant().toEpochMilli(), viewModel.minimumDate.toInstant().toEpochMilli())
            if (dateTo != null) {
                maxDate = dateTo.toInstant().toEpochMilli()
            }
        } else {
            val dateFrom = if (finance) viewModel.financeDateFrom else viewModel.welviNiaDateFrom
            // With a stored from date on the 10th, the range runs from that date to the 10th of
            // the next month, or to now if that is earlier; with no from date it runs from
            // minimumDate to now.
            minDate = (dateFrom ?: viewModel.minimumDate).toInstant().toEpochMilli()
            maxDate = minOf(dateFrom?.plusMonths(1L)?.let { it.toInstant().toEpochMilli() } ?: maxDate, maxDate)
        }

        DatePickerFragment().apply {
            arguments = bundleOf(
                "ARG_MAX_DATE" to maxDate,
                "ARG_MIN_DATE" to minDate
            )

            // Preselects the date already typed in the field when it parses as dd.MM.yyyy; any
            // parse failure leaves the picker on its default calendar.
            val date = try {
                DateUtils2.parseDate(filterViewModel.sessionStore, inputEditText.text.toString(), "dd.MM.yyyy", 0)
            } catch (e: Exception) {
                null
            }
            if (date != null) {
                calendar.time = date
            }
        }.show(parentFragmentManager, "DatePickerDialogTagId")

        // The result listener is registered on the activity's fragment manager and tied to this
        // view's lifecycle, so it is dropped when the view is destroyed; registering again for the
        // same request key replaces the previous listener, which carries the field and bound type
        // of the latest call.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.setFragmentResultListener(
            "PICK_DATE_REQUEST_ID",
            viewLifecycleOwner,
            DatePickedListener(this, inputEditText, isMaxDate)
        )
    }
}
