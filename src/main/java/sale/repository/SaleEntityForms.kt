package sale.repository

import app.sale.AdditionalAttris
import app.sale.Company
import app.sale.ContractDescriptions
import app.sale.ContractRestriction
import app.sale.ContractWithDepends
import app.sale.DefinitionOfAttributes
import app.sale.Price
import app.sale.PriceList
import app.sale.Profile
import app.sale.SaleItemDescription
import app.sale.Tariff

/*
 * The sale entities are Java classes, so Kotlin can neither name their constructor arguments nor
 * leave out the ones it has no value for. The forms below take the arguments the repositories of
 * this package pass, under their names, and build the entity with every other field at its
 * default. The row id is 0, which the insert adapters store as NULL so that SQLite assigns it.
 */

/** One price of a sale item for one tariff data entry, in one language. */
fun Price(
    saleItemId: Int?,
    tariffDataId: Int?,
    amount: Int?,
    sCPriceDbId: Int?,
    description: String?,
    fullDescription: String?,
    languageCode: String?,
    control: String?,
): Price = Price(
    0, saleItemId, tariffDataId, amount, sCPriceDbId, description, fullDescription, languageCode, control,
    null, null, null, null,
)

/** One sale item of a price list, with the list's and the contract's data. */
fun PriceList(
    saleItemId: Int?,
    priceListActive: Int?,
    priceListId: Int?,
    priceListDateFrom: String?,
    saleStartDate: String?,
    priceListDateTo: String?,
    sourceSaleItemId: Int?,
    contractClass: String?,
    priceListStatus: String?,
    contractType: String?,
    sourcePriceListId: Int?,
    contractVersionId: Int?,
    priceListDescription: String?,
    onlyInPackage: Int?,
    priceCode: String?,
    tariffId: Int?,
    tariffVersionId: Int?,
    contractId: Int?,
    siCompanyId: Int?,
    saleItemType: String?,
    destiny: String?,
): PriceList = PriceList(
    saleItemId, priceListActive, priceListId, priceListDateFrom, saleStartDate, priceListDateTo,
    sourceSaleItemId, contractClass, priceListStatus, contractType, sourcePriceListId, contractVersionId,
    priceListDescription, onlyInPackage, priceCode, tariffId, tariffVersionId, contractId, siCompanyId,
    saleItemType, destiny, 0,
)

/** The description of a sale item in one language. */
fun SaleItemDescription(
    saleItemId: Int?,
    languageCode: String?,
    fullDescription: String?,
    description: String?,
): SaleItemDescription = SaleItemDescription(saleItemId, languageCode, fullDescription, description, 0)

/**
 * A company. isCompanyTranOper tells that it came from the transport-operator list; the
 * sale_company table has no column for it, so it is not stored.
 */
fun Company(
    comId: Int?,
    businessId: String?,
    shortName: String?,
    name: String?,
    stateCode: Int?,
    region: String?,
    town: String?,
    @Suppress("UNUSED_PARAMETER") isCompanyTranOper: Int,
): Company = Company(0, comId, businessId, shortName, name, stateCode, region, town)

/** One attribute definition of a contract. */
fun DefinitionOfAttributes(
    contractId: Int?,
    attriDomainType: String?,
    dateMax: String?,
    dateMin: String?,
    dateOffset: Int?,
    nameOfAttribute: String?,
    validitU: String?,
    validityOfAttri: String?,
    attriDicCode: String?,
): DefinitionOfAttributes = DefinitionOfAttributes(
    0, contractId, attriDomainType, dateMax, dateMin, dateOffset, nameOfAttribute, validitU, validityOfAttri,
    attriDicCode,
)

