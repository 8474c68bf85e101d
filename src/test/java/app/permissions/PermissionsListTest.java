/*
 * Checks the permissions screen's list: camera and coarse location are granted before the screen
 * starts, then the RecyclerView is measured and laid out by hand so its rows exist as child views.
 * Each row's switch must show its grant. Clicking the ungranted storage row must request the
 * storage permission set with request code 1 and leave the switch off.
 */
package app.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import constants.PermissionConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

/**
 * The permissions screen's list: its rows (camera 3, storage 1, location 2) built from what the
 * checker finds granted as the screen resumes, and bound by the screen's adapter; a tap on a row not
 * granted asks for its permission and leaves the switch as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PermissionsListTest {
    @Test
    public void eachRowShowsItsGrantAndATapHandsItsPermissionToTheScreenWithoutFlippingTheSwitch() {
        // The grants are set before setup(), so the checker finds them when the screen resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.binding.permissionsRv;
        // Without an explicit measure and layout the RecyclerView would have no child rows to
        // inspect. The 1000×2000 bounds fit all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(3, list.getChildCount());
        boolean[] shown = new boolean[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = ((SwitchMaterial) list.getChildAt(i).findViewById(R.id.material_switch)).isChecked();
        }
        // Row order is camera, storage, location, so only the middle row, storage, is ungranted.
        assertTrue(shown[0]);
        assertFalse(shown[1]);
        assertTrue(shown[2]);
        assertEquals(screen.getString(R.string.description_storage),
                ((TextView) list.getChildAt(1).findViewById(R.id.description)).getText().toString());

        SwitchMaterial storage = list.getChildAt(1).findViewById(R.id.material_switch);
        // Each row's switch says what it does.
        assertEquals(screen.getString(R.string.permission_row_allow), storage.getText().toString());
        // Clicking an ungranted row asks for its permission instead of turning the switch on.
        storage.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(PermissionConstants.INSTANCE.getSTORAGE_PERMISSIONS(), asked.requestedPermissions);
        // The switch stays off after the request, because the grant has not happened yet.
        assertFalse(storage.isChecked());
    }
}
