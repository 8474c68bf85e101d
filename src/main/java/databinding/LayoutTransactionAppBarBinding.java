/*
 * Binds the layout_transaction_app_bar layout: an AppBarLayout root with the collapsing toolbar
 * collapsing_toolbar_transaction and the toolbar tool_bar_transaction. inflate creates the view
 * tree and delegates to bind. bind resolves both children by id, in that order, and returns a
 * binding that only holds the three references. getRoot returns the AppBarLayout given to the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_transaction_app_bar.xml. */
public final class LayoutTransactionAppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final CollapsingToolbarLayout collapsingToolbarTransaction;
    public final Toolbar toolBarTransaction;

    public LayoutTransactionAppBarBinding(AppBarLayout rootView, CollapsingToolbarLayout collapsingToolbarTransaction, Toolbar toolBarTransaction) {
        this.rootView = rootView;
        this.collapsingToolbarTransaction = collapsingToolbarTransaction;
        this.toolBarTransaction = toolBarTransaction;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static LayoutTransactionAppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTransactionAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_transaction_app_bar, parent, false);
        // When attaching, parent must not be null; the one-argument inflate passes false, so it
        // never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first id not found among rootView's children stops the search, and its resource name
     * goes into the NullPointerException message. For example, if collapsing_toolbar_transaction
     * is missing, tool_bar_transaction is never looked up.
     */
    public static LayoutTransactionAppBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.collapsing_toolbar_transaction;
            CollapsingToolbarLayout collapsingToolbarTransaction = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarTransaction == null) {
                break missingId;
            }
            id = R.id.tool_bar_transaction;
            Toolbar toolBarTransaction = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTransaction == null) {
                break missingId;
            }
            return new LayoutTransactionAppBarBinding((AppBarLayout) rootView, collapsingToolbarTransaction, toolBarTransaction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
