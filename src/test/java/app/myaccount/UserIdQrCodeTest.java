/*
 * Tests the personal ID QR sheet that the account screen opens from an intent extra. opened()
 * stubs three server calls through FakeServers: the encrypted-token call (recording each request),
 * the client account lookup and the discount lookup, the last two answered from the given JSON. It
 * then signs in, stores a user with the given access mode and anonymity, opens the screen and
 * returns the sheet's view model. One test decodes the produced bitmap with ZXing and checks its
 * JSON, and confirms that without access no code is made and no request is sent. The other maps
 * identity and discount answers to the state shown under the code.
 */
package app.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.instance.UserManager;
import app.user.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel.IdConfirmationState;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** The personal ID QR sheet: the code carrying the server's encrypted token, and the identity and discount state under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserIdQrCodeTest {
    /**
     * The Robolectric application, used for sign-in, intents and the test component.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every token request within one test, across both qrFor calls, so the count shows
     * whether a later sheet sent anything.
     */
    private final List<EncryptedMaTokensRequest> sent = new ArrayList<>();

    /** The sheet's view model once My account opened it (the widget's QR shortcut), for a signed-in user of that access. */
    private UserIdQrViewModel opened(int accessMode, boolean anonymous, String identity, String discounts) throws Exception {
        Gson gson = new Gson();
        // Every token request is recorded and answered with the fixed token ENC-TOKEN.
        FakeServers.answer(SpoApiCid.class, "encryptedMaTokens", a -> {
            sent.add((EncryptedMaTokensRequest) a[0]);
            return Response.success(new EncryptedMaTokensResponse("ENC-TOKEN"));
        });
        // Gson parses the JSON given to opened(), and "{}" yields objects whose fields keep their
        // defaults.
        FakeServers.answer(SpoApiCac.class, "findClientAccountById", a -> Response.success(gson.fromJson(identity, ClientAccountLightV1Response.class)));
        FakeServers.answer(SpoApiCac.class, "getDiscountsV4", a -> Response.success(gson.fromJson(discounts, DiscountsV4Response.class)));
        // Client account 77 is the signed-in account for the user row stored below.
        signIn(app, "{\"clientAccountId\":77}");
        ((TestApp) app).generatedComponent().userDaoProvider.get().insert(new User(0, true, false, false, false, !anonymous, anonymous,
                "", accessMode, false, null, "", "", "", "", "", "", "", "", "", false));
        // The SHOW_USER_QR_ID_FRAGMENT extra makes the account screen show the sheet as it starts.
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(app, MyAccountActivity.class).putExtra("SHOW_USER_QR_ID_FRAGMENT", true)).setup().get();
        // Idling lets the fragment transaction commit, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("UserIdQrFragment");
        // With the sheet as owner, the provider returns the sheet's own view model instance.
        return new ViewModelProvider(sheet).get(UserIdQrViewModel.class);
    }

    /**
     * Waits a fixed 10 rounds of 20 ms with no condition, because a null code is a valid result
     * for users without access.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Identity and discounts are left empty since only the code matters here.
     */
    private Bitmap qrFor(int accessMode) throws Exception {
        UserIdQrViewModel model = opened(accessMode, false, "{}", "{}");
        settle();
        return model.qrCode.getValue();
    }

    private IdConfirmationState stateFor(boolean anonymous, String identityJson, String discountsJson) throws Exception {
        UserIdQrViewModel model = opened(UserManager.AccessLevel.FULL_ACCESS.getCode(), anonymous, identityJson, discountsJson);
        // Polls up to 100 rounds until the state is posted, since it stays null until both lookups
        // finish.
        for (int i = 0; i < 100 && model.idConfirmationState.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model.idConfirmationState.getValue();
    }

    @Test
    public void fullAccessGetsACodeWithTheEncryptedTokenAndOtherLevelsNone() throws Exception {
        Bitmap image = qrFor(UserManager.AccessLevel.FULL_ACCESS.getCode());
        // The bitmap's ARGB pixels feed ZXing's luminance source, and decode throws if no QR code
        // is found in them.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        JsonObject content = JsonParser.parseString(text).getAsJsonObject();
        assertEquals("ENC-TOKEN", content.get("NCryptedClientToken").getAsString());
        // The app's installation id (a test run's own, see MMMRepository).
        assertEquals("fakeId", content.get("FID").getAsString());
        // The full-access sheet sent exactly one token request.
        assertEquals(1, sent.size());

        assertNull(qrFor(UserManager.AccessLevel.NO_ACCESS.getCode()));
        // NO_ACCESS produces no bitmap, and the count stays at the one request from the
        // full-access sheet.
        assertEquals("no request without the access", 1, sent.size());
    }

    @Test
    public void identityAndFirstDiscountGiveTheStateShownUnderTheCode() throws Exception {
        String confirmed = "{\"caLightClients\":[{\"isIdentityConfirmed\":true}]}";
        // validTo lies in the past, yet with isConfirmed true the state below is VALID_DISCOUNT.
        // The pending discount, valid until 2999, gives INVALID, so isConfirmed decides the result
        // here and the date does not.
        String confirmedDiscount = "{\"_embedded\":{\"sPODiscountV4List\":[{\"isConfirmed\":true,\"validTo\":\"2000-01-01\"}]}}";
        String pendingDiscount = "{\"_embedded\":{\"sPODiscountV4List\":[{\"isConfirmed\":false,\"validTo\":\"2999-01-01\"}]}}";
        assertEquals(IdConfirmationState.ID_CONFIRMED_VALID_DISCOUNT, stateFor(false, confirmed, confirmedDiscount));
        // A discount answer of "{}" has no list, which gives the EMPTY_DISCOUNT state.
        assertEquals(IdConfirmationState.ID_CONFIRMED_EMPTY_DISCOUNT, stateFor(false, confirmed, "{}"));
        assertEquals(IdConfirmationState.ID_CONFIRMED_INVALID_DISCOUNT, stateFor(false, confirmed, pendingDiscount));
        // An identity answer of "{}" has no client confirmed, so the state is NOT_CONFIRMED.
        assertEquals(IdConfirmationState.ID_NOT_CONFIRMED_INVALID_DISCOUNT, stateFor(false, "{}", pendingDiscount));
        // An anonymous user gets ANONYMOUS even when both answers are confirmed.
        assertEquals(IdConfirmationState.ID_NOT_CONFIRMED_ANONYMOUS, stateFor(true, confirmed, confirmedDiscount));
    }
}
