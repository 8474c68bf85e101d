/*
 * Drives the ticket types screen and its buy sheet through Robolectric with TestApp's generated
 * component. Before each test, one offer is written into the app database: company 5, contract 7,
 * sale item 11 priced at 400, tariff 3 and profile 1. openTheList opens TypesActivity on that
 * offer, and openTheBuySheet signs in, answers the pay-method servers and taps the row.
 * openTheSheetForASale also answers the basket, settlement and payment-report calls, recording the
 * requests in sent and reported. The tests then pick a method, swipe, and read the result through
 * theOutcome. Any database change must be made before the sheet is opened, because the price is
 * read when the sheet opens.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.transactions2.BuyParams;
import app.sale.buy.BuyFragment;
import app.sale.types.DataFilters;
import app.sale.types.TypesArgs;
import app.user.User;
import di.AppComponent;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.Swipe;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * Job 24: the ticket types screen lists the stored offers of the chosen kind; job 25: a signed-in
 * user's tap on a single ticket opens the buy sheet: its form with the price of the stored tariff, its valid-from row and a swipe button with
 * room and a word; its pay-method row opens the method sheet with its header, title and the methods' names; a swipe paid
 * by a BLIK code, the saved card or the wallet reaches its payment and ends in the success sheet; a line typed on the
 * line choice shows on the sheet and goes out with the basket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class TypesListTest {
    /**
     * Set before each test; it gives access to the app's database and the user DAO.
     */
    private AppComponent component;
    /**
     * Set by openTheList, which the other helpers reach through openTheBuySheet; it must be called
     * before anything reads activity.
     */
    private TypesActivity activity;

    @Before
    public void storeTheOffer() throws Exception {
        component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        SupportSQLiteDatabase db = component.appRoomProvider.get().getOpenHelper().getWritableDatabase();
        // Price and description rows are keyed by the default locale's language, so the screen
        // finds them whatever locale the test runs in.
        String language = Locale.getDefault().getLanguage();
        db.execSQL("INSERT INTO sale_company (com_id, business_id, short_name) VALUES (?, ?, ?)", new Object[]{5, "B5", "Bus Co"});
        db.execSQL("INSERT INTO sale_contracts_with_depends (contract_id, service_type, version_valid_from) VALUES (?, ?, ?)",
                new Object[]{7, "Bus", "2020-01-01 00:00:00"});
        db.execSQL("INSERT INTO sale_price_list (sale_item_id, price_list_active, contract_class, contract_type, tariff_id, contract_id, si_company_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{11, 1, "Normal", "Single", 3, 7, 5});
        // The amount 400 is later shown as "4,00 PLN": 400 divided by 100, written with a decimal
        // comma.
        db.execSQL("INSERT INTO sale_price (sale_item_id, amount, language_code) VALUES (?, ?, ?)", new Object[]{11, 400, language});
        db.execSQL("INSERT INTO sale_item_description (sale_item_id, language_code, description) VALUES (?, ?, ?)", new Object[]{11, language, "20-minute ticket"});
        db.execSQL("INSERT INTO sale_tariff (id, tariff_id, value, tariff_type, tariff_data_description, tariff_status) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{3, 3, "Z", "Zone", "Normal fare", "ACTIVE"});
        db.execSQL("INSERT INTO sale_tariff_to_contract (tariff_id, contract_id) VALUES (?, ?)", new Object[]{3, 7});
        db.execSQL("INSERT INTO sale_tariff_profile (tariff_id, tariff_profile_id) VALUES (?, ?)", new Object[]{3, 1});
        db.execSQL("INSERT INTO sale_profile (tariff_profile_id, enabled, tariff_profile_description, t_profile_code, the_right_to_discount) VALUES (?, ?, ?, ?, ?)",
                new Object[]{1, 1, "Normal", "Normalna", "Normal"});
    }

    private RecyclerView openTheList() throws InterruptedException {
        // The filters match the contract_type "Single" and contract_class "Normal" written in the
        // price list row above.
        Intent intent = new TypesArgs(new DataFilters(Arrays.asList("Single"), "Single tickets", Arrays.asList("Normal"), 3), 1)
                .createIntent(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(TypesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.sale_companies_rv);
        // The offers come from the database on Room's own thread.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            // Polls up to 50 rounds of 100 ms, about five seconds, until the list has children.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    /**
     * Twenty rounds of a 50 ms sleep and a main looper idle. This gives background work about one
     * second to post results, and runs whatever it posted.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theScreenShowsARowForTheStoredOffer() throws InterruptedException {
        RecyclerView list = openTheList();

        // The list must take more than half the window's height, so it is not squeezed under the
        // app bar.
        assertTrue("the list has room under the app bar", list.getHeight() > list.getRootView().getHeight() / 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.sale_tickets_short_period_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("20-minute ticket"), shown);
    }

    /**
     * The buy sheet found by openTheBuySheet; pickTheMethod looks the method chooser up through
     * it.
     */
    private BuyFragment sheet;

    /** Signs in (the account row and token), answers the pay-method servers and taps the single ticket's row. */
    private View openTheBuySheet() throws Exception {
        // The user row is inserted off the main thread and joined before signing in, because Room
        // refuses main-thread access by default.
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false,
                "", 1, false, null, "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        FakeServers.answer(SpoApiEpc.class, "blikAliasesV1", args -> Response.success(new BlikAliasesResponseV1(null)));
        // One saved card named "My Visa"; the chooser check later expects that name.
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceV2", args -> Response.success(new EmvcardsResponse(
                new EmvcardsResponse.SPOEMVCardForEcommerce(Collections.singletonList(new EmvcardsResponse.Item(9, null,
                        "2024-01-01", "2030-01-01", true, "My Visa", null, "4111 **** 1111", 7, 2030, null, null, true, "tok"))),
                null, null)));
        // One wallet balance entry of 15000; the PIN test's price of 12000 stays under it.
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", args -> Response.success(new EPurseBalancesResponse(
                new EPurseBalancesResponse.Embedded(Collections.singletonList(new SPOEPurseBalanceList(15000L, "Money", null, 1L, 2000L))),
                null, null)));
        RecyclerView list = openTheList();

        list.getChildAt(0).performClick();
        idle();

        sheet = null;
        // Scans every fragment and keeps the last BuyFragment found, or null when none was added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyFragment) {
                sheet = (BuyFragment) fragment;
            }
        }
        assertNotNull("the buy sheet is open", sheet);
        // The sheet is a dialog, so its views live in the dialog window's decor view, not in the
        // activity's hierarchy.
        return ((DialogFragment) sheet).getDialog().getWindow().getDecorView();
    }

    @Test
    public void tappingTheSingleTicketOpensTheBuySheetWithRoomToSwipe() throws Exception {
        View root = openTheBuySheet();
        assertEquals("20-minute ticket", ((TextView) root.findViewById(R.id.buy_ticket_tv_header)).getText().toString());
        assertTrue("the form has room", root.findViewById(R.id.buy_ticket_form_container).getHeight() > root.getHeight() / 2);
        TextView price = root.findViewById(R.id.buy_ticket_tv_price);
        // The price is filled in after the sheet opens, so this retries idle up to 20 times while
        // the text is empty.
        for (int i = 0; i < 20 && price.length() == 0; i++) {
            idle();
        }
        // 400 from sale_price comes out as 4,00 in złoty with a comma.
        assertEquals("4,00 PLN", price.getText().toString());
        assertTrue(price.isShown() && price.getHeight() > 0);
        assertEquals("Normal fare", ((TextView) root.findViewById(R.id.buy_ticket_item_tv_tariff)).getText().toString());
        assertEquals(activity.getString(R.string.buy_ticket_valid_from_title),
                ((TextView) root.findViewById(R.id.buy_ticket_item_tv_valid_from_title)).getText().toString());
        assertTrue(root.findViewById(R.id.buy_ticket_item_tv_valid_from_title).isShown());
        View buy = root.findViewById(R.id.buy_ticket_bt_buy);
        assertTrue("the swipe button spans the sheet", buy.isShown() && buy.getWidth() > root.getWidth() / 2);
        TextView label = (TextView) ((android.widget.TextSwitcher) buy.findViewById(R.id.textSwitcher)).getCurrentView();
        assertTrue("the swipe button shows a word", label.getText().toString().startsWith("Buy"));

        root.findViewById(R.id.buy_ticket_pay_type_cl).performClick();
        idle();
        // The method chooser is a child of the buy sheet, so it is found by tag in the sheet's
        // child fragment manager, not the activity's.
        DialogFragment methods = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("ChoosePayMethodFragment");
        View chooser = methods.getDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.choose_method_tv_header, R.id.choose_method_tv_title}) {
            assertTrue(((TextView) chooser.findViewById(id)).length() > 0);
        }
        // findViewById returns the first matching view, which must be the BLIK row for the next
        // assertions to hold.
        TextView blik = chooser.findViewById(R.id.cards_item_tv_name);
        assertTrue("the BLIK method is listed", blik.isShown() && blik.getHeight() > 0);
        assertEquals(activity.getString(R.string.choose_pay_methods_blik_with_code), blik.getText().toString());
        assertEquals("My Visa", ((TextView) chooser.findViewById(R.id.cards_item_tv_card_name)).getText().toString());
        assertTrue(((TextView) chooser.findViewById(R.id.cards_item_tv_description)).length() > 0);
    }

    /**
     * Thread-safe lists, because the fake-server answers that fill them may run off the test
     * thread while the test reads them.
     */
    private final List<PaymentTransactionStatusRequest> reported = new CopyOnWriteArrayList<>();
    private final List<ProductForBasketRequestV3> sent = new CopyOnWriteArrayList<>();

    /** Opens the sheet with its price and answers the sale: the basket (kept in sent), its settlement (payment transaction 77) and the payment's report. */
    private View openTheSheetForASale() throws Exception {
        // The 20-minute ticket's validity (unit 78, minutes), from which the basket's period is worked out.
        component.appRoomProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE sale_contracts_with_depends SET validity_unit_of_measurement = ?, validity_quantity = ? WHERE contract_id = ?",
                new Object[]{"78", 20, 7});
        // The validity update above has to come first, because the sheet reads the offer as it
        // opens.
        View root = openTheBuySheet();
        TextView price = root.findViewById(R.id.buy_ticket_tv_price);
        for (int i = 0; i < 20 && price.length() == 0; i++) {
            idle();
        }
        // The account lookup answers with account 42, matching the signed-in account.
        FakeServers.answer(SpoApiCac.class, "findClientAccountById", args -> Response.success(
                new Gson().fromJson("{\"clientAccountId\":42}", ClientAccountLightV1Response.class)));
        // The basket request is the fourth argument of the basket call; it is recorded so tests
        // can inspect its distributor, device type and line.
        FakeServers.answer(SpoApiEpi.class, "productForBasketSalesV3", args -> {
            sent.add((ProductForBasketRequestV3) args[3]);
            return Response.success(new Gson().fromJson("[{\"saleItemId\":11,\"salePrice\":400}]", ProductForBasketResponseV3.class));
        });
        FakeServers.answer(SpoApiTrs.class, "settlementSaleTransactionsV5", args -> Response.success(
                new Gson().fromJson("{\"payTransId\":77}", SettlementSaleTransResponseV5.class)));
        // Each payment status report is recorded and answered with an empty JSON body.
        FakeServers.answer(SpoApiTrs.class, "paymentTransactionStatus", args -> {
            reported.add((PaymentTransactionStatusRequest) args[0]);
            return Response.success(ResponseBody.create("{}", MediaType.get("application/json")));
        });
        return root;
    }

    /** Picks the method row {@code id} in the pay-method sheet. */
    private void pickTheMethod(View root, int id) throws InterruptedException {
        root.findViewById(R.id.buy_ticket_pay_type_cl).performClick();
        idle();
        DialogFragment methods = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("ChoosePayMethodFragment");
        methods.getDialog().getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    /** The state of the result sheet over the buy sheet, waited for through the payment's pauses; null when none is shown. */
    private ProgressState theOutcome() throws InterruptedException {
        // Each round checks for the result fragment, then advances the main looper clock by one
        // second and idles. Delayed steps of the payment can then run, within 40 rounds.
        for (int i = 0; i < 40; i++) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CymeRenFragment) {
                    return ((CymeRenFragment) fragment).progressState;
                }
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            idle();
        }
        return null;
    }

    @Test
    public void aSwipeAndABlikCodeSendTheBasketFromThisDistributorAndDeviceTypeAndAPerformedPaymentShowsTheSuccessSheet() throws Exception {
        View root = openTheSheetForASale();
        // The BLIK answer carries 5, and the payment report is later expected to carry payment
        // number "5"; the status check answers PERFORMED.
        FakeServers.answer(SpoApiEpc.class, "blikSalesV2", args -> Response.success(new BlikSaleResponseV2(5, 77, "c1")));
        FakeServers.answer(SpoApiEpc.class, "salesInfoV3", args -> Response.success(new SaleInfoResponseV3(5, "PERFORMED")));

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));
        idle();
        // The BLIK dialog is added to the activity's fragment manager, not the sheet's.
        View blik = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BlikDialogFragment")).requireView();
        // Each of the six code fields gets the digit 7; no button is pressed afterwards, and the
        // test waits for the result sheet directly.
        for (int id : new int[]{R.id.blik_code_1, R.id.blik_code_2, R.id.blik_code_3, R.id.blik_code_4, R.id.blik_code_5, R.id.blik_code_6}) {
            ((TextView) blik.findViewById(id)).setText("7");
        }

        assertEquals(ProgressState.SUCCESS, theOutcome());
        // The first basket sent must carry distributor code "D100" and device type "3", values
        // this test expects the app to fill in itself.
        assertEquals("D100", sent.get(0).getDistributorCode());
        assertEquals("3", sent.get(0).getDeviceType());
        assertEquals("Paid", reported.get(0).getPayTranStatus());
        assertEquals("5", reported.get(0).getPaymentNumber());
    }

    @Test
    public void theBuySheetsButtonAndLineRowOpenTheTariffSheetAndTheLineChoice() throws Exception {
        View root = openTheBuySheet();
        TextView price = root.findViewById(R.id.buy_ticket_tv_price);
        for (int i = 0; i < 20 && price.length() == 0; i++) {
            idle();
        }

        // A plain click, unlike a swipe, opens the tariff sheet instead of starting a payment.
        root.findViewById(R.id.buy_ticket_bt_buy).performClick();
        idle();
        DialogFragment tariffs = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TariffDialogFragment");
        View picker = tariffs.getDialog().getWindow().getDecorView();
        TextView title = picker.findViewById(R.id.bottom_dialog_sheet_tv);
        assertTrue(title.isShown() && title.length() > 0);
        RecyclerView choices = picker.findViewById(R.id.tariff_rv_choose);
        assertNotNull(choices.getLayoutManager());
        // Exactly one row, since only tariff 3 with status ACTIVE was stored.
        assertEquals("the active tariff is listed", 1, choices.getChildCount());
        TextView choice = choices.getChildAt(0).findViewById(R.id.tariff_item_tv_name);
        assertEquals("Normal fare", choice.getText().toString());
        assertTrue(choice.isShown() && choice.getWidth() > 0);
        tariffs.dismiss();
        idle();

        root.findViewById(R.id.buy_ticket_item_iv_line_container).performClick();
        idle();
        // getNextStartedActivity takes the intent the sheet started, which is then used to build
        // the line choice activity by hand.
        Intent chooseLine = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity.class.getName(), chooseLine.getComponent().getClassName());
        android.app.Activity lines = Robolectric.buildActivity(pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity.class, chooseLine).setup().get();
        idle();
        View container = lines.findViewById(R.id.lines_container);
        assertTrue("the line choice has room under the app bar", container.getHeight() > container.getRootView().getHeight() / 2);
        assertTrue(((TextView) lines.findViewById(R.id.textView3)).length() > 0);
    }

    @Test
    public void aLineTypedOnTheLineChoiceShowsOnTheSheetAndGoesOutWithTheBasket() throws Exception {
        View root = openTheSheetForASale();
        root.findViewById(R.id.buy_ticket_item_iv_line_container).performClick();
        idle();
        // The line choice is started for a result here, so the result can be returned to the
        // activity below.
        Intent chooseLine = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity lines = Robolectric.buildActivity(pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity.class, chooseLine).setup().get();
        idle();
        ((TextView) lines.findViewById(R.id.select_line_et)).setText("417");
        lines.findViewById(R.id.select_line_bt).performClick();
        // Robolectric does not deliver the line activity's result by itself; receiveResult passes
        // its code and intent to the requesting activity, matched by the intent it was started
        // with.
        shadowOf(activity).receiveResult(chooseLine, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        idle();
        assertEquals("417", ((TextView) root.findViewById(R.id.buy_ticket_item_tv_line)).getText().toString());
        pickTheMethod(root, R.id.method_type_ll_item_ewallet);

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));

        assertEquals(ProgressState.SUCCESS, theOutcome());
        // The typed line "417" must be the first product's valid-on-lines value in the basket
        // recorded by openTheSheetForASale.
        assertEquals("417", sent.get(0).getProducts().get(0).getProductTypeDetails().getValidOnLines());
    }

    @Test
    public void aSwipePaidByTheSavedCardChargesItAndShowsTheSuccessSheet() throws Exception {
        View root = openTheSheetForASale();
        List<Object[]> charged = new CopyOnWriteArrayList<>();
        // Each card debit's arguments are recorded and answered with a success.
        FakeServers.answer(SpoApiCac.class, "debitemvs", args -> {
            charged.add(args);
            return Response.success(new DebitEmvResponse(true, 42, null));
        });
        pickTheMethod(root, R.id.method_type_ll_item_card);

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));

        assertEquals(ProgressState.SUCCESS, theOutcome());
        assertEquals("the card is charged once", 1, charged.size());
        assertEquals("Paid", reported.get(0).getPayTranStatus());
        // 77 is the payment transaction id that openTheSheetForASale's settlement answer gives.
        assertEquals(Integer.valueOf(77), reported.get(0).getPayTransId());
    }

    /** Answers the settlement of the sale (payment transaction 77) and keeps what was sent. */
    private List<SettlementSaleTransBodyRequestV5> theSettlements() {
        List<SettlementSaleTransBodyRequestV5> settled = new CopyOnWriteArrayList<>();
        FakeServers.answer(SpoApiTrs.class, "settlementSaleTransactionsV5", args -> {
            // The settlement body is the fourth argument of the call.
            settled.add((SettlementSaleTransBodyRequestV5) args[3]);
            return Response.success(new Gson().fromJson("{\"payTransId\":77}", SettlementSaleTransResponseV5.class));
        });
        return settled;
    }

    @Test
    public void aSwipePaidFromTheWalletSettlesTheSaleByTheWalletAndShowsTheSuccessSheet() throws Exception {
        View root = openTheSheetForASale();
        List<SettlementSaleTransBodyRequestV5> settled = theSettlements();
        pickTheMethod(root, R.id.method_type_ll_item_ewallet);

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));

        assertEquals(ProgressState.SUCCESS, theOutcome());
        assertEquals(1, settled.size());
        // The first sale transaction's payment type must be the wallet's code "EPurseNe".
        assertEquals("settled by the wallet", "EPurseNe", settled.get(0).getSaleTransactions().get(0).getPaymentType());
    }

    @Test
    public void aWalletPurchaseAboveTheLimitAsksForThePinAndAVerifiedPinSettlesItByTheWallet() throws Exception {
        // The price is raised to 12000, above what the default price of 400 allows without a PIN,
        // yet still below the wallet balance of 15000.
        component.appRoomProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE sale_price SET amount = ? WHERE sale_item_id = ?", new Object[]{12000, 11});
        View root = openTheSheetForASale();
        List<SettlementSaleTransBodyRequestV5> settled = theSettlements();
        pickTheMethod(root, R.id.method_type_ll_item_ewallet);

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));
        idle();
        Intent askedPin = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VerifyPinActivity.class.getName(), askedPin.getComponent().getClassName());
        // A verified PIN result is handed back by hand, as Robolectric does not run the PIN
        // activity; the purchase then goes on to settlement.
        shadowOf(activity).receiveResult(askedPin, Activity.RESULT_OK, new Intent().putExtra("ACTION_VERIFIED", true));

        assertEquals(ProgressState.SUCCESS, theOutcome());
        assertEquals(1, settled.size());
        assertEquals("settled by the wallet", "EPurseNe", settled.get(0).getSaleTransactions().get(0).getPaymentType());
    }

    @Test
    public void aSwipePaidByTheCardFormOpensTheFormWithThePriceInZlotysToTheGrosz() throws Exception {
        // 57 is stored so that the form's price shows the conversion: 57 divided by 100 gives
        // "0.57", with a dot and two decimals.
        component.appRoomProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE sale_price SET amount = ? WHERE sale_item_id = ?", new Object[]{57, 11});
        View root = openTheSheetForASale();
        pickTheMethod(root, R.id.method_type_ll_item_bank_transfer);

        Swipe.across(root.findViewById(R.id.buy_ticket_bt_buy));
        Intent form = null;
        // Polls up to 40 idle rounds for an activity started for a result, as the form opens only
        // after the asynchronous sale steps.
        for (int i = 0; i < 40 && form == null; i++) {
            idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            form = started == null ? null : started.intent;
        }

        assertEquals(PePPayFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("0.57", ((BuyParams) form.getParcelableExtra("PARAMS")).totalPrice);
    }
}
