/*
 * Shows the consents list screen. onCreate inflates the layout, looks up every required view and
 * builds the binding. It then picks restricted or normal mode from the intent's restrictedModeKey
 * extra, wires the list adapter callbacks, and starts observing the view model's consent events,
 * network state and other flows. The view model comes lazily from ViewModelLazy, which is fed by
 * ViewModelStoreProvider and DefaultViewModelFactoryProvider. The personalFlow flag set here later
 * blocks back navigation, and pendingConsents is pushed into the adapter on each toggle and on
 * each resume. onToggle and onResume both read the adapter, so they depend on onCreate having
 * finished.
 */
package pl.fenteto.innompa.module.core.ui.consents;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import app.bottomdialog.BottomDialogFragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlinx.coroutines.flow.FlowKt;

import java.util.Objects;

import app.claim.model.Consent;

import kotlinx.coroutines.flow.StateFlow;
import availability.Availability;

import ui.binding2.FragmentSelectionDialogBinding;
import ui.binding2.MainScreenBinding;
import ui.binding2.StatusBinding;

import consent.preview.ConsentListAdapter2;

import application.ui.ApplicationBottomSheet;
import application.ui.UnitAction;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

import app.support.LiveDataUtilsKt;


import androidx.viewbinding.ViewBindings;

import consents2.ConsentCheckedListener;
import consents2.ConsentItemClickListener;
import consents2.ConsentItemLongClickListener;
import consents2.ConsentsActivityBase;
import consents2.ConsentsCollector;
import consents2.ConsentsLifecycleHelper;
import consents2.ConsentsStateObserver;
import consents2.ConsentsSubmitListener;
import consents2.ConsentToggleListener;
import consents2.StartObservingFlows;

import menu.MenuNavigator;

import androidx.core.os.BundleKt;

/**
 * The activity is its own ConsentToggleListener, so toggle callbacks arrive in onToggle on this
 * instance.
 */
public final class ConsentsActivity extends ConsentsActivityBase implements ConsentToggleListener {

    /**
     * Resolves the view model on the first getValue and caches it there; the view model lives in
     * this activity's ViewModelStore, so it outlives configuration-change recreations.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Refreshed at the start of every onToggle call, before the pending consent is applied.
     */
    public final ConsentsLifecycleHelper lifecycleHelper;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only after every required view has been found in onCreate; it stays null if
     * onCreate throws.
     */
    public MainScreenBinding binding;

    /**
     * Set in onCreate; if a pending consent exists while this is still null, onToggle and onResume
     * throw NullPointerException with the message "adapter".
     */
    public ConsentListAdapter2 adapter;

    /**
     * A consent change waiting to be shown in the list. onToggle applies it without clearing it,
     * while onResume applies it once and then sets it back to null.
     */
    public Consent pendingConsents;

    public BottomDialogFragment bottomSheet;

    public MenuNavigator analytics;

    public ConsentsActivity() {
        super();
        // Both provider lambdas hold this activity, and they are invoked only when the view model
        // is first requested, so nothing is read from the activity during construction.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConsentsViewModel.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
        this.lifecycleHelper = new ConsentsLifecycleHelper(this);
    }

