package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo;

import com.google.gson.annotations.SerializedName;

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links;
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page;

/**
 * One page of the claim list: the embedded claims, the paging links and the page counters. Any
 * part missing from the JSON stays null.
 */
public class ClaimLightResponse {

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("_links")
    private Links links;

    @SerializedName("page")
    private Page page;

    public Embedded getEmbedded() {
        return this.embedded;
    }

    public Links getLinks() {
        return this.links;
    }

    public Page getPage() {
        return this.page;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ClaimLightResponse{embedded = '").append(this.embedded).append('\'')
                .append(",links = '").append(this.links).append('\'')
                .append(",page = '").append(this.page).append('\'').append("}").toString();
    }
}
