/*
 * Lists picker strings as rows with a label and a radio button, and builds no header or footer
 * rows. Each bind checks the radio button and gives a highlighted background only to the row equal
 * to selectedValue, then attaches two click listeners. ItemViewHolder.select stores the new value,
 * posts a full refresh so the previously marked row is redrawn unchecked, and tells the listener.
 */
package ui.bottompicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ListWithFooterAdapter;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.StatusBinding;

public final class PickerAdapter extends ListWithFooterAdapter<String> {
    /**
     * Compared with each row's text by areEqual, so at most rows with that exact string are
     * marked; null marks none.
     */
    public String selectedValue;
    public final OnPickerSelectionListener listener;

    public PickerAdapter(OnPickerSelectionListener onPickerSelectionListener) {
        super(1);
        this.listener = onPickerSelectionListener;
    }

    @Override
    public final app.list2.ItemViewHolder createItemViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StatusBinding inflateItemRow = StatusBinding.inflateItemRow(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(inflateItemRow);
    }

    @Override
    public final app.list2.ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Builds no header view and returns null for any request.
        return null;
    }

    @Override
    public final app.list2.ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    public final class ItemViewHolder extends app.list2.ItemViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;
        public final StatusBinding binding;

        public ItemViewHolder(StatusBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object obj) {
            final String item = (String) obj;
            ((TextView) this.binding.secondaryView).setText(item);
            ((RadioButton) this.binding.tertiaryView).setChecked(Intrinsics.areEqual(item, PickerAdapter.this.selectedValue));
            if (Intrinsics.areEqual(item, PickerAdapter.this.selectedValue)) {
                StatusBinding binding = this.binding;
                View container = (ConstraintLayout) binding.primaryView;
                Context context = binding.asConstraintLayout().getContext();
                container.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_selected_item));
            } else {
                ((ConstraintLayout) this.binding.primaryView).setBackgroundResource(0);
            }
            ((RadioButton) this.binding.tertiaryView).setOnClickListener(new ItemClickListener(this, item, 0));
            ((ConstraintLayout) this.binding.primaryView).setOnClickListener(new ItemClickListener(this, item, 1));
        }

        public final void select(String value) {
            // Nothing changes when the button is unchecked, so unchecking a row keeps the old
            // selectedValue.
            if (((RadioButton) this.binding.tertiaryView).isChecked()) {
                // Stored before the refresh is posted, so the rebind it triggers already sees the
                // new value.
                PickerAdapter.this.selectedValue = value;
                View view = this.binding.asConstraintLayout();
                PickerAdapter adapter = PickerAdapter.this;
                // Posted so the full refresh runs after the current click handling finishes rather
                // than inside it.
                view.post(adapter::notifyDataSetChanged);
                OnPickerSelectionListener onPickerSelectionListener = PickerAdapter.this.listener;
                // The listener may be null, in which case the choice is only stored and shown.
                if (onPickerSelectionListener != null) {
                    onPickerSelectionListener.onItemSelected(value);
                }
            }
        }
    }
}
