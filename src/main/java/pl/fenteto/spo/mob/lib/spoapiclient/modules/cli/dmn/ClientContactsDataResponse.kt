package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both embedded and its contact list are nullable, so check each before reading contacts.
 */
data class ClientContactsDataResponse (
    @b_2("_embedded") var embedded: Embedded?,
){

    data class Embedded (
        @b_2("clientContactDataResourceList") var clientContactDataResourceList: List<ClientContactDataResource>?

    ){

        /**
         * Every field may be null, even both phoneNumber and emailAddress.
         */
        data class ClientContactDataResource (
            @b_2("contactDataId") var contactDataId: Int?,
            @b_2("contactType") var contactType: String?,
            @b_2("person") var person:String?,
            @b_2("comments") var comments: String?,
            @b_2("phoneNumber") var phoneNumber: String?,
            @b_2("emailAddress") var emailAddress: String?
        )

        data class Links(
            @b_2("self") var self: Self?
        ){
            data class Self (
                @b_2("href") var href: String?

            )
        }

    }
}
