/*
 * Shows a bottom sheet in one of four states (loading, success, failure or warning) and can run a
 * callback after a delay. Companion.newInstance packs the options under fixed string keys, u0
 * copies them back into fields, v0 inflates the layout into binding, and G0 fills the views for
 * progressState. For SUCCESS, and for FAIL or WARNING when shouldHideDialog is set, G0 starts a
 * countdown whose finish runs onHideCallback and then f1, but only while the view is at least
 * STARTED. F0 cancels that countdown, C0 restarts it from secondsRemaining, and w0 cancels it and
 * runs onDestroyCallback.
 */
package app.cymeren;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.databinding.FragmentBottomProgressSheeetBinding;
import app.feature.FeatureFlags;
import app.logarchive.LogManager;
import app.support.OnClickDispatcher;
import app.ui.base.ClickHandler;

import bd.l_2;
import bd.m_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.events.w0_2;

import java.util.ArrayList;
import java.util.List;

import pc.j_2;

import pl.fenteto.innompa.m2go.R;

import qc.o_2;

import x5.lb_2;

import z5.e8_2;

public final class CymeRenFragment extends ManagedBottomSheetFragment {

    public static final Companion Companion = new Companion();

    /**
     * Holds the views found by v0, and x0 sets it back to null, so code that touches views may
     * only run between those two calls.
     */
    public FragmentBottomProgressSheeetBinding binding;

    /**
     * Must be non-null by the time G0 handles SUCCESS, FAIL or WARNING; otherwise that branch
     * throws instead of logging.
     */
    public LogManager logRepository;

    /**
     * Read only by Z0, which throws when it is still null; its screenshotEnabled flag decides
     * whether the dialog window gets the secure flag.
     */
    public FeatureFlags featureManager;

    /**
     * Texts copied from the arguments by u0. In G0 a null title is replaced by a string resource
     * while an empty title is shown as is, message and additionalInfoTitle hide their views when
     * null or empty, and textLink shows the link row whenever it is non-null.
     */
    public String title;
    public String message;
    public String additionalInfoTitle;
    public String additionalInfoMessage;
    public String textLink;

    /**
     * Auto-hide delay in milliseconds, and G0 uses 2000 when it is null. Once u0 has seen
     * arguments it is non-null, because Bundle.getLong returns 0 for an absent key.
     */
    public Long delayHide;

    /**
     * Run when a hide countdown finishes while the view is started; SuccessHideCallback,
     * ErrorHideCallback and the resume callback in C0 all skip it when it is null.
     */
    public ad.a_2<j_2> onHideCallback;

    /**
     * Whole seconds left on the running countdown, written by each tick and read by C0 to restart
     * it; stays null until the first tick.
     */
    public Long secondsRemaining;

    /**
     * Holds only the most recently started countdown, and F0 and w0 cancel this one.
     */
    public CountDownTimer countDownTimer;

    /**
     * Starts as LOADING and stays so when the arguments carry no ARG_PROGRESS_STATE.
     */
    public ProgressState progressState;

    /**
     * u0 replaces the constructor default only with a non-empty list from the arguments; G0 turns
     * each entry into its own clickable line for FAIL and WARNING.
     */
    public List<String> infoNumbers;

    /**
     * Consulted only for FAIL and WARNING, since SUCCESS always starts the hide countdown. u0
     * overwrites the constructor's true with the argument, which reads as false when absent.
     */
    public boolean shouldHideDialog;

    /**
     * When false, FAIL and WARNING hide the whole icon container instead of choosing an icon.
     */
    public boolean showIcon;

    public ad.a_2<j_2> onCancelCallback;

    /**
     * Run by w0 after the countdown is cancelled; defaulting to EmptyCallback lets w0 call it
     * without a null check.
     */
    public ad.a_2<j_2> onDestroyCallback;

    public CymeRenFragment() {
        super();
        progressState = ProgressState.LOADING;
        infoNumbers = o_2.q_3;
        shouldHideDialog = true;
        showIcon = true;
        onCancelCallback = NoOpCallback.instance;
        onDestroyCallback = EmptyCallback.instance;
    }

    public static final class Companion {
        public Companion() {
        }

