package app.discount.ui;

import java.util.List;

import app.claim.model.Consent;

/**
 * Appends every consent it receives to the shared list. It calls onDone with that list only while
 * updateState.q is false.
 */
public final class CollectConsentsLambda extends bd.m_2 implements ad.l_2 {
    public final List<Consent> collected;
    public final ad.l_2<List<Consent>, pc.j_2> onDone;
    public final bd.q_2 updateState;

    public CollectConsentsLambda(List<Consent> list, bd.q_2 state, ad.l_2<? super List<Consent>, pc.j_2> onDone) {
        super(1);
        this.collected = list;
        this.updateState = state;
        this.onDone = (ad.l_2<List<Consent>, pc.j_2>) (ad.l_2) onDone;
    }

    @Override
    public final Object invoke(Object item) {
        // The list is changed in place, so onDone always gets the same list object, grown by one
        // item per call.
        collected.add((Consent) item);
        if (!updateState.q) {
            onDone.invoke(collected);
        }
        return pc.j_2.a;
    }
}
