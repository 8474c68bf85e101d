package app.di;

/**
 * Marker for the classes that hold the app component's static provider and factory methods
 * (app.di.AppModule, api.client.setup.SpoApiFactory, the per-screen view-model factories). The
 * component calls their methods statically, so the type declares no members of its own.
 */
public interface ViewModelFactoryModule {
}
