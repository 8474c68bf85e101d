/*
 * Binds Consent items into rows with a switch, a full-document link and a text-version link, and
 * sends user actions out through three callback fields that start as no-op singletons.
 * createItemViewHolder inflates each row and wraps it in ConsentViewHolder, whose bind reads the
 * consent's fields to set text, visibility and listeners. The click listeners hold the adapter and
 * read its callback fields when clicked, so a screen may assign them before or after rows are
 * bound. The header and footer factories return null.
 */
package consent.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.Consent;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.picker.CheckedChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.binding2.ConsentsRowBinding;

public final class ConsentListAdapter extends ListWithFooterAdapter<Consent> {
    /**
     * The initial handlers do nothing, so the list works before a screen assigns real ones.
     */
    public Function2<? super Boolean, ? super Consent, Unit> onConsentToggled = ConsentCheckedChangeDefault.INSTANCE;
    /**
     * Called when the full-document view is clicked, through a listener built with mode 0.
     */
    public Function1<? super Consent, Unit> onItemClick = ConsentItemDefaultClick.INSTANCE;
    /**
     * Called when the text-version view is clicked, through a listener built with mode 1.
     */
    public Function1<? super Consent, Unit> onDocumentClick = ConsentDocumentDefaultClick.INSTANCE;

    public ConsentListAdapter() {
        super(1);
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ConsentsRowBinding binding = ConsentsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ConsentViewHolder(binding);
    }

    public final class ConsentViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Row views: mainView is the switch, tertiaryView the full-document text and
         * textVersionText the text-version text.
         */
        public final ConsentsRowBinding binding;

        public ConsentViewHolder(ConsentsRowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * The switch is on only when consentStatus is exactly "ACTIVE". The old listener is removed
         * and the new one attached after setChecked, so this programmatic change reaches none.
         */
        @Override
        public final void bind(Object item) {
            Consent consent = (Consent) item;
            ConsentsRowBinding rowBinding = this.binding;
            ConsentListAdapter adapter = ConsentListAdapter.this;
            // Obligatory consents get an asterisk after their description.
            String suffix = (consent != null && consent.isObligatory) ? " *" : "";
            // A null consent or description shows only the suffix, as ConsentListAdapter2 does.
            String consentDesc = consent != null ? consent.consentDesc : null;
            ((SwitchCompat) rowBinding.mainView).setText(consentDesc != null ? consentDesc + suffix : suffix);
            // Stands in for the status of a null consent, so the switch of such a row is off.
            String noStatus = null;
            // Comparing the nullable Boolean with TRUE makes a null consent behave like
            // haveAttachment false, so the view is hidden.
            if (Intrinsics.areEqual(consent != null ? Boolean.valueOf(consent.haveAttachment) : null, Boolean.TRUE)) {
                View fullDocument = (TextView) rowBinding.tertiaryView;
                Intrinsics.checkNotNullExpressionValue(fullDocument, "consentsTvFullDocument");
                // A new listener is attached on every bind because holders are recycled and each
                // listener must carry the consent now shown.
                fullDocument.setVisibility(View.VISIBLE);
                ((TextView) rowBinding.tertiaryView).setOnClickListener(new ConsentFullDocumentClickListener(adapter, consent, 0));
            } else {
                View fullDocument = (TextView) rowBinding.tertiaryView;
                Intrinsics.checkNotNullExpressionValue(fullDocument, "consentsTvFullDocument");
                fullDocument.setVisibility(View.GONE);
            }
            // A null consent or a null textVersionUrl hides the text-version view; any non-null
            // URL shows it and routes its clicks to onDocumentClick.
            if ((consent != null ? consent.textVersionUrl : null) == null) {
                View textVersion = (TextView) rowBinding.textVersionText;
                Intrinsics.checkNotNullExpressionValue(textVersion, "consentsTvTextVersion");
                textVersion.setVisibility(View.GONE);
            } else {
                View textVersion = (TextView) rowBinding.textVersionText;
                Intrinsics.checkNotNullExpressionValue(textVersion, "consentsTvTextVersion");
                textVersion.setVisibility(View.VISIBLE);
                ((TextView) rowBinding.textVersionText).setOnClickListener(new ConsentFullDocumentClickListener(adapter, consent, 1));
            }
            ((SwitchCompat) rowBinding.mainView).setOnCheckedChangeListener(null);
            ((SwitchCompat) rowBinding.mainView).setChecked(Intrinsics.areEqual(consent != null ? consent.consentStatus : noStatus, "ACTIVE"));
            ((SwitchCompat) rowBinding.mainView).setOnCheckedChangeListener(new CheckedChangeListener(3, adapter, consent));
        }
    }
}
