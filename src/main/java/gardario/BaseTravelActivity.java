/*
 * Hilt base for TravelActivity: the constructor registers a listener that calls inject once a
 * context is available, and inject performs field injection only on its first call. The cast
 * inside inject means only TravelActivity may extend this class.
 */
package gardario;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.travel.TravelActivity;

public abstract class BaseTravelActivity extends MainActivity2 {
    public boolean injected;
    
    public BaseTravelActivity() {
    	super();
    	injected = false;
        this.addOnContextAvailableListener(new TravelActivityInjectCallback(this));
    }
    
    @Override
    public final void inject() {
        if (!this.injected) {
        	this.injected = true;
            TravelActivity activity = (TravelActivity)this;
            ((TravelActivityInjector)this.generatedComponent()).inject(activity);
        }
    }
}
