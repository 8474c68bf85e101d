package app.migration.discount

import app.passenger.db.Passenger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel

class EditPassengerNameBinder {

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

            // Suspends until both name flows have emitted once, then stops collecting. If either
            // flow completes without emitting, the label falls back to an empty string.
            combine(
                firstName,
                lastName, passengerNameTransform()
            ).firstOrNull() ?: ""
        }.invoke().let {
            nameLabel.text = it
        }
    }
}
