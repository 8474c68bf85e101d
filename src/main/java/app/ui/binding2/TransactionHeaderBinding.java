/*
 * Binds a transaction-list section header: a root ConstraintLayout with one header TextView.
 * inflate creates the row from its layout resource and fails with a named NullPointerException if
 * the header view is absent. Otherwise it returns a variant-0 binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/* Binding for transaction list header row */
public final class TransactionHeaderBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    // Header text for transaction section
    public final TextView headerText;

    public TransactionHeaderBinding(ConstraintLayout rootLayout, TextView headerText, int i) {
        // Variant is whatever int the caller passes; getRoot returns rootLayout for every value.
        variant = i;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /* Factory method to inflate binding from layout resource */
    public static TransactionHeaderBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Not attached to parent; the RecyclerView adds the returned root itself.
        View root = inflater.inflate(R.layout.item_transaction_header_row, parent, false);
        ConstraintLayout mainLayout = (ConstraintLayout) root;

        int id = R.id.transaction_tv_header_section;
        TextView header = (TextView) ViewBindings.findChildViewById(root, id);
        // An absent header view is reported by its resource name rather than surfacing later as a
        // bare null.
        if (header == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Variant 0 here, and the inflated root becomes the binding's root.
        return new TransactionHeaderBinding(mainLayout, header, 0);
    }
}
