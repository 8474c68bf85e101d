package app.ui.mydata;

/**
 * Default onDismissCallback. It checks its argument and has no other effect.
 */
public final class NoOpDialogAction extends bd.m_2 implements ad.l_2 {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object dialogFragment) {
        bd.l_2.f((androidx.fragment.app.p_2) dialogFragment, "it");
        return pc.j_2.a;
    }
}
