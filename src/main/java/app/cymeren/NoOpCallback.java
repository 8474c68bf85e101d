package app.cymeren;

import bd.m_2;

import pc.j_2;

/**
 * Shared stateless instance; j() does nothing and returns j_2.a.
 */
public final class NoOpCallback extends m_2 implements ad.a_2 {
    public static final NoOpCallback instance;

    static {
        instance = new NoOpCallback();
    }

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object j() {
        return j_2.a;
    }
}
