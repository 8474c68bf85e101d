package app.di2;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.internal.Preconditions;
import di.AppComponent;
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

/**
 * Builds the component of a view with a Hilt base, as Hilt's ViewComponentManager asks the
 * activity's component for it: the ticket banner (SolbeNexLayoutBase) casts it to
 * app.solbenex.SolbeNexInjector, whose work app.di2.SolbeNexInjector does over the app's singletons.
 */
public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    private final AppComponent singletonComponent;
    private View view;

    public ViewComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new Component(new SolbeNexInjector(singletonComponent));
    }

    /** One view's component. */
    public static final class Component implements ViewComponent, dagger.hilt.internal.GeneratedComponent,
            app.solbenex.SolbeNexInjector {
        private final SolbeNexInjector banner;

        Component(SolbeNexInjector banner) {
            this.banner = banner;
        }

        @Override
        public void injectComponent(SolbeNexComponent component) {
            banner.injectComponent(component);
        }
    }
}
