package app.mainui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each invoke passes a new StopInfoSheetUpdate, together with the activity's fragment scope, to
 * s0_2.s.
 */
public final class MainActivityLaunchHandler extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public MainActivityLaunchHandler(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MainActivity mainActivity = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopInfoSheetUpdate(mainActivity, null));
        return Unit.INSTANCE;
    }
}
