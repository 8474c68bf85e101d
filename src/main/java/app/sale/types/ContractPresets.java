package app.sale.types;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

public final class ContractPresets {

    /**
     * Keys match DataFilters field names. Single tickets filter on contract type "Single" plus
     * five contract classes.
     */
    public static final Map<String, List<String>> singleTicketFilters;

    public static final Map<String, List<String>> periodTicketFilters;

    static {
        singleTicketFilters = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", b2.a_2.u("Single")),
                new Pair("contractClass", b2.a_2.v(new String[]{"Distance", "ZoneOnRi", "DistStop", "One-Ride", "Time"}))
        });
        // The time, package and service-type presets are built but not kept
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", b2.a_2.u("Time")),
                new Pair("contractClass", b2.a_2.u("Time"))
        });
        // Period tickets additionally exclude the "MixVeRe" service type through the
        // notServiceType key.
        periodTicketFilters = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", b2.a_2.u("Period")),
                new Pair("contractClass", b2.a_2.v(new String[]{"Periodic", "ZoneTime"})),
                new Pair("notServiceType", b2.a_2.u("MixVeRe"))
        });
        kotlin.collections.MapsKt.mapOf(new Pair("contractType", b2.a_2.u("Package")));
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("contractType", b2.a_2.u("Period")),
                new Pair("contractClass", b2.a_2.v(new String[]{"Periodic", "ZoneTime"})),
                new Pair("serviceType", b2.a_2.u("MixVeRe"))
        });
    }
}
