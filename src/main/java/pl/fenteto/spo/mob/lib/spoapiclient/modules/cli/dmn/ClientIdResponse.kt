/*
 * Gson binds a client lookup response to these nested data classes: the top object holds an
 * embedded wrapper, whose client list carries each client's data records and a self link. FieldKey
 * is Gson's SerializedName under another name, mapping JSON keys, including underscored ones, to
 * properties. Every property is nullable, so callers must null-check each level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientIdResponse (

    @FieldKey("_embedded" ) var embedded : Embedded?

){
    /**
     * spoClientList has no backing field, so Gson neither reads nor writes it; it only returns
     * sPOClientList.
     */
    data class Embedded (

        @FieldKey("sPOClientList" ) var sPOClientList : List<SPOClient>?

    ){
        /** The same list, under the name some callers read it by. */
        val spoClientList: List<SPOClient>?
            get() = sPOClientList


        /**
         * clientUID is typed Any?, so Gson fills it with whatever JSON type arrives, such as a
         * String, Double or map.
         */
        data class SPOClient (

            @FieldKey("clientAccountId" ) var clientAccountId : Int?,
            @FieldKey("clientData"      ) var clientData      : List<ClientData>?,
            @FieldKey("clientId"        ) var clientId        : Int?,
            @FieldKey("clientStatus"    ) var clientStatus    : String?,
            @FieldKey("clientType"      ) var clientType      : String?,
            @FieldKey("clientUID"       ) var clientUID       : Any?,
            @FieldKey("idNumber"        ) var idNumber        : String?,
            @FieldKey("isGDPR"          ) var isGDPR          : Boolean?,
            @FieldKey("_links"          ) var links           : Links?

        ){

            /**
             * One client may hold several of these; the validity dates stay raw strings, leaving
             * parsing to callers.
             */
            data class ClientData (

                @FieldKey("birthDate"       ) var birthDate       : String?,
                @FieldKey("birthPlace"      ) var birthPlace      : String?,
                @FieldKey("citizenship"     ) var citizenship     : String?,
                @FieldKey("clientDataId"    ) var clientDataId    : Int?,
                @FieldKey("clientRelations" ) var clientRelations : Any?,
                @FieldKey("dataValidFrom"   ) var dataValidFrom   : String?,
                @FieldKey("dataValidTo"     ) var dataValidTo     : String?,
                @FieldKey("description"     ) var description     : String?,
                @FieldKey("firstName"       ) var firstName       : String?,
                @FieldKey("mimeType"        ) var mimeType        : Any?,
                @FieldKey("photo"           ) var photo           : String?,
                @FieldKey("prefix"          ) var prefix          : String?,
                @FieldKey("suffix"          ) var suffix          : String?,
                @FieldKey("surName"         ) var surName         : String?

            )

            data class Links (

                @FieldKey("self" ) var self : Self?

            ){

                /**
                 * href holds the client's own resource address from the nested self object.
                 */
                data class Self (

                    @FieldKey("href" ) var href : String?

                )

            }

        }

    }

}
