/*
 * Function that previews one regulation in a bottom sheet. It builds a Consent from the
 * regulation's consent id, content id and description. It adds an attachment flag and a
 * text-version URL, both looked up in the view model's consents repository. It then shows a
 * ConsentPreviewFragment on the activity's support fragment manager.
 */
package app.regulation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import consent.preview.ConsentPreviewFragment;
import app.claim.model.Consent;
import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class ConsentPreviewHandler extends Lambda implements Function1 {
    public final UpdateRegulationsActivity activity;

    public ConsentPreviewHandler(UpdateRegulationsActivity updateRegulationsActivity) {
        super(1);
        this.activity = updateRegulationsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RegulationToUpdate regulationToUpdate = (RegulationToUpdate) obj;
        int previewIndex = ConsentPreviewFragment.DEFAULT_INDEX;
        UpdateRegulationsActivity updateRegulationsActivity = this.activity;
        int defaultIndex = UpdateRegulationsActivity.DEFAULT_INDEX;
        UpdateRegulationsViewModel viewModel = updateRegulationsActivity.getViewModel();
        viewModel.getClass();
        // Both ids may be null; they are passed to Consent unchanged.
        Integer num = regulationToUpdate.consentId;
        Integer num2 = regulationToUpdate.contentId;
        String str = regulationToUpdate.contentDescription;
        ConsentsRepository consentsRepository = viewModel.consentsRepository;
        ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion spoConsentVersion = regulationToUpdate.consentResource.getSpoConsentVersion();
        // Both repository calls read the same version attributes, which are null when the consent
        // resource has no version.
        boolean haveAttachment = consentsRepository.haveAttachment(spoConsentVersion != null ? spoConsentVersion.getSpoConsentAdditionalAttris() : null);
        ConsentsRepository consentsRepository2 = viewModel.consentsRepository;
        ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion spoConsentVersion2 = regulationToUpdate.consentResource.getSpoConsentVersion();
        // The Consent arguments left null or false are not filled from the regulation; the tag
        // "ConsentPreviewBottomSheet" names the sheet in the fragment manager so it can be found
        // by that tag.
        ConsentPreviewFragment.ConsentPreviewFactory.newInstance(new Consent(str, null, null, null, null, num, null, null, null, false, num2, haveAttachment, consentsRepository2.getTextVersionUrl(spoConsentVersion2 != null ? spoConsentVersion2.getSpoConsentAdditionalAttris() : null), 2014)).show(this.activity.getSupportFragmentManager(), "ConsentPreviewBottomSheet");
        return Unit.INSTANCE;
    }
}
