package biometric;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.MainActivity2;

/**
 * Supplies the texts and dialogs of the biometric flow: the prompt's title, description and cancel
 * text, the dialog shown when no biometrics are set up on the device, and the prompt itself.
 */
public interface DialogProvider {
    void prepare(MainActivity2 activity, AuthenticationCallback callback);

    String getCancelText();

    String getDescription();

    String getTitle();

    void onCancelled();

    void onBiometryNotConfigured(MainActivity2 activity, boolean notConfigured, AuthenticationCallback callback);

    void showPrompt(AppCompatActivity context, String additionalText, PromptCallback callback);
}
