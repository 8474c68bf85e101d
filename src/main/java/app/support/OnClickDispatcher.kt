/*
 * Dispatches a tap to one of thirty behaviours, chosen by the integer kind, and casts target and
 * payload to whatever that branch expects. The caller fixes kind, target and payload when it
 * builds an instance, so the three must match; a wrong pairing throws ClassCastException only when
 * the view is tapped. Most branches just forward the payload to a listener, adapter or fragment.
 * Others read date, time or text fields from a binding, start an activity, show a bottom sheet or
 * picker, or launch a view-model coroutine. Only branch 0 keeps state between taps, and it keeps
 * it in the target view's tag.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import app.ixmenix.AppHelpers
import ui.bottompicker.BottomPickerFragment
import app.claim.model.ApplicationModel
import app.claim.model.AttachmentModel
import app.claim.model.Carrier
import app.claim.model.EditSubscriptionHorizontalItem
import app.claim.model.Subscription
import app.data.discount.DiscountData
import app.discount.ui.DiscountDocumentFragment
import app.documents.ui.DocumentTypeAdapter
import androidx.fragment.app.Fragment
import app.login.LoginActivityArgs
import app.mainui.FabEnableAction
import app.mainui.LocationCenterFunction
import app.passenger.db.Passenger
import app.passenger2.PassengerAdapter
import app.paymethod.CardItemUI as CardItem
import app.paymethod.ChoosePayMethodFragment
import app.picker.BottomPickerAdapter
import app.picker.BottomPickerUiModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.carrier2.CarrierEditNameDialogFragment
import app.cardsui.CardsAdapter
import app.regulation.UpdateRegulationsClickListener
import app.repository.LineModel
import app.subscription.ui.EditSubscriptionFragment
import app.subscription.ui.LineSelectListener
import app.subscription.ui.PeriodSelectListener
import app.subscription.ui.ScheduleItemClickListener
import app.ui.common.ApplicationItemDelegate
import app.ui.datetimepicker.DateTimePickerDialog
import app.ui.datetimepicker.OffsetTimePickerFragment
import app.ui3.CountryCodeAdapter
import app.ui3.FillDataFragment
import ui.binding2.ActivityMainBinding
import ui.binding2.BottomMenuBinding
import ui.binding2.ItemBinding
import ui.binding2.ScreenBinding
import ui.binding2.FormScreenBinding
import ui.binding2.MultiLayoutBinding
import ui.binding2.ConstraintRootBinding
import app.reportlog.work.ReportLogAttachmentAdapter
import app.permissions.SetupItemListener
import permission.model.PermissionModel
import profile.model.Nationalities
import attachment.AttachmentItemListener
import carrier.CarrierAdapter
import countrycode.CountryCodeUiModel
import subscription.add.AddSubscriptionModel
import subscription.add.SubscriptionClickListener
import app.base2.ActivityIntentSource
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel
import pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel
import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedMyAccountActivity
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedTravelActivity
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity
import pl.fenteto.innompa.module.core.ui.splash.SplashActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * All three properties are read-only, so one instance always performs the same action with the
 * same objects; a different action needs a new listener.
 */
