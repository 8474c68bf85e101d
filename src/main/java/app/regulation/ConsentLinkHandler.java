/*
 * Function that opens a regulation's text version in a Custom Tab. It asks the view model's
 * consents repository for the URL, derived from the consent version's additional attributes, and
 * launches that URL from the activity.
 */
package app.regulation;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.browser.customtabs.CustomTabsIntent;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

import kotlin.Unit;

public final class ConsentLinkHandler extends Lambda implements Function1 {
    public final UpdateRegulationsActivity activity;

    public ConsentLinkHandler(UpdateRegulationsActivity updateRegulationsActivity) {
        super(1);
        this.activity = updateRegulationsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RegulationToUpdate regulationToUpdate = (RegulationToUpdate) obj;
        UpdateRegulationsActivity updateRegulationsActivity = this.activity;
        int defaultIndex = UpdateRegulationsActivity.DEFAULT_INDEX;
        ConsentsRepository consentsRepository = updateRegulationsActivity.getViewModel().consentsRepository;
        ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion spoConsentVersion = regulationToUpdate.consentResource.getSpoConsentVersion();
        // A consent resource without a version passes null attributes to the repository, which
        // then decides the URL for that case.
        String textVersionUrl = consentsRepository.getTextVersionUrl(spoConsentVersion != null ? spoConsentVersion.getSpoConsentAdditionalAttris() : null);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // A fresh default Custom Tabs intent is built on every call, with the activity as the
        // launching context.
        builder.build().launchUrl(this.activity, Uri.parse(textVersionUrl));
        // Returns Unit because it is used as a Kotlin one-argument callback.
        return Unit.INSTANCE;
    }
}
