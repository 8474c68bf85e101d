/*
 * Shows a bottom sheet, which the user cannot drag, listing subscription entries from
 * AddSubscriptionViewModel. It lets the user narrow the list with a search box and opens an
 * EditSubscriptionFragment when an entry is clicked. onCreateView builds the binding from three
 * required child views. onViewCreated wires the close icon and the search listener, observes the
 * model's items and starts the fetch. Each list that the items LiveData emits reaches showModels
 * through ModelsObserver, which puts a new SubscriptionAdapter on the list. onQueryTextChange
 * filters the model's full current list and hands the result to showModels; row clicks come back
 * through onSubscriptionClick.
 */
package subscription.add;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ClickHandler;

import ui.binding2.CountryCodeDialogBinding;

import kotlinx.coroutines.Dispatchers;

import app.subscription.ui.EditSubscriptionFragment;

import app.util.DateTimeUtils;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.subscription.SubscriptionActivity;
import pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel;

import androidx.lifecycle.ViewModelKt;

final public class AddSubscriptionFragment extends HiltAddSubscriptionFragmentBase implements SearchView.OnQueryTextListener, SubscriptionClickListener {
    /**
     * Set only by onCreateView; reading it before then makes the checks in onViewCreated and
     * showModels throw UninitializedPropertyAccessException.
     */
    public CountryCodeDialogBinding binding;
    /**
     * Resolves the ViewModel lazily from this fragment's own store; after the first getValue,
     * every read returns the cached instance, so all the reads below see one model.
     */
    final public Lazy viewModelLazy;

    public AddSubscriptionFragment() {
        super();
        AddSubscriptionFragment.AddSubscriptionOwnerProvider ownerProvider = new AddSubscriptionFragment.AddSubscriptionOwnerProvider(
            (Fragment)this
        );
        // The creation-extras lambda defers its call, so the extras are read when the ViewModel is
        // first created, not when the fragment is constructed.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(AddSubscriptionViewModel.class), (Function0)(new AddSubscriptionFragment.AddSubscriptionViewModelStoreProvider(ownerProvider)), (Function0) () -> this.getDefaultViewModelCreationExtras(), (Function0)(new AddSubscriptionFragment.AddSubscriptionViewModelFactoryProvider(ownerProvider, (Fragment)this)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CountryCodeDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView close;
        // Clicks on the close icon go to a ClickHandler constructed with this fragment.
        close = binding.closeIcon;
        ((View)close).setOnClickListener((View.OnClickListener)(new ClickHandler(25, this)));
        SearchView searchView = binding.searchView;
        // Every text change calls onQueryTextChange below, which refilters the list and replaces
        // the adapter.
        searchView.setOnQueryTextListener((SearchView.OnQueryTextListener)this);
        AddSubscriptionViewModel model = (AddSubscriptionViewModel)this.viewModelLazy.getValue();
        // Observed with the view lifecycle owner, so delivery stops when this view is destroyed
        // and a new observer is added for each new view; an existing value is delivered once the
        // observer becomes active.
        model.items.observe(this.getViewLifecycleOwner(), new ModelsObserver<>(this));
        model = (AddSubscriptionViewModel)this.viewModelLazy.getValue();
        model.getClass();
        // The fetch runs in the ViewModel scope on the main dispatcher (it sets the list with
        // setValue) and is not cancelled
        // with the view. Every onViewCreated starts a new one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchSubscriptionModels((AddSubscriptionViewModel) this.viewModelLazy.getValue()).run(continuation));
    }

