/*
 * Saves a discount document for the current client through nested flows. It first loads the
 * DocType dictionary to turn the chosen document type label into a code, then loads the client's
 * data, then creates a new discount, replaces an existing one or reports success without a call.
 * Each stage is collected inside the map of the stage before it, so the steps run in order and
 * each uses the previous result. Results reach the caller only through onResult as a
 * DiscountStatus; the function itself returns nothing.
 */
package discount.fetch

import app.logarchive.logError
import app.data.discount.CityHolder
import app.data.discount.copy
import discount.fetch.FlowTerminal as CoroutineUtils
import app.events.ErrorUtils
import app.errors.simpleRetryWithHandler
import json.JsonMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

internal suspend fun saveDiscount(
    viewModel: DiscountViewModel,
    discount: DiscountViewModel.DiscountToSave,
    onResult: (DiscountViewModel.DiscountStatus) -> Unit
) {
    CoroutineUtils.collect(
        viewModel.dictionaryRepository.dictionary(listOf("DocType"))
            .map { dictionaries ->
                // Resolve the document type code from the first dictionary value set
                val code: String? = dictionaries[0]?.embedded?.spoDictionaryValueList
                    ?.firstOrNull()
                    ?.spoElementValues
                    ?.find { it?.langElementDescr == discount.documentType }
                    ?.elementCode
                // Without a client account id no client data can be loaded. The failure is logged,
                // reported as GET_CLIENT_DATA_ERROR, and this map step ends with return@map.
                val clientAccountId = viewModel.clientIdHolder.get()
                if (clientAccountId == null) {
                    viewModel.discountRepository.logger.logError(
                        "saveDiscount clientAccountId is null", null
                    )
                    onResult(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR)
                    return@map
                }
                CoroutineUtils.collect(
                    viewModel.clientRepository
                        .getClientData(clientAccountId)
                        .map { client ->
                            val clientId = client.clientId ?: return@map
                            // Despite the flag's name, a discountId of exactly -1 reports
                            // SAVE_DISCOUNT_SUCCESS at once, with no repository call.
                            val isExistingDiscount = discount.discountData.discountId == -1
                            if (isExistingDiscount) {
                                onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS)
                            } else {
                                // When a city is set, the description becomes the city wrapped in
                                // CityHolder and serialized to JSON. Otherwise the free-text
                                // description is used.
                                val descr = discount.city?.let {
                                    JsonMapper().toJson(CityHolder(it))
                                } ?: discount.description
                                // The copy keeps the other fields of the original discount data
                                // and replaces only the document fields taken from the form.
                                val combineDiscountData = discount.discountData.copy(
                                    description = descr,
                                    documentTypeCode = code,
                                    numberOfDoc = discount.numberOfDoc,
                                    validTo = discount.validTo,
                                    documentIssuer = discount.documentIssuer,
                                )
                                // A null discountId means the discount does not exist yet, so it
                                // is created. The account id is taken from
                                // clientAccountRepository, not from clientIdHolder.
                                // CreateDiscountResultHandler and CreateDiscountErrorHandler
                                // report the outcome.
                                if (discount.discountData.discountId == null) {
                                    CoroutineUtils.collect(
                                        viewModel.discountRepository
                                            .saveDiscount(
                                                viewModel.clientAccountRepository
                                                    .fetchClientAccountId().toString(),
                                                clientId,
                                                combineDiscountData
                                            ).map(CreateDiscountResultHandler(
                                                onResult = onResult
                                            ))
                                            .simpleRetryWithHandler()
                                            .catch(CreateDiscountErrorHandler(
                                                viewModel = viewModel,
                                                onError = onResult
                                            ))
                                    )
                                } else {
                                    // An existing discount is replaced only if a form field
                                    // differs from its stored value. Example: only validTo
                                    // changed, so the DiscStat dictionary is loaded and
                                    // ReplaceDiscountCoroutine runs with both the old and the new
                                    // data.
                                    if (discount.numberOfDoc != discount.discountData.numberOfDoc ||
                                        discount.documentType != discount.discountData.documentType ||
                                        discount.validTo != discount.discountData.validTo ||
                                        discount.documentIssuer != discount.discountData.documentIssuer ||
                                        discount.description != discount.discountData.description
                                    ) {
                                        CoroutineUtils.collect(
                                            viewModel.dictionaryRepository
                                                .dictionary(listOf("DiscStat"))
                                                .map(ReplaceDiscountCoroutine(
                                                    clientId = clientId,
                                                    onResult = onResult,
                                                    newDiscountData = combineDiscountData,
                                                    existingDiscount = discount.discountData.copy(),
                                                    viewModel = viewModel,
                                                ))
                                                .catch(ReplaceDiscountErrorHandler(
                                                    viewModel = viewModel,
                                                    onError = onResult
                                                ))
                                        )
                                    } else {
                                        // Nothing changed, so success is reported without any
                                        // network call.
                                        onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS)
                                    }
                                }
                            }
                        }
                        .simpleRetryWithHandler()
                        .catch { error ->
                            viewModel.logRepository.logError(
                                ErrorUtils.buildMessage(
                                    "",
                                    viewModel.javaClass.simpleName,
                                    "getClientData"
                                ),
                                error
                            )
                            // This catch sits downstream of simpleRetryWithHandler, so it only
                            // sees errors that get past that operator. It covers the client-data
                            // stage and the calls started inside it.
                            onResult(DiscountViewModel.DiscountStatus.GET_CLIENT_DATA_ERROR)
                        }
                )
            }
            .simpleRetryWithHandler()
            .catch { error ->
                viewModel.logRepository.logError(
                    ErrorUtils.buildMessage(
                        "",
                        viewModel.javaClass.simpleName,
                        "dictionaryRepository.dictionary"
                    ),
                    error
                )
                // An error that escapes the DocType dictionary stage is logged under the view
                // model's class name and mapped to GET_DOCTYPE_DICTIONARY_ERROR.
                onResult(DiscountViewModel.DiscountStatus.GET_DOCTYPE_DICTIONARY_ERROR)
            }
    )
}
