/*
 * Shows one carrier's details and routes its lock, rename and delete actions. onCreate reads the
 * carrier and the current carrier from the arguments and seeds the view model's pager list.
 * initViews registers the PIN launcher, watches status events and builds the pager, while
 * initObservers fills in the card number, wires the three rows and draws the lock row. An action
 * that needs a PIN stores its code in pendingAction before the PIN screen opens, and onPinVerified
 * reads that code back to pick the view model call. Status events rewrite the carrier's status and
 * then mostly close the screen through updateCarrierView.
 */
package app.carrier

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import app.claim.model.Carrier
import app.claim.model.CarrierViewPagerModel
import app.support.observeEvent
import app.ui.common.PermissionResultHandler
import app.util.disableOverScroll
import dialog.BottomDialogSheetFragment
import dialog.DialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import app.carrier2.CarrierEditNameDialogFragment as CarrierBottomSheet
import ui.binding2.FragmentCarrierDetailsBinding

/**
 * Acts as the DialogListener of the delete confirmation sheet: accepting it asks for the PIN
 * before deleting, and cancelling only closes the sheet.
 */
class CarrierCardDetailsFragment : InjectableFragment(),
    DialogListener {

    private val viewModel: CarrierDetailsViewModel by viewModels()
    /**
     * Set while the view exists and cleared in onDestroyView, so each binding!! below assumes the
     * view is alive.
     */
    private var binding : FragmentCarrierDetailsBinding? = null
    /**
     * Must be assigned before onAccept or onCancel runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var deleteConfirmDialog : BottomDialogSheetFragment
    @JvmField var bottomSheetDialog : CarrierBottomSheet? = null
    /**
     * The carrier on screen, read from arg_carrier; status events replace it with copies that
     * carry a new status code.
     */
    @JvmField var carrier: Carrier? = null
    /**
     * Read from arg_current_carrier and passed unchanged to the delete and lock calls.
     */
    @JvmField var currentCarrier: Carrier? = null

    override fun bindContentView2(): View {
        val binding = FragmentCarrierDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun initObservers() {
        viewModel.logScreen("CarrierCardDetailsFragment screen. Carrier: ${carrier?.carrierName}")
        binding!!.apply {
            // EMV cards show their description as the number; every other type, including a null
            // carrier, shows carrierId.
            carrierTvCardNumber.text = if (carrier?.carrierType == "EMVCard") {
                carrier?.description
            } else {
                carrier?.carrierId //ID
            }
            // Codes 0, 1 and 2 tell the shared listener which row was tapped: lock, name or
            // delete.
            carrierEditClLock.setOnClickListener(CarrierClickListener(this@CarrierCardDetailsFragment, 0))

            carrierEditClDelete.setOnClickListener(
                CarrierClickListener(this@CarrierCardDetailsFragment, 2)
            )

            carrierEditClName.setOnClickListener(
                CarrierClickListener(this@CarrierCardDetailsFragment, 1)
            )
        }
        // With refreshEndIcon false the lock row is drawn instead of the screen being closed.
        updateCarrierView(refreshEndIcon = false)
    }

    override fun initViews() {
         // Registered here, before the fragment starts, as the Activity Result API requires;
         // onAccept launches it later.
         requestPinAuth =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                PermissionResultHandler(1, this)
            )

        observeEvent(viewModel.statusLiveData, viewLifecycleOwner) { action ->
            when ((action.value.action as CarrierDetailsViewModel.CarrierStatus).ordinal) {
                0 -> {
                    bottomSheetDialog?.dismiss()
                    updateCarrierView(refreshEndIcon = true)
                }
                1 -> {
                    // Status 3 is followed at once by a back press, the same as the 3 branch of
                    // updateCarrierView.
                    carrier = carrier?.copyWithStatus(3)
                    activity?.onBackPressed()
                }
                2 -> {
                    carrier = carrier?.copyWithStatus(2)
                    updateCarrierView(refreshEndIcon = true)
                }
                3 -> {
                    carrier = carrier?.copyWithStatus(1)
                    updateCarrierView(refreshEndIcon = true)
                }
                4, 6 -> {}
                else -> {
                    updateCarrierView(refreshEndIcon = true)
                }
            }
        }

        viewModel.carriersLiveData.observe(viewLifecycleOwner, Observer {
            // Anything that is not a List is ignored; the element type is not checked at runtime.
            val data = it as? List<CarrierViewPagerModel> ?: return@Observer
            val carrierViewPager: ViewPager2 = binding!!.viewPager

            val adapter = CarrierListAdapter(data)
            carrierViewPager.adapter = adapter

            // disable scroll from left or right
            carrierViewPager.isUserInputEnabled = false
            carrierViewPager.disableOverScroll()

            // Moves with a smooth scroll to index 1, the carrier's own slide among the three
            // seeded in onCreate, 100 ms after the adapter is set.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                delay(100L)
                carrierViewPager.setCurrentItem(1, true)
            }
        })
    }

    lateinit var requestPinAuth: ActivityResultLauncher<Intent>

    /**
     * Code of the action waiting for the PIN, read by onPinVerified; it starts at 1, which falls
     * to the lock branch there.
     */
    @JvmField var pendingAction = 1

    /**
     * The PIN screen confirmed the user (PermissionResultHandler case 1): the action that asked
     * for the PIN runs now. 2 is the delete confirmed in the dialog; 4, a tap on a locked carrier,
     * activates it again; any other (3, the lock warning accepted) locks the carrier. All act for
     * the signed-in client; without one nothing is sent.
     */
    fun onPinVerified() {
        val selected = carrier ?: return
        val clientId = viewModel.userManager.getClientAccountId() ?: return
        // The call runs in viewModelScope, which is tied to the view model rather than to this
        // view.
        viewModel.viewModelScope.launch {
            when (pendingAction) {
                2 -> viewModel.deleteCarrier(selected, clientId, currentCarrier, requireContext())
                4 -> viewModel.activateCarrier(selected)
                else -> viewModel.lockCarrier(selected, clientId, currentCarrier)
            }
        }
    }

    /**
     * Draws the lock row for a fresh screen, or closes the screen when refreshEndIcon is true; in
     * that case every status branch presses back and returns before the toolbar and the delete row
     * are touched.
     */
    private fun updateCarrierView(refreshEndIcon: Boolean) {
        val binding = this.binding!!

        // A null carrier counts as status 0. Status 2 offers unlocking, matching isLocked in
        // onCreate; status 3 always closes the screen; any other value offers locking.
        when (carrier?.status ?: 0) {
            2 -> {
                if (refreshEndIcon) {
                    activity?.onBackPressed()
                    return
                } else {
                    binding.apply {
                        carrierEditIvEnabled.setImageResource(R.drawable.ic_unlocked)
                        carrierEditTvLockTitle.text = getString(R.string.carrier_edit_unlock_title)
                        carrierEditTvLockDescription.text = getString(R.string.carrier_edit_unlock_description)
                        carrierEditTvLockTitle.isEnabled = true
                        carrierEditTvLockDescription.isEnabled = true
                    }
                }
            }
            3 -> {
                activity?.onBackPressed()
                return
            }
            else -> {
                if (refreshEndIcon) {
                    activity?.onBackPressed()
                    return
                } else {
                    binding.apply {
                        carrierEditIvEnabled.setImageResource(R.drawable.ic_locked)
                        carrierEditTvLockTitle.text = getString(R.string.carrier_edit_lock_title)
                        carrierEditTvLockDescription.text = getString(R.string.carrier_edit_lock_description)
                        carrierEditTvLockTitle.isEnabled = true
                        carrierEditTvLockDescription.isEnabled = true
                    }
                }
            }
        }
        // Update toolbar title
        if (!carrier?.carrierName.isNullOrEmpty()) {
            (activity as CarrierActivity).setToolbarTitle(
                carrier?.carrierName.orEmpty()
            )
        } else {
            // Without a name, the title falls back to a label for the type, and types other than
            // the three known ones get the mobile app label.
            val type = when (carrier?.carrierType) {
                "Card" -> {
                    binding.carrierEditClDelete.visibility = ConstraintLayout.VISIBLE
                    getString(R.string.carrier_details_type_card_pzum)
                }
                "EMVCard" -> {
                    binding.carrierEditClDelete.visibility = ConstraintLayout.VISIBLE
                    getString(R.string.carrier_details_type_payment_card)
                }
                "MobileAp" -> {
                    binding.carrierEditClDelete.visibility = ConstraintLayout.VISIBLE
                    getString(R.string.carrier_details_type_mobile_ap)
                }
                else -> {
                    binding.carrierEditClDelete.visibility = ConstraintLayout.GONE
                    getString(R.string.carrier_details_type_mobile_ap)
                }
            }

            (activity as CarrierActivity).setToolbarTitle(type)
        }
        // This assignment decides the delete row's visibility on every path that reaches it, so
        // the row shows only for Card, EMVCard and MobileAp.
        binding.carrierEditClDelete.visibility =
            if (carrier?.carrierType in listOf("Card", "EMVCard", "MobileAp")) ConstraintLayout.VISIBLE
            else ConstraintLayout.GONE
    }

    /**
     * Stores 2 so that onPinVerified deletes the carrier, which happens only after the PIN screen
     * confirms the user.
     */
    override fun onAccept(dialog: BottomDialogSheetFragment) {
        pendingAction = 2
        requestPinAuth.launch((Intent(requireContext(), VerifyPinActivity::class.java)))
        deleteConfirmDialog.dismiss()
    }

    /**
     * Cancelling leaves pendingAction unchanged and opens no PIN screen.
     */
    override fun onCancel(dialog: BottomDialogSheetFragment) {
        deleteConfirmDialog.dismiss()
    }

    override fun onDestroyView() {
        // Cleared so that no view is held after it is destroyed; any later binding!! call would
        // throw.
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both are null when the arguments or keys are missing, and the screen then works with a
        // null carrier.
        carrier = arguments?.getParcelable<Carrier>("arg_carrier")
        currentCarrier = arguments?.getParcelable<Carrier>("arg_current_carrier")

        // Seeds three slides, and the middle one shows this carrier. When its status is 2 it gets
        // the locked background and isLocked; for example, an EMVCard with status 2 gets the
        // payment card image over the locked background.
        viewModel.carriersLiveData.value =
            listOf(
                CarrierViewPagerModel(
                    carrierImageResId = R.drawable.ic_carrier_payment_card,
                ),
                CarrierViewPagerModel(
                    carrierImageResId = when(carrier?.carrierType) {
                        "Card" -> R.drawable.ic_carrier_payment_card
                        "MobileAp" -> R.drawable.ic_carrier_app
                        "EMVCard" -> R.drawable.ic_carrier_payment_card
                        else -> R.drawable.ic_carrier_red
                    },
                    backgroundImageResId =
                        if ((carrier?.status ?: 0) == 2) R.drawable.item_carrier_app_background_locked_carrier
                        else R.drawable.item_carrier_app_background,
                    isLocked = (carrier?.status ?: 0) == 2,
                ),
                CarrierViewPagerModel(
                    carrierImageResId = R.drawable.ic_carrier_red,
                ),
            )
    }

    /** Closing the locked sheet shown instead of the lock action does nothing more. */
    object NoOpCallbackB : () -> Unit {
        override fun invoke() = Unit
    }

    /** Closing the locked sheet shown instead of the rename action does nothing more. */
    object NoOpCallbackC : () -> Unit {
        override fun invoke() = Unit
    }

    /** Closing the locked sheet shown instead of the delete action does nothing more. */
    object NoOpCallbackD : () -> Unit {
        override fun invoke() = Unit
    }
}
