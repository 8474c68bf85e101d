/*
 * Inflates or binds the financial details sheet layout and holds its views as public final fields:
 * four section layouts, a navigation button, an icon and thirteen text views. bind looks up
 * eighteen ids under the root in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it passes them all to the nineteen-argument constructor, which
 * stores them without checks. A second, eighteen-argument constructor takes every view except the
 * note, fetches the note from the given root itself and delegates. The two constructors therefore
 * differ only in where the note comes from and whether its absence is caught.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_financial_details_sheet.xml. */
public final class FinancialDetailsSheetBinding implements ViewBinding {
    /**
     * The root ConstraintLayout that getRoot returns; bind obtains it by casting the view it was
     * given.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout financialDetailsClDesc;
    public final ConstraintLayout financialDetailsClGeneralDetailsCompany;
    public final ConstraintLayout financialDetailsClGeneralDetailsInvoice;
    public final ConstraintLayout financialDetailsClRefundTicketInfo;
    public final ImageButton financialDetailsIbNav;
    public final ImageView financialDetailsIvIcon;
    public final TextView financialDetailsTvCompany;
    public final TextView financialDetailsTvDate;
    public final TextView financialDetailsTvDescription;
    public final TextView financialDetailsTvGit;
    public final TextView financialDetailsTvHeader;
    public final TextView financialDetailsTvInvoice;
    public final TextView financialDetailsTvRefundTicketName;
    public final TextView financialDetailsTvStatus;
    public final TextView financialDetailsTvSubhead;
    public final TextView financialDetailsTvValidityDate;
    public final TextView financialDetailsTvValidityDateLabel;
    /**
     * The only view a constructor can fetch by itself; when the eighteen-argument constructor sets
     * it, it may be null, because that path does not check the lookup result.
     */
    public final TextView financialDetailsTvNote;

    /** The form the sheet builds after checking its views itself: the note view is looked up under the root. */
    public FinancialDetailsSheetBinding(ConstraintLayout root, ConstraintLayout financialDetailsClDesc, ConstraintLayout financialDetailsClGeneralDetailsCompany, ConstraintLayout financialDetailsClGeneralDetailsInvoice, ConstraintLayout financialDetailsClRefundTicketInfo, ImageButton financialDetailsIbNav, ImageView financialDetailsIvIcon, TextView financialDetailsTvCompany, TextView financialDetailsTvDate, TextView financialDetailsTvDescription, TextView financialDetailsTvGit, TextView financialDetailsTvHeader, TextView financialDetailsTvInvoice, TextView financialDetailsTvRefundTicketName, TextView financialDetailsTvStatus, TextView financialDetailsTvSubhead, TextView financialDetailsTvValidityDate, TextView financialDetailsTvValidityDateLabel) {
        // The lookup runs on the root parameter before any field is set, so root must already hold
        // the inflated sheet. The result is cast to TextView and stored as it is, even when null,
        // whereas bind throws for a missing note.
        this(root, financialDetailsClDesc, financialDetailsClGeneralDetailsCompany, financialDetailsClGeneralDetailsInvoice, financialDetailsClRefundTicketInfo, financialDetailsIbNav, financialDetailsIvIcon, financialDetailsTvCompany, financialDetailsTvDate, financialDetailsTvDescription, financialDetailsTvGit, financialDetailsTvHeader, financialDetailsTvInvoice, financialDetailsTvRefundTicketName, financialDetailsTvStatus, financialDetailsTvSubhead, financialDetailsTvValidityDate, financialDetailsTvValidityDateLabel, (TextView) ViewBindings.findChildViewById(root, R.id.financial_details_tv_note));
    }

    /**
     * The full constructor stores each reference as given and checks none; bind is the route that
     * guarantees all nineteen are non-null.
     */
    public FinancialDetailsSheetBinding(ConstraintLayout root, ConstraintLayout financialDetailsClDesc, ConstraintLayout financialDetailsClGeneralDetailsCompany, ConstraintLayout financialDetailsClGeneralDetailsInvoice, ConstraintLayout financialDetailsClRefundTicketInfo, ImageButton financialDetailsIbNav, ImageView financialDetailsIvIcon, TextView financialDetailsTvCompany, TextView financialDetailsTvDate, TextView financialDetailsTvDescription, TextView financialDetailsTvGit, TextView financialDetailsTvHeader, TextView financialDetailsTvInvoice, TextView financialDetailsTvRefundTicketName, TextView financialDetailsTvStatus, TextView financialDetailsTvSubhead, TextView financialDetailsTvValidityDate, TextView financialDetailsTvValidityDateLabel, TextView financialDetailsTvNote) {
        this.root = root;
        this.financialDetailsClDesc = financialDetailsClDesc;
        this.financialDetailsClGeneralDetailsCompany = financialDetailsClGeneralDetailsCompany;
        this.financialDetailsClGeneralDetailsInvoice = financialDetailsClGeneralDetailsInvoice;
        this.financialDetailsClRefundTicketInfo = financialDetailsClRefundTicketInfo;
        this.financialDetailsIbNav = financialDetailsIbNav;
        this.financialDetailsIvIcon = financialDetailsIvIcon;
        this.financialDetailsTvCompany = financialDetailsTvCompany;
        this.financialDetailsTvDate = financialDetailsTvDate;
        this.financialDetailsTvDescription = financialDetailsTvDescription;
        this.financialDetailsTvGit = financialDetailsTvGit;
        this.financialDetailsTvHeader = financialDetailsTvHeader;
        this.financialDetailsTvInvoice = financialDetailsTvInvoice;
        this.financialDetailsTvRefundTicketName = financialDetailsTvRefundTicketName;
        this.financialDetailsTvStatus = financialDetailsTvStatus;
        this.financialDetailsTvSubhead = financialDetailsTvSubhead;
        this.financialDetailsTvValidityDate = financialDetailsTvValidityDate;
        this.financialDetailsTvValidityDateLabel = financialDetailsTvValidityDateLabel;
        this.financialDetailsTvNote = financialDetailsTvNote;
    }

