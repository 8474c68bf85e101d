/*
 * Screen that runs a 20-second countdown under the key count_down_logout and draws the remaining
 * seconds in a progress bar and a text view. When the count reaches zero, it logs the user out and
 * starts the login screen. bindContentView must run first, since the other hooks and the countdown
 * observer read the binding through getBinding, which throws while it is unset.
 * countDownRepository must be set before bindViewModel and userManager before the final tick, or
 * each access throws. Back presses are swallowed, so the screen ends through the countdown or the
 * button wired in initViews.
 */
package pl.fenteto.innompa.module.core.ui.application.account_close;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.closeaccount.CloseAccountActivityBase;
import app.logarchive.CountDown;
import app.logarchive.CountDownManager;
import app.instance.UserManager;
import app.login.LoginActivityArgs;
import app.support.LiveDataUtilsKt;
import app.ui.base.ClickHandler;
import app.base2.ActivityIntentSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.MainScreenBinding;

import androidx.viewbinding.ViewBindings;

public final class CloseAccountActivity extends CloseAccountActivityBase {
    public static final int DEFAULT_VALUE = 0;
    public MainScreenBinding binding;
    /**
     * The same instance both starts the count_down_logout timer and cancels it by that key when
     * the count ends.
     */
    public CountDownManager countDownRepository;
    /**
     * Used only to log out once the countdown reaches zero.
     */
    public UserManager userManager;

    /**
     * Returns the inflated binding, or throws if bindContentView has not stored it yet.
     */
    public MainScreenBinding getBinding() {
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding != null) {
            return mainScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void bindContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_close_account, null, false);
        // i tracks the ID being looked up, so the failure message at the end names the first view
        // that is missing.
        int i = R.id.bottom_progress_sheet_tv_additional_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_progress_sheet_tv_additional_desc);
        if (textView != null) {
            i = R.id.close_account_cl_progress;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.close_account_cl_progress);
            if (constraintLayout != null) {
                i = R.id.close_account_iv_warning;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close_account_iv_warning);
                if (imageView != null) {
                    i = R.id.close_account_ll_notification;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.close_account_ll_notification);
                    if (linearLayout != null) {
                        i = R.id.close_account_ll_warning;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.close_account_ll_warning);
                        if (linearLayout2 != null) {
                            i = R.id.close_account_log_out;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.close_account_log_out);
                            if (button != null) {
                                i = R.id.close_account_pb;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.close_account_pb);
                                if (progressBar != null) {
                                    i = R.id.close_account_tv_countdown;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_countdown);
                                    if (textView2 != null) {
                                        i = R.id.close_account_tv_line_number;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_line_number);
                                        if (textView3 != null) {
                                            i = R.id.close_account_tv_tite_important;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.close_account_tv_tite_important);
                                            if (textView4 != null) {
                                                // Constructed only when all ten child views exist;
                                                // later code reads detailText as a ProgressBar,
                                                // countdownText as a TextView and groupThree as a
                                                // Button, so the argument order here decides which
                                                // view each field holds.
                                                this.binding = new MainScreenBinding((ConstraintLayout) inflate, textView, constraintLayout, imageView, linearLayout, linearLayout2, button, progressBar, textView2, textView3, textView4);
                                                setContentView(getBinding().resolveRoot());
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
        // Reached if any required view is missing; the exception carries that view's resource
        // name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the bar to a full 20 of 20, in step with the 20 seconds of the timer, and attaches a
     * ClickHandler built from 2 and this activity to the button held in groupThree.
     */
    @Override
    public void initViews() {
        ((ProgressBar) getBinding().detailText).setMax(20);
        ((ProgressBar) getBinding().detailText).setProgress(20);
        ((Button) getBinding().groupThree).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void bindViewModel() {
        // Each null check on countDownRepository throws Kotlin's uninitialized-property exception,
        // so the field must be set before this hook runs.
        CountDownManager countDownManager = this.countDownRepository;
        if (countDownManager != null) {
            // A 20000 ms timer ticking every 1000 ms, which matches the progress maximum of 20 set
            // in initViews.
            countDownManager.startTimer("count_down_logout", 20000L, 1000L);
            CountDownManager countDownManager2 = this.countDownRepository;
            if (countDownManager2 != null) {
                // Logs the user out when the countdown ends, otherwise shows the remaining seconds
                final class CountDownObserver extends Lambda implements Function1 {
                    public CountDownObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        CountDown.CountData tick = (CountDown.CountData) obj;
                        Intrinsics.checkNotNullParameter(tick, "tick");
                        // A leftTime of zero or less marks the end: the timer is cancelled by its
                        // key, the user is logged out, and the login screen is started with
                        // LoginActivityArgs(1, true).
                        if (tick.leftTime <= 0L) {
                            CountDownManager repository = CloseAccountActivity.this.countDownRepository;
                            if (repository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                                throw null;
                            }
                            CountDownManager.cancelByKey(repository, "count_down_logout");
                            UserManager manager = CloseAccountActivity.this.userManager;
                            if (manager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userManager");
                                throw null;
                            }
                            manager.logout();
                            ActivityIntentSource.ActivityStarter.start(new LoginActivityArgs(1, true), CloseAccountActivity.this);
                        } else {
                            MainScreenBinding screenBinding = CloseAccountActivity.this.getBinding();
                            Context context = CloseAccountActivity.this;
                            // Milliseconds become whole seconds by multiplying by 0.001 and
                            // truncating toward zero; for example, leftTime 12345 gives 12.345,
                            // which is shown and set as progress 12.
                            int seconds = (int) (tick.leftTime * 0.001);
                            ((ProgressBar) screenBinding.detailText).animate();
                            ((ProgressBar) screenBinding.detailText).setProgress(seconds);
                            ((TextView) screenBinding.countdownText).setText(context.getString(R.string.sec, String.valueOf(seconds)));
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Subscribes a new CountDownObserver to the count_down_logout data, passing this
                // activity along with it.
                LiveDataUtilsKt.observeNonNull(countDownManager2.getCountData("count_down_logout"), this, new CountDownObserver());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
            throw null;
        }
    }

    /**
     * The empty body means pressing back neither finishes the screen nor interrupts the countdown.
     */
    @Override
    public void onBackPressed() {
    }
}
