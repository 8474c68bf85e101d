/*
 * Click listener for the onboarding intro sheet whose behavior depends on the action code it
 * carries, so one class serves several buttons. Action 0 closes the sheet and starts login, and
 * any other code only closes it.
 */
package app.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.login.LoginActivityArgs;

import app.base2.ActivityIntentSource;

import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially; every other value takes the default branch.
     */
    public final int action;
    public final OnboardingIntroFragment fragment;

    public OnboardingClickListener(OnboardingIntroFragment onboardingIntroFragment, int action) {
        this.action = action;
        this.fragment = onboardingIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OnboardingIntroFragment onboardingIntroFragment = this.fragment;
        switch (action) {
            // Action 0 calls dismiss and then starts login with LoginActivityArgs(1, false) from
            // requireActivity().
            // Every other value only calls dismiss.
            case 0:
                int pageIndex = OnboardingIntroFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(onboardingIntroFragment, "this$0");
                onboardingIntroFragment.dismiss();
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                ActivityIntentSource.ActivityStarter.start(new LoginActivityArgs(1, false), onboardingIntroFragment.requireActivity());
                return;
            default:
                int defaultPageIndex = OnboardingIntroFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(onboardingIntroFragment, "this$0");
                onboardingIntroFragment.dismiss();
                return;
        }
    }
}
