/*
 * Shows the list of sale types and routes a tapped type either to the rail ticket screen or to a
 * purchase dialog. onCreate binds the layout by hand, sets the toolbar and bottom menu, starts the
 * UI and network-state coroutines in the activity's lifecycle scope, and logs the screen through
 * TypesViewModel, which is created lazily from this activity's ViewModelStore and default factory.
 * The canNavigate flag is shared with EnableNavigationAction: onTypeSelected clears it after
 * opening a screen, and onResume or the purchase dialog's dismissal sets it again. Activity
 * results are passed on to every attached fragment.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import app.sale.types.TypesActivityCallsKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.events.CoroutineUtils;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import app.scope.FragmentScopes;

import menu.MenuNavigator;

import app.sale.types.BaseTypesActivity;
import app.sale.types.DataFilters;
import app.sale.types.NetworkStateObserver;
import app.sale.types.SetupUiCoroutineKt;
import app.sale.types.TypesSetViewCollector;
import app.sale.types.TypesAdapter;
import app.sale.types.TypeClickListener;

import app.sale.buy.BuyFragment;

import app.base2.ActivityIntentSource;

import app.rail.search.RailTicketArgs;

import app.viewmodel2.BaseAndroidViewModel;

import model.ClockSource;

import sale.repository.TicketIconResolver;

import ui.binding2.FragmentPlannerDatePickerBinding;
import ui.binding2.FragmentSelectionDialogBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

/**
 * Activity z lista typow sprzedazy.
 */
