/*
 * Consents step of the discount sheet, which lists consents from DiscountConsentsViewModel and
 * ties Confirm to the obligatory ticks. createContentView builds the binding, bindData shows the
 * loading view, and setupViews wires three adapter callbacks, observes consentsState and starts
 * the fetch. When a state event arrives, the loading view hides; for ordinal 0 the list is filled
 * and the button is recomputed. binding is shared with the callbacks and becomes null in
 * onDestroyView, so each use asserts it is non-null first.
 */
package app.discount.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.list2.ListWithFooterAdapter;
import app.support.LiveDataUtilsKt;
import app.ui.base.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import consent.preview.ConsentListAdapter;
import kotlin.Unit;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;
import ui.binding2.FragmentSelectionDialogBinding;
import ui.binding2.StatusBinding;
import androidx.viewbinding.ViewBindings;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiscountConsentsFragment extends
        HiltBaseActivityFragment {
    public static final int zeroIndex = 0;
    /**
     * Set in setupViews before the state observer is registered; the observer throws if it finds
     * this unset.
     */
    public ConsentListAdapter adapter;
    public FragmentSelectionDialogBinding binding;
    /**
     * Receives consent lists through ConsentsListCallback; while null, those lists are dropped.
     */
    public ConsentsListener listener;
    /**
     * Resolves DiscountConsentsViewModel on first getValue and caches it, scoped to this
     * fragment's own ViewModelStore, so it outlives configuration changes but not the fragment's
     * removal.
     */
    public final Lazy viewModelProvider;

    public DiscountConsentsFragment() {
        // The owner is the fragment itself; the store producer and factory producer both ask it
        // when the lazy resolves.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModelProvider =
                FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscountConsentsViewModel.class),
                        new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                        new FactoryProducer(ownerProducer, this));
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false; the returned root is attached by whoever
        // receives it.
        View view = getLayoutInflater().inflate(R.layout.fragment_discount_consents, null, false);
        // i10 tracks the id being looked up, so the error below can name the first view that is
        // missing.
        int i10 = R.id.discount_consents_bt_confirm;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.discount_consents_bt_confirm);
        if (button != null) {
            i10 = R.id.discount_consents_loading;
            View discountConsentsLoading = ViewBindings.findChildViewById(view, R.id.discount_consents_loading);
            if (discountConsentsLoading != null) {
                StatusBinding bindLoadingProcessing =
                        StatusBinding.bindLoadingProcessing(discountConsentsLoading);
                i10 = R.id.discount_consents_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.discount_consents_rv);
                if (recyclerView != null) {
                    i10 = R.id.discount_consents_tv_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.discount_consents_tv_description);
                    if (textView != null) {
                        i10 = R.id.discount_consents_tv_require_info;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.discount_consents_tv_require_info);
                        if (textView2 != null) {
                            // Later code uses the binding's generic slots this way: mainView is
                            // the confirm button, extra is the loading status, and tertiaryView is
                            // the consent list.
                            this.binding = new FragmentSelectionDialogBinding((ConstraintLayout) view, button, bindLoadingProcessing, recyclerView, textView, textView2, 7);
                            ConstraintLayout constraintLayout = this.binding.getConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, a layout without
        // discount_consents_rv reports that id's resource name.
        String resourceName = view.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindData() {
        // Shows the loading view (0 is View.VISIBLE) until the state observer hides it with 8
        // (View.GONE).
        FragmentSelectionDialogBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((StatusBinding) binding2.extra).asConstraintLayout().setVisibility(0);
        // Confirm's clicks are handled by a ClickHandler that receives this fragment.
        FragmentSelectionDialogBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((Button) binding3.mainView).setOnClickListener(new ClickHandler(29, this));
    }

    @Override
    public final void setupViews() {
        FragmentSelectionDialogBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Each callback holds this fragment, so it acts on whatever binding and view model the
        // fragment has when the event fires.
        ConsentListAdapter adapter2 = new ConsentListAdapter();
        adapter2.onConsentToggled = new ConsentToggleHandler(this);
        adapter2.onItemClick = new ConsentPreviewOpener(this);
        adapter2.onDocumentClick = new ConsentLinkOpener(this);
        this.adapter = adapter2;
        ((RecyclerView) binding2.tertiaryView).setAdapter(adapter2);
        // Handles each consumed consentsState event according to its FetchState.
        final class ConsentsStateObserver extends Lambda implements Function1 {
            ConsentsStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                ConsumableValue consumableValue = (ConsumableValue) object;
                Intrinsics.checkNotNullParameter(consumableValue, "it");
                // The ordinal picks the branch: 0 hides loading and fills the list, 1 only hides
                // loading, and any other value changes nothing.
                int ordinal = ((DiscountConsentsViewModel.FetchState)
                        ((ActionMessage) consumableValue.value).action).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        FragmentSelectionDialogBinding binding3 = DiscountConsentsFragment.this.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((StatusBinding) binding3.extra).asConstraintLayout().setVisibility(8);
                    }
                } else {
                    FragmentSelectionDialogBinding binding3 = DiscountConsentsFragment.this.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((StatusBinding) binding3.extra).asConstraintLayout().setVisibility(8);
                    ArrayList consents = DiscountConsentsFragment.this.getViewModel().consents;
                    // When consents is null, loading stays hidden but the list and the button are
                    // left as they were.
                    if (consents != null) {
                        ListWithFooterAdapter listAdapter = DiscountConsentsFragment.this.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        listAdapter.replaceItems(consents);
                        // Confirm starts as the toggles keep it: off while an obligatory consent is unticked.
                        new ConsentToggleHandler(DiscountConsentsFragment.this).invoke(false, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Tied to the view lifecycle owner rather than the fragment, so observation follows the
        // current view.
        LiveDataUtilsKt.observeEvent(getViewModel().consentsState, getViewLifecycleOwner(), new ConsentsStateObserver());
        DiscountConsentsViewModel viewModel = getViewModel();
        // getClass() serves only as a null check on the view model before the launch.
        viewModel.getClass();
        // The fetch runs in viewModelScope, so it survives view recreation and is cancelled only
        // when the view model is cleared; each setupViews call launches another fetch.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentsFetchCoroutine(viewModel, null));
    }

    /**
     * The first call resolves the view model through viewModelProvider; later calls return the
     * same cached instance.
     */
    public final DiscountConsentsViewModel getViewModel() {
        return (DiscountConsentsViewModel) this.viewModelProvider.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the view tree; only createContentView sets a new binding.
        this.binding = null;
    }

    /**
     * Supplies the fragment itself as the owner of both the store and the factory.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public OwnerProducer(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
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
            // Looks up the owner's store each time it is invoked, and throws if the store is null.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final androidx.fragment.app.Fragment fragment;

        public FactoryProducer(OwnerProducer ownerProducer, androidx.fragment.app.Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Uses the owner's own default factory when it has one; if the owner has none, or it
            // is null, falls back to the fragment's
            // getDefaultViewModelProviderFactory().
            Object owner = this.ownerProducer.invoke();
            androidx.lifecycle.ViewModelProvider.Factory defaultFactory = null;
            androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultFactory =
                    owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultFactory != null) {
                defaultFactory = hasDefaultFactory.getDefaultViewModelProviderFactory();
            }
            if (defaultFactory == null) {
                defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(defaultFactory,
                    "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return defaultFactory;
        }
    }
}
