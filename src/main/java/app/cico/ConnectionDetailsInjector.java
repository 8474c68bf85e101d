/*
 * Cast target for the generated component; BaseHiltFragment calls injectFragment once, on first
 * attach.
 */
package app.cico;

public interface ConnectionDetailsInjector {

    void injectFragment();
}
