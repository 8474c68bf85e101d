package pl.fenteto.spo.mob.quamedex;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the data-binding mappers of every library this module depends on, including the
 * permissions module, so all their bindings resolve here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectMappers() {
    // Capacity 7 matches the seven mappers added below. Keep both in step when dependencies
    // change.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.fenteto.innompa.module.travel_profile.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_permissions.DataBinderMapperImpl());
    return result;
  }
}
