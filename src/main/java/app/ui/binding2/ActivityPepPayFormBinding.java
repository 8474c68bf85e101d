/*
 * Binds the views of the activity_pep_pay_form layout into typed fields. The inflate overloads
 * inflate the layout, attach it to a parent only when asked, and hand the root to bind. bind looks
 * up each required child by id in turn, wraps the loading view in its own StatusBinding, and
 * throws for the first child it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePWebView;
import ui.binding2.StatusBinding;

/** View binding for activity_pep_pay_form.xml. */
public final class ActivityPepPayFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final StatusBinding loadingView;
    public final PePWebView pepPayForm;
    public final ImageView pepPayIvBack;

    public ActivityPepPayFormBinding(ConstraintLayout rootView, StatusBinding loadingView, PePWebView pepPayForm, ImageView pepPayIvBack) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.pepPayForm = pepPayForm;
        this.pepPayIvBack = pepPayIvBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPepPayFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPepPayFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view the layout's root rather
        // than the parent, so bind searches the right tree; the add below attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.activity_pep_pay_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPepPayFormBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found;
        // e.g. a missing pep_pay_form leaves R.id.pep_pay_form for the message.
        missingId: {
            id = R.id.loading_view;
            View loadingViewView = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewView == null) {
                break missingId;
            }
            StatusBinding loadingView = StatusBinding.bind(loadingViewView);
            id = R.id.pep_pay_form;
            PePWebView pepPayForm = ViewBindings.findChildViewById(rootView, id);
            if (pepPayForm == null) {
                break missingId;
            }
            id = R.id.pep_pay_iv_back;
            ImageView pepPayIvBack = ViewBindings.findChildViewById(rootView, id);
            if (pepPayIvBack == null) {
                break missingId;
            }
            // The cast holds because the layout's root is a ConstraintLayout.
            return new ActivityPepPayFormBinding((ConstraintLayout) rootView, loadingView, pepPayForm, pepPayIvBack);
        }
        // getResourceName gives the id's full resource name, so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
