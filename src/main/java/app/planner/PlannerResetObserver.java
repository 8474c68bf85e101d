/*
 * Observer that reacts to a Boolean signal by clearing the planner's refresh request and reloading
 * the planner with no explicit date-time.
 */
package app.planner;

import androidx.lifecycle.Observer;

public final class PlannerResetObserver<T> implements Observer {
    public final PlannerFragment fragment;

    public PlannerResetObserver(PlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object0) {
        // Null and false values are ignored; only true sets refreshRequested back to false and
        // then calls reload(null).
        if(object0 != null) {
            boolean value = (Boolean)object0;
            PlannerFragment tmp0 = this.fragment;
            if(value) {
                tmp0.getPlannerViewModel().refreshRequested.postValue(Boolean.FALSE);
                tmp0.getPlannerViewModel().reload(null);
            }
        }
    }
}
