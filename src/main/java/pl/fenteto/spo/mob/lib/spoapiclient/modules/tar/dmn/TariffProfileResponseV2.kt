/*
 * Immutable nested data classes describing a tariff profile: its tariff ids, per-language
 * descriptions, an age and date rule, and company offer ids. Every property is nullable and
 * defaults to null, so an instance can be built from whichever fields are known and the rest stay
 * null. The classes only hold values; nothing here checks or derives them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

data class TariffProfileResponseV2 (
    val enabled: Boolean?=null,
    val expiryDate: String?=null,
    val extOfferCode: Int?=null,
    val kindOfTProfile: String?=null,
    val shortDescription: String?=null,
    val tariffProfileDescription: String?=null,
    val tariffProfileId: Int?=null,
    val theRightToDiscount: String?=null,
    val typeOfTProfile: String?=null,
    val tariffList: List<TariffList>?=null,
    val tariffProfileDescriptions: List<TariffProfileDescription>?=null,
    val tprofileRule: TprofileRule?=null,
    val tprofileOfferOfCompanyV2List: List<TprofileOfferOfCompanyV2List>?=null,
    val links: Links?=null,
    val tProfileCode: String?=null,
    ) {


/**
 * Each list element wraps one nullable tariff id rather than holding a bare Int.
 */
data class TariffList(val tariffId: Int?=null)


data class TariffProfileDescription (
        val fullDescription: String?=null,
        val shortDescri: String?=null,
        val languageCode: String?=null,
        val description: String?=null
    )
/**
 * Has the same single-id wrapper shape as TariffList, here for offer-of-company ids.
 */
data class TprofileOfferOfCompanyV2List(val offerOfCompanyId: Int?=null)


data class TprofileRule (
        val ageFrom: Int?=null,
        val ageTo: Int?=null,
        val dayNumberTo: Int?=null,
        val monthNumberTo: Int?=null,
        val toBirthDay: Boolean?=null,
        val birthDayFromRules: List<BirthDayFromRule>?=null,
        val tprofileRuleType: String?=null
    ){
    /**
     * Nothing enforces any order between the from, to and compare values.
     */
    data class BirthDayFromRule(
        val dayNumberFrom: Int?=null,
        val dayNumberTo: Int?=null,
        val monthNumberFrom: Int?=null,
        val monthNumberTo: Int?=null,
        val dayNumberCompareFrom: Int?=null,
        val dayNumberCompareTo: Int?=null,
        val monthNumberCompareFrom: Int?=null,
        val monthNumberCompareTo: Int?=null,
        val toBirthDay: Boolean?=null
    )}
}
