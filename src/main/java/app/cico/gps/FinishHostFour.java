package app.cico.gps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.cymeren.CymeRenFragment;

public final class FinishHostFour extends Lambda implements Function0 {
	public final CymeRenFragment host;
	public FinishHostFour(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object invoke() {
		// Each call to invoke() calls finish() on host.requireActivity(); the return value is always Unit.INSTANCE.
		host.requireActivity().finish();
		return Unit.INSTANCE;
	}

}
