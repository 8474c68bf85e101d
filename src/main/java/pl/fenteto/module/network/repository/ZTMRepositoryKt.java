/*
 * Holds one private TAG string for this class.
 */
package pl.fenteto.module.network.repository;

public final class ZTMRepositoryKt {

    private static final String TAG = "ZTMRepository";
}
