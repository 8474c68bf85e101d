package pl.fenteto.innompa.module.travel_profile;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper for this module. It hands lookups on to the mappers of the modules whose
 * layouts it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Five mappers are added: the base adapters and four library modules. The capacity of 5
        // matches that count.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
        return arrayList;
    }
}
