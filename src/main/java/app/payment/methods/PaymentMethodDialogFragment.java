/*
 * Bottom-sheet dialog that lists payment methods passed in its arguments and records the user's
 * pick. onCreateView inflates the layout into a ListBinding. onViewCreated gives the RecyclerView
 * the adapter, copies the PAYMENT_METHOD_PARAMS list into it and registers this fragment as its
 * selection listener. onPaymentMethodSelected saves the chosen type through the activity-scoped
 * CicoViewModel and then dismisses the sheet. The adapter field must be set before onViewCreated
 * runs.
 */
package app.payment.methods;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.account.AccountUtilsKt;
import app.domain.UserRepository;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel;

import app.ui.binding2.ListBinding;

public final class PaymentMethodDialogFragment extends HiltFragment
        implements PaymentMethodAdapter.OnPaymentMethodSelectedListener {

    public static final int initialValue = 0;

    // CicoViewModel のデリゲート
    public final Lazy viewModel;

    public ListBinding binding;

    public PaymentMethodAdapter adapter;

    public LinkedHashMap cache;

    public PaymentMethodDialogFragment() {
        super();

        // The view model comes from the activity's ViewModelStore, so the same instance is shared
        // with the activity. It is created on the first getValue call, which needs an attached
        // activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CicoViewModel.class),

                new Function0() {
                    @Override
                    public Object invoke() {
                        return AccountUtilsKt.activityViewModelStore(
                                PaymentMethodDialogFragment.this,
                                "requireActivity().viewModelStore"
                        );
                    }
                },

                () -> PaymentMethodDialogFragment.this.requireActivity().getDefaultViewModelCreationExtras(),

                new Function0() {
                    @Override
                    public Object invoke() {
                        return PaymentMethodDialogFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                    }
                }
        );

        this.cache = new LinkedHashMap();
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodParams param) {

        Object vm = ((CicoViewModel) this.viewModel.getValue());
        {
            String type = param.type;

            CicoViewModel model = (CicoViewModel) vm;

            Intrinsics.checkNotNullParameter(type, "paymentMethod");

            // 選択された支払い方法を保存
            UserRepository sessionStorage = model.userManager.sessionStorage;

            // The type is stored through the session storage and then also set on
            // selectedCardType.
            sessionStorage.userDao.setValue(initialValue, type);

            model.selectedCardType.setValue(type);
        }

        // 100ms 後にメインスレッドで実行
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        this::dismiss,
                        100L
                )
        ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without a parent. The dialog attaches the returned root itself.
        View view = inflater.inflate(
                R.layout.fragment_payment_method_dialog,
                null,
                false
        );

        int kind1 = R.id.payment_method_dialog_divider;

        // The divider and title are only checked for presence. ListBinding keeps just the root and
        // the RecyclerView.
        if (ViewBindings.findChildViewById(view, kind1) != null) {
            kind1 = R.id.payment_method_dialog_rv;

            RecyclerView rv = ViewBindings.findChildViewById(view, kind1);
            if (rv != null) {
                kind1 = R.id.payment_method_dialog_tv_title;

                TextView title = ViewBindings.findChildViewById(view, kind1);
                if (title != null) {

                    // "fragment_payment_method_dialog.xml" のバインディング
                    this.binding = new ListBinding(
                            (ConstraintLayout) view,
                            rv,
                            0
                    );
                    ConstraintLayout layout = this.binding.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                    return layout;
                }
            }
        }

        // kind1 は見つからなかったビューの ID
        String element = view.getResources().getResourceName(kind1);
        String concat = "Missing required view with ID: ".concat(element);
        throw new NullPointerException(concat);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ListBinding b = this.binding;
        // binding was set by onCreateView and is cleared in onDestroyView, so this throws if it is
        // used outside that span.
        Intrinsics.checkNotNull(b);

        RecyclerView rv = b.recyclerView;

        rv.setHasFixedSize(true);

        // requireContext throws if the fragment is not attached.
        requireContext();

        // 1 is vertical orientation, not reversed.
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        PaymentMethodAdapter _adapter;

        _adapter = this.adapter;
        // Without an adapter this throws an uninitialized-property exception that names
        // paymentMethodAdapter.
        if (_adapter == null) {

            String st = "paymentMethodAdapter";

            Intrinsics.throwUninitializedPropertyAccessException(st);
            return;
        }

        rv.setAdapter(_adapter);

        ArrayList paymentMethods = null;

        {
            // 遷移元から渡された引数
            Bundle h = getArguments();
            // With no arguments or no such key, paymentMethods stays null and the adapter's list
            // is left unchanged.
            if (h != null) {
                paymentMethods = h.getParcelableArrayList("PAYMENT_METHOD_PARAMS");
            }
        }

        if (paymentMethods != null) {

            _adapter = this.adapter;
            if (_adapter != null) {

                // アダプターの一覧を引数の内容で置き換える
                _adapter.paymentMethods.clear();
                // The adapter receives the same params objects, so selection flips chosen on the
                // items taken from the arguments.
                _adapter.paymentMethods.addAll(paymentMethods);
                _adapter.notifyDataSetChanged();

            } else {

                String st = "paymentMethodAdapter";

                Intrinsics.throwUninitializedPropertyAccessException(st);
                return;
            }
        }

        _adapter = this.adapter;
        if (_adapter != null) {

            // From here on, every selection in the list reaches onPaymentMethodSelected.
            _adapter.selectionListener = this;

        } else {

            String st = "paymentMethodAdapter";

            Intrinsics.throwUninitializedPropertyAccessException(st);
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view is gone, so the binding is dropped along with it.
        this.binding = null;

        LinkedHashMap linked = this.cache;
        linked.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast relies on the base class creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setDraggable(true);
        behavior.setSkipCollapsed(true);

        // 3 is the expanded state. With skipCollapsed set, dragging down hides the sheet instead
        // of stopping at the collapsed height.
        behavior.setState(3);

        return dialog;
    }


}
