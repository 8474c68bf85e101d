/*
 * Joins each discount with the tariff profile that has the same tariffProfileId and with a
 * document-type description from the "DocType" dictionary flow. It registers the result with the
 * downloader, adds placeholder discounts and passes the downloader's vehicle and rail lists to the
 * listener. Each emission of the dictionary flow repeats the whole pass over the discounts. Errors
 * go through simpleRetryWithHandler, and whatever still escapes is logged by catch rather than
 * rethrown, so run returns normally.
 */
package app.discount

import app.data.discount.TransportType
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.logarchive.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse

class DiscountsDataCoroutine(
    private val downloader: DiscountDownloader,
    private val discounts: List<DiscountsV4Response.Embedded.DiscountV4Response>,
    private val callback: DiscountsUpdateListener
) {
    suspend fun run(productRequirements: List<TariffProfilesResponse.Embedded.SPOTariffProfile>) {
        downloader.dictionaryRepository
            .dictionary(listOf("DocType"))
            .onEach { dictionaries ->
                discounts.forEach { discount ->
                    val tProfile =
                        productRequirements.firstOrNull { it?.tariffProfileId == discount.tariffProfileId }
                    // A discount with no matching profile is skipped and never reaches
                    // addDiscount.
                    tProfile?.let {
                        // A missing profile code or description becomes an empty string.
                        // discountDesc stays null when the discount has no documentTypeCode or no
                        // dictionary element matches.
                        var tCode = ""
                        var tDescription = ""
                        var discountDesc: String? = null

                        // Only the first dictionary and its first value list are searched,
                        // matching elementCode against the discount's documentTypeCode.
                        discount.documentTypeCode?.let {
                            discountDesc =
                                dictionaries[0]?.embedded
                                    ?.spoDictionaryValueList?.firstOrNull()
                                    ?.spoElementValues
                                    ?.find { masterPos -> masterPos?.elementCode == discount.documentTypeCode }?.langElementDescr
                        }
                        tProfile.tProfileCode?.let { tCode = it }
                        tProfile.tariffProfileDescription?.let { tDescription = it }

                        // Only the exact string "Railway" in kindOfTProfile gives RAIL; any other
                        // value, null included, gives VEHICLE.
                        downloader.addDiscount(
                            discount,
                            tProfileCode = tCode,
                            discountName = tDescription,
                            transportType = if ("Railway" == tProfile.kindOfTProfile) TransportType.RAIL else TransportType.VEHICLE,
                            documentType = discountDesc
                        )
                    }
                }
                // Placeholders are added after every pass, before the listener is notified.
                downloader.addPlaceholderDiscounts()
                callback.onDiscountsUpdated(downloader.vehicleDiscounts, downloader.railDiscounts)
            }
            .simpleRetryWithHandler()
            .catch {
                downloader.logRepository.logError(
                    ErrorUtils.buildMessage(
                        String(),
                        downloader::class.java.simpleName,
                        "dictionaryRepository.dictionary(listOf(\"DocType\"))"
                    ), it
                )
            }
            .collect()
    }
}
