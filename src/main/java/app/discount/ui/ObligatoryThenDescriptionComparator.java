/*
 * Orders consents by the wrapped obligatory-first comparator and breaks ties on the description
 * that the view model's consents repository picks for the current language.
 */
package app.discount.ui;


import java.util.Comparator;

import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import kotlin.comparisons.ComparisonsKt;

public final class ObligatoryThenDescriptionComparator<T> implements Comparator {
    /**
     * Gives the primary order; the description comparison runs only when it returns 0.
     */
    public final Comparator delegate;
    public final DiscountConsentsViewModel viewModel;

    public ObligatoryThenDescriptionComparator(ObligatoryFirstComparator comparator, DiscountConsentsViewModel viewModel) {
        this.delegate = comparator;
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i;
        i = delegate.compare(first, second);
        if (i == 0) {
            // Ties are ordered by the consent description in the current language
            ConsentsV2Response.Embedded.ConsentV2ResourceList firstConsent = (ConsentsV2Response.Embedded.ConsentV2ResourceList) first;
            ConsentsRepository firstRepository = viewModel.consentsRepository;
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion firstVersion = firstConsent.getSpoConsentVersion();
            // A consent with no version passes null to getConsentContentsByLanguage, and when no
            // content is found the description is null.
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent firstContent = firstRepository.getConsentContentsByLanguage(firstVersion
                    != null ? firstVersion.getSpoConsentContents() : null);
            String firstDescription = firstContent != null ? firstContent.getConsContentDesc() : null;
            ConsentsV2Response.Embedded.ConsentV2ResourceList secondConsent = (ConsentsV2Response.Embedded.ConsentV2ResourceList) second;
            ConsentsRepository secondRepository = viewModel.consentsRepository;
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion secondVersion = secondConsent.getSpoConsentVersion();
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent secondContent = secondRepository.getConsentContentsByLanguage(secondVersion
                    != null ? secondVersion.getSpoConsentContents() : null);
            // compareValues puts a null description before any string and otherwise uses
            // case-sensitive String.compareTo. For example, two obligatory consents described as
            // beta and Alpha give delegate 0, and then Alpha comes first, since uppercase letters
            // sort before lowercase.
            return ComparisonsKt.compareValues(firstDescription, secondContent != null ? secondContent.getConsContentDesc() : null);
        }
        // A non-zero result from the delegate is returned as it is, so obligatory consents stay
        // ahead whatever their descriptions.
        return i;
    }
}
