/*
 * Starts the payment form activity through the fragment's result launcher, with SHOW_RESULT false
 * and TOKENIZE true. The outcome goes to the callback that was registered with resultLauncher.
 */
package app.cardsui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;

public final class PaymentFormLauncher extends Lambda implements Function0 {
    public final CardsFragment fragment;

    public PaymentFormLauncher(CardsFragment cardsFragment) {
        super(0);
        this.fragment = cardsFragment;
    }

    @Override
    public final Object invoke() {
        CardsFragment fragment = this.fragment;
        androidx.activity.result.ActivityResultLauncher resultLauncher = fragment.resultLauncher;

        // requireContext throws if the fragment is not attached.
        Intent intent = new Intent(fragment.requireContext(), PePPayFormActivity.class);
        intent.putExtra("SHOW_RESULT", false);
        intent.putExtra("TOKENIZE", true);

        resultLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
