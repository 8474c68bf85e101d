/*
 * Binds the photo dialog layout. inflate builds the view tree, and bind collects the title, the
 * photo frame and image, the gallery text and the two containers by id into public final fields. A
 * missing id ends binding with a NullPointerException naming that id, so a returned binding always
 * holds all six children. Only the three-argument inflate exists here.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_photo_dialog.xml. */
public final class FragmentPhotoDialogBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can use either.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout getPhotoContainer;
    public final ConstraintLayout photoDialogClPhoto;
    public final ImageView photoDialogIvPhoto;
    public final TextView photoDialogTvGallery;
    public final TextView photoDialogTvTitle;
    public final ConstraintLayout takePhotoContainer;

    /**
     * Public, so a binding can also be built from views found elsewhere; no argument is checked.
     */
    public FragmentPhotoDialogBinding(ConstraintLayout root, ConstraintLayout getPhotoContainer,
            ConstraintLayout photoDialogClPhoto, ImageView photoDialogIvPhoto, TextView photoDialogTvGallery,
            TextView photoDialogTvTitle, ConstraintLayout takePhotoContainer) {
        this.root = root;
        this.getPhotoContainer = getPhotoContainer;
        this.photoDialogClPhoto = photoDialogClPhoto;
        this.photoDialogIvPhoto = photoDialogIvPhoto;
        this.photoDialogTvGallery = photoDialogTvGallery;
        this.photoDialogTvTitle = photoDialogTvTitle;
        this.takePhotoContainer = takePhotoContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPhotoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but stays detached. It is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_photo_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoDialogBinding bind(View rootView) {
        int id;
        // The lookup order decides which id is reported when several are missing. With both
        // photo_dialog_tv_title and take_photo_container absent, the title is found missing first
        // and id stays R.id.photo_dialog_tv_title.
        missingId: {
            id = R.id.get_photo_container;
            ConstraintLayout getPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (getPhotoContainer == null) {
                break missingId;
            }
            id = R.id.photo_dialog_cl_photo;
            ConstraintLayout photoDialogClPhoto = ViewBindings.findChildViewById(rootView, id);
            if (photoDialogClPhoto == null) {
                break missingId;
            }
            id = R.id.photo_dialog_iv_photo;
            ImageView photoDialogIvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (photoDialogIvPhoto == null) {
                break missingId;
            }
            id = R.id.photo_dialog_tv_gallery;
            TextView photoDialogTvGallery = ViewBindings.findChildViewById(rootView, id);
            if (photoDialogTvGallery == null) {
                break missingId;
            }
            id = R.id.photo_dialog_tv_title;
            TextView photoDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (photoDialogTvTitle == null) {
                break missingId;
            }
            id = R.id.take_photo_container;
            ConstraintLayout takePhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoContainer == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout for the cast.
            return new FragmentPhotoDialogBinding((ConstraintLayout) rootView, getPhotoContainer, photoDialogClPhoto,
                    photoDialogIvPhoto, photoDialogTvGallery, photoDialogTvTitle, takePhotoContainer);
        }
        // getResourceName turns the stored int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
