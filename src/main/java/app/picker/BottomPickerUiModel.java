/*
 * Immutable row model for the bottom picker: the shown name, the code reported on selection, the
 * checked state and a background drawable id. equals and hashCode cover all four fields, which the
 * diff callback relies on when matching items.
 */
package app.picker;

import app.paging.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import text.ToStringFormatter;

public final class BottomPickerUiModel {
  public final String code;
  public final int backgroundId;
  public final boolean isChecked;
  public final String name;

  /**
   * Parameter order (backgroundId, name, code, isChecked) differs from the field order, so
   * positional calls must follow this signature. No argument is null-checked.
   */
  public BottomPickerUiModel(int backgroundId, String name, String code, boolean isChecked) {
    this.name = name;
    this.isChecked = isChecked;
    this.backgroundId = backgroundId;
    this.code = code;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BottomPickerUiModel)) {
      return false;
    }
    BottomPickerUiModel bottomPickerUiModel = (BottomPickerUiModel) obj;
    if (!Intrinsics.areEqual(this.name, bottomPickerUiModel.name)) {
      return false;
    }
    if (this.isChecked != bottomPickerUiModel.isChecked) {
      return false;
    }
    if (this.backgroundId != bottomPickerUiModel.backgroundId) {
      return false;
    }
    return Intrinsics.areEqual(this.code, bottomPickerUiModel.code);
  }

  @Override
  public final int hashCode() {
    // Dereferences code and name directly, so a model with either one null throws here, while
    // equals tolerates nulls through areEqual.
    return this.code.hashCode()
        + HashUtil.combine(this.backgroundId, ((this.name.hashCode() * 31) + (this.isChecked ? 1 : 0)) * 31, 31);
  }

  @Override
  public final String toString() {
    return ToStringFormatter.format(
        new StringBuilder("BottomPickerDiffAdapterUiModel(name=").append(this.name)
            .append(", isChecked=")
            .append(this.isChecked)
            .append(", backgroundId=")
            .append(this.backgroundId)
            .append(", code="),
        this.code,
        ')');
  }
}
