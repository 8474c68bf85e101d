/*
 * Full-screen bottom sheet that shows one transaction passed in the fragment arguments. onCreate
 * reads the transaction. onCreateView inflates the layout and looks up each required view; if one
 * is missing it throws and names that view's id. Otherwise it builds ValidationBinding, hands the
 * transaction to the view model, and fills the general details, savings, status, lists and click
 * handlers. onViewCreated then stretches the root to display height. bindDetails and
 * showValidationPair switch between the general details block and the details of one
 * check-in/check-out pair, and change the nav button's action as they do; both work on _binding,
 * which is valid from onCreateView until onDestroyView.
 */
package app.transaction.details;

import app.util.DateTimeUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.events.AppUtils;
import app.transactions2.Transaction;
import app.ui.binding2.ValidationBinding;

import java.util.Collection;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel;

/**
 * The cast in onCreateDialog needs BaseSheetFragment's onCreateDialog to return a
 * BottomSheetDialog; any other Dialog type throws ClassCastException there.
 */
public final class TransactionDetailsSheet extends BaseSheetFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Set in onCreateView once every view is found, and cleared in onDestroyView. bindDetails and
     * onViewCreated read it without a null check. showValidationPair and onBackArrowClicked return
     * early when it is null.
     */
    public ValidationBinding _binding;
    /**
     * Read from the arguments in onCreate and null when there are none. Every read in onCreateView
     * and bindDetails checks for null, so a missing transaction gives empty texts rather than a
     * crash there.
     */
    public Transaction transaction;
    /**
     * Set as the tickets RecyclerView's adapter in onCreateView and fed the transaction's ticket
     * list through submitList.
     */
    public TicketRowAdapter transactionTicketsAdapter;
    /**
     * Set as the validations RecyclerView's adapter in onCreateView. It receives the transaction's
     * validation pairs and reports row clicks through onItemClick.
     */
    public ValidationRowAdapter validationPairsAdapter;
    /**
     * Kotlin Lazy built in the constructor. The DynamicDetailsSheetViewModel is created on the
     * first getValue, reached through getViewModel, and the same instance is returned afterwards.
     */
    public final Lazy viewModelDelegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public TransactionDetailsSheet() {
        // Supplies this fragment as the owner, so both the store and the factory below come from
        // this sheet and the view model is scoped to it.
        OwnerSupplier ownerProducer = new OwnerSupplier(this);
        // Passes the store producer, the fragment's default creation extras and the factory
        // producer. Nothing is created here; creation waits for the first getViewModel call.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DynamicDetailsSheetViewModel.class),
                new ViewModelStoreSupplier(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactorySupplier(ownerProducer, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // With cancelable false, neither the back press nor a tap outside the sheet dismisses the
        // dialog.
        setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Null when the key is absent. A value stored under ARG_TRANSACTION must be a
            // Transaction, or the cast throws ClassCastException.
            this.transaction = (Transaction) arguments.getParcelable("ARG_TRANSACTION");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at a
        // peek height.
        dialog.getBehavior().setState(3);
        // With dragging off, the user cannot swipe the sheet down; together with
        // setCancelable(false) it stays open until closed from code.
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the root's own layout_ size attributes are not applied
        // here; onViewCreated sets the height later.
        View view = getLayoutInflater().inflate(R.layout.fragment_dynamic_details_sheet, null, false);
        // Holds the id being looked up. When a lookup fails, the break leaves the labelled block
        // with id still on the missing view, and the code after the block turns that id into a
        // resource name.
        int id;
        // every view of the layout must be found, otherwise the missing id is reported
        missingId:
        {
            id = R.id.dynamic_details_cl_general_details;
            // Each lookup searches the whole inflated tree. Views the binding needs are kept in
            // locals; the others are only checked for presence, so a layout without them still
            // fails here.
            ConstraintLayout dynamicDetailsClGeneralDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetails == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_company;
            ConstraintLayout dynamicDetailsClGeneralDetailsCompany = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetailsCompany == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_git;
            ConstraintLayout dynamicDetailsClGeneralDetailsGit = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetailsGit == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_invoice;
            ConstraintLayout dynamicDetailsClGeneralDetailsInvoice = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetailsInvoice == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_make_complaint;
            ConstraintLayout dynamicDetailsClGeneralDetailsMakeComplaint = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetailsMakeComplaint == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_savings;
            ConstraintLayout dynamicDetailsClGeneralDetailsSavings = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClGeneralDetailsSavings == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_status;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_ticket_list;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_general_details_validations;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_header;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_validation_check_in;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_validation_check_out;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_cl_validation_details;
            ConstraintLayout dynamicDetailsClValidationDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClValidationDetails == null) break missingId;
            id = R.id.dynamic_details_cl_validation_one_fid;
            ConstraintLayout dynamicDetailsClValidationOneFid = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsClValidationOneFid == null) break missingId;
            id = R.id.dynamic_details_cv_line;
            CardView dynamicDetailsCvLine = (CardView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsCvLine == null) break missingId;
            id = R.id.dynamic_details_ib_nav;
            ImageButton dynamicDetailsIbNav = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsIbNav == null) break missingId;
            id = R.id.dynamic_details_iv_icon;
            ImageView dynamicDetailsIvIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsIvIcon == null) break missingId;
            id = R.id.dynamic_details_iv_invoice;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_iv_make_complaint;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_rv_tickets;
            RecyclerView dynamicDetailsRvTickets = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsRvTickets == null) break missingId;
            id = R.id.dynamic_details_rv_validations;
            RecyclerView dynamicDetailsRvValidations = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsRvValidations == null) break missingId;
            id = R.id.dynamic_details_sv;
            ScrollView dynamicDetailsSv = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsSv == null) break missingId;
            id = R.id.dynamic_details_tv_company;
            TextView dynamicDetailsTvCompany = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvCompany == null) break missingId;
            id = R.id.dynamic_details_tv_date;
            TextView dynamicDetailsTvDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvDate == null) break missingId;
            id = R.id.dynamic_details_tv_git;
            TextView dynamicDetailsTvGit = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvGit == null) break missingId;
            id = R.id.dynamic_details_tv_header;
            TextView dynamicDetailsTvHeader = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvHeader == null) break missingId;
            id = R.id.dynamic_details_tv_header_company;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_git;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_invoice;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_savings;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_status;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_ticket_list;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_header_validations;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_invoice;
            TextView dynamicDetailsTvInvoice = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvInvoice == null) break missingId;
            id = R.id.dynamic_details_tv_line;
            TextView dynamicDetailsTvLine = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvLine == null) break missingId;
            id = R.id.dynamic_details_tv_make_complaint;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_savings;
            TextView dynamicDetailsTvSavings = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvSavings == null) break missingId;
            id = R.id.dynamic_details_tv_status;
            TextView dynamicDetailsTvStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvStatus == null) break missingId;
            id = R.id.dynamic_details_tv_subhead;
            TextView dynamicDetailsTvSubhead = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvSubhead == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_device_name;
            TextView dynamicDetailsTvValidationCheckInDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInDeviceName == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_fid;
            TextView dynamicDetailsTvValidationCheckInFid = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInFid == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_header_device_name;
            TextView dynamicDetailsTvValidationCheckInHeaderDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInHeaderDeviceName == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_header_fid;
            TextView dynamicDetailsTvValidationCheckInHeaderFid = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInHeaderFid == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_header_place;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_header_time;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_place;
            TextView dynamicDetailsTvValidationCheckInPlace = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInPlace == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_in_time;
            TextView dynamicDetailsTvValidationCheckInTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckInTime == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_device_name;
            TextView dynamicDetailsTvValidationCheckOutDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutDeviceName == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_fid;
            TextView dynamicDetailsTvValidationCheckOutFid = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutFid == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_header_device_name;
            TextView dynamicDetailsTvValidationCheckOutHeaderDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutHeaderDeviceName == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_header_fid;
            TextView dynamicDetailsTvValidationCheckOutHeaderFid = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutHeaderFid == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_header_place;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_header_time;
            TextView dynamicDetailsTvValidationCheckOutHeaderTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutHeaderTime == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_place;
            TextView dynamicDetailsTvValidationCheckOutPlace = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutPlace == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_tariff_info;
            TextView dynamicDetailsTvValidationCheckOutTariffInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutTariffInfo == null) break missingId;
            id = R.id.dynamic_details_tv_validation_check_out_time;
            TextView dynamicDetailsTvValidationCheckOutTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationCheckOutTime == null) break missingId;
            id = R.id.dynamic_details_tv_validation_header_check_in;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_header_check_out;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_one_fid_device_name;
            TextView dynamicDetailsTvValidationOneFidDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationOneFidDeviceName == null) break missingId;
            id = R.id.dynamic_details_tv_validation_one_fid_fid;
            TextView dynamicDetailsTvValidationOneFidFid = (TextView) ViewBindings.findChildViewById(view, id);
            if (dynamicDetailsTvValidationOneFidFid == null) break missingId;
            id = R.id.dynamic_details_tv_validation_one_fid_header_device_name;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.dynamic_details_tv_validation_one_fid_header_fid;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            // Reached only when all lookups succeeded, so every view passed is non-null. The root
            // is the inflated view itself, which must be a ConstraintLayout for this cast.
            this._binding = new ValidationBinding((ConstraintLayout) view, dynamicDetailsClGeneralDetails,
                    dynamicDetailsClGeneralDetailsCompany, dynamicDetailsClGeneralDetailsGit,
                    dynamicDetailsClGeneralDetailsInvoice, dynamicDetailsClGeneralDetailsMakeComplaint,
                    dynamicDetailsClGeneralDetailsSavings, dynamicDetailsClValidationDetails,
                    dynamicDetailsClValidationOneFid, dynamicDetailsCvLine,
                    dynamicDetailsIbNav, dynamicDetailsIvIcon, dynamicDetailsRvTickets, dynamicDetailsRvValidations,
                    dynamicDetailsSv, dynamicDetailsTvCompany, dynamicDetailsTvDate, dynamicDetailsTvGit,
                    dynamicDetailsTvHeader, dynamicDetailsTvInvoice, dynamicDetailsTvLine, dynamicDetailsTvSavings,
                    dynamicDetailsTvStatus, dynamicDetailsTvSubhead, dynamicDetailsTvValidationCheckInDeviceName,
                    dynamicDetailsTvValidationCheckInFid, dynamicDetailsTvValidationCheckInHeaderDeviceName,
                    dynamicDetailsTvValidationCheckInHeaderFid, dynamicDetailsTvValidationCheckInPlace,
                    dynamicDetailsTvValidationCheckInTime, dynamicDetailsTvValidationCheckOutDeviceName,
                    dynamicDetailsTvValidationCheckOutFid, dynamicDetailsTvValidationCheckOutHeaderDeviceName,
                    dynamicDetailsTvValidationCheckOutHeaderFid, dynamicDetailsTvValidationCheckOutHeaderTime,
                    dynamicDetailsTvValidationCheckOutPlace, dynamicDetailsTvValidationCheckOutTariffInfo,
                    dynamicDetailsTvValidationCheckOutTime, dynamicDetailsTvValidationOneFidDeviceName,
                    dynamicDetailsTvValidationOneFidFid);
            // The first getViewModel call here creates the view model through the lazy delegate.
            // The fragment is attached at this point, so its ViewModelStore can be read.
            getViewModel().setTransaction(this.transaction);
            ValidationBinding binding = this._binding;
            // Must run after _binding is assigned above, because bindDetails reads it without a
            // null check; it also hides the validation block and shows the general one.
            bindDetails();

            Transaction savingsTransaction = this.transaction;
            // The savings row is hidden when saving is 0 or null; for example, saving 150 keeps it
            // visible. The text below is set in every case, even for a hidden row.
            Integer savings = savingsTransaction != null ? savingsTransaction.saving : null;
            // savings are hidden when they are zero or unknown
            if (savings == null || savings.intValue() == 0) {
                // 8 is View.GONE, so the hidden row also takes no space in the layout.
                binding.dynamicDetailsClGeneralDetailsSavings.setVisibility(8);
            }

            TextView savingsText = binding.dynamicDetailsTvSavings;
            Transaction savingsPriceTransaction = this.transaction;
            Integer savingsAmount;
            String savingsPrice;
            if (savingsPriceTransaction != null && (savingsAmount = savingsPriceTransaction.saving) != null) {
                Context savingsContext = getContext();
                // The amount and the price symbol string are passed to formatPrice together with
                // 2. Without a context the symbol argument is null.
                savingsPrice = DateTimeUtils.formatPrice(savingsAmount.intValue(),
                        savingsContext != null ? savingsContext.getString(R.string.sale_ticket_price_symbol) : null, 2);
            } else {
                savingsPrice = null;
            }
            // A null text leaves the TextView empty, so a transaction without a saving shows
            // nothing here.
            savingsText.setText(savingsPrice);

            TextView statusText = binding.dynamicDetailsTvStatus;
            Transaction statusTransaction = this.transaction;
            Number statusRes;
            String status;
            if (statusTransaction != null && (statusRes = statusTransaction.statusResId) != null) {
                // statusResId is a string resource id resolved through the fragment's getString,
                // which works here because the fragment is attached during onCreateView.
                status = getString(statusRes.intValue());
            } else {
                status = null;
            }
            statusText.setText(status);

            Transaction gitTransaction = this.transaction;
            // Reads the same tickets list that is submitted to the tickets adapter further down.
            Collection<?> gitItems = gitTransaction != null ? gitTransaction.tickets : null;
            // the git section is shown only when there are no entries
            binding.dynamicDetailsClGeneralDetailsGit.setVisibility(gitItems == null || gitItems.isEmpty() ? 0 : 8);

            Transaction gitTextTransaction = this.transaction;
            // The git text is set whether the row is visible or not.
            binding.dynamicDetailsTvGit.setText(gitTextTransaction != null ? gitTextTransaction.git : null);
            // The int picks the action inside DialogClickListener: 0 for the invoice row, 1 for
            // the complaint row, 3 for the nav button in bindDetails and 2 for it in
            // showValidationPair.
            binding.dynamicDetailsClGeneralDetailsInvoice.setOnClickListener(new DialogClickListener(this, 0));
            TextView invoiceText = binding.dynamicDetailsTvInvoice;
            // underline
            invoiceText.setPaintFlags(invoiceText.getPaintFlags() | 8);
            binding.dynamicDetailsClGeneralDetailsMakeComplaint.setOnClickListener(new DialogClickListener(this, 1));

            ValidationBinding listBinding = this._binding;
            // Adapters are attached before any list is submitted, so the lists fill in once
            // submitList delivers data.
            listBinding.dynamicDetailsRvTickets.setAdapter(transactionTicketsAdapter);
            listBinding.dynamicDetailsRvValidations.setAdapter(validationPairsAdapter);
            ListAdapter ticketsListAdapter = transactionTicketsAdapter;
            Transaction ticketsTransaction = this.transaction;
            if (ticketsTransaction != null) {
                List<Transaction.Ticket> tickets = ticketsTransaction.tickets;
                if (tickets != null) {
                    // ListAdapter diffs the new list on a background thread before showing it.
                    // When the transaction or its tickets are null nothing is submitted, and the
                    // adapter keeps whatever list it already held.
                    ticketsListAdapter.submitList(tickets);
                }
            }
            ValidationRowAdapter pairsAdapter = validationPairsAdapter;
            Transaction pairsTransaction = this.transaction;
            if (pairsTransaction != null) {
                List<Transaction.ValidationPair> pairs = pairsTransaction.validationPairs;
                if (pairs != null) {
                    // Same pattern as the tickets: null transaction or null pairs submit nothing.
                    pairsAdapter.submitList(pairs);
                }
            }
            // Row clicks on a validation pair go to ValidationPairClickListener, which is given
            // this sheet.
            pairsAdapter.onItemClick = new ValidationPairClickListener(this);
            ConstraintLayout constraintLayout = this._binding.root;
            // The returned root is the view the dialog shows and the one onViewCreated resizes.
            return constraintLayout;
        }
        // Reached only through a break. getResourceName turns the last looked-up id into its full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forces the root to the full display height in pixels, read from Resources.getSystem(), so
     * the sheet does not wrap its content. Needs _binding set by onCreateView and the root to have layout
     * params.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ConstraintLayout constraintLayout = this._binding.root;
        // The params come from the container the root was added to, since inflate was called
        // without a parent.
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // For example, on a display 2400 pixels tall the root gets height 2400 regardless of how
        // much content it holds.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Setting the params back requests a new layout, so the changed height takes effect.
        constraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shows the general details of the transaction. It hides the validation block, resets the nav
     * button and fills the price header, icon, name, date, close icon and company row, then
     * scrolls to the top. Called from onCreateView and onBackArrowClicked, and needs _binding to
     * be non-null.
     */
    public final void bindDetails() {
        ValidationBinding binding = this._binding;
        ConstraintLayout dynamicDetailsClValidationDetails = binding.dynamicDetailsClValidationDetails;
        // Hidden first, so that returning from showValidationPair leaves only the general block
        // visible.
        dynamicDetailsClValidationDetails.setVisibility(8);
        // Replaces the code 2 listener installed by showValidationPair, so the nav button again
        // runs the code 3 action.
        binding.dynamicDetailsIbNav.setOnClickListener(new DialogClickListener(this, 3));
        TextView headerText = binding.dynamicDetailsTvHeader;
        Transaction transaction = this.transaction;
        String str = null;
        Integer cost;
        String price;
        // When cost is null, or there is no transaction, the header text is null and shows empty.
        if (transaction != null && (cost = transaction.cost) != null) {
            Context priceContext = getContext();
            price = DateTimeUtils.formatPrice(cost.intValue(),
                    priceContext != null ? priceContext.getString(R.string.sale_ticket_price_symbol) : null, 2);
        } else {
            price = null;
        }
        headerText.setText(price);
        Transaction iconTransaction = this.transaction;
        if (iconTransaction != null) {
            // icon is passed as a resource id. Without a transaction the view keeps its previous
            // image but is still made visible below.
            binding.dynamicDetailsIvIcon.setImageResource(iconTransaction.icon);
        }
        ImageView dynamicDetailsIvIcon = binding.dynamicDetailsIvIcon;
        dynamicDetailsIvIcon.setVisibility(0);
        CardView dynamicDetailsCvLine = binding.dynamicDetailsCvLine;
        // The line card is hidden every time the general details are shown.
        dynamicDetailsCvLine.setVisibility(8);
        TextView subheadText = binding.dynamicDetailsTvSubhead;
        Transaction nameTransaction = this.transaction;
        String name = nameTransaction != null ? nameTransaction.name : null;
        // without a name text the name resource is used
        if (name == null && nameTransaction != null) {
            Number nameRes = nameTransaction.nameResId;
            if (nameRes != null) {
                name = binding.root.getContext().getString(nameRes.intValue());
            }
        }
        subheadText.setText(name);
        TextView dateText = binding.dynamicDetailsTvDate;
        Transaction dateTransaction = this.transaction;
        String saleDate;
        dateText.setText((dateTransaction == null || (saleDate = dateTransaction.saleDate) == null) ? null : AppUtils.toDottedDate(saleDate));
        Context context = getContext();
        if (context != null) {
            ImageView closeIcon = binding.dynamicDetailsIbNav;
            // The nav button gets the ic_x drawable only when a context is available; otherwise it
            // keeps its current image.
            closeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_x));
        }
        // Scrolls back to the top, so a return from the validation details starts at the header.
        binding.dynamicDetailsSv.scrollTo(0, 0);
        // The company row is shown only when the view model's menuNavigator reports the feature
        // "inno". str stays null without a transaction, which leaves the company text empty.
        if (getViewModel().menuNavigator.hasFeature("inno")) {
            TextView companyText = binding.dynamicDetailsTvCompany;
            Transaction companyTransaction = this.transaction;
            if (companyTransaction != null) {
                str = companyTransaction.companyName;
            }
            companyText.setText(str);
            ConstraintLayout dynamicDetailsClGeneralDetailsCompany = binding.dynamicDetailsClGeneralDetailsCompany;
            dynamicDetailsClGeneralDetailsCompany.setVisibility(0);
        } else {
            ConstraintLayout dynamicDetailsClGeneralDetailsCompany = binding.dynamicDetailsClGeneralDetailsCompany;
            dynamicDetailsClGeneralDetailsCompany.setVisibility(8);
        }
        ConstraintLayout dynamicDetailsClGeneralDetails = binding.dynamicDetailsClGeneralDetails;
        // Shown last, undoing the GONE set by showValidationPair.
        dynamicDetailsClGeneralDetails.setVisibility(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, a call to bindDetails or onViewCreated before onCreateView runs again throws
        // NullPointerException.
        this._binding = null;
    }

    /**
     * Shows one check-in/check-out pair in the validation details block in place of the general
     * details: line, stops, times, devices and ticket ids of each end; a missing end leaves its
     * texts empty. The back arrow returns to the general details.
     */
    public final void showValidationPair(Transaction.ValidationPair pair) {
        ValidationBinding binding = this._binding;
        // Returns without changes when the view is already gone or no pair is given, so a click
        // that arrives after onDestroyView does nothing.
        if (binding == null || pair == null) {
            return;
        }
        // Either end may be null. Each text that depends on a missing end is then set to null and
        // shows empty.
        Transaction.ValidationPair.Validation start = pair.start;
        Transaction.ValidationPair.Validation stop = pair.stop;
        binding.dynamicDetailsTvValidationCheckInLine.setText(start != null ? start.line : null);
        binding.dynamicDetailsTvValidationCheckInStopName.setText(start != null ? start.stopName : null);
        // The place text and the stop name text both show stopName.
        binding.dynamicDetailsTvValidationCheckInPlace.setText(start != null ? start.stopName : null);
        binding.dynamicDetailsTvValidationCheckInTime.setText(start != null && start.time != null ? AppUtils.toDottedDate(start.time) : null);
        binding.dynamicDetailsTvValidationCheckInDeviceName.setText(start != null ? start.deviceName : null);
        binding.dynamicDetailsTvValidationCheckInFid.setText(start != null ? start.fid : null);
        binding.dynamicDetailsTvValidationCheckOutStopName.setText(stop != null ? stop.stopName : null);
        binding.dynamicDetailsTvValidationCheckOutPlace.setText(stop != null ? stop.stopName : null);
        binding.dynamicDetailsTvValidationCheckOutTime.setText(stop != null && stop.time != null ? AppUtils.toDottedDate(stop.time) : null);
        binding.dynamicDetailsTvValidationCheckOutDeviceName.setText(stop != null ? stop.deviceName : null);
        binding.dynamicDetailsTvValidationCheckOutFid.setText(stop != null ? stop.fid : null);
        // View.GONE then View.VISIBLE swap the two blocks; bindDetails swaps them back.
        binding.dynamicDetailsClGeneralDetails.setVisibility(View.GONE);
        binding.dynamicDetailsClValidationDetails.setVisibility(View.VISIBLE);
        // Code 2 gives the nav button its action for the validation view, and bindDetails restores
        // code 3.
        binding.dynamicDetailsIbNav.setOnClickListener(new DialogClickListener(this, 2));
    }

    /** Leaves the validation details and shows the general details of the transaction again. */
    public final void onBackArrowClicked() {
        // This guard stops bindDetails, which reads _binding without a check, from running after
        // onDestroyView.
        if (this._binding != null) {
            bindDetails();
        }
    }

    public final DynamicDetailsSheetViewModel getViewModel() {
        // The first call creates the view model and later calls return the same one. Creation
        // reads the fragment's ViewModelStore, which Fragment provides only while attached, so
        // calling this before onAttach throws.
        return (DynamicDetailsSheetViewModel) this.viewModelDelegate.getValue();
    }
}
