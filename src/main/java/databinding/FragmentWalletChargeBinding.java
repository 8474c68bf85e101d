/*
 * Binds the wallet charge layout: the included loading layout as a nested binding, a SwipeButton,
 * several containers, and text and image views. bind finds the include first and binds it through
 * LayoutLoadingProcessingBinding.bind. It then looks up the ten remaining ids in a fixed order,
 * stopping at the first missing one. The two inflate methods build the layout and then call bind,
 * so an instance made through these factories always passes the same checks. The public
 * constructor stores whatever it is given.
 */
package databinding;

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
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/** View binding for fragment_wallet_charge.xml. */
public final class FragmentWalletChargeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * Code reaches the views of the included layout through this nested binding, not through
     * fields of this class.
     */
    public final LayoutLoadingProcessingBinding loadingView;
    /**
     * Type from the project's core UI module. This class only finds the view by id and stores it.
     */
    public final SwipeButton walletChargeBtBuy;
    public final ConstraintLayout walletChargeClCharge;
    public final ConstraintLayout walletChargeFormContainer;
    public final LinearLayout walletChargeLlWarning;
    public final TextView walletChargePayTypeAdditionalInfo;
    public final ConstraintLayout walletChargePayTypeCl;
    public final ImageView walletChargePayTypeIv;
    public final TextView walletChargeTvChargeAmount;
    public final TextView walletChargeTvCurrentAmount;
    public final TextView walletChargeTvWarning;

    /**
     * Public and unchecked: null arguments are stored as given, so only instances from bind are
     * sure to have every field set.
     */
    public FragmentWalletChargeBinding(ConstraintLayout root, LayoutLoadingProcessingBinding loadingView, SwipeButton walletChargeBtBuy, ConstraintLayout walletChargeClCharge, ConstraintLayout walletChargeFormContainer, LinearLayout walletChargeLlWarning, TextView walletChargePayTypeAdditionalInfo, ConstraintLayout walletChargePayTypeCl, ImageView walletChargePayTypeIv, TextView walletChargeTvChargeAmount, TextView walletChargeTvCurrentAmount, TextView walletChargeTvWarning) {
        this.root = root;
        this.loadingView = loadingView;
        this.walletChargeBtBuy = walletChargeBtBuy;
        this.walletChargeClCharge = walletChargeClCharge;
        this.walletChargeFormContainer = walletChargeFormContainer;
        this.walletChargeLlWarning = walletChargeLlWarning;
        this.walletChargePayTypeAdditionalInfo = walletChargePayTypeAdditionalInfo;
        this.walletChargePayTypeCl = walletChargePayTypeCl;
        this.walletChargePayTypeIv = walletChargePayTypeIv;
        this.walletChargeTvChargeAmount = walletChargeTvChargeAmount;
        this.walletChargeTvCurrentAmount = walletChargeTvCurrentAmount;
        this.walletChargeTvWarning = walletChargeTvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentWalletChargeBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static FragmentWalletChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root instead of the parent,
        // which is what bind needs. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_wallet_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletChargeBinding bind(View rootView) {
        int id;
        // id holds the id of the lookup in progress. A break jumps past the return to the throw,
        // which then names that id.
        missingId: {
            id = R.id.loading_view;
            // The include is found as a plain View by id and handed on. If it is absent,
            // loading_view is the id reported.
            View loadingViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewRoot == null) {
                break missingId;
            }
            // Runs before any of this layout's own lookups, so an exception from the nested bind
            // comes out ahead of a later missing id here.
            LayoutLoadingProcessingBinding loadingView = LayoutLoadingProcessingBinding.bind(loadingViewRoot);
            id = R.id.wallet_charge_bt_buy;
            SwipeButton walletChargeBtBuy = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeBtBuy == null) {
                break missingId;
            }
            id = R.id.wallet_charge_cl_charge;
            ConstraintLayout walletChargeClCharge = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeClCharge == null) {
                break missingId;
            }
            id = R.id.wallet_charge_form_container;
            ConstraintLayout walletChargeFormContainer = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeFormContainer == null) {
                break missingId;
            }
            // The warning row and the warning text are two separate required ids. Because the
            // search covers the whole subtree, bind succeeds wherever the text sits.
            id = R.id.wallet_charge_ll_warning;
            LinearLayout walletChargeLlWarning = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeLlWarning == null) {
                break missingId;
            }
            id = R.id.wallet_charge_pay_type_additional_info;
            TextView walletChargePayTypeAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (walletChargePayTypeAdditionalInfo == null) {
                break missingId;
            }
            id = R.id.wallet_charge_pay_type_cl;
            ConstraintLayout walletChargePayTypeCl = ViewBindings.findChildViewById(rootView, id);
            if (walletChargePayTypeCl == null) {
                break missingId;
            }
            id = R.id.wallet_charge_pay_type_iv;
            ImageView walletChargePayTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (walletChargePayTypeIv == null) {
                break missingId;
            }
            id = R.id.wallet_charge_tv_charge_amount;
            TextView walletChargeTvChargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeTvChargeAmount == null) {
                break missingId;
            }
            id = R.id.wallet_charge_tv_current_amount;
            TextView walletChargeTvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeTvCurrentAmount == null) {
                break missingId;
            }
            id = R.id.wallet_charge_tv_warning;
            TextView walletChargeTvWarning = ViewBindings.findChildViewById(rootView, id);
            if (walletChargeTvWarning == null) {
                break missingId;
            }
            // The root is cast only after all eleven lookups succeed, so a root of the wrong type
            // ends in ClassCastException rather than the missing-view message.
            return new FragmentWalletChargeBinding((ConstraintLayout) rootView, loadingView, walletChargeBtBuy, walletChargeClCharge, walletChargeFormContainer, walletChargeLlWarning, walletChargePayTypeAdditionalInfo, walletChargePayTypeCl, walletChargePayTypeIv, walletChargeTvChargeAmount, walletChargeTvCurrentAmount, walletChargeTvWarning);
        }
        // For example, a layout that has everything up to the current amount but lacks
        // wallet_charge_tv_warning yields a message ending in id/wallet_charge_tv_warning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
