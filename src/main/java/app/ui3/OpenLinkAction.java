package app.ui3;

import android.net.Uri;

import app.claim.model.Consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.browser.customtabs.CustomTabsIntent;

public final class OpenLinkAction extends Lambda<Unit> implements Function1<Consent, Unit> {
    public final ConsentsFragment fragmentRef;

    public OpenLinkAction(ConsentsFragment fragment) {
        super(1);
        fragmentRef = fragment;
    }

    /**
     * Each call builds a new CustomTabsIntent.Builder and passes it fragmentRef.requireContext() and the parsed
     * textVersionUrl. A null consent passes null to Uri.parse.
     */
    @Override
    public Unit invoke(Consent consent) {
        (new CustomTabsIntent.Builder()).build().launchUrl(fragmentRef.requireContext(), Uri.parse(consent != null ? consent.textVersionUrl : null));
        return Unit.INSTANCE;
    }
}
