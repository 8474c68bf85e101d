/*
 * Builds, once when the class loads, a dotted-line paint and a drawable that draws a vertical line
 * with that paint down the middle of its bounds.
 */
package app.tripplanner.details;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDrawables {
    public static final Paint dashPaint;
    public static final Drawable lineDrawable;

    static {
        Paint paint = new Paint();
        paint.setStrokeWidth(10.0F);
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        // The stamp is a circle of radius 5 centred on the origin, so each dot sits centred on the
        // line.
        path.addCircle(0.0F, 0.0F, 5.0F, Path.Direction.CW);

        float advance = 20.0F;
        float phase = 10.0F;
        // One dot is stamped every 20 pixels of line, offset by a phase of 10; MORPH bends stamps
        // along curves, which does not change the straight lines drawn here.
        paint.setPathEffect(new PathDashPathEffect(path, advance, phase, PathDashPathEffect.Style.MORPH));
        dashPaint = paint;

        Drawable drawable = new Drawable() {
            @Override
            public final void draw(Canvas canvas) {
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                // For bounds 40 pixels wide starting at 0, the line runs at x = 20 from the top
                // edge to the bottom edge.
                float f = this.getBounds().exactCenterX();
                canvas.drawLine(f, this.getBounds().top, f, this.getBounds().bottom, RouteDrawables.dashPaint);
            }

            @Override
            public final int getOpacity() {
                // -2 is PixelFormat.TRANSLUCENT; the alpha and colour-filter setters below are
                // empty, so tinting or fading this drawable does nothing.
                return -2;
            }

            @Override
            public final void setAlpha(int acc) {
            }

            @Override
            public final void setColorFilter(ColorFilter colorFilter) {
            }
        };

        lineDrawable = drawable;
    }
}
