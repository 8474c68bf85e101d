/*
 * Declares the single call PinActivityBase makes on its generated component.
 */
package pin.coroutines;

import pl.fenteto.innompa.module.core.ui.pin.PinActivity;

public interface PinActivityHandler {
    void showPinScreen(PinActivity activity);
}
