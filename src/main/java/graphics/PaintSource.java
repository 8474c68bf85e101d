package graphics;

import android.graphics.Paint;

/**
 * Hands out a Paint for drawing; release() is called when the drawer no longer needs it.
 */
public interface PaintSource {
    void release();

    Paint getPaint();
}
