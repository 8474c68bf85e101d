package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import serialization.FieldKey

class ContractsWithDependsResponse {

    class Embedded {

        class SPOContractV2Depends {
            /**
             * The field: target puts FieldKey on the backing field, so the given key ties each
             * field to its serialized name, even when the property is private.
             */
            @field:FieldKey("contractType")
            private var contractType: String? = null

            @field:FieldKey("contractClass")
            private var contractClass: String? = null

            /**
             * Every property is nullable and has no default, so a caller must pass all nine.
             * Equality covers all nine too, and compares the restriction list element by element.
             */
            data class VariantOfSaleChannel(
                @field:FieldKey("contractClass")
                var contractClass: String?,
                @field:FieldKey("contractType")
                var contractType: String?,

                @field:FieldKey("saleChannelRestrictions")
                var saleChannelRestrictions: List<SaleChannelRestriction>?,

                @field:FieldKey("variantAppliedFrom")
                var variantAppliedFrom: String?,

                @field:FieldKey("variantAppliedTo")
                var variantAppliedTo: String?,

                @field:FieldKey("variantCode")
                var variantCode: String?,
                @field:FieldKey("variantId")
                var variantId: Int?,

                @field:FieldKey("variantReason")
                var variantReason: String?,

                @field:FieldKey("vscStatus")
                var vscStatus: String?

            ) {
                data class SaleChannelRestriction(
                    @field:FieldKey("deviceType")
                    var deviceType: String?,

                    @field:FieldKey("saleChannel")
                    var saleChannel: String?
                )

            }
        }
    }

}
