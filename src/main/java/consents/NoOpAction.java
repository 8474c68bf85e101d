/*
 * Zero-argument callback that does nothing and returns Unit.
 */
package consents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

	/**
	 * The class holds no state, so this one shared object serves every caller.
	 */
	public static final NoOpAction instance = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override
	public Unit invoke() {
		return Unit.INSTANCE;
	}


}
