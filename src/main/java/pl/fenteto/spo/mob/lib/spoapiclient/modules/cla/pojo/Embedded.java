/*
 * Wraps the claim list items found under the JSON key "sPOClaimLightList". The list stays null
 * when that key is absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @SerializedName("sPOClaimLightList")
    private List<ClaimLightListItem> sPOClaimLightList;

    public List<ClaimLightListItem> getSPOClaimLightList() {
        return this.sPOClaimLightList;
    }

    public void setSPOClaimLightList(List<ClaimLightListItem> sPOClaimLightList) {
        this.sPOClaimLightList = sPOClaimLightList;
    }

    @Override
    public String toString() {
        // Appending the list calls List.toString, which prints each item through
        // ClaimLightListItem.toString; a null list prints as null inside the quotes.
        return new StringBuilder().append("Embedded{sPOClaimLightList = '").append(this.sPOClaimLightList).append('\'').append("}").toString();
    }
}
