/*
 * Non-cancellable, fully expanded bottom sheet that hosts the wallet charge screen and a timeout
 * countdown. onCreateView binds the layout's container, time label and close button into a
 * StatusBinding. It places a WalletChargeFragment in the container with the charge warning and
 * current balance as arguments, listens for the child's charge result, wires the close button, and
 * observes the wallet timeout countdown through CountDownTickHandler. The countdown repository,
 * navigator and binding are late-set fields that throw when read before they are set. Activity
 * results are forwarded to every child fragment.
 */
package wallet.charge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.documents.ui.ClickDispatcher;
import app.logarchive.CountDownManager;
import app.support.LiveDataUtilsKt;
import app.ui.common.PermissionResultHandler;

import java.util.Iterator;

import menu.MenuNavigator;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.StatusBinding;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WalletChargeFragment2 extends BaseBottomSheetFragment {
    /**
     * Read through getCountDownRepository, which throws if the field was never set.
     */
    public CountDownManager countDownRepository;
    /** The feature flags, filled by the fragment component with the sheet's other fields. */
    public app.feature.FeatureFlags featureManager;
    /**
     * Must be set before the countdown runs out, because the tick handler navigates with it.
     */
    public MenuNavigator navigator;
    /**
     * Null until onCreateView finds all three views; the tick handler reads it as well.
     */
    public StatusBinding binding;
    /**
     * Passed unchanged to the child fragment's arguments.
     */
    public final String chargeWarning;
    /**
     * Sent to the child as DEFAULT_STATE when null.
     */
    public final Integer currentBalance;
    /**
     * The no-argument constructor sets this to NoOpIntegerBooleanAction.
     */
    public final Function2<Integer, Boolean, Unit> onFinish;

    public static final int DEFAULT_STATE = 0;

    public WalletChargeFragment2() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults: null, null and
        // the no-op callback.
        this(null, null, null, 7);
    }

    public WalletChargeFragment2(String chargeWarning, Integer currentBalance, Function2<? super Integer, ? super Boolean, Unit> onFinish) {
        // onFinish must not be null; the mask constructor supplies a no-op instead.
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this.chargeWarning = chargeWarning;
        this.currentBalance = currentBalance;
        this.onFinish = (Function2<Integer, Boolean, Unit>) onFinish;
    }


    public WalletChargeFragment2(String chargeWarning, Integer currentBalance, Function2 onFinish, int i) {
        // Each set mask bit replaces the matching argument with its default; for example, mask 2
        // keeps the warning and callback but drops the balance.
        this((i & 1) != 0 ? null : chargeWarning, (i & 2) != 0 ? null : currentBalance, (i & 4) != 0 ? NoOpIntegerBooleanAction.INSTANCE : onFinish);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the auto-start countdown runs is it paused and the wallet timeout resumed;
        // otherwise both are left as they are.
        if (getCountDownRepository().isRunning("count_down_auto_start")) {
            getCountDownRepository().pause("count_down_auto_start");
            getCountDownRepository().resume("count_down_wallet_timeout");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is the bottom sheet's expanded state, and with dragging off the sheet cannot be
        // swiped down.
        dialog.getBehavior().setState(3); dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    public CountDownManager getCountDownRepository() {
        CountDownManager countDownManager = this.countDownRepository;
        if (countDownManager != null) {
            return countDownManager;
        }
        // Throws Kotlin's uninitialized-property exception; the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment gets the same request code, result code and data, in the manager's
        // order.
        Iterable fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        Iterator fragmentIterator = fragments.iterator();
        while (fragmentIterator.hasNext()) {
            Object element = fragmentIterator.next();
            Fragment fragment = (Fragment) element;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // With cancellation off, back presses and outside taps do not dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AdjustDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the container argument is not used.
        View root = getLayoutInflater().inflate(R.layout.fragment_wallet, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.navigation_container;
        // Each lookup first sets missingId, so a failure reports the first absent view; for
        // example, a missing close button reports wallet_ib_close.
        FragmentContainerView navigationContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.navigation_container);
        if (navigationContainer != null) {
            missingId = R.id.wallet_code_tv_time;
            TextView walletCodeTvTime = (TextView) ViewBindings.findChildViewById(root, R.id.wallet_code_tv_time);
            if (walletCodeTvTime != null) {
                missingId = R.id.wallet_ib_close;
                ImageButton walletIbClose = (ImageButton) ViewBindings.findChildViewById(root, R.id.wallet_ib_close);
                if (walletIbClose != null) {
                    // Later code reads the container as tertiaryView, the time label as
                    // primaryView and the close button as secondaryView.
                    this.binding = (new StatusBinding((RelativeLayout) root, navigationContainer, walletCodeTvTime, walletIbClose));
                    // Results from the child under charge_wallet_result_key go to a
                    // PermissionResultHandler built with 19 and this fragment, scoped to the view
                    // lifecycle.
                    getChildFragmentManager().setFragmentResultListener("charge_wallet_result_key", getViewLifecycleOwner(), new PermissionResultHandler(19, this));
                    Fragment walletFragment = new WalletChargeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("charge_warning", this.chargeWarning);
                    Integer num = this.currentBalance;
                    // A null balance becomes DEFAULT_STATE, which is 0.
                    bundle.putInt("charge_wallet_current_balance", num != null ? num.intValue() : DEFAULT_STATE);
                    walletFragment.setArguments(bundle);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    StatusBinding binding = this.binding;
                    if (binding != null) {
                        // Replaces whatever is in the container and tags the child WalletFragment.
                        transaction.replace(((FragmentContainerView) binding.tertiaryView).getId(), walletFragment, "WalletFragment");
                        transaction.commit();
                        StatusBinding binding2 = this.binding;
                        if (binding2 != null) {
                            ((ImageButton) binding2.secondaryView).setOnClickListener(new ClickDispatcher(21, this));
                            // Tied to the view lifecycle owner, and each tick goes to
                            // CountDownTickHandler.
                            LiveDataUtilsKt.observeNonNull(getCountDownRepository().getCountData("count_down_wallet_timeout"), getViewLifecycleOwner(), new CountDownTickHandler(this));
                            StatusBinding binding3 = this.binding;
                            if (binding3 != null) {
                                RelativeLayout relativeLayout = binding3.asRelativeLayout();
                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                return relativeLayout;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached when any of the three views is absent, and the message carries the resource name
        // of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
