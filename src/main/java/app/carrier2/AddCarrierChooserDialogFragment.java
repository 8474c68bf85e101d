package app.carrier2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.t0;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.v0;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.base.ClickHandler;

import app.cymeren.CymeRenFragment;

import ui.binding2.StatusBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel;

import x5.lb_2;

/**
 * Bottom-sheet chooser for adding a carrier. Its view model is scoped to this fragment's own
 * store, not to the activity.
 */
public final class AddCarrierChooserDialogFragment extends CarrierDialogBase {
    public static final int DEFAULT_VALUE = 0;
    public StatusBinding binding;
    public final t0 viewModel;
    public ad.a_2<pc.j_2> onSubmit;
    public ad.a_2<pc.j_2> onCancel;

    public CymeRenFragment cymeRen;

    public AddCarrierChooserDialogFragment() {
        // Returns this fragment, so both the store and the default factory below come from the
        // fragment itself.
        final ad.a_2 ownerProducer = new ad.a_2() {
            @Override
            public final Object j() {
                return AddCarrierChooserDialogFragment.this;
            }
        };
        this.viewModel = s0_2.j(this, bd.v_2.a(AddCarrierChooserFragmentViewModel.class), new ad.a_2() {
            @Override
            public final Object j() {
                x0_2 store = ((y0_2) ownerProducer.j()).v();
                bd.l_2.e(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, new ad.a_2() {
            @Override
            public final Object j() {
                Object owner = ownerProducer.j();
                androidx.lifecycle.k_2 hasDefaultOwner = null;

                if (owner instanceof androidx.lifecycle.k_2) {
                    hasDefaultOwner = (androidx.lifecycle.k_2) owner;
                } else {
                    hasDefaultOwner = null;
                }

                v0.b_2 factory = null;

                if (hasDefaultOwner != null) {
                    factory = hasDefaultOwner.l();
                }

                // Falls back to the fragment's default factory when the owner supplies none, so a
                // factory is always returned.
                if (factory == null) {
                    factory = AddCarrierChooserDialogFragment.this.l();
                }

                bd.l_2.e(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");

                return factory;
            }
        });
        // Placeholders until G0 runs. Before the view exists, both callbacks do nothing.
        this.onSubmit = NoOpSubmitAction.INSTANCE;
        this.onCancel = NoOpCancelAction.INSTANCE;
    }

    public final AddCarrierChooserFragmentViewModel getViewModel() {
        return ((AddCarrierChooserFragmentViewModel) viewModel.a());
    }

    @Override
    public final View v0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        bd.l_2.f(inflater, "inflater");
        // Inflated without a parent. The layout root must be a ScrollView, because it is cast
        // below.
        View view = inflater.inflate(R.layout.fragment_carrier_dialog_chooser, null, false);
        int id = R.id.carrier_dialog_bt_add_payment_card;
        MaterialButton button = (MaterialButton) lb_2.d(view, id); //add payment card button

        if (button != null) {
            id = R.id.carrier_dialog_cl_header;
            ConstraintLayout constraintLayout = (ConstraintLayout) lb_2.d(view, id);

            if (constraintLayout != null) {
                id = R.id.carrier_dialog_tv_title;
                MaterialTextView textView = (MaterialTextView) lb_2.d(view, id);

                if (textView != null) {
                    ScrollView scrollView = (ScrollView) view;
                    this.binding = new StatusBinding(scrollView, button, constraintLayout, textView, 3);
                    bd.l_2.e(scrollView, "binding.root");

                    return scrollView;
                }
            }
        }

        // id holds the last lookup attempted, so the message names the first view missing from the
        // layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void G0(View view, Bundle bundle) {
        bd.l_2.f(view, "view");
        StatusBinding binding = this.binding;
        bd.l_2.c(binding);

        View addPaymentCardButton = (MaterialButton) binding.primaryView;
        addPaymentCardButton.setOnClickListener(new ClickHandler(12, this));
        // Replaced on every view creation, so submit has real work only after G0 has run.
        onSubmit = new ShowProgressAction(this);

        // Started after onSubmit is set, so the collector never sees the placeholder.
        s0_2.s(e.a_2.f(k0()), null, 0, new ObserveDataCollector(this, null), 3);
    }

    @Override
    public final Dialog Z0(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.b_2 it = (com.google.android.material.bottomsheet.b_2) super.Z0(savedInstanceState);
        i.f_2.b(it, 3).F = false;

        return it;
    }

    @Override
    public final void x0() {
        super.x0();
        // Cleared here. G0 asserts the binding is non-null, so G0 must run after v0 and before
        // this.
        binding = null;
    }
}