    /**
     * Returns the same object bind cast from its argument, or whatever root a caller passed to a
     * constructor directly.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FinancialDetailsSheetBinding inflate(LayoutInflater inflater) {
        // Inflation without a parent, left detached, so no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    public static FinancialDetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; with attachToParent true the
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_financial_details_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FinancialDetailsSheetBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break from this block leaves it naming the
        // missing view for the message after the block.
        missingId: {
            // The lookups follow the order of the fields, and that order decides which id is
            // reported when more than one view is missing.
            id = R.id.financial_details_cl_desc;
            ConstraintLayout financialDetailsClDesc = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsClDesc == null) {
                // Every failed check breaks out the same way, skipping the later lookups and the
                // return.
                break missingId;
            }
            id = R.id.financial_details_cl_general_details_company;
            ConstraintLayout financialDetailsClGeneralDetailsCompany = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsClGeneralDetailsCompany == null) {
                break missingId;
            }
            id = R.id.financial_details_cl_general_details_invoice;
            ConstraintLayout financialDetailsClGeneralDetailsInvoice = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsClGeneralDetailsInvoice == null) {
                break missingId;
            }
            id = R.id.financial_details_cl_refund_ticket_info;
            ConstraintLayout financialDetailsClRefundTicketInfo = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsClRefundTicketInfo == null) {
                break missingId;
            }
            id = R.id.financial_details_ib_nav;
            ImageButton financialDetailsIbNav = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsIbNav == null) {
                break missingId;
            }
            id = R.id.financial_details_iv_icon;
            ImageView financialDetailsIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsIvIcon == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_company;
            TextView financialDetailsTvCompany = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvCompany == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_date;
            TextView financialDetailsTvDate = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvDate == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_description;
            TextView financialDetailsTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvDescription == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_git;
            TextView financialDetailsTvGit = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvGit == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_header;
            TextView financialDetailsTvHeader = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvHeader == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_invoice;
            TextView financialDetailsTvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvInvoice == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_refund_ticket_name;
            TextView financialDetailsTvRefundTicketName = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvRefundTicketName == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_status;
            TextView financialDetailsTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvStatus == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_subhead;
            TextView financialDetailsTvSubhead = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvSubhead == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_validity_date;
            TextView financialDetailsTvValidityDate = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvValidityDate == null) {
                break missingId;
            }
            id = R.id.financial_details_tv_validity_date_label;
            TextView financialDetailsTvValidityDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvValidityDateLabel == null) {
                break missingId;
            }
            // The note is checked last; on this path a missing note fails the whole bind instead
            // of leaving the field null.
            id = R.id.financial_details_tv_note;
            TextView financialDetailsTvNote = ViewBindings.findChildViewById(rootView, id);
            if (financialDetailsTvNote == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout, or the cast throws a ClassCastException;
            // every one of the nineteen references passed here has already passed its null check.
            return new FinancialDetailsSheetBinding((ConstraintLayout) rootView, financialDetailsClDesc, financialDetailsClGeneralDetailsCompany, financialDetailsClGeneralDetailsInvoice, financialDetailsClRefundTicketInfo, financialDetailsIbNav, financialDetailsIvIcon, financialDetailsTvCompany, financialDetailsTvDate, financialDetailsTvDescription, financialDetailsTvGit, financialDetailsTvHeader, financialDetailsTvInvoice, financialDetailsTvRefundTicketName, financialDetailsTvStatus, financialDetailsTvSubhead, financialDetailsTvValidityDate, financialDetailsTvValidityDateLabel, financialDetailsTvNote);
        }
        // For example, if both the header and the note are missing, the header is looked up first,
        // so id stays financial_details_tv_header. Only that name, in the form
        // package:id/financial_details_tv_header, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
