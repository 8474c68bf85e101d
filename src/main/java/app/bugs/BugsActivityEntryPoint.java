/*
 * Contract on the generated component that injects a BugsActivity, used by
 * BugsActivityBase.inject.
 */
package app.bugs;

import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity;

public interface BugsActivityEntryPoint {
    void inject(BugsActivity bugsActivity);
}
