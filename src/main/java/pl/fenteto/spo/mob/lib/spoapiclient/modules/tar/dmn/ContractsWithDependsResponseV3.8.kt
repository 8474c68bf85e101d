package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

/**
 * The outer class has no members of its own. It only groups the nested response types.
 */
class ContractsWithDependsResponseV3 {
    class Embedded {
        /**
         * Every property is nullable, including the lists, so callers must handle null for any
         * field.
         */
        data class TariffVersion(
            @field:b_2("tariffData") var tariffData: List<TariffData>?,
            @field:b_2("tariffVerStatus") var tariffVerStatus: String?,
            @field:b_2("tariffVerStatusHistories") var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
            @field:b_2("tprofileCode") var tprofileCode: String?,
            @field:b_2("versionNumber") var versionNumber: Int?,
            @field:b_2("versionReason") var versionReason: String?,
            @field:b_2("versionValidFrom") var versionValidFrom: String?,
            @field:b_2("versionValidTo") var versionValidTo: String?,
            @field:b_2("tariffVersionId") var tariffVersionId: Int?
        )

        data class TariffVerStatusHistory(
            @field:b_2("changeReason") var changeReason: String?,
            @field:b_2("tariffVerStatusAfter") var tariffVerStatusAfter: String?,
            @field:b_2("tariffVerStatusBefore") var tariffVerStatusBefore: String?
        )

        data class TariffData(
            @field:b_2("tariffDataId") var tariffDataId: Int?,
            @field:b_2("algorithmName") var algorithmName: String?,
            @field:b_2("endValue") var endValue: Int?,
            @field:b_2("measurUnitType") var measurUnitType: String?,
            @field:b_2("partOrder") var partOrder: Int?,
            @field:b_2("startValue") var startValue: Int?,
            @field:b_2("tariffDescriptions") var tariffDescriptions: List<Description>?,
            @field:b_2("unitOfValue") var unitOfValue: String?,
            @field:b_2("value") var value: Int?,
            @field:b_2("volume") var volume: Int?
        )
    }

    /**
     * Unlike the data classes, this has a no-argument constructor with null defaults, and equality
     * compares identity rather than content.
     */
    public class Description {
        @b_2("name")                          public var name: String? = null
        @b_2("description")                         public var description: String? = null
    }
}
