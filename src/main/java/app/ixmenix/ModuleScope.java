package app.ixmenix;

/**
 * Instance of the repository module held by the app component (di.AppComponent.getMainHolder).
 * The repository factories in api.client.setup.AppModule take it as their first argument and only
 * check that it is there. It carries no state.
 */
public final class ModuleScope {
}
