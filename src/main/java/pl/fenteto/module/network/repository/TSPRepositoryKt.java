/*
 * Holds one private TAG string constant.
 */
package pl.fenteto.module.network.repository;

public final class TSPRepositoryKt {

    private static final String TAG = "TSPRepository";
}
