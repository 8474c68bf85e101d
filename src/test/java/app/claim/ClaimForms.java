package app.claim;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.category.ApplicationCategoryFragment;
import app.claim2.LorveZoAvailableFragment;
import app.lorvezo.LorveZo;

import application.ui.ApplicationBottomSheet;

import billing.UserBilling;

import di.AppComponent;

import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimTypesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.EmbeddedClaimTypes;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * The claim form as the app opens it (under {@link TestApp}): My applications' new button, the
 * complaint row of the categories sheet and, with a saved draft, the draft dialog's choice. What the
 * tests vary is put in place first: the stored invoice data and saved draft (the app's database),
 * the dictionaries' answer and the claim subjects' answer (FakeServers).
 */
public final class ClaimForms {

    private static AppComponent component() {
        return ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** The invoice data stored on the device. */
    ClaimForms billing(UserBilling stored) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> component().userBillingDaoProvider.get().insertInTransaction(stored, c));
        return this;
    }

    /** A saved draft. */
    ClaimForms draft(LorveZo saved) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> component().appRoomProvider.get().getLorveZoDao().insert(saved, c));
        return this;
    }

    /** The reference data (dictionaries) service's answer. */
    ClaimForms dictionaries(Function<Object[], Object> answer) {
        FakeServers.answer(SpoApiRef.class, "getDictionaryValue", answer);
        return this;
    }

    /** The claim subjects' answer. */
    ClaimForms complaints(List<SpoClaimType> answer) {
        FakeServers.answer(SpoApiCla.class, "getClaimTypes",
                args -> Response.success(new ClaimTypesResponse(new EmbeddedClaimTypes(answer), null)));
        return this;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    private static void tap(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The form, opened; with a saved draft the draft dialog is answered with {@code showDraft}. Its loaders have reported. */
    public ClaimFragment opened(boolean showDraft) throws Exception {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
        tap(list, R.id.application_bt_new);
        ApplicationBottomSheet sheet = shown(list.getParentFragmentManager(), ApplicationBottomSheet.class);
        ApplicationCategoryFragment categories = shown(sheet.getChildFragmentManager(), ApplicationCategoryFragment.class);
        tap(categories, R.id.application_ll_complaint);
        LorveZoAvailableFragment draftDialog = shown(categories.getChildFragmentManager(), LorveZoAvailableFragment.class);
        if (draftDialog != null) {
            tap(draftDialog, showDraft ? R.id.show_form : R.id.delete);
        }
        ClaimFragment form = shown(sheet.getChildFragmentManager(), ClaimFragment.class);
        // The draft loader ends by marking a restored draft (isSubmitting) or the no-draft start (hasDamageDetails).
        ClaimViewModel model = form.getViewModel();
        for (int i = 0; i < 100 && !model.isSubmitting && !model.hasDamageDetails; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return form;
    }
}
