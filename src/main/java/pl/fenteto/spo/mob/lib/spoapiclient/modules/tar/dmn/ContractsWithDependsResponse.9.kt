package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey

/**
 * Holds no state; it only groups the nested types.
 */
class ContractsWithDependsResponse {
    class Embedded {
        /**
         * Both properties are private, so only equals, hashCode, toString and copy expose them.
         * Because every parameter has a null default, a no-argument constructor also exists.
         */
        data class SPOContractV2Depends(
            @FieldKey("contractClass")
            private var contractClass: String? = null,

            @FieldKey("contractType")
            private var contractType: String? = null
        ) {

            /**
             * Unlike its enclosing class, no parameter has a default, so every value must be
             * passed explicitly, even when it is null.
             */
            data class VariantOfDefAttri(
                @FieldKey("contractClass")
                var contractClass: String?,
                @FieldKey("contractType")
                var contractType: String?,
                @FieldKey("definitionOfAttributes")
                var definitionOfAttributes: List<DefinitionOfAttribute>?,
                @FieldKey("variantAppliedFrom")
                var variantAppliedFrom: String?,
                @FieldKey("variantAppliedTo")
                var variantAppliedTo: String?,
                @FieldKey("variantCode")
                var variantCode: String?,
                @FieldKey("variantReason")
                var variantReason: String?,
                @FieldKey("vdaStatus")
                var vdaStatus: String?,
                @FieldKey("vdaVariantId")
                var vdaVariantId: Int?
            ) {
                /**
                 * Date bounds stay raw strings here; nothing in this class parses or checks them.
                 */
                data class DefinitionOfAttribute(
                    @FieldKey("attriDicCode")
                    var attriDicCode: String?,
                    @FieldKey("attriDomainType")
                    var attriDomainType: String?,
                    @FieldKey("dateMax")
                    var dateMax: String?,
                    @FieldKey("dateMin")
                    var dateMin: String?,
                    @FieldKey("dateOffset")
                    var dateOffset: Int?,
                    @FieldKey("nameObject")
                    var nameObject: String?,
                    @FieldKey("nameOfAttribute")
                    var nameOfAttribute: String?,
                    @FieldKey("validitU")
                    var validitU: String?,
                    @FieldKey("validityOfAttri")
                    var validityOfAttri: String?
                )
            }
        }
    }
}
