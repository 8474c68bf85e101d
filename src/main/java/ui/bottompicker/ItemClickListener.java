/*
 * Handles clicks on a picker row. A click on the radio button reports the row's value only if the
 * button is checked. A click anywhere else on the row flips the button first and then reports.
 * Both paths go through ItemViewHolder.select, which sends a null value on as an empty string.
 */
package ui.bottompicker;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class ItemClickListener implements View.OnClickListener {
    // 0 for the radio button itself, any other value for the whole row
    public final int mode;
    public final PickerAdapter.ItemViewHolder holder;
    public final String value;

    public ItemClickListener(PickerAdapter.ItemViewHolder itemViewHolder, String value, int mode) {
        this.mode = mode;
        this.holder = itemViewHolder;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        String fallback = "";
        switch (this.mode) {
            case 0:
                {
                    PickerAdapter.ItemViewHolder holder = this.holder;
                    String value = this.value;
                    // A RadioButton is already checked by the time its click listener runs, so a
                    // click on it normally passes this test.
                    if (((RadioButton) holder.binding.tertiaryView).isChecked()) {
                        holder.select(value != null ? value : fallback);
                    }
                    return;
                }
            default:
                {
                    PickerAdapter.ItemViewHolder holder = this.holder;
                    String value = this.value;
                    CompoundButton radioButton = (RadioButton) holder.binding.tertiaryView;
                    // Flips the button, then select reports only if it ended up checked: an
                    // unchecked row becomes selected, while a click on a checked row unchecks it
                    // and reports nothing.
                    radioButton.setChecked(!radioButton.isChecked());
                    holder.select(value != null ? value : fallback);
                    return;
                }
        }
    }
}
