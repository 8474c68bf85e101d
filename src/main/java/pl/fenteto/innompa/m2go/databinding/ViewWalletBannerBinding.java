/*
 * Inflates or wraps the wallet banner layout and holds its root and four required child views as
 * final fields. Both inflate overloads end in bind. bind looks up each child by id, then either
 * builds the binding or throws, naming the first view it could not find.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for view_wallet_banner.xml (wallet balance banner with a top-up button). */
public final class ViewWalletBannerBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so the layout's root must be one or bind fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final ImageButton startMenuIbAddCharge;
    public final LinearLayout walletBalanceContainer;
    public final TextView walletBalanceText;
    public final ConstraintLayout walletBannerContainer;

    public ViewWalletBannerBinding(ConstraintLayout rootView, ImageButton startMenuIbAddCharge, LinearLayout walletBalanceContainer, TextView walletBalanceText, ConstraintLayout walletBannerContainer) {
        this.rootView = rootView;
        this.startMenuIbAddCharge = startMenuIbAddCharge;
        this.walletBalanceContainer = walletBalanceContainer;
        this.walletBalanceText = walletBalanceText;
        this.walletBannerContainer = walletBannerContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewWalletBannerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ViewWalletBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below. A
        // non-null parent still lets the inflater build the root's layout params. When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_wallet_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWalletBannerBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labelled block
        // leaves the id of the first missing view. For example, with wallet_balance_text absent,
        // the two earlier lookups pass and the break carries R.id.wallet_balance_text to the
        // throw.
        missingId: {
            id = R.id.start_menu_ib_add_charge;
            ImageButton startMenuIbAddCharge = ViewBindings.findChildViewById(rootView, id);
            if (startMenuIbAddCharge == null) {
                break missingId;
            }
            id = R.id.wallet_balance_container;
            LinearLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceContainer == null) {
                break missingId;
            }
            id = R.id.wallet_balance_text;
            TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceText == null) {
                break missingId;
            }
            id = R.id.wallet_banner_container;
            ConstraintLayout walletBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (walletBannerContainer == null) {
                break missingId;
            }
            return new ViewWalletBannerBinding((ConstraintLayout) rootView, startMenuIbAddCharge, walletBalanceContainer, walletBalanceText, walletBannerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
