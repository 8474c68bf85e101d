package app.cico.gps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.cymeren.CymeRenFragment;

public final class FinishHostTwo extends Lambda implements Function0 {
	public final CymeRenFragment host;
	public FinishHostTwo(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object invoke() {
		// Each call to invoke() calls finish() on host.requireActivity() and returns Unit.INSTANCE as its result.
		host.requireActivity().finish();
		return Unit.INSTANCE;
	}

}
