/*
 * Declares the single call that injects dependencies into an IntroActivity.
 */
package app.intro;

import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;

public interface IntroActivityInjector {
    void injectIntroActivity(IntroActivity introActivity);
}
