package app.zalnotix;

import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;

/**
 * BaseZalnoTixActivity casts its generated component to this type, so that component must
 * implement it or the cast fails.
 */
public interface ZalnoTixInjector {
    void injectZalnoTixActivity(ZalnoTixActivity activity);
}
