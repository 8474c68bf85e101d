/*
 * Models a trip group as a nested tree, where the group holds members and each member holds
 * profile codes. Every level is Parcelable through @Parcelize, so the whole tree can travel in an
 * Android Bundle.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties default to null, so GroupForTrip() with no arguments is a valid empty group.
 */
@Parcelize
data class GroupForTrip(val groupId:Int?=null,
                        val groupName:String?=null,
                        val groupOrder:Int?=null,
                        val isDefault:Boolean?=null,
                        val isActive:Boolean?=null,
                        val groupMembers:MutableList<GroupMember>?=null
):Parcelable {

     @Parcelize
    data class  GroupMember(val groupMemberCode:String?=null,
                            val isPerson:Boolean?=null,
                            val memberType:String?=null,
                            val name:String?=null,
                            val personName:String?=null,
                            val personSurname:String?=null,
                            val profilesForMember:MutableList<ProfilesForMember>?=null,
                            val isActive:Boolean?=null,
                            val memberGroupId:Int?=null):Parcelable{
        /**
         * List elements also need to be Parcelable so that the generated parceling code can write
         * them.
         */
        @Parcelize
        data  class ProfilesForMember(val tProfileCode:String?=null):Parcelable{}
    }
}
