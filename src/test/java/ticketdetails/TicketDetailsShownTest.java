package ticketdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.HostActivity;
import testsupport.TestObjects;

/**
 * A ticket's details, opened as the my-tickets list opens them (on top of the screen, with the
 * ticket as ARG_TICKET): they show the ticket's ride (route direction, the stop it starts at) and
 * the account's QR code with the server's encrypted token. The screen showed only its swipe button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class TicketDetailsShownTest {
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** A signed-in account's single-ride ticket, with its ride (Central - Airport, from stop CEN01) and the account's token on the servers. */
    private static ProductResourceV2 ticketWithItsRide() {
        // Signed in: the component's account repository reads the token from the encrypted store.
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        Gson gson = new Gson();
        FakeServers.answer(SpoApiCid.class, "encryptedMaTokens", args -> Response.success(new EncryptedMaTokensResponse("ENC-TOKEN")));
        RidesResponse ride = gson.fromJson("{\"rideId\":9,\"routeDescription\":\"Central - Airport\","
                + "\"melreRixResources\":[{\"stopId\":3,\"stopCode\":\"CEN01\"}]}", RidesResponse.class);
        FakeServers.answer(SpoApiTsd.class, "getRides", args -> Response.success(ride));
        FakeServers.answer(SpoApiTsp.class, "getRides", args -> Response.success(ride));
        return gson.fromJson("{\"productId\":5,\"productDescription\":\"Single ride\","
                + "\"additionalParameters\":[{\"parameterCode\":\"rideId\",\"parameterValue\":\"9\"}],"
                + "\"productDetails\":{\"startCode\":\"3\"}}", ProductResourceV2.class);
    }

    @Test
    public void aTicketShowsItsRideAndTheAccountsCode() throws Exception {
        ProductResourceV2 ticket = ticketWithItsRide();

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        TicketDetailsFragment details = new TicketDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(TicketDetailsBottomSheet.ARG_TICKET, ticket);
        details.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
        ShadowLooper.idleMainLooper();
        TextView direction = host.findViewById(R.id.ticket_details_tv_direction);
        ImageView code = host.findViewById(R.id.ticket_details_iv_qr_code);
        TextView stop = host.findViewById(R.id.ticket_details_tv_stop);
        // The ride, its stop and the code come back from the IO dispatcher.
        for (int i = 0; i < 100 && (direction.getText().length() == 0 || stop.getText().length() == 0 || shown(code) == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("Central - Airport", direction.getText().toString());
        assertEquals("CEN01", stop.getText().toString());
        Bitmap image = shown(code);
        assertNotNull("no QR code shown", image);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("ENC-TOKEN", JsonParser.parseString(text).getAsJsonObject().get("NCryptedClientToken").getAsString());
    }

    /** The ticket details sheet, shown under the main screen's tag, outlives its screen being recreated (a rotation) and shows the ride again. */
    @Test
    public void theTicketDetailsSheetShowsTheRideAgainAfterItsScreenIsRecreated() throws Exception {
        ProductResourceV2 ticket = ticketWithItsRide();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        TicketDetailsBottomSheet.newInstance(0, null, ticket, null).show(controller.get().getSupportFragmentManager(), "TicketDetailsBottomSheetFragment");
        ShadowLooper.idleMainLooper();

        controller.recreate();
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TicketDetailsBottomSheetFragment");
        TextView direction = sheet.requireView().findViewById(R.id.ticket_details_tv_direction);
        assertNotNull("the ticket's details are in the sheet again", direction);
        TestObjects.await(() -> direction.getText().length() > 0);

        assertTrue(sheet.requireDialog().isShowing());
        assertEquals("Central - Airport", direction.getText().toString());
    }
}
