package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so a Claimant built without arguments holds no nulls.
 * The fields are var, so they can be filled in after construction.
 */
data class Claimant(

    @field:b_2("cardNumber")
    var cardNumber: String = "",
    @field:b_2("streetNumber")
    var streetNumber: String = "",
    @field:b_2("surnameUc")
    var surnameUc: String = "",
    @field:b_2("towne")
    var towne: String = "",
    @field:b_2("accountNumber")
    var accountNumber: String = "",
    @field:b_2("idNumber")
    var idNumber: String = "",
    @field:b_2("claimantDescri")
    var claimantDescri: String = "",
    @field:b_2("phoneNumber")
    var phoneNumber: String = "",
    @field:b_2("street")
    var street: String = "",
    @field:b_2("surname")
    var surname: String = "",
    @field:b_2("name")
    var name: String = "",
    @field:b_2("postCode")
    var postCode: String = "",
    @field:b_2("representative")
    var representative: String = "",
    @field:b_2("email")
    var email: String = "",
    @field:b_2("apartmentNumber")
    var apartmentNumber: String = ""
)
