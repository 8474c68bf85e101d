/*
 * Holds the shared DiffUtil item callback that BottomPickerAdapter hands to its base class to
 * compare BottomPickerUiModel lists.
 */
package app.picker;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BottomPickerDiffCallbacks {
  public static final BottomPickerDiffCallbacks.BottomPickerDiffCallback diffCallback =
      new BottomPickerDiffCallback();

  public static final class BottomPickerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      BottomPickerUiModel oldItem2 = (BottomPickerUiModel) oldItem;
      BottomPickerUiModel newItem2 = (BottomPickerUiModel) newItem;
      Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
      Intrinsics.checkNotNullParameter(newItem2, "newItem");
      return oldItem2.isChecked == newItem2.isChecked
          || Intrinsics.areEqual(oldItem2.name, newItem2.name)
          || oldItem2.backgroundId == newItem2.backgroundId;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      BottomPickerUiModel oldItem2 = (BottomPickerUiModel) oldItem;
      BottomPickerUiModel newItem2 = (BottomPickerUiModel) newItem;
      Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
      Intrinsics.checkNotNullParameter(newItem2, "newItem");
      return Intrinsics.areEqual(oldItem2, newItem2);
    }
  }
}
