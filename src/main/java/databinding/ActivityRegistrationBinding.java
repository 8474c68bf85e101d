/*
 * Gives typed access to the views of activity_registration: two buttons, two checkboxes, two
 * LinearLayouts, a TextView and a WebView under a ConstraintLayout root. A caller gets an instance
 * from inflate, which builds the tree and then calls bind, or from bind on a tree that already
 * exists. bind checks eight IDs one after another and stops at the first absent one. A binding
 * that is returned therefore never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for activity_registration.xml. */
public final class ActivityRegistrationBinding implements ViewBinding {
    /**
     * The same object bind received, typed as ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final Button registrationBtDone;
    public final Button registrationBtRegister;
    public final CheckBox registrationCbPrivacy;
    public final CheckBox registrationCbRegulations;
    public final LinearLayout registrationLlForm;
    public final LinearLayout registrationLlSuccess;
    public final TextView registrationTvResult;
    public final WebView registrationWebview;

    public ActivityRegistrationBinding(ConstraintLayout root, Button registrationBtDone, Button registrationBtRegister, CheckBox registrationCbPrivacy, CheckBox registrationCbRegulations, LinearLayout registrationLlForm, LinearLayout registrationLlSuccess, TextView registrationTvResult, WebView registrationWebview) {
        this.root = root;
        this.registrationBtDone = registrationBtDone;
        this.registrationBtRegister = registrationBtRegister;
        this.registrationCbPrivacy = registrationCbPrivacy;
        this.registrationCbRegulations = registrationCbRegulations;
        this.registrationLlForm = registrationLlForm;
        this.registrationLlSuccess = registrationLlSuccess;
        this.registrationTvResult = registrationTvResult;
        this.registrationWebview = registrationWebview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes cannot be turned into layout params,
        // because there is no parent to build them against.
        return inflate(inflater, null, false);
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build layout params for the root from it.
        // Attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        if (attachToParent) {
            // Attaching after inflation, not through the inflater, keeps the return value the
            // layout root in both cases, so bind always receives the same view.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRegistrationBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so the error path after the block knows which
        // view was missing.
        missingId: {
            id = R.id.registration_bt_done;
            // The lookup's generic return type comes from the variable it is assigned to. A view
            // with this ID but a different class would fail the cast at this assignment.
            Button registrationBtDone = ViewBindings.findChildViewById(rootView, id);
            if (registrationBtDone == null) {
                break missingId;
            }
            id = R.id.registration_bt_register;
            Button registrationBtRegister = ViewBindings.findChildViewById(rootView, id);
            if (registrationBtRegister == null) {
                break missingId;
            }
            id = R.id.registration_cb_privacy;
            CheckBox registrationCbPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (registrationCbPrivacy == null) {
                break missingId;
            }
            id = R.id.registration_cb_regulations;
            CheckBox registrationCbRegulations = ViewBindings.findChildViewById(rootView, id);
            if (registrationCbRegulations == null) {
                break missingId;
            }
            id = R.id.registration_ll_form;
            LinearLayout registrationLlForm = ViewBindings.findChildViewById(rootView, id);
            if (registrationLlForm == null) {
                break missingId;
            }
            id = R.id.registration_ll_success;
            LinearLayout registrationLlSuccess = ViewBindings.findChildViewById(rootView, id);
            if (registrationLlSuccess == null) {
                break missingId;
            }
            id = R.id.registration_tv_result;
            TextView registrationTvResult = ViewBindings.findChildViewById(rootView, id);
            if (registrationTvResult == null) {
                break missingId;
            }
            id = R.id.registration_webview;
            // This is the last lookup. If only the WebView is missing, the seven earlier views
            // were all found, and the error still names only this ID.
            WebView registrationWebview = ViewBindings.findChildViewById(rootView, id);
            if (registrationWebview == null) {
                break missingId;
            }
            return new ActivityRegistrationBinding((ConstraintLayout) rootView, registrationBtDone, registrationBtRegister, registrationCbPrivacy, registrationCbRegulations, registrationLlForm, registrationLlSuccess, registrationTvResult, registrationWebview);
        }
        // Reached only through a break. It turns id into its resource name, so a missing privacy
        // checkbox gives a message ending in id/registration_cb_privacy.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing has been constructed yet, so no partly filled binding can leave this method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
