package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import json.FieldKey

/**
 * Every field is nullable and defaults to null, so a response without "_embedded" still maps, and
 * callers must null-check each level.
 */
data class ContractsWithDependsResponseV3(
    @FieldKey("_embedded") var _embedded: Embedded? = null
) {
    class Embedded {
        /**
         * Both the list and each entry in it may be null, so skip null entries when iterating.
         */
        @FieldKey("contracts") var contracts: List<ContractsWithDependDto?>? = null

        data class ContractsWithDependDto(

            @FieldKey("productCode") var productCode: String? = null,
            @FieldKey("productDescription") var productDescription: String? = null,
            @FieldKey("productStatus") var productStatus: String? = null,
            @FieldKey("tariffNumber") var tariffNumber: String? = null,
            @FieldKey("tariffRange") var tariffRange: String? = null,
            @FieldKey("tariffVersion") var tariffVersion: String? = null,
            @FieldKey("vendorDescription") var vendorDescription: String? = null,
            @FieldKey("_embedded") var _embedded: _EmbeddedInner? = null
        )

        data class _EmbeddedInner(
            @FieldKey("vendor") var vendor: String? = null,
            @FieldKey("variantOfDefAttri") var variantOfDefAttri: List<VariantOfDefAttri>? = null,
            @FieldKey("description") var description: List<Description>? = null
        )

        /**
         * Unlike the classes above, these parameters have no defaults, so every value must be
         * passed when one is built directly. The applied-from and applied-to values stay raw
         * strings, not parsed dates.
         */
        data class VariantOfDefAttri(
            @FieldKey("contractClass") var contractClass: String?,
            @FieldKey("contractType") var contractType: String?,
            @FieldKey("definitionOfAttributes") var definitionOfAttributes: List<DefinitionOfAttribute>?,
            @FieldKey("variantAppliedFrom") var variantAppliedFrom: String?,
            @FieldKey("variantAppliedTo") var variantAppliedTo: String?,
            @FieldKey("variantCode") var variantCode: String?,
            @FieldKey("variantReason") var variantReason: String?,
            @FieldKey("vdaStatus") var vdaStatus: String?,
            @FieldKey("vdaVariantId") var vdaVariantId: Int?
        )

        /**
         * The date bounds are also kept as raw strings, so any comparison with them needs parsing
         * first.
         */
        data class DefinitionOfAttribute(
            @FieldKey("attriDicCode") var attriDicCode: String?,
            @FieldKey("attriDomainType") var attriDomainType: String?,
            @FieldKey("dateMax") var dateMax: String?,
            @FieldKey("dateMin") var dateMin: String?,
            @FieldKey("dateOffset") var dateOffset: Int?,
            @FieldKey("nameObject") var nameObject: String?,
            @FieldKey("nameOfAttribute") var nameOfAttribute: String?,
            @FieldKey("validitU") var validitU: String?,
            @FieldKey("validityOfAttri") var validityOfAttri: String?
        )

        data class Description(
            @FieldKey("description") var description: String?,
            @FieldKey("fullDescription") var fullDescription: String?,
            @FieldKey("languageCode") var languageCode: String?,
            @FieldKey("shortDescri") var shortDescri : String?
        )
    }
}
