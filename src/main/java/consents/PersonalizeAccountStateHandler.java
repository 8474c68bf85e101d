/*
 * Observer callback for the activity's consents state. It unwraps a ConsumableValue that holds an
 * ActionMessage whose action is a ConsentsResult, and then branches on that ordinal. Ordinal 1
 * starts ObserveConsentsCoroutine in the activity's lifecycle scope. Ordinal 0 stores the message
 * data as the activity's consent list and then calls observeSubmitState.
 */
package consents;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class PersonalizeAccountStateHandler
    extends Lambda implements Function1 {
    public final PersonalizeAccountActivity activity;

    public PersonalizeAccountStateHandler(final PersonalizeAccountActivity personalizeAccountActivity) {
        super(1);
        this.activity = personalizeAccountActivity;
    }

    @Override
    public Object invoke(Object value) {
        final ConsumableValue consumableValue = (ConsumableValue) value;
        // The casts throw ClassCastException if the value has any other shape; ordinals other than
        // 0 and 1 match no case, so nothing happens.
        switch(((PersonalizeAccountViewModel.ConsentsResult) ((ActionMessage<?>) consumableValue.value).action).ordinal()) {
            case 1:
                // Because it runs in the lifecycle scope, the coroutine is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveConsentsCoroutine(this.activity, null));
                break;
            case 0:
                PersonalizeAccountActivity personalizeAccountActivity = this.activity;
                Object data = ((ActionMessage<?>) consumableValue.value).data;
                // Any data that isn't a List, null included, sets consents to null; the list is
                // assigned before observeSubmitState runs.
                personalizeAccountActivity.consents = (data instanceof List ? (List) data : null);
                personalizeAccountActivity.observeSubmitState();
                break;
        }
        return Unit.INSTANCE;
    }
}
