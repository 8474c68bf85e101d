package pl.fenteto.innompa.module.core.ui.regulations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.claim.model.Consent
import app.dates.DateUtils2
import app.instance.UserManager
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.regulation.RegulationToUpdate
import app.regulation.fetchRegulationsCoroutine
import app.regulation.updateRegulations
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.launch
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.MMMRepository

/**
 * State of the screen that asks for changed regulations to be accepted. The loading and the
 * update themselves are in app.regulation (fetchRegulationsCoroutine, updateRegulations); their
 * outcomes arrive on [regulationsState].
 */
class UpdateRegulationsViewModel(
    @JvmField val consentsRepository: ConsentsRepository,
    @JvmField val mmmRepository: MMMRepository,
    @JvmField val userManager: UserManager,
    @JvmField val timeRepository: TimeRepository,
    @JvmField val dateUtils: DateUtils2,
) : BaseViewModel() {

    enum class RegulationsEvent {
        FETCH_SUCCESS,
        FETCH_EMPTY,
        FETCH_ERROR,
        UPDATE_SUCCESS,
        UPDATE_ERROR
    }

    @JvmField
    val regulationsState = MutableLiveData<ConsumableValue<ActionMessage<RegulationsEvent>>>()

    /** The regulations to accept, in the order shown; replaced whole by each fetch. */
    @get:JvmName("regulationList")
    var regulations: List<RegulationToUpdate> = emptyList()

    /** The client's stored consents that the accepted regulations replace. */
    @JvmField
    val pendingUpdates: MutableList<Consent> = mutableListOf()

    fun getRegulations(): List<RegulationToUpdate> = regulations

    /**
     * Stores the new check state of [regulation] (matched by consent id) and tells whether every
     * regulation is now accepted.
     */
    fun updateRegulation(regulation: RegulationToUpdate): Boolean {
        regulations = regulations.map { if (it.consentId == regulation.consentId) regulation else it }
        return allAccepted()
    }

    fun allAccepted(): Boolean = regulations.all { it.isChecked }

    fun fetchRegulations() {
        viewModelScope.launch { fetchRegulationsCoroutine() }
    }

    fun acceptRegulations() {
        viewModelScope.launch { updateRegulations() }
    }
}
