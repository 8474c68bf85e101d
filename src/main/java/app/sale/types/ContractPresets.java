/*
 * Holds fixed filter presets as maps from a DataFilters field name to a list of values, built once
 * in the static initializer with Kotlin's mapOf and listOf. Two presets are kept: single tickets
 * and period tickets. The period preset also carries a notServiceType entry.
 */
package app.sale.types;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

public final class ContractPresets {

    /**
     * Assigned in the static block. The singleTickets and periodTickets aliases are declared after
     * that block, and static initializers run in textual order, so the aliases receive the filled
     * maps rather than null.
     */
    public static final Map<String, List<String>> singleTicketFilters;

    public static final Map<String, List<String>> periodTicketFilters;

    static {
        // Keys match DataFilters fields. Each value list holds the alternatives named for that
        // field, e.g. five contract classes for single tickets.
        singleTicketFilters = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", kotlin.collections.CollectionsKt.listOf("Single")),
                new Pair("contractClass", kotlin.collections.CollectionsKt.listOf(new String[]{"Distance", "ZoneOnRi", "DistStop", "One-Ride", "Time"}))
        });
        // The time, package and service-type presets are built but not kept
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", kotlin.collections.CollectionsKt.listOf("Time")),
                new Pair("contractClass", kotlin.collections.CollectionsKt.listOf("Time"))
        });
        // Same contractType and contractClass as the map built at the end of the block. That map
        // differs only in naming MixVeRe under serviceType instead of notServiceType.
        periodTicketFilters = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", kotlin.collections.CollectionsKt.listOf("Period")),
                new Pair("contractClass", kotlin.collections.CollectionsKt.listOf(new String[]{"Periodic", "ZoneTime"})),
                new Pair("notServiceType", kotlin.collections.CollectionsKt.listOf("MixVeRe"))
        });
        kotlin.collections.MapsKt.mapOf(new Pair("contractType", kotlin.collections.CollectionsKt.listOf("Package")));
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", kotlin.collections.CollectionsKt.listOf("Period")),
                new Pair("contractClass", kotlin.collections.CollectionsKt.listOf(new String[]{"Periodic", "ZoneTime"})),
                new Pair("serviceType", kotlin.collections.CollectionsKt.listOf("MixVeRe"))
        });
    }

    /** The single-ticket preset under the name the purchase form reads it by. */
    public static final Map<String, List<String>> singleTickets = singleTicketFilters;
    /** The period-ticket preset under the name the purchase form reads it by. */
    public static final Map<String, List<String>> periodTickets = periodTicketFilters;
}
