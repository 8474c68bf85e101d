/*
 * Builds the account screen of a user who is not signed in, at a fixed screen size, and inspects
 * the fragments held in the stories container. It asserts that the intro page comes first and that
 * after its close button is tapped exactly one page, the info page, remains there.
 */
package pl.fenteto.innompa.module.core.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.ui3.PersonalizeInfoFragment;
import app.ui3.PersonalizedBenefitsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/**
 * The account screen of a user who is not signed in opens with the personalisation intro; closing
 * the intro puts the personalisation info in its place (the intro stayed under it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class AccountIntroCloseTest {

    /**
     * Keeps only the fragments whose container id is the stories container, in the order the
     * fragment manager lists them.
     */
    private static List<Fragment> inStories(AccountActivity activity) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.account_fcv_stories) {
                shown.add(page);
            }
        }
        return shown;
    }

    @Test
    public void closingTheIntroLeavesOnlyTheInfoPage() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // get(0) throws if the stories container holds nothing yet, which fails the test.
        assertTrue(inStories(activity).get(0) instanceof PersonalizedBenefitsFragment);

        activity.findViewById(R.id.intro_iv_close).performClick();
        ShadowLooper.idleMainLooper();

        List<Fragment> shown = inStories(activity);
        // A count of one shows that the intro was removed, not merely covered by the info page.
        assertEquals("one page in the stories' place", 1, shown.size());
        assertTrue(shown.get(0) instanceof PersonalizeInfoFragment);
    }
}