public final class TypesActivity extends BaseTypesActivity implements TypeClickListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set once in onCreate after every required view is found. Later reads go through an
     * uninitialized-property check that throws if it is still null.
     */
    public FragmentPlannerDatePickerBinding binding;

    /**
     * Not assigned here. onCreate only reads modeLabel from it for the screen log, and logs "null"
     * as the title when it is unset.
     */
    public DataFilters saleData;
    public TicketIconResolver dialogController;
    /**
     * Must be assigned before a type is tapped, because onTypeSelected throws
     * UninitializedPropertyAccessException while it is null.
     */
    public MenuNavigator navigator;
    /**
     * ViewModel
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TypesViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactory(this));
    /**
     * Adapter.
     */
    public TypesAdapter adapter;
    /**
     * Blocks repeated taps from opening a second ticket screen. onTypeSelected clears it, and
     * EnableNavigationAction or onResume sets it back.
     */
    public boolean canNavigate = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this activity, for example after the rail ticket screen closes, reopens
        // navigation, since that branch never runs EnableNavigationAction.
        this.canNavigate = true;
    }

    public final TypesViewModel getViewModel() {
        // The first call creates or fetches TypesViewModel from this activity's ViewModelStore,
        // and later calls return the same instance.
        return (TypesViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the activity's own handling, each attached fragment receives the same request
        // code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        Iterable<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so that it can itself become the content view.
        View parent = getLayoutInflater().inflate(R.layout.activity_sale_types, null, false);
        // index always holds the id of the view being looked up, so the exception below names the
        // first required view that is missing. For example, if sale_companies_rv is absent, index
        // was set to that id just before the failed lookup.
        int index = R.id.collapsing_toolbar_component;
        View collapsingToolbarView = ViewBindings.findChildViewById(parent, R.id.collapsing_toolbar_component);
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding;
        if(collapsingToolbarView != null) {
            fragmentSelectionDialogBinding = FragmentSelectionDialogBinding.bind(collapsingToolbarView);
            index = R.id.progress_group;
            Group progressGroup = ViewBindings.findChildViewById(parent, R.id.progress_group);
            if(progressGroup != null) {
                index = R.id.progress_info;
                TextView progressInfo = ViewBindings.findChildViewById(parent, R.id.progress_info);
                if(progressInfo != null) {
                    index = R.id.progress_loading;
                    LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(parent, R.id.progress_loading);
                    if(progressLoading != null) {
                        index = R.id.sale_companies_rv;
                        RecyclerView companiesRecycler = ViewBindings.findChildViewById(parent, R.id.sale_companies_rv);
                        if(companiesRecycler != null) {
                            index = R.id.sale_empty_tickets_tv;
                            TextView emptyTicketsText = ViewBindings.findChildViewById(parent, R.id.sale_empty_tickets_tv);
                            if(emptyTicketsText != null) {
                                index = R.id.sale_type_menu_bottom_component;
                                BottomMenuComponent bottomMenu = ViewBindings.findChildViewById(parent, R.id.sale_type_menu_bottom_component);
                                if(bottomMenu != null) {
                                    index = R.id.wifi_banner;
                                    WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(parent, R.id.wifi_banner);
                                    if(wifiBanner != null) {
                                        // Reached only when all eight child views were found.
                                        binding = new FragmentPlannerDatePickerBinding((ConstraintLayout)parent, fragmentSelectionDialogBinding, progressGroup, progressInfo, progressLoading, companiesRecycler, emptyTicketsText, bottomMenu, wifiBanner);
                                        setContentView(binding.getRoot());
                                        // Runs only after setContentView, once the binding exists.
                                        TypesActivityCallsKt.launchSetView(this);
                                        FragmentPlannerDatePickerBinding binding = this.binding;
                                        if(binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The collapsing toolbar's secondary view becomes the
                                        // support action bar, so its items, including home, are
                                        // routed to onOptionsItemSelected.
                                        setSupportActionBar((Toolbar) ((FragmentSelectionDialogBinding) binding.collapsingToolbar).secondaryView);
                                        binding = this.binding;
                                        if(binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((BottomMenuComponent) binding.bottomMenu).setScope(FragmentScopes.lifecycleScope(this));
                                        SetupUiCoroutineKt.setupUiCoroutine(this);
                                        BaseAndroidViewModel viewModel = getViewModel();
                                        StringBuilder builder = new StringBuilder("TypesActivity screen. Title: ");
                                        DataFilters saleData = this.saleData;
                                        viewModel.logScreen(builder.append((saleData == null ? null : saleData.modeLabel)).toString());
                                        final Flow networkCollector1 = getViewModel().getNetworkState();
                                        // Each emitted network state goes to NetworkStateObserver.
                                        // Collection runs in the lifecycle scope and stops when
                                        // that scope is cancelled.
                                        FlowKt.launchIn(FlowKt.onEach(networkCollector1, new NetworkStateObserver(this, null)), FragmentScopes.lifecycleScope(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(index));
    }

    /**
     * Obsluga klikniecia przycisku powrotu na toolbarze
     *
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's home/up item acts as the back button and consumes the event, while any
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onTypeSelected(TypesViewModel.ProductType data) {
        // A false flag drops the tap silently, and nothing else is checked.
        if(this.canNavigate) {
            MenuNavigator navigator = this.navigator;
            if(navigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }else {
                // Defined locally so it can capture data, and it runs synchronously when invoke is
                // called below.
                final class ShowTicketAction extends Lambda implements Function0 {

                    ShowTicketAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        int defaultFlag = TypesActivity.DEFAULT_FLAG;
                        // Rail types are those whose clock source label is in
                        // TypesViewModel.types. A null data or clock source looks up a null label,
                        // which matches only if types holds null.
                        if(CollectionsKt.contains(TypesActivity.this.getViewModel().types, (data == null || data.clockSource == null ? null : data.clockSource.label))) {
                            ClockSource clockSource = data == null ? null : data.clockSource;
                            // Opens the rail ticket activity with the chosen clock source and the
                            // value 1, and canNavigate stays false until onResume.
                            ActivityIntentSource.ActivityStarter.start(new RailTicketArgs(clockSource, 1), TypesActivity.this);
                        }
                        else {
                            int emptyFlag = BuyFragment.EMPTY_FLAG;
                            // Any other type opens the purchase dialog for the same clock source,
                            // with null as the second argument.
                            BuyFragment buyFragment = BuyFragment.BuyFragmentFactory.newInstance((data == null ? null : data.clockSource), null);
                            // Dismissing the dialog re-enables navigation, because the activity
                            // does not resume while a dialog fragment is shown over it.
                            buyFragment.setOnDismissCallback(new EnableNavigationAction(TypesActivity.this));
                            buyFragment.show(TypesActivity.this.getSupportFragmentManager(), "BuyFragment");
                        }
                        return Unit.INSTANCE;
                    }

                }
                ShowTicketAction action = new ShowTicketAction();
                // If the navigator refuses, nothing is opened and canNavigate stays set.
                if(!navigator.canOpenMenu(false)) {
                    this.canNavigate = true;
                    return;

                }
                // The action runs first and the flag is cleared after it returns. Both happen in
                // the same call, so no second tap can slip between them.
                action.invoke();
                this.canNavigate = false;
            }
        }
    }

}
