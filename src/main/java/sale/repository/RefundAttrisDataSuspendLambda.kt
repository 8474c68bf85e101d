/*
 * Loads the first page of up to 100 refund attribute entries for a refund and emits the list, or
 * null.
 */
package sale.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ResponseRefundAttrisData

fun ProductRepository.refundAttrisData(refundId: Int?): Flow<List<ResponseRefundAttrisData.SPORefundAttriData>?> = flow { 
        // A null refundId is sent as -1.
        val response = spoApiTar.refundattrisdataV2(refundId
                ?: -1, 1, 100)
  
        if (response.isSuccessful) {
            val list = response.body()?.embedded?.sPORefundAttriDataList
            if (!list.isNullOrEmpty()) {
                emit(list)
                return@flow
            }
        }
  
        // Every outcome except 404, including a success with an empty list, is logged and thrown;
        // only a 404 reaches the null emit.
        if (response.raw().code != 404) {
            val error = ErrorUtils.extractError(response)
            logRepository.recordError(ErrorUtils.buildLogMessage("", this@refundAttrisData::class.java.simpleName, "refundAttrisData"), error)
            throw Exception("Response code: ${response.raw().code}")
        }
  
        emit(null)
    }
