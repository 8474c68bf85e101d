/*
 * Single-method hook that the generated component implements, called once when injection runs.
 */
package app.reportlog.work;

public interface ReportLogCallback {
    void onInjected();
}
