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

    // The module binds no data-binding layout of its own, so no layout id or tag maps to a
    // binding here; DataBindingUtil then asks the mappers of collectDependencies().
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The module declares no bindable property; the only binding resource id is "_all".
        return localId == androidx.databinding.library.baseAdapters.BR._all ? "_all" : null;
    }
}
