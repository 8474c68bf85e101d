package app.planner;

import androidx.lifecycle.c0_2;

/**
 * Observer that hands each emitted value to one function chosen at construction.
 */
public final class FunctionObserver implements c0_2 {
    /**
     * Any int is accepted; values outside 0–8 reach the default case, which has the same effect.
     */
    public final int switchId;
    public final ad.l_2 function;

    public FunctionObserver(ad.l_2 function, int switchId) {
        this.switchId = switchId;
        this.function = function;
    }

    // Each id stands for a different observing screen; all pass the value on to the function.
    @Override
    public final void a(Object object) {
        final String E_MSG = "$tmp0";

        // Changing behaviour for one id means editing only its case, and the other cases must keep
        // forwarding.
        switch(switchId) {
            case 0: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                // The value is passed on unchanged, including null.
                tmp0.invoke(object);
                return;
            }
            case 1: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 2: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 3: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 4: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 5: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 6: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 7: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 8: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            default: {
                ad.l_2 tmp0 = this.function;
                bd.l_2.f(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
        }
    }
}
