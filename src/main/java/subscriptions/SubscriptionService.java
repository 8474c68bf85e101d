package subscriptions;

/**
 * Module instance held twice by the app component (di.AppComponent.dataHolder and dataHolderTwo).
 * No binding of the component reads it; the component keeps it only because its builder takes
 * one instance per installed module. It carries no state and is not the subscriptions API service.
 */
public final class SubscriptionService {
}
