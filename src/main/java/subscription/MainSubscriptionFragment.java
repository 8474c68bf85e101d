/*
 * Screen listing subscriptions: createContentView inflates the layout and builds the binding,
 * bindData attaches a click handler to one of its views, and setupViews observes the ViewModel's
 * subscriptions and count LiveData to refill a RecyclerView and a counter label. The
 * MainSubscriptionViewModel is obtained lazily through viewModelDelegate, and onViewCreated starts
 * a MainSubscriptionCoroutine on the ViewModel's scope on the IO dispatcher. The binding field is
 * shared by bindData and both observers, so createContentView has to have run before any of them,
 * or they throw an uninitialized-property error.
 */
package subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.binding2.MultiLayoutBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel;

import pl.fenteto.innompa.m2go.R;

public final class MainSubscriptionFragment extends HiltFragment {

    /**
     * Creates the ViewModel on the first getValue and returns that same instance afterward; it is
     * built in the constructor but not touched until getViewModel runs.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set only by createContentView and null until then, which bindData and the observers check
     * for.
     */
    public MultiLayoutBinding binding;

    public MainSubscriptionFragment() {
        // The fragment itself is the ViewModel owner, so the ViewModel lives in this fragment's
        // store rather than the activity's.
        final Function0 ownerProducer = (Function0)(new Function0() {
            public Object invoke() {
                return MainSubscriptionFragment.this;
            }
        });
        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MainSubscriptionViewModel.class),
                (Function0)(new Function0() {
                    public Object invoke() {
                        // Store producer: the ViewModel is kept in, and lives as long as, this
                        // fragment's ViewModelStore.
                        ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                        return store;
                    }
                }),
                // The fragment's default creation extras, as the Kotlin default of this argument.
                (Function0) () -> MainSubscriptionFragment.this.getDefaultViewModelCreationExtras(),
                (Function0)(new Function0() {
                    // Factory producer: it prefers the owner's default factory and falls back to
                    // this fragment's, and since the owner is this fragment, both routes yield the
                    // wrapped factory from HiltFragment.
                    public Object invoke() {
                        Object owner = ownerProducer.invoke();
                        HasDefaultViewModelProviderFactory factoryOwner;
                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
                        } else {
                            factoryOwner = null;
                        }

                        ViewModelProvider.Factory factory = null;
                        if (factoryOwner != null) {
                            factory = factoryOwner.getDefaultViewModelProviderFactory();
                        }

                        if (factory == null) {
                            factory = MainSubscriptionFragment.this.getDefaultViewModelProviderFactory();
                        }

                        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                        return factory;
                    }
                })
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainSubscriptionViewModel model = getViewModel();
        // Runs within viewModelScope, so the work is cancelled when the ViewModel is cleared
        // rather than when the view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainSubscriptionCoroutine(model, null));
        getViewModel().logScreen("MainSubscriptionFragment screen");
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View root = getLayoutInflater().inflate(R.layout.fragment_main_subscription, null, false);
        // id always holds the lookup about to be tried, so a failed lookup leaves it on the first
        // missing view; a missing counter, for example, makes the exception name the resource name
        // of R.id.counter.
        int id = R.id.add_icon;
        ImageView addIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.add_icon);
        if (addIcon != null) {
            id = R.id.add_subscription;
            ConstraintLayout addSubscription = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.add_subscription);
            if (addSubscription != null) {
                id = R.id.add_subscription_title;
                TextView addSubscriptionTitle = (TextView)ViewBindings.findChildViewById(root, R.id.add_subscription_title);
                if (addSubscriptionTitle != null) {
                    id = R.id.counter;
                    TextView counter = (TextView)ViewBindings.findChildViewById(root, R.id.counter);
                    if (counter != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = com.facebook.stetho.R.id.title;
                            TextView title = (TextView)ViewBindings.findChildViewById(root, com.facebook.stetho.R.id.title);
                            if (title != null) {
                                // All six child views were found, and the binding is stored before
                                // returning so later callbacks can reach it.
                                MultiLayoutBinding newBinding = new MultiLayoutBinding((ConstraintLayout)root, (View)addIcon, (View)addSubscription, addSubscriptionTitle, (View)counter, (View)recyclerView, (View)title, 4);
                                this.binding = newBinding;
                                return (View)newBinding.asConstraintLayout();
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindData() {
        MultiLayoutBinding currentBinding = this.binding;
        // The helper always throws, so the throw null after it never runs.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout)currentBinding.tertiaryView).setOnClickListener(new ClickHandler(26, this));
    }

    @Override
    public final void setupViews() {
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed.
        MutableLiveData subscriptions = this.getViewModel().subscriptions;
        LifecycleOwner subscriptionsOwner = this.getViewLifecycleOwner();
        subscriptions.observe(subscriptionsOwner, new Observer() {

            public final void onChanged(Object tags) {
                // A null list is ignored; otherwise each emission updates count and replaces the
                // layout manager and adapter outright instead of updating the old adapter.
                if (tags != null) {
                    List tagsList = (List)tags;
                    // Setting count here triggers the count observer below, so the counter follows
                    // the list size, and three subscriptions show as 3/4.
                    MainSubscriptionFragment.this.getViewModel().count.setValue(tagsList.size());
                    MultiLayoutBinding listBinding = MainSubscriptionFragment.this.binding;
                    // The helper throws when binding is still null.
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    RecyclerView recyclerView1 = (RecyclerView)listBinding.inputField;
                    boolean hasFixedSize = true;
                    recyclerView1.setHasFixedSize(hasFixedSize);
                    Context context = recyclerView1.getContext();
                    recyclerView1.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
                    // Edit taps go through this opener, which needs the fragment to find its host
                    // activity.
                    SubscriptionEditOpener editOpener = new SubscriptionEditOpener(MainSubscriptionFragment.this);
                    recyclerView1.setAdapter((RecyclerView.Adapter)((new SubscriptionAdapter(tagsList, editOpener))));
                }
            }

        });
        MutableLiveData count = this.getViewModel().count;
        LifecycleOwner countOwner = this.getViewLifecycleOwner();
        count.observe(countOwner, (Observer)(new Observer() {
            public final void onChanged(Object it) {
                // A null count is ignored; otherwise the value is followed by a fixed /4, so 0
                // shows as 0/4 and 4 as 4/4.
                if (it != null) {
                    int countValue = ((Number)it).intValue();
                    MultiLayoutBinding counterBinding = MainSubscriptionFragment.this.binding;
                    if (counterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    StringBuilder text = new StringBuilder();
                    text.append(countValue);
                    text.append("/4");
                    ((TextView)counterBinding.secondaryTv).setText(text.toString());
                }

            }
        }));
    }

    public final MainSubscriptionViewModel getViewModel() {
        // Every call goes through the lazy, so the ViewModel is created on the first call only.
        ViewModelLazy delegate = this.viewModelDelegate;
        return (MainSubscriptionViewModel)delegate.getValue();
    }

}
