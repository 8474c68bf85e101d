package biometric;

import androidx.biometric.BiometricPrompt;

/**
 * Passes a BiometricPrompt's result on to an AuthenticationCallback. A prompt closed by the user
 * or by the system counts as cancelled; every other error is passed on with its code, so the
 * receiver can tell lockout (7) and the negative button (13) from other failures. A failed single
 * attempt is not reported: the prompt stays open for another try.
 */
public class PromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final AuthenticationCallback callback;

    public PromptCallback(AuthenticationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        boolean canceled = errorCode == BiometricPrompt.ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.ERROR_CANCELED;
        callback.onError(errorCode, canceled);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        callback.onSuccess();
    }
}
