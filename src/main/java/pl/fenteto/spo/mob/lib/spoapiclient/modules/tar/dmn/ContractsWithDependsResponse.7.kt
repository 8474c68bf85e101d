package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

/**
 * Holds only the nested Embedded type and has no state of its own.
 */
class ContractsWithDependsResponse {

    /**
     * Every property here is nullable, so callers must treat a missing list separately from an
     * empty one.
     */
    data class Embedded(
        @b_2("SPOContractV2Depends")
        var sPOContractV2Depends: List<SPOContractV2Depends>?
    ) {

        data class SPOContractV2Depends(
            @b_2("contractVersion")
            var contractVersions: List<ContractVersion>?,
            @b_2("contractCode")
            var contractCode: String?,
            @b_2("contractRelatedApp")
            var contractRelatedApp: String?,
            @b_2("contractType")
            var contractType: String?,
            @b_2("sharedChild")
            var sharedChild: Boolean?
        ) {

            data class ContractVersion(

                @b_2("userProfiles")
                var userProfiles: List<UserProfile>?,
                @b_2("contractVersionCreationDate")
                var contractVersionCreationDate: String?,
                @b_2("contractVersionId")
                var contractVersionId: Int?,
                @b_2("contractVersionNumber")
                var contractVersionNumber: String?,
                @b_2("prouductDescription")
                var prouductDescription: String?,
                @b_2("prouductId")
                var prouductId: Int?

            ) {

                /**
                 * As a data class, two profiles with equal fields compare equal, even when every
                 * field is null.
                 */
                data class UserProfile(
                    @b_2("enabled")
                    var enabled: Boolean?,
                    @b_2("expiryDate")
                    var expiryDate: String?,
                    @b_2("smartCard")
                    var smartCard: Boolean?,
                    @b_2("uprofileCode")
                    var uprofileCode: String?,
                    @b_2("userProfileDescription")
                    var userProfileDescription: String?,
                    @b_2("userProfileId")
                    var userProfileId: Int?
                ) {

                }
            }
        }
    }
}
