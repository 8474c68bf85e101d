/*
 * Binds activity_transaction_details: a LinearLayout content area, a ProgressBar and eight
 * TextViews under a ConstraintLayout root. inflate only creates the tree and, if asked, attaches
 * it. bind does every lookup and builds the holder, whose fields are all final. The ten lookups
 * run in declaration order, and the first missing one aborts the whole bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for activity_transaction_details.xml. */
public final class ActivityTransactionDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout transactionDetailsLlContent;
    /**
     * The progress bar and the content container are separate fields, and nothing in this class
     * sets their visibility.
     */
    public final ProgressBar transactionDetailsPb;
    public final TextView transactionDetailsTvAmount;
    public final TextView transactionDetailsTvCardType;
    public final TextView transactionDetailsTvCompany;
    public final TextView transactionDetailsTvDate;
    /**
     * The error TextView must exist in the layout for bind to succeed. ID lookup finds a view
     * whatever its visibility, so a hidden or gone view still counts as present.
     */
    public final TextView transactionDetailsTvError;
    public final TextView transactionDetailsTvReference;
    public final TextView transactionDetailsTvStatus;
    public final TextView transactionDetailsTvTitle;

    /**
     * The constructor stores whatever it is given without checks. Only bind guarantees that none
     * of the ten views is null.
     */
    public ActivityTransactionDetailsBinding(ConstraintLayout root, LinearLayout transactionDetailsLlContent, ProgressBar transactionDetailsPb, TextView transactionDetailsTvAmount, TextView transactionDetailsTvCardType, TextView transactionDetailsTvCompany, TextView transactionDetailsTvDate, TextView transactionDetailsTvError, TextView transactionDetailsTvReference, TextView transactionDetailsTvStatus, TextView transactionDetailsTvTitle) {
        this.root = root;
        this.transactionDetailsLlContent = transactionDetailsLlContent;
        this.transactionDetailsPb = transactionDetailsPb;
        this.transactionDetailsTvAmount = transactionDetailsTvAmount;
        this.transactionDetailsTvCardType = transactionDetailsTvCardType;
        this.transactionDetailsTvCompany = transactionDetailsTvCompany;
        this.transactionDetailsTvDate = transactionDetailsTvDate;
        this.transactionDetailsTvError = transactionDetailsTvError;
        this.transactionDetailsTvReference = transactionDetailsTvReference;
        this.transactionDetailsTvStatus = transactionDetailsTvStatus;
        this.transactionDetailsTvTitle = transactionDetailsTvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityTransactionDetailsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the result must be attached to a view tree by the caller before it can
        // be shown.
        return inflate(inflater, null, false);
    }

    public static ActivityTransactionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the returned view is the layout root. The caller's flag is
        // handled only by the check below.
        View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
        if (attachToParent) {
            // Calls addView on parent directly, so attachToParent true with a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransactionDetailsBinding bind(View rootView) {
        int id;
        // The block exits normally only through the return. Every other exit is a break with id
        // set to the lookup that failed.
        missingId: {
            id = R.id.transaction_details_ll_content;
            // The first lookup, so a layout without the content container fails before any
            // TextView is checked.
            LinearLayout transactionDetailsLlContent = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsLlContent == null) {
                break missingId;
            }
            id = R.id.transaction_details_pb;
            ProgressBar transactionDetailsPb = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsPb == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_amount;
            TextView transactionDetailsTvAmount = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvAmount == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_card_type;
            TextView transactionDetailsTvCardType = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvCardType == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_company;
            TextView transactionDetailsTvCompany = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvCompany == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_date;
            TextView transactionDetailsTvDate = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvDate == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_error;
            TextView transactionDetailsTvError = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvError == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_reference;
            TextView transactionDetailsTvReference = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvReference == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_status;
            TextView transactionDetailsTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvStatus == null) {
                break missingId;
            }
            id = R.id.transaction_details_tv_title;
            // The last of ten lookups. A layout missing both tv_date and tv_title reports only
            // tv_date, because it is checked earlier.
            TextView transactionDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsTvTitle == null) {
                break missingId;
            }
            // The constructor's argument order matches the lookup order. Eight TextView parameters
            // sit next to each other, so swapping two would go unnoticed by type checks.
            return new ActivityTransactionDetailsBinding((ConstraintLayout) rootView, transactionDetailsLlContent, transactionDetailsPb, transactionDetailsTvAmount, transactionDetailsTvCardType, transactionDetailsTvCompany, transactionDetailsTvDate, transactionDetailsTvError, transactionDetailsTvReference, transactionDetailsTvStatus, transactionDetailsTvTitle);
        }
        // getResourceName turns the int ID into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException to report a required view that was absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