    /**
     * After the first call, each call returns the same cached instance.
     */
    public final ConsentsViewModel getViewModel() {
        return (ConsentsViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_consents, null, false);
        // missingId always holds the ID currently being looked up, so the final exception names
        // the first view that was not found. For example, if consents_rv is absent, the chain
        // stops with missingId set to consents_rv.
        int missingId = R.id.collapsing_toolbar_component;
        View childView;
        // Each lookup runs only if the previous one succeeded. The binding is built and the method
        // returns only when all ten views exist; otherwise control falls through to the throw.
        if ((childView = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_component)) != null) {
            FragmentSelectionDialogBinding toolbarBinding = FragmentSelectionDialogBinding.bind(childView);
            missingId = R.id.consents_log_out;
            Button logOutButton;
            if ((logOutButton = (Button) ViewBindings.findChildViewById(rootView, R.id.consents_log_out)) != null) {
                missingId = R.id.consents_rv;
                RecyclerView consentsRecyclerView;
                if ((consentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.consents_rv)) != null) {
                    missingId = R.id.consents_tv_require_info;
                    TextView requireInfoText;
                    if ((requireInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.consents_tv_require_info)) != null) {
                        missingId = R.id.consents_tv_restricted_description;
                        TextView restrictedDescriptionText;
                        if ((restrictedDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.consents_tv_restricted_description)) != null) {
                            missingId = R.id.consents_tv_title;
                            TextView titleText;
                            if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.consents_tv_title)) != null) {
                                missingId = R.id.continueBtn;
                                Button continueButton;
                                if ((continueButton = (Button) ViewBindings.findChildViewById(rootView, R.id.continueBtn)) != null) {
                                    missingId = R.id.loading_view;
                                    if ((childView = ViewBindings.findChildViewById(rootView, R.id.loading_view)) != null) {
                                        StatusBinding loadingBinding = StatusBinding.bindNoInternet(childView);
                                        missingId = R.id.menu_bottom_component;
                                        BottomMenuComponent menuComponent;
                                        if ((menuComponent = (BottomMenuComponent) ViewBindings.findChildViewById(rootView, R.id.menu_bottom_component)) != null) {
                                            missingId = R.id.wifi_banner;
                                            WifiBannerComponent wifiBannerComponent;
                                            if ((wifiBannerComponent = (WifiBannerComponent) ViewBindings.findChildViewById(rootView, R.id.wifi_banner)) != null) {
                                                binding = new MainScreenBinding((ConstraintLayout) rootView, toolbarBinding, logOutButton, consentsRecyclerView, requireInfoText, restrictedDescriptionText, titleText, continueButton, loadingBinding, menuComponent, wifiBannerComponent);
                                                // The content view is the binding's root, so the
                                                // inflated tree becomes the screen only once the
                                                // binding is complete.
                                                setContentView(binding.resolveRoot());
                                                // This runs on every onCreate, so a recreated
                                                // activity logs the screen again.
                                                getViewModel().logScreen("ConsentsActivity screen");
                                                // Making this toolbar the action bar routes its
                                                // navigation click to onOptionsItemSelected as
                                                // android.R.id.home. The following lines give the
                                                // toolbar and the collapsing layout the same title,
                                                // show the loading status view and hide the list (8
                                                // is View.GONE).
                                                setSupportActionBar((Toolbar) ((FragmentSelectionDialogBinding) binding.groupThree).secondaryView);
                                                ((Toolbar) ((FragmentSelectionDialogBinding) binding.groupThree).secondaryView).setTitle(getString(R.string.personalize_consents_text));
                                                ((CollapsingToolbarLayout) ((FragmentSelectionDialogBinding) binding.groupThree).extra).setTitle(getString(R.string.personalize_consents_text));
                                                ((StatusBinding) binding.iconTwo).getRoot().setVisibility(View.VISIBLE);
                                                ((RecyclerView) binding.groupTwo).setVisibility(8);
                                                // getExtras returns null when the intent carries no
                                                // extras, hence the null branch.
                                                BaseBundle extras = getIntent().getExtras();
                                                Object obj;
                                                if (extras != null) {
                                                    obj = extras.get("restrictedModeKey");
                                                } else {
                                                    obj = null;
                                                }
                                                // A value that is missing or not a Boolean counts as
                                                // false, so only an explicit true enters restricted
                                                // mode.
                                                Boolean restrictedMode = obj instanceof Boolean ? (Boolean) obj : null;
                                                // Restricted mode removes the navigation icon, shows
                                                // panelTwo and both buttons, hides panelOne,
                                                // disables the bottom menu and uses a white toolbar
                                                // background. Normal mode reverses each of these and
                                                // sets the back-arrow icon.
                                                if (restrictedMode != null ? restrictedMode.booleanValue() : false) {
                                                    // personalFlow is written in both branches so that
                                                    // the flag always matches this intent, even when the
                                                    // view model was retained from before a recreation.
                                                    // Setting it to true here makes onBackPressed ignore
                                                    // back presses.
                                                    getViewModel().personalFlow = true;
                                                    ((Toolbar) ((FragmentSelectionDialogBinding) binding.groupThree).secondaryView).setNavigationIcon(null);
                                                    ((TextView) binding.panelTwo).setVisibility(0);
                                                    ((Button) binding.groupOne).setVisibility(0);
                                                    ((Button) binding.iconOne).setVisibility(0);
                                                    ((BottomMenuComponent) binding.detailText).setEnabled(false);
                                                    ((TextView) binding.panelOne).setVisibility(8);
                                                    ((CollapsingToolbarLayout) ((FragmentSelectionDialogBinding) binding.groupThree).extra).setBackgroundColor(getColor(R.color.white));
                                                } else {
                                                    getViewModel().personalFlow = false;
                                                    ((Toolbar) ((FragmentSelectionDialogBinding) binding.groupThree).secondaryView).setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_h));
                                                    ((TextView) binding.panelTwo).setVisibility(8);
                                                    ((Button) binding.groupOne).setVisibility(8);
                                                    ((Button) binding.iconOne).setVisibility(8);
                                                    ((BottomMenuComponent) binding.detailText).setEnabled(true);
                                                    ((TextView) binding.panelOne).setVisibility(0);
                                                    ((CollapsingToolbarLayout) ((FragmentSelectionDialogBinding) binding.groupThree).extra).setBackgroundColor(getColor(R.color.primary_background));
                                                }
                                                ((Button) binding.groupOne).setOnClickListener(new ConsentsSubmitListener(this, 1));
                                                // Each listener receives this activity, and the
                                                // adapter is stored in the field only after all of
                                                // its callbacks are set.
                                                ConsentListAdapter2 adapter = new ConsentListAdapter2();
                                                adapter.onCheckedChange = new ConsentCheckedListener(this);
                                                adapter.onItemClick = new ConsentItemClickListener(this);
                                                adapter.onItemLongClick = new ConsentItemLongClickListener(this);
                                                // The row's text-version link (onDocumentClick) opens that same full text.
                                                adapter.onDocumentClick = adapter.onItemLongClick;
                                                this.adapter = adapter;
                                                ((RecyclerView) binding.groupTwo).setAdapter(this.adapter);
                                                // Consent events from the view model go to a
                                                // ConsentsStateObserver that is bound to this
                                                // activity, with the activity passed as the owner.
                                                LiveDataUtilsKt.observeEvent(getViewModel().consentsLiveData, this, new ConsentsStateObserver(this));
                                                StateFlow<Availability> networkState = getViewModel().observeNetworkState();
                                                ConsentsCollector lifecycle = new ConsentsCollector(this, null);
                                                // Each network state is passed to ConsentsCollector.
                                                // The collection runs in lifecycleScope, which is
                                                // cancelled when the activity is destroyed.
                                                FlowKt.launchIn(FlowKt.onEach(networkState, lifecycle), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
                                                // A second coroutine in the same scope runs
                                                // StartObservingFlows, with the default start mode
                                                // and no extra context.
                                                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartObservingFlows(this, null));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remembered ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Refreshes the helper and passes any pending consent to the adapter's updateItem. It opens
     * ApplicationBottomSheet only when showBottomSheet is true.
     */
    @Override
    public void onToggle(boolean showBottomSheet) {
        this.lifecycleHelper.refresh();

        Consent pending = this.pendingConsents;
        if (pending != null) {
            ConsentListAdapter2 consentsAdapter = this.adapter;
            Objects.requireNonNull(consentsAdapter, "adapter");

            consentsAdapter.updateItem(pending);
        }

        if (!showBottomSheet) return;

        ApplicationBottomSheet sheet = new ApplicationBottomSheet();
        // The sheet gets ARG_SHOW_CATEGORIES set to false, and its close callback is
        // UnitAction.INSTANCE.
        sheet.setArguments(BundleKt.bundleOf(new Pair[]{new Pair<>("ARG_SHOW_CATEGORIES", Boolean.FALSE)}));
        sheet.onCloseCallback = UnitAction.INSTANCE;
        // A new sheet instance is created and shown under the tag ApplicationBottomSheet on every
        // toggle that passes true.
        sheet.show(getSupportFragmentManager(), "ApplicationBottomSheet");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home click goes through onBackPressed, so it is ignored in restricted mode
        // as well; returning true marks the item handled either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When personalFlow is true, the back press is swallowed and the activity stays open.
        if (!getViewModel().personalFlow) super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies a pending consent and then clears it. Unlike in onToggle, the null assignment
        // means the next resume does nothing unless a new pending consent has been set.
        Consent pending = this.pendingConsents;
        if (pending != null) {
            ConsentListAdapter2 consentsAdapter = this.adapter;
            Objects.requireNonNull(consentsAdapter, "adapter");

            consentsAdapter.updateItem(pending);
        }

        this.pendingConsents = null;
    }
}
