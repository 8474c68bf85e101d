/*
 * Coroutine lambda that joins a first name and a last name into one display string. Each invoke
 * makes a fresh instance, stores the two arguments and runs the body at once without suspending.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;


@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.account.AccountViewModel$getUserName$1", f = "AccountViewModel.kt", l = {},
               m = "invokeSuspend")
public final class FullNameCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String firstName;
    public String lastName;

    public Object invoke(Object obj, Object obj2, Object continuation) {
        FullNameCombiner fullNameCombiner = new FullNameCombiner((Continuation) continuation);
        // Both arguments are cast to String, so a value of any other type throws
        // ClassCastException here.
        fullNameCombiner.firstName = (String) obj;
        fullNameCombiner.lastName = (String) obj2;
        return fullNameCombiner.invokeSuspend(Unit.INSTANCE);
    }

    public FullNameCombiner(Continuation<? super FullNameCombiner> continuation) {
        // Arity 3 counts the two name values plus the continuation.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A single space separates the parts, so "Ann" and "Lee" give "Ann Lee"; a null part is
        // written as "null".
        return this.firstName + " " + this.lastName;
    }
}
