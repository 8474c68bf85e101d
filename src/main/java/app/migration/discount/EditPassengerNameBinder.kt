/*
 * Fills a passenger edit form by putting the alias into one field and, in a name label, the first
 * value of the repository's first-name and last-name flows combined by passengerNameTransform. The
 * constructor stores the fragment and passenger, and invoking the object runs bind with them.
 */
package app.migration.discount

import app.passenger.db.Passenger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel

class EditPassengerNameBinder() : suspend (CoroutineScope) -> Unit {
    private var fragment: PassengerEditFragment? = null
    private var state: Passenger? = null

    /** The form the edit fragment launches; the completion is supplied by the launch. */
    constructor(fragment: PassengerEditFragment, state: Passenger, completion: Continuation<*>?) : this() {
        this.fragment = fragment
        this.state = state
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without binding when the fragment or the passenger was never set, as with the
        // no-argument constructor.
        val target = fragment ?: return
        bind(target, state ?: return)
    }


    suspend fun bind(
        fragment: PassengerEditFragment,
        state: Passenger
    ) {
        val binding = fragment.binding

        binding.extraIcon.setText(state.alias)

        val nameLabel = binding.detailLabel
        suspend {
            val model: PassengerProfileViewModel = fragment.getPassengerProfileViewModel()
            val firstName = model.userDataRepository.getUserFirstName()
            val lastName = model.userDataRepository.getUserSecondName()

            // Only the first combined value is read, so later name changes do not reach the label,
            // and empty flows leave it blank.
            combine(
                firstName,
                lastName, passengerNameTransform()
            ).firstOrNull() ?: ""
        }.invoke().let {
            nameLabel.text = it
        }
    }
}
