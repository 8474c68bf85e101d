/*
 * Checks that opening the My data screen loads the client record and its contacts through two
 * faked API calls. It also checks that they become one client-data value in the view model. The
 * fake answers are registered before the activity is built, since loading starts during setup. The
 * test then polls until the live data holds a value.
 */
package pl.fenteto.innompa.module.core.ui.my_data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.os.Looper;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse;
import retrofit2.Response;
import testsupport.FakeServers;

/** The My data screen's load: the client record, its current name entry and its mobile and mail contacts become the shown data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class MyDataLoadUserDataTest {

    @Test
    public void currentNameEntryAndMobileAndMailContactsAreShown() throws Exception {
        // Puts a signed-in session naming client account 77 in place before the screen opens, so
        // there is an account to load for.
        signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        Gson gson = new Gson();
        // The client has two name entries: the first has a validity end date, the second has none.
        // The expected data takes Anna Nowak from the second, so the entry without an end date is
        // the current one.
        FakeServers.answer(SpoApiCli.class, "getClientsV2", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"sPOClientList\":[{\"clientId\":5,\"idNumber\":\"ID1\",\"clientData\":["
                + "{\"firstName\":\"Old\",\"surName\":\"Name\",\"citizenship\":\"POL\",\"dataValidTo\":\"2020-01-01\"},"
                + "{\"firstName\":\"Anna\",\"surName\":\"Nowak\"}]}]}}", ClientIdResponse.class)));
        // Three contacts: mail, fixed and mobile. The expected phone is the mobile number, so the
        // fixed number is skipped even though it comes earlier in the list.
        FakeServers.answer(SpoApiCli.class, "getClientContactsData", a -> Response.success(gson.fromJson(
                "{\"_embedded\":{\"clientContactDataResourceList\":[{\"contactType\":\"Mail\",\"emailAddress\":\"a@b.pl\"},"
                + "{\"contactType\":\"Fixed\",\"phoneNumber\":\"+48 221112233\"},{\"contactType\":\"Mobile\",\"phoneNumber\":\"+48 600700800\"}]}}",
                ClientContactsDataResponse.class)));

        // The screen loads the user's data as it opens, through its own view model.
        MyDataViewModel model = Robolectric.buildActivity(MyDataActivity.class).setup().get().getViewModel();
        // Polls up to 100 times, idling and then sleeping 20 ms, so it gives up after about two
        // seconds and lets the assertion report the missing value.
        for (int i = 0; i < 100 && model.getClientDataLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Citizenship POL is expected although only the outdated name entry carries it, so that
        // field is not taken from the current entry alone.
        assertEquals(new MyDataViewModel.ClientData(5, "ID1", "Anna", "Nowak", "+48 600700800", "POL", "a@b.pl", null, null),
                model.getClientDataLiveData().getValue());
        // The last action recorded is the contacts success, the second of the two loads.
        assertEquals(MyDataViewModel.ClientDataResultCode.GET_CLIENT_CONTACTS_DATA_SUCCESS, model.getClientDataState().getValue().value.action);
        assertEquals(Integer.valueOf(5), model.getClientId());
    }
}
