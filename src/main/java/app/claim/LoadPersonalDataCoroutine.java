package app.claim;

import ad.p_2;

import app.claim.model.Claimant2;

import bd.l_2;

import app.events.w0_2;

import eventloop.e0_2;

import pc.j_2;

import ui.binding2.ClaimFragmentBinding;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onLoadPersonalData$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadPersonalDataCoroutine extends vc.h_2 implements p_2 {
    public final ClaimFragment this$0;
    public final Claimant2 $personalData;

    public LoadPersonalDataCoroutine(ClaimFragment claimFragment, Claimant2 claimant2, tc.d_2<? super LoadPersonalDataCoroutine> continuation) {
        super(2, (tc.d_2) continuation);
        this.this$0 = claimFragment;
        this.$personalData = claimant2;
    }

    @Override
    public final tc.d_2<j_2> create(Object obj, tc.d_2<?> continuation) {
        return (tc.d_2<j_2>) (tc.d_2) new LoadPersonalDataCoroutine(this.this$0, this.$personalData, (tc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPersonalDataCoroutine) (Object) this.create(((e0_2) scope), ((tc.d_2) continuation))).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        // The binding must still exist when this runs; it is launched on a scope not tied to the
        // fragment's view.
        ClaimFragmentBinding binding = this.this$0.binding;
        l_2.c(binding);
        Claimant2 personalData = this.$personalData;
        // Each input is written only when its saved value is not the empty string, so blank saved
        // values leave what is already typed.
        if (!l_2.a(personalData.getApartmentNumber(), "")) {
            binding.apartmentNumberInput.setText(personalData.getApartmentNumber());
        }
        if (!l_2.a(personalData.getName(), "")) {
            binding.nameInput.setText(personalData.getName());
        }
        if (!l_2.a(personalData.getAccountNumber(), "")) {
            binding.accountNumberInput.setText(personalData.getAccountNumber());
        }
        if (!l_2.a(personalData.getStreet(), "")) {
            binding.streetInput.setText(personalData.getStreet());
        }
        if (!l_2.a(personalData.getSurname(), "")) {
            binding.surnameInput.setText(personalData.getSurname());
        }
        if (!l_2.a(personalData.getStreetNumber(), "")) {
            binding.streetNumberInput.setText(personalData.getStreetNumber());
        }
        if (!l_2.a(personalData.getTowne(), "")) {
            binding.townInput.setText(personalData.getTowne());
        }
        if (!l_2.a(personalData.getEmail(), "")) {
            binding.emailInput.setText(personalData.getEmail());
        }
        if (!l_2.a(personalData.getPostCode(), "")) {
            binding.postCodeInput.setText(personalData.getPostCode());
        }
        return j_2.a;
    }
}
