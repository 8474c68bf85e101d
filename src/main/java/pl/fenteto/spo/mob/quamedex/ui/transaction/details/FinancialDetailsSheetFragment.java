/*
 * Shows one transaction's details in a full-height bottom sheet that the user cannot cancel or
 * drag. The transaction arrives as a Parcelable argument in onCreate. onCreateView inflates the
 * layout and checks each required child before it builds the binding. onViewCreated gives the
 * transaction to a fragment-scoped DynamicDetailsSheetViewModel, starts its status loader and,
 * when needed, its invoice check, then fills the views from the transaction's fields. The view
 * model is created lazily through FragmentOwnerSupplier, ViewModelStoreSupplier and
 * ViewModelFactorySupplier, all pointed at this fragment, and each field read in this class allows
 * for a null transaction.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

import app.util.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.FinancialDetailsSheetBinding;

import app.events.AppUtils;

import app.dates.DateUtils2;

import app.transaction.details.DictionaryStatusLoader;
import app.transaction.details.DetailsSheetLaunches;
import app.transaction.details.FinancialDetailsClickListener;
import app.transaction.details.FinancialDetailsSheetBase;
import app.transaction.details.InvoiceExistChecker;
import app.transaction.details.NoteTextBinder;

import app.support.LiveDataUtilsKt;

import app.transactions2.Transaction;

import pl.fenteto.innompa.m2go.R;

import androidx.lifecycle.ViewModelKt;

import androidx.viewbinding.ViewBindings;

/**
 * Extends FinancialDetailsSheetBase, whose onCreateDialog must produce a BottomSheetDialog because
 * this class's override casts the result.
 */
public final class FinancialDetailsSheetFragment extends FinancialDetailsSheetBase {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated reads it between those two
     * calls, when it is non-null.
     */
    public FinancialDetailsSheetBinding binding;
    /**
     * Built once in the constructor. The DynamicDetailsSheetViewModel is only created or looked up
     * on the first getValue, which happens through getViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Read from the ARG_TRANSACTION argument in onCreate. It stays null when the fragment has no
     * arguments or the key is absent, and every later read checks for that.
     */
    public Transaction transaction;

    public FinancialDetailsSheetFragment() {
        // One owner supplier feeds both the store supplier and the factory supplier, so the view
        // model's store and its factory both come from this fragment.
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // The creation extras come from this fragment's getDefaultViewModelCreationExtras. The
        // view model class is handed over as a Kotlin class for the lazy lookup.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DynamicDetailsSheetViewModel.class), new ViewModelStoreSupplier(ownerSupplier), this::getDefaultViewModelCreationExtras, new ViewModelFactorySupplier(ownerSupplier, this));
    }

