/*
 * Holds a single private TAG string.
 */
package pl.fenteto.module.network.repository;

public final class OldSkupRepositoryKt {

    private static final String TAG = "SKUP 1.0";
}