        // Each set bit of defaults selects the default value of the matching argument;
        // the two flags are true only when their bit is set.
        public static CymeRenFragment newInstance(Companion companion, String title, String message, ProgressState progressState, String additionalInfoTitle, String additionalInfoMessage, String textLink, long delayHide, List listOfInfoNumbers, int defaults) {
            // For example, defaults = 0x40 | 0x80 = 0xC0 keeps the given texts and state but uses
            // a 2000 ms delay and the default list, and leaves both flags false because bits 0x100
            // and 0x200 are clear.
            String argTitle = (defaults & 1) != 0 ? null : title;
            String argMessage = (defaults & 2) != 0 ? null : message;
            ProgressState argState = (defaults & 4) != 0 ? ProgressState.LOADING : progressState;
            String argAdditionalTitle = (defaults & 8) != 0 ? null : additionalInfoTitle;
            String argAdditionalMessage = (defaults & 0x10) != 0 ? null : additionalInfoMessage;
            String argTextLink = (defaults & 0x20) != 0 ? null : textLink;
            long argDelayHide = (defaults & 0x40) != 0 ? 2000L : delayHide;
            List argInfoNumbers = (defaults & 0x80) != 0 ? o_2.q_3 : listOfInfoNumbers;
            boolean shouldHideDialog = (defaults & 0x100) != 0;
            boolean showIcon = (defaults & 0x200) != 0;
            companion.getClass();
            l_2.f(argState, "progressState");
            l_2.f(argInfoNumbers, "listOfInfoNumbers");
            CymeRenFragment sheet = new CymeRenFragment();
            pc.e_2[] pairArr = new pc.e_2[10];
            pairArr[0] = new pc.e_2<>("ARG_TITLE", argTitle);
            pairArr[1] = new pc.e_2<>("ARG_MESSAGE", argMessage);
            pairArr[2] = new pc.e_2<>("ARG_PROGRESS_STATE", argState);
            pairArr[3] = new pc.e_2<>("ARG_ADDITIONAL_INFO_TITLE", argAdditionalTitle);
            pairArr[4] = new pc.e_2<>("ARG_ADDITIONAL_INFO_MESSAGE", argAdditionalMessage);
            pairArr[5] = new pc.e_2<>("ARG_TEXT_LINK", argTextLink);
            pairArr[6] = new pc.e_2<>("ARG_DELAY_HIDE", Long.valueOf(argDelayHide));
            // Copied into a new ArrayList, so the stored list is not the caller's instance; u0
            // reads it back with getStringArrayList.
            pairArr[7] = new pc.e_2<>("ARG_LIST_OF_INFO_NUMBERS", new ArrayList<>(argInfoNumbers));
            pairArr[8] = new pc.e_2<>("SHOULD_HIDE_DIALOG", Boolean.valueOf(shouldHideDialog));
            pairArr[9] = new pc.e_2<>("SHOW_ICON", Boolean.valueOf(showIcon));

            // e8_2.b receives all ten pairs and T0 receives its result; u0 later reads these same
            // key strings, so a key renamed here must change there too.
            sheet.T0(e8_2.b(pairArr));
            return sheet;
        }
    }

    @Override
    public final void u0(Bundle bundle) {
        super.u0(bundle);
        // When v is null everything below is skipped and the constructor defaults stay in place.
        Bundle args = this.v;
        if (args != null) {
            String p = "ARG_TITLE";
            title = args.getString(p);
            String arg_message = "ARG_MESSAGE";
            message = args.getString(arg_message);
            // A missing key yields null, which keeps the current state, LOADING unless set
            // otherwise.
            ProgressState progressState1 = (ProgressState) args.getSerializable("ARG_PROGRESS_STATE");
            if (progressState1 != null) {
                progressState = progressState1;
            }
            additionalInfoTitle = args.getString("ARG_ADDITIONAL_INFO_TITLE");
            additionalInfoMessage = args.getString("ARG_ADDITIONAL_INFO_MESSAGE");
            String p2 = "ARG_TEXT_LINK";
            textLink = args.getString(p2);
            // getLong and getBoolean return 0 and false for absent keys, so both flags end false
            // unless newInstance stored true.
            delayHide = Long.valueOf(args.getLong("ARG_DELAY_HIDE"));
            String p3 = "SHOULD_HIDE_DIALOG";
            shouldHideDialog = args.getBoolean(p3);
            String p4 = "SHOW_ICON";
            showIcon = args.getBoolean(p4);
            // Any Throwable from reading the list is caught and passed to w0_2.r, leaving
            // infoNumbers unchanged.
            try {
                String p5 = "ARG_LIST_OF_INFO_NUMBERS";
                ArrayList<String> arrayList = args.getStringArrayList(p5);
                if (arrayList != null) {
                    // An empty stored list also keeps the default.
                    if (!arrayList.isEmpty()) {
                        infoNumbers = arrayList;
                    }
                }
            } catch (Throwable th) {
                w0_2.r(th);
            }
        }
    }

