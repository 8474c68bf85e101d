/*
 * Holds one private TAG string constant.
 */
package pl.fenteto.module.network.repository.transdata;

public final class TSMRepositoryKt {

    private static final String TAG = "TSMRepository";

}
