/*
 * Injection target that receives the UpdateAppVersionActivity instance from
 * UpdateVersionActivityBase.inject.
 */
package app.updateversion;

import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;

public interface UpdateAppVersionView {
    void navigateToUpdate(UpdateAppVersionActivity activity);
}
