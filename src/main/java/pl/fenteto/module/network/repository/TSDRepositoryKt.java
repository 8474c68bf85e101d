/*
 * Keeps a private key string and a version number, currently 2.
 */
package pl.fenteto.module.network.repository;

public final class TSDRepositoryKt {

    private static final String TSD_STOPS_CACHE_VERSION_KEY = "TSD_STOPS_CACHE_VERSION";
    private static final int TSD_STOPS_CACHE_VERSION = 2;
}
