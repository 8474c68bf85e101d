package pl.fenteto.spo.mob.quamedex.ui.sale.companies;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.sale.Company;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/**
 * The companies list, opened as the app joins it: the companies read for the contract type reach
 * the screen's list, the "all companies" entry first (no sale data is stored, so it stands alone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CompaniesListTest {
    @Test
    public void theCompaniesReadReachTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompaniesActivity.class)
                .putExtra("CONTRACT_TYPE_KEY", "Single");
        CompaniesActivity activity = Robolectric.buildActivity(CompaniesActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.adapter.items.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, activity.adapter.items.size());
        Company all = (Company) activity.adapter.items.get(0);
        assertEquals(Integer.valueOf(-2), all.comId);
        assertEquals(activity.getString(R.string.sale_set_all_company), all.shortName);
    }
}
