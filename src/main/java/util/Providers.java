package util;

import app.claim.model.Helpers;
import di.AppComponent;
import javax.inject.Provider;

/**
 * Provider fields of di.AppComponent: the binding with the given id, built by
 * AppComponent.SwitchingProvider on first get() and kept from then on (a DoubleCheck). The same
 * wrapping is Helpers.wrap; this is the name the component uses for it.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Provider<T> of(AppComponent component, int id) {
        return Helpers.wrap(component, id);
    }
}
