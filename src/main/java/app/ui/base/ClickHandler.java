/*
 * Routes view clicks to one of thirty actions, chosen by an integer code fixed at construction and
 * applied to a single target object whose expected type depends on that code. onClick casts the
 * target to the class its kind needs and then does one thing: dismisses a dialog, navigates,
 * toggles a view, or launches a coroutine on a view model, lifecycle or global scope. The two
 * final fields are the only state, so a handler's behaviour never changes after it is built. A
 * kind paired with a target of the wrong type fails with a ClassCastException on the first click,
 * and any kind outside 0 to 28 falls into the discount-consents reset branch.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.lifecycle.LifecycleCoroutineScope;


import app.login.CheckModeCoroutine;
import app.login.LoginActivityArgs;

import app.myaccount.UserIdQrFragment;

import app.discount.ui.DiscountConsentsFragment;
import app.discount.ui.ConsentsListCallback;

import app.instance.UserManager;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;
import pl.fenteto.innompa.module.core.ui.blocked_carrier.BindUiCoroutine;
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;
import pl.fenteto.innompa.module.core.ui.locked_app.LogoutSuspendAction;
import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity;
import pl.fenteto.innompa.module.core.ui.subscription.SubscriptionActivity;
import pl.fenteto.innompa.module.core.ui.widget.WidgetConfigurationActivity;
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;

import app.closeaccount.CloseAccountApplicationFragment;
import app.closeaccount.AccountCloseStateHandler;
import app.closeaccount.CheckCarrierStatusCoroutineKt;

import app.ui.common.MyApplicationsFragment;
import app.ui.common.MyApplicationsFragment.LoadApplicationsAction;


import application.ui.ApplicationBottomSheet;

import brarino.BrariNoFragment;

import app.attachment2.ManageAttachmentFragment;

import attachment.DeletePhotoFragment;

import carrier.CarrierAdapter;
import carrier.CarrierActions;

import app.cymeren.CymeRenFragment;

import app.carrier2.AddCarrierChooserDialogFragment;
import app.carrier2.RequestSwitchIoDataCoroutineKt;
import app.carrier2.CarrierEditNameDialogFragment;

import dialogs.ConfirmDialogFragment;

import app.freeday.FreeTransportDayInfoFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import ui.binding2.ActivityMainBinding;
import ui.binding2.FragmentSelectionDialogBinding;
import ui.binding2.StatusBinding;

import app.discount.ui.DiscountBottomSheetFragment;
import app.discount.ui.ConsentsListener;
import app.discount.ui.ResetConsentsCoroutineKt;

import app.support.LiveDataUtilsKt;

import session.SessionDialogFragment;

import subscription.add.AddSubscriptionFragment;

import subscription.MainSubscriptionFragment;

import app.base2.ActivityIntentSource;



import androidx.core.os.BundleKt;

import app.ui3.ConsentsFragment;
import app.ui3.CountryCodeBottomSheet;

import countrycode.CountryCodePickerFragment;

import anonymous.consents.AnonymousConsentsFragment;


/**
 * Shared click listener; {@code kind} selects the action performed on {@code target}.
 */
