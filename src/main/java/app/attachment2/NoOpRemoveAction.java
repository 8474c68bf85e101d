package app.attachment2;

import bd.m_2;

import pc.j_2;

/**
 * Stateless default remove action; one shared instance serves every fragment.
 */
public final class NoOpRemoveAction extends m_2 implements ad.a_2 {
    public static final NoOpRemoveAction INSTANCE = new NoOpRemoveAction();

    public NoOpRemoveAction() {
        super(0);
    }

    @Override
    public final Object j() {
        return j_2.a;
    }
}
