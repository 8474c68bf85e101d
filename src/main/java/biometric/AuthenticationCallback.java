package biometric;

/**
 * Receives the outcome of a biometric prompt. canceled is true when the user or the system
 * dismissed the prompt; errorCode is a BiometricPrompt error code otherwise.
 */
public interface AuthenticationCallback {
    void onError(int errorCode, boolean canceled);

    void onSuccess();
}
