/*
 * Shows a non-draggable, fully expanded bottom sheet for picking a response method and reports the
 * chosen name and code through onSelect. The view model is resolved lazily from this fragment's
 * own view model store. The view binding exists only between onCreateView and onDestroyView.
 * onViewCreated hands the preselected item from the arguments to the view model and then observes
 * state on the view lifecycle. A picker adapter built on first access forwards a selection to
 * onSelect and then closes the sheet.
 */
package app.claim.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.binding2.FragmentSelectionDialogBinding;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.Unit;

import app.picker.BottomPickerAdapter;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.ViewModelKt;

public final class ResponseMethodFragment extends HiltBaseFragment {
    /**
     * Built on first access; the picker's selection callback keeps this fragment and reads
     * onSelect at click time, so a callback assigned later still receives the selection.
     */
    public final Lazy componentManager = LazyKt.lazy(new BottomPickerFactory(this));
    /**
     * Non-null only while a view exists; onDestroyView clears it so the fragment holds no views
     * after they are gone.
     */
    public FragmentSelectionDialogBinding binding;
    public final Lazy viewModelDelegate;
    /**
     * Receives the selected name and code; defaults to a no-op, so a selection made before a
     * caller assigns a callback does nothing.
     */
    public Function2<? super String, ? super String, Unit> onSelect;
    public static final int STABLE_VERSION = 0;

    public ResponseMethodFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // Both the store and the factory come from the owner producer, which returns this
        // fragment, so the view model is scoped to this fragment rather than to its activity.
        this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResponseMethodViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.onSelect = EmptyCallback.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSelectionDialogBinding localBinding = this.binding;
        // Throws if no view binding is set; onCreateView runs before this method and assigns it.
        Intrinsics.checkNotNull(localBinding);
        ((TextView) localBinding.titleText).setText(getString(R.string.claim_response_method_title));

        ResponseMethodViewModel model = getViewModel();
        BaseBundle arguments = getArguments();
        // Missing arguments give null and a missing key gives the empty default, so selectedItem
        // ends as a non-null string, empty when nothing was preselected.
        String selectedItem = arguments != null ? arguments.getString("SELECTED_ITEM_ARG", "") : null;
        if (selectedItem == null) {
            selectedItem = "";
        }
        // Runs in the view model's scope, so this work is not cancelled with the view and lasts
        // until the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectedItemBlock(model, selectedItem, null));

        // Observation is tied to the view lifecycle scope and stops when the view is destroyed,
        // matching the lifetime of binding.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveStateBlock(this, null));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState) {
        Dialog dialog = super.onCreateDialog(savedState);
        ((BottomSheetDialog) dialog).getBehavior().setState(3);
        ((BottomSheetDialog) dialog).getBehavior().setDraggable(false);
        return dialog;
    }

    public ResponseMethodViewModel getViewModel() {
        return (ResponseMethodViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the returned root is what the framework attaches.
        this.binding = FragmentSelectionDialogBinding.inflate(inflater);
        ConstraintLayout root = this.binding.getConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Default for onSelect: checks that both arguments are non-null and otherwise ignores them.
     */
    public static final class EmptyCallback extends Lambda implements Function2 {
        public static final EmptyCallback INSTANCE = new EmptyCallback();

        public EmptyCallback() {
            super(2);
        }

        @Override
        public final Object invoke(Object nameParam, Object codeParam) {
            String name = (String) nameParam;
            String code = (String) codeParam;
            Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(code, "<anonymous parameter 1>");
            return Unit.INSTANCE;
        }
    }

    /** Creates the picker whose selection is forwarded to {@link #onSelect}. */
    public static final class BottomPickerFactory extends Lambda implements Function0 {
        final ResponseMethodFragment fragment;

        BottomPickerFactory(ResponseMethodFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            BottomPickerAdapter picker = new BottomPickerAdapter();
            picker.onSelected = new SelectionCallback(this.fragment);
            return picker;
        }
    }

    /**
     * Supplies the view model owner by returning the fragment it was given, which here is the
     * fragment itself.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Fragment fragment;

        public ViewModelFactoryProducer(OwnerProducer ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Object owner = this.ownerProducer.invoke();
            // Prefers the owner's default factory; because the owner is this fragment, both
            // branches yield the fragment's default factory.
            HasDefaultViewModelProviderFactory defaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory result = defaultFactory != null ? defaultFactory.getDefaultViewModelProviderFactory() : null;
            if (result == null) {
                result = this.fragment.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(result, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return result;
        }
    }

    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            // Casts the owner to a view model store owner and returns its store; with this
            // fragment as owner the view model lives in the fragment's own store.
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
