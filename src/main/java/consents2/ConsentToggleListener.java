/*
 * Receives the choice ConsentClickListener reports: true for mode 0, false otherwise.
 */
package consents2;

public interface ConsentToggleListener {
    void onToggle(boolean on);
}
