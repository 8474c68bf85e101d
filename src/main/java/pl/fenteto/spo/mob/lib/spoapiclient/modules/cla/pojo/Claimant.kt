/*
 * Holds one claimant's identity, contact, address and bank account data as mutable strings, which
 * Gson maps to and from JSON. Each SerializedName annotation targets the backing field, which is
 * what Gson reads and writes, and each JSON key matches its property name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so Kotlin also generates a no-argument constructor;
 * Gson uses it, which leaves keys missing from the JSON as empty strings.
 */
data class Claimant(

    @field:SerializedName("cardNumber")
    var cardNumber: String = "",
    @field:SerializedName("streetNumber")
    var streetNumber: String = "",
    @field:SerializedName("surnameUc")
    var surnameUc: String = "",
    @field:SerializedName("towne")
    var towne: String = "",
    @field:SerializedName("accountNumber")
    var accountNumber: String = "",
    @field:SerializedName("idNumber")
    var idNumber: String = "",
    @field:SerializedName("claimantDescri")
    var claimantDescri: String = "",
    @field:SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @field:SerializedName("street")
    var street: String = "",
    @field:SerializedName("surname")
    var surname: String = "",
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("postCode")
    var postCode: String = "",
    @field:SerializedName("representative")
    var representative: String = "",
    @field:SerializedName("email")
    var email: String = "",
    @field:SerializedName("apartmentNumber")
    var apartmentNumber: String = ""
)
