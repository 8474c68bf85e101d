/*
 * Drives a biometric unlock flow through one LiveData of BiometricState that the prompt callback,
 * the not-configured dialog's buttons and any observers share. The state starts at IDLE.
 * Authentication results post CANCEL, FAILURE, PIN_VERIFICATION or SUCCESS, the retry button posts
 * AUTHORIZE, and the skip button posts DISMISS and opens the main activity. promptInfo supplies
 * the prompt texts from string resources and builds the dialog shown when biometrics are not
 * configured. The constructor subscribes to the background detector, so creating the controller is
 * enough to start receiving background changes.
 */
package app.location;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import eventloop.DialogFactory;

import app.ui.base.MainActivity2;

import biometric.AuthenticationCallback;
import biometric.DialogProvider;
import biometric.PromptCallback;
import biometric.PromptListener;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.domain.AppBackgroundDetector;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BiometricController {
    public final Context context;
    public final DialogFactory dialogFactory;
    /**
     * Written with postValue from the dialog handlers and the prompt callback, so updates may come
     * from any thread and reach observers on the main thread.
     */
    public MutableLiveData<BiometricState> state;
    public final NoOpPromptListener emptyListener;
    public final AuthenticationCallback authenticationCallback;
    public final DialogProvider promptInfo;

    public static final class NoOpPromptListener implements PromptListener {
        @Override
        public final void onIgnored() {
        }
    }

    /**
     * AUTHORIZE comes from the retry button and DISMISS from the skip button. CANCEL, FAILURE,
     * PIN_VERIFICATION and SUCCESS come from authenticationCallback. IDLE is the starting value,
     * and the value the state returns to once a DISMISS has been handled.
     * DIALOG closes the lock dialog and opens the main screen (PromptEventHandler).
     */
    public enum BiometricState {
        DISMISS,
        AUTHORIZE,
        FAILURE,
        CANCEL,
        SUCCESS,
        IDLE,
        PIN_VERIFICATION,
        DIALOG
    }

    /** The callback that a biometric prompt shown for this controller reports to. */
    public final AuthenticationCallback getPromptCallback() {
        return this.authenticationCallback;
    }

    public BiometricController(Context context, DialogFactory dialogFactory, AppBackgroundDetector appBackgroundDetector) {
        // The detector is the only parameter checked for null here, because its inBackground
        // LiveData is dereferenced at once. context and dialogFactory are used only later, when
        // texts are read or a dialog is shown.
        Intrinsics.checkNotNullParameter(appBackgroundDetector, "appBackgroundDetector");
        this.context = context;
        this.dialogFactory = dialogFactory;
        this.state = new MutableLiveData<>(BiometricState.IDLE);
        new MutableLiveData<>(Boolean.TRUE);
        LiveData<Boolean> liveData = appBackgroundDetector.inBackground;
        BackgroundStateHandler backgroundStateHandler = new BackgroundStateHandler(this);
        // Registered without a lifecycle owner, so background changes arrive even when no screen
        // is started. The ForwardingObserver passes each Boolean unchanged to
        // BackgroundStateHandler.
        liveData.observeForever(new ForwardingObserver(backgroundStateHandler, 0));
        this.emptyListener = new NoOpPromptListener();
        this.authenticationCallback = new AuthenticationCallback() {
            @Override
            public final void onError(int errorCode, boolean canceled) {
                MutableLiveData<BiometricState> target;
                BiometricState newState;
                // The canceled flag wins over the error code. onError(7, true) posts CANCEL,
                // onError(13, false) posts PIN_VERIFICATION, and any other code with canceled
                // false, such as onError(5, false), posts FAILURE.
                if (canceled) {
                    target = BiometricController.this.state;
                    newState = BiometricState.CANCEL;
                } else if (errorCode != 7 && errorCode != 13) {
                    target = BiometricController.this.state;
                    newState = BiometricState.FAILURE;
                } else {
                    // Error codes 7 and 13 fall back to PIN verification.
                    target = BiometricController.this.state;
                    newState = BiometricState.PIN_VERIFICATION;
                }
                // One postValue follows the branch, so each onError call posts exactly one state.
                target.postValue(newState);
            }

            @Override
            public final void onSuccess() {
                BiometricController.this.state.postValue(BiometricState.SUCCESS);
            }
        };
        this.promptInfo = new DialogProvider() {
            @Override
            public final void prepare(MainActivity2 activity, AuthenticationCallback callback) {
            }

            @Override
            public final String getCancelText() {
                // Each text is read from the controller's context on every call rather than
                // cached.
                String string = BiometricController.this.context.getString(R.string.all_cancel);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.all_cancel)");
                return string;
            }

            @Override
            public final String getDescription() {
                String string = BiometricController.this.context.getString(R.string.biometric_prompt_description);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…etric_prompt_description)");
                return string;
            }

            @Override
            public final String getTitle() {
                String string = BiometricController.this.context.getString(R.string.biometric_prompt_title);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.biometric_prompt_title)");
                return string;
            }

            @Override
            public final void onCancelled() {
            }

            @Override
            public final void onBiometryNotConfigured(MainActivity2 activity, boolean notConfigured, AuthenticationCallback callback) {
                // Logs the flag and then shows a dialog in place of the prompt. The flag does not
                // change which dialog is built.
                Log.d(BiometricController.class.getSimpleName(), "biometryNotConfigured: " + notConfigured);
                BiometricController controller = BiometricController.this;
                DialogFactory factory = controller.dialogFactory;
                // Both buttons use the shared click-handler classes with type 0, which casts the
                // target back to BiometricController. Retry posts AUTHORIZE, and skip posts
                // DISMISS and starts the main activity from this activity.
                DialogClickHandler retryHandler = new DialogClickHandler(0, controller);
                DialogButtonHandler skipHandler = new DialogButtonHandler(controller, activity, 0);
                factory.getClass();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                String title = activity.getString(R.string.biometrics_not_configured_title);
                builder.setTitle(title);
                // Not cancelable, so back presses and outside taps do not close the dialog. The
                // user must pick retry or skip, and each of these moves the state on.
                builder.setCancelable(false);
                String retryText = activity.getString(R.string.biometrics_not_configured_retry);
                builder.setPositiveButton(retryText, retryHandler);
                builder.setNegativeButton(activity.getString(R.string.biometrics_not_configured_skip), skipHandler);
                builder.create().show();
            }

            @Override
            public final void showPrompt(AppCompatActivity context, String additionalText, PromptCallback callback) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(additionalText, "additionalText");
            }
        };
    }
}
