/*
 * Provides the DiffUtil callback that ConsentListAdapter2 passes to its base adapter. DiffUtil
 * uses it to find which consent rows changed between list submissions.
 */
package consent.preview;

import androidx.recyclerview.widget.DiffUtil;
import app.claim.model.Consent;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDiff {

    /**
     * A single shared instance with no state, so every adapter can use the same object.
     */
    public static final DiffUtil.ItemCallback<Consent> DIFF_CALLBACK = new DiffUtil.ItemCallback<Consent>() {
        @Override
        public final boolean areContentsTheSame(Consent oldItem, Consent newItem) {
            // Compares fourteen fields one by one; a difference in any of them makes DiffUtil
            // rebind the row.
            return Intrinsics.areEqual(oldItem.consentDesc, newItem.consentDesc) && Intrinsics.areEqual(oldItem.consentValidityEnd, newItem.consentValidityEnd) && Intrinsics.areEqual(oldItem.consentValidityStart, newItem.consentValidityStart) && Intrinsics.areEqual(oldItem.consentStatus, newItem.consentStatus) && Intrinsics.areEqual(oldItem.consentType, newItem.consentType) && Intrinsics.areEqual(oldItem.consentId, newItem.consentId) && Intrinsics.areEqual(oldItem.consentVerId, newItem.consentVerId) && Intrinsics.areEqual(oldItem.applicationId, newItem.applicationId) && Intrinsics.areEqual(oldItem.clientConsentId, newItem.clientConsentId) && oldItem.isObligatory == newItem.isObligatory && oldItem.isDiscountConsent == newItem.isDiscountConsent && Intrinsics.areEqual(oldItem.consContentId, newItem.consContentId) && oldItem.haveAttachment == newItem.haveAttachment && Intrinsics.areEqual(oldItem.textVersionUrl, newItem.textVersionUrl);
        }

        @Override
        public final boolean areItemsTheSame(Consent oldItem, Consent newItem) {
            // Item identity here is full equality through areEqual, which calls Consent.equals on
            // non-null values.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

}
