/*
 * Hands out the single Paint it was built with, and release frees nothing.
 */
package paint;

import android.graphics.Paint;

import graphics.PaintSource;

public final class PaintProvider implements PaintSource {
   public final Paint paint;

   public PaintProvider(Paint paint) {
      this.paint = paint;
   }

   @Override
   public void release() {
   }

   @Override
   public Paint getPaint() {
      return this.paint;
   }
}
