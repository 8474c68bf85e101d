/*
 * Callback contract for objects that receive an event concerning a MainActivity instance.
 */
package app.mainui;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public interface MainActivityListener {
    void onMainActivityEvent(MainActivity activity);
}