    /**
     * The first call resolves the lazy, and later calls return the value the lazy has cached.
     */
    public final DynamicDetailsSheetViewModel getViewModel() {
        return (DynamicDetailsSheetViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Set in onAttach, so the dialog is non-cancelable before onCreateDialog builds it. Back
        // presses and touches outside the sheet then do not dismiss it.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast requires super.onCreateDialog to return a BottomSheetDialog; any other dialog
        // type fails here with
        // ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
        // Turning dragging off means the user cannot swipe it down or closed.
        dialog.getBehavior().setState(3); dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // getParcelable returns null when the key is absent, which leaves transaction null.
            // The cast also requires the stored Parcelable to be a Transaction.
            this.transaction = (Transaction) args.getParcelable("ARG_TRANSACTION");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the view comes back unattached
        // and is returned for the dialog to host.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_financial_details_sheet, null, false);
        // i always holds the ID of the view currently being checked, so a failed lookup reports
        // exactly that view. For example, if financial_details_ib_nav is absent, i equals
        // R.id.financial_details_ib_nav and the exception message ends with its resource name.
        int i = R.id.financial_details_cl_desc;
        // The required children are looked up one after another, and the chain stops at the first
        // missing one. Views kept in locals are passed to the binding; the rest are only checked
        // for presence.
        ConstraintLayout descLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_desc);
        if (descLayout != null) {
            i = R.id.financial_details_cl_general_data;
            // Like several checks below, this layout only has to exist. It is not handed to the
            // binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_general_data)) != null) {
                i = R.id.financial_details_cl_general_details;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_general_details)) != null) {
                    i = R.id.financial_details_cl_general_details_company;
                    ConstraintLayout companyLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_general_details_company);
                    if (companyLayout != null) {
                        i = R.id.financial_details_cl_general_details_invoice;
                        ConstraintLayout invoiceLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_general_details_invoice);
                        if (invoiceLayout != null) {
                            i = R.id.financial_details_cl_general_details_make_complaint;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_general_details_make_complaint)) != null) {
                                i = R.id.financial_details_cl_header;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_header)) != null) {
                                    i = R.id.financial_details_cl_refund_ticket_info;
                                    ConstraintLayout refundTicketInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.financial_details_cl_refund_ticket_info);
                                    if (refundTicketInfoLayout != null) {
                                        i = R.id.financial_details_cv_line;
                                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.financial_details_cv_line)) != null) {
                                            i = R.id.financial_details_ib_nav;
                                            ImageButton navButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.financial_details_ib_nav);
                                            if (navButton != null) {
                                                i = R.id.financial_details_iv_icon;
                                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.financial_details_iv_icon);
                                                if (iconView != null) {
                                                    i = R.id.financial_details_iv_invoice;
                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.financial_details_iv_invoice)) != null) {
                                                        i = R.id.financial_details_iv_make_complaint;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.financial_details_iv_make_complaint)) != null) {
                                                            i = R.id.financial_details_iv_refund_ticket;
                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.financial_details_iv_refund_ticket)) != null) {
                                                                i = R.id.financial_details_sv;
                                                                // The scroll view is only required to be present.
                                                                // The fragment reaches its content through the other
                                                                // bound views.
                                                                if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.financial_details_sv)) != null) {
                                                                    i = R.id.financial_details_tv_company;
                                                                    TextView companyView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_company);
                                                                    if (companyView != null) {
                                                                        i = R.id.financial_details_tv_date;
                                                                        TextView dateView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_date);
                                                                        if (dateView != null) {
                                                                            i = R.id.financial_details_tv_description;
                                                                            TextView descriptionView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_description);
                                                                            if (descriptionView != null) {
                                                                                i = R.id.financial_details_tv_git;
                                                                                TextView gitView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_git);
                                                                                if (gitView != null) {
                                                                                    i = R.id.financial_details_tv_git_label;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_git_label)) != null) {
                                                                                        i = R.id.financial_details_tv_header;
                                                                                        TextView headerView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_header);
                                                                                        if (headerView != null) {
                                                                                            i = R.id.financial_details_tv_header_company;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_header_company)) != null) {
                                                                                                i = R.id.financial_details_tv_header_invoice;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_header_invoice)) != null) {
                                                                                                    i = R.id.financial_details_tv_invoice;
                                                                                                    TextView invoiceView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_invoice);
                                                                                                    if (invoiceView != null) {
                                                                                                        i = R.id.financial_details_tv_line;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_line)) != null) {
                                                                                                            i = R.id.financial_details_tv_make_complaint;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_make_complaint)) != null) {
                                                                                                                i = R.id.financial_details_tv_refund_ticket_name;
                                                                                                                TextView refundTicketNameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_refund_ticket_name);
                                                                                                                if (refundTicketNameView != null) {
                                                                                                                    i = R.id.financial_details_tv_status;
                                                                                                                    TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_status);
                                                                                                                    if (statusView != null) {
                                                                                                                        i = R.id.financial_details_tv_status_label;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_status_label)) != null) {
                                                                                                                            i = R.id.financial_details_tv_subhead;
                                                                                                                            TextView subheadView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_subhead);
                                                                                                                            if (subheadView != null) {
                                                                                                                                i = R.id.financial_details_tv_validity_date;
                                                                                                                                TextView validityDateView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_validity_date);
                                                                                                                                if (validityDateView != null) {
                                                                                                                                    i = R.id.financial_details_tv_validity_date_label;
                                                                                                                                    // The validity date label is the last required view,
                                                                                                                                    // so passing this check means every lookup
                                                                                                                                    // succeeded.
                                                                                                                                    TextView validityDateLabelView = (TextView) ViewBindings.findChildViewById(inflate, R.id.financial_details_tv_validity_date_label);
                                                                                                                                    if (validityDateLabelView != null) {
                                                                                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                                                                                        // the layout's top element must be one.
                                                                                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                        // The arguments must follow the binding
                                                                                                                                        // constructor's order: the root, then the four
                                                                                                                                        // layouts, the nav button, the icon and the text
                                                                                                                                        // views as listed.
                                                                                                                                        this.binding = new FinancialDetailsSheetBinding(root, descLayout, companyLayout, invoiceLayout, refundTicketInfoLayout, navButton, iconView, companyView, dateView, descriptionView, gitView, headerView, invoiceView, refundTicketNameView, statusView, subheadView, validityDateView, validityDateLabelView);
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                                        return root;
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
        // Reached only after a lookup returned null. getResourceName turns the remembered ID into
        // its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super.onDestroyView so its views are not held beyond this point. Any
        // later use of binding must tolerate null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model receives the transaction, which may be null, before the noteText observer
        // is registered and before either loader is launched.
        getViewModel().initTransaction(this.transaction);
        // The view model's noteText LiveData is observed through a NoteTextBinder that is given
        // this fragment.
        LiveDataUtilsKt.observe(getViewModel().noteText, new NoteTextBinder(this));
        DynamicDetailsSheetViewModel viewModel = getViewModel();
        Transaction transaction2 = this.transaction;
        // financeTransStatus is null both when the transaction is null and when the field itself
        // is null. The loader receives null in either case.
        String financeTransStatus = transaction2 != null ? transaction2.financeTransStatus : null;
        viewModel.getClass();
        // The status loader is launched for every transaction, including a null one.
        DetailsSheetLaunches.launchStatusLoader(viewModel, financeTransStatus);
        Transaction transaction3 = this.transaction;
        Integer undoCount;
        boolean shouldCheckInvoice;
        // The invoice check runs only when undoCount is exactly -1. A null transaction, a null
        // undoCount or any other value skips it; for example, undoCount 0 leaves
        // shouldCheckInvoice false.
        if (transaction3 != null && (undoCount = transaction3.undoCount) != null && undoCount.intValue() == -1) {
            shouldCheckInvoice = true;
        } else {
            shouldCheckInvoice = false;
        }
        if (shouldCheckInvoice) {
            DynamicDetailsSheetViewModel viewModel2 = getViewModel();
            Transaction transaction4 = this.transaction;
            // On this path the transaction is non-null and its undoCount is -1, so the check
            // receives that -1 together with idTransaction, which may still be null.
            Integer idTransaction = transaction4 != null ? transaction4.idTransaction : null;
            Integer currentUndoCount = transaction4 != null ? transaction4.undoCount : null;
            DetailsSheetLaunches.launchInvoiceExistCheck(idTransaction, currentUndoCount, viewModel2);
        }
        // The binding was assigned in onCreateView and is nulled only in onDestroyView.
        // The local copy keeps every
        // later line on the same instance.
        FinancialDetailsSheetBinding financialDetailsBinding = this.binding;
        // Throws NullPointerException if binding is null, for example when onCreateView has not
        // produced a view first.
        Intrinsics.checkNotNull(financialDetailsBinding);
        Transaction transaction5 = this.transaction;
        String saleType = transaction5 != null ? transaction5.saleType : null;
        // saleType is compared with areEqual, which is null-safe. Only Refund and TopUp change
        // visibility here; Sale, null and any other value keep the layout's default visibility for
        // these views.
        if (Intrinsics.areEqual(saleType, "Refund")) {
            // 8 is View.GONE and 0 is View.VISIBLE. A refund hides the invoice row and shows the
            // refund ticket block filled with refundTicketName.
            financialDetailsBinding.financialDetailsClGeneralDetailsInvoice.setVisibility(8);
            TextView refundTicketNameView = financialDetailsBinding.financialDetailsTvRefundTicketName;
            Transaction transaction6 = this.transaction;
            refundTicketNameView.setText(transaction6 != null ? transaction6.refundTicketName : null);
            financialDetailsBinding.financialDetailsClRefundTicketInfo.setVisibility(0);
        } else if (Intrinsics.areEqual(saleType, "TopUp")) {
            // A top-up hides the invoice row, the company row, the description block and both
            // validity views. The description block can be shown again further down when the
            // description is non-empty.
            financialDetailsBinding.financialDetailsClGeneralDetailsInvoice.setVisibility(8);
            financialDetailsBinding.financialDetailsClGeneralDetailsCompany.setVisibility(8);
            financialDetailsBinding.financialDetailsClDesc.setVisibility(8);
            financialDetailsBinding.financialDetailsTvValidityDateLabel.setVisibility(8);
            financialDetailsBinding.financialDetailsTvValidityDate.setVisibility(8);
        }
        // The nav button and, further down, the invoice row use the same
        // FinancialDetailsClickListener class, built with 0 here and with 1 there.
        financialDetailsBinding.financialDetailsIbNav.setOnClickListener(new FinancialDetailsClickListener(this, 0));
        TextView headerView = financialDetailsBinding.financialDetailsTvHeader;
        Transaction transaction7 = this.transaction;
        String priceText;
        // Only "Sale" shows the formatted cost as is. Every other type, Refund and TopUp included,
        // gets a leading '+'. A null context passes a null symbol to DateTimeUtils.formatPrice.
        if (Intrinsics.areEqual(transaction7 != null ? transaction7.saleType : null, "Sale")) {
            Transaction transaction8 = this.transaction;
            Integer cost = transaction8 != null ? transaction8.cost : null;
            if (cost != null) {
                int intValue = cost.intValue();
                Context context = getContext();
                // Both branches pass 2 as the last formatPrice argument. A null cost skips
                // formatting and leaves the header text null.
                priceText = DateTimeUtils.formatPrice(intValue, context != null ? context.getString(R.string.sale_ticket_price_symbol) : null, 2);
            } else {
                priceText = null;
            }
        } else {
            Transaction transaction8 = this.transaction;
            Integer cost = transaction8 != null ? transaction8.cost : null;
            String formattedPrice;
            if (cost != null) {
                int intValue = cost.intValue();
                Context context = getContext();
                formattedPrice = DateTimeUtils.formatPrice(intValue, context != null ? context.getString(R.string.sale_ticket_price_symbol) : null, 2);
            } else {
                formattedPrice = null;
            }
            // The '+' is added only to a non-null result, so a missing cost shows no lone sign. If
            // formatPrice returns X, the header reads +X.
            priceText = formattedPrice != null ? '+' + formattedPrice : null;
        }
        headerView.setText(priceText);
        Transaction transaction9 = this.transaction;
        if (transaction9 != null) {
            // icon is used directly as a drawable resource ID. A null transaction leaves the
            // layout's default image.
            financialDetailsBinding.financialDetailsIvIcon.setImageResource(transaction9.icon);
        }
        TextView subheadView = financialDetailsBinding.financialDetailsTvSubhead;
        Transaction transaction10 = this.transaction;
        String name = transaction10 != null ? transaction10.name : null;
        // name takes precedence over nameResId, and the resource is resolved through the root's
        // context only when name is null. With both null, the subhead is set to null text.
        if (name == null) {
            Integer nameResId = transaction10 != null ? transaction10.nameResId : null;
            if (nameResId != null) {
                name = financialDetailsBinding.root.getContext().getString(nameResId.intValue());
            }
        }
        subheadView.setText(name);
        TextView dateView = financialDetailsBinding.financialDetailsTvDate;
        Transaction transaction11 = this.transaction;
        String saleDate;
        String dottedDate;
        if (transaction11 != null && (saleDate = transaction11.saleDate) != null) {
            dottedDate = AppUtils.toDottedDate(saleDate);
        } else {
            dottedDate = null;
        }
        DynamicDetailsSheetViewModel viewModel3 = getViewModel();
        boolean isToday;
        if (dottedDate != null) {
            isToday = Intrinsics.areEqual(DateUtils2.formatNow(2, "yyyy.MM.dd", viewModel3.dateUtils), dottedDate);
        } else {
            viewModel3.getClass();
            isToday = false;
        }
        Transaction transaction12 = this.transaction;
        // The date line is the date part, or the today string, followed by a comma, a space and
        // saleTime.
        dateView.setText((isToday ? getString(R.string.today) : dottedDate) + ", " + (transaction12 != null ? transaction12.saleTime : null));
        TextView companyView = financialDetailsBinding.financialDetailsTvCompany;
        Transaction transaction13 = this.transaction;
        companyView.setText(transaction13 != null ? transaction13.companyName : null);
        Transaction transaction14 = this.transaction;
        if (transaction14 != null) {
            String description = transaction14.description;
            // Only a non-empty description fills the text and makes the block visible. This runs
            // after the saleType branch, so it shows the block again for a TopUp that has a
            // description.
            if (description != null && description.length() > 0) {
                financialDetailsBinding.financialDetailsTvDescription.setText(description);
                financialDetailsBinding.financialDetailsClDesc.setVisibility(0);
            }
        }
        Transaction transaction15 = this.transaction;
        if (transaction15 != null) {
            String validity = transaction15.validity;
            // A null validity leaves the validity view as laid out. An empty string shows the lack
            // string, and any other value is shown as is.
            if (validity != null) {
                TextView validityDateView = financialDetailsBinding.financialDetailsTvValidityDate;
                String validityText;
                if (validity.length() > 0) {
                    Transaction transaction16 = this.transaction;
                    validityText = transaction16 != null ? transaction16.validity : null;
                } else {
                    validityText = getString(R.string.lack);
                }
                validityDateView.setText(validityText);
            }
        }
        TextView gitView = financialDetailsBinding.financialDetailsTvGit;
        Transaction transaction17 = this.transaction;
        gitView.setText(transaction17 != null ? transaction17.git : null);
        TextView invoiceView = financialDetailsBinding.financialDetailsTvInvoice;
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing it in keeps the existing paint flags and
        // underlines the invoice text.
        invoiceView.setPaintFlags(invoiceView.getPaintFlags() | 8);
        // The whole invoice row receives the listener built with 1, not just its text.
        financialDetailsBinding.financialDetailsClGeneralDetailsInvoice.setOnClickListener(new FinancialDetailsClickListener(this, 1));
        // The root must already have layout params here. Setting them back after the height change
        // makes the view request a new layout.
        ViewGroup.LayoutParams layoutParams = financialDetailsBinding.root.getLayoutParams();
        // Resources.getSystem() gives the display height in pixels, and the root is stretched to
        // that height so the expanded sheet spans the screen.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        financialDetailsBinding.root.setLayoutParams(layoutParams);
    }
}
