package app.closeaccount;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.s_2;

import ad.Function1;
import bd.Intrinsics;
import bd.Lambda;
import pc.Unit;

import app.lockedsheet.LockedBottomSheet;
import app.model.ticket.TicketState;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import ui.binding2.FormScreenBinding;

/**
 * Routes a ticket state to the next step of closing the account.
 */
public final class AccountCloseStateHandler extends Lambda implements Function1 {
    public final CloseAccountApplicationFragment fragment;

    public AccountCloseStateHandler(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(1);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        TicketState ticketState = (TicketState) obj;
        Intrinsics.f(ticketState, "it");
        // Branches on ordinal, so reordering TicketState constants changes behaviour. 2 opens the
        // menu, 1 shows the locked sheet, 0 and 3 start PIN verification, and any other value does
        // nothing.
        int ordinal = ticketState.ordinal();
        if (ordinal == 2) {
            this.fragment.getViewModel().menuNavigator.navigate(this.fragment.P0());
            return Unit.a;
        } else if (ordinal != 0 && ordinal != 3) {
            if (ordinal != 1) {
                return Unit.a;
            }
            new LockedBottomSheet(UnitAction.INSTANCE).e1(this.fragment.g0(), "BottomLockedSheet");
            return Unit.a;
        }
        CloseAccountApplicationViewModel viewModel = this.fragment.getViewModel();
        FormScreenBinding binding = this.fragment.binding;
        Intrinsics.c(binding);
        // The consent switch is read before the PIN screen opens, so binding must still be set
        // when this runs.
        viewModel.consentChecked = ((SwitchCompat) binding.consentSwitch).isChecked();
        Intent intent = new Intent(this.fragment.O0(), VerifyPinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_CLOSE_ACCOUNT_PIN_VERIFICATION", true);
        intent.putExtras(bundle);
        s_2 launcher = this.fragment.pinAuthLauncher;
        // pinAuthLauncher is assigned in initViews; if it is unset, this branch always ends in an
        // exception.
        if (launcher == null) {
            Intrinsics.l("requestPinAuth");
            throw null;
        }
        launcher.a(intent);
        return Unit.a;
    }
}
