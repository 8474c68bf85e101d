/*
 * Screen where a six-part code is typed into six separate fields, checked through CodeViewModel,
 * and turned into navigation. initViews builds the MainScreenBinding; bindUI wires the focus
 * watchers and the countdown display; bindViewModel reacts to check results. binding must be set
 * by initViews before bindUI, bindViewModel's handler, getCode or clearCode read it.
 * CodeCompleteWatcher pauses the countdown and launches the check. ResultStateHandler then hides
 * the loading indicator, cancels countdowns and, depending on the result, opens the trip screen
 * and finishes, shows a sheet or dialog, or navigates through MenuNavigator. A countdown tick with
 * no time left closes the activity through CountdownTickListener.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import app.cico.code.ContractRow;
import app.cico.control.ControlFragment;
import app.logarchive.CountDownManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.support.LiveDataUtilsKt;
import app.transactions2.OfflineVehiclepositionData;
import app.transactions2.TripData;
import app.trip.navigation.TripNavigation;
import app.trip.ui.TripActivityArgs;
import menu.MenuNavigator;
import pl.fenteto.innompa.m2go.R;
import ui.binding2.MainScreenBinding;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class CodeActivity extends ContractRow {
    public static final int STABLE = 0;

    /**
     * Must be assigned before results with ordinal 5 or 6 arrive; those branches throw
     * UninitializedPropertyAccessException while it is null.
     */
    public MenuNavigator navigator;

    /**
     * Read only through countDownManager(), which throws while this is unset.
     */
    public CountDownManager countDownRepository;

    /**
     * Null until initViews runs; every reader in this class throws
     * UninitializedPropertyAccessException before then.
     */
    public MainScreenBinding binding;

    /**
     * Resolved on the first getValue() from this activity's ViewModelStore and default factory, so
     * the same CodeViewModel survives configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * Behaves like a Kotlin lateinit read: it returns the field or throws, and never returns null.
     */
    public final CountDownManager countDownManager() {
        CountDownManager countDownManager = this.countDownRepository;
        if (countDownManager != null) {
            return countDownManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
        throw null;
    }

    public CodeActivity() {
        new LinkedHashMap<>();
        // Store and factory are fetched through lambdas because the activity is not yet attached
        // to its Application during construction, and getViewModelStore throws if called that
        // early.
        ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CodeViewModel.class), new ViewModelStoreGetter(this), factoryGetter);
    }

    /**
     * Resets all six fields and returns focus to the first, after a failed check. Each clear fires
     * that field's watcher, but every watcher first tests its own field, now empty, so none moves
     * focus or starts a check.
     */
    public static final void clearCode(CodeActivity activity) {
        MainScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) binding.groupOne).getText().clear();
        ((EditText) binding.groupTwo).getText().clear();
        ((EditText) binding.panelTwo).getText().clear();
        ((EditText) binding.groupThree).getText().clear();
        ((EditText) binding.detailText).getText().clear();
        ((EditText) binding.iconOne).getText().clear();
        ((EditText) binding.groupOne).requestFocus();
    }

    /**
     * Joins the fields in entry order, groupOne through iconOne. No length or character check is
     * made here; CodeCompleteWatcher decides when the code is complete.
     */
    public final String getCode() {
        MainScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) binding.groupOne;
        EditText editText2 = (EditText) binding.groupTwo;
        EditText editText3 = (EditText) binding.panelTwo;
        EditText editText4 = (EditText) binding.groupThree;
        EditText editText5 = (EditText) binding.detailText;
        EditText editText6 = (EditText) binding.iconOne;
        // Example: fields holding 1, 2, 3, 4, 5, 6 give "123456". An empty field adds nothing, so
        // a gap shortens the code rather than leaving a space.
        return "" + ((Object) editText.getText()) + ((Object) editText2.getText()) + ((Object) editText3.getText()) + ((Object) editText4.getText()) + ((Object) editText5.getText()) + ((Object) editText6.getText());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's home button behaves like the system back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void initViews() {
        // Inflated without a parent; the root becomes the content view only once every required
        // child is found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_code, null, false);
        // i2 always holds the id being looked up, so the exception below names the first missing
        // view. For example, it holds R.id.code_3 if the third field is absent.
        int i2 = R.id.cico_code_tv_time;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cico_code_tv_time);
        if (textView != null) {
            i2 = R.id.code_1;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_1);
            if (editText != null) {
                i2 = R.id.code_2;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_2);
                if (editText2 != null) {
                    i2 = R.id.code_3;
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_3);
                    if (editText3 != null) {
                        i2 = R.id.code_4;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_4);
                        if (editText4 != null) {
                            i2 = R.id.code_5;
                            EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_5);
                            if (editText5 != null) {
                                i2 = R.id.code_6;
                                EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.code_6);
                                if (editText6 != null) {
                                    i2 = R.id.collasping_layout;
                                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.collasping_layout);
                                    if (collapsingToolbarLayout != null) {
                                        i2 = R.id.linearLayout8;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout8);
                                        if (linearLayout != null) {
                                            i2 = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                            if (toolbar != null) {
                                                // Assigned before setContentView; bindUI and every
                                                // other reader of binding depend on this field being
                                                // set.
                                                this.binding = new MainScreenBinding((ConstraintLayout) inflate, textView, editText, editText2, editText3, editText4, editText5, editText6, collapsingToolbarLayout, linearLayout, toolbar);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void bindUI() {
        MainScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // footerText is cast to Toolbar and becomes the support action bar, which is how
        // onOptionsItemSelected receives the home item.
        setSupportActionBar((Toolbar) binding.footerText);
        Window window = getWindow();
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        // Each field gets the watcher that forwards focus to the next field. Only iconOne gets
        // CodeCompleteWatcher, so a check starts only from edits to that last field.
        TextView textView = (EditText) binding.groupOne;
        Intrinsics.checkNotNullExpressionValue(textView, "code1");
        textView.addTextChangedListener(new Code1FocusWatcher(binding));
        TextView textView2 = (EditText) binding.groupTwo;
        Intrinsics.checkNotNullExpressionValue(textView2, "code2");
        textView2.addTextChangedListener(new Code2FocusWatcher(binding));
        TextView textView3 = (EditText) binding.panelTwo;
        Intrinsics.checkNotNullExpressionValue(textView3, "code3");
        textView3.addTextChangedListener(new Code3FocusWatcher(binding));
        TextView textView4 = (EditText) binding.groupThree;
        Intrinsics.checkNotNullExpressionValue(textView4, "code4");
        textView4.addTextChangedListener(new Code4FocusWatcher(binding));
        TextView textView5 = (EditText) binding.detailText;
        Intrinsics.checkNotNullExpressionValue(textView5, "code5");
        textView5.addTextChangedListener(new Code5FocusWatcher(binding));
        TextView textView6 = (EditText) binding.iconOne;
        Intrinsics.checkNotNullExpressionValue(textView6, "code6");
        // Needs the activity as well as the binding, to read the code, set the result and launch
        // the check.
        textView6.addTextChangedListener(new CodeCompleteWatcher(binding, this));
        // Observes the same "count_down_qrcode_timeout" key that CodeCompleteWatcher pauses and
        // the ordinal 8 branch resumes. Ticks update the timer text, and an expired tick finishes
        // the activity.
        LiveDataUtilsKt.observeNonNull(countDownManager().getCountData("count_down_qrcode_timeout"), this, new CountdownTickListener(binding, this));
    }

    @Override
    public final void bindViewModel() {
        // Local class so it can reach CodeActivity.this; one instance is registered as the
        // observer of checkResult below.
        final class ResultStateHandler extends Lambda implements Function1 {
            public ResultStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ConsumableValue event = (ConsumableValue) obj;
                ProgressState warning = ProgressState.WARNING;
                Intrinsics.checkNotNullParameter(event, "it");
                // Every result ends the waiting state started in CodeCompleteWatcher: the loading
                // indicator is hidden and countdowns are cancelled before any branch runs.
                CodeActivity.this.hideLoadingIndicator();
                countdown.CountDownsKt.cancelCountDowns(CodeActivity.this.countDownManager());
                ActionMessage message = (ActionMessage) event.value;
                // Branches follow the ordinal of the code check result.
                switch (((CodeViewModel.CodeCheckResult) message.action).ordinal()) {
                    // Only ordinals are compared, so reordering the constants of
                    // CodeViewModel.CodeCheckResult changes which branch runs.
                    case 0: {
                        BaseBundle extras = CodeActivity.this.getIntent().getExtras();
                        // Mode is 2 when the intent's "cico_other_tickets_mode" extra is true or
                        // nobody is logged in, otherwise 1. Missing extras count as false; for
                        // example, a logged-in user with no extras gets 1.
                        int mode = (extras != null && extras.getBoolean("cico_other_tickets_mode"))
                                || !((CodeViewModel) CodeActivity.this.viewModel.getValue()).userManager.isLoggedIn() ? 2 : 1;
                        Object data = message.data;
                        // A payload that is not TripData is passed as null rather than failing a
                        // cast.
                        TripActivityArgs args = new TripActivityArgs(mode, data instanceof TripData ? (TripData) data : null,
                                null, null, false, 57);
                        TripNavigation.Companion.start(args, CodeActivity.this);
                        // Finishing after starting the trip screen removes the code screen from
                        // the back stack, so back does not return to it.
                        CodeActivity.this.finish();
                        break;
                    }
                    case 1:
                        // Warning sheet for a rejected code. Clearing the fields afterwards puts
                        // focus back on the first field for a new attempt.
                        CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion,
                                CodeActivity.this.getString(R.string.cico_qr_fail_code), null,
                                warning, null, null, null, 0L, null, 1018).show(CodeActivity.this.getSupportFragmentManager(), "BottomCymeRen");
                        CodeActivity.clearCode(CodeActivity.this);
                        break;
                    case 2: {
                        Object data = message.data;
                        // Mode 2 with a String payload in the third argument; any other payload
                        // type becomes null.
                        TripActivityArgs args = new TripActivityArgs(2, null, data instanceof String ? (String) data : null,
                                null, false, 53);
                        TripNavigation.Companion.start(args, CodeActivity.this);
                        CodeActivity.this.finish();
                        break;
                    }
                    case 3: {
                        Object data = message.data;
                        // Mode 2 with an OfflineVehiclepositionData payload in the fourth
                        // argument, null if the type differs.
                        TripActivityArgs args = new TripActivityArgs(2, null, null,
                                data instanceof OfflineVehiclepositionData ? (OfflineVehiclepositionData) data : null,
                                false, 45);
                        TripNavigation.Companion.start(args, CodeActivity.this);
                        CodeActivity.this.finish();
                        break;
                    }
                    case 4: {
                        // Cancels again, on top of the cancel at the start of the handler.
                        countdown.CountDownsKt.cancelCountDowns(CodeActivity.this.countDownManager());
                        ControlFragment control = new ControlFragment();
                        CodeActivity activity = CodeActivity.this;
                        control.show(activity.getSupportFragmentManager(), "ControlFragment");
                        // show() only schedules the fragment transaction, so assigning the close
                        // listener right after it still happens before the dialog appears.
                        control.onClosed = new ControlClosedListener(control, activity);
                        break;
                    }
                    case 5: {
                        CodeActivity activity = CodeActivity.this;
                        MenuNavigator navigator = activity.navigator;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        // Throws while navigator is unset, as does the ordinal 6 branch.
                        navigator.navigateToZalnoTix(activity);
                        break;
                    }
                    case 6: {
                        CodeActivity activity = CodeActivity.this;
                        MenuNavigator navigator = activity.navigator;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        navigator.navigateToLockedCarrier(activity);
                        break;
                    }
                    case 7: {
                        Object data = message.data;
                        BaseBundle extras = CodeActivity.this.getIntent().getExtras();
                        // Mode 3 with a String payload. The other-tickets flag is forwarded,
                        // defaulting to false when the intent has no extras.
                        TripActivityArgs args = new TripActivityArgs(3, null, data instanceof String ? (String) data : null,
                                null, extras != null ? extras.getBoolean("cico_other_tickets_mode") : false, 21);
                        TripNavigation.Companion.start(args, CodeActivity.this);
                        CodeActivity.this.finish();
                        break;
                    }
                    case 8:
                        CodeActivity.clearCode(CodeActivity.this);
                        // Resumes the countdown that CodeCompleteWatcher paused, so the time limit
                        // applies to the next attempt. Clearing first has already put focus back
                        // on the first field.
                        CodeActivity.this.countDownManager().resume("count_down_qrcode_timeout");
                        CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion,
                                CodeActivity.this.getString(R.string.cico_qr_fail_code_404),
                                null, warning, null, null, null, 0L, null, 1018)
                                .show(CodeActivity.this.getSupportFragmentManager(), "BottomCymeRen");
                        break;
                    case 9: {
                        // The seventh argument here is TimeUnit.SECONDS.toMillis(6), i.e. 6000,
                        // where the other sheets pass 0.
                        CymeRenFragment sheet = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion,
                                CodeActivity.this.getString(R.string.vehicle_identification_last_stop_title),
                                CodeActivity.this.getString(R.string.vehicle_identification_last_stop_desc),
                                warning, null, null, null, TimeUnit.SECONDS.toMillis(6L), null, 952);
                        CodeActivity activity = CodeActivity.this;
                        sheet.show(activity.getSupportFragmentManager(), "BottomCymeRen");
                        // Callback is attached after show() for the same reason as the
                        // ControlFragment listener.
                        sheet.onDestroyCallback = new LastStopClosedListener(sheet, activity);
                        break;
                    }
                    case 10: {
                        Object data = message.data;
                        // Mode 3 with the TripData payload, null for any other payload type.
                        TripActivityArgs args = new TripActivityArgs(3, data instanceof TripData ? (TripData) data : null,
                                null, null, false, 57);
                        TripNavigation.Companion.start(args, CodeActivity.this);
                        CodeActivity.this.finish();
                        break;
                    }
                    default:
                        // Unlisted ordinals get only the shared hide-and-cancel steps from the top
                        // of the handler.
                        break;
                }
                return Unit.INSTANCE;
            }
        }
        // Subscribes to the CodeViewModel's checkResult, whose values arrive wrapped in
        // ConsumableValue, passing this activity as the owner.
        LiveDataUtilsKt.observeEvent(((CodeViewModel) this.viewModel.getValue()).checkResult, this, new ResultStateHandler());
    }
}
