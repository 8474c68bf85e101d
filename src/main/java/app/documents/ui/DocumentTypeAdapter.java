/*
 * Lists document type strings as radio rows in a RecyclerView and marks the one equal to
 * selectedType. createItemViewHolder inflates the row and wraps its radio button and container in
 * a RadioItemBinding. bind reads selectedType each time a row is bound, so changing the field
 * affects only rows bound afterward. Taps on a radio are handed to an OnClickDispatcher with the
 * item and this adapter. No header or footer rows are created.
 */
package app.documents.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.support.OnClickDispatcher;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.radiobutton.MaterialRadioButton;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.RadioItemBinding;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

public final class DocumentTypeAdapter extends ListWithFooterAdapter<String> {
    public final Context context;
    public final DocumentTypeListener listener;
    /**
     * Compared by value with each row's string; it must be non-null at construction.
     */
    public String selectedType;

    public DocumentTypeAdapter(Context context, DocumentTypeListener listener, String selectedType) {
        super(1);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(selectedType, "selectedType");
        this.context = context;
        this.listener = listener;
        this.selectedType = selectedType;
    }

    @Override
    public ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View inflate = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_document_type_row, recyclerView, false);
        // i holds the id being looked up, so the exception below names the first view that is
        // missing.
        int i = R.id.document_type;
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(inflate, R.id.document_type);
        if (materialRadioButton != null) {
            i = R.id.radio_button_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.radio_button_container);
            if (linearLayout != null) {
                // The inflated root is a ConstraintLayout that holds the radio button and its
                // container.
                RadioItemBinding binding = new RadioItemBinding((ConstraintLayout) inflate, materialRadioButton, linearLayout);
                return new DocumentTypeViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Returns no footer holder; 469 does the same for headers.
        return null;
    }

    @Override
    public ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    public final class DocumentTypeViewHolder extends ItemViewHolder {
        public final RadioItemBinding binding;

        public DocumentTypeViewHolder(RadioItemBinding radioItemBinding) {
            super(radioItemBinding);
            this.binding = radioItemBinding;
        }

        @Override
        public void bind(Object obj) {
            // Both the checked state and the background are set on every bind because holders are
            // reused; skipping either would carry over another row's state.
            String item = (String) obj;
            RadioItemBinding binding = this.binding;
            DocumentTypeAdapter adapter = DocumentTypeAdapter.this;
            ((MaterialRadioButton) binding.secondView).setText(item);
            ((MaterialRadioButton) this.binding.secondView).setChecked(Intrinsics.areEqual(adapter.selectedType, item));
            // Only the matching row gets the highlight background; other rows have their
            // background cleared here.
            if (Intrinsics.areEqual(adapter.selectedType, item)) {
                LinearLayout container = (LinearLayout) this.binding.container;
                Context context = adapter.context;
                container.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_document_type_item));
            } else {
                ((LinearLayout) this.binding.container).setBackground(null);
            }
            ((MaterialRadioButton) this.binding.secondView).setOnClickListener(new OnClickDispatcher(25, item, adapter));
        }
    }
}
