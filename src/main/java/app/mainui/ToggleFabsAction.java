package app.mainui;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import ui.binding2.ActivityMainBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleFabsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ActivityMainBinding $this_with;
    public final boolean $updateTransitionFab;
    public final MainActivity this$0;

    public ToggleFabsAction(boolean updateTransitionFab, MainActivity activity, ActivityMainBinding binding) {
        super(0);
        this.$updateTransitionFab = updateTransitionFab;
        this.this$0 = activity;
        this.$this_with = binding;
    }

    @Override
    public final Object invoke() {
        // With updateTransitionFab the work goes to FabUpdateTask; otherwise both FABs are changed
        // right away.
        if (this.$updateTransitionFab) {
            MainActivity activity = this.this$0;
            int defaultMode = MainActivity.DEFAULT_MODE;
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(activity.getViewModel()), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new FabUpdateTask(this.this$0, this.$this_with, null));
        } else {
            ((FloatingActionButton) this.$this_with.primaryFab).hide();
            // The secondary FAB comes from the activity's current binding, not the captured one,
            // and throws if it was cleared.
            ActivityMainBinding activityMainBinding = this.this$0.binding;
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) activityMainBinding.secondaryFab).hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
