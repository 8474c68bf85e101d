package zennebex;

import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;

/**
 * Implemented by the component that ZenneBexActivityBase casts generatedComponent() to.
 */
public interface ZenneBexHandler {
    void openZenneBex(ZenneBexActivity activity);
}
