/*
 * Activity base that, once its context becomes available, hands itself to the generated
 * component's navigateToUpdate at most once.
 */
package app.updateversion;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;

public abstract class UpdateVersionActivityBase extends MainActivity2 {
    public boolean updateRequested;

    public UpdateVersionActivityBase() {
        this.updateRequested = false;
        addOnContextAvailableListener(new UpdateVersionDelegate(this));
    }

    // Runs the injection only once
    @Override
    public final void inject() {
        if (!this.updateRequested) {
            // Set before the call, so a re-entrant inject during navigateToUpdate does nothing;
            // the cast of this throws if the concrete activity is not an UpdateAppVersionActivity.
            this.updateRequested = true;
            ((UpdateAppVersionView) generatedComponent()).navigateToUpdate((UpdateAppVersionActivity) (Object) this);
        }
    }
}
