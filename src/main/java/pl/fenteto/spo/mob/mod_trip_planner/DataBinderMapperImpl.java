package pl.fenteto.spo.mob.mod_trip_planner;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.fenteto.innompa.module.travel_profile.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_permissions.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.quamedex.DataBinderMapperImpl());
    return result;
  }
}
