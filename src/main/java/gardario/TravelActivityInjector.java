/*
 * Hilt component method that injects fields into a travel activity.
 */
package gardario;

import pl.fenteto.innompa.module.core.ui.travel.TravelActivity;

public interface TravelActivityInjector {
	void inject(TravelActivity activity);
}
