package app.carrier2;

import bd.m_2;

/**
 * Default cancel callback. Does nothing; one shared instance.
 */
public final class NoOpCancelAction extends m_2 implements ad.a_2 {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    public NoOpCancelAction() {
        super(0);
    }

    @Override
    public final Object j() { return pc.j_2.a; }
}
