/*
 * Runs a screen that offers a personalized account, an anonymous account, or skipping
 * personalization through a confirmation sheet. initViews inflates the layout and builds the
 * binding. loadData needs that binding: it wires the buttons, builds the skip sheet and subscribes
 * to the view model's personalization events. Each event ordinal maps to one reaction: an error
 * sheet, the FID error sheet, going on to personalization, opening login, or hiding the loading
 * view. IntroViewModel is created lazily from this activity's ViewModelStore and default factory.
 */
package pl.fenteto.innompa.module.core.ui.intro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.bottomdialog.BottomDialogFragment;
import app.bottomdialog.PresenterActionAdapter;
import app.bottomdialog.PresenterTaskAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ixmenix.AppHelpers;

import androidx.lifecycle.LifecycleOwnerKt;

import app.intro.DeletePassengerAccountCoroutine;
import app.intro.SkupUnlockActivityBase;
import app.intro.SkupUnlockClickListener;

import app.login.LoginActivityArgs;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import consents.PersonalizeAccountActivityArgs;

import ui.binding2.FragmentPlannerDatePickerBinding;
import ui.binding2.StatusBinding;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;

import app.support.LiveDataUtilsKt;

import app.base2.ActivityIntentSource.ActivityStarter;

import androidx.viewbinding.ViewBindings;

import app.model2.ConsumableValue;

public final class SkupUnlockFullAccessActivity extends SkupUnlockActivityBase {

    public static final int DEFAULT_ARG = 0;

    public final ViewModelLazy viewModelProvider;

    /**
     * Set at the end of loadData. The sheet's dismiss action reads it, so it throws if it is still
     * unset when that action runs.
     */
    public BottomDialogFragment migrateDialog;

