package app.cico.ticket

import app.transactions2.TripData
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.fenteto.module.network.models.validation.ValidProduct
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SetOfValidationsRequestV2
import sale.repository.ProductRepository

// The set-of-validations step (OtherTicketsStartCoroutine) builds its values in these forms.

/** The vehicle selection with the given parts, by name (see app.transactions2.OfflineVehiclepositionData). */
internal fun OfflineVehiclepositionData(
    lineCode: String?,
    vehicleCode: String?,
    transportMeanCode: String?,
    valOperatorId: Int?,
    vehiKind: String?,
    vehicleIdentifier: String?,
    additionalParameters: List<app.transactions2.OfflineVehiclepositionData.AdditionalParameter2>?,
): app.transactions2.OfflineVehiclepositionData =
    app.transactions2.OfflineVehiclepositionData(
        lineCode, vehicleCode, transportMeanCode, valOperatorId, vehiKind, vehicleIdentifier, additionalParameters
    )

/** The validated product as the validation request sends it; [ticketInfo] goes out as its pgid. */
internal fun ValidProduct(
    codedPGID: String?,
    ticketInfo: String?,
    productDefinitionId: Int?,
    productDescription: String?,
    salePrice: Int?,
): ValidProduct = pl.fenteto.module.network.models.validation.ValidProduct(
    codedPGID, ticketInfo, productDefinitionId, productDescription, salePrice
)

/** The ride's means of transport: its vehicle type code. */
internal val TripData.transportMeanCode: String?
    get() = vehicleType?.toString()

/**
 * The contract a ride on product [productDefinitionId] is validated under: the contract of the
 * catalogue's offer for the product's sale item [saleItemId] (its class, id, type, sale item and
 * company). Emits null when the catalogue holds no offer for that sale item.
 */
internal fun ProductRepository.getContractForValidation(
    productDefinitionId: Int,
    saleItemId: Int?,
): Flow<SetOfValidationsRequestV2.Validation.ContractForValidation?> =
    saleDao.observeByKeys(saleItemId?.toString(), Locale.getDefault().language).map { offers ->
        offers.firstOrNull()?.let { offer ->
            SetOfValidationsRequestV2.Validation.ContractForValidation(
                offer.contractClass,
                offer.contractId,
                offer.contractType,
                offer.saleItemId,
                offer.companyId?.toIntOrNull()
            )
        }
    }
