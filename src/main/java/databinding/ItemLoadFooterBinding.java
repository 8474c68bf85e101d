/*
 * Binds the list footer item layout, holding a card, an image, header and description texts, and a
 * Lottie animation view. bind looks up the five children by id in order, then either builds the
 * binding or throws, naming the first id it could not find. inflate builds the layout before
 * calling bind, and the root must be a ConstraintLayout for the final cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import pl.fenteto.innompa.m2go.R;

/** View binding for item_load_footer.xml. */
public final class ItemLoadFooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView itemLoadFooterCv;
    public final ImageView itemLoadFooterIv;
    public final TextView itemLoadFooterTvDesc;
    public final TextView itemLoadFooterTvHeader;
    /**
     * Its id, loading_processing_pb, does not follow the item_load_footer prefix of the other
     * views here, so it has to be found under that name when the layout changes.
     */
    public final LottieAnimationView loadingProcessingPb;

    /**
     * Public and unchecked: null arguments are stored as given, so only instances from bind are
     * sure to have all five views.
     */
    public ItemLoadFooterBinding(ConstraintLayout root, CardView itemLoadFooterCv, ImageView itemLoadFooterIv, TextView itemLoadFooterTvDesc, TextView itemLoadFooterTvHeader, LottieAnimationView loadingProcessingPb) {
        this.root = root;
        this.itemLoadFooterCv = itemLoadFooterCv;
        this.itemLoadFooterIv = itemLoadFooterIv;
        this.itemLoadFooterTvDesc = itemLoadFooterTvDesc;
        this.itemLoadFooterTvHeader = itemLoadFooterTvHeader;
        this.loadingProcessingPb = loadingProcessingPb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemLoadFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLoadFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind expects. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_load_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLoadFooterBinding bind(View rootView) {
        int id;
        // After a break, id still holds the failed lookup's id for the message below. For example,
        // if the card and image are present but item_load_footer_tv_desc is not, the third id is
        // reported.
        missingId: {
            id = R.id.item_load_footer_cv;
            CardView itemLoadFooterCv = ViewBindings.findChildViewById(rootView, id);
            if (itemLoadFooterCv == null) {
                break missingId;
            }
            id = R.id.item_load_footer_iv;
            ImageView itemLoadFooterIv = ViewBindings.findChildViewById(rootView, id);
            if (itemLoadFooterIv == null) {
                break missingId;
            }
            id = R.id.item_load_footer_tv_desc;
            TextView itemLoadFooterTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemLoadFooterTvDesc == null) {
                break missingId;
            }
            id = R.id.item_load_footer_tv_header;
            TextView itemLoadFooterTvHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemLoadFooterTvHeader == null) {
                break missingId;
            }
            id = R.id.loading_processing_pb;
            LottieAnimationView loadingProcessingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingProcessingPb == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. A root of another type fails the cast
            // with ClassCastException.
            return new ItemLoadFooterBinding((ConstraintLayout) rootView, itemLoadFooterCv, itemLoadFooterIv, itemLoadFooterTvDesc, itemLoadFooterTvHeader, loadingProcessingPb);
        }
        // The message gives the full resource name of the missing id, for example one ending in
        // id/loading_processing_pb when the animation view is absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
