/*
 * Zero-argument callback that logs a reinstall-required message, sets the user manager to
 * NO_ACCESS and then reports PROCESSING_ERROR, with null data, through accountCreationResult.
 */
package consents;

import app.instance.UserManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class NoAccessReinstallHandler extends Lambda<Unit> implements Function0<Unit> {
	public final PersonalizeAccountViewModel viewModel;

	public NoAccessReinstallHandler(PersonalizeAccountViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke() {
		// The log entry is written first, so it is recorded even if the steps after it fail;
		// mmmKey is passed along with the message.
		viewModel.getLogRepository().info("No access. User must reinstall application.", viewModel.mmmKey);
		viewModel.userManager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
		viewModel.accountCreationResult.postValue(
				new ConsumableValue<>(
						new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_ERROR, null)
				)
		);
		return Unit.INSTANCE;
	}
}
