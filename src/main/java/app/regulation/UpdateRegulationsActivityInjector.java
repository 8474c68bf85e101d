/*
 * Called once by the activity base to inject the activity.
 */
package app.regulation;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;

public interface UpdateRegulationsActivityInjector {
    void injectActivity(UpdateRegulationsActivity updateRegulationsActivity);
}
