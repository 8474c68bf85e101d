/*
 * Zero-argument callback that sets the view model's user manager to ANONYMOUS_FULL_ACCESS and then
 * reports PROCESSING_SUCCESS, with null data, through accountCreationResult.
 */
package consents;

import app.instance.UserManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class AnonymousFullAccessHandler extends Lambda<Unit> implements Function0<Unit> {
	public final PersonalizeAccountViewModel viewModel;

	public AnonymousFullAccessHandler(PersonalizeAccountViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke() {
		// The level is set before the result is posted, so if setAccessLevel throws, no success
		// message is sent.
		viewModel.userManager.setAccessLevel(
				UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS
		);
		viewModel.accountCreationResult.postValue(
				new ConsumableValue<>(
						new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_SUCCESS, null)
				)
		);
		return Unit.INSTANCE;
	}
}
