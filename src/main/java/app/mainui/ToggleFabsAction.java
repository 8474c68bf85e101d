/*
 * When run, does one of two things chosen by updateTransitionFab. If it is true, FabUpdateTask,
 * built on the activity and the given binding, is passed to s0_2.s with the result of se.a_2.e on
 * the view model and kd.o0_2.b. If it is false, n is called on the primary and secondary floating
 * action buttons.
 */
package app.mainui;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.s0_2;

import bd.l_2;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import ui.binding2.ActivityMainBinding;

public final class ToggleFabsAction extends bd.m_2 implements ad.a_2 {
    /**
     * Supplies the primary button; the secondary button comes from the activity's own binding.
     */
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
    public final Object j() {
        if (this.$updateTransitionFab) {
            MainActivity activity = this.this$0;
            int defaultMode = MainActivity.DEFAULT_MODE;
            s0_2.s(se.a_2.e(activity.getViewModel()), kd.o0_2.b, 0, new FabUpdateTask(this.this$0, this.$this_with, null), 2);
        } else {
            ((FloatingActionButton) this.$this_with.primaryFab).n();
            // Read from the activity rather than from $this_with, so the activity binding must be
            // set by the time this runs, or the line below throws before the secondary button is
            // touched.
            ActivityMainBinding activityMainBinding = this.this$0.binding;
            if (activityMainBinding == null) {
                l_2.l("binding");
                throw null;
            }
            ((FloatingActionButton) activityMainBinding.secondaryFab).n();
        }
        return pc.j_2.a;
    }
}
