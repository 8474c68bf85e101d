/*
 * Observer body for the first source of a combined LiveData. On each change it ignores the emitted
 * argument, reads the latest values of both sources, and emits them as a pair on the mediator only
 * when both are non-null. So the pair always reflects the sources' current values, and nothing is
 * emitted until each source has a non-null value.
 */
package app.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CombineFirstSourceFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveData<Object> $this_combineLiveData;
    public final LiveData<Object> $liveData;
    public final MediatorLiveData<Pair<Object, Object>> $this_apply;

    public CombineFirstSourceFunction(MutableLiveData mutableLiveData,
                                      LiveData liveData, MediatorLiveData mediatorLiveData) {
        super(1);
        this.$this_combineLiveData = mutableLiveData;
        this.$liveData = liveData;
        this.$this_apply = mediatorLiveData;
    }

    @Override
    public final Unit invoke(Object obj) {
        Object v1 = this.$this_combineLiveData.getValue();
        // Example: the first source holds 3 and the second is still null, so nothing is emitted.
        // Once the second becomes "a", the pair (3, "a") is set.
        if (v1 != null) {
            LiveData<Object> liveData = this.$liveData;
            MediatorLiveData<Pair<Object, Object>> mediatorLiveData = this.$this_apply;
            Object v2 = liveData.getValue();
            if (v2 != null) {
                // setValue must run on the main thread, as LiveData requires.
                mediatorLiveData.setValue(new Pair<>(v1, v2));
            }
        }
        return Unit.INSTANCE;
    }
}
