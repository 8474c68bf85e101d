/*
 * Shows consents in a RecyclerView with no header or footer. DiffFooterAdapter receives the
 * ConsentDiff callback, createItemViewHolder inflates one row binding per holder, and
 * ConsentViewHolder.bind fills a row from a Consent. Row events reach four public callback fields,
 * which start as no-op defaults and can be reassigned by the adapter's owner. The listeners
 * created in bind receive the adapter and the item. updateItem asks for one row to be redrawn,
 * passing a copied item as the change payload.
 */
package consent.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.claim.model.Consent;
import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.picker.CheckedChangeListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.binding2.ConsentsRowBinding;

public final class ConsentListAdapter2 extends DiffFooterAdapter<Consent> {

    public ConsentListAdapter2() {
        // The first argument, 1, goes to the base adapter together with the diff callback used
        // when lists are submitted.
        super(1, ConsentDiff.DIFF_CALLBACK);
    }

    /**
     * Receives the new checked state and the consent; the default does nothing.
     */
    public Function2<? super Boolean, ? super Consent, Unit> onCheckedChange = DefaultCheckListener.INSTANCE;

    public Function1<? super Consent, Unit> onItemClick = DefaultItemListener.INSTANCE;

    public Function1<? super Consent, Unit> onItemLongClick = DefaultItemLongListener.INSTANCE;

    public Function1<? super Consent, Unit> onDocumentClick = ConsentDocumentDefaultClick.INSTANCE;


    /**
     * No header holder is built by this adapter.
     */
    @Override
    public ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        return null;
    }

    @Override
    public ItemViewHolder createItemViewHolder(RecyclerView parent) {
        ConsentsRowBinding binding = ConsentsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ConsentViewHolder(binding);
    }

    @Override
    public ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        return null;
    }

    public void updateItem(Consent item) {
        // indexOf uses equals against the current list, so this is the position of the first
        // equal entry there.
        int index = getCurrentList().indexOf(item);

        // The copy keeps the item's consentStatus. It is sent only as a change payload and is not
        // put into the list.
        Consent updated =
                Consent.copy(
                        item,
                        null,
                        null,
                        item.consentStatus,
                        null,
                        null,
                        null,
                        16375);
        // Marks a single row as changed and passes the copy as payload, so that row is rebound
        // without submitting a new list.
        this.notifyItemRangeChanged(index, 1, updated);
    }

    /**
     * Holds one row's binding and rebinds it for each consent shown in that row.
     */
    public final class ConsentViewHolder extends ItemViewHolder {
        public final ConsentsRowBinding binding;

        public ConsentViewHolder(ConsentsRowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * Always 0.
         */
        public static final int VIEW_TYPE = 0;

        @Override
        public final void bind(Object o) {
            // The item may be null; every field read below checks for that case.
            Consent item = (Consent) o;
            ConsentsRowBinding $this$with = this.binding;

            // obligatory consents are marked with an asterisk
            String isRequired = item != null && item.isObligatory ? " *" : "";
            // For example, an obligatory consent described as "Marketing" shows "Marketing *".
            // With no description, only " *" or an empty text is shown.
            if (item != null && item.consentDesc != null) {
                ((CompoundButton) $this$with.documentText).setText(item.consentDesc + isRequired);
            } else {
                ((CompoundButton) $this$with.documentText).setText(isRequired);
            }

            // The version link is shown only when haveAttachment equals TRUE; null or FALSE hide
            // it. Its listener gets mode 0.
            if (Intrinsics.areEqual(item != null ? item.haveAttachment : null, Boolean.TRUE)) {
                TextView textView = (TextView) $this$with.versionText;
                textView.setVisibility(View.VISIBLE);
                ((TextView) $this$with.versionText).setOnClickListener(new ConsentTextVersionClickListener(ConsentListAdapter2.this, item, 0));
            } else {
                TextView textView2 = (TextView) $this$with.versionText;
                textView2.setVisibility(View.GONE);
            }

            // The content link is shown only when a text-version URL is present; its listener gets
            // mode 1.
            if ((item != null ? item.textVersionUrl : null) == null) {
                TextView textView3 = (TextView) $this$with.contentView;
                textView3.setVisibility(View.GONE);
            } else {
                TextView textView4 = (TextView) $this$with.contentView;
                textView4.setVisibility(View.VISIBLE);
                $this$with.contentView.setOnClickListener(new ConsentTextVersionClickListener(ConsentListAdapter2.this, item, 1));
            }

            // detach the listener so that setting the state does not report a change
            ((CompoundButton) $this$with.documentText).setOnCheckedChangeListener(null);
            ((CompoundButton) $this$with.documentText).setChecked(Intrinsics.areEqual(item != null ? item.consentStatus : null, "ACTIVE"));
            ((CompoundButton) $this$with.documentText).setOnCheckedChangeListener(new CheckedChangeListener(4, ConsentListAdapter2.this, item));
        }
    }
}
