package pl.fenteto.innompa.module.core.ui.account_migration;

import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.bottomdialog.BottomDialogFragment;
import app.bottomdialog.PresenterActionAdapter;
import app.location.AuthViewModel;
import app.migration.account.AccountMigrationBaseActivity;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.support.LiveDataUtilsKt;
import app.support.OnClickDispatcher;
import app.ui.base.DismissWarningAction;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.change_password.DefaultFactoryProvider;
import pl.fenteto.innompa.module.core.ui.change_password.ViewStoreProvider;

import ui.binding2.IncludedLayoutBinding;
import ui.binding2.MultiLayoutBinding;

/**
 * Brings the data of an account of the old ticket system into the one being personalised: the
 * user signs in with the old e-mail and password, and the imported client data is handed to the
 * personalisation screen through the shared AuthViewModel (clientInfoEvent), which then fills its
 * form. The import runs from the button through OnClickDispatcher kind 1.
 */
public final class SkupAccountMigrationActivity extends AccountMigrationBaseActivity {

    /**
     * Shared with the personalisation screen; the imported ClientData is posted on its
     * clientInfoEvent.
     */
    public AuthViewModel authViewModel;

    /**
     * Variant 1: primaryView the header, secondaryView the import button, tertiaryView the e-mail
     * field, inputField the password field, labelView the password layout and titleView the
     * e-mail layout.
     */
    public MultiLayoutBinding binding;

    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SkupAccountMigrationViewModel.class), new ViewStoreProvider(this), new DefaultFactoryProvider(this));

    public final SkupAccountMigrationViewModel getViewModel() {
        return (SkupAccountMigrationViewModel) this.viewModel.getValue();
    }

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_skup_account_migration, null, false);
        // The id of the view about to be looked up is kept, so the error names the first one missing.
        int id = R.id.skup_migration_header;
        View header = ViewBindings.findChildViewById(view, R.id.skup_migration_header);
        if (header != null) {
            IncludedLayoutBinding headerBinding = IncludedLayoutBinding.bind(header);
            id = R.id.skup_migration_bt_import;
            Button importButton = (Button) ViewBindings.findChildViewById(view, R.id.skup_migration_bt_import);
            if (importButton != null) {
                id = R.id.skup_migration_et_email;
                TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.skup_migration_et_email);
                if (emailField != null) {
                    id = R.id.skup_migration_et_password;
                    TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.skup_migration_et_password);
                    if (passwordField != null) {
                        id = R.id.skup_migration_til_password;
                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.skup_migration_til_password);
                        if (passwordLayout != null) {
                            id = R.id.skup_migration_til_email;
                            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.skup_migration_til_email);
                            if (emailLayout != null) {
                                this.binding = new MultiLayoutBinding((ConstraintLayout) view, headerBinding, importButton, emailField, passwordField, passwordLayout, emailLayout);
                                setContentView(this.binding.asConstraintLayout());
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setupListeners() {
        ((Button) this.binding.secondaryView).setOnClickListener(new OnClickDispatcher(1, this, this.binding));
        LiveDataUtilsKt.observeEvent(getViewModel().fetchResult, this, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ActionMessage message = (ActionMessage) ((ConsumableValue) obj).value;
                onFetchResult((SkupAccountMigrationViewModel.FetchResult) message.action, message.data);
                return Unit.INSTANCE;
            }
        });
    }

    public final void onFetchResult(SkupAccountMigrationViewModel.FetchResult result, Object data) {
        hideLoadingIndicator();
        BottomDialogFragment dialog;
        if (result == SkupAccountMigrationViewModel.FetchResult.FETCH_SUCCESS) {
            this.authViewModel.clientInfoEvent.setValue(new ConsumableValue<Object>(data));
            dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.INFO_ONE_BUTTON_WITH_LINEAR_PROGRESS,
                    getString(R.string.skup_migration_success_title), getString(R.string.skup_migration_success_description),
                    null, null, BottomDialogFragment.Style.INFO, null, false);
            // The screen closes when the progress runs out or the dialog is closed.
            dialog.setOnTimeout(new FinishActivityAction(this));
            dialog.setOnDismissCallback(new DismissActivityAction(this));
        } else {
            // The form stays, so the user can correct the data and try again.
            dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.CONFIRM,
                    getString(R.string.skup_migration_error_title), getString(R.string.skup_migration_error_description),
                    null, null, BottomDialogFragment.Style.IMPORTANT, R.drawable.ic_yellow_warning, true);
        }
        dialog.listener = new PresenterActionAdapter(new DismissWarningAction(dialog));
        dialog.show(getSupportFragmentManager(), "BottomDialogFragmentTag");
    }

    /**
     * The e-mail must have the form of an address and the password must not be blank; each field
     * that fails shows its error on its layout, and the other's error is cleared.
     */
    public final boolean isFormValid() {
        TextInputEditText emailField = (TextInputEditText) this.binding.tertiaryView;
        TextInputEditText passwordField = (TextInputEditText) this.binding.inputField;
        TextInputLayout emailLayout = (TextInputLayout) this.binding.titleView;
        TextInputLayout passwordLayout = (TextInputLayout) this.binding.labelView;
        String email = emailField.getText() != null ? emailField.getText().toString().trim().replace(" ", "") : "";
        String password = passwordField.getText() != null ? passwordField.getText().toString().trim() : "";
        boolean emailValid = !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean passwordValid = !password.isEmpty();
        emailLayout.setError(emailValid ? null : getString(R.string.skup_migration_invalid_email));
        passwordLayout.setError(passwordValid ? null : getString(R.string.skup_migration_empty_password));
        return emailValid && passwordValid;
    }

    public final void showLoader() {
        updateLoadingIndicator();
    }
}
