package app.filter;

import ui.bottompicker.BottomPickerFragment;

/**
 * Closes the transfer-time picker once the chosen time is shown on the filter sheet. Posted with
 * a short delay, so the choice is visible in the picker before it goes.
 */
public final class PickerDismissAction implements Runnable {
    public final FilterBottomFragment fragment;

    public PickerDismissAction(FilterBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BottomPickerFragment picker = fragment.pickerDialog;
        // The sheet may have been closed meanwhile, or no picker shown; then there is nothing to close.
        if (picker != null && picker.isAdded()) {
            picker.dismiss();
        }
    }
}
