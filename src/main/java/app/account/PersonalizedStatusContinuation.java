/*
 * Holds the resumption state for AccountActivity.personalizedAccountStatus, a suspend function.
 * When it is resumed, the outcome is stored and control re-enters that function with this same
 * object.
 */
package app.account;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pl.fenteto.innompa.module.core.ui.account.AccountActivity;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.account.AccountActivity", f = "AccountActivity.kt", l = {316},
               m = "personalizedAccountStatus")
public final class PersonalizedStatusContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AccountActivity activity;
    public AccountActivity accountActivity;
    public TextView statusView;

    public PersonalizedStatusContinuation(AccountActivity accountActivity, Continuation<? super PersonalizedStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = accountActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the state as a resumption, so the suspend function can tell
        // this re-entry apart from a fresh call with a new continuation.
        this.state |= Integer.MIN_VALUE;
        return AccountActivity.personalizedAccountStatus(this.activity, this);
    }
}
