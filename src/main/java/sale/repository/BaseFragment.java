/*
 * Stateless one-argument function, shared as INSTANCE, that unboxes its argument as a Number and
 * always returns the string "0".
 */
package sale.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseFragment extends Lambda implements Function1 {
    public static final BaseFragment INSTANCE = new BaseFragment();

    public BaseFragment() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return "0";
    }
}
