/*
 * Zero-argument callback that sets the view model's user manager to FULL_ACCESS and then reports
 * PROCESSING_SUCCESS, with null data, through accountCreationResult.
 */
package consents;

import app.instance.UserManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class FullAccessHandler
    extends Lambda<Unit> implements Function0<Unit> {
    public final PersonalizeAccountViewModel viewModel;

    public FullAccessHandler(PersonalizeAccountViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }


    @Override
    public final Unit invoke() {
        // The level is stored before the result is posted, so the success message goes out only
        // after setAccessLevel has returned; if that call throws, nothing is posted.
        viewModel.userManager.setAccessLevel(UserManager.AccessLevel.FULL_ACCESS);
        viewModel.accountCreationResult.postValue(
                new ConsumableValue<>(
                        new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_SUCCESS, null)
                )
        );
        return Unit.INSTANCE;
    }
}
