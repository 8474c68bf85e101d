package app.cico.gps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.cymeren.CymeRenFragment;

public final class FinishHostOne extends Lambda implements Function0 {
	public final CymeRenFragment host;
	public FinishHostOne(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object invoke() {
		// Each call to invoke() calls finish() on host.requireActivity(), then returns Unit.INSTANCE.
		host.requireActivity().finish();
		return Unit.INSTANCE;
	}

}
