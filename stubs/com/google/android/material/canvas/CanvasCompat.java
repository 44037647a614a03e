// Stand-in for Material's CanvasCompat.
package com.google.android.material.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

/**
 * Material 1.4.0 has the class but not its CanvasOperation interface (1.6+), which the app
 * implements. The two saveLayerAlpha methods repeat 1.4.0's, so this class can take the served
 * one's place.
 */
public class CanvasCompat {

    public static int saveLayerAlpha(Canvas canvas, RectF bounds, int alpha) {
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(bounds, alpha);
        }
        return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

    /** A drawing step run on a canvas (the real method is run; it is named a here). */
    public interface CanvasOperation {
        void a(Canvas canvas);
    }
}
