/*
 * Runs one of many screen actions when a view is clicked, chosen by the integer kind, with target
 * holding the object that action works on. Both values are fixed when the listener is built and no
 * other state is kept, so the caller's pairing of kind and target type decides what a click does.
 * Each branch casts target to the type it needs, then dismisses or finishes a screen, requests
 * permissions, posts a fragment result, or launches coroutine work in a view lifecycle or
 * ViewModel scope. The two invoice branches show a bottom sheet first, then read form fields into
 * the data their task receives.
 */
package app.documents.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.buytickets.BuyTicketsFragment
import app.buytickets.TicketMenuAction
import app.cardsui.CardsAdapter
import app.cico.block.CicoBlockFragment as BlockCicoFragment
import app.cico.block.BlockCicoNoFundsFragment
import app.cico.block.MainCicoFragment
import app.cico.gps.GpsCicoFragment
import app.cico.gps.GpsPermissionDeniedCicoFragment
import app.cico.qr.ScannerBottomSheet
import app.hilt.fragment.DescCameraFragment
import app.hilt.fragment.DescLocationFragment
import app.hilt.fragment.DescStorageFragment
import app.line.select.SelectLineFragment
import app.cico.ConnectionDetailsFragment
import app.logarchive.CountDownManager
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.MainCicoViewModel
import app.passenger2.PassengerAdapter
import app.cymeren.CymeRenFragment
import app.rail.search.RailConnectionDetailsFragment
import app.screens.ScreenClasses
import app.transactions2.UniversalInvoiceData
import app.ui.base.MainActivity2
import app.zenmezo.ZoneCitiesFragment
import app.zenmezo.ZenmeZoFragment
import app.zenmezo.ZonesDialogFragment
import consent.preview.ConsentPreviewFragment
import invoice.tasks.CorrectInvoiceTask
import invoice.tasks.CorrectionInvoiceFragment
import invoice.tasks.GenerateInvoiceTask
import invoice.tasks.PersonalInvoiceJob
import permissions.PermissionUtils
import constants.PermissionConstants
import story.StoriesSliderFragment
import ticketdetails.TicketTripDetailsFragment
import ui.binding2.ConsentsRowBinding
import ui.binding2.FragmentSelectionDialogBinding
import ui.binding2.MultiStateBinding
import ui.binding2.ScreenBinding
import wallet.charge.WalletChargeAmountFragment
import wallet.charge.WalletChargeFragment2

import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity
import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.GenerateInvoiceFragment

