/*
 * Orders consent resources by the delegate comparator first, then by the description of the first
 * content entry in each consent version. With ConsentObligatoryComparator as the delegate,
 * consents whose flag is exactly TRUE sort before all others, and each group is then ordered by
 * description.
 */
package app.ui3;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class ConsentDescComparator<T> implements Comparator<ConsentsV2Response.Embedded.ConsentV2ResourceList> {
    /**
     * Gives the primary order; the description is read only when this returns 0.
     */
    public final Comparator delegate;

    public ConsentDescComparator(ConsentObligatoryComparator obligatoryComparator) {
        this.delegate = obligatoryComparator;
    }

    @Override
    public int compare(ConsentsV2Response.Embedded.ConsentV2ResourceList first, ConsentsV2Response.Embedded.ConsentV2ResourceList second) {
        // Example: two non-obligatory consents both map to true in the delegate and tie at 0, so
        // their descriptions decide the order.
        int compare = this.delegate.compare(first, second);
        if (compare == 0) {
            // Each description stays null when the version, its contents list, or the content
            // picked by CollectionsKt.firstOrNull is null.
            String secondDesc = null;
            String firstDesc = null;
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion version = first.getSpoConsentVersion();
            if (version != null) {
                List<ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent> contents = version.getSpoConsentContents();
                if (contents != null) {
                    ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent content = CollectionsKt.firstOrNull(contents);
                    if (content != null) {
                        firstDesc = content.getConsContentDesc();
                    }
                }
            }

            // Walks the second consent the same null-tolerant way, reusing the version local.
            version = second.getSpoConsentVersion();
            if (version != null) {
                List<ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent> secondContents = version.getSpoConsentContents();
                if (secondContents != null) {
                    ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent secondContent = CollectionsKt.firstOrNull(secondContents);
                    if (secondContent != null) {
                        secondDesc = secondContent.getConsContentDesc();
                    }
                }
            }

            // compareValues puts a null description before any non-null one and compares two
            // Strings lexicographically, so "A" against "B" is negative and two nulls give 0.
            compare = ComparisonsKt.compareValues(firstDesc, secondDesc);
        }

        return compare;
    }
}
