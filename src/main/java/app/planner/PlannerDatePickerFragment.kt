/*
 * Shows a bottom-sheet dialog where the user picks either "now" or a departure or arrival time,
 * then reports the choice through the onDateSelected callback. onCreateView builds the view
 * binding by hand and stores it. onViewCreated reads that binding, so it relies on onCreateView
 * having run first. That step wires the buttons, limits the date range to the next seven days and
 * adds three tabs, whose position decides how the save button reads the pickers. onDestroyView
 * clears the binding again.
 */
package app.planner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import app.ui.datetimepicker.DatePickerListener
import app.ui.datetimepicker.TimePickerListener
import java.time.LocalDateTime
import java.time.OffsetDateTime
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.PlannerDatePickerViewModel
import ui.binding2.FragmentPlannerDatePickerBinding

class PlannerDatePickerFragment : HiltInjectedFragment() {

    /**
     * Holds the view binding only while the view exists; onCreateView sets it and onDestroyView
     * clears it.
     */
    private var _binding: FragmentPlannerDatePickerBinding? = null
    val viewModel: PlannerDatePickerViewModel by viewModels()
    /**
     * Receives the chosen time, whether it is an arrival time, and whether a chosen time applies
     * rather than "now". The default does nothing, so a caller that does not set it gets no
     * result.
     */
    var onDateSelected: (LocalDateTime, Boolean, Boolean) -> Unit = { _, _, _ -> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if onCreateView did not store a binding.
        val binding = _binding!!

        binding.saveButton.setOnClickListener {
            val result: LocalDateTime
            var arrival = false
            // Tab 0 means "now", reported with enabled false. Tab 1 is a departure time and tab 2
            // an arrival time, both reported with enabled true.
            val enabled = when (val position = binding.tabLayout.selectedTabPosition) {
                0 -> {
                    result = viewModel.timeRepository.currentOffsetDateTime().toLocalDateTime()
                    false
                }

                1, 2 -> {
                    // DatePicker months start at 0, so March comes back as 2 and becomes 3 here.
                    result = LocalDateTime.of(
                        binding.datePicker.year,
                        binding.datePicker.month + 1,
                        binding.datePicker.dayOfMonth,
                        binding.timePicker.hour,
                        binding.timePicker.minute
                    )
                    arrival = position == 2
                    true
                }

                else -> {
                    // Any other position, such as when no tab is selected, leaves the dialog open
                    // and calls no callback.
                    return@setOnClickListener
                }
            }
            onDateSelected(result, arrival, enabled)
            // The sheet closes only after the callback has run.
            this.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }


        binding.run {
            datePicker.apply {
                // Hide the header of the date picker
                (getChildAt(0) as ViewGroup).run {
                    (this.getChildAt(0) as ViewGroup).run {
                        // Hides the third child of the date picker's first nested view group. The
                        // casts throw if the platform picker does not nest its views this way.
                        this.getChildAt(2).visibility = View.GONE
                    }
                }

                // One time value seeds the time picker and both date limits, so all of them agree.
                val time: OffsetDateTime = viewModel.timeRepository.currentOffsetDateTime()
                timePicker.run {
                    setIs24HourView(true)
                    hour = time.hour
                    minute = time.minute
                }
                // Dates before the current moment or more than seven days after it cannot be
                // picked.
                minDate = time.toInstant().toEpochMilli()
                maxDate = time.plusDays(7.toLong()).toInstant().toEpochMilli()
                // updateDate takes a 0-based month, so monthValue 3 is passed as 2.
                updateDate(time.year, time.monthValue - 1, time.dayOfMonth)
            }
            tabLayout.run {
                // The listener is attached before any tab exists, so it also sees the selection
                // TabLayout makes when the first tab is added.
                addOnTabSelectedListener(
                    PlannerTabSelectionListener(
                        binding,
                        this@PlannerDatePickerFragment
                    )
                )
                datePicker.setOnDateChangedListener(DatePickerListener(2, binding))
                timePicker.setOnTimeChangedListener(TimePickerListener(2, binding))

                // The order of these tabs must match the positions the save button checks: 0 now,
                // 1 departure, 2 arrival.
                addTab(
                    newTab().apply { text = getString(R.string.departure_now) }
                )
                addTab(
                    newTab().apply { text = getString(R.string.planner_time_departure) }
                )
                addTab(
                    newTab().apply { text = getString(R.string.planner_time_arrival) }
                )
                // The first tab is selected initially
                getTabAt(INITIAL_VALUE)?.select()

            }

        }
        viewModel.run {
            logScreen("PlannerDatePicker screen")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded, and skipCollapsed stops it from resting half-open while
        // being dragged down.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, and then checks each required child in turn.
        val view = layoutInflater.inflate(R.layout.fragment_planner_date_picker, null, false)
        // missingId is moved ahead before each lookup, so when a check fails it still names the ID
        // that was not found. For example, if the save button is absent, it names
        // planner_date_picker_bt_save.
        var missingId = R.id.main_divider
        val mainDivider = ViewBindings.findChildViewById<View>(view, R.id.main_divider)
        if (mainDivider != null) {
            missingId = R.id.planner_date_picker_bt_cancel
            val cancelButton =
                ViewBindings.findChildViewById<Button>(view, R.id.planner_date_picker_bt_cancel)
            if (cancelButton != null) {
                missingId = R.id.planner_date_picker_bt_save
                val saveButton =
                    ViewBindings.findChildViewById<Button>(view, R.id.planner_date_picker_bt_save)
                if (saveButton != null) {
                    missingId = R.id.planner_date_picker_cl
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
                        view,
                        R.id.planner_date_picker_cl
                    )
                    if (constraintLayout != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.planner_date_picker_dp
                        val datePicker =
                            ViewBindings.findChildViewById<DatePicker>(view, R.id.planner_date_picker_dp)
                        if (datePicker != null) {
                            missingId = R.id.planner_date_picker_tl
                            val tabLayout =
                                ViewBindings.findChildViewById<TabLayout>(view, R.id.planner_date_picker_tl)
                            if (tabLayout != null) {
                                missingId = R.id.planner_date_picker_tp
                                val timePicker = ViewBindings.findChildViewById<TimePicker>(
                                    view,
                                    R.id.planner_date_picker_tp
                                )
                                if (timePicker != null) {
                                    val binding = FragmentPlannerDatePickerBinding(
                                        root,
                                        mainDivider,
                                        cancelButton,
                                        saveButton,
                                        constraintLayout,
                                        root,
                                        datePicker,
                                        tabLayout,
                                        timePicker
                                    )
                                    _binding = binding
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the error names the missing view's
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its references to the destroyed views.
        _binding = null
    }

    companion object {
        /**
         * Position of the "now" tab, which is selected first.
         */
        const val INITIAL_VALUE = 0
    }


}
