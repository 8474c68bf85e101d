package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import application.ui.ApplicationBottomSheet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My applications: the new-application button opens the categories sheet, which reloads the list when it closes. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationsNewButtonTest {

    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void theNewApplicationButtonShowsTheCategoriesSheet() throws Exception {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        MyApplicationsFragment fragment = bare(MyApplicationsFragment.class);
        Field host = Fragment.class.getDeclaredField("mFragmentManager");
        host.setAccessible(true);
        host.set(fragment, manager);

        Method click = MyApplicationsFragment.class.getDeclaredMethod("onNewApplicationClicked");
        click.setAccessible(true);
        click.invoke(fragment);

        // The sheet's show() is pending on the host's manager (it is not run: the sheet injects on attach).
        List<Fragment> shown = new ArrayList<>();
        for (Object action : (List<?>) field(FragmentManager.class, manager, "mPendingActions")) {
            for (Object op : (List<?>) field(androidx.fragment.app.FragmentTransaction.class, action, "mOps")) {
                shown.add((Fragment) field(op.getClass(), op, "mFragment"));
            }
        }
        assertEquals(1, shown.size());
        ApplicationBottomSheet sheet = (ApplicationBottomSheet) shown.get(0);
        assertTrue(sheet.requireArguments().getBoolean("ARG_SHOW_CATEGORIES"));
        assertTrue(sheet.onCloseCallback instanceof MyApplicationsFragment.LoadApplicationsAction);
    }
}
