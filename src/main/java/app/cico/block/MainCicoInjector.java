/*
 * Injection hook the component is cast to when MainCicoFragment attaches.
 */
package app.cico.block;

public interface MainCicoInjector {
    void injectMainCico();
}
