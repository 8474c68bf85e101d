/*
 * Holds the dependencies that claim code reads through internal fields, groups claim lists in
 * ClaimData, and turns a dictionary code into its description. Each description lookup builds a
 * dictionary flow for one dictionary key, collects it into pairs and scans them in order for the
 * requested code.
 */
package app.repository

import app.claim.model.SimpleApplicationResponse
import app.feature.FeatureFlags
import app.instance.UserManager
import app.list.ApplicationListMapper
import app.logarchive.LogManager
import kotlinx.coroutines.CoroutineDispatcher
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.SpoApiCsg
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.SPOComplaintGet
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse

class ClaimRepository(
    internal val gzmDictionaryRepository: ReferenceDataContext,
    internal val userManager: UserManager,
    internal val dictionaryRepository: DictionaryRepository,
    internal val tsdRepository: TSDRepository,
    internal val logRepository: LogManager,
    internal val spoApiCli: SpoApiCli,
    internal val spoApiCaa: SpoApiCaa,
    internal val spoApiCla: SpoApiCla,
    internal val spoApiCsg: SpoApiCsg,
    @JvmField
    internal val dispatcher: CoroutineDispatcher,
    internal val featureManager: FeatureFlags,
    internal val mmmRepository: MMMRepository,
    internal val clientSettings: ApplicationListMapper,
    internal val spoApiClaSkup: SpoApiClaSkup,
) {
    /**
     * Only simpleApplicationResponses is non-null. The other lists may be null, and oldClaims may
     * also hold null entries, so readers must handle both.
     */
    data class ClaimData(
        @JvmField val dictionaryElements: List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue>?,
        @JvmField val simpleApplicationResponses: List<SimpleApplicationResponse>,
        @JvmField val oldClaims: List<ClaimResponse.POClaimLight?>?,
        @JvmField val complaints: List<SPOComplaintGet>?,
    )

    // Returns the label of the dictionary entry whose code matches, or an empty string
    suspend fun getRequestedFormOfResponseDescription(requestDescription: String) =
        FlowBuilder(DictionaryValuesFlow(this, "ClaimFRe"))
            .collectToArray()
            ?.firstOrNull { it.second.equals(requestDescription) }?.first ?: ""

    /**
     * Same lookup on a different dictionary key. The first pair whose second value equals the
     * argument gives its first value, and a null collection or no match gives an empty string. The
     * comparison is case-sensitive.
     */
    suspend fun getRequestedFormOfPaymentDescription(requestDescription: String) =
        FlowBuilder(DictionaryValuesFlow(this, "ClaimPFo"))
            .collectToArray()
            ?.firstOrNull { it.second.equals(requestDescription) }?.first ?: ""
}
