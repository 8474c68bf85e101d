/*
 * Coroutine body that joins the six code-box texts into one string and routes it into
 * BlikDialogViewModel's LiveData fields. BlikDialogFragment.submitCode builds it from the box
 * texts and launches it on the view model's scope. The coroutine machinery calls create to get a
 * fresh instance bound to a continuation, then invokeSuspend, which has no suspension point and
 * runs straight to the end.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel$isCorrectCode$1", f = "BlikDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlikCodeCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> codes;
    public final BlikDialogViewModel model;

    public BlikCodeCheckCoroutine(List<String> codes, BlikDialogViewModel model, Continuation<? super BlikCodeCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.codes = codes;
        this.model = model;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new BlikCodeCheckCoroutine(this.codes, this.model, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Object invokeSuspend = ((BlikCodeCheckCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Rethrows if the value the coroutine was resumed with is a failure.
        ResultKt.throwOnFailure(object);
        List<String> codes = this.codes;
        // Null entries are dropped and the rest are joined with no separator, prefix or limit.
        // Only the length is checked, not the content: ["1","2","3","4","5","6"] gives "123456",
        // which goes to blikCode, while ["1","2","","","",""] gives "12", which goes to
        // statusMessage.
        String string = CollectionsKt.joinToString(CollectionsKt.filterNotNull(codes), "", "", "", -1, "...", null);
        if (string.length() == 6) {
            this.model.blikCode.setValue(string);
        } else {
            this.model.statusMessage.setValue(string);
        }
        return Unit.INSTANCE;
    }
}
