package app.attachment2;

import bd.m_2;

import pc.j_2;

/**
 * Stateless default preview action; one shared instance serves every fragment.
 */
public final class NoOpPreviewAction extends m_2 implements ad.a_2 {
    public static final NoOpPreviewAction INSTANCE = new NoOpPreviewAction();

    public NoOpPreviewAction() {
        super(0);
    }

    @Override
    public final Object j() {
        return j_2.a;
    }
}
