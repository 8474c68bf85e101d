package app.ui;

import app.events.w0_2;

import java.util.List;

import eventloop.e0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel;

/**
 * Started from submitCode with the six box texts, in box order.
 */
@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel$isCorrectCode$1", f = "BlikDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlikCodeCheckCoroutine extends vc.h_2 implements ad.p_2 {
    public final List<String> codes;
    public final BlikDialogViewModel model;

    public BlikCodeCheckCoroutine(List<String> codes, BlikDialogViewModel model, tc.d_2<? super BlikCodeCheckCoroutine> continuation) {
        super(2, (tc.d_2) continuation);
        this.codes = codes;
        this.model = model;
    }

    @NotNull
    @Override
    public final tc.d_2 create(@Nullable Object obj, @NotNull tc.d_2 continuation) {
        // Each run gets a new instance that carries the same codes and model.
        return new BlikCodeCheckCoroutine(this.codes, this.model, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Object invokeSuspend = ((BlikCodeCheckCoroutine) create((e0_2) object, (tc.d_2) object2)).invokeSuspend(pc.j_2.a);
        return invokeSuspend;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        w0_2.L(object);
        List<String> codes = this.codes;
        String string = qc.m_2.b0(qc.m_2.V(codes), "", null, null, null, 62);
        // Only a result of exactly six characters reaches blikCode. Any other length, such as five
        // when one box is empty, goes to statusMessage.
        if (string.length() == 6) {
            this.model.getBlikCode().l(string);
        } else {
            this.model.getStatusMessage().l(string);
        }
        return pc.j_2.a;
    }
}
