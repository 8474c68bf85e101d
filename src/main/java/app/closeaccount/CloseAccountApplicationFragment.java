/*
 * Fragment screen for the close-account application form, backed by
 * CloseAccountApplicationViewModel. bindContentView2 inflates the layout and builds the binding.
 * initViews registers the PIN-verification launcher, observes two view-model LiveData streams and
 * starts a condition check. bindUI attaches the send-button handler. The view model's step and
 * pendingFlag decide which warning texts appear, whether the bank-number field is shown and
 * whether the send button is enabled. The binding is shared with AccountCloseStateHandler and the
 * observers and is cleared in onDestroyView.
 */
package app.closeaccount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.IndexedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import app.location.ForwardingObserver;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.ui.base.ClickHandler;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ui.binding2.FormScreenBinding;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;

public final class CloseAccountApplicationFragment extends CloseAccountFragmentBase {
    /**
     * Null until bindContentView2 runs and again after onDestroyView; every reader guards it with
     * checkNotNull, which throws outside that window.
     */
    public FormScreenBinding binding;
    /**
     * Set in initViews; AccountCloseStateHandler throws an uninitialized-property exception if it
     * is still null when a PIN check is needed.
     */
    public ActivityResultLauncher pinAuthLauncher;
    /**
     * Resolves the view model lazily from this fragment's own store and factory, because both
     * providers receive a FragmentProvider wrapping this fragment.
     */
    public final Lazy viewModelDelegate;
    /**
     * Public, replaceable callbacks. Both default to no-op singletons, so invoking them before a
     * caller assigns them has no effect.
     */
    public Function1<? super Boolean, Unit> onToggle;
    public Function0<Unit> onDismiss;
    /**
     * Kept so that the previous watcher can be removed before a new one is attached to the
     * bank-number field.
     */
    private BankAccountTextWatcher bankNumberWatcher;

    /** The request code of the PIN verification this screen starts. */
    public static final int DEFAULT_REQUEST = 0;

