// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. A frame of image analysis; the analyzer must close every frame it gets.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    /** One plane of the frame (plane 0 of a YUV_420_888 frame is the luminance). */
    interface PlaneProxy {
        ByteBuffer getBuffer();

        /** The bytes between the starts of two rows, which may exceed the width. */
        int getRowStride();
    }

    @Override
    void close();

    /** An android.graphics.ImageFormat value, e.g. 35 (YUV_420_888). */
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The media image behind the frame, or null when there is none. */
    Image getImage();
}
