/*
 * Reads the Range<Integer> carried by the device's AeFpsRangeLegacyQuirk, if there is one, once at
 * construction and exposes it as zoomRange.
 */
package app.camera.state;

import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.impl.Quirks;

public final class ZoomRangeProvider {
    public final Range<Integer> zoomRange;

    public ZoomRangeProvider(Quirks cameraDeviceInfo) {
        Range<Integer> range;
        AeFpsRangeLegacyQuirk zoomExtension = cameraDeviceInfo.get(AeFpsRangeLegacyQuirk.class);
        if (zoomExtension != null) {
            range = zoomExtension.getRange();
        } else {
            // Without that quirk the field stays null, so readers must check for null before using
            // it.
            range = null;
        }
        this.zoomRange = range;
    }
}
