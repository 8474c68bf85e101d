/*
 * Checks the active tickets list in two ways. The first test wires MyTicketsViewModel by hand: its
 * repositories' fields are set directly, and their server APIs and DAO are dynamic proxies that
 * return fixed answers. It then checks the fetched rows grouped into sections. The other tests
 * sign in through the TestApp component, answer the servers through FakeServers, open SaleActivity
 * at My tickets and inspect the laid-out RecyclerView through ticketsList. Data arrives off the
 * main thread, so every check first polls by sleeping and idling the main looper, up to a fixed
 * number of rounds.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.findFragment;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.sale.ProfileDao;
import app.user.User;

import com.google.gson.Gson;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductsResponseV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

import quamedex.utils.ProductsUtils;

import retrofit2.Response;

import sale.repository.ProductRepository;
import sale.repository.TicketIconResolver;

import testsupport.FakeServers;
import testsupport.TestApp;

import tickets.MyTicketsFragment;

import ticketdetails.TicketTripDetailsFragment;

import truetime.TrueTimeClient;

/**
 * The active tickets list: the account's products fetched and laid out in sections with headers; a trip of passenger
 * in progress drawn as its row, which opens the trip's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsSectionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The offset pattern xxx writes offsets as +01:00, with a colon, and times are given to the
     * second.
     */
    private final DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    /**
     * The proxy ignores which method is called and answers every call with answer applied to the
     * call's arguments. That is enough for an interface whose only use in a test is one call.
     */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    /**
     * Builds one product's JSON with fixed definition 31 and sale item 12; only the id and the
     * validity window vary between products.
     */
    private String product(int id, OffsetDateTime from, OffsetDateTime to) {
        return "{\"productId\":" + id + ",\"productDefinitionId\":31,\"saleItemId\":12,\"productDetails\":{\"validFrom\":\""
                + from.format(iso) + "\",\"validTo\":\"" + to.format(iso) + "\"}}";
    }

    @Test
    public void activeAndAvailableTicketsComeInTheirOwnSectionsAndLongExpiredOnesAreLeftOut() throws Exception {
        // Account 77 is stored as the signed-in user before any repository asks for it.
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", accounts);
        LogManager logs = new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance()));
        // The executor drops every task, so the clock sync started by the time repository never
        // runs, and no network is touched.
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        OffsetDateTime now = OffsetDateTime.now();
        // Three products relative to now. Product 1 runs from +2 to +3 days, so it is still to
        // come. Product 2 ran from −3 to −2 days, so it has expired. Product 3 runs from −2 to +2
        // days, so it is current. The expected rows at the end list 3 as active, 1 as available,
        // and leave 2 out.
        ProductsResponseV2 answer = new Gson().fromJson("{\"_embedded\":{\"productResourceV2List\":["
                + product(1, now.plusDays(2), now.plusDays(3)) + "," + product(2, now.minusDays(3), now.minusDays(2)) + ","
                + product(3, now.minusDays(2), now.plusDays(2)) + "]},\"page\":{}}", ProductsResponseV2.class);
        // The DAO proxy answers by method. isMultiTrip gives a flow of false. Any other
        // Flow-returning method gives a flow of an empty list, and List-returning methods give an
        // empty list. Everything else gives null.
        ProfileDao dao = (ProfileDao) Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                (p, m, a) -> m.getName().equals("isMultiTrip") ? FlowKt.flowOf(false)
                        : m.getReturnType() == kotlinx.coroutines.flow.Flow.class ? FlowKt.flowOf(Collections.emptyList())
                        : m.getReturnType() == List.class ? Collections.emptyList() : null);

        // The repository's collaborators are set field by field, each by its declared name; the
        // products API always answers with the three-product response above.
        ProductRepository products = bare(ProductRepository.class);
        set(ProductRepository.class, products, "activeStatus", "Active");
        set(ProductRepository.class, products, "userAccountRepository", accounts);
        set(ProductRepository.class, products, "clientSettings", Dispatchers.getUnconfined());
        set(ProductRepository.class, products, "logRepository", logs);
        set(ProductRepository.class, products, "spoApiEpi", api(SpoApiEpi.class, a -> Response.success(answer)));
        set(ProductRepository.class, products, "saleDao", dao);
        CiCoRepository cico = bare(CiCoRepository.class);
        set(CiCoRepository.class, cico, "timeRepository", time);
        set(CiCoRepository.class, cico, "userManager", users);
        set(CiCoRepository.class, cico, "spoApiVal", api(SpoApiVal.class, a -> Response.success(null)));
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "additionalAttriDao", api(app.db.AdditionalAttrDao.class, a -> FlowKt.flowOf(Collections.emptyList())));
        set(MMMRepository.class, mmm, "ioDispatcher", Dispatchers.getUnconfined());
        ProductsUtils utils = new ProductsUtils(products, bare(quamedex.utils.ProductDurations.class), logs, mmm, time, users,
                bare(DateUtils2.class), new app.resources.StringResources(context));
        TicketIconResolver icons = new TicketIconResolver(logs, dao);
        MyTicketsViewModel model = new MyTicketsViewModel(products, cico, mmm, utils, time, bare(quamedex.utils.TicketUtils.class),
                bare(DateUtils2.class), icons, bare(app.location.AuthViewModel.class), Dispatchers.getUnconfined());
        // logRepository is a field assigned after construction, so it has to be set by hand here.
        model.logRepository = logs;

        // fetchData's result lands in a LiveData. The loop polls it for up to 100 rounds of 20 ms,
        // idling the main looper so posted values are delivered.
        model.fetchData();
        for (int i = 0; i < 100 && model.getFetchResultLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(MyTicketsViewModel.FetchResult.ALREADY, model.getFetchResultLiveData().getValue().value.action);
        List<String> rows = new ArrayList<>();
        for (MyTicketsViewModel.TicketItem item : model.getFetchResultLiveData().getValue().value.data) {
            // Each item becomes a string: a header shows its section type, and a ticket shows its
            // type and product id. The expected list then reads as the screen's row order.
            rows.add(item.getType() == MyTicketsViewModel.TicketItem.SectionType.HEADER
                    ? "header " + item.getSectionType() : item.getType() + " " + item.getProduct().getProductId());
        }
        assertEquals(List.of("header ACTIVE", "ACTIVE 3", "header AVAILABLE", "AVAILABLE 1"), rows);
    }

    /** Signed in with {@code trips} and {@code products} on the servers, the sale screen opened at My tickets until its list holds {@code rows} rows. */
    private SaleActivity openMyTickets(String trips, String products, int rows) throws Exception {
        // The user row is inserted on its own thread and joined. Room refuses database access on
        // the main thread unless that is allowed, and the join makes the row exist before signing
        // in.
        AppComponent component = ((TestApp) context).generatedComponent();
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false,
                "", 1, false, null, "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        signIn(component, "{\"clientAccountId\":42}");
        // The trips argument is spliced into the embedded list, so an empty string gives an empty
        // trip list. Products are spliced in the same way.
        FakeServers.answer(SpoApiVal.class, "getTripOfPassengerV1", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOTripOfPassengerGETList\":[" + trips + "]}}", TripOfPassengerResponseV1.class)));
        FakeServers.answer(SpoApiVal.class, "getValidations", args -> Response.success(null));
        FakeServers.answer(SpoApiEpi.class, "getProductsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"productResourceV2List\":[" + products + "]},\"page\":{}}", ProductsResponseV2.class)));
        // The extra makes the sale screen open at My tickets.
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class,
                new Intent(context, SaleActivity.class).putExtra("flag_go_to_my_tickets", true)).setup().get();
        // Waits up to 250 rounds of 20 ms, about five seconds, until the list exists and has at
        // least rows children.
        for (int i = 0; i < 250 && (ticketsList(sale) == null || ticketsList(sale).getChildCount() < rows); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sale;
    }

    /**
     * Returns null while the fragment is not yet added or has no view, so callers can keep polling
     * without a null check of their own.
     */
    private static RecyclerView ticketsList(SaleActivity sale) {
        MyTicketsFragment page = findFragment(sale.getSupportFragmentManager(), MyTicketsFragment.class);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.my_tickets_rv_tickets);
    }

    /** Jobs 29 and 41: My tickets draws the passenger's trip in progress as a titled row, and a tap opens its details. */
    @Test
    @Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
    public void theTripInProgressIsDrawnAsATitledRowThatOpensTheTripsDetails() throws Exception {
        // The trip started ten minutes ago; the status string is written exactly as the trip
        // response carries it.
        OffsetDateTime start = OffsetDateTime.now().minusMinutes(10);
        SaleActivity sale = openMyTickets("{\"clientAccountId\":42,\"startDateTime\":\"" + start.format(iso)
                + "\",\"tripStatus\":\"InProgre\"}", "", 2);
        RecyclerView list = ticketsList(sale);

        // The only rows are the active section's header and the trip's row, since no products were
        // returned.
        assertEquals("the active section's header and the trip's row", 2, list.getChildCount());
        View row = list.getChildAt(1);
        TextView title = row.findViewById(R.id.my_tickets_tv_name);
        assertEquals(sale.getString(R.string.ticket_banner_ticket_cico), title.getText().toString());
        // The title must actually be laid out with a size, which the screen qualifiers on the test
        // make possible.
        assertTrue(title.isShown() && title.getWidth() > 0 && title.getHeight() > 0);

        row.performClick();
        TicketTripDetailsFragment details = null;
        // After the click, the looper is idled until the details fragment exists and has a view,
        // for up to 100 rounds.
        for (int i = 0; i < 100 && (details == null || details.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            details = findFragment(sale.getSupportFragmentManager(), TicketTripDetailsFragment.class);
        }
        assertTrue(details.requireView().isShown());
        // The subtitle must equal the trip's start date in the dd.MM.yyyy form, the same start
        // that went into the trip JSON.
        assertEquals("the trip's start date", start.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                ((TextView) details.requireView().findViewById(R.id.ticket_trip_details_tv_subtitle)).getText().toString());
    }

    /** A ticket with no start of validity whose end passed two days ago has expired: My tickets lists only the ticket still to come. */
    @Test
    @Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
    public void aTicketWithOnlyAValidToTwoDaysAgoIsNotListedAsAvailable() throws Exception {
        OffsetDateTime now = OffsetDateTime.now();
        // Product 4 has a validTo only, two days in the past, and no validFrom.
        String expired = "{\"productId\":4,\"productDefinitionId\":31,\"saleItemId\":12,\"productDetails\":{\"validTo\":\""
                + now.minusDays(2).format(iso) + "\"}}";
        RecyclerView list = ticketsList(openMyTickets("", product(1, now.plusDays(2), now.plusDays(3)) + "," + expired, 2));
        // One more idle lets any late row appear before counting, so a stray third row would fail
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the available section's header and the ticket to come", 2, list.getChildCount());
    }
}
