/*
 * Implemented by the activity's component; inject passes the activity to it once.
 */
package sale.lines.choice;

import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;

public interface LineChooser {
    void onLineChosen(ChooseLineActivity activity);
}
