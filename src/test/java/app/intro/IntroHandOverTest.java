package app.intro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import app.mainui.MainActivityArgs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

/**
 * The hand-over into and out of the intro: the splash's first start opens the onboarding stories,
 * a first sign-in the regular ones (IntroActivity reads its own extra key), and the onboarding ends
 * on the main screen with the login intro (the extra the main screen reads).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroHandOverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Object onboarding(IntroActivityArgs args) {
        Intent intent = args.createIntent(context);
        assertEquals(IntroActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getExtras().get(new IntroActivity().onboardingExtraKey);
    }

    @Test
    public void firstStartOpensTheOnboardingAndOtherCallersTheRegularIntro() {
        assertEquals(Boolean.TRUE, onboarding(new IntroActivityArgs(true, 1)));
        assertEquals(Boolean.FALSE, onboarding(new IntroActivityArgs(null, 3)));
    }

    @Test
    public void onboardingEndsOnTheMainScreenWithTheLoginIntro() {
        Intent main = new MainActivityArgs(null, true, 5).createIntent(context);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Boolean.TRUE, main.getExtras().get("showLoginIntroKey"));
        assertEquals(Boolean.FALSE, new MainActivityArgs(null, false, 7).createIntent(context).getExtras().get("showLoginIntroKey"));
    }
}
