/*
 * Reacts to consent fetch and update results by reshaping the consents screen of the given
 * activity. Each message's action picks one branch: a fetch success fills the adapter and sets the
 * save button, while failed updates flip the item's status back in the adapter. A successful
 * update asks the view model to load the consents again.
 */
package consents2

import androidx.core.view.isVisible
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.claim.model.Consent
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity
import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel.FetchState

internal class ConsentsStateObserver(
    private val activity: ConsentsActivity
) : (ConsumableValue<ActionMessage<FetchState>>) -> Unit {

    override fun invoke(message: ConsumableValue<ActionMessage<FetchState>>) {
        // The action is cast without a check, so a message whose action is not a FetchState throws
        // here.
        val fetchState = message.value.action as FetchState
        when (fetchState) {
            FetchState.FETCH_SUCCESS -> {
                val data = message.value.data as List<Consent>
                val btnSave = activity.binding.iconOne
                if (activity.viewModel.isPersonalFlow) {
                    // Saving is allowed only when every obligatory consent is already ACTIVE; a
                    // single obligatory consent in any other status disables the button.
                    val hasObligatory = data.any { it.isObligatory && it.consentStatus != "ACTIVE" }
                    if (!hasObligatory) {
                        btnSave.isEnabled = true
                        btnSave.setTextColor(activity.getColor(R.color.primary_background))
                        btnSave.setBackgroundResource(R.drawable.enabled_background_button)
                        // Each successful fetch that enables the button attaches a new submit
                        // listener, while the disabled branches leave any earlier listener in
                        // place.
                        btnSave.setOnClickListener(
                            ConsentsSubmitListener(activity)
                        )
                    } else {
                        btnSave.isEnabled = false
                        btnSave.setTextColor(activity.getColor(R.color.neutral_600))
                        btnSave.setBackgroundResource(R.drawable.disabled_background_button)
                    }
                } else {
                    btnSave.isEnabled = false
                    btnSave.setTextColor(activity.getColor(R.color.neutral_600))
                    btnSave.setBackgroundResource(R.drawable.disabled_background_button)
                }
                // The status view is hidden and the list group is shown before the data reaches
                // the adapter.
                activity.binding.iconTwo.root.isVisible = false
                activity.binding.groupTwo.isVisible = true
                activity.binding.titleText.isVisible = true
                activity.adapter.submitList(data)
            }
            FetchState.FETCH_ERROR -> {
                activity.binding.iconTwo.secondaryView.isVisible = false
                activity.binding.iconTwo.tertiaryView.text =
                    activity.getText(R.string.consent_fetch_error)
            }
            FetchState.FETCH_EMPTY -> {
                activity.binding.iconTwo.secondaryView.isVisible = false
                activity.binding.iconTwo.root.isVisible = true
                activity.binding.groupTwo.isVisible = false
                activity.binding.iconTwo.tertiaryView.isVisible = true
                activity.binding.iconTwo.tertiaryView.text =
                    activity.getText(R.string.consent_fetch_empty)
            }
            FetchState.UPDATE_SUCCESS -> {
                activity.viewModel.loadConsents()
            }
            FetchState.UPDATE_ERROR,
            FetchState.GET_CLIENT_DATA_ERROR
            -> {
                // The data may be the consent itself or only its id, which is then looked up in
                // the adapter's current list; first throws if no item matches.
                val upData = message.value.data as? Consent ?: activity.adapter.currentList.first { it.consentId == message.value.data }

                // The patch result reverts the item to its previous status
                val upState = if (upData.consentStatus == "ACTIVE") {
                    "CANCELED"
                } else {
                    "ACTIVE"
                }
                // Any status other than ACTIVE, not only CANCELED, is turned into ACTIVE.
                activity.adapter.updateItem(
                    upData.copy(
                        consentStatus = upState,
                    )
                )
                activity.binding.iconTwo.secondaryView.isVisible = false
                activity.binding.iconTwo.tertiaryView.text =
                    activity.getText(R.string.consent_fetch_error)
            }
            // Nothing on screen changes for this state.
            FetchState.GET_CLIENT_DATA_SUCCESS -> {
            }
        }
    }
}
