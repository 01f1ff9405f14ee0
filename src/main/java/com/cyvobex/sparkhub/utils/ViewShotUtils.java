package com.cyvobex.sparkhub.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * Draws a view into a bitmap, for the share images.
 */
public class ViewShotUtils {

    /**
     * The whole content of a scroll view (its child at full height, also the part scrolled out
     * of sight), or any other view as laid out. The background is white, because the image is
     * saved as JPEG, which has no transparency. A view not laid out yet gives a 1x1 bitmap.
     */
    public static Bitmap captureView(View view) {
        View target = view;
        if ((view instanceof NestedScrollView || view instanceof ScrollView)
                && ((ViewGroup) view).getChildCount() > 0) {
            target = ((ViewGroup) view).getChildAt(0);
        }
        int width = Math.max(1, target.getWidth());
        int height = Math.max(1, target.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        target.draw(canvas);
        return bitmap;
    }
}
