/*
 * Shows BottomPickerUiModel items as single-choice rows with a label, a radio button and a
 * background drawable. Rows are created through StatusBinding. Each bound row sends clicks to
 * OnClickDispatcher, and radio checks to CheckedChangeListener type 0, which calls onSelected with
 * the model's name and code. No header or footer holder is created, and list diffing uses
 * BottomPickerDiffCallbacks.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.OnClickDispatcher;

import ui.binding2.StatusBinding;

public final class BottomPickerAdapter extends DiffFooterAdapter<BottomPickerUiModel> {
  /**
   * Receives (name, code) of the newly checked row. The default does nothing, so the caller must
   * assign it before selections matter.
   */
  public Function2<? super String, ? super String, Unit> onSelected = NoOpStringPairCallback.INSTANCE;

  public BottomPickerAdapter() {
    super(1, BottomPickerDiffCallbacks.diffCallback);
  }

  @Override
  public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return null;
  }

  @Override
  public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return null;
  }

  @Override
  public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    StatusBinding binding2Inflate =
        StatusBinding.inflateItemRow(LayoutInflater.from(parent.getContext()), parent);
    return new PickerViewHolder(binding2Inflate);
  }

  /**
   * Default selection callback. It still rejects null arguments through the parameter checks
   * before returning.
   */
  public static final class NoOpStringPairCallback extends Lambda implements Function2 {
    public static final NoOpStringPairCallback INSTANCE = new NoOpStringPairCallback();

    public NoOpStringPairCallback() {
      super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      String str = (String) obj;
      String str2 = (String) obj2;
      Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
      return Unit.INSTANCE;
    }
  }

  public final class PickerViewHolder extends ItemViewHolder {
    public static final int viewType;
    public final StatusBinding binding;

    static {
      viewType = 0;
    }

    public PickerViewHolder(StatusBinding binding) {
      super(binding);
      this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
      BottomPickerUiModel model = (BottomPickerUiModel) item;
      if (model != null) {
        BottomPickerAdapter bottomPickerAdapter = BottomPickerAdapter.this;
        StatusBinding statusBinding = this.binding;
        ((TextView) statusBinding.secondaryView).setText(model.name);
        ((RadioButton) statusBinding.tertiaryView).setOnCheckedChangeListener(null);
        ((RadioButton) statusBinding.tertiaryView).setChecked(model.isChecked);
        View rootLayout = (ConstraintLayout) statusBinding.primaryView;
        Context context = statusBinding.asConstraintLayout().getContext();
        int backgroundId = model.backgroundId;
        // backgroundId is used as a drawable resource id, so it must name an existing drawable.
        rootLayout.setBackground(ContextCompat.getDrawable(context, backgroundId));
        ((ConstraintLayout) statusBinding.primaryView).setOnClickListener(new OnClickDispatcher(7, bottomPickerAdapter, model));
        ((RadioButton) statusBinding.tertiaryView)
            .setOnCheckedChangeListener(new CheckedChangeListener(0, bottomPickerAdapter, model));
      }
    }
  }
}
