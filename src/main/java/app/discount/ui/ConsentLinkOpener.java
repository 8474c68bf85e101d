/*
 * Kotlin one-argument callback that DiscountConsentsFragment installs as the consent list's
 * document-click handler; each click launches a new custom tab with default styling.
 */
package app.discount.ui;

import android.net.Uri;

import app.claim.model.Consent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens the textVersionUrl of the clicked consent in a custom tab, from the fragment's
 * requireContext().
 */
public final class ConsentLinkOpener extends Lambda implements Function1 {
    public final DiscountConsentsFragment fragment;

    public ConsentLinkOpener(DiscountConsentsFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        Consent consent = (Consent) it;
        new CustomTabsIntent.Builder().build().launchUrl(this.fragment.requireContext(), Uri.parse(consent != null ? consent.textVersionUrl : null));
        return Unit.INSTANCE;
    }
}
