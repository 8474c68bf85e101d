/*
 * Holds one private redirect URI that uses a custom scheme.
 */
package pl.fenteto.module.network.repository;

public final class EmvRepositoryKt {
    private static final String REDIRECT_URL = "m2go://switchio";
}