/** A contract with the data of its selected version. */
fun ContractWithDepends(
    customerTypeCode: String?,
    durationInDays: Int?,
    expiryCode: String?,
    maxOffer: Int?,
    mediaType: String?,
    minOffer: Int?,
    notes: String?,
    pricingMethod: String?,
    quantity: Int?,
    renewQuantity: Int?,
    renewUnitOfMeasurement: String?,
    restriServiceType: String?,
    saleableAfter: String?,
    saleableUntil: String?,
    searchCode: String?,
    servRestriNumber: String?,
    slotManagement: String?,
    startValidityCode: String?,
    usableAfter: String?,
    usableUntil: String?,
    validityCode: String?,
    validityQuantity: Int?,
    validityRangeEndDay: String?,
    validityRangeEndMonth: String?,
    validityRangeStartDay: String?,
    validityRangeStartMonth: String?,
    validityUnitOfMeasurement: String?,
    versionValidTo: String?,
    versionValidFrom: String?,
    contractVerStatus: String?,
    versionNumber: Int?,
    contractType: String?,
    offerOfCompany: Int?,
    serviceType: String?,
    contractId: Int?,
    contractStatus: String?,
    contractClass: String?,
): ContractWithDepends = ContractWithDepends(
    0, contractType, offerOfCompany, serviceType, contractId, contractStatus, null, null, contractClass,
    customerTypeCode, durationInDays, expiryCode, maxOffer, mediaType, minOffer, notes, pricingMethod, quantity,
    renewQuantity, renewUnitOfMeasurement, restriServiceType, saleableAfter, saleableUntil, searchCode,
    servRestriNumber, slotManagement, startValidityCode, usableAfter, usableUntil, validityCode, validityQuantity,
    validityRangeEndDay, validityRangeEndMonth, validityRangeStartDay, validityRangeStartMonth,
    validityUnitOfMeasurement, versionValidTo, versionValidFrom, null, null, null, null, null, null,
    contractVerStatus, versionNumber,
)

/** One service restriction of a contract version. */
fun ContractRestriction(
    contractId: Int,
    versionNumber: Int?,
    service: String?,
    serviceOrder: Int?,
    serviceType: String?,
    restrictionType: String?,
): ContractRestriction = ContractRestriction(0, contractId, versionNumber, service, serviceOrder, serviceType, restrictionType)

/** One additional attribute of a contract. */
fun AdditionalAttris(
    contractId: Int?,
    code: String?,
    value: String?,
    attriType: String?,
): AdditionalAttris = AdditionalAttris(0, contractId, code, value, attriType)

/** The description of a contract version in one language. */
fun ContractDescriptions(
    contractVersion: Int?,
    contractId: Int?,
    languageCode: String?,
    fullDescription: String?,
    description: String?,
): ContractDescriptions = ContractDescriptions(0, contractVersion, contractId, languageCode, fullDescription, description)

/**
 * One tariff data entry of a tariff. currencyCode is the currency of the entry's value; the
 * sale_tariff table has no column for it, so it is not stored.
 */
fun Tariff(
    tariffId: Int?,
    tariffCompanyId: Int?,
    contractType: String?,
    contractClass: String?,
    priceCode: String?,
    tariffStatus: String?,
    tariffType: String?,
    endValue: Int?,
    startValue: Int?,
    measurUnitType: String?,
    value: String?,
    tariffDataId: Int?,
    unitOfValue: String?,
    algorithmName: String?,
    volume: Int?,
    @Suppress("UNUSED_PARAMETER") currencyCode: Int,
    tariffDataDesc: String?,
): Tariff = Tariff(
    0, tariffId, tariffCompanyId, contractType, contractClass, priceCode, tariffStatus, tariffType, endValue,
    startValue, measurUnitType, value, tariffDataId, unitOfValue, algorithmName, volume, tariffDataDesc,
)

/**
 * A tariff profile (a passenger category with its right to a discount). currencyCode is not
 * stored: sale_profile has no column for it.
 */
fun Profile(
    tariffProfileId: Int?,
    enabled: Boolean?,
    tariffProfileDescription: String?,
    expiryDate: String?,
    smartCard: Boolean?,
    tProfileCode: String?,
    theRightToDiscount: String?,
    @Suppress("UNUSED_PARAMETER") currencyCode: Int,
): Profile = Profile(0, tariffProfileId, enabled, tariffProfileDescription, expiryDate, smartCard, tProfileCode, theRightToDiscount)
