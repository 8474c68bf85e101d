/*
 * Immutable holder for three reflective Method references, named getter, setter and validator, all
 * set once in the constructor.
 */
package app.tls;

import java.lang.reflect.Method;

public final class MethodTriple {

    public MethodTriple(Method getterMethod,
                        Method setterMethod,
                        Method validatorMethod) {
        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
        this.validatorMethod = validatorMethod;
    }

    public final Method getterMethod;

    public final Method setterMethod;

    public final Method validatorMethod;
}
