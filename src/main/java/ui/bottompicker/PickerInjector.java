/*
 * Injects a BottomPickerFragment; HiltFragment casts its generated component to this type to call
 * it.
 */
package ui.bottompicker;

public interface PickerInjector {
    void injectBottomPickerFragment(BottomPickerFragment bottomPickerFragment);
}
