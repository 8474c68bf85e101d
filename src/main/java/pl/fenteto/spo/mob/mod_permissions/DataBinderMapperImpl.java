package pl.fenteto.spo.mob.mod_permissions;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the data-binding mappers of the libraries this module depends on, so bindings from any
 * of them resolve through one lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectMappers() {
    // Capacity 5 matches the five mappers added below. A new dependency with bindings needs its
    // mapper added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.pinpad.DataBinderMapperImpl());
    result.add(new pl.fenteto.lib.storiesslider.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_common.DataBinderMapperImpl());
    result.add(new pl.fenteto.spo.mob.mod_core.DataBinderMapperImpl());
    return result;
  }
}
