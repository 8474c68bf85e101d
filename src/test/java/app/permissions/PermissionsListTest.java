package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import constants.PermissionConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import permission.PermissionChecker;
import permission.model.PermissionModel;
import pl.fenteto.innompa.m2go.R;

/**
 * The permissions screen's list: its rows (camera 3, storage 1, location 2) built from what the
 * checker finds granted, as the screen's onResume builds them, and bound by the screen's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsListTest {
    @Test
    public void eachRowShowsItsGrantAndATapHandsItsPermissionToTheScreenWithoutFlippingTheSwitch() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionChecker checker = new PermissionChecker();
        List<PermissionModel> rows = List.of(
                new PermissionModel(R.drawable.ic_camera, "Camera", "Scan codes", 3, checker.isCameraPermissionGranted(screen)),
                new PermissionModel(R.drawable.ic_pin_location, "Storage", "Attachments", 1, checker.isStoragePermissionGranted(screen)),
                new PermissionModel(R.drawable.ic_phone, "Location", "Stops nearby", 2, checker.isLocationPermissionGranted(screen)));
        List<PermissionModel> tapped = new ArrayList<>();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new SetupItemAdapter(rows, (SetupItemListener) tapped::add));
        screen.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(3, list.getChildCount());
        boolean[] shown = new boolean[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = ((SwitchMaterial) list.getChildAt(i).findViewById(R.id.material_switch)).isChecked();
        }
        assertTrue(shown[0]);
        assertFalse(shown[1]);
        assertTrue(shown[2]);
        assertEquals("Attachments", ((TextView) list.getChildAt(1).findViewById(R.id.description)).getText().toString());

        SwitchMaterial storage = list.getChildAt(1).findViewById(R.id.material_switch);
        storage.performClick();
        assertEquals(List.of(rows.get(1)), tapped);
        assertFalse(storage.isChecked());

        // What the storage row asks for (PermissionsActivity requests it when the row is tapped).
        shadowOf(screen.getApplication()).grantPermissions(PermissionConstants.INSTANCE.getSTORAGE_PERMISSIONS());
        assertTrue(checker.isStoragePermissionGranted(screen));
    }
}