// One listener class shared by many screens; kind selects the action performed on target.
class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The cast in each branch is checked only at click time, so a kind paired with a target of
     * another type throws ClassCastException when the view is clicked, not when the listener is
     * created.
     */
    override fun onClick(view: View) {
        // Any kind outside 0 to 28, negative ones included, falls to the last branch, so kind 29
        // or -1 both treat target as a ScannerBottomSheet.
        when (kind) {
            // Sets the state rather than toggling it, so repeated clicks leave the card checked.
            0 -> (target as MultiStateBinding).contentCard.isChecked = true
            1 -> (target as PassengerAdapter).listener.onClick()
            2 -> (target as StoriesSliderFragment).notifyStoriesFinished()
            3 -> (target as ConsentPreviewFragment).dismiss()
            4 -> {
                val self = target as DescCameraFragment
                val viewModel = self.viewModel
                val context = self.requireContext()
                // With the permission already held, the host activity is told to show this
                // fragment; otherwise the request goes through the fragment's own launcher. The
                // cast of the host throws if the fragment sits in another activity.
                if (PermissionUtils.hasCameraPermission(context)) {
                    (self.activity as DescPermissionActivity).showFragment(self)
                } else {
                    self.permissionLauncher.launch("android.permission.CAMERA")
                }
            }
            5 -> {
                val self = target as DescLocationFragment
                val viewModel = self.viewModel
                val context = self.requireContext()
                if (PermissionUtils.hasLocationPermissions(context)) {
                    (self.activity as DescPermissionActivity).showFragment(self)
                } else {
                    // Coarse and fine location are asked for together in one launch, matching the
                    // two permissions the check above looks at.
                    self.permissionLauncher.launch(
                        arrayOf(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                        )
                    )
                }
            }
            6 -> {
                val self = target as DescStorageFragment
                val viewModel = self.viewModel
                val context = self.requireContext()
                if (PermissionUtils.hasStoragePermissions(context)) {
                    (self.activity as DescPermissionActivity).showFragment(self)
                } else {
                    // The storage permissions checked above, requested in a single launch.
                    self.permissionLauncher.launch(
                        PermissionConstants.STORAGE_PERMISSIONS
                    )
                }
            }
            7 -> {
                val self = target as PermissionsActivity
                // Starts the screen class held in ScreenClasses without finishing this activity.
                self.startActivity(Intent(self, ScreenClasses.LOGIN_ACTIVITY_CLASS))
            }
            8 -> (target as CardsAdapter).onAddClick.run()
            9 -> {
                val self = target as PePPayFormActivity
                // The result code is set before the back press, so it is already in place if the
                // back press finishes the activity.
                self.setResult(5)
                self.onBackPressed()
            }
            10 -> (target as ProductReturnActivity).finish()
            11 -> (target as ZoneCitiesFragment).dismiss()
            12 -> (target as ZenmeZoFragment).dismiss()
            13 -> (target as ZonesDialogFragment).dismiss()
            // The safe call skips clearing when the field's text is null.
            14 -> (target as FragmentSelectionDialogBinding).secondaryView.text?.clear()
            15 -> {
                val self = target as BuyTicketsFragment
                // The coroutine is bound to the fragment's view lifecycle and is cancelled when
                // the view is destroyed; reading viewLifecycleOwner throws if no view exists at
                // click time.
                self.viewLifecycleOwner.lifecycleScope.launch { TicketMenuAction(self) }
            }
            16 -> (target as RailConnectionDetailsFragment).dismiss()
            // popBackStack is asynchronous, so the fragment is removed after this click returns.
            17 -> (target as TicketTripDetailsFragment).parentFragmentManager.popBackStack()
            18 -> {
                val self = target as CorrectionInvoiceFragment
                val cymeRen = CymeRenFragment.newInstance()
                cymeRen.show(self.parentFragmentManager, "BottomCymeRen")
                // The sheet is shown and stored on the fragment before the correction task starts.
                self.cymeRen = cymeRen
                val vm = self.viewModel
                val error = self.viewModel.errorCode

                // A code of 0 means no mode is set
                val input = when (if (error == 0) -1 else error) {
                    // A code of 1 builds the data from inputView, putting the first two fields in
                    // the first two slots and leaving slots three to five null.
                    1 -> {
                        val b = self.binding.inputView
                        UniversalInvoiceData(
                            b.companyOrFirstName.text.toString(),
                            b.nipOrPostcode.text.toString(),
                            null,
                            null,
                            null,
                            b.city.text.toString(),
                            b.postcodeOrStreet.text.toString(),
                            b.streetOrSurname.text.toString(),
                            b.houseNumberOrLocale.text.toString(),
                            b.flatOrHouseNumber.text.toString()
                        )
                    }
                    // A code of 2 reads extraView and fills slots three and four instead, leaving
                    // the first two and the fifth null; nipOrPostcode goes to slot seven here
                    // rather than slot two.
                    2 -> {
                        val b = self.binding.extraView
                        UniversalInvoiceData(
                            null,
                            null,
                            b.companyOrFirstName.text.toString(),
                            b.streetOrSurname.text.toString(),
                            null,
                            b.city.text.toString(),
                            b.nipOrPostcode.text.toString(),
                            b.postcodeOrStreet.text.toString(),
                            b.flatOrHouseNumber.text.toString(),
                            b.houseNumberOrLocale.text.toString()
                        )
                    }
                    else -> {
                        // Reached for codes 0 and 3 alike, since 0 is first turned into -1; slots
                        // six, seven and nine are empty strings and the rest are null.
                        UniversalInvoiceData(null, null, null, null, null, "", "", null, "", null)
                    }
                }
                // Launched in viewModelScope, so the task is tied to the ViewModel and not to this
                // fragment's view.
                vm.viewModelScope.launch { CorrectInvoiceTask(vm, input)() }
            }
            19 -> {
                val self = target as GenerateInvoiceFragment
                val cymeRen = CymeRenFragment.newInstance()
                cymeRen.show(self.parentFragmentManager, "BottomCymeRen")
                self.cymeRen = cymeRen
                val binding = self.binding

                // RadioGroup gives -1 when no button is checked, which matches neither branch, so
                // no task runs although the sheet is already shown.
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.invoice_rb_individual -> {
                        val list = self.transactionIds
                        // Without transaction ids no job is launched for this form.
                        if (list != null) {
                            val fb = binding.individualForm
                            val houseNumberOrLocale = fb.houseNumberOrLocale.text.toString()
                            val vm = self.viewModel
                            val city = fb.city.text.toString()
                            val taxId = fb.nipOrPostcode.text.toString()
                            val postalCode = fb.postcodeOrStreet.text.toString()
                            val houseNum = fb.flatOrHouseNumber.text.toString()
                            val firstName = fb.companyOrFirstName.text.toString()
                            val lastName = fb.streetOrSurname.text.toString()

                            // Only houseNumberOrLocale turns empty text into null; every other
                            // field is passed as read, empty strings included.
                            vm.viewModelScope.launch { PersonalInvoiceJob(vm, list, city, taxId, postalCode, houseNum, houseNumberOrLocale.ifEmpty { null }, firstName, lastName)() }
                        }
                    }
                    R.id.invoice_rb_company -> {
                        val list = self.transactionIds
                        if (list != null) {
                            val fb = binding.companyForm
                            val vm = self.viewModel
                            val name = fb.companyOrFirstName.text.toString()
                            val taxId = fb.nipOrPostcode.text.toString()
                            val city = fb.city.text.toString()
                            val street = fb.streetOrSurname.text.toString()
                            val houseNum = fb.houseNumberOrLocale.text.toString()
                            val flatNum = fb.flatOrHouseNumber.text.toString()

                            // The postcode field is read at launch time, unlike the other fields,
                            // which were copied into locals first.
                            vm.viewModelScope.launch { GenerateInvoiceTask(vm, list, name, taxId, city, street, houseNum, flatNum, fb.postcodeOrStreet.text.toString())() }
                        }
                    }
                }
            }
            20 -> {
                val self = target as WalletChargeAmountFragment
                val vm = self.viewModel
                val num = vm.amountToCents(self.binding.amountInput.text.toString())
                val b = Bundle()
                // A null from amountToCents is stored as 0, so the listener for the result gets 0
                // whenever no amount is produced.
                b.putInt("charge_amount", num?.toInt() ?: 0)
                // The result is posted before the pop, so it is already stored under its key when
                // this fragment leaves the back stack.
                self.setFragmentResult("charge_result_key", b)
                self.parentFragmentManager.popBackStack()
            }
            21 -> {
                val self = target as WalletChargeFragment2
                self.dismiss()
                // dismiss runs before onFinish is called with true.
                self.onFinish.invoke(null, true)
            }
            // A null activity makes the click do nothing, but an activity of another type throws
            // on the cast.
            22 -> ((target as ConnectionDetailsFragment).activity as MainActivity2?)?.onBackPressed()
            23 -> {
                (target as BlockCicoFragment).activity?.finish()
            }
            24 -> {
                val self = target as MainCicoFragment
                // The QR timeout is cancelled before the activity finishes; requireActivity throws
                // if the fragment is already detached.
                CountDownManager.cancelQrcodeTimeout((self.viewModel.value as MainCicoViewModel).countDownRepository)
                self.requireActivity().finish()
            }
            25 -> {
                (target as BlockCicoNoFundsFragment).activity?.finish()
            }
            26 -> {
                val self = target as GpsCicoFragment
                // Runs in the view lifecycle scope, so the loader stops if the fragment's view is
                // destroyed first.
                self.viewLifecycleOwner.lifecycleScope.launch { GpsCicoFragment.PaymentMethodsLoader(self)() }
            }
            27 -> {
                val self = target as GpsPermissionDeniedCicoFragment
                self.permissionLauncher.launch(
                    arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                )
            }
            // Clears the document text in place; a null text is skipped.
            28 -> (target as ConsentsRowBinding).documentText.text?.clear()
            else -> (target as ScannerBottomSheet).onDismiss.run()
        }
    }
}
