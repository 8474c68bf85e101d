/*
 * Submit action that AddCarrierChooserDialogFragment installs as onSubmit. When invoked, it shows
 * a CymeRenFragment with the downloading_new_identyficator_data text on the parent fragment
 * manager under the tag BottomCymeRen and keeps it in the fragment's cymeRen field. It then
 * launches RegIdRequest on the view model's dispatcher, in the view model's scope, so the request
 * outlives the dialog's view.
 */
package app.carrier2;


import kotlin.jvm.internal.Lambda;

import app.cymeren.CymeRenFragment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel;

public final class ShowProgressAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final AddCarrierChooserDialogFragment fragment;

    public ShowProgressAction(AddCarrierChooserDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddCarrierChooserDialogFragment dialogFragment = fragment;
        CymeRenFragment cymeRen = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, null, dialogFragment.getString(R.string.downloading_new_identyficator_data), null, null, null, null, 0L, null, 1021);
        cymeRen.show(dialogFragment.getParentFragmentManager(), "BottomCymeRen");
        dialogFragment.cymeRen = cymeRen;
        AddCarrierChooserFragmentViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RegIdRequest(null, viewModel));

        return kotlin.Unit.INSTANCE;
    }
}
