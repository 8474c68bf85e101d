/*
 * Checks how ProductSyncRepository stores paged price-list and contract responses through
 * ProfileDao. The DAO is a proxy that logs each call's name and, when there are at least two
 * arguments, the first one. names and args read that log back. The tests cover failed first pages,
 * where nothing is written and only 401 throws. They also cover which price-list rows are kept and
 * which contract version is chosen. Each sync runs in runBlocking, with the unconfined dispatcher
 * passed to the repository.
 */
package sale.repository;

import static testsupport.TestObjects.bare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.dates.DateUtils2;
import app.logarchive.LogManager;
import app.sale.ContractWithDepends;
import app.sale.PriceList;
import app.sale.ProfileDao;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProductSyncRepositoryTest {
    /**
     * Bounds far in the past and the future, so the cases do not depend on when the test runs.
     */
    private static final String PAST = "2000-01-01T00:00:00+0000";
    private static final String FUTURE = "2999-01-01T00:00:00+0000";

    /** DAO calls as "name" followed by the first argument. */
    private final List<Object[]> calls = new ArrayList<>();
    private final ProductSyncRepository sync;

    public ProductSyncRepositoryTest() throws Exception {
        ProfileDao dao = (ProfileDao) Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                (proxy, method, args) -> {
                    // Seen from Java, a Kotlin suspend method takes its continuation as an extra
                    // last argument. So a suspend DAO call with one real argument still has it
                    // logged, while a call with fewer than two arguments logs null.
                    calls.add(new Object[]{method.getName(), args == null || args.length < 2 ? null : args[0]});
                    // Every DAO method returns Unit, so each call looks like a success to the
                    // repository.
                    return Unit.INSTANCE;
                });
        sync = new ProductSyncRepository(RuntimeEnvironment.getApplication(),
                bare(ProductRepository.class), bare(MMMRepository.class),
                new LogManager(null), dao, new DateUtils2(), Dispatchers.getUnconfined());
    }

    private List<String> names() {
        return calls.stream().map(c -> (String) c[0]).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> args(String name) {
        // The cast is unchecked: T must match what that DAO method received, or a
        // ClassCastException surfaces where the caller uses the element.
        return calls.stream().filter(c -> c[0].equals(name)).map(c -> (T) c[1]).collect(Collectors.toList());
    }

    /**
     * A failed retrofit Response with the given status code and a {} JSON body.
     */
    private static <T> Response<T> error(int code) {
        return Response.error(code, ResponseBody.create("{}", MediaType.get("application/json")));
    }

    private void prices(List<Response<PriceListResponseV2>> pages) throws Exception {
        // syncPrices is a Kotlin extension function, so Java reaches it as a static method on
        // ProductSyncRepositoryKt, with the receiver first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ProductSyncRepositoryKt.syncPrices(sync, pages, c));
    }

    private void contracts(List<Response<ContractsWithDependsResponseV3>> pages) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> sync.syncContractsWithDependsResponses(pages, c));
    }

    /**
     * A null active is written as the JSON literal null.
     */
    private static String contract(int id, String type, Boolean active) {
        return "{\"saleItemId\":" + id + ",\"saleItemType\":\"" + type + "\",\"priceListActive\":" + active + "}";
    }

    @Test
    public void aFailedFirstPageWritesNothingAndOnly401Throws() throws Exception {
        // An empty page list, a first page with 500 followed by a successful null body, and a 404
        // contract page all leave the DAO untouched.
        prices(Collections.emptyList());
        prices(List.of(error(500), Response.success(null)));
        contracts(List.of(error(404)));
        assertEquals(Collections.emptyList(), names());
        // A 401 first page throws an exception whose message is the status code.
        Exception e = assertThrows(Exception.class, () -> prices(List.of(error(401))));
        assertEquals("401", e.getMessage());
        assertThrows(Exception.class, () -> contracts(List.of(error(401))));
    }

    @Test
    public void onlyActiveProductRowsOfActiveUnexpiredPriceListsAreStored() throws Exception {
        // Price list 1 is active and not yet ended. Of its rows only 10 is kept: 11 is a Service
        // and 12 has priceListActive false. List 2 differs from list 4 only in writing its status
        // "ACTIVE", and its row 20 is not kept. List 3 has already ended.
        String json = "{\"_embedded\":{\"sPOPriceListV2List\":["
                + "{\"priceListId\":1,\"priceListStatus\":\"Active\",\"priceListDateTo\":\"" + FUTURE + "\",\"saleContracts\":["
                + contract(10, "Product", true) + "," + contract(11, "Service", true) + "," + contract(12, "Product", false) + "]},"
                + "{\"priceListId\":2,\"priceListStatus\":\"ACTIVE\",\"saleContracts\":[" + contract(20, "Product", true) + "]},"
                + "{\"priceListId\":3,\"priceListStatus\":\"Active\",\"priceListDateTo\":\"" + PAST + "\",\"saleContracts\":["
                + contract(30, "Product", true) + "]}]}}";
        String second = "{\"_embedded\":{\"sPOPriceListV2List\":[{\"priceListId\":4,\"priceListStatus\":\"Active\","
                + "\"saleContracts\":[" + contract(40, "Product", true) + "]}]}}";
        prices(List.of(Response.success(new Gson().fromJson(json, PriceListResponseV2.class)),
                Response.success(new Gson().fromJson(second, PriceListResponseV2.class))));
        // The stored price list is replaced before any row is written.
        assertEquals("replacePriceList", names().get(0));
        // Rows from both pages end up stored: 10 from the first page and 40 from the second.
        List<PriceList> stored = args("updatePriceList");
        assertEquals(List.of(10, 40), stored.stream().map(p -> p.saleItemId).collect(Collectors.toList()));
        // Descriptions and prices are each replaced once for the whole sync, not once per page.
        assertEquals(1, args("replaceSaleItemDescriptions").size());
        assertEquals(1, args("replaceSalePrices").size());
    }

    /**
     * Each version's start day is its number and its start month is "M" plus the number, so the
     * stored row shows which version was chosen. A null end leaves out versionValidTo.
     */
    private static String version(int number, String from, String to) {
        return "{\"versionNumber\":" + number + ",\"versionValidFrom\":\"" + from + "\""
                + (to == null ? "" : ",\"versionValidTo\":\"" + to + "\"")
                + ",\"validityRangeStartDay\":\"" + number + "\",\"validityRangeStartMonth\":\"M" + number + "\"}";
    }

    @Test
    public void theVersionValidTodayWinsOverOpenEndedOnesAndOnlyActiveContractsAreStored() throws Exception {
        // Contract 1: version 1 has ended, version 2 runs into the future and version 3 is
        // open-ended; version 2 wins. Contract 2: version 4 has ended, 5 is open-ended and 6 has
        // not started; 5 wins. Contract 3 has only a future version and contract 4 is "Closed", so
        // neither is stored.
        String json = "{\"_embedded\":{\"sPOContractV2DependsV3List\":["
                + "{\"contractId\":1,\"contractStatus\":\"Active\",\"contractVersions\":["
                + version(1, PAST, PAST) + "," + version(2, PAST, FUTURE) + "," + version(3, PAST, null) + "]},"
                + "{\"contractId\":2,\"contractStatus\":\"active\",\"contractVersions\":["
                + version(4, PAST, PAST) + "," + version(5, PAST, null) + "," + version(6, FUTURE, FUTURE) + "]},"
                + "{\"contractId\":3,\"contractStatus\":\"ACTIVE\",\"contractVersions\":[" + version(7, FUTURE, FUTURE) + "]},"
                + "{\"contractId\":4,\"contractStatus\":\"Closed\",\"contractVersions\":[" + version(8, PAST, FUTURE) + "]}]}}";
        // The $1 backreference keeps each versionNumber pair and adds an Active version status
        // after it, so only the dates tell the versions apart.
        String withStatus = json.replaceAll("(\"versionNumber\":\\d+)", "$1,\"contractVerStatus\":\"Active\"");
        contracts(List.of(Response.success(new Gson().fromJson(withStatus, ContractsWithDependsResponseV3.class))));
        List<List<ContractWithDepends>> replaced = args("replaceContractsWithDepends");
        // All stored contracts go into a single replaceContractsWithDepends call.
        assertEquals(1, replaced.size());
        List<ContractWithDepends> stored = replaced.get(0);
        assertEquals(List.of(1, 2), stored.stream().map(c -> c.contractId).collect(Collectors.toList()));
        assertEquals(Integer.valueOf(2), stored.get(0).versionNumber);
        assertEquals("2", stored.get(0).validityRangeStartDay);
        assertEquals("M2", stored.get(0).validityRangeStartMonth);
        assertEquals(Integer.valueOf(5), stored.get(1).versionNumber);
        assertEquals(1, args("insertContractDescriptions").size());
    }
}
