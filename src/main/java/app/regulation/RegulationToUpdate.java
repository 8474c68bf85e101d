/*
 * Immutable value holding one regulation row's data: consent and content ids, description, the
 * consent resource, a text resource id, checked state, attachment flag and text-version URL.
 * Changes such as a toggle are made by building a new instance. equals, hashCode and toString
 * cover all eight fields in declaration order.
 */
package app.regulation;

import app.paging.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class RegulationToUpdate {
    public final Integer consentId;
    public final String contentDescription;
    public final ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource;
    public final int textResourceId;
    /**
     * The only field the check listener changes when it makes a copy.
     */
    public final boolean isChecked;
    public final Integer contentId;
    public final boolean hasAttachment;
    public final String textVersionUrl;

    public RegulationToUpdate(final Integer consentId, final String contentDescription, final ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource, final int textResourceId, final boolean isChecked, final Integer contentId, final boolean hasAttachment, final String textVersionUrl) {
        this.consentId = consentId;
        this.contentDescription = contentDescription;
        this.consentResource = consentResource;
        this.textResourceId = textResourceId;
        this.isChecked = isChecked;
        this.contentId = contentId;
        this.hasAttachment = hasAttachment;
        this.textVersionUrl = textVersionUrl;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegulationToUpdate)) {
            return false;
        }
        final RegulationToUpdate regulationToUpdate = (RegulationToUpdate)other;
        // Nullable fields are compared with Intrinsics.areEqual, so two nulls match; the int and
        // the two booleans compare by value.
        return Intrinsics.areEqual(this.consentId, regulationToUpdate.consentId) && Intrinsics.areEqual(this.contentDescription, regulationToUpdate.contentDescription) && Intrinsics.areEqual(this.consentResource, regulationToUpdate.consentResource) && this.textResourceId == regulationToUpdate.textResourceId && this.isChecked == regulationToUpdate.isChecked && Intrinsics.areEqual(this.contentId, regulationToUpdate.contentId) && this.hasAttachment == regulationToUpdate.hasAttachment && Intrinsics.areEqual(this.textVersionUrl, regulationToUpdate.textVersionUrl);
    }

    @Override
    public final int hashCode() {
        final Integer consentId = this.consentId;
        int hashCode = 0;
        // Each step adds the next field to the running total and multiplies by 31, with nulls
        // counting as 0; for example, consentId 5 gives n = 155.
        final int n = (consentId == null ? 0 : consentId.hashCode()) * 31;
        final String contentDescription = this.contentDescription;
        final int n2 = (n + (contentDescription == null ? 0 : contentDescription.hashCode())) * 31;
        // hashCode needs a non-null consentResource; a null one throws NullPointerException here.
        final int n3 = (this.consentResource.hashCode() + n2) * 31;
        final int n4 = HashUtil.combine(this.textResourceId, n3, 31);
        // Booleans add 1 for true and 0 for false.
        final int n5 = (n4 + (this.isChecked ? 1 : 0)) * 31;
        final Integer contentId = this.contentId;
        final int n6 = (n5 + (contentId == null ? 0 : contentId.hashCode())) * 31;
        final int n7 = (n6 + (this.hasAttachment ? 1 : 0)) * 31;
        final String textVersionUrl = this.textVersionUrl;
        // The last field is added without a further multiplication by 31.
        if (textVersionUrl != null) {
            hashCode = textVersionUrl.hashCode();
        }
        return n7 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Two labels differ from the field names: contentDescription prints as consContentDesc and
        // contentId as consContentId.
        sb.append("RegulationToUpdate(consentId=");
        sb.append(this.consentId);
        sb.append(", consContentDesc=");
        sb.append(this.contentDescription);
        sb.append(", consentResource=");
        sb.append(this.consentResource);
        sb.append(", textResourceId=");
        sb.append(this.textResourceId);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", consContentId=");
        sb.append(this.contentId);
        sb.append(", hasAttachment=");
        sb.append(this.hasAttachment);
        sb.append(", textVersionUrl=");
        sb.append(this.textVersionUrl);
        sb.append(')');
        return sb.toString();
    }
}
