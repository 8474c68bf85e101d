package app.cico.gps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.cymeren.CymeRenFragment;

public final class FinishHostThree extends Lambda implements Function0 {
	public final CymeRenFragment host;
	public FinishHostThree(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object invoke() {
		// Each call to invoke() finishes what host.requireActivity() returns, then returns Unit.INSTANCE.
		host.requireActivity().finish();
		return Unit.INSTANCE;
	}

}