public final class ClickHandler
implements View.OnClickListener {
    /**
     * The object the chosen action works on; its runtime type must match the cast in the branch
     * selected by kind, since nothing checks the pairing earlier.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0 to 28 each have their own case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;

    /**
     * Stores the pair as given without validation, so a mismatched kind and target only shows up
     * when the view is clicked.
     */
    public ClickHandler(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        // Every case casts target, performs a single action and returns, so no case falls through
        // into the next one.
        switch (this.kind) {
            case 0: {
                Function1 function = (Function1)this.target;
                // Kind 0 lets callers pass any function of the clicked view; a null target fails
                // here with an exception naming $tmp0 rather than inside invoke.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object)view);
                return;
            }
            case 1: {
                AnonymousConsentsFragment fragment = (AnonymousConsentsFragment)this.target;
                // Reads the view model through getValue at click time and hands its current
                // accountConsents to the fragment's loaded callback.
                fragment.consentsLoadedCallback.invoke(((ConsentsFragmentViewModel) fragment.consentsViewModel.getValue()).accountConsents);
                return;
            }
            case 2: {
                CloseAccountActivity activity = (CloseAccountActivity)this.target;
                UserManager userManager = activity.userManager;
                // An unset userManager raises an uninitialized-property exception; the following
                // throw null is never reached and only marks the branch as ending.
                if (userManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userManager");
                    throw null;
                }
                // Logout runs before the login screen starts, so that screen opens after the
                // session has been ended.
                userManager.logout();
                ActivityIntentSource.ActivityStarter.start(new LoginActivityArgs(1, true), activity);
                return;
            }
            case 3: {
                CloseAccountApplicationFragment fragment = (CloseAccountApplicationFragment)this.target;
                CloseAccountApplicationViewModel model = fragment.getViewModel();
                // The carrier status check runs in the view model's scope, so it is cancelled when
                // that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> CheckCarrierStatusCoroutineKt.checkCarrierStatus(launchScope, model, launchContinuation));
                // Results arrive through the ticketsState live data, which
                // AccountCloseStateHandler observes on behalf of the fragment.
                LiveDataUtilsKt.observe(fragment.getViewModel().ticketsState, new AccountCloseStateHandler(fragment));
                return;
            }
            case 4: {
                DeletePhotoFragment fragment = (DeletePhotoFragment)this.target;
                // The confirm action runs before dismiss, so it executes even if dismiss ends the fragment.
                fragment.onConfirm.invoke();
                fragment.dismiss();
                return;
            }
            case 5: {
                MyApplicationsFragment fragment = (MyApplicationsFragment)this.target;
                LoadApplicationsAction action = new LoadApplicationsAction(fragment);
                ApplicationBottomSheet sheet = new ApplicationBottomSheet();
                // bundleOf takes an array of key-value pairs; this single pair yields a bundle
                // holding one boolean under ARG_SHOW_CATEGORIES.
                Pair[] arguments = new Pair[1];
                arguments[0] = new Pair<>("ARG_SHOW_CATEGORIES", Boolean.TRUE);
                sheet.setArguments(BundleKt.bundleOf(arguments));
                // The callback is attached before show, so the sheet has it from the start.
                sheet.onCloseCallback = action;
                // Showing through the parent fragment manager places the sheet in the same manager
                // that holds this fragment, under the tag ApplicationBottomSheet.
                sheet.show(fragment.getParentFragmentManager(), "ApplicationBottomSheet");
                return;
            }
            case 6: {
                ComponentActivity activity = (ReportLogActivity)this.target;
                // The close control reuses the activity's back handling instead of finishing the
                // activity directly.
                activity.onBackPressed();
                return;
            }
            case 7: {
                BottomSheetDialogFragment sheet = (BrariNoFragment)this.target;
                // Kinds 7, 13, 16, 17 and 25 share this pattern: the cast only checks the target
                // type before the sheet is dismissed.
                sheet.dismiss();
                return;
            }
            case 8: {
                ManageAttachmentFragment fragment = (ManageAttachmentFragment)this.target;
                // Same order as the delete-photo branch: confirm first, then dismiss.
                fragment.onRemoveClick.invoke();
                fragment.dismiss();
                return;
            }
            case 9: {
                ZalnoTixActivity activity = (ZalnoTixActivity)this.target;
                // Runs BindUiCoroutine on the IO dispatcher in GlobalScope, so it is not tied to
                // the activity's lifecycle and keeps running if the activity finishes.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BindUiCoroutine(activity, null));
                return;
            }
            case 10: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment)this.target;
                // Unlike kinds 4 and 8, this branch runs the confirm action without dismissing the
                // dialog itself.
                fragment.confirmAction.execute();
                return;
            }
            case 11: {
                CymeRenFragment fragment = (CymeRenFragment)this.target;
                // Only the cancel callback runs here; any dismissal is left to that callback.
                fragment.onCancelCallback.invoke();
                return;
            }
            case 12: {
                AddCarrierChooserDialogFragment fragment = (AddCarrierChooserDialogFragment)this.target;
                CymeRenFragment cymeRen = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null,
                        fragment.getString(R.string.moving_to_next_page), null, null, null, null, 0L, null, 1021);
                // The CymeRen fragment carrying the moving_to_next_page text is shown before the
                // request starts, so it is already visible while the switch runs.
                cymeRen.show(fragment.getParentFragmentManager(), "BottomCymeRen");
                AddCarrierChooserFragmentViewModel model = fragment.getViewModel();
                // requestSwitchIoData gets true and runs on the model's own ioDispatcher inside
                // viewModelScope, so clearing the model cancels it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.ioDispatcher, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> RequestSwitchIoDataCoroutineKt.requestSwitchIoData(model, true, launchContinuation));
                // Keeps a reference to the shown CymeRen fragment on the dialog so other code in
                // the dialog can reach it later.
                fragment.cymeRen = cymeRen;
                return;
            }
            case 13: {
                BottomSheetDialogFragment sheet = (CarrierEditNameDialogFragment)this.target;
                sheet.dismiss();
                return;
            }
            case 14: {
                CarrierAdapter adapter = (CarrierAdapter)this.target;
                CarrierActions actions = adapter.listener;
                // With no listener attached the add click is ignored rather than failing.
                if (actions != null) {
                    actions.onAddClick();
                }
                return;
            }
            case 15: {
                ConsentsFragment fragment = (ConsentsFragment)this.target;
                FragmentActivity hostActivity = fragment.getActivity();
                PersonalizeAccountActivity activity = null;
                // getActivity is null when the fragment is detached, and the host may be another
                // activity; in both cases activity stays null and the click does nothing.
                if (hostActivity instanceof PersonalizeAccountActivity) {
                    activity = (PersonalizeAccountActivity) hostActivity;
                }
                if (activity != null) {
                    // Hands the fragment's personalization data to the host activity's showStep
                    // together with the step number 5.
                    activity.showStep(5, fragment.getPersonalizationData());
                }
                return;
            }
            case 16: {
                BottomSheetDialogFragment sheet = (CountryCodeBottomSheet)this.target;
                sheet.dismiss();
                return;
            }
            case 17: {
                BottomSheetDialogFragment sheet = (CountryCodePickerFragment)this.target;
                sheet.dismiss();
                return;
            }
            case 18: {
                Fragment fragment = (FreeTransportDayInfoFragment)this.target;
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // otherwise the top entry of the host's back stack is popped.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 19: {
                LockedAppActivity activity = (LockedAppActivity)this.target;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher ioDispatcher = activity.sessionNavigator;
                // The dispatcher comes from the sessionNavigator field; if it was never set, an
                // uninitialized-property exception is thrown before any coroutine starts.
                if (ioDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioDispatcher");
                    throw null;
                }
                // LogoutSuspendAction runs in the activity's lifecycle scope, so it is cancelled
                // if the activity is destroyed first.
                BuildersKt.launch(scope, ioDispatcher, CoroutineStart.DEFAULT, new LogoutSuspendAction(activity, null));
                return;
            }
            case 20: {
                LoginActivity activity = (LoginActivity)this.target;
                LoginViewModel model = activity.getViewModel();
                // The mode check runs on the view model's own dispatcher inside viewModelScope, so
                // clearing the model cancels it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> new CheckModeCoroutine(model).run(launchContinuation));
                return;
            }
            case 21: {
                ActivityMainBinding binding = (ActivityMainBinding)this.target;
                View expandableView = binding.expandableView;
                // Toggles on each click: VISIBLE becomes GONE, while GONE or INVISIBLE becomes
                // VISIBLE, so a view hidden with INVISIBLE is shown on the next tap.
                expandableView.setVisibility(expandableView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 22: {
                DialogFragment dialog = (UserIdQrFragment)this.target;
                dialog.dismiss();
                return;
            }
            case 23: {
                DialogFragment dialog = (SessionDialogFragment)this.target;
                dialog.dismiss();
                return;
            }
            case 24: {
                RegistrationActivity activity = (RegistrationActivity)this.target;
                // The long toast is shown before finish; the system displays it, so it stays on
                // screen after the activity closes.
                Toast.makeText(activity, activity.getString(R.string.registration_successful_account_creation), Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
            case 25: {
                BottomSheetDialogFragment sheet = (AddSubscriptionFragment)this.target;
                sheet.dismiss();
                return;
            }
            case 26: {
                Fragment fragment = (MainSubscriptionFragment)this.target;
                FragmentActivity hostActivity = fragment.getActivity();
                SubscriptionActivity activity = null;
                if (hostActivity instanceof SubscriptionActivity) {
                    activity = (SubscriptionActivity) hostActivity;
                }
                if (activity != null) {
                    // Each click creates and shows a new AddSubscriptionFragment under the tag
                    // AddSubscriptionDialogFragment; kind 25 dismisses that sheet.
                    new AddSubscriptionFragment().show(activity.getSupportFragmentManager(), "AddSubscriptionDialogFragment");
                }
                return;
            }
            case 27: {
                Activity activity = (WidgetConfigurationActivity)this.target;
                // Defaults to 0 when there is no launch intent, no extras, or no appWidgetId key;
                // getInt also returns 0 for a missing key.
                int appWidgetId = 0;
                Intent intent = activity.getIntent();
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        appWidgetId = extras.getInt("appWidgetId", 0);
                    }
                }
                // A widget configuration result must carry the appWidgetId extra back to the host;
                // RESULT_OK marks the configuration as completed.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("appWidgetId", appWidgetId));
                activity.finish();
                return;
            }
            case 28: {
                DiscountBottomSheetFragment fragment = (DiscountBottomSheetFragment)this.target;
                // Closing is delegated entirely to the fragment's handleClose.
                fragment.handleClose();
                return;
            }
            default: {
                DiscountConsentsFragment fragment = (DiscountConsentsFragment)this.target;
                FragmentSelectionDialogBinding binding = fragment.binding;
                // binding is null once the fragment's view is gone, and checkNotNull then throws
                // before anything else happens.
                Intrinsics.checkNotNull(binding);
                ((StatusBinding) binding.statusLayout).getRoot().setVisibility(View.VISIBLE);
                ConsentsListener listener = fragment.listener;
                if (listener != null) {
                    // The status layout is shown and the listener told the reset started before
                    // the account id is read, so both happen even when the reset is not requested.
                    listener.onResetStarted();
                }
                DiscountConsentsViewModel model = fragment.getViewModel();
                ConsentsListCallback callback = new ConsentsListCallback(fragment);
                Integer clientAccountId = model.clientAccountId.get();
                if (clientAccountId != null) {
                    // The boxed id is unboxed only after the null check, which avoids a
                    // NullPointerException on unboxing.
                    int accountId = clientAccountId;
                    // ConsentsListCallback, bound to the fragment, receives the reset outcome for
                    // that account.
                    ResetConsentsCoroutineKt.resetConsents(model, accountId, callback);
                } else {
                    // Without a client account id no reset is requested, and only an error is
                    // logged.
                    model.getLogger().error("resetConsents clientAccountId is null", null);
                }
                return;
            }
        }
    }
}
