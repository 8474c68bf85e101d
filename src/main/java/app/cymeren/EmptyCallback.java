package app.cymeren;

import bd.m_2;

import pc.j_2;

/**
 * Shared stateless instance; j() has no effect and returns j_2.a.
 */
public final class EmptyCallback extends m_2 implements ad.a_2 {
    public static final EmptyCallback instance;

    static {
        instance = new EmptyCallback();
    }

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object j() {
        return j_2.a;
    }
}
