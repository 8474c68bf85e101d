/*
 * Shows three switches for the log directories of today, yesterday and two days ago, and sends the
 * checked ones as a bug report. initViews builds the view binding by hand and shows the screen.
 * Every later step reads the lateinit binding, so initViews must run before any state is bound.
 * bindViewModel starts two collectors: one turns each BugsState into switch and empty-label
 * settings, the other turns send results into bottom sheets. The send button is enabled when a
 * day's directory is found and follows the switches afterwards.
 */
package pl.fenteto.innompa.module.core.ui.bugs

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import java.io.File
import androidx.viewbinding.ViewBindings
import app.bugs.BugsActivityBase
import app.bugs.BugsState
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import ui.binding2.TravelDiscountBinding

class BugsActivity : BugsActivityBase() {

    val viewModel: BugsViewModel by viewModels()

    private var bottomSheet: CymeRenFragment? = null
    private lateinit var binding: TravelDiscountBinding

    override fun initViews() {
        val view = layoutInflater.inflate(R.layout.activity_bugs, null, false)
        // id is updated before each lookup, so if a lookup returns null and leaves the block, the
        // exception below names that missing view.
        var id = R.id.bugs_btn_send
        // Any missing view leaves this block through return@run. Only a complete lookup reaches
        // the plain return further down.
        run {
            val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.bugs_cl_header
            val header = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.bugs_ib_close
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.bugs_ll_container
            val container = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.bugs_sw_today
            val todaySwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.bugs_sw_two_days_ago
            val twoDaysAgoSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.bugs_sw_yesterday
            val yesterdaySwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.bugs_today_empty
            val todayEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.bugs_tv_header
            val headerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.bugs_two_days_ago_empty
            val twoDaysAgoEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.bugs_yesterday_empty
            val yesterdayEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // The cast throws if the inflated root is not a ConstraintLayout.
            binding = TravelDiscountBinding(
                view as ConstraintLayout,
                sendButton,
                header,
                closeButton,
                container,
                todaySwitch,
                twoDaysAgoSwitch,
                yesterdaySwitch,
                todayEmpty,
                headerText,
                twoDaysAgoEmpty,
                yesterdayEmpty
            )
            setContentView(binding.root)

            // Disable send button until a log is available
            binding.sendButton.isEnabled = false

            // Exit listener
            binding.closeButton.setOnClickListener {
                finish()
            }
            // Returns from initViews, so the throw below runs only after a failed lookup.
            return
        }
        // For example, if bugs_sw_yesterday is absent, id still holds R.id.bugs_sw_yesterday and
        // the message gives that resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindViewModel() {
        // The two child coroutines collect their flows side by side. catch sits downstream of
        // onEach, so it also catches errors thrown while binding or showing sheets. It logs them
        // and ends only that one collection.
        lifecycleScope.launch {
            launch {
                viewModel.bugsState
                    .onEach { bugsState -> bindBugsState(bugsState) }
                    .catch { viewModel.logRepository.error("bugs error", null) }
                    .collect()
            }
            launch {
                viewModel.bugsFlow
                    .onEach { sendState ->
                        when (sendState) {
                            BugsViewModel.SendState.SUCCESS -> {
                                bottomSheet?.dismiss()
                                CymeRenFragment.newInstance(
                                    title = getString(R.string.bugs_send_logs_succes_title),
                                    message = getString(R.string.bugs_send_logs_succes_message),
                                    progressState = ProgressState.SUCCESS
                                ).show(supportFragmentManager, "BottomCymeRen")
                            }
                            BugsViewModel.SendState.ERROR -> {
                                bottomSheet?.dismiss()
                                CymeRenFragment.newInstance(
                                    progressState = ProgressState.FAIL
                                ).apply {
                                    // After a failure the button comes back when the sheet hides,
                                    // so the user can retry. On success it stays disabled, as the
                                    // click handler left it.
                                    onHideCallback = { this@BugsActivity.binding.sendButton.isEnabled = true }
                                }.show(supportFragmentManager, "BottomCymeRen")
                            }
                            else -> { /* no-op */ }
                        }
                    }
                    .catch { viewModel.logRepository.error("bugs messages error", null) }
                    .collect()
            }
        }

        viewModel.fetchLogs()
    }

    private fun bindBugsState(bugsState: BugsState?) {
        // A null state or an unsuccessful state only shows all three empty labels. It does not
        // reset switches, tags or the send button.
        if (bugsState?.success == true) {
            val bugs = bugsState.bugs
            applyDay(bugs, 0, binding.todaySwitch, binding.bugsTodayEmpty)
            applyDay(bugs, 1, binding.yesterdaySwitch, binding.bugsYesterdayEmpty)
            applyDay(bugs, 2, binding.twoDaysAgoSwitch, binding.bugsTwoDaysAgoEmpty)

            // The listeners are attached after applyDay sets isChecked, so those programmatic
            // changes do not call updateSendButtonState. Later states replace the same listeners.
            binding.todaySwitch.setOnCheckedChangeListener { _, _ -> updateSendButtonState() }
            binding.yesterdaySwitch.setOnCheckedChangeListener { _, _ -> updateSendButtonState() }
            binding.twoDaysAgoSwitch.setOnCheckedChangeListener { _, _ -> updateSendButtonState() }

            // The button disables itself on click, so a second tap cannot send again while a
            // report is in flight.
            binding.sendButton.setOnClickListener { it.isEnabled = false; viewModel.sendReport(checkedLogDirs()) }
        } else {
            binding.bugsTodayEmpty.isVisible = true
            binding.bugsYesterdayEmpty.isVisible = true
            binding.bugsTwoDaysAgoEmpty.isVisible = true
        }
    }

    private fun applyDay(
        bugs: List<BugsState.BugFile>?,
        dayIndex: Int,
        switch: SwitchCompat,
        emptyLabel: TextView,
    ) {
        // Matches a bug file whose directory name equals the createReport() entry at dayIndex. For
        // example, index 1 pairs the yesterday switch with the file whose dir name equals
        // createReport()[1]. createReport() is called again for each file checked.
        val dirPair = bugs?.firstOrNull { it.dir.name == viewModel.createReport()[dayIndex] }
        if (dirPair != null) {
            // The tag holds the File that checkedLogDirs later reads.
            switch.tag = dirPair.dir
            switch.isChecked = true
            emptyLabel.isGone = true
            // Enable button when there is at least one report available.
            binding.sendButton.isEnabled = true
        } else {
            // A day without a match keeps its previous tag and checked state.
            emptyLabel.isVisible = true
        }
    }

    /**
     * The log directories whose switches are checked, read in the order today, yesterday, two
     * days ago; a checked switch without a directory gives null.
     */
    private fun checkedLogDirs(): List<File?> =
        listOf(binding.todaySwitch, binding.yesterdaySwitch, binding.twoDaysAgoSwitch)
            .filter { it.isChecked }
            .map { it.tag as? File }

    /**
     * Only the checked state counts, not the tag. A checked switch without a directory still
     * enables sending and adds a null entry to the list.
     */
    fun updateSendButtonState() {
        binding.sendButton.isEnabled =
            binding.todaySwitch.isChecked || binding.yesterdaySwitch.isChecked || binding.twoDaysAgoSwitch.isChecked
    }

    companion object {
        /** The first day switch the screen's listeners start from (today). */
        const val INITIAL_INDEX = 0
    }
}
