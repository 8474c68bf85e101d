/*
 * Checked exception carrying a fixed message about an additional instance state error.
 */
package errors;

public final class InstanceStateException extends Exception {
    public InstanceStateException() {
        super("Additional Instance state ERROR");
    }
}
