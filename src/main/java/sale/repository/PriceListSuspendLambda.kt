/*
 * Fetches each page of the V2 price list for a gid and currency, with one shared timestamp, and
 * emits all raw responses once as a list.
 */
package sale.repository

import app.dates.formatDate
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2
import retrofit2.Response

fun ProductRepository.priceList(gid: String, currency: String) = flow {
        val responses: MutableList<Response<PriceListResponseV2>> = ArrayList()
        val now: String = saleSettings.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", timeRepository.currentDate())

        var page = 1
        var response = spoApiTar.getPriceListV2(page, gid, now, activeStatus, currency, null)

        // keep fetching pages until the last one reported by the response or a failed request
        while (true) {
            // The counter moves first: after page 3 of 3 it becomes 4 and the loop ends.
            page++
            val totalPage = response.body()?.page?.totalPages ?: 1
            // A failed response is still added before the loop stops.
            responses.add(response)

            if (page > totalPage || !response.isSuccessful) {
                break
            }

            response = spoApiTar.getPriceListV2(page, gid, now, activeStatus, currency, null)
        }
        
        emit(responses)
    }
