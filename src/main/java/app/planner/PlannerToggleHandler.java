package app.planner;

/**
 * One-argument callback that hands a Boolean to updateAvatar.
 */
public final class PlannerToggleHandler extends bd.m_2 implements ad.l_2 {
    public final PlannerFragment owner;

    public PlannerToggleHandler(PlannerFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object0) {
        // A value that is not a Boolean throws ClassCastException here.
        Boolean toggle = (Boolean)object0;
        PlannerFragment tmp0 = this.owner;
        bd.l_2.e(toggle, "it");
        tmp0.updateAvatar(toggle);
        return pc.j_2.a;
    }
}
