package util;

import di.AppComponent;
import javax.inject.Provider;

/**
 * Provider fields of di.AppComponent: the binding with the given id, built by
 * AppComponent.SwitchingProvider on first get() and kept from then on (a DoubleCheck).
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Provider<T> of(AppComponent component, int id) {
        return dagger.internal.DoubleCheck.provider(new AppComponent.SwitchingProvider<>(component, id));
    }
}
