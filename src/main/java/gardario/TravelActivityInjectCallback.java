package gardario;

import c.b_2;

/**
 * Each call to a() only triggers the activity's inject(), which acts on the first call alone.
 */
public final class TravelActivityInjectCallback implements b_2 {
    public final BaseTravelActivity activity;
    
    public TravelActivityInjectCallback(BaseTravelActivity activity) {
    	super();
        this.activity = activity;
    }
    
    @Override
    public final void a() {
        activity.inject();
    }
}
