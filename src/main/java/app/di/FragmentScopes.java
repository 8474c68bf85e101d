package app.di;

/**
 * Instance of the database module held by the app component (di.AppComponent.activityHolder).
 * The module's bindings (AppRoom and its DAOs) are built by the static factories in
 * app.injection.AppProvidersModule and api.client.setup.AppModule, which take this instance first
 * and only check that it is there. It carries no state.
 */
public final class FragmentScopes {
}