class OnClickDispatcher(
    val kind: Int, val target: Any?, val payload: Any?
) : View.OnClickListener {
    /**
     * The tapped view v is used only by branch 0, which forwards it to the stored action; every
     * other branch works from target and payload alone.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Prevent double click by setting a delay
                val view = target as View
                val action = payload as (View) -> Unit
                // The safe cast yields null when the tag was never set or holds something other
                // than a Long, and null counts as 0, so the first tap always passes.
                val doubleClickCheck = view.tag as? Long
                // This sets a 1000 ms window. For example, with a last accepted tap at 5000 ms, a
                // tap at 5800 fails because 6000 > 5800 and is dropped, while a tap at 6000 or
                // later runs.
                if ((doubleClickCheck ?: 0L) + 1000 <= System.currentTimeMillis()) {
                    // The time is stored before the action runs, so a tap that arrives while the
                    // action is still running is also rejected.
                    view.tag = System.currentTimeMillis()
                    action(v!!)
                }
            }
            1 -> {
                val it = payload as MultiLayoutBinding
                val activity = target as SkupAccountMigrationActivity
                // The keyboard is hidden before validation. When nothing has focus, a new View
                // that is not attached to any window supplies the token.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken, 0
                )
                // An invalid form stops here, after the keyboard is hidden and without showing the
                // loader.
                if (activity.isFormValid()) {
                    activity.showLoader()
                    // All spaces are removed from the email, not just the ends, so " jo hn@mail "
                    // becomes "jo hn@mail" with no spaces, i.e. "john@mail". The password is only
                    // trimmed and keeps its inner spaces. Missing text gives an empty string.
                    val email = (it.tertiaryView as TextInputEditText).text?.toString()?.trim()
                        ?.replace(" ", "") ?: ""
                    val password = (it.inputField as TextInputEditText).text?.toString()?.trim() ?: ""
                    val viewModel = activity.viewModel.value as SkupAccountMigrationViewModel
                    // The lookup runs in viewModelScope, so it is cancelled if the view model is
                    // cleared. This branch never hides the loader it just showed.
                    viewModel.viewModelScope.launch {
                        viewModel.tryGetUserData(email, password)
                    }
                }
            }
            2 -> {
                (target as AttachmentItemListener).deleteAttachment(payload as AttachmentModel)
            }
            3 -> {
                (target as ApplicationItemDelegate)
                    .onItemClick(payload as ApplicationModel)
            }
            // A null target does nothing; otherwise the string is passed to the adapter.
            4 -> {
                ((target as String?)?.let {
                    (payload as ReportLogAttachmentAdapter).onItemSelected(
                        it
                    )
                })
            }
            5 -> {
                val it = target as MultiLayoutBinding
                val dialog = payload as DateTimePickerDialog
                val datePicker = it.inputField as DatePicker
                val timePicker = it.labelView as TimePicker
                // The calendar starts at the current moment in the default zone. Only date, hour
                // and minute are overwritten, so seconds and milliseconds keep their current
                // values.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, datePicker.year)
                // DatePicker months are zero-based, like Calendar.MONTH, so no adjustment is
                // needed here, unlike branch 6.
                calendar.set(Calendar.MONTH, datePicker.month)
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
                calendar.set(Calendar.MINUTE, timePicker.minute)
                // With no callback the selection is lost, but the dialog is still dismissed.
                dialog.callback?.onDateSelected(calendar)
                dialog.dismiss()
            }
            6 -> {
                val fragment = target as OffsetTimePickerFragment
                val it = payload as MultiLayoutBinding
                val viewModel: BottomDateTimePickerOffsetTimeViewModel =
                    fragment.getViewModel()
                val datePicker = it.inputField as DatePicker
                val year = datePicker.year
                // LocalDateTime counts months from 1, so the picker's 0 for January becomes 1.
                val month = datePicker.month + 1
                val date = datePicker.dayOfMonth
                val timePicker = it.labelView as TimePicker
                val hour = timePicker.hour
                val minute = timePicker.minute
                val enteredDateTime = LocalDateTime.of(year, month, date, hour, minute, 0)
                // The offset comes from the entered local date and time, not from today, so dates
                // on either side of a seasonal clock change can get different offsets.
                val offset = viewModel.timeRepository.warsawOffsetAt(enteredDateTime)
                // Seconds are fixed at 0, so the result is always on a whole minute.
                val selectedDateTime = OffsetDateTime.of(
                    LocalDateTime.of(year, month, date, hour, minute, 0),
                    offset,
                )
                // The result is delivered before the sheet is dismissed.
                fragment.onDateSelected(selectedDateTime)
                fragment.dismiss()
            }
            7 -> {
                val adapter = target as BottomPickerAdapter
                val uiModel = payload as BottomPickerUiModel
                // The adapter gets both the display name and the code of the tapped row.
                adapter.onSelected(uiModel.name, uiModel.code)
            }
            8 -> {
                val infoNumber = target as String
                val fragment = payload as CymeRenFragment
                val intent = Intent(
                    Intent.ACTION_DIAL
                ).setData(Uri.parse("tel:$infoNumber"))
                // The progress state and dismissal are applied only while the fragment has a
                // context. The intent is launched either way.
                if (fragment.hasContext()) {
                    fragment.progressState = ProgressState.LOADING
                    fragment.dismiss()
                }
                fragment.launchIntent(intent)
            }
            9 -> {
                val it = payload as MultiLayoutBinding
                val dialog = target as CarrierEditNameDialogFragment
                val viewModel = dialog.viewModel.value as CarrierEditViewModel
                // The name is taken as typed, with no trimming, so an empty or padded name reaches
                // the view model unchanged.
                val name = (it.primaryView as TextInputEditText).text.toString()
                viewModel.viewModelScope.launch {
                    // The dialog is passed along with the name, so the view model can act on it
                    // after saving.
                    viewModel.saveCarrierName(dialog, name)
                }
            }
            10 -> {
                val carrier = payload as Carrier
                val adapter = target as CarrierAdapter
                // A null listener means the tap is ignored.
                adapter.listener?.onCarrierSelected(carrier)
            }
            11 -> {
                val adapter = target as CountryCodeAdapter
                val uiModel = payload as CountryCodeUiModel
                // Only the calling code is forwarded, not the whole row model.
                adapter.onCountrySelected(uiModel.callingCode)
            }
            12 -> {
                val it = payload as FormScreenBinding
                val fragment = target as FillDataFragment
                // The host activity must be a PersonalizeAccountActivity. Once its data has
                // loaded, a tap opens the change-data dialog instead of the nationality picker.
                if ((fragment.activity as PersonalizeAccountActivity).dataLoaded) {
                    fragment.changeDataFromImportBottomDialogFragment.show(
                        fragment.childFragmentManager,
                        "BottomDialogFragmentTag"
                    )
                } else {
                    // Labels are built from Nationalities.ALL in order and resolved through
                    // getString, so they follow the current locale.
                    val bottomPickerItems =
                        Nationalities.ALL.map { fragment.getString(it.stringRes) }
                    // A new picker is created on every tap and replaces the fragment's stored one.
                    // The field's current text is passed as the preselected value.
                    fragment.bottomPickerDialogFragment =
                        BottomPickerFragment(
                            fragment,
                            bottomPickerItems,
                            (it.buttonPrimary as TextInputEditText).text.toString(),
                        )
                    fragment.bottomPickerDialogFragment.show(
                        fragment.childFragmentManager,
                        "BottomPickerDialogFragment"
                    )
                }
            }
            13 -> {
                val binding = target as ActivityMainBinding
                val mainActivity = payload as MainActivity
                // The button is disabled to block repeat taps while centring runs. It is not
                // re-enabled here; instead the binding is handed to centerOn inside
                // FabEnableAction.
                binding.fab.isEnabled = false
                mainActivity.locationController().centerOn(
                    LocationCenterFunction(mainActivity),
                    FabEnableAction(binding),
                )
            }
            14 -> {
                val binding = target as BottomMenuBinding
                val view = payload as NotLoggedMyAccountActivity
                // The loading overlay and its progress bar are shown, its description is hidden
                // and the action button is disabled before navigating. Branches 15 and 16 do the
                // same work in a slightly different order.
                AppHelpers.setVisible(binding.loadingView.root, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingPb, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingTvDescription, false)
                binding.actionButton.isEnabled = false
                ActivityIntentSource.ActivityStarter.start(
                    LoginActivityArgs(1, false),
                    view
                )
                // The activity finishes after starting the next one, so it does not stay on the
                // back stack.
                view.finish()
            }
            15 -> {
                val binding = target as BottomMenuBinding
                val view = payload as NotLoggedTravelActivity
                binding.actionButton.isEnabled = false
                AppHelpers.setVisible(binding.loadingView.root, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingPb, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingTvDescription, false)
                ActivityIntentSource.ActivityStarter.start(
                    LoginActivityArgs(1, false),
                    view
                )
                // As in branch 14, the activity finishes once the next one has been started.
                view.finish()
            }
            16 -> {
                val it = payload as Fragment
                val binding = target as ItemBinding
                binding.actionButton.isEnabled = false
                AppHelpers.setVisible(binding.loadingView.root, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingPb, true)
                AppHelpers.setVisible(binding.loadingView.loadingProcessingTvDescription, false)
                // When the fragment is detached, its activity is null: nothing starts and the
                // overlay stays visible. The host activity is not finished, unlike branches 14 and
                // 15.
                it.activity?.let { activity ->
                    ActivityIntentSource.ActivityStarter.start(
                        LoginActivityArgs(3, false), activity
                    )
                }
            }
            17 -> {
                val binding = target as ScreenBinding
                val mainActivity = payload as UpdateRegulationsActivity
                (binding.actionView as ScrollView).fullScroll(View.FOCUS_DOWN)
                // Setting mode to 2 is followed by notifyDataSetChanged, which rebinds every row
                // under the new mode.
                mainActivity.adapter.apply {
                    mode = 2
                }.notifyDataSetChanged()
                // After the accept callback, the primary button's listener is replaced, so later
                // taps go to UpdateRegulationsClickListener with 2 instead of this dispatcher.
                mainActivity.onAcceptClicked()
                (binding.primaryView as Button).setOnClickListener(
                    UpdateRegulationsClickListener(
                        mainActivity,
                        2
                    )
                )
            }
            18 -> {
                val binding = target as MultiLayoutBinding
                val splashActivity = payload as SplashActivity
                (binding.titleView as TextView).text = splashActivity.getString(
                    R.string.loading_text
                )
                // Loading starts after the label changes. The animated spinner then replaces the
                // action icon, so the icon cannot be tapped again while loading runs.
                splashActivity.viewModel.load()
                val spinnerLogo = binding.labelView as LottieAnimationView
                spinnerLogo.visibility = View.VISIBLE
                val actionIcon = binding.primaryView as ImageView
                actionIcon.visibility = View.GONE
            }
            19 -> {
                val listener = target as SubscriptionClickListener
                val addSubscription = payload as AddSubscriptionModel
                listener.onSubscriptionClick(addSubscription)
            }
            20 -> {
                val model = payload as ConstraintRootBinding
                val fragment = target as EditSubscriptionFragment
                // Time model seeded with the selected time, or the current time if none is selected
                // The hour comes from the selected time, or from the current hour given by
                // timeRepository when nothing is selected.
                val hour = fragment.getViewModel().selectedTime?.hour
                    ?: Calendar.getInstance().apply { time = fragment.timeRepository.currentDate() }
                        .get(Calendar.HOUR_OF_DAY)
                // The minute falls back the same way as the hour, read from the repository's
                // current date.
                val minute = fragment.getViewModel().selectedTime?.minutes
                    ?: Calendar.getInstance().apply { time = fragment.timeRepository.currentDate() }
                        .get(Calendar.MINUTE)
                val tagText = "MaterialTimePicker"
                // The builder writes the arguments MaterialTimePicker reads for its time model
                // (24-hour format; the period follows the hour, e.g. 14:30 gives period 1), input
                // mode, title, button texts and theme. The modulo keeps the minute within 0 to 59.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(hour)
                    .setMinute(minute % 60)
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .setTheme(R.style.PickerDialogTheme)
                    .build()
                // Only the positive button is wired up. Cancelling or dismissing the picker
                // changes nothing. The listener receives the fragment, the picker, the binding and
                // 0.
                picker.addOnPositiveButtonClickListener(
                    ScheduleItemClickListener(
                        fragment,
                        picker,
                        model,
                        0
                    )
                )
                // The picker is shown through the parent fragment manager under a fixed tag.
                picker.show(fragment.parentFragmentManager, tagText)
            }
            21 -> {
                val listener = target as PeriodSelectListener
                val horizontalItem = payload as EditSubscriptionHorizontalItem
                listener.onPeriodSelected(horizontalItem)
            }
            22 -> {
                val listener = target as LineSelectListener
                val line = payload as LineModel
                listener.onLineToggled(line)
            }
            23 -> {
                val listener = target as subscription.SubscriptionClickListener
                val subscription = payload as Subscription
                listener.onEditClick(subscription)
            }
            24 -> {
                val discount = payload as DiscountData
                val discountFragment = target as DiscountDocumentFragment
                // A null city map gives an empty list. Otherwise the cities appear in the map's
                // key order.
                val cityMap = discountFragment.getViewModel().cityMap.value
                val cityList = cityMap?.keys?.toList() ?: listOf()
                // A new sheet replaces the stored one on every tap. It opens with the discount's
                // current city preselected and a title from resources, and the fifth argument is
                // passed as true.
                discountFragment.documentCitySheet =
                    BottomPickerFragment(
                        discountFragment,
                        cityList,
                        discount.documentCity,
                        discountFragment.getString(R.string.discount_document_city),
                        true,
                    )
                discountFragment.documentCitySheet.show(
                    discountFragment.parentFragmentManager,
                    "BottomPickerDialogFragment"
                )
            }
            // A null target is ignored. Otherwise the type string goes to the adapter's listener.
            25 -> {
                (target as String?)?.let {
                    (payload as DocumentTypeAdapter).listener
                        .onTypeSelected(it)
                }
            }
            26 -> {
                val adapter = target as PassengerAdapter
                val passenger = payload as Passenger
                // The listener here is non-null, unlike the nullable listener on CarrierAdapter.
                adapter.listener.onPassengerSelected(passenger)
            }
            27 -> {
                val listener = target as SetupItemListener
                val item = payload as PermissionModel
                listener.onItemSelected(item)
            }
            28 -> {
                val adapter = target as CardsAdapter
                val item = payload as EmvcardsResponse.Item
                // The adapter receives the whole card item of the tapped row.
                adapter.onItemClick(item)
            }
            else -> {
                // Every kind other than 0 through 28, including negative values, ends here. That
                // includes any kind a caller forgot to handle, which then fails on these casts.
                val fragment = target as ChoosePayMethodFragment
                val payModel = payload as CardItem
                // The chosen card is returned together with the constant 3, and the fragment
                // decides what to do with it.
                fragment.finishWithMethod(3, payModel)
            }
        }
    }
}
