/*
 * Logs a failure of updateConsents. invoke builds a fresh handler around the same view model and
 * runs it, and that run writes the fixed message updateConsents error, with the view model's class
 * name, to the log repository.
 */
package app.discount.ui;

import app.events.w0_2;

import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;

@vc.e_2(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel$updateConsents$2$3", f = "DiscountConsentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateConsentsErrorHandler extends vc.h_2 implements ad.q_2 {

    public UpdateConsentsErrorHandler(DiscountConsentsViewModel viewModel, tc.d_2<? super UpdateConsentsErrorHandler> continuation) {
        super(3, (tc.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        return new UpdateConsentsErrorHandler(viewModel, (tc.d_2) continuation).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        viewModel.getLogRepository().logError("updateConsents error", viewModel.className);
        return pc.j_2.a;
    }

    public final DiscountConsentsViewModel viewModel;
}
