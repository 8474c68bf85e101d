/*
 * Shows a screen saying app access is blocked, with a logout button. initViews inflates the layout
 * and builds the binding. loadData then copies the cause code from the launching intent into
 * LockedAppViewModel, picks the message text from it and wires the button. The message is rendered
 * from HTML with tappable links. Back presses are ignored, and the binding is dropped in
 * onDestroy.
 */
package pl.fenteto.innompa.module.core.ui.locked_app;

import android.os.BaseBundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.button.MaterialButton;

import app.ui.lockedapp.LockedAppBaseActivity;

import app.instance.UserManager;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.base.ClickHandler;

import ui.binding2.FragmentSelectionDialogBinding;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class LockedAppActivity extends LockedAppBaseActivity {

    public static final int DEFAULT_ARG = 0;

    public CoroutineDispatcher sessionNavigator;

    /**
     * Read by LogoutSuspendAction. It must be assigned before that action runs, or it throws.
     */
    public UserManager userManager;

    /**
     * Creates LockedAppViewModel on the first getValue from this activity's store and default
     * factory, then returns that same instance.
     */
    public final ViewModelLazy viewModelLazy;

    public LockedAppActivity() {
        Function0 factoryProvider = new LockedAppFactoryProvider(this);

        Function0 storeProvider = new LockedAppStoreProvider(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LockedAppViewModel.class), storeProvider, factoryProvider);
    }

    /**
     * Set by initViews and cleared in onDestroy. The checks in loadData throw if it is null.
     */
    public FragmentSelectionDialogBinding binding;

    @Override
    public final void initViews() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_locked_app, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.imageView14;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView14);
        if (imageView != null) {
            id = R.id.locked_carrier_iv;
            ImageView carrierImage = (ImageView) ViewBindings.findChildViewById(view, R.id.locked_carrier_iv);
            if (carrierImage != null) {
                id = R.id.locked_carrier_tv;
                TextView carrierText = (TextView) ViewBindings.findChildViewById(view, R.id.locked_carrier_tv);
                if (carrierText != null) {
                    id = R.id.locked_view_message;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.locked_view_message);
                    if (messageView != null) {
                        id = R.id.logout_btn;
                        MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.logout_btn);
                        if (logoutButton != null) {
                            // Reached only when all five views exist. The root is the inflated
                            // ConstraintLayout.
                            this.binding = new FragmentSelectionDialogBinding((ConstraintLayout) view, imageView, carrierImage,
                                    carrierText, messageView, logoutButton, 0);
                            this.setContentView(this.binding.getConstraintLayout());
                            return;
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, if locked_view_message is missing, id
        // equals R.id.locked_view_message here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        LockedAppViewModel model = (LockedAppViewModel) this.viewModelLazy.getValue();
        BaseBundle extras = this.getIntent().getExtras();
        // With no extras the cause defaults to 1. With extras but no cause_arg key, getInt returns
        // 0.
        model.causeCode = extras != null ? extras.getInt("cause_arg") : 1;
        FragmentSelectionDialogBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialButton) currentBinding.loginActivityVisaImg).setOnClickListener(new ClickHandler(19, this));

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        TextView messageView = (TextView) currentBinding.loginActivityCardView;

        // The cause is read back from the view model, so the value stored just above decides the
        // text.
        Integer cause = ((LockedAppViewModel) this.viewModelLazy.getValue()).causeCode;
        byte carrierMessage;

        // Cause 2: the user's company has no access to the app
        if (cause != null && cause == 2) {
            carrierMessage = 0;
        } else {
            carrierMessage = 1;
        }
        // carrierMessage 0 (cause 2) picks login_app_no_access_for_company. Any other cause, such
        // as 0 or 1, picks locked_carrier_description.
        messageView.setText(Html.fromHtml(this.getString(carrierMessage != 0 ? R.string.locked_carrier_description : R.string.login_app_no_access_for_company), 63));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((TextView) currentBinding.loginActivityCardView).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onBackPressed() {}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view references, so loadData would fail its null checks if it ran after this.
        this.binding = null;
    }
}
