/*
 * Shows a bottom sheet for picking a form of payment, which the user cannot drag, and reports the
 * pick through the replaceable onConfirm callback. onCreateView inflates the binding.
 * onViewCreated sets the title, starts a fetch in the FormOfPaymentViewModel's own scope and
 * starts a view-scoped coroutine that observes that model. onDestroyView drops the binding. The
 * ViewModel is created lazily in this fragment's own ViewModelStore through the three provider
 * lambdas at the end of the class. Picks made in the lazily built BottomPickerAdapter go through
 * PaymentCodeCallback, which calls onConfirm and then dismisses the sheet.
 */
package app.claim.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ui.binding2.FragmentSelectionDialogBinding;


import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import app.picker.BottomPickerAdapter;

import pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel;

import androidx.lifecycle.ViewModelKt;

final public class FormOfPaymentFragment extends HiltFormOfPaymentFragmentBase {
    /**
     * Holds a value only from onCreateView until onDestroyView; outside that window it is null,
     * and the not-null check in onViewCreated would throw.
     */
    public FragmentSelectionDialogBinding binding;
    /**
     * Resolves FormOfPaymentViewModel on the first getValue, using the store and factory that the
     * provider lambdas return; later reads return that same instance.
     */
    final public Lazy viewModelLazy;
    /**
     * Receives the name and code of the picked entry. It starts as EmptyCodeCallback, so a pick
     * made before a caller assigns its own callback is dropped, though the sheet still dismisses.
     */
    public Function2<? super String, ? super String, Unit> onConfirm;
    /**
     * Builds the BottomPickerAdapter only on the first getValue, with its onSelected wired to a
     * PaymentCodeCallback for this fragment.
     */
    final public Lazy<BottomPickerAdapter> listenerProvider;

    public FormOfPaymentFragment() {
        super();
        // The owner lambda returns this fragment, so the ViewModel lives in this fragment's store
        // rather than in its activity's.
        FormOfPaymentFragment.FragmentOwnerProvider ownerProvider = new FormOfPaymentFragment.FragmentOwnerProvider(
            (Fragment)this
        );
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(FormOfPaymentViewModel.class), (Function0)(new FormOfPaymentFragment.FragmentViewModelStoreProvider(ownerProvider)), this::getDefaultViewModelCreationExtras, (Function0)(new FormOfPaymentFragment.FragmentViewModelFactoryProvider(ownerProvider, (Fragment)this)));
        // PaymentCodeCallback reads onConfirm at the moment of a pick, so assigning this field
        // after the adapter exists still takes effect.
        this.onConfirm = (Function2)FormOfPaymentFragment.EmptyCodeCallback.INSTANCE;
        final class MyRecyclerViewListener extends Lambda implements Function0 {
            public MyRecyclerViewListener() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each run builds a fresh adapter, but LazyKt.lazy runs this lambda at most once
                // for listenerProvider.
                BottomPickerAdapter adapter = new BottomPickerAdapter();
                FormOfPaymentFragment fr = FormOfPaymentFragment.this;
                adapter.onSelected = (Function2<? super String, ? super String, Unit>)(new PaymentCodeCallback(fr));
                return adapter;
            }
        }

        MyRecyclerViewListener listener = new MyRecyclerViewListener();
        this.listenerProvider = LazyKt.lazy(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSelectionDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView title = (TextView)binding.titleText;
        // The title is set on each view creation because each onCreateView produces a new binding.
        title.setText((CharSequence)this.getString(pl.fenteto.innompa.m2go.R.string.claim_fragment_form_of_payments_title));
        FormOfPaymentViewModel model = this.getViewModel();
        model.getClass();
        // Runs in the ViewModel scope, so the fetch is not cancelled when the view goes away, and
        // another one starts on each onViewCreated.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchFormOfPayment(model, "", null));
        // Observation runs in the view lifecycle scope, so it stops when this view is destroyed
        // and starts again with each new view.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveViewModelCoroutine(this, null));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on super.onCreateDialog returning a BottomSheetDialog; any other dialog
        // type throws ClassCastException here.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(3);
        // With dragging off, the user cannot pull the sheet down by hand.
        dialog.getBehavior().setDraggable(false);
        return (Dialog)dialog;
    }

    public final FormOfPaymentViewModel getViewModel() {
        // The cast is needed because the field is declared with a raw Lazy type.
        return (FormOfPaymentViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSelectionDialogBinding newBinding = FragmentSelectionDialogBinding.inflate(inflater);
        // The binding is stored before the root is returned so that onViewCreated, which runs
        // next, can read it.
        this.binding = newBinding;
        ConstraintLayout root = newBinding.getConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View)root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old view hierarchy be collected while the fragment lives
        // on; the next onViewCreated needs a fresh onCreateView first.
        this.binding = null;
    }

    /**
     * Default for onConfirm that does nothing: it only checks that both arguments are non-null,
     * throwing if not, and returns Unit. One shared INSTANCE serves every fragment.
     */
    public static final class EmptyCodeCallback extends Lambda implements Function2 {
        public static final EmptyCodeCallback INSTANCE;

        public EmptyCodeCallback() {
            super(2);
        }

        @Override
        public final Object invoke(Object a1, Object a2) {
            String n = (String)a1;
            String c = (String)a2;
            Intrinsics.checkNotNullParameter(n, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(c, "<anonymous parameter 1>");
            Unit unit = Unit.INSTANCE;
            return unit;
        }

        static {
            FormOfPaymentFragment.EmptyCodeCallback instance = new FormOfPaymentFragment.EmptyCodeCallback();
            INSTANCE = instance;
        }
    }

    /**
     * Returns the fragment it was built with; the store and factory providers both call it to find
     * the ViewModel owner.
     */
    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        final public Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Supplies the ViewModelStore of the produced owner; the cast holds for any Fragment, since
     * Fragment is a ViewModelStoreOwner.
     */
    public static final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
        final public Function0 ownerProducer;

        public FragmentViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Picks the owner's default factory if the owner offers one, and otherwise the fragment's own.
     * Here the owner is this fragment, so both branches end at the fragment's
     * getDefaultViewModelProviderFactory.
     */
    public static final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
        final public Function0 ownerProducer;

        final public Fragment fragment;

        public FragmentViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Object producedOwner = this.ownerProducer.invoke();
            boolean hasFactory = producedOwner instanceof HasDefaultViewModelProviderFactory;
            HasDefaultViewModelProviderFactory owner = null;
            ViewModelProvider.Factory factory = null;
            if (hasFactory) {
                 owner = (HasDefaultViewModelProviderFactory) producedOwner;
            }
            if (owner != null) {
                factory = owner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            // Throws if neither source produced a factory.
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

}
