/*
 * Context-available listener that triggers a BaseTravelActivity's one-time Hilt injection once
 * ComponentActivity reports that its context is ready.
 */
package gardario;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TravelActivityInjectCallback implements OnContextAvailableListener {
    public final BaseTravelActivity activity;
    
    public TravelActivityInjectCallback(BaseTravelActivity activity) {
    	super();
        this.activity = activity;
    }
    
    @Override
    public final void onContextAvailable(Context context) {
        // May be called more than once; the activity's injected flag keeps injection to one run.
        activity.inject();
    }
}
