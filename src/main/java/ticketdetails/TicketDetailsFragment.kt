package ticketdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel
import app.ui.binding2.FragmentTicketDetailsBinding
import app.zalrizo.HiltBaseFragment

/**
 * Ekran szczegółów biletu.
 */
class TicketDetailsFragment : HiltBaseFragment<FragmentTicketDetailsBinding, TicketDetailsViewModel>() {

    /**
     * Stateless singletons, so one instance serves as the no-op callback for each function shape.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object BooleanIgnoreConsumer : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = Unit
    }

    private object TripIgnoreConsumer : (TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) -> Unit {
        override fun invoke(p1: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) = Unit
    }

    private object SetExpiredCoroutine {
        /**
         * Puts the screen in its ended look: swipe disabled, progress zeroed, vehicle icon and
         * label hidden, white ticket background, inactive logo.
         */
        internal suspend fun TicketDetailsFragment.setExpired() {
            binding.apply {
                swipeButton.disableButton()
                swipeButton.text = getString(R.string.inactive_travel)
                progressBar.progress = 0
                endText.text = getString(R.string.ticket_details_end)
                ticketDetailsIvVehicleType.visibility = View.GONE
                ticketDetailsClLabel.visibility = View.GONE
                rootLayout.setBackgroundResource(R.drawable.rounded_top_bs_cico_finished)
                ticketBackground.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                logoImage.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_inactive_small_logo)
                )
            }
        }
    }

    /**
     * Logs only; nothing is shown to the user.
     */
    private suspend fun TicketDetailsFragment.onCheckBlockedError() {
        viewModel.logError("viewModel.checkIsIdentifierIsBlocked() catch error")
    }

    /**
     * Uses the owner's default factory when it provides one, otherwise this fragment's. The owner
     * is resolved on each call.
     */
    private class ViewModelFactoryProducer(
        private val ownerProducer: OwnerProducer,
        private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = ownerProducer.invoke().run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreProducer(private val ownerProducer: OwnerProducer) : () -> ViewModelStore {
        /**
         * The cast always succeeds because every Fragment is a ViewModelStoreOwner.
         */
        override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Always returns the same fragment, so the store and factory come from it.
     */
    private class OwnerProducer(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }
}
