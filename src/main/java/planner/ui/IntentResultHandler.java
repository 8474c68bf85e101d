package planner.ui;

import ad.p_2;

import android.content.Intent;
import android.os.Bundle;

import bd.l_2;
import bd.m_2;

import pc.j_2;

/**
 * Listener for the action sheet result. Both arguments are ignored, and the stored intent goes to
 * the fragment. From CurrentLocationHandler it is never null.
 */
public final class IntentResultHandler extends m_2 implements p_2 {
    public final SearchFragment fragment;
    public final Intent intent;

    public IntentResultHandler(SearchFragment searchFragment, Intent intent) {
        super(2);
        this.fragment = searchFragment;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        l_2.f(str, "<anonymous parameter 0>");
        l_2.f(bundle, "<anonymous parameter 1>");
        this.fragment.W0(this.intent);
        return j_2.a;
    }
}
