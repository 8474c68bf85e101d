/*
 * Fills the three injected fields of a SolbeNexComponent from the singleton AppComponent's
 * providers. Each injectComponent() call asks every provider again, so whether components share
 * instances depends on provider scoping.
 */
package app.di2;

import di.AppComponent;
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

public final class SolbeNexInjector implements app.solbenex.SolbeNexInjector {
    public final AppComponent singletonComponent;

    public SolbeNexInjector(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }

    @Override
    public final void injectComponent(SolbeNexComponent solbeNexComponent) {
        solbeNexComponent.applicationScope = singletonComponent.authProvider.get();
        solbeNexComponent.menuNavigator = singletonComponent.getRestProvider.get();
        solbeNexComponent.bannerRepository = singletonComponent.getStrategyProvider.get();
    }
}
