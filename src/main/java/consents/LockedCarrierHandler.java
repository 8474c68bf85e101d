/*
 * Zero-argument callback that sets the view model's user manager to LOCKED_CARRIER and then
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

public final class LockedCarrierHandler extends Lambda<Unit> implements Function0<Unit> {
	public final PersonalizeAccountViewModel viewModel;

	public LockedCarrierHandler(PersonalizeAccountViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke() {
		// The level is set first, so a throwing setAccessLevel stops the success message from
		// being posted.
		viewModel.userManager.setAccessLevel(UserManager.AccessLevel.LOCKED_CARRIER);
		viewModel.accountCreationResult.postValue(
				new ConsumableValue<>(
						new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_SUCCESS, null)
				)
		);
		return Unit.INSTANCE;
	}
}
