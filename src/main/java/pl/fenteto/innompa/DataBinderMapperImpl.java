package pl.fenteto.innompa;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  static {
    new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call. The capacity of 9 matches the
    // entries added, so one more module only triggers a resize.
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
}
