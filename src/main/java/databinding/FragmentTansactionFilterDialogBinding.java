/*
 * Binds the transaction filter dialog layout. bind looks up every form view and the included
 * loading layout by id and hands them to the constructor, and the two inflate methods build the
 * layout first and then call bind. The loading layout is passed through
 * LayoutLoadingProcessingBinding.bind and kept as a nested binding rather than as a plain view.
 * The constructor also copies seven of the form's references into alias fields, so each of those
 * views can be reached under two names. All fields are final and set once, and nothing is looked
 * up again after bind returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_tansaction_filter_dialog.xml. */
public final class FragmentTansactionFilterDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. It is also public, so callers can read it
     * directly.
     */
    public final ConstraintLayout root;
    /**
     * Nested binding built from the view with id loading_view. When the instance comes from bind,
     * it is never null.
     */
    public final LayoutLoadingProcessingBinding loadingView;
    public final Button transactionFilterBtApply;
    public final Button transactionFilterBtClear;
    public final TextInputEditText transactionFilterEtDateFrom;
    public final TextInputEditText transactionFilterEtDateTo;
    public final TextInputEditText transactionFilterEtPriceFrom;
    public final TextInputEditText transactionFilterEtPriceTo;
    public final TextInputEditText transactionFilterEtType;
    /**
     * A ConstraintLayout inside the root that holds the form, kept apart from the root itself.
     * Both are required by bind.
     */
    public final ConstraintLayout transactionFilterForm;
    public final ImageButton transactionFilterIbClose;
    public final TextInputLayout transactionFilterIlDateFrom;
    public final TextInputLayout transactionFilterIlDateTo;
    public final TextInputLayout transactionFilterIlPriceFrom;
    public final TextInputLayout transactionFilterIlPriceTo;
    /**
     * Held as plain Spinner views. Neither the constructor nor bind sets an adapter or a selection
     * on them.
     */
    public final Spinner transactionFilterSpCarrier;
    public final Spinner transactionFilterSpStatus;
    // The same views under the names the form's click listeners use (FilterClickListener): the
    // type field, the two choice spinners and the date and price fields.
    public final TextInputEditText carrierInput;
    public final Spinner trsTypeSpinner;
    public final Spinner nonTrsTypeSpinner;
    public final TextInputEditText dateFromInput;
    public final TextInputEditText dateToInput;
    public final TextInputEditText priceFromInput;
    public final TextInputEditText priceToInput;

    /**
     * Public and unchecked: null arguments are stored as given, so only instances from bind are
     * sure to have every field set.
     */
    public FragmentTansactionFilterDialogBinding(ConstraintLayout root, LayoutLoadingProcessingBinding loadingView, Button transactionFilterBtApply, Button transactionFilterBtClear, TextInputEditText transactionFilterEtDateFrom, TextInputEditText transactionFilterEtDateTo, TextInputEditText transactionFilterEtPriceFrom, TextInputEditText transactionFilterEtPriceTo, TextInputEditText transactionFilterEtType, ConstraintLayout transactionFilterForm, ImageButton transactionFilterIbClose, TextInputLayout transactionFilterIlDateFrom, TextInputLayout transactionFilterIlDateTo, TextInputLayout transactionFilterIlPriceFrom, TextInputLayout transactionFilterIlPriceTo, Spinner transactionFilterSpCarrier, Spinner transactionFilterSpStatus) {
        this.root = root;
        this.loadingView = loadingView;
        this.transactionFilterBtApply = transactionFilterBtApply;
        this.transactionFilterBtClear = transactionFilterBtClear;
        this.transactionFilterEtDateFrom = transactionFilterEtDateFrom;
        this.transactionFilterEtDateTo = transactionFilterEtDateTo;
        this.transactionFilterEtPriceFrom = transactionFilterEtPriceFrom;
        this.transactionFilterEtPriceTo = transactionFilterEtPriceTo;
        this.transactionFilterEtType = transactionFilterEtType;
        this.transactionFilterForm = transactionFilterForm;
        this.transactionFilterIbClose = transactionFilterIbClose;
        this.transactionFilterIlDateFrom = transactionFilterIlDateFrom;
        this.transactionFilterIlDateTo = transactionFilterIlDateTo;
        this.transactionFilterIlPriceFrom = transactionFilterIlPriceFrom;
        this.transactionFilterIlPriceTo = transactionFilterIlPriceTo;
        this.transactionFilterSpCarrier = transactionFilterSpCarrier;
        this.transactionFilterSpStatus = transactionFilterSpStatus;
        // Each alias receives the very reference held by a full-named field, so text typed or a
        // selection made in the view reads the same through both names.
        this.carrierInput = transactionFilterEtType;
        this.trsTypeSpinner = transactionFilterSpCarrier;
        this.nonTrsTypeSpinner = transactionFilterSpStatus;
        this.dateFromInput = transactionFilterEtDateFrom;
        this.dateToInput = transactionFilterEtDateTo;
        this.priceFromInput = transactionFilterEtPriceFrom;
        this.priceToInput = transactionFilterEtPriceTo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentTansactionFilterDialogBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static FragmentTansactionFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater returns the layout root, which bind needs, rather
        // than the parent. Attaching is done by hand below, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tansaction_filter_dialog, parent, false);
        if (attachToParent) {
            // bind runs after the view is added, so if a required id is missing the exception is
            // thrown while the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTansactionFilterDialogBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the throw below. Because id was set just
        // before that lookup, the message names the missing view.
        missingId: {
            id = R.id.loading_view;
            // The include is looked up as a plain View and then wrapped by the nested binding. A
            // missing include is reported the same way as any other missing view.
            View loadingViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewRoot == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so anything it throws comes out
            // before a later missing id in this layout could be reported.
            LayoutLoadingProcessingBinding loadingView = LayoutLoadingProcessingBinding.bind(loadingViewRoot);
            id = R.id.transaction_filter_bt_apply;
            // findChildViewById searches below rootView, not rootView itself. For a root that is
            // not a ViewGroup it returns null, and loading_view is then reported as missing.
            Button transactionFilterBtApply = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterBtApply == null) {
                break missingId;
            }
            id = R.id.transaction_filter_bt_clear;
            Button transactionFilterBtClear = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterBtClear == null) {
                break missingId;
            }
            id = R.id.transaction_filter_et_date_from;
            TextInputEditText transactionFilterEtDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterEtDateFrom == null) {
                break missingId;
            }
            id = R.id.transaction_filter_et_date_to;
            TextInputEditText transactionFilterEtDateTo = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterEtDateTo == null) {
                break missingId;
            }
            id = R.id.transaction_filter_et_price_from;
            TextInputEditText transactionFilterEtPriceFrom = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterEtPriceFrom == null) {
                break missingId;
            }
            id = R.id.transaction_filter_et_price_to;
            TextInputEditText transactionFilterEtPriceTo = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterEtPriceTo == null) {
                break missingId;
            }
            id = R.id.transaction_filter_et_type;
            TextInputEditText transactionFilterEtType = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterEtType == null) {
                break missingId;
            }
            id = R.id.transaction_filter_form;
            ConstraintLayout transactionFilterForm = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterForm == null) {
                break missingId;
            }
            id = R.id.transaction_filter_ib_close;
            ImageButton transactionFilterIbClose = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterIbClose == null) {
                break missingId;
            }
            id = R.id.transaction_filter_il_date_from;
            TextInputLayout transactionFilterIlDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterIlDateFrom == null) {
                break missingId;
            }
            id = R.id.transaction_filter_il_date_to;
            TextInputLayout transactionFilterIlDateTo = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterIlDateTo == null) {
                break missingId;
            }
            id = R.id.transaction_filter_il_price_from;
            TextInputLayout transactionFilterIlPriceFrom = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterIlPriceFrom == null) {
                break missingId;
            }
            id = R.id.transaction_filter_il_price_to;
            TextInputLayout transactionFilterIlPriceTo = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterIlPriceTo == null) {
                break missingId;
            }
            id = R.id.transaction_filter_sp_carrier;
            Spinner transactionFilterSpCarrier = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterSpCarrier == null) {
                break missingId;
            }
            id = R.id.transaction_filter_sp_status;
            Spinner transactionFilterSpStatus = ViewBindings.findChildViewById(rootView, id);
            if (transactionFilterSpStatus == null) {
                break missingId;
            }
            // The cast runs only after all sixteen lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            return new FragmentTansactionFilterDialogBinding((ConstraintLayout) rootView, loadingView, transactionFilterBtApply, transactionFilterBtClear, transactionFilterEtDateFrom, transactionFilterEtDateTo, transactionFilterEtPriceFrom, transactionFilterEtPriceTo, transactionFilterEtType, transactionFilterForm, transactionFilterIbClose, transactionFilterIlDateFrom, transactionFilterIlDateTo, transactionFilterIlPriceFrom, transactionFilterIlPriceTo, transactionFilterSpCarrier, transactionFilterSpStatus);
        }
        // Reached only through a break. For example, if loading_view and the apply button are
        // found but transaction_filter_bt_clear is not, the message ends in
        // id/transaction_filter_bt_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
