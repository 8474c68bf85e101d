package app.cico.gps;

import ad.a_2;
import bd.m_2;
import pc.j_2;
import app.cymeren.CymeRenFragment;

public final class FinishHostThree extends m_2 implements a_2 {
	public final CymeRenFragment host;
	public FinishHostThree(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object j() {
		// Each call to j() finishes what host.O0() returns, then returns j_2.a.
		host.O0().finish();
		return j_2.a;
	}

}
