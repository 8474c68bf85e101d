package app.onboarding;

import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;

/**
 * HiltBaseFragment.h1 casts generatedComponent() to this and calls inject at most once.
 */
public interface OnboardingIntroInjector {
    void inject(OnboardingIntroFragment fragment);
}
