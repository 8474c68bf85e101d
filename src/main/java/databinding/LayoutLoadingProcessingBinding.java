/*
 * Wraps the inflated layout_loading_processing layout so callers reach its Lottie animation and
 * description text as typed fields instead of separate lookups. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up the two child views and builds the binding. The
 * one-argument form inflates with no parent and does not attach. The binding holds the three view
 * references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_loading_processing.xml. */
public final class LayoutLoadingProcessingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingProcessingPb;
    public final TextView loadingProcessingTvDescription;

    public LayoutLoadingProcessingBinding(ConstraintLayout root, LottieAnimationView loadingProcessingPb, TextView loadingProcessingTvDescription) {
        this.root = root;
        this.loadingProcessingPb = loadingProcessingPb;
        this.loadingProcessingTvDescription = loadingProcessingTvDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutLoadingProcessingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingProcessingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent,
        // and attaching is done separately below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingProcessingBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the first missing view. For
        // example, a layout without loading_processing_tv_description breaks at the second check,
        // and the exception names that id.
        missingId: {
            id = R.id.loading_processing_pb;
            LottieAnimationView loadingProcessingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingProcessingPb == null) {
                break missingId;
            }
            id = R.id.loading_processing_tv_description;
            TextView loadingProcessingTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (loadingProcessingTvDescription == null) {
                break missingId;
            }
            return new LayoutLoadingProcessingBinding((ConstraintLayout) rootView, loadingProcessingPb, loadingProcessingTvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
