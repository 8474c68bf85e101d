/*
 * Bridges the picker to its fragment: on a selection it checks that both strings are non-null,
 * passes them to the fragment's current onSelect callback and then dismisses the fragment.
 */
package app.claim.dialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SelectionCallback extends Lambda implements Function2 {
    public final ResponseMethodFragment fragment;

    public SelectionCallback(ResponseMethodFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object nameParam, Object codeParam) {
        String name = (String) nameParam;
        String code = (String) codeParam;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.fragment.onSelect.invoke(name, code);
        // Dismissing after the callback lets onSelect run while the sheet is still attached.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
