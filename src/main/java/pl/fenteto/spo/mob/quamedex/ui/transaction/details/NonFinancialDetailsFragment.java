/*
 * Shows the details of a non-financial transaction as a full-screen dialog with close and
 * make-complaint actions. The constructor registers a lazy view model lookup backed by the
 * fragment's own store and factory. onCreateView inflates the layout and checks that every
 * required child exists. It then builds the binding, wires the two click listeners, clears the
 * date and sets the header. The binding is held only between a successful onCreateView and
 * onDestroyView. A missing child aborts inflation with an exception that names the missing ID.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.transaction.details.HiltDetailsFragment;
import app.transaction.details.NonFinancialDetailsClickListener;

import app.ui.binding2.EmptyLayoutBinding;

import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class NonFinancialDetailsFragment extends HiltDetailsFragment {
    /**
     * Set to 0 by the static initializer at the end of the class.
     */
    public static final int INITIAL_VALUE;
    /**
     * Null before onCreateView completes and again after onDestroyView, so it must only be read
     * while the view exists.
     */
    public EmptyLayoutBinding binding;

    /**
     * The fragment passes itself as the owner, so the view model is scoped to this fragment rather
     * than to its activity.
     */
    public NonFinancialDetailsFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // Wires the store, the creation extras and the factory for NonFinancialDetailsViewModel;
        // nothing is looked up or created here, because each producer runs only when the lazy
        // value is first read.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NonFinancialDetailsViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle affects only dialogs built after it is called, which is why it runs in onCreate
        // before the dialog and view are created.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater with no parent and without attaching, so
        // layout params declared on the XML root are not applied here.
        View view = getLayoutInflater().inflate(R.layout.fragment_non_financial_details, null, false);
        // viewId always holds the ID being checked, so when the chain falls through, the error
        // below names the exact view that was missing.
        int viewId = R.id.non_financial_details_cl_1;

        // Each nested test requires one child to be present. Some children are only checked for
        // presence, and others are kept as locals for the binding. For example, if
        // non_financial_details_cl_3 is absent, viewId is left at that ID and the message reads
        // "Missing required view with ID: <package>:id/non_financial_details_cl_3".
        if (ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.non_financial_details_cl_2;
            if (ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = R.id.non_financial_details_cl_3;
                if (ViewBindings.findChildViewById(view, viewId) != null) {
                    viewId = R.id.non_financial_details_cl_4;
                    // The cast happens before the null test, so a child of another class fails
                    // with ClassCastException instead of the missing-view exception.
                    ConstraintLayout clLocation = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                    if (clLocation != null) {
                        viewId = R.id.non_financial_details_cl_5;
                        ConstraintLayout clMakeComplaint = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                        if (clMakeComplaint != null) {
                            viewId = R.id.non_financial_details_iv_close;
                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (ivClose != null) {
                                viewId = R.id.non_financial_details_iv_icon;
                                if (ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = R.id.non_financial_details_iv_make_complaint;
                                    if (ViewBindings.findChildViewById(view, viewId) != null) {
                                        viewId = R.id.non_financial_details_tv_company;
                                        TextView  tvCompany = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (tvCompany != null) {
                                            viewId = R.id.non_financial_details_tv_company_label;
                                            if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = R.id.non_financial_details_tv_controller_id;
                                                TextView tvControllerId = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if (tvControllerId != null) {
                                                    viewId = R.id.non_financial_details_tv_controller_id_label;
                                                    if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                        viewId = R.id.non_financial_details_tv_date;
                                                        TextView  tvDate = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (tvDate != null) {
                                                            viewId = R.id.non_financial_details_tv_header;
                                                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (tvHeader != null) {
                                                                viewId = R.id.non_financial_details_tv_is_penalty;
                                                                if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                    viewId = R.id.non_financial_details_tv_is_penalty_label;
                                                                    if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                        viewId = R.id.non_financial_details_tv_make_complaint_label;
                                                                        if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                            viewId = R.id.non_financial_details_tv_penalty_number;
                                                                            TextView tvPenaltyNumber = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (tvPenaltyNumber != null) {
                                                                                viewId = R.id.non_financial_details_tv_penalty_number_label;
                                                                                if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                    viewId = R.id.non_financial_details_tv_place;
                                                                                    TextView tvPlace = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (tvPlace != null) {
                                                                                        viewId = R.id.non_financial_details_tv_place_label;
                                                                                        if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                            viewId = R.id.non_financial_details_tv_reason;
                                                                                            TextView tvReason = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (tvReason != null) {
                                                                                                viewId = R.id.non_financial_details_tv_reason_label;
                                                                                                if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                                    viewId = R.id.non_financial_details_tv_subhead;
                                                                                                    if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                                        viewId = R.id.non_financial_details_tv_vehicle_number;
                                                                                                        TextView tvVehicleNumber = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (tvVehicleNumber != null) {
                                                                                                            viewId = R.id.non_financial_details_tv_vehicle_number_label;
                                                                                                            // This is the last check; only when all of the
                                                                                                            // listed children are present is the binding built
                                                                                                            // and the root returned.
                                                                                                            if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                                                // success
                                                                                                                this.binding = new EmptyLayoutBinding((ConstraintLayout) view, clLocation, clMakeComplaint, ivClose, tvCompany, tvControllerId, tvDate, tvHeader, tvPenaltyNumber, tvPlace, tvReason, tvVehicleNumber);

                                                                                                                // Both listeners receive this fragment; the integer
                                                                                                                // argument is all that distinguishes the close
                                                                                                                // handler from the make-complaint handler.
                                                                                                                ivClose.setOnClickListener(new NonFinancialDetailsClickListener(this, 0)); // Click close

                                                                                                                // The string resource is formatted with a single
                                                                                                                // null argument, so no transaction data is
                                                                                                                // substituted into the header.
                                                                                                                tvHeader.setText(requireContext().getString(R.string.non_financial_details_line, (String) null));

                                                                                                                // TextView treats null text as empty, so the date
                                                                                                                // field is shown blank.
                                                                                                                tvDate.setText((String) null);

                                                                                                                clMakeComplaint.setOnClickListener(new NonFinancialDetailsClickListener(this, 1)); // Click make complaint

                                                                                                                // The root comes back through the stored binding.
                                                                                                                // The inflated view must be a ConstraintLayout, or
                                                                                                                // the cast in the constructor call above would
                                                                                                                // already have thrown.
                                                                                                                EmptyLayoutBinding localBinding = this.binding;

                                                                                                                ConstraintLayout rootView = localBinding.rootView;
                                                                                                                return rootView;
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:id/name" form for the ID that failed.
        String resourceName = view.getResources().getResourceName(viewId);
        // Thrown from onCreateView, so the fragment cannot show a partially bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // The fragment instance can outlive its view, so the binding is dropped to stop it from
        // holding the destroyed view hierarchy.
        super.onDestroyView();
        this.binding = null;
    }

    static {
        INITIAL_VALUE = 0;
    }
}
