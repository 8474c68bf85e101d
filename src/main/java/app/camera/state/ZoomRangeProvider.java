package app.camera.state;

import android.util.Range;

import t.a_2;
import x.a1_2;

public final class ZoomRangeProvider {
    public final Range<Integer> zoomRange;

    /**
     * zoomRange stays null when the device info has no zoom extension entry.
     */
    public ZoomRangeProvider(a1_2 cameraDeviceInfo) {
        Range<Integer> range;
        a_2 zoomExtension = (a_2) cameraDeviceInfo.c(a_2.class);
        if (zoomExtension != null) {
            range = zoomExtension.a;
        } else {
            range = null;
        }
        this.zoomRange = range;
    }
}
