/*
 * Shows payment-method rows with single-choice radio behaviour. onCreateViewHolder inflates the
 * item layout and gathers its views into a MultiStateBinding. onBindViewHolder styles each row
 * from its PaymentMethodParams: highlight and radio state from chosen, and texts for the "ECard"
 * and "EPurse" types. A click on the row or its radio goes through PaymentMethodClickListener to
 * the holder's selectPaymentMethod. That method moves the chosen flag, which lives on the shared
 * params objects, then rebinds the whole list and reports the choice to selectionListener.
 */
package app.payment.methods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.MultiStateBinding;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Holds PaymentMethodParams items. Callers fill it in place and then notify, and the adapter
     * mutates their chosen flags.
     */
    public ArrayList paymentMethods;

    public OnPaymentMethodSelectedListener selectionListener;

    public PaymentMethodAdapter(Context context) {
        this.context = context;

        // Starts as an empty mutable list, so getItemCount is 0 until the list is filled.
        this.paymentMethods = (ArrayList) CollectionsKt.toMutableList(EmptyList.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false)
        ;

        // kind1 always holds the id currently being looked up, so the exception below names the
        // first view that is missing.
        int kind1 = R.id.item_payment_method_cl;

        ConstraintLayout container = ViewBindings.findChildViewById(view, kind1);
        if (container != null) {
            kind1 = R.id.item_payment_method_iv;

            ImageView iv = ViewBindings.findChildViewById(view, kind1);
            if (iv != null) {
                kind1 = R.id.item_payment_method_rb;

                RadioButton radioButton = ViewBindings.findChildViewById(view, kind1);
                if (radioButton != null) {
                    kind1 = R.id.item_payment_method_tv_desc;

                    TextView desc = ViewBindings.findChildViewById(view, kind1);
                    if (desc != null) {
                        kind1 = R.id.item_payment_method_tv_message;

                        TextView message = ViewBindings.findChildViewById(view, kind1);
                        if (message != null) {
                            kind1 = R.id.item_payment_method_tv_purse_value;

                            TextView purseValue = ViewBindings.findChildViewById(view, kind1);
                            if (purseValue != null) {
                                kind1 = R.id.item_payment_method_tv_title;

                                TextView title = ViewBindings.findChildViewById(view, kind1);
                                if (title != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;

                                    // "item_payment_method.xml" のバインディング
                                    MultiStateBinding b = new MultiStateBinding(
                                            root,
                                            container,
                                            iv,
                                            radioButton,
                                            desc,
                                            message,
                                            purseValue,
                                            title
                                    );
                                    return new PaymentMethodViewHolder(b);
                                }
                            }
                        }
                    }
                }
            }
        }

        // kind1 は見つからなかったビューの ID
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(kind1)));
    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {

        PaymentMethodViewHolder dispatch = (PaymentMethodViewHolder) holder;

        PaymentMethodParams param = ((PaymentMethodParams) this.paymentMethods.get(index));
        Intrinsics.checkNotNullParameter(param, "param");

        // Both branches set the background and the radio state, because recycled holders keep
        // whatever a previous row left on them.
        if (param.chosen) {

            ConstraintLayout root3 = (ConstraintLayout) dispatch.binding.contentView;
            root3.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_selected_item));

            ((RadioButton) dispatch.binding.buttonOne).setSelected(true);

            ((RadioButton) dispatch.binding.buttonOne).setChecked(true);

        } else {

            ((ConstraintLayout) dispatch.binding.contentView).setBackground(null);

            ((RadioButton) dispatch.binding.buttonOne).setSelected(false);

            ((RadioButton) dispatch.binding.buttonOne).setChecked(false);

        }

        String type2 = param.type;

        // Only "ECard" and "EPurse" set texts and visibilities. Any other type keeps whatever a
        // recycled holder showed before, and only the highlight, radio and listeners are updated.
        if (Intrinsics.areEqual(type2, "ECard")) {

            ((TextView) dispatch.binding.actionView).setText(param.title);

            ImageView imageView = (ImageView) dispatch.binding.imageView;

            Glide.with(this.context).load(param.asset).into(imageView);

            TextView textView = dispatch.binding.titleText;

            // The card's description is passed as the format argument of card_ends_at.
            textView.setText(this.context.getString(R.string.card_ends_at, param.description));

            ((TextView) dispatch.binding.contentCard).setVisibility(View.GONE);
            ((TextView) dispatch.binding.footerView).setVisibility(View.GONE);
        }

        else if (Intrinsics.areEqual(type2, "EPurse")) {

            ((TextView) dispatch.binding.actionView).setText(this.context.getString(R.string.e_purse));

            dispatch.binding.titleText.setText(this.context.getString(R.string.start_menu_available_funds));

            ((TextView) dispatch.binding.contentCard).setText(this.context.getString(R.string.zloty, new Object[]{param.description}));

            TextView contentCard = (TextView) dispatch.binding.contentCard;
            Intrinsics.checkNotNullExpressionValue(contentCard, "itemPaymentMethodTvPurseValue");
            // 0 is View.VISIBLE. The message view is hidden first and shown only for a disabled
            // purse. The click listeners below are attached whether the row is enabled or not.
            contentCard.setVisibility(0);
            ((TextView) dispatch.binding.footerView).setVisibility(View.GONE);
            if (!param.enabled) {

                TextView footer = (TextView) dispatch.binding.footerView;
                Intrinsics.checkNotNullExpressionValue(footer, "itemPaymentMethodTvMessage");
                footer.setVisibility(0);
            }
        }

        // Fresh listeners capture this bind's params, so a recycled holder never selects the item
        // it showed earlier.
        dispatch.binding.getRootLayout()
                .setOnClickListener(new PaymentMethodClickListener(dispatch, param, 0));

        ((RadioButton) dispatch.binding.buttonOne)
                .setOnClickListener(new PaymentMethodClickListener(dispatch, param, 1));
    }

    /**
     * Receives the params of a row after its chosen flag has been set.
     */
    public interface OnPaymentMethodSelectedListener {
        void onPaymentMethodSelected(PaymentMethodParams param);
    }

    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        public final MultiStateBinding binding;

        public PaymentMethodViewHolder(MultiStateBinding binding) {
            super(binding.getRootLayout());

            this.binding = binding;
        }

        /**
         * Collects every item marked chosen. singleOrNull returns null when none or more than one
         * are chosen, so with two chosen items neither is cleared here.
         */
        public final void selectPaymentMethod(PaymentMethodParams param) {

            ArrayList _paymentMethods = PaymentMethodAdapter.this.paymentMethods;

            ArrayList result1 = new ArrayList();

            for (Object element : _paymentMethods) {

                PaymentMethodParams method = (PaymentMethodParams) element;
                if (method.chosen) {
                    result1.add(element);
                }
            }

            // 以前に選択されていた項目の選択を解除
            PaymentMethodParams findChosen = (PaymentMethodParams) CollectionsKt.singleOrNull(result1);

            if (findChosen != null) {
                findChosen.chosen = false;
            }

            param.chosen = true;

            // The whole list is rebound, so both the old and the new row redraw their highlight
            // and radio.
            PaymentMethodAdapter.this.notifyDataSetChanged();

            // With no listener set, the selection changes only the adapter's items.
            OnPaymentMethodSelectedListener listener = PaymentMethodAdapter.this.selectionListener;
            if (listener != null) {
                listener.onPaymentMethodSelected(param);
            }
        }
    }
}
