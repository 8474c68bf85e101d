package app.cico.gps;

import ad.a_2;
import bd.m_2;
import pc.j_2;
import app.cymeren.CymeRenFragment;

public final class FinishHostFour extends m_2 implements a_2 {
	public final CymeRenFragment host;
	public FinishHostFour(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object j() {
		// Each call to j() calls finish() on host.O0(); the return value is always j_2.a.
		host.O0().finish();
		return j_2.a;
	}

}
