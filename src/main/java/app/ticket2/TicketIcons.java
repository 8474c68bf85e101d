/*
 * Builds three fixed lookup tables from string keys to drawable resource ids, once, when the class
 * loads. The first two share the same fourteen code keys: one maps them to ticket-type icons, the
 * other to trs icons. The third is keyed by four type names instead. A lookup with any key not
 * listed returns null from get.
 */
package app.ticket2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import pl.fenteto.innompa.m2go.R;


public final class TicketIcons {
    /**
     * Keys "330" and "601" map to the same 30d drawable, and "0" maps to the multi-type drawable.
     */
    public static final Map<String, Integer> ticketIcons;
    /**
     * Has the same keys as ticketIcons, each pointing to a trs drawable. "330" and "601" again
     * share one icon, and "0" gets the default one.
     */
    public static final Map<String, Integer> trsIcons;
    /**
     * Of the four type names, three reuse ticket-type drawables from the first map and MultiTri
     * uses a packet icon.
     */
    public static final Map<String, Integer> typeIcons;

    static {
        ticketIcons = MapsKt.mapOf(new Pair[]{new Pair("0", Integer.valueOf(R.drawable.ic_ticket_multi_type)), new Pair("120", Integer.valueOf(R.drawable.ic_ticket_20m_type)), new Pair("140", Integer.valueOf(R.drawable.ic_ticket_40m_type)), new Pair("190", Integer.valueOf(R.drawable.ic_ticket_90m_type)), new Pair("224", Integer.valueOf(R.drawable.ic_ticket_24h_type)), new Pair("301", Integer.valueOf(R.drawable.ic_ticket_1d_type)), new Pair("307", Integer.valueOf(R.drawable.ic_ticket_7d_type)), new Pair("330", Integer.valueOf(R.drawable.ic_ticket_30d_type)), new Pair("390", Integer.valueOf(R.drawable.ic_ticket_90d_type)), new Pair("601", Integer.valueOf(R.drawable.ic_ticket_30d_type)), new Pair("619", Integer.valueOf(R.drawable.ic_ticket_180d_type)), new Pair("w20", Integer.valueOf(R.drawable.ic_ticket_w20_type)), new Pair("w40", Integer.valueOf(R.drawable.ic_ticket_w40_type)), new Pair("w80", Integer.valueOf(R.drawable.ic_ticket_w80_type))});
        trsIcons = MapsKt.mapOf(new Pair[]{new Pair("0", Integer.valueOf(R.drawable.ic_trs_default)), new Pair("120", Integer.valueOf(R.drawable.ic_trs_20m)), new Pair("140", Integer.valueOf(R.drawable.ic_trs_40m)), new Pair("190", Integer.valueOf(R.drawable.ic_trs_90m)), new Pair("224", Integer.valueOf(R.drawable.ic_trs_24h)), new Pair("301", Integer.valueOf(R.drawable.ic_trs_1d)), new Pair("307", Integer.valueOf(R.drawable.ic_trs_7d)), new Pair("330", Integer.valueOf(R.drawable.ic_trs_30d)), new Pair("601", Integer.valueOf(R.drawable.ic_trs_30d)), new Pair("390", Integer.valueOf(R.drawable.ic_trs_90d)), new Pair("619", Integer.valueOf(R.drawable.ic_trs_180d)), new Pair("w20", Integer.valueOf(R.drawable.ic_trs_w20)), new Pair("w40", Integer.valueOf(R.drawable.ic_trs_w40)), new Pair("w80", Integer.valueOf(R.drawable.ic_trs_w80))});
        typeIcons = MapsKt.mapOf(new Pair[]{new Pair("MidTerm", Integer.valueOf(R.drawable.ic_ticket_1d_type)), new Pair("Metro", Integer.valueOf(R.drawable.ic_ticket_30d_type)), new Pair("MultiTri", Integer.valueOf(R.drawable.ic_ticket_packet)), new Pair("LongTerm", Integer.valueOf(R.drawable.ic_ticket_7d_type))});
    }
}
