/*
 * A screen that inflates its layout by hand and binds seven child views plus the root into a
 * MultiStateBinding. It then attaches a ClickHandler to the card image. bindUI reads binding and
 * throws if it is unset, so initViews must have run first. BindUiCoroutine reads the userManager
 * field, and back presses are swallowed.
 */
package pl.fenteto.innompa.module.core.ui.blocked_carrier;

import app.zalnotix.BaseZalnoTixActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.instance.UserManager;

import app.ui.base.ClickHandler;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

import ui.binding2.MultiStateBinding;

public final class ZalnoTixActivity extends BaseZalnoTixActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Not set anywhere in this class. BindUiCoroutine throws if it is still null when that
     * coroutine runs.
     */
    public UserManager userManager;

    /**
     * Stays null until initViews finds every child view. A failed lookup throws before the field
     * is assigned.
     */
    public MultiStateBinding binding;

    @Override
    public final void initViews() {
        // Inflated with no parent and not attached, so the root is only installed later by
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_blocked_carrier, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup fails it
        // holds the first missing id. For example, if blocked_carrier_iv is absent, missingId
        // already equals that id when the nested ifs fall through.
        int missingId = R.id.blocked_carreir_cl;
        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.blocked_carreir_cl);
        if (mainLayout != null) {
            missingId = R.id.blocked_carrier_cl_info;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.blocked_carrier_cl_info);
            if (infoLayout != null) {
                missingId = R.id.blocked_carrier_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.blocked_carrier_iv);
                if (imageView != null) {
                    missingId = R.id.blocked_carrier_iv_close;
                    ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.blocked_carrier_iv_close);
                    if (closeImageView != null) {
                        missingId = R.id.blocked_carrier_iv_warning;
                        ImageView warningImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.blocked_carrier_iv_warning);
                        if (warningImageView != null) {
                            missingId = R.id.blocked_carrier_tv_info;
                            TextView infoTextView = (TextView) ViewBindings.findChildViewById(view, R.id.blocked_carrier_tv_info);
                            if (infoTextView != null) {
                                missingId = R.id.blocked_carrier_tv_title;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.blocked_carrier_tv_title);
                                if (titleTextView != null) {
                                    // The root view is cast to ConstraintLayout. The binding is
                                    // stored and its resolved root becomes the content view, and
                                    // the return skips the error path.
                                    setContentView((binding = new MultiStateBinding((ConstraintLayout) view, mainLayout,
                                            infoLayout, imageView, closeImageView, warningImageView, infoTextView,
                                            titleTextView)).resolveRoot());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the tracked id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindUI() {
        MultiStateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.contentCard).setOnClickListener(new ClickHandler(9, this));
    }

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }
}
