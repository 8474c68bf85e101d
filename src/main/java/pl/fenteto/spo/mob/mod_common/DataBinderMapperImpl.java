package pl.fenteto.spo.mob.mod_common;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * This module has no layouts of its own, so binding lookups fall through to the dependency mappers
 * listed below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Empty layout lookup table
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 equals the number of mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
        result.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
        return result;
    }
}
