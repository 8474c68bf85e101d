package app.cico.code;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeActivity;

/**
 * The generated component implements this to inject a CodeActivity once its context is ready.
 */
public interface CodeActivityInjector {
    void injectCodeActivity(CodeActivity activity);
}
