/*
 * Lists three instance states as plain constants, with no fields or behavior.
 */
package app.instance;

public enum InstanceState {
    ERROR,
    ACTIVE,
    IDLE
}
