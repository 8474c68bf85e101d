package biometric;

/**
 * Listener the app installs in BiometricSettings for prompt events it does not act on.
 * initialize is called once, when the listener has been installed at start-up.
 */
public interface PromptListener {
    void onIgnored();

    default void initialize() {
    }
}
