/*
 * Declares the single call that injects dependencies into a SkupUnlockFullAccessActivity.
 */
package app.intro;

import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;

public interface SkupUnlockActivityInjector {
    void injectSkupUnlockActivity(SkupUnlockFullAccessActivity skupUnlockFullAccessActivity);
}
