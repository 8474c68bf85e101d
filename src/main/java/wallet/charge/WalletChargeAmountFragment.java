/*
 * Screen where the user types a wallet charge amount and sees it checked while typing.
 * onCreateView inflates the layout, finds the required views and stores them in binding, which the
 * other methods reach through null checks until onDestroyView clears it. onActivityCreated copies
 * the limits from the fragment arguments into the view model, sets the input hint and attaches a
 * watcher. On each change the watcher trims a second comma or a third decimal and turns the text
 * into an amount through the view model. It then compares that amount with the limits to choose
 * the message, the colours and whether the charge button is enabled.
 */
package wallet.charge;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.List;

import app.documents.ui.ClickDispatcher;
import ui.binding2.FragmentPlannerDatePickerBinding;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeAmountViewModel;

public final class WalletChargeAmountFragment extends TripPlannerFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; the checkNotNull before each use
     * throws NullPointerException outside that window, including from a late text-change callback.
     */
    public FragmentPlannerDatePickerBinding binding;
    /**
     * Resolved on the first getViewModel call, not in the constructor.
     */
    public final Lazy viewModelHolder;

    public WalletChargeAmountFragment() {
        // One owner supplier feeds both the store supplier and the factory supplier, so the view
        // model lives in this fragment's own ViewModelStore and comes from this fragment's default
        // factory.
        FragmentOwnerSupplier owner = new FragmentOwnerSupplier(this);
        this.viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WalletChargeAmountViewModel.class), new ViewModelStoreSupplier(owner), this::getDefaultViewModelCreationExtras, new ViewModelFactorySupplier(owner, this));
    }

    @Override
    public final View onCreateView() {
        View inflate = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_wallet_charge_amount, null, false);
        // i2 is set to each view's ID before that view is looked up, so if any lookup returns
        // null, the exception below names the resource that was missing.
        int i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_cl_charge;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_cl_charge);
        if (constraintLayout != null) {
            i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_amount;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_amount);
            if (editText != null) {
                i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_amount_currency;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_amount_currency);
                if (textView != null) {
                    i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_currency_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_currency_text);
                    if (textView2 != null) {
                        i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_header;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_header);
                        if (textView3 != null) {
                            i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_set;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_charge_set);
                            if (button != null) {
                                i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_header;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_header);
                                if (textView4 != null) {
                                    i2 = pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_invalid_amount;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.wallet_charge_tv_invalid_amount);
                                    if (textView5 != null) {
                                        // Reached only when all eight looked-up views exist.
                                        this.binding = new FragmentPlannerDatePickerBinding((ConstraintLayout) inflate, constraintLayout, editText, textView, textView2, textView3, button, textView4, textView5, 9);
                                        // The root view is null-checked before it is returned.
                                        ConstraintLayout constraintLayout2 = this.binding.a();
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                        return constraintLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first lookup that returns null; i2 still holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated() {
        getViewModel().logScreen("WalletChargeAmountFragment screen");
        Bundle args = getArguments();
        // Without arguments, the view model's limits keep their previous values; with arguments, a
        // missing integer key sets its field to 0 and a missing charge_amount sets currency to
        // null.
        if (args != null) {
            getViewModel().currency = args.getString("charge_amount");
            // Keys are paired with fields exactly as written here, and the validation below reads
            // only the fields. maxAmount minus minAmount is the headroom, stepAmount is the lower
            // bound and selectedAmount is a second upper bound, while currentAmount appears only
            // inside the too-much message.
            getViewModel().stepAmount = args.getInt("charge_min_amount", 0);
            getViewModel().maxAmount = args.getInt("charge_max_amount", 0);
            getViewModel().minAmount = args.getInt("charge_current_balance", 0);
            getViewModel().currentAmount = args.getInt("charge_max_daily_amount", 0);
            getViewModel().selectedAmount = args.getInt("charge_today_limit_amount", 0);
        }
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding);
        ((EditText) fragmentPlannerDatePickerBinding.walletChargeTvChargeAmount).setHint(getViewModel().currency);
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding2);
        TextView editText = (EditText) fragmentPlannerDatePickerBinding2.walletChargeTvChargeAmount;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.walletChargeTvChargeAmount");
        // Only onTextChanged does any work; the other two callbacks are empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {}

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                WalletChargeAmountFragment fragment = WalletChargeAmountFragment.this;
                boolean enabled = true;
                if (sequence != null) {
                    // Accept at most one decimal comma with at most two digits after it
                    List parts = StringsKt.split(sequence, new String[]{","}, false, 0);
                    if (parts.size() > 2) {
                        // Example: "12,5," splits into three parts, so its last character is
                        // removed and the text goes back to "12,5". setText runs this watcher
                        // again on the shorter text, so this pass returns without validating.
                        FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        ((EditText) binding1.walletChargeTvChargeAmount).setText(sequence.subSequence(0, sequence.length() - 1));
                        FragmentPlannerDatePickerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        EditText amountInput = (EditText) binding2.walletChargeTvChargeAmount;
                        FragmentPlannerDatePickerBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        // The cursor is put at the end of the shortened text so that typing
                        // carries on after it.
                        amountInput.setSelection(((EditText) binding3.walletChargeTvChargeAmount).getText().length());
                        return;
                    }
                    // More than two digits after the comma: the last character is dropped. As in
                    // the branch above, this pass then stops because the nested call already
                    // validated the shortened text.
                    if (parts.size() > 1 && ((String) parts.get(1)).length() > 2) {
                        // Example: "3,456" becomes "3,45".
                        FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        ((EditText) binding1.walletChargeTvChargeAmount).setText(sequence.subSequence(0, sequence.length() - 1));
                        FragmentPlannerDatePickerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        EditText amountInput = (EditText) binding2.walletChargeTvChargeAmount;
                        FragmentPlannerDatePickerBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        amountInput.setSelection(((EditText) binding3.walletChargeTvChargeAmount).getText().length());
                        return;
                    }
                }
                WalletChargeAmountViewModel model = fragment.getViewModel();
                String text;
                // A null sequence is converted as an empty string.
                if (sequence == null || (text = sequence.toString()) == null) {
                    text = "";
                }
                // Text that the view model can't convert counts as amount 0, which is then checked
                // like any other value.
                Integer parsedAmount = model.amountToCents(text);
                int amount;
                if (parsedAmount != null) {
                    amount = parsedAmount;
                } else {
                    amount = 0;
                }
                // Branches that end inside this block fall through to the shared tail below, which
                // shows the chosen message in red. The valid case leaves with break and the case
                // above selectedAmount returns, so neither of them reaches that tail.
                showError:
                {
                    TextView invalidAmountView;
                    String message;
                    // When maxAmount is not above minAmount there is no headroom, and the info
                    // message with maxAmount is shown whatever was typed.
                    if (fragment.getViewModel().maxAmount - fragment.getViewModel().minAmount <= 0) {
                        FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        invalidAmountView = (TextView) binding1.walletChargeTvInvalidAmount;
                        FragmentPlannerDatePickerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        message = binding2.a().getContext()
                                .getString(pl.fenteto.innompa.m2go.R.string.wallet_too_much_amount_info,
                                        app.util.DateTimeUtils.formatPrice(fragment.getViewModel().maxAmount));
                        invalidAmountView.setText(message);
                    } else if (amount > fragment.getViewModel().maxAmount - fragment.getViewModel().minAmount) {
                        FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        TextView tooMuchView = (TextView) binding1.walletChargeTvInvalidAmount;
                        FragmentPlannerDatePickerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        tooMuchView.setText(binding2.a().getContext()
                                .getString(pl.fenteto.innompa.m2go.R.string.wallet_too_much_amount,
                                        app.util.DateTimeUtils.formatPrice(fragment.getViewModel().maxAmount),
                                        app.util.DateTimeUtils.formatPrice(fragment.getViewModel().currentAmount)));
                    } else {
                        // Amounts below stepAmount skip to the too-small message further down; for
                        // example, with stepAmount 1000, an amount of 500 ends there.
                        if (amount >= fragment.getViewModel().stepAmount) {
                            // Example: with headroom 38000 and selectedAmount 20000, an amount of
                            // 25000 passes the first two checks but fails here. This branch shows
                            // the same too-much message, turns the text red and disables the
                            // button itself before returning.
                            if (amount > fragment.getViewModel().selectedAmount) {
                                FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                                Intrinsics.checkNotNull(binding1);
                                TextView tooMuchView = (TextView) binding1.walletChargeTvInvalidAmount;
                                FragmentPlannerDatePickerBinding binding2 = fragment.binding;
                                Intrinsics.checkNotNull(binding2);
                                tooMuchView.setText(binding2.a().getContext()
                                        .getString(pl.fenteto.innompa.m2go.R.string.wallet_too_much_amount,
                                                app.util.DateTimeUtils.formatPrice(fragment.getViewModel().maxAmount),
                                                app.util.DateTimeUtils.formatPrice(fragment.getViewModel().currentAmount)));
                                FragmentPlannerDatePickerBinding binding3 = fragment.binding;
                                Intrinsics.checkNotNull(binding3);
                                ((TextView) binding3.walletChargeTvInvalidAmount).setVisibility(View.VISIBLE);
                                // red
                                WalletChargeAmountFragment.applyAmountTextColor(fragment, -65536);
                                FragmentPlannerDatePickerBinding binding4 = fragment.binding;
                                Intrinsics.checkNotNull(binding4);
                                ((Button) binding4.walletChargeTvChargeSet).setEnabled(false);
                                return;
                            }
                            // Example: 15000 with the limits above passes every check, so the
                            // error text is hidden and the colour is set back to black.
                            FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                            Intrinsics.checkNotNull(binding1);
                            ((TextView) binding1.walletChargeTvInvalidAmount).setVisibility(View.INVISIBLE);
                            // black
                            WalletChargeAmountFragment.applyAmountTextColor(fragment, -16777216);
                            break showError;
                        }
                        FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        invalidAmountView = (TextView) binding1.walletChargeTvInvalidAmount;
                        message = fragment.getString(pl.fenteto.innompa.m2go.R.string.wallet_too_small_amount);
                        invalidAmountView.setText(message);
                    }
                    // Shared tail for the no-headroom, too-much and too-small messages.
                    FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((TextView) binding1.walletChargeTvInvalidAmount).setVisibility(View.VISIBLE);
                    // red
                    WalletChargeAmountFragment.applyAmountTextColor(fragment, -65536);
                }
                FragmentPlannerDatePickerBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                View chargeButton = (Button) binding1.walletChargeTvChargeSet;
                int stepAmount = fragment.getViewModel().stepAmount;
                // The button is enabled only when stepAmount <= amount <= headroom. With headroom
                // 38000 and stepAmount 1000, an amount of 15000 enables it, while 500 and 40000
                // disable it.
                chargeButton.setEnabled(amount > fragment.getViewModel().maxAmount - fragment.getViewModel().minAmount || stepAmount > amount ? false : enabled);
            }
        });
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding3);
        ((Button) fragmentPlannerDatePickerBinding3.walletChargeTvChargeSet).setOnClickListener(new ClickDispatcher(20, this));
    }

    /**
     * Gives the amount input and both currency labels the same colour so they change together;
     * like the watcher that calls it, this needs a live binding.
     */
    public static final void applyAmountTextColor(final WalletChargeAmountFragment fragment, int color) {
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding = fragment.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding);
        ((EditText) fragmentPlannerDatePickerBinding.walletChargeTvChargeAmount).setTextColor(color);
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding2 = fragment.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding2);
        ((TextView) fragmentPlannerDatePickerBinding2.walletChargeTvChargeAmountCurrency).setTextColor(color);
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding3 = fragment.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding3);
        ((TextView) fragmentPlannerDatePickerBinding3.walletChargeTvChargeCurrencyText).setTextColor(color);
    }

    /**
     * The first call makes the lazy fetch or create the view model; later calls return that same
     * instance.
     */
    public final WalletChargeAmountViewModel getViewModel() {
        return (WalletChargeAmountViewModel) this.viewModelHolder.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding);
        ((EditText) fragmentPlannerDatePickerBinding.walletChargeTvChargeAmount).requestFocus();
        Context context = getActivity();
        // getActivity returns null when the fragment is not attached, and in that case the
        // keyboard is not requested.
        InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
        if (inputMethodManager != null) {
            FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding2 = this.binding;
            Intrinsics.checkNotNull(fragmentPlannerDatePickerBinding2);
            inputMethodManager.showSoftInput((EditText) fragmentPlannerDatePickerBinding2.walletChargeTvChargeAmount, 1);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the fragment doesn't keep the old views; any
        // later use of binding fails its null check.
        this.binding = null;
    }
}
