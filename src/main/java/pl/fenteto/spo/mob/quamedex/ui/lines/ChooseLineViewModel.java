/*
 * Empty view model for the line chooser, with no state or behaviour.
 */
package pl.fenteto.spo.mob.quamedex.ui.lines;

import androidx.lifecycle.ViewModel;

public final class ChooseLineViewModel extends ViewModel {

    public ChooseLineViewModel() {
        super();
    }
}
