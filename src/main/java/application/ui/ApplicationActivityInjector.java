/*
 * Type that generatedComponent() is cast to so it can fill an ApplicationActivity.
 */
package application.ui;

import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;

public interface ApplicationActivityInjector {
    void inject(ApplicationActivity activity);
}
