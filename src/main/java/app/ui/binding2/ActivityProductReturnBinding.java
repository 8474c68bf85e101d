/*
 * Holds typed references to the product return screen's views, so callers read fields instead of
 * searching the view tree. The inflate overloads build the activity_product_return layout and pass
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * missing, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * bind call the constructor. All fields are final and set once, so a binding always points at the
 * views of the one tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import ui.binding2.StatusBinding;

/** View binding for activity_product_return.xml. */
public final class ActivityProductReturnBinding implements ViewBinding {
    /**
     * The view handed to bind and returned by getRoot; it is the layout root, not one of its
     * children.
     */
    public final ConstraintLayout rootView;
    public final TextView buyTicketTvHeader;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout constraintLayout6;
    /**
     * A nested binding rather than a single widget, built by StatusBinding.bind from the child
     * with id loading_view.
     */
    public final StatusBinding loadingView;
    public final SwipeButton returnTicketBtRun;
    public final ImageButton returnTicketIbClose;
    public final TextView returnTicketPeriodTv;
    public final LinearLayout returnTicketRlItem;
    public final TextView returnTicketTvDescription;
    public final TextView returnTicketTvMainDescription;
    public final TextView returnTicketTvSectionTitle;
    public final TextView returnTicketTvTariff;
    public final TextView returnTicketTvValid;
    public final TextView ticketReturnNotAvailableTv;
    public final LinearLayout warningBanner;

    /**
     * Stores each view as given without null checks; bind is the path that guarantees every
     * argument is non-null.
     */
    public ActivityProductReturnBinding(ConstraintLayout rootView, TextView buyTicketTvHeader, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, StatusBinding loadingView, SwipeButton returnTicketBtRun, ImageButton returnTicketIbClose, TextView returnTicketPeriodTv, LinearLayout returnTicketRlItem, TextView returnTicketTvDescription, TextView returnTicketTvMainDescription, TextView returnTicketTvSectionTitle, TextView returnTicketTvTariff, TextView returnTicketTvValid, TextView ticketReturnNotAvailableTv, LinearLayout warningBanner) {
        this.rootView = rootView;
        this.buyTicketTvHeader = buyTicketTvHeader;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.loadingView = loadingView;
        this.returnTicketBtRun = returnTicketBtRun;
        this.returnTicketIbClose = returnTicketIbClose;
        this.returnTicketPeriodTv = returnTicketPeriodTv;
        this.returnTicketRlItem = returnTicketRlItem;
        this.returnTicketTvDescription = returnTicketTvDescription;
        this.returnTicketTvMainDescription = returnTicketTvMainDescription;
        this.returnTicketTvSectionTitle = returnTicketTvSectionTitle;
        this.returnTicketTvTariff = returnTicketTvTariff;
        this.returnTicketTvValid = returnTicketTvValid;
        this.ticketReturnNotAvailableTv = ticketReturnNotAvailableTv;
        this.warningBanner = warningBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * attaches it.
     */
    public static ActivityProductReturnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets it create layout params for that container type while
     * keeping the root detached; attaching is then done by addView. With attachToParent true,
     * parent must not be null, or addView throws a NullPointerException.
     */
    public static ActivityProductReturnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView, never rootView itself,
     * and returns null when no view has the id.
     */
    public static ActivityProductReturnBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the first view
        // that was not found.
        int id;
        // Labeled block: any break jumps to the error path after it, and only the return at its
        // end leaves the method normally.
        missingId: {
            id = R.id.buy_ticket_tv_header;
            TextView buyTicketTvHeader = ViewBindings.findChildViewById(rootView, id);
            if (buyTicketTvHeader == null) {
                break missingId;
            }
            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }
            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View loadingViewView = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewView == null) {
                break missingId;
            }
            // Reached only when the loading_view child exists, so StatusBinding.bind is never
            // handed null here.
            StatusBinding loadingView = StatusBinding.bind(loadingViewView);
            id = R.id.return_ticket_bt_run;
            SwipeButton returnTicketBtRun = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketBtRun == null) {
                break missingId;
            }
            id = R.id.return_ticket_ib_close;
            ImageButton returnTicketIbClose = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketIbClose == null) {
                break missingId;
            }
            id = R.id.return_ticket_period_tv;
            TextView returnTicketPeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketPeriodTv == null) {
                break missingId;
            }
            id = R.id.return_ticket_rl_item;
            LinearLayout returnTicketRlItem = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketRlItem == null) {
                break missingId;
            }
            id = R.id.return_ticket_tv_description;
            TextView returnTicketTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketTvDescription == null) {
                break missingId;
            }
            id = R.id.return_ticket_tv_main_description;
            TextView returnTicketTvMainDescription = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketTvMainDescription == null) {
                break missingId;
            }
            id = R.id.return_ticket_tv_section_title;
            TextView returnTicketTvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketTvSectionTitle == null) {
                break missingId;
            }
            id = R.id.return_ticket_tv_tariff;
            TextView returnTicketTvTariff = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketTvTariff == null) {
                break missingId;
            }
            id = R.id.return_ticket_tv_valid;
            TextView returnTicketTvValid = ViewBindings.findChildViewById(rootView, id);
            if (returnTicketTvValid == null) {
                break missingId;
            }
            id = R.id.ticket_return_not_available_tv;
            TextView ticketReturnNotAvailableTv = ViewBindings.findChildViewById(rootView, id);
            if (ticketReturnNotAvailableTv == null) {
                break missingId;
            }
            id = R.id.warning_banner;
            LinearLayout warningBanner = ViewBindings.findChildViewById(rootView, id);
            if (warningBanner == null) {
                break missingId;
            }
            // The root is cast only after all 15 children have been found, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new ActivityProductReturnBinding((ConstraintLayout) rootView, buyTicketTvHeader, constraintLayout5, constraintLayout6, loadingView, returnTicketBtRun, returnTicketIbClose, returnTicketPeriodTv, returnTicketRlItem, returnTicketTvDescription, returnTicketTvMainDescription, returnTicketTvSectionTitle, returnTicketTvTariff, returnTicketTvValid, ticketReturnNotAvailableTv, warningBanner);
        }
        // Example: if the header and both constraint layouts are found but loading_view is not, id
        // is R.id.loading_view here, and getResourceName gives it in package:id/loading_view form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
