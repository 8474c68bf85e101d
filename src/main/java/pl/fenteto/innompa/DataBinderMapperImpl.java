/*
 * Data-binding mapper for the app module that holds no layouts of its own and hands the work to
 * the nine module mappers returned by collectDependencies. Its layout-tag and BR lookups are
 * static tables: the tag table is empty and the BR table knows only id 0.
 */
package pl.fenteto.innompa;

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
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.fenteto.innompa.module.travel_profile.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_permissions.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.quamedex.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_trip_planner.DataBinderMapperImpl());
    return result;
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
    if (tag == null) {
      return 0;
    }
    // The tag table is never filled, so every non-null tag also gives 0.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, which maps to "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