    public CloseAccountApplicationFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Store, creation extras and factory all come from this fragment, so the view model is
        // scoped to this fragment rather than to its activity.
        this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CloseAccountApplicationViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
        this.onToggle = NoOpBooleanAction.INSTANCE;
        this.onDismiss = EmptyAction.INSTANCE;
    }

    /**
     * The first call creates or fetches the view model. Reaching the store of a detached fragment
     * throws IllegalStateException, so call this only while the fragment is attached.
     */
    public final CloseAccountApplicationViewModel getViewModel() {
        return (CloseAccountApplicationViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View bindContentView2() {
        // Inflated with no parent, so the root is not attached here; it is handed back as the
        // content view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_close_account_application, null, false);
        // i holds the ID currently being looked up, so that the exception below can name the first
        // missing view.
        int i = R.id.close_account_cl_warning;
        ConstraintLayout warningLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.close_account_cl_warning);
        if (warningLayout != null) {
            i = R.id.close_account_cv_warning;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.close_account_cv_warning);
            if (cardView != null) {
                i = R.id.close_account_et_bank_number;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.close_account_et_bank_number);
                if (textInputEditText != null) {
                    i = R.id.close_account_il_bank_number;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.close_account_il_bank_number);
                    if (textInputLayout != null) {
                        i = R.id.close_account_send;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.close_account_send);
                        if (button != null) {
                            i = R.id.close_account_tv_action_debt;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_action_debt);
                            if (textView != null) {
                                i = R.id.close_account_tv_action_no_bank_account;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_action_no_bank_account);
                                if (textView2 != null) {
                                    i = R.id.close_account_tv_action_refund;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_action_refund);
                                    if (textView3 != null) {
                                        i = R.id.close_account_tv_action_required;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_action_required);
                                        if (textView4 != null) {
                                            i = R.id.close_account_tv_desc;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_desc);
                                            if (textView5 != null) {
                                                i = R.id.close_account_tv_header;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_header);
                                                if (textView6 != null) {
                                                    i = R.id.consents_sw_item;
                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.consents_sw_item);
                                                    if (switchCompat != null) {
                                                        i = R.id.imageView7;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView7);
                                                        if (imageView != null) {
                                                            i = R.id.nestedScrollView;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScrollView);
                                                            if (nestedScrollView != null) {
                                                                i = R.id.progress;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.progress);
                                                                if (lottieAnimationView != null) {
                                                                    // Reached only when all fifteen child views exist.
                                                                    // The binding keeps them in constructor order, and
                                                                    // the observers read them back through fields such
                                                                    // as buttonPrimary and firstAction.
                                                                    this.binding = new FormScreenBinding((ConstraintLayout) inflate, warningLayout, cardView, textInputEditText, textInputLayout, button, textView, textView2, textView3, textView4, textView5, textView6, switchCompat, imageView, nestedScrollView, lottieAnimationView);
                                                                    ConstraintLayout root = this.binding.getRootLayout();
                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its full resource name. For example, a missing send button
        // gives a message ending in its package, type and close_account_send entry.
        String resourceName = inflate.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindUI() {
        getViewModel().logScreen("CloseAccountApplicationFragment screen");
        // The view lifecycle scope is cancelled together with the fragment's view, so the handler
        // is not attached to a view that has already gone.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        @DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationFragment$bindUI$1", f = "CloseAccountApplicationFragment.kt", l = {}, m = "invokeSuspend")
        final class BindUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            BindUiCoroutine(Continuation<? super BindUiCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new BindUiCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Each invocation builds a fresh instance through create and runs it with Unit as
                // the initial result.
                return ((BindUiCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the incoming result is a failure. Otherwise the body runs once,
                // without suspending.
                kotlin.ResultKt.throwOnFailure(obj);
                FormScreenBinding form = CloseAccountApplicationFragment.this.binding;
                Intrinsics.checkNotNull(form);
                View sendButton = (Button) form.buttonPrimary;
                sendButton.setOnClickListener(new ClickHandler(3, CloseAccountApplicationFragment.this));
                return Unit.INSTANCE;
            }
        }
        // Launched at once with the default start mode, adding no context beyond the scope's own.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindUiCoroutine(null));
    }

    @Override
    public final void initViews() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // AndroidX throws IllegalStateException if a fragment calls registerForActivityResult
        // after it is past CREATED, so this registration must happen during setup and not on a
        // click.
        this.pinAuthLauncher = registerForActivityResult(contract, new IndexedCallback(29, this));
        final class ActiveTicketsObserver extends Lambda implements Function1 {
            ActiveTicketsObserver() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A true value shows the server-error sheet; false changes nothing.
                if (bool.booleanValue()) {
                    // The sheet is built with the pin_server_error_title string and the FAIL
                    // progress state, with the other arguments null or 0.
                    CymeRenFragment cymeRen = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion,
                            CloseAccountApplicationFragment.this.getString(R.string.pin_server_error_title), null, ProgressState.FAIL,
                            null, null, null, 0L, null, 1018);
                    CloseAccountApplicationFragment fragment = CloseAccountApplicationFragment.this;
                    cymeRen.show(fragment.getChildFragmentManager(), "BottomCymeRen");
                    // Hiding the sheet runs the fragment's current onDismiss through
                    // DismissAction.
                    cymeRen.onHideCallback = new DismissAction(fragment);
                }
                return Unit.INSTANCE;
            }
        }
        // LiveData delivers values to this observer only while this fragment is at least STARTED.
        getViewModel().checkActiveTicketsResult.observe(this, new ForwardingObserver(new ActiveTicketsObserver(), 7));
        final class CanProceedObserver extends Lambda implements Function1 {
            CanProceedObserver() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                // The emitted Boolean is not read; the whole form state is recomputed from the
                // view model's step and pendingFlag.
                Boolean bool = (Boolean) obj;
                FormScreenBinding form = CloseAccountApplicationFragment.this.binding;
                Intrinsics.checkNotNull(form);
                CloseAccountApplicationFragment fragment = CloseAccountApplicationFragment.this;
                // In step 2 the send button is enabled only when pendingFlag is exactly FALSE, so
                // null and TRUE both disable it. In any other step the button keeps its previous
                // enabled state.
                if (fragment.getViewModel().step == 2) {
                    ((Button) form.buttonPrimary).setEnabled(Intrinsics.areEqual(fragment.getViewModel().pendingFlag, Boolean.FALSE));
                }
                View view = (LottieAnimationView) form.animation;
                Intrinsics.checkNotNullExpressionValue(view, "progress");
                // Every emission hides the progress animation, whatever the step.
                view.setVisibility(View.GONE);
                View view2 = (CardView) form.buttonSecondary;
                Intrinsics.checkNotNullExpressionValue(view2, "closeAccountCvWarning");
                boolean showWarning;
                // The warning card is always shown in steps 1 and 3; in other steps it shows only
                // when pendingFlag is TRUE. For example, step 2 with pendingFlag null hides the
                // card, and step 2 with TRUE shows it.
                if (fragment.getViewModel().step != 1 && fragment.getViewModel().step != 3) {
                    Boolean bool2 = fragment.getViewModel().pendingFlag;
                    showWarning = bool2 != null && bool2.booleanValue();
                } else {
                    showWarning = true;
                }
                view2.setVisibility(showWarning ? View.VISIBLE : View.GONE);
                View textView = (TextView) form.hintView;
                Intrinsics.checkNotNullExpressionValue(textView, "closeAccountTvActionRefund");
                // The refund text depends on pendingFlag alone, with null counting as false.
                Boolean bool3 = fragment.getViewModel().pendingFlag;
                textView.setVisibility((bool3 != null && bool3.booleanValue()) ? View.VISIBLE : View.GONE);
                View debtView = form.labelView;
                Intrinsics.checkNotNullExpressionValue(debtView, "closeAccountTvActionDebt");
                // The debt text appears only in step 3.
                debtView.setVisibility(fragment.getViewModel().step == 3 ? View.VISIBLE : View.GONE);
                View noBankAccountView = form.valueLabel;
                Intrinsics.checkNotNullExpressionValue(noBankAccountView, "closeAccountTvActionNoBankAccount");
                // The no-bank-account text appears only in step 1.
                noBankAccountView.setVisibility(fragment.getViewModel().step == 1 ? View.VISIBLE : View.GONE);
                ((TextInputEditText) form.firstAction).setEnabled(fragment.getViewModel().step == 1);
                // The bank-number field is enabled and visible only in step 1. In other steps it
                // is hidden and disabled, and the watcher block below is skipped.
                View bankNumberView = (TextInputEditText) form.firstAction;
                Intrinsics.checkNotNullExpressionValue(bankNumberView, "closeAccountEtBankNumber");
                bankNumberView.setVisibility(fragment.getViewModel().step == 1 ? View.VISIBLE : View.GONE);
                // Each emission in step 1 replaces the previous BankNumberWatcher, so only one is attached.
                if (((TextInputEditText) form.firstAction).getVisibility() == View.VISIBLE) {
                    FormScreenBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    TextView bankNumberInput = (TextInputEditText) current.firstAction;
                    Intrinsics.checkNotNullExpressionValue(bankNumberInput, "binding.closeAccountEtBankNumber");
                    bankNumberInput.removeTextChangedListener(fragment.bankNumberWatcher);
                    fragment.bankNumberWatcher = new BankAccountTextWatcher(fragment);
                    bankNumberInput.addTextChangedListener(fragment.bankNumberWatcher);
                }
                return Unit.INSTANCE;
            }
        }
        // When this observer becomes active, LiveData also replays the latest value to it, so the
        // form is laid out even if that value was set earlier.
        getViewModel().canProceed.observe(this, new ForwardingObserver(new CanProceedObserver(), 8));
        CloseAccountApplicationViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The check runs in the view model's scope, so destroying the view does not cancel it; it
        // is cancelled only when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckConditionsCoroutine(viewModel, null));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive; any
        // later reader fails its checkNotNull.
        this.binding = null;
    }
}
