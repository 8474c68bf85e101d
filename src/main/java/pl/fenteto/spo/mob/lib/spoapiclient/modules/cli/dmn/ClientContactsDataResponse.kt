/*
 * Maps a JSON response in which the contact records sit inside an "_embedded" object, in the
 * "clientContactDataResourceList" array, read through Gson's SerializedName keys. Every property
 * is nullable, so a key that is absent from the JSON comes through as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

data class ClientContactsDataResponse (
    @SerializedName("_embedded") var embedded: Embedded?,
){

    data class Embedded (
        @SerializedName("clientContactDataResourceList") var clientContactDataResourceList: List<ClientContactDataResource>?

    ){

        /**
         * One contact entry: phone and email are separate nullable strings, so a record may hold
         * either, both or neither.
         */
        data class ClientContactDataResource (
            @SerializedName("contactDataId") var contactDataId: Int?,
            @SerializedName("contactType") var contactType: String?,
            @SerializedName("person") var person:String?,
            @SerializedName("comments") var comments: String?,
            @SerializedName("phoneNumber") var phoneNumber: String?,
            @SerializedName("emailAddress") var emailAddress: String?
        )

        data class Links(
            @SerializedName("self") var self: Self?
        ){
            data class Self (
                @SerializedName("href") var href: String?

            )
        }

    }
}
