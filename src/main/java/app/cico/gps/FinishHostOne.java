package app.cico.gps;

import ad.a_2;
import bd.m_2;
import pc.j_2;
import app.cymeren.CymeRenFragment;

public final class FinishHostOne extends m_2 implements a_2 {
	public final CymeRenFragment host;
	public FinishHostOne(CymeRenFragment cymeRenFragment) {
		super(0);
		this.host = cymeRenFragment;
	}

	@Override
	public final Object j() {
		// Each call to j() calls finish() on host.O0(), then returns j_2.a.
		host.O0().finish();
		return j_2.a;
	}

}
