package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

class ContractsWithDependsResponseV3 {
    class Embedded {

        /**
         * Every field is nullable, so callers must null-check each one before use, including the
         * enabled and smartCard flags. A null offer list differs from an empty one.
         */
        data class TariffProfile(
            @b_2("enabled")
            var enabled: Boolean?,
            @b_2("expiryDate")
            var expiryDate: String?,
            @b_2("extOfferCode")
            var extOfferCode: Int?,
            @b_2("kindOfTProfile")
            var kindOfTProfile: String?,
            @b_2("shortDescription")
            var shortDescription: String?,
            @b_2("theRightToDiscount")
            var theRightToDiscount: String?,
            @b_2("typeOfTProfile")
            var typeOfTProfile: String?,
            @b_2("smartCard")
            var smartCard: Boolean?,
            @b_2("tProfileCode")
            var tProfileCode: String?,
            @b_2("tariffProfileDescription")
            var tariffProfileDescription: String?,
            @b_2("tariffProfileId")
            var tariffProfileId: Int?,
            @b_2("tprofileOfferOfCompanyList")
            var tprofileOfferOfCompanyList: List<SPOTProfileOfferOfCompany>?,
        )

        /**
         * Each entry carries only an offer id, and that id may itself be null.
         */
        data class SPOTProfileOfferOfCompany(
            @b_2("offerOfCompanyId")
            var offerOfCompanyId: Int?,
        )
    }
}
