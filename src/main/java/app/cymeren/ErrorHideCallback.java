package app.cymeren;

import bd.m_2;

import pc.j_2;

/**
 * Runs the sheet's onHideCallback, if set, when the fail or warning timer finishes.
 */
public final class ErrorHideCallback extends m_2 implements ad.a_2 {
    public final CymeRenFragment sheet;

    public ErrorHideCallback(CymeRenFragment sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object j() {
        ad.a_2<j_2> hideCallback = sheet.onHideCallback;
        if (hideCallback != null) {
            hideCallback.j();
        }
        return j_2.a;
    }
}
