/*
 * Registers this module with Android data binding. It owns no layouts and only the "_all"
 * binding-resource id. Lookups here find almost nothing, so layouts and ids come from the
 * dependency mappers returned by collectDependencies().
 */
package pl.fenteto.innompa.module.travel_profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
        arrayList.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
        return arrayList;
    }

  // This module has no data-binding layouts of its own: every lookup here misses, and
  // MergedDataBinderMapper goes on to the mappers from collectDependencies().
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag of 0 means "no layout" to the data-binding runtime, so a null tag is answered the same
    // way as an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // The map is empty, so every non-null tag also ends here with 0.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key it lacks, so every id but 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Left empty: this module has no tagged layout roots to resolve.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
