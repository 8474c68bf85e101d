/*
 * Activity base whose constructor adds a ChooserBridge, so inject runs when a context becomes
 * available.
 */
package sale.lines.choice;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;

public abstract class LineChooserActivityBase extends MainActivity2 {
    public boolean handled;
    
    public LineChooserActivityBase() {
        super();
        this.handled = false;
        addOnContextAvailableListener(new ChooserBridge(this));
    }
    
    @Override
    public final void inject() {
		// handled lets only the first call hand the activity to its component.
		if (!this.handled) {
			this.handled = true;
			((LineChooser) generatedComponent()).onLineChosen((ChooseLineActivity) this);
		}
    }
}
