package app.carrier2;

import androidx.fragment.app.s0_2;

import bd.m_2;

import app.cymeren.CymeRenFragment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel;

/**
 * Submit action installed by the chooser dialog. It shows a progress sheet, keeps it on the
 * fragment, then starts RegIdRequest in a coroutine scope taken from the view model.
 */
public final class ShowProgressAction extends m_2 implements ad.a_2 {
    public final AddCarrierChooserDialogFragment fragment;

    public ShowProgressAction(AddCarrierChooserDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        AddCarrierChooserDialogFragment dialogFragment = fragment;
        CymeRenFragment cymeRen = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, null, dialogFragment.i0(R.string.downloading_new_identyficator_data), null, null, null, null, 0L, null, 1021);
        cymeRen.e1(dialogFragment.g0(), "BottomCymeRen");
        // Stored on the fragment so the sheet stays reachable after this call returns.
        dialogFragment.cymeRen = cymeRen;
        AddCarrierChooserFragmentViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        s0_2.s(se.a_2.e(viewModel), viewModel.preferences, 0, new RegIdRequest(null, viewModel), 2);

        return pc.j_2.a;
    }
}