    @Override
    public void onSubscriptionClick(AddSubscriptionModel model) {
        EditSubscriptionFragment fr;
        SubscriptionActivity subscriptionActivity;
        FragmentActivity activity;
        activity = this.getActivity();

        // The labeled block acts as a checked cast: it yields the activity if it is a
        // SubscriptionActivity, and null otherwise, including when getActivity returns null.
        findActivity: {
            if (activity instanceof SubscriptionActivity) {
                subscriptionActivity = (SubscriptionActivity)activity;
                break findActivity;
            }

            subscriptionActivity = null;
        }

        if (subscriptionActivity != null) {
            fr = new EditSubscriptionFragment();
            fr.show(subscriptionActivity.getSupportFragmentManager(), "EditSubscriptionDialogFragment");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the base class building a BottomSheetDialog; dragging is then turned
        // off before DateTimeUtils.prepareDialog receives the dialog.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setDraggable(false);
        DateTimeUtils.prepareDialog(dialog);
        return (Dialog)dialog;
    }

    /**
     * Builds a new adapter on every call, so each emission or keystroke replaces the whole list
     * instead of updating rows.
     */
    public final void showModels(List<AddSubscriptionModel> models) {
        final SubscriptionAdapter adapter = new SubscriptionAdapter(models, (SubscriptionClickListener)this);
        CountryCodeDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView countryList = binding.countryList;
        countryList.setAdapter((RecyclerView.Adapter)adapter);
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself.
        countryList.setHasFixedSize(true);
        countryList.getContext();
        // A new vertical LinearLayoutManager is attached on each call, together with the new
        // adapter.
        countryList.setLayoutManager(new LinearLayoutManager(countryList.getContext()));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        AddSubscriptionViewModel data = (AddSubscriptionViewModel) this.viewModelLazy.getValue();
        data.getClass();
        ArrayList filteredList = null;
        if (newText != null) {
            try {
                // Starts from the model's full list each time rather than the last result, so
                // deleting characters widens the results again.
                Iterable list = (List<AddSubscriptionModel>) data.items.getValue();
                if (list != null) {
                    ArrayList results = new ArrayList<>();

                    for (Object element : list) {
                        AddSubscriptionModel it = (AddSubscriptionModel) element;

                        // Locale.ROOT keeps the lower-casing independent of the device language.
                        Locale locale = Locale.ROOT;
                        String title = it.title.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                        String query = newText.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                        if (StringsKt.contains(title, query, false)) {
                            results.add(element);
                        }
                    }
                    filteredList = results;
                }
            } catch (NoSuchElementException ignored) { }
        }

        if (filteredList != null) {
            this.showModels((List)filteredList);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return true;
    }

    /**
     * Inflates the layout without attaching it, then looks up the three required children in
     * order. id always holds the ID currently being looked up, so the error names the first child
     * that is missing. For example, with close present and recycler_view absent, id is
     * R.id.recycler_view when the exception is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_add_subscription_dialog, (ViewGroup)null, false);

        int id = R.id.close;

        ImageView close = (ImageView)ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.search_view;
                SearchView searchView = (SearchView)ViewBindings.findChildViewById(rootView, R.id.search_view);
                if (searchView != null) {
                    // The binding is stored before the root is returned so that onViewCreated and
                    // showModels can use it.
                    this.binding = new CountryCodeDialogBinding((ConstraintLayout)rootView, close, recyclerView, searchView, 0);
                    return this.binding.asConstraintLayout();
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        // The NullPointerException message carries the resource name of the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns this fragment as the ViewModel owner for both providers below.
     */
    public static final class AddSubscriptionOwnerProvider extends Lambda implements Function0 {
        final public Fragment fragment;

        public AddSubscriptionOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Hands the owner's ViewModelStore to the lazy, so the model lives as long as this fragment's
     * store.
     */
    public static final class AddSubscriptionViewModelStoreProvider extends Lambda implements Function0 {
        final public Function0 ownerProducer;

        public AddSubscriptionViewModelStoreProvider(AddSubscriptionOwnerProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store;
            store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's; with this fragment as
     * the owner, both paths lead to the same method.
     */
    public static final class AddSubscriptionViewModelFactoryProvider extends Lambda implements Function0 {
        final public Function0 ownerProducer;

        final public Fragment fragment;

        public AddSubscriptionViewModelFactoryProvider(AddSubscriptionOwnerProvider ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Object producedOwner;
            producedOwner = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory owner = (producedOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)producedOwner : null;

            ViewModelProvider.Factory factory;
            factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");

            return factory;
        }
    }

}
