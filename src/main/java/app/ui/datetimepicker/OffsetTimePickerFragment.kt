/*
 * Presents the same bottom-sheet date and time picker as a dialog fragment configured through its
 * arguments bundle, and reports the selection as an OffsetDateTime through onDateSelected.
 * onCreate copies the title, button text and date bounds from the arguments. onCreateView then
 * builds the view, sets the bounds, seeds both pickers from the view model's offsetTime and wires
 * the listeners. Every date or time change runs adjustTime, which, while clampToNow is set, moves
 * a past selection up to the current hour and minute. The clock and zone come from the view
 * model's timeRepository, and the binding exists only between onCreateView and onDestroyView.
 */
package app.ui.datetimepicker

import android.annotation.SuppressLint
import app.logarchive.TimeRepository
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import datetime.toEpochMillis
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.Calendar
import pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel
import ui.binding2.FragmentBottomDateTimePickerBinding

@SuppressLint("ValidFragment")
class OffsetTimePickerFragment() : HiltBaseDialogFragment() {

    /**
     * Nullable so that onDestroyView can drop the view; every binding!! access assumes the view
     * still exists.
     */
    private var binding: FragmentBottomDateTimePickerBinding? = null

    var title: String? = null

    var buttonText: String? = null

    @JvmField
    var minDate: Long? = null

    /**
     * Days after the view model's offsetTime used as the upper date bound, unless a positive
     * maxDate is supplied.
     */
    var maxDateDays: Int = 30

    var maxDate: Long? = null

    @JvmField
    var clampToNow = true

    val viewModel by viewModels<BottomDateTimePickerOffsetTimeViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val sheetBehavior = sheet.behavior
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.skipCollapsed = true
        return sheet
    }

    /**
     * It combines the picker's year, month and day with its hour and minute in the Warsaw zone,
     * then compares the result with now. A past selection moves the time picker to the current
     * hour and minute, so picking an earlier day also resets the time.
     */
    fun adjustTime() {
        if (clampToNow) {
            val now = Calendar.getInstance()
            now.time = viewModel.timeRepository.currentDate()
            now.timeZone = TimeRepository.warsawTimeZone()
            val selectedtime = Calendar.getInstance()
            selectedtime.time = viewModel.timeRepository.currentDate()
            selectedtime.timeZone = TimeRepository.warsawTimeZone()
            // DatePicker months are zero-based like Calendar's, so they pass straight into set.
            selectedtime.set(binding!!.inputField.year, binding!!.inputField.month, binding!!.inputField.dayOfMonth)
            selectedtime.set(Calendar.HOUR_OF_DAY, binding!!.labelView.hour)
            selectedtime.set(Calendar.MINUTE, binding!!.labelView.minute)
            selectedtime.set(Calendar.SECOND, 0)
            if (selectedtime.time < now.time) {
                // set selected time to now
                val now = Calendar.getInstance()
                now.time = viewModel.timeRepository.currentDate()
                now.timeZone = TimeRepository.warsawTimeZone()
                binding!!.labelView.hour = now.get(Calendar.HOUR_OF_DAY)
                binding!!.labelView.minute = now.get(Calendar.MINUTE)
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            title = arguments.getString("title")
            buttonText = arguments.getString("buttonText")
            // Bundle.getLong returns 0 for an absent key, so whenever arguments exist minDate
            // becomes 0 rather than null.
            minDate = arguments.getLong("minDate")
            // An absent key keeps the default of 30.
            maxDateDays = arguments.getInt("maxDateDays", maxDateDays)
            // An absent maxDate likewise reads as 0; onCreateView treats only values above 0 as a
            // real bound.
            maxDate = arguments.getLong("maxDate")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBottomDateTimePickerBinding.inflateDatePicker(layoutInflater)
        viewModel.logScreen("BottomDateTimePickerOffsetTime screen")
        binding!!.titleView.text = title
        if (buttonText != null)
            binding!!.secondaryView.text = buttonText

        if (minDate != null) {
            binding!!.inputField.minDate = minDate!!
        }

        // The default upper bound is offsetTime plus maxDateDays, which is 30 days later when no
        // argument is given, in epoch milliseconds.
        binding!!.inputField.maxDate =
            viewModel.offsetTime.plusDays(
                maxDateDays.toLong()
            ).toEpochMillis()

        binding!!.inputField.setOnDateChangedListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
            adjustTime()
        }

        // Copying to a local lets the smart cast work on the mutable property. Because this runs
        // after the default bound is set, a positive value replaces that bound.
        val maxDate = maxDate
        if (maxDate != null && maxDate > 0) {
            binding!!.inputField.maxDate = maxDate
        }

        binding!!.labelView.setIs24HourView(true)
        binding!!.labelView.setOnTimeChangedListener { timePicker: TimePicker, hour: Int, minute: Int ->
            adjustTime()
        }
        val dateTime = viewModel.offsetTime
        // java.time months run from 1 to 12 while DatePicker uses 0 to 11, hence the minus one
        // here; the matching plus one appears when the result is built.
        binding!!.inputField.updateDate(
            dateTime.year,
            dateTime.month.value - 1,
            dateTime.dayOfMonth
        )
        binding!!.labelView.hour = dateTime.hour
        binding!!.labelView.minute = dateTime.minute
        binding!!.secondaryView.setOnClickListener {
            // The result joins the picked date with the picked hour and minute, seconds zero, in
            // the repository's currentZone.
            onDateSelected.invoke(
                OffsetDateTime.of(
                    LocalDate.of(
                        binding!!.inputField.year,
                        binding!!.inputField.month + 1,
                        binding!!.inputField.dayOfMonth,
                    ),
                    LocalTime.of(binding!!.labelView.hour, binding!!.labelView.minute),
                    viewModel.timeRepository.currentZone,
                )
            )
            dismiss()
        }


        // hide the third child of the picker's inner layout
        val dayView = binding!!.inputField.getChildAt(0)
        val temp = (dayView as ViewGroup).getChildAt(0) as ViewGroup
        val scheduleButton2 = temp.getChildAt(2)
        scheduleButton2.visibility = View.GONE

        return binding!!.asConstraintLayout()
    }

    /**
     * Callers assign this before the button is pressed; the default ignores the result, and as a
     * plain field it is not kept in saved state.
     */
    var onDateSelected: (OffsetDateTime) -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    companion object
}
