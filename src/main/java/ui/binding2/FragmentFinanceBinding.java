/*
 * Binds the finance layout's views into one object. bind looks up each required child by id and
 * groups them into the list, an Empty wrapper and a Loading binding; if any child is missing, it
 * throws with that child's name. The inflate methods build the view tree from the layout and hand
 * its root to bind, so callers get either a complete binding or an exception.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding for fragment_finance.xml, the finance page of the transactions screen: the
 * transactions list (secondaryView), the loading view with its progress and message
 * (tertiaryView) and the empty-state container (primaryView).
 */
public final class FragmentFinanceBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Wraps only the empty-state FrameLayout. It is not a ViewBinding, so its view is reached
     * through rootLayout.
     */
    public final Empty primaryView;
    public final RecyclerView secondaryView;
    /**
     * A ViewBinding of its own whose getRoot is the loading LinearLayout. Its secondaryView and
     * tertiaryView are the progress bar and the message, not the outer fields of the same names.
     */
    public final Loading tertiaryView;

    /** The empty-state container. */
    public static final class Empty {
        public final FrameLayout rootLayout;

        Empty(FrameLayout rootLayout) {
            this.rootLayout = rootLayout;
        }
    }

    /** The loading view: a progress indicator and a message under it. */
    public static final class Loading implements ViewBinding {
        private final LinearLayout root;
        public final ProgressBar secondaryView;
        public final TextView tertiaryView;

        Loading(LinearLayout root, ProgressBar secondaryView, TextView tertiaryView) {
            this.root = root;
            this.secondaryView = secondaryView;
            this.tertiaryView = tertiaryView;
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    private FragmentFinanceBinding(FrameLayout rootView, Empty primaryView, RecyclerView secondaryView,
            Loading tertiaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that parent, while
        // false keeps the root detached until the addView below. So attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFinanceBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id on the view that was
        // missing. For example, if finance_rv is absent, the block stops there with id =
        // R.id.finance_rv and the message names that resource.
        missingId: {
            id = R.id.finance_empty;
            // The generic lookup is cast to the variable's type on assignment, so a view with this
            // id but of another class throws ClassCastException instead of the missing-view error.
            FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.finance_rv;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.finance_loading;
            LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.finance_loading_pb;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.finance_loading_tv;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout. The loading view and its two
            // children are packed into one Loading before the outer binding is built.
            return new FragmentFinanceBinding((FrameLayout) rootView, new Empty(empty), list,
                    new Loading(loading, progress, message));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
