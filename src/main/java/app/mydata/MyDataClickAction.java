/*
 * A one-argument click handler: given the clicked View, it launches a BindClientDataCoroutine with
 * the stored activity and ClientData, then returns Unit without waiting for it.
 */
package app.mydata;

import android.view.View;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyDataClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyDataActivity activity;
    public final MyDataViewModel.ClientData callback;

    public MyDataClickAction(MyDataActivity activity, MyDataViewModel.ClientData callback) {
        super(1);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object view) {
        // A null argument throws here, before any coroutine is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // Launching in the activity's lifecycle scope ties the coroutine to the activity, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindClientDataCoroutine(activity, callback, null));
        return kotlin.Unit.INSTANCE;
    }
}
