/*
 * A bottom-sheet dialog with a title, a header and one button, which starts a request when
 * onSubmit is invoked. The view model is built on the first getViewModel call and lives in this
 * fragment's own ViewModelStore. onCreateView binds the three views into StatusBinding.
 * onViewCreated then wires the button, swaps onSubmit for ShowProgressAction and starts
 * ObserveDataCollector on the view lifecycle. onCreateDialog opens the sheet expanded and fixed in
 * place.
 */
package app.carrier2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.base.ClickHandler;

import app.cymeren.CymeRenFragment;

import ui.binding2.StatusBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel;

import androidx.viewbinding.ViewBindings;

public final class AddCarrierChooserDialogFragment extends CarrierDialogBase {
    public static final int DEFAULT_VALUE = 0;
    public StatusBinding binding;
    /**
     * Kotlin Lazy for the view model. Nothing is built until getValue, and the three producers
     * passed in the constructor supply the store, the creation extras and the factory.
     */
    private final Lazy viewModel;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSubmit;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    /**
     * The progress sheet last shown by ShowProgressAction. It stays null until onSubmit has run
     * with that action.
     */
    public CymeRenFragment cymeRen;

    public AddCarrierChooserDialogFragment() {
        // Returns this fragment, so the store and the factory below both resolve against the
        // fragment itself and not its activity.
        final kotlin.jvm.functions.Function0 ownerProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return AddCarrierChooserDialogFragment.this;
            }
        };
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddCarrierChooserFragmentViewModel.class), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, this::getDefaultViewModelCreationExtras, new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                Object owner = ownerProducer.invoke();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultOwner = null;

                // Fragment implements HasDefaultViewModelProviderFactory, so with this owner the
                // first branch is taken.
                if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    hasDefaultOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                } else {
                    hasDefaultOwner = null;
                }

                ViewModelProvider.Factory factory = null;

                if (hasDefaultOwner != null) {
                    factory = hasDefaultOwner.getDefaultViewModelProviderFactory();
                }

                if (factory == null) {
                    factory = AddCarrierChooserDialogFragment.this.getDefaultViewModelProviderFactory();
                }

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");

                return factory;
            }
        });
        // Placeholders until onViewCreated runs. Before the view exists, both callbacks do nothing.
        this.onSubmit = NoOpSubmitAction.INSTANCE;
        this.onCancel = NoOpCancelAction.INSTANCE;
    }

    /**
     * The first call creates the view model. Reading the store needs the fragment attached, so
     * calling this before attach fails.
     */
    public final AddCarrierChooserFragmentViewModel getViewModel() {
        return ((AddCarrierChooserFragmentViewModel) viewModel.getValue());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is ignored and the view is returned unattached.
        View view = inflater.inflate(R.layout.fragment_carrier_dialog_chooser, null, false);
        // id always holds the ID looked up last, so when a check fails the exception below names
        // exactly the missing view.
        int id = R.id.carrier_dialog_bt_add_payment_card;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id); //add payment card button

        if (button != null) {
            id = R.id.carrier_dialog_cl_header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

            if (constraintLayout != null) {
                id = R.id.carrier_dialog_tv_title;
                MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                if (textView != null) {
                    // The layout root must be a ScrollView, or this cast throws
                    // ClassCastException.
                    ScrollView scrollView = (ScrollView) view;
                    this.binding = new StatusBinding(scrollView, button, constraintLayout, textView, 3);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");

                    return scrollView;
                }
            }
        }

        // Example: if the button and the header are found but the title is not, id is
        // carrier_dialog_tv_title and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        StatusBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);

        // primaryView is cast to MaterialButton. A new ClickHandler replaces the listener each
        // time a view is created.
        View addPaymentCardButton = (MaterialButton) binding.primaryView;
        addPaymentCardButton.setOnClickListener(new ClickHandler(12, this));
        // Replaced on every view creation, so submit has real work only after onViewCreated has run.
        onSubmit = new ShowProgressAction(this);

        // Runs in the view lifecycle's scope, so the collector is cancelled when this view is
        // destroyed and a fresh one starts with each new view.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveDataCollector(this, null));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog it = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. With dragging off, the sheet stays fully
        // open and can't be pulled down.
        it.getBehavior().setState(3);
        it.getBehavior().setDraggable(false);

        return it;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared here. onViewCreated asserts the binding is non-null, so it must run after onCreateView and before
        // this.
        binding = null;
    }
}
