/*
 * Loads the signed-in client's carriers and publishes them through the carriers LiveData.
 * getClientCarriers reads the client account id from userManager. For each of three id types, it
 * joins the account data with that type's client ids from userDataRepository. Each id becomes a
 * Carrier whose name is looked up in carrierDao and whose status comes from the matching entry in
 * the account data. Carriers from all types are gathered into one list, filtered and set on
 * carriers once the loop ends, so carrierDao must be set beforehand for names to appear.
 */
package pl.fenteto.innompa.module.core.ui.carrier.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.carrier4.nameOf
import app.claim.model.Carrier
import app.feature.FeatureFlags
import app.instance.UserManager
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

class CarrierMainViewModel(
    private val userDataRepository: UserDataRepository,
    val featureManager: FeatureFlags,
    val userManager: UserManager
) : BaseViewModel() {

    /**
     * Written only at the end of getClientCarriers, from the coroutine launched in viewModelScope.
     */
    val carriers = MutableLiveData<List<Carrier>>()

    /** Where the names the user gave the carriers are stored (set by the view model factory). */
    var carrierDao: app.carrier4.CarrierDao? = null

    fun getClientCarriers() {
        // With no account id nothing is loaded, so carriers keeps whatever value it had before.
        when (val clientAccountId = userManager.clientAccountId()) {
            null -> logRepository.error(
                "CarrierMainViewModel.getClientCarriers, clientAccountId is null",
                null
            )
            else -> viewModelScope.launch {
                val result = mutableListOf<Carrier>()

                // The types are handled one after another, because collect() suspends until that
                // type's flow completes, and the list is published only after all three finish. A
                // failure in one type is logged by catch, and the loop goes on to the next type,
                // keeping the carriers already added.
                listOf("Card", "MobileAp", "EMVCard").forEach {
                    userDataRepository.getClientAccountData(clientAccountId)
                        .combine(userDataRepository.getClientIds(it)) { l1, l2 -> l1 to l2 }
                        .map { (clientAccount, clientIdsList) ->
                            val cidResourceLightV2List = mutableListOf<Carrier>()
                            clientIdsList.forEach { clientIdsResponse ->
                                cidResourceLightV2List.addAll(
                                    clientIdsResponse.embedded.clientIdResourceLightV2List.map {
                                        // The identifying value depends on the type. For example,
                                        // a Card id takes its first card's number, while an id
                                        // with no cards or of an unknown type ends up with an
                                        // empty fid through orEmpty.
                                        val fid = when (it.clientIdType) {
                                            "MobileAp" -> it.fid
                                            "EMVCard" -> it.clientIdToken
                                            "Card" -> it.clientCards?.firstOrNull()?.cardNumber
                                            else -> null
                                        }

                                        // For a linked account the ids are read from the top
                                        // level, otherwise from the account's first light client.
                                        val clientIds: List<ClientAccountLightV1Response.CaLightClientId?>? =
                                            if (userManager.isAccountLinked())
                                                clientAccount?._caLightClientIds
                                            else
                                                clientAccount?.caLightClients?.firstOrNull()?.caLightClientIds

                                        val clientId =
                                            clientIds?.firstOrNull { item -> item?.clientIdId == it.clientIdId }

                                        Carrier(
                                            carrierDao?.nameOf(it.clientIdId ?: 0).orEmpty(),
                                            it.clientIdType.orEmpty(),
                                            it.deviceModel,
                                            fid.orEmpty(),
                                            it.clientIdId ?: 0,
                                            it.expiryDate,
                                            // 3 when the id is disabled, 2 when it is not active for others, else 1
                                            when {
                                                // Order matters here: an id that is both disabled
                                                // and not active for others gets 3, not 2. When no
                                                // account entry matches the id, the status is 1.
                                                clientId?.cidEnabled == false -> 3
                                                clientId?.isActForOther == false -> 2
                                                else -> 1
                                            },
                                            it.description

                                        )
                                    }
                                )
                            }

                            result.addAll(cidResourceLightV2List)
                        }
                        .catch { logRepository.error("getClientCarriers error", null) }
                        .collect()
                }

                // Disabled carriers (status 3) are dropped. With no carriers, or all disabled, an
                // empty list is published, so carriers gone since the last load leave the list.
                carriers.value = result.filter { it.status != 3 }
            }
        }
    }
}
