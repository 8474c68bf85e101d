/*
 * Reacts to a TicketState by its ordinal, acting through the fragment it was built with. Ordinal 2
 * navigates through the view model's menuNavigator, ordinal 1 shows a locked bottom sheet,
 * ordinals 0 and 3 start PIN verification, and any other ordinal does nothing. PIN verification
 * reads the fragment's binding and pinAuthLauncher, so it works only after bindContentView2 and
 * initViews have run and before onDestroyView clears the binding.
 */
package app.closeaccount;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.lockedsheet.LockedBottomSheet;
import app.model.ticket.TicketState;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import ui.binding2.FormScreenBinding;

public final class AccountCloseStateHandler extends Lambda implements Function1 {
    public final CloseAccountApplicationFragment fragment;

    public AccountCloseStateHandler(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(1);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TicketState ticketState = (TicketState) obj;
        // Throws for a null state before any branch runs.
        Intrinsics.checkNotNullParameter(ticketState, "it");
        int ordinal = ticketState.ordinal();
        if (ordinal == 2) {
            this.fragment.getViewModel().menuNavigator.navigate(this.fragment.requireContext());
            return Unit.INSTANCE;
        } else if (ordinal != 0 && ordinal != 3) {
            if (ordinal != 1) {
                return Unit.INSTANCE;
            }
            // The sheet's callback is UnitAction, which does nothing, and the sheet is shown in
            // the parent fragment manager under the tag BottomLockedSheet.
            new LockedBottomSheet(UnitAction.INSTANCE).show(this.fragment.getParentFragmentManager(), "BottomLockedSheet");
            return Unit.INSTANCE;
        }
        CloseAccountApplicationViewModel viewModel = this.fragment.getViewModel();
        FormScreenBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The consent switch state is copied into the view model before the PIN screen opens, so
        // the view model holds it while that screen is in front.
        viewModel.consentChecked = ((SwitchCompat) binding.consentSwitch).isChecked();
        Intent intent = new Intent(this.fragment.requireActivity(), VerifyPinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_CLOSE_ACCOUNT_PIN_VERIFICATION", true);
        intent.putExtras(bundle);
        ActivityResultLauncher launcher = this.fragment.pinAuthLauncher;
        if (launcher == null) {
            // If initViews has not registered the launcher, this throws with requestPinAuth named
            // in the message and no PIN screen is started.
            Intrinsics.throwUninitializedPropertyAccessException("requestPinAuth");
            throw null;
        }
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
