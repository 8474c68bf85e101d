/*
 * Has no fields and one method, a hashCode override that throws a NullPointerException on every
 * call instead of returning a number.
 */
package app.mainui;

public final class StubHolder {
    @Override
    public final int hashCode() {
        throw null;
    }
}
