/*
 * Drives ZenmeZoSearchUseCase with dictionary items and reads the first list its flow emits. Items
 * of type TarAreaC become zones, and RailRela items supply the relation names a zone refers to by
 * code; the zone typed "Other" does not appear in the result. Results start with zone 0, if
 * present, then a header zone of list type 2, then the other zones. A search that finds nothing
 * gives an empty list.
 */
package app.transactions;

import static org.junit.Assert.assertEquals;

import app.matching.DictionaryItem;
import app.transactions2.Zone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZenmeZoSearchUseCaseTest {
    /**
     * The header is an all-null zone with list type 2, matched through Zone's equals.
     */
    private static final Zone HEADER = new Zone(null, null, null, null, null, 2);

    /**
     * Each relation code is stored as an additional element of type RailRela on the zone.
     */
    private static DictionaryItem zone(String code, String name, String... relationCodes) {
        ArrayList<DictionaryItem.AdditionalElements> extra = new ArrayList<>();
        for (String relation : relationCodes) {
            extra.add(new DictionaryItem.AdditionalElements("RailRela", relation));
        }
        return new DictionaryItem("TarAreaC", code, name, extra);
    }

    private static DictionaryItem relation(String code, String name) {
        return new DictionaryItem("RailRela", code, name, new ArrayList<>());
    }

    /**
     * Only the flow's first emission is taken. The cast is unchecked because runBlocking returns
     * Object.
     */
    @SuppressWarnings("unchecked")
    private static List<Zone> search(List<DictionaryItem> routes, String text) throws InterruptedException {
        return (List<Zone>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(new ZenmeZoSearchUseCase().invoke(routes, text), continuation));
    }

    @Test
    public void zonesAreSortedAfterAHeaderWithTheirFirstRelationGroupSpelledOut() throws Exception {
        // Two relations share the code R1. Zone B refers to both R1 and R2, yet only R1's two
        // names appear in its elements and its ", "-joined description. Zone C's type is "Other",
        // and it is absent from the result.
        List<DictionaryItem> routes = Arrays.asList(relation("R1", "Krak\u00f3w - Tarn\u00f3w"),
                relation("R1", "Krak\u00f3w - Bochnia"), relation("R2", "Other"),
                zone("5", "Zone B", "R1", "R2"), zone("3", "Zone A"), new DictionaryItem("Other", "9", "Zone C", null));
        List<Zone.AdditionalElements> r1 = Arrays.asList(new Zone.AdditionalElements("R1", "Krak\u00f3w - Tarn\u00f3w"),
                new Zone.AdditionalElements("R1", "Krak\u00f3w - Bochnia"));
        // A zone with no relations gets an empty element list and an empty description.
        assertEquals(Arrays.asList(HEADER, new Zone("3", "Zone A", Collections.emptyList(), "", null, 0),
                new Zone("5", "Zone B", r1, "Krak\u00f3w - Tarn\u00f3w, Krak\u00f3w - Bochnia", null, 0)),
                search(routes, null));
    }

    @Test
    public void zoneZeroLeadsAboveTheHeader() throws Exception {
        // Zone 0 is listed second in the input yet comes out first, above the header.
        List<Zone> found = search(Arrays.asList(zone("7", "Alpha"), zone("0", "Network")), "");
        assertEquals(Arrays.asList("0", null, "7"), Arrays.asList(found.get(0).code, found.get(1).code, found.get(2).code));
        // Only the middle entry, which has a null code, is the header.
        assertEquals(2, found.get(1).listType);
    }

    @Test
    public void searchIsCaseInsensitiveSubstringAndNoMatchGivesNoHeader() throws Exception {
        // The zone with a null name is still listed when the search text is empty.
        List<DictionaryItem> routes = Arrays.asList(zone("1", "Wieliczka"), zone("2", "Niepo\u0142omice"), zone("4", null));
        // "LICZ" matches "Wieliczka" regardless of case, giving the header plus zone 1.
        List<Zone> found = search(routes, "LICZ");
        assertEquals(2, found.size());
        assertEquals("1", found.get(1).code);
        // An empty search gives the header plus all three zones.
        assertEquals(4, search(routes, "").size());
        // With no match there is no lone header; null routes with null text also give an empty
        // list.
        assertEquals(Collections.emptyList(), search(routes, "xyz"));
        assertEquals(Collections.emptyList(), search(null, null));
    }
}
