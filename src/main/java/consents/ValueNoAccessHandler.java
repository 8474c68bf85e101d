/*
 * One-argument callback that sets the view model's user manager to NO_ACCESS and then reports
 * PROCESSING_ERROR, with null data, through accountCreationResult.
 */
package consents;

import app.instance.UserManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class ValueNoAccessHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
	public final PersonalizeAccountViewModel viewModel;

	public ValueNoAccessHandler(PersonalizeAccountViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke(Integer integer) {
		// The level is set first, so a throwing setAccessLevel stops the error result from being
		// posted.
		viewModel.userManager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
		viewModel.accountCreationResult.postValue(
				new ConsumableValue<>(
						new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_ERROR, null)
				)
		);
		return Unit.INSTANCE;
	}
}
