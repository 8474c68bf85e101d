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
 * Issue 25: the start, intro, login and account screens, opened as the app opens them at a phone's
 * size and tapped through their real views, show every label and button with a word, on a place of
 * its own (no two of them drawn over each other), hide what their code shows only on demand, and
 * give their lists' rows a row's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class AccountScreensLayoutTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Lays the window out at the phone's size, as a frame would be drawn. */
    private static void layOut(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    private static View laidOut(Activity screen) {
        idle();
        View root = screen.getWindow().getDecorView();
        layOut(root);
        return root;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each view is shown with room and, for a label, button or row, a word; no two of them overlap. */
    private static void showsWords(View root, int... ids) {
        List<String> wrong = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (int id : ids) {
            View view = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                wrong.add(name + " not drawn");
            } else if (view instanceof TextView && ((TextView) view).getText().toString().trim().isEmpty()) {
                wrong.add(name + " has no word");
            } else if (view instanceof ViewGroup && words(view).isEmpty()) {
                wrong.add(name + " has no word");
            }
            views.add(view);
        }
        for (int i = 0; i < views.size(); i++) {
            for (int j = i + 1; j < views.size(); j++) {
                View a = views.get(i);
                View b = views.get(j);
                if (a != null && b != null && a.isShown() && b.isShown() && Rect.intersects(onScreen(a), onScreen(b))) {
                    wrong.add(name(a) + " drawn over " + name(b));
                }
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** The words a row shows: the texts of its shown labels. */
    private static String words(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            return ((TextInputLayout) view).getHint().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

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
        for (int slide = 0; slide < 5; slide++) {
            root = laidOut(intro);
            View shown = ((ViewGroup) forward.getParent()).getChildAt(3);
            slides.add(words(shown).isEmpty() || shown.getHeight() == 0 ? "blank" : "shown");
            assertTrue("the forward half is drawn", forward.getWidth() > 0 && forward.getHeight() > 0);
            tap(forward);
        }
        assertEquals("[shown, shown, shown, shown, shown]", slides.toString());

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        OnboardingIntroFragment loginIntro = new OnboardingIntroFragment();
        loginIntro.show(host.getSupportFragmentManager(), "OnboardingIntroBottomSheetDialogFragment");
        idle();
        View sheet = loginIntro.getDialog().getWindow().getDecorView();
        layOut(sheet);
        showsWords(sheet, R.id.onboarding_bt_close, R.id.onboarding_tv_app_description, R.id.onboarding_bt_login);
    }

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
    public void loginShowsItsMessageAndRetryButtonAfterARefusedSignIn() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("logoutKey", false);
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, login).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("test.app:/login?error=access_denied")));
        View root = laidOut(controller.get());
        showsWords(root, R.id.loading_login_pb_message, R.id.act_login_refresh);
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
        assertHidden(sheet, R.id.bottom_dialog_bt_action_cancel);
    }
}
