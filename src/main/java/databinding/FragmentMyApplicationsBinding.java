/*
 * Inflates or binds the fragment_my_applications layout and holds its views: the new-application
 * button, the empty-list section, a progress bar, the swipe-refresh container, the error text and
 * the list. bind looks up six ids under the root in a fixed order. It passes them with the cast
 * root to the constructor, or throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_my_applications.xml. */
public final class FragmentMyApplicationsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button applicationBtNew;
    public final ConstraintLayout applicationClEmptyList;
    public final ProgressBar applicationProgress;
    public final SwipeRefreshLayout applicationSrl;
    public final TextView applicationTvError;
    public final RecyclerView recyclerView;

    /**
     * Public and unchecked: it stores references as given, so only instances from bind are sure to
     * hold six non-null views.
     */
    public FragmentMyApplicationsBinding(ConstraintLayout root, Button applicationBtNew, ConstraintLayout applicationClEmptyList, ProgressBar applicationProgress, SwipeRefreshLayout applicationSrl, TextView applicationTvError, RecyclerView recyclerView) {
        this.root = root;
        this.applicationBtNew = applicationBtNew;
        this.applicationClEmptyList = applicationClEmptyList;
        this.applicationProgress = applicationProgress;
        this.applicationSrl = applicationSrl;
        this.applicationTvError = applicationTvError;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentMyApplicationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyApplicationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the separate addView does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_applications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyApplicationsBinding bind(View rootView) {
        int id;
        // id keeps the lookup in progress, so a break from this block reports exactly that view.
        missingId: {
            id = R.id.application_bt_new;
            Button applicationBtNew = ViewBindings.findChildViewById(rootView, id);
            if (applicationBtNew == null) {
                break missingId;
            }
            id = R.id.application_cl_empty_list;
            ConstraintLayout applicationClEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (applicationClEmptyList == null) {
                break missingId;
            }
            id = R.id.application_progress;
            ProgressBar applicationProgress = ViewBindings.findChildViewById(rootView, id);
            if (applicationProgress == null) {
                break missingId;
            }
            id = R.id.application_srl;
            SwipeRefreshLayout applicationSrl = ViewBindings.findChildViewById(rootView, id);
            if (applicationSrl == null) {
                break missingId;
            }
            id = R.id.application_tv_error;
            TextView applicationTvError = ViewBindings.findChildViewById(rootView, id);
            if (applicationTvError == null) {
                break missingId;
            }
            // The list uses the plain recycler_view id, without the application_ prefix; it is
            // checked last, so it is only reported when the five views before it were found.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMyApplicationsBinding((ConstraintLayout) rootView, applicationBtNew, applicationClEmptyList, applicationProgress, applicationSrl, applicationTvError, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