    public SkupUnlockFullAccessActivity() {
        DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider(this);
        // Neither provider touches the activity until ViewModelLazy first invokes it, so building
        // this in the constructor, before the activity is attached, reads no store yet.
        viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IntroViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    /**
     * Set only by initViews, and only once every required view has been found. loadData and the
     * event observer throw if it is still unset.
     */
    public FragmentPlannerDatePickerBinding binding;

    /**
     * Every call returns the same IntroViewModel held by the ViewModelLazy; the first call creates
     * it.
     */
    public final IntroViewModel getViewModel() {
        return (IntroViewModel) viewModelProvider.getValue();
    }

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_skup_unlock_full_access, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.create_account_loading;
        View loadingView = ViewBindings.findChildViewById(view, R.id.create_account_loading);
        if (loadingView != null) {
            StatusBinding statusBinding = StatusBinding.bind(loadingView);
            id = R.id.create_anonymous_account;
            TextView createAnonymousAccount = (TextView) ViewBindings.findChildViewById(view, R.id.create_anonymous_account);
            if (createAnonymousAccount != null) {
                id = R.id.create_personalized_account;
                Button createPersonalizedAccount = (Button) ViewBindings.findChildViewById(view, R.id.create_personalized_account);
                if (createPersonalizedAccount != null) {
                    id = R.id.dismiss;
                    TextView dismiss = (TextView) ViewBindings.findChildViewById(view, R.id.dismiss);
                    if (dismiss != null) {
                        id = R.id.linearLayout5;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout5);
                        if (linearLayout != null) {
                            id = R.id.onboarding_iv_logo_client;
                            ImageView logoClient = (ImageView) ViewBindings.findChildViewById(view, R.id.onboarding_iv_logo_client);
                            if (logoClient != null) {
                                id = R.id.onboarding_tv_app_description;
                                TextView appDescription = (TextView) ViewBindings.findChildViewById(view, R.id.onboarding_tv_app_description);
                                if (appDescription != null) {
                                    id = R.id.onboarding_tv_app_description_2;
                                    TextView appDescription2 = (TextView) ViewBindings.findChildViewById(view, R.id.onboarding_tv_app_description_2);
                                    if (appDescription2 != null) {
                                        // Reached only when all eight lookups succeeded. The
                                        // inflated root is the ConstraintLayout itself.
                                        this.binding = new FragmentPlannerDatePickerBinding((ConstraintLayout) view, statusBinding,
                                                createAnonymousAccount, createPersonalizedAccount, dismiss, linearLayout, logoClient,
                                                appDescription, appDescription2, 2);
                                        setContentView(this.binding.getRoot());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null. For example, if dismiss is missing, id is
        // R.id.dismiss, and getResourceName puts that view's full resource name into the
        // exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // initViews must already have set the binding, or this throws an uninitialized-property
        // exception naming binding.
        final FragmentPlannerDatePickerBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Handles each personalization event. The switch uses the enum ordinal, so reordering the
        // PersonalizationEvent constants changes which branch runs.
        final class PersonalizationObserver extends Lambda implements Function1 {
            PersonalizationObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object param) {
                ConsumableValue event = (ConsumableValue) param;
                Intrinsics.checkNotNullParameter(event, "it");
                int ordinal = ((IntroViewModel.PersonalizationEvent) event.value).ordinal();
                switch (ordinal) {

                    case 0:
                        // The error sheet is shown from a coroutine in this activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(SkupUnlockFullAccessActivity.this),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowPersonalizeErrorSheet(SkupUnlockFullAccessActivity.this, null));
                        break;
                    case 1:
                        SkupUnlockFullAccessActivity.this.showFidErrorSheet();
                        break;
                    case 2:
                        // Finishing before starting the personalization screen keeps this screen
                        // off the back stack.
                        SkupUnlockFullAccessActivity.this.finish();
                        ActivityStarter.start(new PersonalizeAccountActivityArgs(3, false), SkupUnlockFullAccessActivity.this);
                        break;
                    case 3:
                        // Unlike the personalization branch, this one leaves the screen open
                        // beneath login.
                        ActivityStarter.start(new LoginActivityArgs(1, true), SkupUnlockFullAccessActivity.this);
                        break;
                    case 4: {
                        // The field is read when the event arrives, which can be after loadData
                        // returned. It throws if the binding is unset.
                        FragmentPlannerDatePickerBinding currentBinding = SkupUnlockFullAccessActivity.this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((StatusBinding) currentBinding.statusBinding).getRoot().setVisibility(View.GONE);
                        break;
                    }
                    // Any other ordinal is ignored.
                    default:
                        break;
                }

                return Unit.INSTANCE;
            }
        }
        LiveDataUtilsKt.observeEvent(getViewModel().personalization, this, new PersonalizationObserver());

        ((Button) viewBinding.personalizedAccountButton).setOnClickListener(new SkupUnlockClickListener(this, 0));
        final TextView createAnonymousAccount = (TextView) viewBinding.createAnonymousAccount;
        // The anonymous-account option is hidden once the view model reports that an account has
        // already been created.
        boolean showAnonymous = !this.getViewModel().accountState.isCreated();
        AppHelpers.setVisible(createAnonymousAccount, showAnonymous);

        ((TextView) viewBinding.createAnonymousAccount).setOnClickListener(new SkupUnlockClickListener(this, 1));

        // An OK/cancel sheet with important styling that confirms the skip. It is only built and
        // stored here, not shown.
        BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(
                BottomDialogFragment.Mode.OK_CANCEL,
                this.getString(R.string.account_skip_personalization_title),
                this.getString(R.string.account_skip_personalization_desc),
                this.getString(R.string.account_skip_personalization_ok),
                this.getString(R.string.account_skip_personalization_cancel),
                BottomDialogFragment.Style.IMPORTANT,
                null,
                true
        );

        final class SkipConfirmAction extends Lambda implements Function0 {
            SkipConfirmAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SkupUnlockFullAccessActivity activity = SkupUnlockFullAccessActivity.this;
                // The deletion coroutine runs in the lifecycle scope, so it stops if the activity
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePassengerAccountCoroutine(activity, null));
                return Unit.INSTANCE;
            }
        }
        // listener runs the account-deletion coroutine, while taskListener, set next, dismisses
        // this same sheet.
        dialog.listener = new PresenterActionAdapter(new SkipConfirmAction());

        final class SkipCancelAction extends Lambda implements Function0 {
            SkipCancelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // migrateDialog is read when the action runs, not when it is built, so it sees the
                // assignment made below.
                BottomSheetDialogFragment shownDialog = SkupUnlockFullAccessActivity.this.migrateDialog;
                if (shownDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("skupMigrateDialog");
                    throw null;
                }
                shownDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        dialog.taskListener = new PresenterTaskAdapter(new SkipCancelAction());
        this.migrateDialog = dialog;
        ((TextView) viewBinding.dismissView).setOnClickListener(new SkupUnlockClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {}

    /**
     * Shows a failed-state progress sheet with the FID error texts under the tag
     * "BottomCymeRen".
     */
    public final void showFidErrorSheet() {
        CymeRenFragment.CymeRenFactory companion = CymeRenFragment.Companion;
        ProgressState state = ProgressState.FAIL;
        String title = this.getString(R.string.account_personalize_error_fid_title);

        String description = this.getString(R.string.account_personalize_error_fid_desc);
        // The tag lets the fragment manager find this sheet again later.
        CymeRenFragment.CymeRenFactory.newInstance(companion, title, description, state, null, null, null, 0L, null, 1016).show(this.getSupportFragmentManager(), "BottomCymeRen");
    }

    /**
     * The anonymous account was asked for while this installation is already registered as an app
     * instance: no second account can be made here, so the installation error is shown.
     */
    public final void onInstanceIdPresent() {
        showFidErrorSheet();
    }
}