    // Releases the view binding.
    @Override
    public final void x0() {
        super.x0();
        binding = null;
    }

    @Override
    public final View v0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        l_2.f(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the root returned below must be a LinearLayout
        // because of the cast.
        View view = layoutInflater.inflate(R.layout.fragment_bottom_progress_sheeet, null, false);
        // The id of the view being looked up names the missing view in the exception below.
        int id = R.id.bottom_progress_sheet_icon_container;
        // Each lookup must succeed before the next one runs. The first that returns null leaves
        // its id in id, and control falls through to the exception; a layout without
        // bottom_progress_sheet_ll_link, for example, stops at that check and the message names
        // that resource.
        FrameLayout iconContainer = (FrameLayout) lb_2.d(view, R.id.bottom_progress_sheet_icon_container);
        if (iconContainer != null) {
            id = R.id.bottom_progress_sheet_iv;
            LottieAnimationView progressAnimation = (LottieAnimationView) lb_2.d(view, R.id.bottom_progress_sheet_iv);
            if (progressAnimation != null) {
                id = R.id.bottom_progress_sheet_iv_icon;
                ImageView iconView = (ImageView) lb_2.d(view, R.id.bottom_progress_sheet_iv_icon);
                if (iconView != null) {
                    id = R.id.bottom_progress_sheet_ll_info;
                    LinearLayout infoLayout = (LinearLayout) lb_2.d(view, R.id.bottom_progress_sheet_ll_info);
                    if (infoLayout != null) {
                        id = R.id.bottom_progress_sheet_ll_link;
                        LinearLayout linkLayout = (LinearLayout) lb_2.d(view, R.id.bottom_progress_sheet_ll_link);
                        if (linkLayout != null) {
                            id = R.id.bottom_progress_sheet_message_tv;
                            TextView messageView = (TextView) lb_2.d(view, R.id.bottom_progress_sheet_message_tv);
                            if (messageView != null) {
                                id = R.id.bottom_progress_sheet_tv;
                                TextView titleView = (TextView) lb_2.d(view, R.id.bottom_progress_sheet_tv);
                                if (titleView != null) {
                                    id = R.id.bottom_progress_sheet_tv_additional_container;
                                    LinearLayout additionalContainer = (LinearLayout) lb_2.d(view,
                                            R.id.bottom_progress_sheet_tv_additional_container);
                                    if (additionalContainer != null) {
                                        id = R.id.bottom_progress_sheet_tv_additional_desc;
                                        TextView additionalDescView = (TextView) lb_2.d(view,
                                                R.id.bottom_progress_sheet_tv_additional_desc);
                                        if (additionalDescView != null) {
                                            id = R.id.bottom_progress_sheet_tv_additional_title;
                                            TextView additionalTitleView = (TextView) lb_2.d(view,
                                                    R.id.bottom_progress_sheet_tv_additional_title);
                                            if (additionalTitleView != null) {
                                                id = R.id.bottom_progress_sheet_tv_link;
                                                TextView linkTextView = (TextView) lb_2.d(view,
                                                        R.id.bottom_progress_sheet_tv_link);
                                                if (linkTextView != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new FragmentBottomProgressSheeetBinding(root,
                                                            iconContainer, progressAnimation, iconView, infoLayout,
                                                            linkLayout, messageView, titleView, additionalContainer,
                                                            additionalDescView, additionalTitleView, linkTextView);
                                                    l_2.e(root, "binding.root");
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Dialog Z0(Bundle bundle) {
        // The superclass dialog is cast to BottomSheetDialog, so the superclass must create one.
        BottomSheetDialog dialog = (BottomSheetDialog) super.Z0(bundle);
        String p = "featureManager";
        FeatureFlags featureFlags = featureManager;
        // featureManager must be set before this runs; otherwise l_2.l is called and throw null
        // raises a NullPointerException.
        if (featureFlags == null) {
            l_2.l(p);
            throw null;
        } else if (!featureFlags.screenshotEnabled) {
            // FLAG_SECURE keeps the sheet out of screenshots
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(0x2000, 0x2000);
            }
        }
        return (Dialog) dialog;
    }

    /**
     * Starts a countdown of delay milliseconds with one-second ticks and keeps it in
     * countDownTimer. G0 passes SuccessHideCallback or ErrorHideCallback, and C0 passes its resume
     * callback; onFinished may be null.
     */
    public final void startTimer2(long delay, final ad.a_2<j_2> onFinished) {
        CountDownTimer timer = new CountDownTimer(delay, 1000L) {
            @Override
            public final void onFinish() {
                // When the view is not started, neither onFinished nor f1 runs, and C0 can later
                // restart the countdown from secondsRemaining.
                FragmentViewLifecycleOwner fm = k0();
                fm.c();
                // Only act while the view is at least started.
                if (fm.t.c.n(Lifecycle.State.STARTED)) {
                    if (onFinished != null) {
                        onFinished.j();
                    }
                    f1();
                }
            }

            // Integer division truncates, so 2999 ms left stores 2 and a restart in C0 gives 2000
            // ms.
            @Override
            public final void onTick(long millisUntilFinished) {
                // Kept so the timer can be resumed with the remaining time.
                secondsRemaining = millisUntilFinished / 1000L;
            }
        }.start();
        l_2.e(timer, "private fun startTimer(d\u2026}\n        }.start()\n    }");
        // F0 and w0 cancel whatever this field holds at that time.
        countDownTimer = timer;
    }

    @Override
    public final void G0(View view, Bundle bundle) {
        l_2.f(view, "view");
        // LOADING only sets the message, and all other views stay as inflated.
        switch (progressState) {
            case LOADING: {
                FragmentBottomProgressSheeetBinding binding1 = binding;
                l_2.c(binding1);
                TextView textView = binding1.bottomCymeRenMessageTv;
                l_2.e(textView, "binding.bottomCymeRenMessageTv");
                String message1 = message;
                // Visibility 0 is VISIBLE and 8 is GONE, so a null or empty message removes the
                // view from the layout.
                textView.setVisibility(message1 != null && message1.length() != 0 ? 0 : 8);

                binding1 = binding;
                l_2.c(binding1);
                binding1.bottomCymeRenMessageTv.setText(message);
                break;
            }

            case SUCCESS: {
                String titles = title;
                String messages = message;
                String additionalTitles = additionalInfoTitle;
                String additionalMessages = additionalInfoMessage;
                String linkTexts = textLink;
                Long delayHide1 = delayHide;

                b1(true);
                progressState = ProgressState.SUCCESS;
                FragmentBottomProgressSheeetBinding binding1 = binding;

                l_2.c(binding1);
                TextView textView = binding1.bottomCymeRenTv;

                // Only null falls back to R.string.success, and if c0() also returns null the
                // title text is set to null.
                if (titles != null) {
                    textView.setText(titles);
                } else {
                    Context context = c0();
                    textView.setText(context != null ? context.getString(R.string.success) : null);
                }

                // 4 is INVISIBLE, so the progress animation keeps its space while the result icon
                // is shown.
                binding1.bottomCymeRenIv.setVisibility(4);

                ImageView imageView = binding1.bottomCymeRenIvIcon;
                l_2.e(imageView, "bottomCymeRenIvIcon");
                imageView.setVisibility(0);
                binding1.bottomCymeRenIvIcon.setImageResource(R.drawable.ic_success);

                TextView messageTextView = binding1.bottomCymeRenMessageTv;
                l_2.e(messageTextView, "bottomCymeRenMessageTv");

                String message = messages;
                int visibility = (message == null || message.length() == 0) ? 8 : 0;

                messageTextView.setVisibility(visibility);
                binding1.bottomCymeRenMessageTv.setText(messages);

                // The additional block is shown or hidden by its title alone, and the description
                // is set even when the block is GONE.
                boolean isEmpty = (additionalTitles == null || additionalTitles.length() == 0);

                LinearLayout linearLayout = binding1.bottomCymeRenTvAdditionalContainer;
                l_2.e(linearLayout, "bottomCymeRenTvAdditionalContainer");

                int finalVisibility = isEmpty ? 8 : 0;
                linearLayout.setVisibility(finalVisibility);

                binding1.bottomCymeRenTvAdditionalTitle.setText(additionalTitles);
                binding1.bottomCymeRenTvAdditionalDesc.setText(additionalMessages);

                String linkText = linkTexts;
                // The link row appears for any non-null textLink, including an empty one, and its
                // text is parsed as HTML.
                if (linkText != null) {
                    LinearLayout linkLayout = binding1.bottomCymeRenLlLink;
                    l_2.e(linkLayout, "bottomCymeRenLlLink");
                    linkLayout.setVisibility(0);
                    binding1.bottomCymeRenTvLink.setText(Html.fromHtml(linkText, 63));
                }

                // A null delayHide falls back to 2000 ms; a SUCCESS sheet starts the hide
                // countdown regardless of shouldHideDialog.
                long delay = delayHide1 != null ? delayHide1.longValue() : 2000L;

                startTimer2(delay, new SuccessHideCallback(this));

                // The logged line is the class simple name plus the title, so a null title logs
                // "CymeRenFragment success: null".
                LogManager logManager = logRepository;
                if (logManager != null) {
                    logManager.recordScreen(CymeRenFragment.class.getSimpleName() + " success: " + titles);
                } else {
                    l_2.l("logRepository");
                    throw null;
                }
                break;
            }

            // FAIL and WARNING share this path and differ only in the icon drawable, and only when
            // showIcon is true.
            case FAIL:
            case WARNING: {
                String titles = title;
                String messages = message;
                ProgressState state = progressState;
                String additionalTitles = additionalInfoTitle;
                String additionalMessages = additionalInfoMessage;
                String linkTexts = textLink;
                Long delayHide1 = delayHide;
                List<String> numbers = infoNumbers;
                boolean withIcon = showIcon;

                b1(true);
                progressState = state;
                FragmentBottomProgressSheeetBinding binding1 = binding;
                l_2.c(binding1);

                TextView textView = binding1.bottomCymeRenTv;
                String shownTitle = titles;
                // Only null falls back to the error title resource, and an empty title is shown as
                // empty.
                if (titles == null) {
                    Context context = c0();
                    shownTitle = context != null ? context.getString(R.string.bottom_sheet_error_title) : null;
                }
                textView.setText(shownTitle);
                TextView titleView = binding1.bottomCymeRenTv;
                l_2.e(titleView, "bottomCymeRenTv");
                titleView.setVisibility(0);

                binding1.bottomCymeRenIv.setVisibility(4);

                ImageView imageView = binding1.bottomCymeRenIvIcon;
                l_2.e(imageView, "bottomCymeRenIvIcon");
                imageView.setVisibility(0);

                binding1.bottomCymeRenMessageTv.setText(messages);
                TextView messageTextView = binding1.bottomCymeRenMessageTv;
                l_2.e(messageTextView, "bottomCymeRenMessageTv");
                messageTextView.setVisibility(messages != null && messages.length() != 0 ? 0 : 8);

                // With showIcon, WARNING gets the yellow warning drawable and FAIL the failed
                // drawable; without it the icon container is GONE.
                if (withIcon) {
                    ImageView iconView;
                    int iconRes;
                    if (state == ProgressState.WARNING) {
                        iconView = binding1.bottomCymeRenIvIcon;
                        iconRes = R.drawable.ic_yellow_warning;
                    } else {
                        iconView = binding1.bottomCymeRenIvIcon;
                        iconRes = R.drawable.ic_failed;
                    }
                    iconView.setImageResource(iconRes);
                } else {
                    FrameLayout iconContainer = binding1.bottomCymeRenIconContainer;
                    l_2.e(iconContainer, "bottomCymeRenIconContainer");
                    iconContainer.setVisibility(8);
                }

                LinearLayout linearLayout = binding1.bottomCymeRenTvAdditionalContainer;
                l_2.e(linearLayout, "bottomCymeRenTvAdditionalContainer");
                linearLayout.setVisibility(additionalTitles != null && additionalTitles.length() != 0 ? 0 : 8);
                binding1.bottomCymeRenTvAdditionalTitle.setText(additionalTitles);
                binding1.bottomCymeRenTvAdditionalDesc.setText(additionalMessages);

                String linkText = linkTexts;
                if (linkText != null) {
                    LinearLayout linkLayout = binding1.bottomCymeRenLlLink;
                    l_2.e(linkLayout, "bottomCymeRenLlLink");
                    linkLayout.setVisibility(0);
                    binding1.bottomCymeRenTvLink.setText(Html.fromHtml(linkText, 63));
                }

                if (numbers.isEmpty()) {
                    numbers = infoNumbers;
                }
                // Each number becomes a TextView appended to the info layout with 16 px bottom
                // padding, underline, the sheet text colour, horizontal centring and a click
                // dispatcher given that number. Entries are skipped while c0() is null, and the
                // info layout is GONE when the list is empty.
                for (String number : numbers) {
                    Context context = c0();
                    if (context != null) {
                        TextView numberView = new TextView(context);
                        numberView.setText(number);
                        numberView.setPadding(0, 0, 0, 16);
                        // 8 is the underline paint flag
                        numberView.setPaintFlags(numberView.getPaintFlags() | 8);
                        Object colorLock = x0.a_2.a;
                        numberView.setTextColor(x0.a_2.d_2.a(context, R.color.color_bottom_progress_sheet_text));
                        numberView.setGravity(1);
                        numberView.setOnClickListener(new OnClickDispatcher(8, number, this));
                        binding1.bottomCymeRenLlInfo.addView(numberView);
                    }
                }
                LinearLayout infoLayout = binding1.bottomCymeRenLlInfo;
                l_2.e(infoLayout, "bottomCymeRenLlInfo");
                infoLayout.setVisibility(!numbers.isEmpty() ? 0 : 8);
                // Clearing message means a later G0 run on this instance hides the message view.
                message = null;
                // Unlike SUCCESS, the hide countdown runs here only when shouldHideDialog is true,
                // again defaulting to 2000 ms.
                if (shouldHideDialog) {
                    startTimer2(delayHide1 != null ? delayHide1.longValue() : 2000L, new ErrorHideCallback(this));
                }

                LogManager logManager = logRepository;
                if (logManager == null) {
                    l_2.l("logRepository");
                    throw null;
                }
                logManager.recordScreen(CymeRenFragment.class.getSimpleName() + " error: " + titles);
                break;
            }
        }
        // The link row's click handler is set for every state, including LOADING and when the row
        // stays hidden.
        FragmentBottomProgressSheeetBinding linkBinding = binding;
        l_2.c(linkBinding);
        linkBinding.bottomCymeRenLlLink.setOnClickListener(new ClickHandler(11, this));
    }

    @Override
    public final void F0() {
        super.F0();
        // Cancelling leaves secondsRemaining at its last tick, which C0 uses to restart.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void C0() {
        T = true;
        Long seconds = secondsRemaining;
        // Restarts only if a tick was ever recorded, so a sheet that never started a countdown,
        // such as LOADING, is left alone; the restarted countdown keeps updating secondsRemaining.
        if (seconds != null) {
            final class ResumeHideCallback extends m_2 implements ad.a_2 {
                public ResumeHideCallback() {
                    super(0);
                }

                @Override
                public final Object j() {
                    ad.a_2<j_2> hideCallback = CymeRenFragment.this.onHideCallback;
                    if (hideCallback != null) {
                        hideCallback.j();
                    }
                    return j_2.a;
                }
            }
            // Seconds go back to milliseconds, so secondsRemaining 3 restarts a 3000 ms countdown.
            long timeMillis = seconds.longValue() * 1000L;
            startTimer2(timeMillis, new ResumeHideCallback());
        }
    }

    @Override
    public final void w0() {
        T = true;
        // Cancelling before onDestroyCallback stops the countdown held here from finishing
        // afterwards.
        CountDownTimer countDownTimer1 = countDownTimer;
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        onDestroyCallback.j();
    }

    @Override
    public final void t0(Context context) {
        l_2.f(context, "context");
        super.t0(context);
        b1(false);
    }
}
