package app.carrier2;

import bd.m_2;

/**
 * Default submit callback. Does nothing until G0 installs ShowProgressAction.
 */
public final class NoOpSubmitAction extends m_2 implements ad.a_2 {
    public static final NoOpSubmitAction INSTANCE = new NoOpSubmitAction();

    public NoOpSubmitAction() {
        super(0);
    }

    @Override
    public final Object j() {
        return pc.j_2.a;
    }
}
