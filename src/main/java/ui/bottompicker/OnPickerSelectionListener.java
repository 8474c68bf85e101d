/*
 * Called with the value of a picker row once that row's radio button is checked.
 */
package ui.bottompicker;

public interface OnPickerSelectionListener {
    void onItemSelected(String value);
}
