/*
 * Opens account-related screens and sheets in Robolectric at a 411 by 891 dp phone size, lays
 * their window's decor view out by hand, and checks named views with two helpers. showsWords
 * requires each listed view to be shown, to have a non-zero size, to carry text where it is a
 * label or group, and to overlap no other listed view. assertHidden requires a view to be hidden.
 * Screens that need server data get it from FakeServers, and every wait goes through await, which
 * pumps the main looper. Dialog tests lay out the dialog's own window, because a sheet is not part
 * of the activity's view tree.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.intro.IntroActivityArgs;
import app.bottomdialog.BottomDialogFragment;
import app.closeaccount.CloseAccountApplicationFragment;
import app.user.User;
import anonymous.consents.AnonymousConsentsFragment;
import com.google.gson.Gson;
import di.AppComponent;
import pl.fenteto.innompa.module.core.ui.account.AccountActivity;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedMyAccountActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import retrofit2.Response;
import testsupport.FakeServers;
import ui.bottompicker.BottomPickerFragment;
import android.widget.ImageView;
import app.instance.UserManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensResponse;
import app.ui.lockedapp.LockedAppActivityArgs;
import com.google.android.material.textfield.TextInputLayout;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;
import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;
import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import testsupport.HostActivity;
import testsupport.TestApp;

/**
 * The start, intro, login and account screens, opened as the app opens them at a phone's
 * size and tapped through their real views, show every label and button with a word, on a place of
 * its own (no two of them drawn over each other), hide what their code shows only on demand, and
 * give their lists' rows a row's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class AccountScreensLayoutTest {

    /**
     * Runs every task queued on the paused main looper. Posted work and fragment transactions only
     * complete in these tests when this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks done up to 250 times with a 20 ms sleep between checks, about five seconds in all. On
     * a timeout it simply returns, and the next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Lays the window out at the phone's size, as a frame would be drawn. */
    private static void layOut(View root) {
        // The display metrics follow the qualifiers in the class's Config, so the window is sized
        // to the phone under test.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs give the root the full window size. Without this measure and layout pass,
        // every view keeps a zero width and height, and showsWords would report it as not drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /**
     * Idling first lets pending fragment transactions and view updates land before the measure.
     */
    private static View laidOut(Activity screen) {
        idle();
        View root = screen.getWindow().getDecorView();
        layOut(root);
        return root;
    }

    /**
     * getResourceEntryName throws for NO_ID, so a view without an id is named by its toString
     * instead.
     */
    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Gives the view's box in screen coordinates, so views in different parents can be compared.
     * For example, a 100 by 40 view at (10, 200) gives Rect(10, 200, 110, 240).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each view is shown with room and, for a label, button or row, a word; no two of them overlap. */
    private static void showsWords(View root, int... ids) {
        // Problems are collected rather than asserted one by one, so a single failure message
        // lists every missing, empty or overlapping view.
        List<String> wrong = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (int id : ids) {
            View view = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            // The branches are checked in order, and "not drawn" takes precedence over "no word".
            // A TextView, Button included, needs non-blank trimmed text. Any other ViewGroup
            // passes if words finds text or a field hint anywhere inside it. A plain view that is
            // neither, such as an image, only needs to be drawn.
            if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                wrong.add(name + " not drawn");
            } else if (view instanceof TextView && ((TextView) view).getText().toString().trim().isEmpty()) {
                wrong.add(name + " has no word");
            } else if (view instanceof ViewGroup && words(view).isEmpty()) {
                wrong.add(name + " has no word");
            }
            // Missing and hidden views are still added. The overlap pass skips them, so each such
            // view is reported only once.
            views.add(view);
        }
        // Each unordered pair is tested once, because j starts after i. Rect.intersects needs a
        // positive overlap, so rows stacked edge to edge pass. A view listed together with its own
        // parent would always be reported as overlapping.
        for (int i = 0; i < views.size(); i++) {
            for (int j = i + 1; j < views.size(); j++) {
                View a = views.get(i);
                View b = views.get(j);
                if (a != null && b != null && a.isShown() && b.isShown() && Rect.intersects(onScreen(a), onScreen(b))) {
                    wrong.add(name(a) + " drawn over " + name(b));
                }
            }
        }
        // Comparing with an empty list puts every collected problem into the failure message.
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** The words a row shows: the texts of its shown labels. */
    private static String words(View view) {
        // A hidden subtree contributes nothing, so text in a gone or invisible child never makes
        // its row count as worded.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        // When a TextInputLayout has a hint, that hint stands for its words and its children are
        // not visited. An empty labelled field therefore passes. Without a hint, the layout falls
        // through to the child walk below.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            return ((TextInputLayout) view).getHint().toString();
        }
        // Other groups join their children's words depth-first with no separator. Callers only
        // test whether the result is empty.
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * The view must exist, or the isShown call throws. isShown is false when the view or any of
     * its ancestors is not VISIBLE.
     */
    private static void assertHidden(View root, int id) {
        View view = root.findViewById(id);
        assertFalse(root.getResources().getResourceEntryName(id) + " shown", view.isShown());
    }

    @Test
    public void accessModeScreenShowsItsChoicesAndTheSkipDialogItsButtons() {
        SkupUnlockFullAccessActivity screen = Robolectric.buildActivity(SkupUnlockFullAccessActivity.class).setup().get();
        View root = laidOut(screen);
        assertHidden(root, R.id.create_account_loading);
        showsWords(root, R.id.onboarding_tv_app_description, R.id.onboarding_tv_app_description_2,
                R.id.create_personalized_account, R.id.create_anonymous_account, R.id.dismiss);

        // Dismiss opens the skip confirmation as a BottomDialogFragment under that tag. The sheet
        // has its own window, so that window's decor view is laid out and checked, not the
        // activity's.
        root.findViewById(R.id.dismiss).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        layOut(sheet);
        showsWords(sheet, R.id.bottom_dialog_tv_title, R.id.bottom_dialog_tv_description,
                R.id.bottom_dialog_bt_action_ok, R.id.bottom_dialog_bt_action_cancel);
    }

    @Test
    public void onboardingSlidesEachShowAWordAndTheLoginIntroItsButton() throws Exception {
        Intent onboarding = new IntroActivityArgs(true, 1).createIntent(RuntimeEnvironment.getApplication());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, onboarding).setup().get();
        View root = laidOut(intro);
        assertHidden(root, R.id.skip_button);
        showsWords(root, R.id.stories_close);
        View forward = root.findViewById(R.id.right_side);
        List<String> slides = new ArrayList<>();
        // Five slides are checked. Each round lays the window out again because a tap replaces the
        // slide. It reads the first child of the forward view's parent, records "blank" when that
        // child has no words or no height, and then taps the forward half to advance.
        for (int slide = 0; slide < 5; slide++) {
            root = laidOut(intro);
            View shown = ((ViewGroup) forward.getParent()).getChildAt(0); // the slide stands where view_placeholder stood
            slides.add(words(shown).isEmpty() || shown.getHeight() == 0 ? "blank" : "shown");
            assertTrue("the forward half is drawn", forward.getWidth() > 0 && forward.getHeight() > 0);
            tap(forward);
        }
        assertEquals("[shown, shown, shown, shown, shown]", slides.toString());

        // The login intro sheet is shown from a bare host activity, so it is checked apart from
        // the intro screen.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        OnboardingIntroFragment loginIntro = new OnboardingIntroFragment();
        loginIntro.show(host.getSupportFragmentManager(), "OnboardingIntroBottomSheetDialogFragment");
        idle();
        View sheet = loginIntro.getDialog().getWindow().getDecorView();
        layOut(sheet);
        showsWords(sheet, R.id.onboarding_bt_close, R.id.onboarding_tv_app_description, R.id.onboarding_bt_login);
    }

    /**
     * Sends a down and an up event 50 ms apart at the view's centre, in the view's own
     * coordinates. A 200 by 800 view is touched at (100, 400). Code that listens for touches
     * rather than clicks sees the gesture; performClick would only reach a click listener.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    @Test
    public void loginKeepsItsFailureMessageAndRetryButtonHiddenAfterARefusedSignIn() {
        // Starts the login screen with logoutKey false. The new intent then delivers an
        // access_denied redirect, which is how a refused sign-in returns to the screen.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("logoutKey", false);
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, login).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("test.app:/login?error=access_denied")));
        View root = laidOut(controller.get());
        // A refused sign-in leaves the page as it is; the code shows these only when the sign-in's sync fails.
        assertHidden(root, R.id.loading_login_pb_message);
        assertHidden(root, R.id.act_login_refresh);
    }

    @Test
    public void aConfirmDialogOpenedWithoutItsOwnOkWordShowsOk() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // As the owner-only warning of the screens with the bottom menu opens it: no OK word given.
        BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.CONFIRM,
                host.getString(R.string.you_shall_not_pass), host.getString(R.string.bottom_menu_msg_access_for_own_device),
                null, null, BottomDialogFragment.Style.DEFAULT, R.drawable.ic_yellow_warning, true);
        dialog.show(host.getSupportFragmentManager(), "BottomDialogFragmentTag");
        idle();
        View sheet = dialog.getDialog().getWindow().getDecorView();
        layOut(sheet);
        showsWords(sheet, R.id.bottom_dialog_tv_title, R.id.bottom_dialog_tv_description, R.id.bottom_dialog_bt_action_ok);
        // With no word given for the second button, the confirm dialog leaves its cancel button
        // hidden, while OK still shows a word.
        assertHidden(sheet, R.id.bottom_dialog_bt_action_cancel);
    }

    /**
     * Returns null while the PIN step is still shown. The await below relies on that null.
     */
    private static AnonymousConsentsFragment anonymousConsents(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnonymousConsentsFragment) return (AnonymousConsentsFragment) f;
        }
        return null;
    }

    @Test
    public void anonymousConsentsShowTheirButtonAndEachConsentInARowOfItsOwn() throws Exception {
        ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // The PIN check succeeds and the reply holds exactly two obligatory consents, so the wait
        // below can require a size of 2.
        FakeServers.answer(SpoApiCac.class, "verifyPinV1", args -> Response.success(new ActionOnPinResponse(0, true, null)));
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson("{\"_embedded\":{\"consentV2ResourceList\":["
                + "{\"consentId\":7,\"consentObligatory\":true,\"spoConsentVersion\":{\"versionNumber\":1,\"spoConsentContents\":[{\"language\":\"pl\",\"consContentDesc\":\"Privacy\"}]}},"
                + "{\"consentId\":3,\"consentObligatory\":true,\"spoConsentVersion\":{\"versionNumber\":2,\"spoConsentContents\":[{\"language\":\"pl\",\"consContentDesc\":\"Rules\"}]}}]}}",
                ConsentsV2Response.class)));
        AnonymousAccountActivity activity = Robolectric.buildActivity(AnonymousAccountActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.pin_pad_bt_1) != null);
        for (int digit : new int[] {R.id.pin_pad_bt_1, R.id.pin_pad_bt_2, R.id.pin_pad_bt_3, R.id.pin_pad_bt_4}) {
            activity.findViewById(digit).performClick();
            idle();
        }
        // Waiting for both items makes sure the list is filled before layout, so the row count and
        // heights below refer to bound rows.
        await(() -> anonymousConsents(activity) != null && anonymousConsents(activity).adapter != null
                && anonymousConsents(activity).adapter.items.size() == 2);
        View root = laidOut(activity);
        showsWords(root, R.id.anonymous_consents_tv_require_info, R.id.anonymous_consents_bt);
        RecyclerView list = root.findViewById(R.id.anonymous_consents_rv);
        // getChildCount counts only the rows the RecyclerView has laid out, so both rows must fit
        // within the list's height.
        assertEquals("both consents drawn", 2, list.getChildCount());
        // findViewById returns the first match in the tree, so only the first row's
        // consents_sw_item is checked here.
        showsWords(list, R.id.consents_sw_item);
        // With two rows, each row must be shorter than half the list. For an 800-pixel list, the
        // first row must be under 400 pixels.
        assertTrue("a consent row is a row, not the list's height", list.getChildAt(0).getHeight() < list.getHeight() / 2);
        // The second row must start at or below the first row's bottom, so the two rows do not
        // overlap.
        assertTrue(list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom());
    }

    @Test
    public void aPickerListsItsChoicesInRowsOfTheirOwn() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Three choices and an empty callback are passed; picking a choice is not exercised.
        BottomPickerFragment picker = BottomPickerFragment.newInstance(java.util.Arrays.asList("One", "Two", "Three"), value -> { });
        picker.show(host.getSupportFragmentManager(), "BottomPicker");
        idle();
        View sheet = picker.getDialog().getWindow().getDecorView();
        layOut(sheet);
        RecyclerView list = sheet.findViewById(R.id.bottom_picker_rv_items);
        assertEquals("all three choices drawn", 3, list.getChildCount());
        // From the second row on, each row must start at or below the previous row's bottom and
        // end within the list. That places all three apart and fully inside the list, and the
        // message prints their positions when a row does not.
        for (int i = 1; i < 3; i++) {
            View row = list.getChildAt(i);
            assertTrue("row " + i + " at " + row.getTop() + ".." + row.getBottom() + " after " + list.getChildAt(i - 1).getBottom() + " in " + list.getHeight(),
                    row.getTop() >= list.getChildAt(i - 1).getBottom() && row.getBottom() <= list.getHeight());
        }
    }

    @Test
    public void theAccountMenuOfAnAnonymousAccountOffersItsRowsWithWordsAndNoAnonymisation() throws Exception {
        // The user is inserted on a separate thread that is joined before the activity starts, so
        // the screen finds the stored user when it loads.
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, false, true, "", 1, false,
                "EPurse", "", "", "", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        View root = laidOut(activity);
        showsWords(root, R.id.account_ll_status);

        // Tapping the status row opens the account menu as a BottomDialogFragment. The fragment
        // and its dialog are awaited one after the other, because the dialog exists only after the
        // fragment has been added.
        root.findViewById(R.id.account_ll_status).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag") != null);
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
        await(() -> menu.getDialog() != null);
        View sheet = menu.getDialog().getWindow().getDecorView();
        layOut(sheet);
        showsWords(sheet, R.id.menu_tv_title, R.id.bottom_menu_ll_personalize, R.id.bottom_menu_ll_close_account);
        // The account here is anonymous, so its menu must not offer the anonymisation row.
        assertHidden(sheet, R.id.bottom_menu_ll_anonymize);
    }

    @Test
    public void myAccountShowsEveryRowWithItsLabel() {
        // Every row label and footer text of the menu screen must be drawn apart. This test
        // prepares no server replies.
        View root = laidOut(Robolectric.buildActivity(MyAccountActivity.class).setup().get());
        showsWords(root, R.id.my_account_tv_account_status, R.id.my_account_ll_label_account, R.id.my_account_ll_label_my_data,
                R.id.my_account_ll_label_passengers, R.id.my_account_ll_label_payments, R.id.my_account_ll_label_transactions,
                R.id.my_account_ll_label_applications, R.id.my_account_ll_label_notifications, R.id.my_account_ll_label_agreements,
                R.id.my_account_ll_label_pin, R.id.my_account_ll_label_biometric_auth, R.id.my_account_ll_label_change_password,
                R.id.my_account_tv_label_permissions, R.id.my_account_tv_documents, R.id.my_account_tv_help,
                R.id.my_account_tv_logout, R.id.my_account_tv_version);
    }

    @Test
    public void closeAccountApplicationShowsItsHeaderDescriptionAndSendButton() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before laidOut measures
        // the host.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, new CloseAccountApplicationFragment()).commitNow();
        showsWords(laidOut(host), R.id.close_account_tv_header, R.id.close_account_tv_desc, R.id.close_account_send);
    }

    @Test
    public void consentsShowTheirTitleAndInTheRestrictedModeTheirContinueAndLogOutButtons() {
        // The restricted mode (consents missing) trades the title for its own description and buttons.
        Intent restricted = new Intent(RuntimeEnvironment.getApplication(), ConsentsActivity.class).putExtra("restrictedModeKey", true);
        View root = laidOut(Robolectric.buildActivity(ConsentsActivity.class, restricted).setup().get());
        showsWords(root, R.id.consents_tv_restricted_description, R.id.consents_tv_require_info, R.id.continueBtn, R.id.consents_log_out);
        // Without the extra, the same screen shows its plain title in place of the restricted
        // description and buttons.
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), ConsentsActivity.class);
        root = laidOut(Robolectric.buildActivity(ConsentsActivity.class, plain).setup().get());
        showsWords(root, R.id.consents_tv_title, R.id.consents_tv_require_info);
    }

    @Test
    public void myDataShowsItsSectionTitles() {
        View root = laidOut(Robolectric.buildActivity(MyDataActivity.class).setup().get());
        showsWords(root, R.id.my_data_tv_title_personal_data, R.id.my_data_tv_title_phone, R.id.my_data_tv_title_billing);
    }

    @Test
    public void notLoggedMyAccountShowsItsTitleAndLoginButton() {
        // menu_bottom_component is a group, so it passes if any of its shown children has text.
        View root = laidOut(Robolectric.buildActivity(NotLoggedMyAccountActivity.class).setup().get());
        showsWords(root, R.id.title, R.id.description, R.id.login, R.id.menu_bottom_component);
    }

    @Test
    public void personalizationFormShowsItsLabelledFieldsApartFromItsNextButton() throws Exception {
        PersonalizeAccountActivity screen = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();
        // The form and its step counter are filled asynchronously. The test therefore waits for
        // both the name field and a non-empty step text.
        await(() -> screen.findViewById(R.id.fill_data_il_name) != null
                && ((TextView) screen.findViewById(R.id.toolbar_steps)).getText().length() > 0);
        View root = laidOut(screen);
        showsWords(root, R.id.toolbar_steps, R.id.fill_data_il_name, R.id.fill_data_il_surname, R.id.fill_data_il_nationality,
                R.id.fill_data_il_pesel, R.id.fill_data_il_country_code, R.id.fill_data_il_phone_number, R.id.personalize_account_bt_next);
        // The name input must be wider than half the window, that is, more than about 205 dp on
        // this 411 dp screen.
        assertTrue("a field takes the form's width", root.findViewById(R.id.fill_data_et_name).getWidth() > root.getWidth() / 2);
    }

    @Test
    public void lockedBlockedAndClosedAccountScreensShowTheirWordsApart() {
        // The locked, blocked and closed account screens are each started, laid out and checked in
        // turn on one root variable.
        Intent locked = new LockedAppActivityArgs(0, 3).createIntent(RuntimeEnvironment.getApplication());
        View root = laidOut(Robolectric.buildActivity(LockedAppActivity.class, locked).setup().get());
        showsWords(root, R.id.locked_carrier_tv, R.id.locked_view_message, R.id.logout_btn);
        root = laidOut(Robolectric.buildActivity(ZalnoTixActivity.class).setup().get());
        showsWords(root, R.id.blocked_carrier_iv_close, R.id.blocked_carrier_tv_title, R.id.blocked_carrier_tv_info);
        root = laidOut(Robolectric.buildActivity(CloseAccountActivity.class).setup().get());
        showsWords(root, R.id.bottom_progress_sheet_tv_additional_desc, R.id.close_account_tv_tite_important,
                R.id.close_account_tv_line_number, R.id.close_account_log_out);
    }

    @Test
    public void personalIdSheetShowsItsCodeApartFromItsPhotoAndCloseIcon() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // The fake replies supply an encrypted token, an account whose client has
        // isIdentityConfirmed true, and an empty discounts reply.
        FakeServers.answer(SpoApiCid.class, "encryptedMaTokens", a -> Response.success(new EncryptedMaTokensResponse("ENC-TOKEN")));
        FakeServers.answer(SpoApiCac.class, "findClientAccountById", a -> Response.success(gson.fromJson(
                "{\"caLightClients\":[{\"isIdentityConfirmed\":true}]}", ClientAccountLightV1Response.class)));
        FakeServers.answer(SpoApiCac.class, "getDiscountsV4", a -> Response.success(gson.fromJson("{}", DiscountsV4Response.class)));
        // Signs in with a token carrying clientAccountId 77, then stores a user with the
        // FULL_ACCESS level before the screen starts.
        testsupport.TestObjects.signIn(app, "{\"clientAccountId\":77}");
        ((TestApp) app).generatedComponent().userDaoProvider.get().insert(new User(0, true, false, false, false, true, false,
                "", UserManager.AccessLevel.FULL_ACCESS.getCode(), false, null, "", "", "", "", "", "", "", "", "", false));
        // The SHOW_USER_QR_ID_FRAGMENT extra makes the screen open its QR sheet under the
        // UserIdQrFragment tag, which the next line looks up.
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(app, MyAccountActivity.class).putExtra("SHOW_USER_QR_ID_FRAGMENT", true)).setup().get();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UserIdQrFragment");
        // Waits until the QR image has a drawable and the identity container is VISIBLE, since
        // both appear only after the fake replies are handled.
        await(() -> sheet.getView() != null && ((ImageView) sheet.getView().findViewById(R.id.user_id_qr_iv_qr_code)).getDrawable() != null
                && sheet.getView().findViewById(R.id.user_identity_ll_main_container).getVisibility() == View.VISIBLE);
        View root = sheet.getDialog().getWindow().getDecorView();
        layOut(root);
        // Image views such as the photo and the QR code need no word. They only have to be drawn,
        // with a size, apart from the close icon and the header.
        showsWords(root, R.id.user_id_qr_iv_close, R.id.user_id_qr_iv_photo, R.id.user_id_qr_iv_qr_code, R.id.user_identity_tv_header);
    }
}
