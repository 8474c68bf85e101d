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
		// Each call to j() finishes what host.O0() returns, then returns j_2.a.
		host.requireActivity().finish();
		return Unit.INSTANCE;
	}

}
