package subscription;

import kotlin.jvm.internal.DefaultConstructorMarker;

import status.StatusResolver;

/**
 * Stateless status resolver that the app component builds afresh, with a null marker, for each
 * holder that takes it (di.AppComponent: FileStorageHolder, ClaimDetailsUseCase and the
 * ApplicationListMapper of ClaimRepository). Its work is the static
 * {@link StatusResolver#resolveBackground(String)}.
 */
public final class LocalDataSource extends StatusResolver {

    public LocalDataSource(DefaultConstructorMarker marker) {
    }
}
