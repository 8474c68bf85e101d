package sale.repository

import app.model2.Quadruple
import app.sale.AdditionalAttris
import app.sale.ContractDescriptions
import app.sale.ContractRestriction
import app.sale.ContractWithDepends
import app.sale.DefinitionOfAttributes
import app.sale.Tariff
import app.sale.TariffProfile
import app.sale.TariffToContract
import app.sale.Profile
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3
import retrofit2.Response

class ProductSyncRepository() {
    suspend fun syncContractsWithDepends(r: List<Response<ContractsWithDependsResponseV3>>) {
        // Only the first response's d() decides whether every page is mapped. The other pages are
        // never checked on their own.
        if (r.size > 0 && r.first().d()) {
            logRepository.info("Before map syncContractsWithDepends. Total item contracts from response: " + r.size + " ", null)

            val contracts = mutableListOf<ContractWithDepends>()
            val descriptions = mutableListOf<ContractDescriptions>()
            val tariffs = mutableListOf<Tariff>()
            val profiles = mutableListOf<Profile>()
            val tariffProfileCrossRef = mutableListOf<TariffProfile>()
            val tariffToContractCrossRef = mutableListOf<TariffToContract>()
            val additionalAttris = mutableListOf<AdditionalAttris>()
            val contractRestrictions = mutableListOf<ContractRestriction>()
            val defAttrs = mutableListOf<DefinitionOfAttributes>()
            // All pages are flattened into one stream, so entities from every response are
            // collected before any database write starts.
            r.map { it -> it.b?.embedded?.sPOContractV2DependsV3List as List<ContractsWithDependsResponseV3.Embedded.SPOContractV2DependsV3?> }
                .flatten()
                .forEach { it ->
                    if (it != null) {
                        // Attribute definitions come from the contract itself, not from the
                        // selected version. They are stored even when no version qualifies.
                        val attris: List<ContractsWithDependsResponseV3.Embedded.DefinitionOfAttribute?>? =
                            it.variantOfDefAttri?.definitionOfAttributes
                        if (attris != null) {
                            for (a in attris) {
                                defAttrs.add(
                                    DefinitionOfAttributes(
                                        contractId = it.contractId,
                                        attriDomainType = a?.attriDomainType,
                                        dateMax = a?.dateMax,
                                        dateMin = a?.dateMin,
                                        dateOffset = a?.dateOffset,
                                        nameOfAttribute = a?.nameOfAttribute,
                                        validitU = a?.validitU,
                                        validityOfAttri = a?.validityOfAttri,
                                        attriDicCode = a?.attriDicCode
                                    )
                                )
                            }
                        }

                    }

                    // Latest version valid today, otherwise the latest one without an end date
                    val version = it?.contractVersions?.lastOrNull { v ->
                        dateUtils.isInPast(v?.versionValidFrom ?: "") &&
                                dateUtils.isInFuture(v?.versionValidTo ?: "")
                    } ?: it?.contractVersions?.lastOrNull { v -> (v?.versionValidTo == null) }
                    // A contract row is added even when no version was selected. In that case
                    // every version-derived field is null and only the contract-level fields are
                    // filled.
                    if (it != null) {
                        val contract = ContractWithDepends(
                            customerTypeCode = version?.customerTypeCode,
                            durationInDays = version?.durationInDays,
                            expiryCode = version?.expiryCode,
                            maxOffer = version?.maxOffer,
                            mediaType = version?.mediaType,
                            minOffer = version?.minOffer,
                            notes = version?.notes,
                            pricingMethod  = version?.pricingMethod,
                            quantity = version?.quantity,
                            renewQuantity = version?.renewQuantity,
                            renewUnitOfMeasurement = version?.renewUnitOfMeasurement,
                            restriServiceType = version?.restriServiceType,
                            saleableAfter = version?.saleableAfter,
                            saleableUntil = version?.saleableUntil,
                            searchCode = version?.searchCode,
                            servRestriNumber = version?.servRestriNumber?.toString(),
                            slotManagement = version?.slotManagement?.toString(),
                            startValidityCode = version?.startValidityCode,
                            usableAfter = version?.usableAfter,
                            usableUntil = version?.usableUntil,
                            validityCode = version?.validityCode,
                            validityQuantity = version?.validityQuantity,
                            validityRangeEndDay = version?.validityRangeEndDay,
                            validityRangeEndMonth = version?.validityRangeEndMonth,
                            validityRangeStartDay = version?.validityRangeStartMonth,
                            validityRangeStartMonth = version?.validityRangeStartMonth,
                            validityUnitOfMeasurement = version?.validityUnitOfMeasurement,
                            versionValidTo = version?.versionValidTo,
                            versionValidFrom = version?.versionValidFrom,
                            contractVerStatus = version?.contractVerStatus,
                            versionNumber = version?.versionNumber,
                            contractType = it.contractType,
                            offerOfCompany = it.offerOfCompany,
                            serviceType = it.serviceType,
                            contractId = it.contractId,
                            contractStatus = it.contractStatus,
                            contractClass = it.contractClass
                        )
                        contracts.add(contract)
                    }
                    // Restrictions, attributes, descriptions and tariffs below are taken only from
                    // the selected version. Other versions of the contract are ignored.
                    if (version?.restrictionDefinition != null) {
                        version?.restrictionDefinition!!.spoServiceRestrictions?.forEach { r ->
                            contractRestrictions.add(
                                ContractRestriction(
                                    contractId = it?.contractId ?: -1,
                                    versionNumber = version?.versionNumber,
                                    service = r.service,
                                    serviceOrder = r.serviceOrder,
                                    serviceType = r.serviceType,
                                    restrictionType = version?.restrictionDefinition?.restrictionType
                                )
                            )
                        }
                    }
                    // version can only be non-null when the contract element is non-null, so the
                    // it!! calls in this block and the next cannot throw.
                    if (version?.contractAdditionalAttris != null) {
                        version?.contractAdditionalAttris!!.forEach { a ->
                            additionalAttris.add(
                                AdditionalAttris(
                                    contractId = it!!.contractId,
                                    code = a?.code ?: "",
                                    value = a?.value ?: "",
                                    attriType = a?.attriType ?: ""
                                )
                            )
                        }
                    }

                    if (version?.contractDescriptions != null) {
                        version?.contractDescriptions?.forEach { d ->
                            descriptions.add(
                                ContractDescriptions(
                                    contractVersion = version?.versionNumber,
                                    contractId = it!!.contractId,
                                    languageCode = d?.languageCode,
                                    fullDescription = d?.fullDescription,
                                    description = d?.description
                                )
                            )
                        }
                    }
                    if (version?.tariffs != null) {
                        // A tariff listed under several contracts is processed once per contract,
                        // so its rows can be collected more than once.
                        for (t in version?.tariffs!!.filterNotNull()) {

                            // This uses the same rule as for contract versions. For example, given
                            // versions A (ended), B (started, ends later) and C (no end date), B
                            // wins because it is valid today. C is used only when no version is
                            // valid today.
                            val ts = t.tariffVersions?.lastOrNull { vt ->
                                dateUtils.isInPast(vt?.versionValidFrom ?: "") &&
                                        dateUtils.isInFuture(vt?.versionValidTo ?: "")
                            }?.tariffData
                                ?: t.tariffVersions?.lastOrNull { vt -> (vt?.versionValidTo == null) }?.tariffData

                            // A tariff with no qualifying version adds no Tariff rows, but its
                            // contract link and profiles below are still collected.
                            if (ts!=null) {
                                // One Tariff row is written per tariffData entry. A tariff with
                                // three data entries yields three rows sharing one tariffId.
                                for (td in ts) {
                                    // The description is the last entry whose language matches the
                                    // device's default locale language. It is null when none
                                    // matches.
                                    val desc =
                                        td?.tariffDescriptions?.lastOrNull { l -> l?.languageCode == java.util.Locale.getDefault().language }?.description
                                    tariffs.add(
                                        Tariff(
                                            tariffId = t.tariffId,
                                            tariffCompanyId = t.tariffCompanyId,
                                            contractType = t.contractType,
                                            contractClass = t.contractClass,
                                            priceCode = t.priceCode,
                                            tariffStatus = t.tariffStatus,
                                            tariffType = t.tariffType,
                                            endValue = td?.endValue,
                                            startValue = td?.startValue,
                                            measurUnitType = td?.measurUnitType,
                                            value = td?.value?.toString(),
                                            tariffDataId = td?.tariffDataId,
                                            unitOfValue = td?.unitOfValue,
                                            algorithmName = td?.algorithmName,
                                            volume = td?.volume,
                                            currencyCode = 1,
                                            tariffDataDesc = desc
                                        )
                                    )
                                }
                            }
                            // The link is skipped when either id is missing, so such a tariff
                            // stays unlinked to its contract.
                            if (t.tariffId != null && it?.contractId!= null) {
                                tariffToContractCrossRef.add(TariffToContract(t.tariffId!!.toInt(), it?.contractId!!.toInt()))
                            }
                            if (t.tariffProfiles != null) {
                                val pf = t.tariffProfiles!!
                                for (p in pf) {
                                    // A profile is added for every tariff that lists it, so a
                                    // profile shared by several tariffs appears several times in
                                    // this list.
                                    profiles.add(
                                        Profile(
                                            tariffProfileId = p?.tariffProfileId,
                                            enabled = p?.enabled,
                                            tariffProfileDescription = p?.tariffProfileDescription,
                                            expiryDate = p?.expiryDate,
                                            smartCard = p?.smartCard,
                                            tProfileCode = p?.tProfileCode,
                                            theRightToDiscount = p?.theRightToDiscount,
                                            currencyCode = 1,
                                        )
                                    )
                                    // Profiles without an id are still stored, but they get no
                                    // tariff link.
                                    if (t.tariffId != null && p?.tariffProfileId != null) {
                                        tariffProfileCrossRef.add(
                                            TariffProfile(
                                                t.tariffId!!,
                                                p.tariffProfileId!!
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            // The bundles below are read positionally. In triple.second, first is descriptions,
            // second is additional attributes, third is attribute definitions and fourth is
            // restrictions. triple.third holds tariffs, profiles, tariff-profile links and
            // tariff-contract links.
            val additional = Quadruple(descriptions, additionalAttris, defAttrs, contractRestrictions)
            val tariffsEntities = Quadruple(tariffs, profiles, tariffProfileCrossRef, tariffToContractCrossRef)
            val triple = Triple(contracts, additional, tariffsEntities)
            logRepository.info("Before insert syncContractsWithDepends.", null)
            // Contracts are written first, then the rows keyed by contractId, and tariffs with
            // their links come last.
            replaceContracts(triple.first)
            logRepository.info("syncContractDescriptionsDb. size descriptions: " + triple.second.first.size + " ", null)
            saleDao.insertContractDescriptions(triple.second.first)
            logRepository.info("syncAdditionalAttributesDb. size additionalAttris: " + triple.second.second.size + " ", null)
            saleDao.insertAdditionalAttris(triple.second.second)
            logRepository.info("syncDefinitionOfAttributesDb. size defAttrs: " + triple.second.third.size + " ", null)
            saleDao.insertDefinitionOfAttributes(triple.second.third)
            logRepository.info("syncContractRestrictionsDb. size contractRestrictions: " + triple.second.fourth.size + " ", null)
            saleDao.insertContractRestrictions(triple.second.fourth)
            syncTariffs(triple.third)
            logRepository.info("End of inserts syncContractsWithDepends.", null)
        } else {
            // Only a 401 in the first response throws, with the status code as the message. Any
            // other failure returns without writing, so stored data is left as it was.
            if (r.first().a.t == 401) {
                logRepository.error("syncContractsWithDepends. Code 401. ", null)
                throw Exception(r.first().a.t.toString())
            }
        }
    }
}
