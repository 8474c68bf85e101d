// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The output size options of a use case (target aspect ratio and target resolution exclude each
// other).
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig {
    Config.Option<Integer> OPTION_TARGET_ASPECT_RATIO = Config.Option.create("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    Config.Option<Size> OPTION_TARGET_RESOLUTION = Config.Option.create("camerax.core.imageOutput.targetResolution", Size.class);
}
