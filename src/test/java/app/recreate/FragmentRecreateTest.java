package app.recreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.findFragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.carrier2.CarrierEditNameDialogFragment;
import app.cico.ConnectionDetailsFragment;
import app.claim.ClaimForms;
import app.claim2.SaveLorveZoFragment;
import app.planner.PlannerConnectionSearchTest;
import app.planner.PlannerFragment;
import app.rail.search.RailConnectionDetailsFragment;
import app.rail.search.RailSearchFragment;
import app.rail.search.RailTicketDetailsFragment;
import app.rail.search.SearchStopsSheetFragment;
import app.ui.BlikAliasesDialog;
import app.ui3.FillDataFragment;
import application.ui.ApplicationBottomSheet;
import dialogs.ConfirmDialogFragment;



import java.util.Arrays;
import java.util.Collections;


import model.ClockSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.CarrierScreenTest;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import pl.fenteto.module.network.models.tpe.connection.RailConnectionSegment;
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import testsupport.HostActivity;
import testsupport.TestApp;
import testsupport.TestObjects;
import ui.bottompicker.BottomPickerFragment;

/**
 * A sheet or page shown while its screen is recreated (a rotation, or a restore after the process
 * was stopped) is rebuilt by the fragment manager: the screen comes back, a sheet whose data can
 * travel with it shows that data again, and a sheet that needs what only its opener hands over
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen at its density: the trip details fit the route into the map less a 200 px border each side.
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class FragmentRecreateTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Recreates the screen as a rotation does, through the controller that opened it, and returns the new one. */
    private static FragmentActivity recreated(Activity screen) throws InterruptedException {
        ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(screen), "controller");
        controller.recreate();
        idle();
        return (FragmentActivity) controller.get();
    }

    private static ClockSource railOffer() {
        return new ClockSource("Rail", 1000, null, "B7", "7", "Rail Co", 3, 4, null, 1, 1,
                "Single", "Normal", null, null, null, null, null, null, null, null, null);
    }

    // Carrier rename: the sheet comes back holding the name typed in its field.
    @Test
    public void theCarrierNameSheetKeepsTheName() throws Exception {
        FragmentActivity screen = CarrierScreenTest.openWithOneCard();
        idle();
        ((RecyclerView) screen.findViewById(R.id.carrier_rv_items)).getChildAt(0).performClick();
        idle();
        screen.findViewById(R.id.carrier_edit_cl_name).performClick();
        idle();
        ((TextView) screen.getSupportFragmentManager().findFragmentByTag("CarrierEditNameDialogFragment").requireView()
                .findViewById(R.id.carrier_dialog_edit_et_name)).setText("Work card");

        screen = recreated(screen);
        DialogFragment sheet = findFragment(screen.getSupportFragmentManager(), CarrierEditNameDialogFragment.class);
        assertTrue(sheet.requireDialog().isShowing());
        assertEquals("Work card", ((TextView) sheet.requireView().findViewById(R.id.carrier_dialog_edit_et_name)).getText().toString());
    }

    // Trip planner: with a connection's details and their header shown, the screen comes back (to the planner page it puts in at every start).
    @Test
    public void thePlannerComesBackPastTheConnectionsHeader() throws Exception {
        FragmentActivity screen = PlannerConnectionSearchTest.opened().requireActivity();
        ConnectionSegment ride = new ConnectionSegment(null, null, 0, "2026-05-04T10:00:00+0200", "2026-05-04T10:25:00+0200", 1, "Old Town",
                null, (short) 1, 2, "Main Station", null, (short) 5, 0, null, null, null, null, null, null, null, null, null, null, null);
        findFragment(screen.getSupportFragmentManager(), BottomSheetResultsFragment.class)
                .onConnectionSelected(new Connection(0, 25, 25, 0, (byte) 1, false, null, Collections.singletonList(ride)), "25", "Main Station");
        idle();
        assertTrue(findFragment(screen.getSupportFragmentManager(), ConnectionDetailsFragment.class) != null);

        screen = recreated(screen);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder) instanceof PlannerFragment);
    }

    // Claim form: the save-draft sheet, whose claim and answer only the form hands over, closes; the form stays.
    @Test
    public void theSaveDraftSheetCloses() throws Exception {
        ApplicationBottomSheet sheet = (ApplicationBottomSheet) new ClaimForms().opened(false).requireParentFragment();
        ((View) sheet.binding.primaryView).performClick();
        idle();
        assertTrue(findFragment(sheet.getChildFragmentManager(), SaveLorveZoFragment.class) != null);

        FragmentActivity screen = recreated(sheet.requireActivity());
        assertNull(findFragment(screen.getSupportFragmentManager(), SaveLorveZoFragment.class));
        assertTrue(findFragment(screen.getSupportFragmentManager(), ApplicationBottomSheet.class) != null);
    }

    // Rail ticket: a connection's details sheet, shown as its row's "Show stops" shows it, shows the connection again.
    @Test
    public void theRailConnectionSheetShowsItsConnectionAgain() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        RailConnectionSegment ride = new RailConnectionSegment(158000, "2026-05-04T07:00:00+0200", "2026-05-04T09:00:00+0200", 5, null,
                Arrays.asList(new ZendaVikDetails(1, "Krakow Glowny", "IB1"), new ZendaVikDetails(3, "Rzeszow", "IB3")));
        new RailConnectionDetailsFragment(new RailConnection(0, Collections.singletonList(ride), "Tarnow", null, null))
                .show(screen.getSupportFragmentManager(), "RailConnectionDetailsSheet");
        idle();

        screen = recreated(screen);
        DialogFragment sheet = findFragment(screen.getSupportFragmentManager(), RailConnectionDetailsFragment.class);
        View shown = sheet.requireDialog().getWindow().getDecorView();
        assertEquals("Rzeszow", ((TextView) shown.findViewById(R.id.rail_conn_details_tv_to_value)).getText().toString());
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rail_conn_details_rv)).getAdapter().getItemCount());
    }

    // Rail ticket: a connection's ticket page, put in as the search page puts it in, comes back for the same connection.
    @Test
    public void theRailTicketPageKeepsItsConnection() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(BuyRailTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyRailTicketActivity.class)).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_container, new RailTicketDetailsFragment(4), null).addToBackStack(null).commitAllowingStateLoss();
        idle();

        screen = recreated(screen);
        assertEquals(4, findFragment(screen.getSupportFragmentManager(), RailTicketDetailsFragment.class).getRailConnectionId());
    }

    // Rail ticket: the station picker, whose pick goes to the search page that opened it, closes.
    @Test
    public void theStationPickerCloses() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        RailSearchFragment search = new RailSearchFragment(railOffer(),
                ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent().timeRepositoryProvider.get());
        new SearchStopsSheetFragment(null, "From", search).show(screen.getSupportFragmentManager(), null);
        idle();
        assertTrue(findFragment(screen.getSupportFragmentManager(), SearchStopsSheetFragment.class).requireDialog().isShowing());

        screen = recreated(screen);
        assertNull(findFragment(screen.getSupportFragmentManager(), SearchStopsSheetFragment.class));
    }

    // BLIK: the aliases sheet, whose pick goes to the listener that opened it, closes.
    @Test
    public void theBlikAliasesSheetCloses() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        new BlikAliasesDialog(pair -> { }, Collections.singletonList(new BlikAliasesResponseV1.Pair("Phone", "k1")))
                .show(screen.getSupportFragmentManager(), "BlikAliasesDialog");
        idle();

        screen = recreated(screen);
        assertNull(findFragment(screen.getSupportFragmentManager(), BlikAliasesDialog.class));
    }

    // A yes/no question, whose confirm action only its opener hands over, closes.
    @Test
    public void theConfirmQuestionCloses() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        ConfirmDialogFragment.newInstance("Delete?", "The card goes.", () -> { }).show(screen.getSupportFragmentManager(), null);
        idle();

        screen = recreated(screen);
        assertNull(findFragment(screen.getSupportFragmentManager(), ConfirmDialogFragment.class));
    }

    // Personalisation: the nationality picker, whose pick goes to the form that opened it, closes; the form stays.
    @Test
    public void theNationalityPickerCloses() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();
        TestObjects.await(() -> screen.findViewById(R.id.fill_data_et_nationality) != null);
        screen.findViewById(R.id.fill_data_et_nationality).performClick();
        idle();
        assertTrue(findFragment(screen.getSupportFragmentManager(), BottomPickerFragment.class).requireDialog().isShowing());

        FragmentActivity again = recreated(screen);
        assertNull(findFragment(again.getSupportFragmentManager(), BottomPickerFragment.class));
        assertTrue(findFragment(again.getSupportFragmentManager(), FillDataFragment.class) != null);
    }
}
