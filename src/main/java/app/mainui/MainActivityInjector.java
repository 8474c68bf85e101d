package app.mainui;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

/**
 * The activity component as MainActivity's Hilt base sees it: fills the main screen's fields once,
 * on its first inject.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
