package app.claim.payment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Forwards a picked name and code to the fragment's onConfirm as it stands at call time, then
 * calls dismiss. Null arguments throw.
 */
public final class PaymentCodeCallback extends Lambda implements Function2 {
    final public FormOfPaymentFragment fragment;

    public PaymentCodeCallback(FormOfPaymentFragment fr) {
        super(2);
        this.fragment = fr;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        String n = (String)a1;
        String s = (String)a2;
        Intrinsics.checkNotNullParameter(n, "name");
        Intrinsics.checkNotNullParameter(s, "code");
        this.fragment.onConfirm.invoke(n, s);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
