/*
 * Shows a bottom sheet with a date picker and a 24-hour time picker, then hands the chosen day and
 * time back through a listener built from the RailSearchFragment given to the constructor.
 * onCreateView does all the wiring: it bounds the date range, seeds both pickers from the optional
 * initial calendar and installs change listeners. A date change recomputes clampToNow, and both
 * date and time changes call adjustTime. While clamping is on, adjustTime moves a time earlier
 * than the current Warsaw-zone clock forward to now. The confirm button reads both pickers, sends
 * the result and dismisses the sheet.
 */
package app.ui.datetimepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import app.logarchive.TimeRepository
import app.rail.search.RailSearchFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import javax.inject.Inject
import ui.binding2.FragmentBottomDateTimePickerBinding

@SuppressLint("ValidFragment")
class DateTimePickerDialog(
    callback: RailSearchFragment,
    private val initialCalendar: Calendar?,
    val title: String?,
    val buttonText: String?,
    @JvmField val minDate: Long?,
) : HiltBaseFragment() {

    /**
     * Results go through a DateSelectionForwarder that wraps the constructor's fragment, so the
     * rest of the class only deals with the DateTimePickerListener interface.
     */
    val callback: DateTimePickerListener = DateSelectionForwarder(callback)

    private lateinit var binding: FragmentBottomDateTimePickerBinding

    /**
     * Number of days after now that the date picker allows when maxDate is null.
     */
    val days = 60
    val maxDate: Long? = null

    @Inject
    lateinit var timeRepository: TimeRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val sheetBehavior = sheet.behavior
        // Opening fully expanded and skipping the collapsed state keeps the sheet from stopping at
        // half height, so both pickers show at once.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.skipCollapsed = true
        return sheet
    }

    /**
     * It builds the selected moment from today's date plus the picker's hour and minute, with
     * seconds zeroed. It then compares that with the current time and, if the selection is
     * earlier, moves the time picker to the current hour and minute.
     */
    fun adjustTime() {
        if (clampToNow) {
            val now = Calendar.getInstance()
            now.time = timeRepository.currentDate()
            now.timeZone = TimeRepository.warsawTimeZone()
            val selectedtime = Calendar.getInstance()
            selectedtime.time = timeRepository.currentDate()
            selectedtime.timeZone = TimeRepository.warsawTimeZone()
            selectedtime.set(Calendar.HOUR_OF_DAY, binding.labelView.hour)
            selectedtime.set(Calendar.MINUTE, binding.labelView.minute)
            selectedtime.set(Calendar.SECOND, 0)
            if (selectedtime.time < now.time) {
                // set selected time to now
                val now = Calendar.getInstance()
                now.time = timeRepository.currentDate()
                now.timeZone = TimeRepository.warsawTimeZone()
                binding.labelView.hour = now.get(Calendar.HOUR_OF_DAY)
                binding.labelView.minute = now.get(Calendar.MINUTE)
            }
        }
    }

    @JvmField var clampToNow = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBottomDateTimePickerBinding.inflateDatePicker(layoutInflater)
        binding.titleView.text = title
        if (buttonText != null)
            binding.secondaryView.text = buttonText

        if (minDate != null) {
            binding.inputField.minDate = minDate
        }

        if (maxDate != null) {
            binding.inputField.maxDate = maxDate
        } else {
            // With no explicit upper bound, the picker stops at the current offset date-time plus
            // days, which is 60 days from now, given in epoch milliseconds as DatePicker expects.
            binding.inputField.maxDate =
                timeRepository.currentOffsetDateTime()
                    .plusDays(days.toLong())
                    .toInstant()
                    .toEpochMilli()
        }

        binding.inputField.setOnDateChangedListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
            val today = Calendar.getInstance()
            today.time = timeRepository.currentDate()
            today.timeZone = TimeRepository.warsawTimeZone()
            // Days compare as plain integers. Both sides use zero-based months, so the last day of
            // month m (at most m*100+31) stays below the first day of month m+1 ((m+1)*100+1), and
            // the 10000 factor puts the year first.
            val todayKey = today.get(Calendar.YEAR) * 10000 + today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)
            // Clamping applies only to today or an earlier day; on a future day any time can be
            // picked.
            clampToNow = year * 10000 + month * 100 + day <= todayKey
            adjustTime()
        }

        binding.labelView.setOnTimeChangedListener { timePicker: TimePicker, hour: Int, minute: Int ->
            adjustTime()
        }

        binding.labelView.setIs24HourView(true)

        if (initialCalendar != null) {
            // Calendar and DatePicker both use zero-based months, so MONTH passes through
            // unchanged.
            binding.inputField.updateDate(
                initialCalendar[Calendar.YEAR],
                initialCalendar[Calendar.MONTH],
                initialCalendar[Calendar.DAY_OF_MONTH],
            )
            binding.labelView.hour = initialCalendar[Calendar.HOUR_OF_DAY]
            binding.labelView.minute = initialCalendar[Calendar.MINUTE]
        }

        binding.secondaryView.setOnClickListener {
            val chosenDate = Calendar.getInstance()
            // Setting only year, month and day keeps the current time of day and the default zone
            // in this Calendar; the picked time travels separately.
            chosenDate.set(
                binding.inputField.year,
                binding.inputField.month,
                binding.inputField.dayOfMonth,
            )
            // Hour and minute are not zero-padded, so for example 9 and 5 give "9:5".
            val chosenTime = "${binding.labelView.hour}:${binding.labelView.minute}"

            callback.sendDateTimePickerResult(chosenDate.time, chosenTime)
            dismiss()
        }
        // hide the third child of the picker's inner layout
        val header = binding.inputField.getChildAt(0)
        // The casts assume the picker's first child and that child's first child are ViewGroups;
        // any other layout throws ClassCastException.
        val header2 = (header as ViewGroup).getChildAt(0)
        val header3 = (header2 as ViewGroup).getChildAt(2)
        header3.visibility = View.GONE
        return binding.asConstraintLayout();
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
