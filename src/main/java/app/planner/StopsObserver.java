/*
 * Observer that, once the planner has both a start and an end stop, shows their names in the
 * toolbar, clears any pending stopsData value, and reloads the planner.
 */
package app.planner;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop;

import ui.binding2.ToolbarScrollBinding;

public final class StopsObserver<T> implements Observer {
    public final PlannerFragment fragment;

    public StopsObserver(PlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object0) {
        if(object0 != null) {
            ArrayList list = (ArrayList)object0;
            PlannerFragment tmp0 = this.fragment;
            // Only a list of exactly two stops is handled; index 0 is the start and index 1 is the
            // end. Lists of any other size, and null, are ignored.
            if(list.size() == 2) {
                ToolbarScrollBinding binding = tmp0.binding;
                // Throws if the fragment's toolbar binding is null, for example when the event
                // arrives while no view binding is held.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.startStopText.setText(((Stop)list.get(0)).getStopName());
                binding.endStopText.setText(((Stop)list.get(1)).getStopName());
                // A non-null stopsData is reset to null; when it is already null, a debug line is
                // logged instead.
                if(tmp0.getPlannerViewModel().stopsData.getValue() != null) {
                    tmp0.getPlannerViewModel().stopsData.postValue(null);
                }
                else {
                    Log.d(tmp0.logTag, "Call getter DATA for more than 2 positions");
                }
                // The reload runs whether or not stopsData was cleared, passing null so that no
                // explicit date-time is used.
                tmp0.getPlannerViewModel().reload(null);
            }
        }
    }
}
