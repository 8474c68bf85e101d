/*
 * Runs the start menu shown in a bottom sheet. onCreateView binds the layout, then
 * observeWalletBalance attaches the sheet's hidden-state callback and subscribes to
 * WalletRepository's balance. Balance values flow through WalletBalanceObserver into walletBalance
 * and on to updateWalletBalanceText, which formats and colours the banner. The main screen drives
 * it through setContainer, setOnMenuClosed, setMenuVisible and setWalletBalance; setContainer and
 * setOnMenuClosed must run before observeWalletBalance (from onCreateView or setUpViews), or the
 * callback is never attached. navigator, walletRepository and featureManager are expected to be
 * injected during attach by StartMenuFragmentBase, and clicks and discount updates go to
 * StartMenuClickListener and StartMenuFeatureObserver.
 */
package app.startmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.discount.DiscountBadgeController;
import app.feature.FeatureFlags;
import app.location.ForwardingObserver;

import androidx.viewbinding.ViewBindings;

import app.util.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import menu.MenuNavigator;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.WalletRepository;

import ui.binding2.MultiLayoutBinding;
import ui.binding2.SwipeListBinding;

import app.support.LiveDataUtilsKt;

public final class StartMenuFragment extends StartMenuFragmentBase {
    public static final int defaultCode;
    /**
     * Null until onCreateView finds every required view. Methods that read it unguarded, such as
     * isStartMenuVisible and updateWalletBalanceText, throw UninitializedPropertyAccessException
     * before then, while setStartMenuVisible and setWalletBalance check for null first.
     */
    public SwipeListBinding binding;
    /**
     * Consulted both for whether the wallet dialog may open and for the banner's text colour when
     * the balance is not negative.
     */
    public MenuNavigator navigator;
    public WalletRepository walletRepository;
    /**
     * Last known balance. It starts at 0, so the banner shows a zero price until the repository or
     * setWalletBalance supplies one; negative values switch the banner text to red.
     */
    public int walletBalance;
    /**
     * Read only in onCreateView; unless it is true before the view is created, the banner's
     * tertiary view is left as the layout inflates it, whatever the feature flag says.
     */
    public boolean showFeatureViews;
    /**
     * The sheet view passed in by setContainer; when it is null, both expanding the sheet and
     * attaching the callback are skipped.
     */
    public View bottomSheet;
    /**
     * Built by setOnMenuClosed and attached to the sheet only when observeWalletBalance runs, so a
     * callback set later is not attached until that method runs again.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    static {
        defaultCode = 0;
    }

    /**
     * Each call attaches the current callback to the sheet and registers one more balance
     * observer. It relies on getViewLifecycleOwner, which throws outside the fragment's view
     * lifecycle.
     */
    public final void observeWalletBalance() {
        // Both the container and the callback must already be set; otherwise this step is silently
        // skipped and no hidden-state handling is installed.
        View view0 = this.bottomSheet;
        if(view0 != null) {
            BottomSheetBehavior.BottomSheetCallback bottomSheetCallback0 = this.bottomSheetCallback;
            if(bottomSheetCallback0 != null) {
                BottomSheetBehavior.from(view0).addBottomSheetCallback(bottomSheetCallback0);
            }
        }
        // Unlike the sheet step, a missing repository is an error and throws
        // UninitializedPropertyAccessException.
        WalletRepository walletRepository0 = this.walletRepository;
        if(walletRepository0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walletRepository");
            throw null;
        }
        // Stores each new balance and refreshes the banner text.
        final class WalletBalanceObserver extends Lambda implements Function1 {
            WalletBalanceObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object object0) {
                int v = ((Number)object0).intValue();
                StartMenuFragment startMenuFragment0 = StartMenuFragment.this;
                startMenuFragment0.walletBalance = v;
                startMenuFragment0.updateWalletBalanceText();
                return Unit.INSTANCE;
            }
        }
        // Registered against the view's lifecycle owner, so the subscription belongs to the
        // current view rather than to the fragment as a whole.
        LiveDataUtilsKt.observeNonNull(walletRepository0.getWalletBalance(), this.getViewLifecycleOwner(), new WalletBalanceObserver());
    }

    public final boolean isStartMenuVisible() {
        SwipeListBinding swipeListBinding0 = this.binding;
        if(swipeListBinding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout0 = (LinearLayout)swipeListBinding0.overlayView;
        Intrinsics.checkNotNullExpressionValue(linearLayout0, "binding.startMenuLlContainer");
        // Only VISIBLE (0) counts; INVISIBLE and GONE both return false.
        return linearLayout0.getVisibility() == 0;
    }

    public final void expandBottomSheet() {
        View view0 = this.bottomSheet;
        if(view0 != null) {
            BottomSheetBehavior.from(view0).setState(3);
        }
    }

    public final void setStartMenuVisible(boolean z) {
        SwipeListBinding swipeListBinding0 = this.binding;
        if(swipeListBinding0 != null) {
            if(swipeListBinding0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout0 = (LinearLayout)swipeListBinding0.overlayView;
            Intrinsics.checkNotNullExpressionValue(linearLayout0, "binding.startMenuLlContainer");
            // false uses GONE (8), so the hidden container gives up its layout space rather than
            // leaving a gap.
            linearLayout0.setVisibility((z ? 0 : 8));
        }
    }

    /**
     * Sets the formatted price and makes the banner's primary view visible, then picks the text
     * colour by precedence: red for a negative balance, otherwise white when the navigator allows
     * the "skup" carrier, otherwise the tx_dark colour resource.
     */
    public final void updateWalletBalanceText() {
        SwipeListBinding swipeListBinding0 = this.binding;
        if(swipeListBinding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)(((MultiLayoutBinding)swipeListBinding0.menuBinding).titleView)).setText(DateTimeUtils.formatPrice(this.walletBalance));
        ((ConstraintLayout)(((MultiLayoutBinding)swipeListBinding0.menuBinding).primaryView)).setVisibility(0);
        // Example: walletBalance -250 sets opaque red (-65536 is 0xFFFF0000 as an ARGB int) and
        // returns before navigator is read; 0 is not negative and goes on to the navigator check.
        if(this.walletBalance < 0) {
            ((TextView)(((MultiLayoutBinding)swipeListBinding0.menuBinding).titleView)).setTextColor(-65536);
            return;
        }
        MenuNavigator menuNavigator0 = this.navigator;
        if(menuNavigator0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        // When the carrier is allowed the text becomes opaque white (-1 as an ARGB int); otherwise
        // tx_dark is resolved through requireContext, which throws if the fragment is detached.
        if(menuNavigator0.isCarrierAllowed("skup")) {
            ((TextView)(((MultiLayoutBinding)swipeListBinding0.menuBinding).titleView)).setTextColor(-1);
            return;
        }
        ((TextView)(((MultiLayoutBinding)swipeListBinding0.menuBinding).titleView)).setTextColor(this.requireContext().getColor(R.color.tx_dark));
    }

    @Override
    public final void onActivityResult(int v, int v1, Intent intent0) {
        super.onActivityResult(v, v1, intent0);
        // Every child fragment receives the same request code, result code and data, whether or
        // not it made the request, so each child must ignore codes it does not own.
        for(Object object0: this.getChildFragmentManager().getFragments()) {
            ((Fragment)object0).onActivityResult(v, v1, intent0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(layoutInflater0, "inflater");
        // Inflates through the fragment's own getLayoutInflater, which is the context-wrapped
        // inflater from StartMenuFragmentBase.onGetLayoutInflater; the inflater parameter is only
        // null-checked. No parent is passed, so nothing is attached here.
        View view0 = this.getLayoutInflater().inflate(R.layout.fragment_start_menu, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int v = R.id.imageView12;
        // Some views (imageView12, passenger_profile_edit_iv_reduced, start_menu_cl_search_input,
        // start_menu_ll_search, start_menu_tv_search_input, start_menu_tv_time_table) are only
        // checked for presence and are not kept in the binding.
        if((ImageView)ViewBindings.findChildViewById(view0, R.id.imageView12) != null) {
            v = R.id.main_divider;
            View divider = ViewBindings.findChildViewById(view0, R.id.main_divider);
            if(divider != null) {
                v = R.id.passenger_profile_edit_iv_reduced;
                if((ImageView)ViewBindings.findChildViewById(view0, R.id.passenger_profile_edit_iv_reduced) != null) {
                    v = R.id.start_menu_cl_city_transport;
                    ImageView cityTransportIcon = (ImageView)ViewBindings.findChildViewById(view0, R.id.start_menu_cl_city_transport);
                    if(cityTransportIcon != null) {
                        v = R.id.start_menu_cl_edit_passenger_profile;
                        ConstraintLayout editPassengerProfileLayout = (ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_cl_edit_passenger_profile);
                        if(editPassengerProfileLayout != null) {
                            v = R.id.start_menu_cl_search_input;
                            if((ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_cl_search_input) != null) {
                                v = R.id.start_menu_cl_time_table;
                                ConstraintLayout timeTableLayout = (ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_cl_time_table);
                                if(timeTableLayout != null) {
                                    v = R.id.start_menu_iv_train;
                                    ImageView trainIcon = (ImageView)ViewBindings.findChildViewById(view0, R.id.start_menu_iv_train);
                                    if(trainIcon != null) {
                                        v = R.id.start_menu_iv_tram;
                                        ImageView tramIcon = (ImageView)ViewBindings.findChildViewById(view0, R.id.start_menu_iv_tram);
                                        if(tramIcon != null) {
                                            v = R.id.start_menu_iv_trolleybus;
                                            ImageView trolleybusIcon = (ImageView)ViewBindings.findChildViewById(view0, R.id.start_menu_iv_trolleybus);
                                            if(trolleybusIcon != null) {
                                                v = R.id.start_menu_ll_button_search;
                                                LinearLayout searchButtonLayout = (LinearLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_ll_button_search);
                                                if(searchButtonLayout != null) {
                                                    v = R.id.start_menu_ll_container;
                                                    LinearLayout containerLayout = (LinearLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_ll_container);
                                                    if(containerLayout != null) {
                                                        v = R.id.start_menu_ll_search;
                                                        if((LinearLayout)ViewBindings.findChildViewById(view0, R.id.start_menu_ll_search) != null) {
                                                            v = R.id.start_menu_tv_search_input;
                                                            if((TextView)ViewBindings.findChildViewById(view0, R.id.start_menu_tv_search_input) != null) {
                                                                v = R.id.start_menu_tv_time_table;
                                                                if((TextView)ViewBindings.findChildViewById(view0, R.id.start_menu_tv_time_table) != null) {
                                                                    v = R.id.view_wallet_banner;
                                                                    View walletBannerView = ViewBindings.findChildViewById(view0, R.id.view_wallet_banner);
                                                                    if(walletBannerView != null) {
                                                                        MultiLayoutBinding walletBannerBinding = MultiLayoutBinding.bind(walletBannerView);
                                                                        // The binding is assigned only after all sixteen
                                                                        // lookups succeed, so any failed lookup leaves
                                                                        // binding unset.
                                                                        this.binding = new SwipeListBinding((ConstraintLayout)view0, divider, cityTransportIcon, editPassengerProfileLayout, timeTableLayout, trainIcon, tramIcon, trolleybusIcon, searchButtonLayout, containerLayout, walletBannerBinding);
                                                                        // Must follow the binding assignment, because the
                                                                        // balance observer calls updateWalletBalanceText,
                                                                        // which throws while binding is unset.
                                                                        this.observeWalletBalance();
                                                                        Boolean boolean0 = (Boolean)DiscountBadgeController.hasUnseenDiscounts.getValue();
                                                                        if(boolean0 == null) {
                                                                            boolean0 = Boolean.FALSE;
                                                                        }
                                                                        boolean0.booleanValue();
                                                                        // Subscribes to the shared discount flag for the
                                                                        // life of this view; each emitted value reaches
                                                                        // StartMenuFeatureObserver through the
                                                                        // ForwardingObserver.
                                                                        DiscountBadgeController.hasUnseenDiscounts.observe(this.getViewLifecycleOwner(), new ForwardingObserver(new StartMenuFeatureObserver(this), 10));
                                                                        SwipeListBinding swipeListBinding0 = this.binding;
                                                                        if(swipeListBinding0 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // Action 0 (planner) goes on the toolbar layout and
                                                                        // action 1 (wallet dialog) goes on the banner's
                                                                        // secondary button; StartMenuClickListener holds
                                                                        // each branch.
                                                                        swipeListBinding0.toolbarLayout.setOnClickListener(new StartMenuClickListener(this, 0));
                                                                        ((ImageButton)(((MultiLayoutBinding)swipeListBinding0.menuBinding).secondaryView)).setOnClickListener(new StartMenuClickListener(this, 1));
                                                                        // featureManager is read only when showFeatureViews
                                                                        // is true, so it may stay unset otherwise. Both must
                                                                        // be true for the tertiary view to be made visible,
                                                                        // and nothing here hides it.
                                                                        if(this.showFeatureViews) {
                                                                            FeatureFlags featureFlags0 = this.featureManager;
                                                                            if(featureFlags0 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("featureManager");
                                                                                throw null;
                                                                            }
                                                                            if(featureFlags0.epurseEnabled) {
                                                                                SwipeListBinding swipeListBinding1 = this.binding;
                                                                                if(swipeListBinding1 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((ConstraintLayout)(((MultiLayoutBinding)swipeListBinding1.menuBinding).tertiaryView)).setVisibility(0);
                                                                            }
                                                                        }
                                                                        // Draws whatever walletBalance holds now, including
                                                                        // a value stored earlier by setWalletBalance before
                                                                        // the view existed; with a non-negative balance this
                                                                        // needs navigator to be set.
                                                                        this.updateWalletBalanceText();
                                                                        // The loading view gets action 2, which takes the
                                                                        // listener's default branch and opens the web page.
                                                                        SwipeListBinding swipeListBinding2 = this.binding;
                                                                        if(swipeListBinding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ((ConstraintLayout)swipeListBinding2.loadingView).setOnClickListener(new StartMenuClickListener(this, 2));
                                                                        // Expands the sheet (state 3, expanded) only if
                                                                        // setContainer was called before the view was
                                                                        // created; otherwise the sheet keeps its current
                                                                        // state.
                                                                        this.expandBottomSheet();
                                                                        SwipeListBinding swipeListBinding3 = this.binding;
                                                                        if(swipeListBinding3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ConstraintLayout constraintLayout0 = swipeListBinding3.resolveRoot();
                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout0, "binding.root");
                                                                        return constraintLayout0;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. v still holds that view's id, so if start_menu_iv_tram
        // is absent, for example, the exception names that id's resource name.
        String resourceName = view0.getResources().getResourceName(v);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores [balance] (in grosze) and redraws the banner text, as the wallet observer does. Before
     * the view exists only the balance is stored; onCreateView draws it.
     */
    public final void setWalletBalance(int balance) {
        this.walletBalance = balance;
        // The guard lets the main screen push a balance before onCreateView without hitting the
        // UninitializedPropertyAccessException that updateWalletBalanceText throws on an unset
        // binding.
        if (this.binding != null) {
            updateWalletBalanceText();
        }
    }

    /** [setStartMenuVisible] under the name the main screen calls. */
    public final void setMenuVisible(boolean visible) {
        setStartMenuVisible(visible);
    }

    /** The bottom sheet view that holds this menu (bottomSheet), as the main screen sets it. */
    public final View getContainer() {
        return this.bottomSheet;
    }

    public final void setContainer(View container) {
        this.bottomSheet = container;
    }

    /**
     * Kept only for getOnMenuClosed. The sheet callback captures the function passed to
     * setOnMenuClosed, so assigning this field directly does not change what runs on close.
     */
    public Function0<Unit> onMenuClosedAction;

    public final Function0<Unit> getOnMenuClosed() {
        return this.onMenuClosedAction;
    }

    /**
     * Runs [onMenuClosed] when the sheet is hidden; installed as the sheet's callback by
     * observeWalletBalance (setUpViews).
     */
    public final void setOnMenuClosed(Function0<Unit> onMenuClosed) {
        this.onMenuClosedAction = onMenuClosed;
        // Replaces the stored callback, but a callback already added to the sheet's behavior stays
        // attached, since nothing here removes it.
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the hidden state triggers it; collapsing, dragging or expanding the sheet
                // does not, and a null function makes the hidden state a no-op.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && onMenuClosed != null) {
                    onMenuClosed.invoke();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };
    }

    /** Attaches the sheet callback and starts showing the wallet balance (observeWalletBalance). */
    public final void setUpViews() {
        // Calling this after onCreateView attaches the callback and registers a second balance
        // observer alongside the one onCreateView registered.
        observeWalletBalance();
    }
}
