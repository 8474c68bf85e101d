/*
 * Binds the photo screen: two ImageViews under a ConstraintLayout root. inflate builds the tree
 * from R.layout.fragment_photo, and bind fetches both views, throwing a NullPointerException that
 * names the first missing id.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_photo.xml. */
public final class FragmentPhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView photoIvPhotoContainer;
    public final ImageView photoIvPhotoAvatar;

    /**
     * Public and stores the views unchecked; only bind guarantees that both ImageViews are
     * non-null.
     */
    public FragmentPhotoBinding(ConstraintLayout root, ImageView photoIvPhotoContainer, ImageView photoIvPhotoAvatar) {
        this.root = root;
        this.photoIvPhotoContainer = photoIvPhotoContainer;
        this.photoIvPhotoAvatar = photoIvPhotoAvatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root is neither attached nor given LayoutParams.
     */
    public static FragmentPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is required when attachToParent is true. With false, the root takes the parent's
     * LayoutParams type but stays detached until the caller adds it.
     */
    public static FragmentPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoBinding bind(View rootView) {
        int id;
        // photo_iv_photo_container is checked first, so it is the id named when both views are
        // missing.
        missingId: {
            id = R.id.photo_iv_photo_container;
            ImageView photoIvPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoIvPhotoContainer == null) {
                break missingId;
            }
            id = R.id.photo_iv_photo_avatar;
            ImageView photoIvPhotoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (photoIvPhotoAvatar == null) {
                break missingId;
            }
            // The cast requires the root of the bound tree to be a ConstraintLayout.
            return new FragmentPhotoBinding((ConstraintLayout) rootView, photoIvPhotoContainer, photoIvPhotoAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
