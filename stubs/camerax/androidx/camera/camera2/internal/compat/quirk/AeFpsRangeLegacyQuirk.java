// Stand-in for CameraX (not served here), written from the app's callers. Legacy cameras that need
// an explicit AE target frame-rate range; some report their ranges scaled by 1000.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirk;

public class AeFpsRangeLegacyQuirk implements Quirk {
    private final Range<Integer> aeFpsRange;

    /** Picks, from the camera's available AE target ranges, the widest one that ends at 30 fps. */
    public AeFpsRangeLegacyQuirk(Range<Integer>[] availableFpsRanges) {
        Range<Integer> best = null;
        if (availableFpsRanges != null) {
            for (Range<Integer> range : availableFpsRanges) {
                Range<Integer> corrected = correct(range);
                if (corrected.getUpper() != 30) {
                    continue;
                }
                if (best == null || corrected.getLower() < best.getLower()) {
                    best = corrected;
                }
            }
        }
        this.aeFpsRange = best;
    }

    /** The range to request, or null when the camera offers none ending at 30 fps. */
    public Range<Integer> getRange() {
        return aeFpsRange;
    }

    private static Range<Integer> correct(Range<Integer> range) {
        int lower = range.getLower();
        int upper = range.getUpper();
        if (upper >= 1000) {
            lower /= 1000;
            upper /= 1000;
        }
        return new Range<>(lower, upper);
    }
}
