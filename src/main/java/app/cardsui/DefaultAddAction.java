package app.cardsui;

/**
 * Stateless no-op add handler, so one INSTANCE serves every adapter; j() returns pc.j_2.a.
 */
public final class DefaultAddAction extends bd.m_2 implements ad.a_2 {
    public static final DefaultAddAction INSTANCE = new DefaultAddAction();

    public DefaultAddAction() {
        super(0);
    }

    @Override
    public final Object j() {
        return pc.j_2.a;
    }
}
