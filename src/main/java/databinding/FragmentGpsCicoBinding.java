/*
 * Inflates or binds the fragment_gps_cico layout and holds its views: the payment label, the
 * payment-method section, a placeholder frame, the card and e-purse sections with their card type,
 * card number and e-purse value views, and the swipe button. Instances come only from bind, since
 * the constructor is private. bind looks up nine ids under the root, each check nested inside the
 * one before, then either builds the binding or throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind, and getRoot gives the view to hand to the host.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/** View binding for fragment_gps_cico.xml. */
public final class FragmentGpsCicoBinding implements ViewBinding {
    /**
     * Private and read only through getRoot, unlike the other fields, which callers read directly.
     */
    private final ConstraintLayout rootView;
    public final TextView cicoGpsPaymentTvLabel;
    public final ConstraintLayout gpsCicoClLabelPaymentMethod;
    public final FrameLayout gpsCicoFlPlaceholder;
    public final ConstraintLayout gpsCicoPaymentClCard;
    public final ConstraintLayout gpsCicoPaymentClEPurse;
    public final ImageView gpsCicoPaymentIvCardType;
    public final TextView gpsCicoPaymentTvCardNumber;
    public final TextView gpsCicoPaymentTvEPurseValue;
    public final SwipeButton gpsCicoSwipeButton;

    /**
     * Private, so bind is the only way to build a binding, and every field it sets has passed a
     * null check.
     */
    private FragmentGpsCicoBinding(ConstraintLayout rootView, TextView cicoGpsPaymentTvLabel,
            ConstraintLayout gpsCicoClLabelPaymentMethod, FrameLayout gpsCicoFlPlaceholder,
            ConstraintLayout gpsCicoPaymentClCard, ConstraintLayout gpsCicoPaymentClEPurse,
            ImageView gpsCicoPaymentIvCardType, TextView gpsCicoPaymentTvCardNumber,
            TextView gpsCicoPaymentTvEPurseValue, SwipeButton gpsCicoSwipeButton) {
        this.rootView = rootView;
        this.cicoGpsPaymentTvLabel = cicoGpsPaymentTvLabel;
        this.gpsCicoClLabelPaymentMethod = gpsCicoClLabelPaymentMethod;
        this.gpsCicoFlPlaceholder = gpsCicoFlPlaceholder;
        this.gpsCicoPaymentClCard = gpsCicoPaymentClCard;
        this.gpsCicoPaymentClEPurse = gpsCicoPaymentClEPurse;
        this.gpsCicoPaymentIvCardType = gpsCicoPaymentIvCardType;
        this.gpsCicoPaymentTvCardNumber = gpsCicoPaymentTvCardNumber;
        this.gpsCicoPaymentTvEPurseValue = gpsCicoPaymentTvEPurseValue;
        this.gpsCicoSwipeButton = gpsCicoSwipeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGpsCicoBinding inflate(LayoutInflater inflater) {
        // Inflation without a parent and without attaching; no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentGpsCicoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gps_cico, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGpsCicoBinding bind(View rootView) {
        // Each nested check reassigns id before its own lookup, so whichever check fails first
        // leaves id naming that view.
        int id = R.id.cico_gps_payment_tv_label;
        TextView cicoGpsPaymentTvLabel = ViewBindings.findChildViewById(rootView, id);
        if (cicoGpsPaymentTvLabel != null) {
            id = R.id.gps_cico_cl_label_payment_method;
            ConstraintLayout gpsCicoClLabelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (gpsCicoClLabelPaymentMethod != null) {
                id = R.id.gps_cico_fl_placeholder;
                FrameLayout gpsCicoFlPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (gpsCicoFlPlaceholder != null) {
                    id = R.id.gps_cico_payment_cl_card;
                    ConstraintLayout gpsCicoPaymentClCard = ViewBindings.findChildViewById(rootView, id);
                    if (gpsCicoPaymentClCard != null) {
                        id = R.id.gps_cico_payment_cl_e_purse;
                        ConstraintLayout gpsCicoPaymentClEPurse = ViewBindings.findChildViewById(rootView, id);
                        if (gpsCicoPaymentClEPurse != null) {
                            id = R.id.gps_cico_payment_iv_card_type;
                            ImageView gpsCicoPaymentIvCardType = ViewBindings.findChildViewById(rootView, id);
                            if (gpsCicoPaymentIvCardType != null) {
                                id = R.id.gps_cico_payment_tv_card_number;
                                TextView gpsCicoPaymentTvCardNumber = ViewBindings.findChildViewById(rootView, id);
                                if (gpsCicoPaymentTvCardNumber != null) {
                                    id = R.id.gps_cico_payment_tv_e_purse_value;
                                    TextView gpsCicoPaymentTvEPurseValue = ViewBindings.findChildViewById(rootView, id);
                                    if (gpsCicoPaymentTvEPurseValue != null) {
                                        id = R.id.gps_cico_swipe_button;
                                        SwipeButton gpsCicoSwipeButton = ViewBindings.findChildViewById(rootView, id);
                                        if (gpsCicoSwipeButton != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the layout root to be a ConstraintLayout,
                                            // or a ClassCastException is thrown.
                                            return new FragmentGpsCicoBinding((ConstraintLayout) rootView, cicoGpsPaymentTvLabel,
                                                    gpsCicoClLabelPaymentMethod, gpsCicoFlPlaceholder, gpsCicoPaymentClCard,
                                                    gpsCicoPaymentClEPurse, gpsCicoPaymentIvCardType, gpsCicoPaymentTvCardNumber,
                                                    gpsCicoPaymentTvEPurseValue, gpsCicoSwipeButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed if falls through to this point. For example, if only the card-number text
        // is missing, id is gps_cico_payment_tv_card_number and the message names
        // package:id/gps_cico_payment_tv_card_number; the e-purse value and swipe button are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
