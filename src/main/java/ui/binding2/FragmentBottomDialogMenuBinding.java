/*
 * Binds the options sheet layout by inflating it and then finding its ten child views by id.
 * inflate creates the tree and hands the root to bind. bind checks each id in a fixed order and
 * throws on the first missing one. Each of the three options (anonymize, close account,
 * personalize) has an icon, a text and a row container, and the sheet also has a title.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_bottom_dialog_menu.xml (the account screen's options sheet). */
public final class FragmentBottomDialogMenuBinding implements ViewBinding {
    /**
     * Public, unlike the usual private root field, so callers can read the root directly; it is
     * the same object getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final ImageView bottomMenuIvAnonymize;
    public final ImageView bottomMenuIvCloseAccount;
    public final ImageView bottomMenuIvPersonalize;
    /**
     * Each option's row container, kept apart from its icon and text so the whole row and its
     * parts can be handled separately.
     */
    public final LinearLayout bottomMenuLlAnonymize;
    public final LinearLayout bottomMenuLlCloseAccount;
    public final LinearLayout bottomMenuLlPersonalize;
    public final TextView bottomMenuTvAnonymize;
    public final TextView bottomMenuTvCloseAccount;
    public final TextView bottomMenuTvPersonalize;
    public final TextView menuTvTitle;

    /**
     * Public, so callers can build a binding from views found elsewhere; unlike bind, it checks
     * none of its arguments for null.
     */
    public FragmentBottomDialogMenuBinding(ConstraintLayout rootView, ImageView bottomMenuIvAnonymize, ImageView bottomMenuIvCloseAccount, ImageView bottomMenuIvPersonalize, LinearLayout bottomMenuLlAnonymize, LinearLayout bottomMenuLlCloseAccount, LinearLayout bottomMenuLlPersonalize, TextView bottomMenuTvAnonymize, TextView bottomMenuTvCloseAccount, TextView bottomMenuTvPersonalize, TextView menuTvTitle) {
        this.rootView = rootView;
        this.bottomMenuIvAnonymize = bottomMenuIvAnonymize;
        this.bottomMenuIvCloseAccount = bottomMenuIvCloseAccount;
        this.bottomMenuIvPersonalize = bottomMenuIvPersonalize;
        this.bottomMenuLlAnonymize = bottomMenuLlAnonymize;
        this.bottomMenuLlCloseAccount = bottomMenuLlCloseAccount;
        this.bottomMenuLlPersonalize = bottomMenuLlPersonalize;
        this.bottomMenuTvAnonymize = bottomMenuTvAnonymize;
        this.bottomMenuTvCloseAccount = bottomMenuTvCloseAccount;
        this.bottomMenuTvPersonalize = bottomMenuTvPersonalize;
        this.menuTvTitle = menuTvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not applied until it is added to
     * a container.
     */
    public static FragmentBottomDialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    public static FragmentBottomDialogMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself afterwards, so the returned
        // root is the sheet's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_bottom_dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Looks up the ten views in the order their fields are declared; id holds the most recent
     * lookup so the error path after the labeled block knows which one failed.
     */
    public static FragmentBottomDialogMenuBinding bind(View rootView) {
        int id;
        // A break inside this block jumps to the error path after it; reaching the return means
        // every lookup succeeded.
        missingId: {
            id = R.id.bottom_menu_iv_anonymize;
            ImageView bottomMenuIvAnonymize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuIvAnonymize == null) {
                break missingId;
            }
            id = R.id.bottom_menu_iv_close_account;
            ImageView bottomMenuIvCloseAccount = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuIvCloseAccount == null) {
                break missingId;
            }
            id = R.id.bottom_menu_iv_personalize;
            ImageView bottomMenuIvPersonalize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuIvPersonalize == null) {
                break missingId;
            }
            id = R.id.bottom_menu_ll_anonymize;
            LinearLayout bottomMenuLlAnonymize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLlAnonymize == null) {
                break missingId;
            }
            id = R.id.bottom_menu_ll_close_account;
            LinearLayout bottomMenuLlCloseAccount = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLlCloseAccount == null) {
                break missingId;
            }
            id = R.id.bottom_menu_ll_personalize;
            LinearLayout bottomMenuLlPersonalize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLlPersonalize == null) {
                break missingId;
            }
            id = R.id.bottom_menu_tv_anonymize;
            TextView bottomMenuTvAnonymize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuTvAnonymize == null) {
                break missingId;
            }
            id = R.id.bottom_menu_tv_close_account;
            TextView bottomMenuTvCloseAccount = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuTvCloseAccount == null) {
                break missingId;
            }
            id = R.id.bottom_menu_tv_personalize;
            TextView bottomMenuTvPersonalize = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuTvPersonalize == null) {
                break missingId;
            }
            id = R.id.menu_tv_title;
            TextView menuTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTvTitle == null) {
                break missingId;
            }
            // The ConstraintLayout cast comes after all lookups, so a root of another type fails
            // with ClassCastException rather than a missing-view message.
            return new FragmentBottomDialogMenuBinding((ConstraintLayout) rootView, bottomMenuIvAnonymize, bottomMenuIvCloseAccount, bottomMenuIvPersonalize, bottomMenuLlAnonymize, bottomMenuLlCloseAccount, bottomMenuLlPersonalize, bottomMenuTvAnonymize, bottomMenuTvCloseAccount, bottomMenuTvPersonalize, menuTvTitle);
        }
        // Reached only through a break; getResourceName renders the failing id as
        // package:type/entry text. For example, if menu_tv_title is absent, nine lookups succeed
        // and the message names menu_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound sheet.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
