/*
 * Displays the QR blocked state: a progress bar and countdown text that run until the block ends,
 * plus header, error and notification views. createContentView binds the views into a
 * MultiStateBinding. bindData reads the block length and remaining time from the arguments, starts
 * a named timer on the injected CountDownManager and hands each tick to ProgressCountdownObserver.
 * onDestroyView drops the binding, so the observer must only run while the view exists.
 */
package app.cico.block;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import app.logarchive.CountDownManager;
import app.support.LiveDataUtilsKt;
import pl.fenteto.innompa.m2go.R;
import ui.binding2.MultiStateBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class BlockQrCodeFragment extends BlockQrHiltFragmentBase {
    /**
     * Set in createContentView and nulled in onDestroyView. Every reader calls checkNotNull first.
     */
    public MultiStateBinding binding;
    /**
     * Timer source for bindData. If it is still null when arguments are present, bindData throws
     * Kotlin's uninitialized-property exception.
     */
    public CountDownManager countDownRepository;
    /**
     * Cleared in onDestroyView; no other code in this class reads or writes it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_block_qr_code, null, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names that exact view. For example, a layout without the error button leaves id at
        // block_qr_code_iv_error.
        int id = R.id.block_qr_code_cl_progress;
        ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                R.id.block_qr_code_cl_progress);
        if (progressLayout != null) {
            id = R.id.block_qr_code_iv_error;
            ImageButton errorButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.block_qr_code_iv_error);
            if (errorButton != null) {
                id = R.id.block_qr_code_iv_header;
                TextView headerView = (TextView) ViewBindings.findChildViewById(view, R.id.block_qr_code_iv_header);
                if (headerView != null) {
                    id = R.id.block_qr_code_ll_notification;
                    LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                            R.id.block_qr_code_ll_notification);
                    if (notificationLayout != null) {
                        id = R.id.block_qr_code_pb;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.block_qr_code_pb);
                        if (progressBar != null) {
                            id = R.id.block_qr_code_tv_countdown;
                            TextView countdownView = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.block_qr_code_tv_countdown);
                            if (countdownView != null) {
                                id = R.id.block_qr_code_tv_error;
                                TextView errorView = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.block_qr_code_tv_error);
                                if (errorView != null) {
                                    // Reached only when all seven children were found. The binding
                                    // is stored in the field before its root is returned, so
                                    // bindData and the observer can read it.
                                    View root = (binding = new MultiStateBinding((ConstraintLayout) view,
                                            progressLayout, errorButton, headerView, notificationLayout, progressBar,
                                            countdownView, errorView)).getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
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
    public final void bindData() {
        MultiStateBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and no timer starts. A missing key reads as 0 through
        // Bundle.getInt.
        if (bundle != null) {
            int i = bundle.getInt("ARG_REMAINING_TIME");
            ((ProgressBar) currentBinding.contentCard).setMax(bundle.getInt("ARG_BLOCKADE_TIME"));
            ((ProgressBar) currentBinding.contentCard).setProgress(i);
            // Multiplied by 1000 into the timer's unit: a remaining time of 45 starts the
            // countdown at 45000. The observer also uses this value as the full span when it
            // scales progress.
            long j = i * 1000L;
            CountDownManager countDownManager = this.countDownRepository;
            if (countDownManager != null) {
                // This key must equal the one passed to getCountData below, because both name the
                // same timer.
                countDownManager.startTimer("count_down_block_qr_code", j, 1000L);
                CountDownManager countDownManager2 = this.countDownRepository;
                if (countDownManager2 != null) {
                    // Tied to the view lifecycle owner, so the observer lives only as long as the
                    // view whose binding it writes to.
                    LiveDataUtilsKt.observeNonNull(countDownManager2.getCountData("count_down_block_qr_code"), getViewLifecycleOwner(), new ProgressCountdownObserver(this, j));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                    // throwUninitializedPropertyAccessException always throws, so throw null is
                    // never reached; it only ends the branch.
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                throw null;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the old view tree be collected. createContentView builds a
        // fresh binding for the next view.
        this.binding = null;
        this.viewCache.clear();
    }
}
