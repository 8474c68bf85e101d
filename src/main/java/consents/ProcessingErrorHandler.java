/*
 * Zero-argument callback that reports PROCESSING_ERROR, with null data, through the view model's
 * accountCreationResult.
 */
package consents;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

public final class ProcessingErrorHandler extends Lambda<Unit> implements Function0<Unit> {
	public final PersonalizeAccountViewModel viewModel;

	public ProcessingErrorHandler(PersonalizeAccountViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public Unit invoke() {
		// Unlike the access-level handlers, this one leaves the user manager's access level
		// unchanged.
		viewModel.accountCreationResult.postValue(
				new ConsumableValue<>(
						new ActionMessage<>(PersonalizeAccountViewModel.AccountCreationResult.PROCESSING_ERROR, null)
				)
		);
		return Unit.INSTANCE;
	}
}
