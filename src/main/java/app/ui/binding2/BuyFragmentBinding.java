/*
 * Gives typed access to the views of the ticket purchase form and adds second names for some of
 * them. inflate builds the fragment_buy layout and calls bind, which resolves each required view
 * through the private required helper. That helper throws a NullPointerException with the resource
 * name of the first view it cannot find. bind resolves the ticket details include from its own
 * subtree first, then runs the remaining lookups as constructor arguments. The constructor sets
 * the alias fields to views it already holds, builds the status text binding from the loading
 * view, and looks up two views whose fields stay null when absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.IncludeBinding;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/* View binding of fragment_buy (the ticket purchase form) */
public final class BuyFragmentBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final SwipeButton buyTicketBtBuy;
    /**
     * Built in bind from the buy_ticket_cl_ticket_details subtree; expandedLayout refers to this
     * same object.
     */
    public final IncludeBinding buyTicketClTicketDetails;
    public final ConstraintLayout buyTicketClTicketInfo;
    /**
     * Also stored as collapsedLayout, so both fields are one view.
     */
    public final NestedScrollView buyTicketFormContainer;
    public final ImageButton buyTicketIbClose;
    public final ConstraintLayout buyTicketItemClCompany;
    public final ConstraintLayout buyTicketItemClDirection;
    public final ConstraintLayout buyTicketItemClRoute;
    public final ImageView buyTicketItemIvDirection;
    public final ConstraintLayout buyTicketItemIvLineContainer;
    public final ImageView buyTicketItemIvValidFrom;
    public final ImageView buyTicketItemIvValidFromArrow;
    public final ConstraintLayout buyTicketItemIvValidFromContainer;
    public final ConstraintLayout buyTicketItemIvValidTariffContainer;
    public final ConstraintLayout buyTicketItemIvValidZoneContainer;
    public final TextView buyTicketItemTvDirection;
    public final TextView buyTicketItemTvFromValue;
    public final TextView buyTicketItemTvLine;
    public final TextView buyTicketItemTvLineCaption;
    public final TextView buyTicketItemTvTariff;
    public final TextView buyTicketItemTvTariffPrice;
    public final TextView buyTicketItemTvThroughValue;
    public final TextView buyTicketItemTvToValue;
    /**
     * Also stored as dateText.
     */
    public final TextView buyTicketItemTvValidFrom;
    public final TextView buyTicketItemTvValidFromTitle;
    public final TextView buyTicketItemTvZone;
    public final ImageView buyTicketIvDetails;
    public final LinearLayout buyTicketLlNoFunds;
    public final TextView buyTicketPayTypeAdditionalInfo;
    public final ConstraintLayout buyTicketPayTypeCl;
    public final ImageView buyTicketPayTypeIv;
    public final TextView buyTicketTvDescription;
    public final TextView buyTicketTvHeader;
    public final TextView buyTicketTvNoFunds;
    public final TextView buyTicketTvPrice;
    /**
     * Also stored as both countdownText and timerView, so all three fields point at one label and
     * a change through any of them shows in the others.
     */
    public final TextView buyTripCountDownLabel;
    public final TextView buyTripNewTripTitle;
    public final TextView cardDetailsTvCompany;
    /**
     * Built by IncludeBinding.bindLoadingView; its root becomes statusView and also hosts
     * statusInfo.
     */
    public final IncludeBinding loadingView;
    public final IncludeBinding noWifiBar;
    public final RecyclerView skupOtherTicketsRecycler;
    public final LinearLayout skupOtherTicketsSection;
    public final TextView ticketDetails;
    public final ConstraintLayout warningBanner;
    /** The ticket details panel that opens over the form (the details link's clicks). */
    public final IncludeBinding expandedLayout;
    /** The form that the ticket details panel covers. */
    public final View collapsedLayout;
    /** The ticket's start date (the valid-from value). */
    public final TextView dateText;
    /** The page countdown label. */
    public final TextView countdownText;
    /** The payment status (progress) view shown over the form. */
    public final View statusView;
    /** The offer's title in the summary above the buy button. */
    public final TextView summaryTitle;
    /** The page countdown, hidden by every payment event. */
    public final View timerView;
    /** The payment status text on the loading view. */
    public final ui.binding2.ConstraintTextBinding statusInfo;
    /** The "pay with BLIK" switch. */
    public final app.sale.buy.BlikSwitchView blikSwitch;

    /**
     * Every argument is stored as given. The alias fields are then assigned from these same
     * parameters rather than looked up again, so each alias shares its view object with a field
     * above.
     */
    public BuyFragmentBinding(ConstraintLayout rootView,
                              SwipeButton buyTicketBtBuy,
                              IncludeBinding buyTicketClTicketDetails,
                              ConstraintLayout buyTicketClTicketInfo,
                              NestedScrollView buyTicketFormContainer,
                              ImageButton buyTicketIbClose,
                              ConstraintLayout buyTicketItemClCompany,
                              ConstraintLayout buyTicketItemClDirection,
                              ConstraintLayout buyTicketItemClRoute,
                              ImageView buyTicketItemIvDirection,
                              ConstraintLayout buyTicketItemIvLineContainer,
                              ImageView buyTicketItemIvValidFrom,
                              ImageView buyTicketItemIvValidFromArrow,
                              ConstraintLayout buyTicketItemIvValidFromContainer,
                              ConstraintLayout buyTicketItemIvValidTariffContainer,
                              ConstraintLayout buyTicketItemIvValidZoneContainer,
                              TextView buyTicketItemTvDirection,
                              TextView buyTicketItemTvFromValue,
                              TextView buyTicketItemTvLine,
                              TextView buyTicketItemTvLineCaption,
                              TextView buyTicketItemTvTariff,
                              TextView buyTicketItemTvTariffPrice,
                              TextView buyTicketItemTvThroughValue,
                              TextView buyTicketItemTvToValue,
                              TextView buyTicketItemTvValidFrom,
                              TextView buyTicketItemTvValidFromTitle,
                              TextView buyTicketItemTvZone,
                              ImageView buyTicketIvDetails,
                              LinearLayout buyTicketLlNoFunds,
                              TextView buyTicketPayTypeAdditionalInfo,
                              ConstraintLayout buyTicketPayTypeCl,
                              ImageView buyTicketPayTypeIv,
                              TextView buyTicketTvDescription,
                              TextView buyTicketTvHeader,
                              TextView buyTicketTvNoFunds,
                              TextView buyTicketTvPrice,
                              TextView buyTripCountDownLabel,
                              TextView buyTripNewTripTitle,
                              TextView cardDetailsTvCompany,
                              IncludeBinding loadingView,
                              IncludeBinding noWifiBar,
                              RecyclerView skupOtherTicketsRecycler,
                              LinearLayout skupOtherTicketsSection,
                              TextView ticketDetails,
                              ConstraintLayout warningBanner) {
        this.rootView = rootView;
        this.buyTicketBtBuy = buyTicketBtBuy;
        this.buyTicketClTicketDetails = buyTicketClTicketDetails;
        this.buyTicketClTicketInfo = buyTicketClTicketInfo;
        this.buyTicketFormContainer = buyTicketFormContainer;
        this.buyTicketIbClose = buyTicketIbClose;
        this.buyTicketItemClCompany = buyTicketItemClCompany;
        this.buyTicketItemClDirection = buyTicketItemClDirection;
        this.buyTicketItemClRoute = buyTicketItemClRoute;
        this.buyTicketItemIvDirection = buyTicketItemIvDirection;
        this.buyTicketItemIvLineContainer = buyTicketItemIvLineContainer;
        this.buyTicketItemIvValidFrom = buyTicketItemIvValidFrom;
        this.buyTicketItemIvValidFromArrow = buyTicketItemIvValidFromArrow;
        this.buyTicketItemIvValidFromContainer = buyTicketItemIvValidFromContainer;
        this.buyTicketItemIvValidTariffContainer = buyTicketItemIvValidTariffContainer;
        this.buyTicketItemIvValidZoneContainer = buyTicketItemIvValidZoneContainer;
        this.buyTicketItemTvDirection = buyTicketItemTvDirection;
        this.buyTicketItemTvFromValue = buyTicketItemTvFromValue;
        this.buyTicketItemTvLine = buyTicketItemTvLine;
        this.buyTicketItemTvLineCaption = buyTicketItemTvLineCaption;
        this.buyTicketItemTvTariff = buyTicketItemTvTariff;
        this.buyTicketItemTvTariffPrice = buyTicketItemTvTariffPrice;
        this.buyTicketItemTvThroughValue = buyTicketItemTvThroughValue;
        this.buyTicketItemTvToValue = buyTicketItemTvToValue;
        this.buyTicketItemTvValidFrom = buyTicketItemTvValidFrom;
        this.buyTicketItemTvValidFromTitle = buyTicketItemTvValidFromTitle;
        this.buyTicketItemTvZone = buyTicketItemTvZone;
        this.buyTicketIvDetails = buyTicketIvDetails;
        this.buyTicketLlNoFunds = buyTicketLlNoFunds;
        this.buyTicketPayTypeAdditionalInfo = buyTicketPayTypeAdditionalInfo;
        this.buyTicketPayTypeCl = buyTicketPayTypeCl;
        this.buyTicketPayTypeIv = buyTicketPayTypeIv;
        this.buyTicketTvDescription = buyTicketTvDescription;
        this.buyTicketTvHeader = buyTicketTvHeader;
        this.buyTicketTvNoFunds = buyTicketTvNoFunds;
        this.buyTicketTvPrice = buyTicketTvPrice;
        this.buyTripCountDownLabel = buyTripCountDownLabel;
        this.buyTripNewTripTitle = buyTripNewTripTitle;
        this.cardDetailsTvCompany = cardDetailsTvCompany;
        this.loadingView = loadingView;
        this.noWifiBar = noWifiBar;
        this.skupOtherTicketsRecycler = skupOtherTicketsRecycler;
        this.skupOtherTicketsSection = skupOtherTicketsSection;
        this.ticketDetails = ticketDetails;
        this.warningBanner = warningBanner;
        this.expandedLayout = buyTicketClTicketDetails;
        this.collapsedLayout = buyTicketFormContainer;
        this.dateText = buyTicketItemTvValidFrom;
        this.countdownText = buyTripCountDownLabel;
        // Calls getRoot on the loading binding, so a null loadingView makes the constructor throw
        // a NullPointerException here.
        this.statusView = loadingView.getRoot();
        // Not routed through required. If the layout has no buy_ticket_summary_title below the
        // root, findChildViewById returns null and summaryTitle stays null, so readers must check
        // it.
        this.summaryTitle = ViewBindings.findChildViewById(rootView, R.id.buy_ticket_summary_title);
        this.timerView = buyTripCountDownLabel;
        // Casts the loading binding's root to ConstraintLayout, so that include needs a
        // ConstraintLayout root. The status text then works on the same views as statusView,
        // together with the loading binding's tertiaryView.
        this.statusInfo = new ui.binding2.ConstraintTextBinding((ConstraintLayout) loadingView.getRoot(),
                loadingView.tertiaryView, 4);
        // Like summaryTitle, looked up without required, so blikSwitch is null when the layout
        // lacks buy_ticket_blik_switch. If a view of another class has that id, the assignment to
        // this field type throws ClassCastException.
        this.blikSwitch = ViewBindings.findChildViewById(rootView, R.id.buy_ticket_blik_switch);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params until the caller
     * attaches it.
     */
    public static BuyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater make layout params for that container while the root stays
     * detached. With attachToParent true and a null parent, addView throws a NullPointerException.
     */
    public static BuyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * T is inferred at each call, so a view of the wrong class fails with ClassCastException at
     * the caller's cast, not here. Example: if buy_ticket_tv_price is absent, getResourceName
     * yields package:id/buy_ticket_tv_price and the message ends with that.
     */
    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Fails on the first missing view in a fixed order: the details include root, then its three
     * children, then the constructor arguments from left to right, since Java evaluates arguments
     * in that order.
     */
    public static BuyFragmentBinding bind(View rootView) {
        // Resolved first because the include's three children are searched inside this subtree
        // only.
        View ticketDetailsView = required(rootView, R.id.buy_ticket_cl_ticket_details);
        // findChildViewById searches only the descendants of ticketDetailsView, so a view with the
        // same id elsewhere in the form is never picked. The cast requires the include root to be
        // a ConstraintLayout; the final constant is passed on as given.
        IncludeBinding buyTicketClTicketDetails = new IncludeBinding((ConstraintLayout) ticketDetailsView,
                required(ticketDetailsView, R.id.buy_ticket_details_ib_back),
                required(ticketDetailsView, R.id.buy_ticket_details_tv_description),
                required(ticketDetailsView, R.id.buy_ticket_details_tv_header), 16);
        // The root cast is the first argument evaluated, so a root that is not a ConstraintLayout
        // throws ClassCastException before any of the remaining lookups run.
        return new BuyFragmentBinding((ConstraintLayout) rootView,
                (SwipeButton) required(rootView, R.id.buy_ticket_bt_buy),
                buyTicketClTicketDetails,
                (ConstraintLayout) required(rootView, R.id.buy_ticket_cl_ticket_info),
                (NestedScrollView) required(rootView, R.id.buy_ticket_form_container),
                (ImageButton) required(rootView, R.id.buy_ticket_ib_close),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_cl_company),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_cl_direction),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_cl_route),
                (ImageView) required(rootView, R.id.buy_ticket_item_iv_direction),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_iv_line_container),
                (ImageView) required(rootView, R.id.buy_ticket_item_iv_valid_from),
                (ImageView) required(rootView, R.id.buy_ticket_item_iv_valid_from_arrow),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_iv_valid_from_container),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_iv_valid_tariff_container),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_item_iv_valid_zone_container),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_direction),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_from_value),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_line),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_line_caption),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_tariff),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_tariff_price),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_through_value),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_to_value),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_valid_from),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_valid_from_title),
                (TextView) required(rootView, R.id.buy_ticket_item_tv_zone),
                (ImageView) required(rootView, R.id.buy_ticket_iv_details),
                (LinearLayout) required(rootView, R.id.buy_ticket_ll_no_funds),
                (TextView) required(rootView, R.id.buy_ticket_pay_type_additional_info),
                (ConstraintLayout) required(rootView, R.id.buy_ticket_pay_type_cl),
                (ImageView) required(rootView, R.id.buy_ticket_pay_type_iv),
                (TextView) required(rootView, R.id.buy_ticket_tv_description),
                (TextView) required(rootView, R.id.buy_ticket_tv_header),
                (TextView) required(rootView, R.id.buy_ticket_tv_no_funds),
                (TextView) required(rootView, R.id.buy_ticket_tv_price),
                (TextView) required(rootView, R.id.buy_trip_count_down_label),
                (TextView) required(rootView, R.id.buy_trip_new_trip_title),
                (TextView) required(rootView, R.id.card_details_tv_company),
                IncludeBinding.bindLoadingView(required(rootView, R.id.loading_view)),
                IncludeBinding.bindNoWifiBar(required(rootView, R.id.no_wifi_bar)),
                (RecyclerView) required(rootView, R.id.skup_other_tickets_recycler),
                (LinearLayout) required(rootView, R.id.skup_other_tickets_section),
                (TextView) required(rootView, R.id.ticket_details),
                (ConstraintLayout) required(rootView, R.id.warning_banner));
    }
}
