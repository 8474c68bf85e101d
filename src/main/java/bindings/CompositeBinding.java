/*
 * Holds the inflated status layout's root with its animation and text views. bind checks for the
 * animation first, then the text, and returns only when both are found. The first missing view
 * ends the search, and its id is turned into a resource name for the thrown NullPointerException.
 * The root is cast rather than searched, so it must be the ConstraintLayout itself.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import pl.fenteto.innompa.m2go.R;

/**
 * View binding for layout_invoice_status.xml: a progress animation (secondary) over a status text
 * (tertiary), shown while an invoice is looked up and replaced by the outcome text.
 */
public final class CompositeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView secondary;
    public final TextView tertiary;

    public CompositeBinding(ConstraintLayout root, LottieAnimationView secondary, TextView tertiary) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CompositeBinding bind(View rootView) {
        // id is declared outside the labeled block so that the error path after it can still read
        // the last id tried.
        int id;
        missingId: {
            id = R.id.invoice_status_animation;
            LottieAnimationView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }
            id = R.id.invoice_status_text;
            TextView tertiary = ViewBindings.findChildViewById(rootView, id);
            if (tertiary == null) {
                break missingId;
            }
            return new CompositeBinding((ConstraintLayout) rootView, secondary, tertiary);
        }
        // getResourceName gives the id's full package:type/entry name, so the message names the
        // exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
