/*
 * Holds two private path prefixes, one for tpe and one for tsm.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp;

public final class SpoApiTspKt {
    private static final String PATH_TPE = "v1/tpe/";
    private static final String PATH_TSM = "v1/tsm/";
}
