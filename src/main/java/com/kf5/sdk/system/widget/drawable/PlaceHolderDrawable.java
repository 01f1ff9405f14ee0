/*
 * Paints a fixed-size grey placeholder and, unless hidden, the kf5_empty_photo bitmap roughly
 * centred on top of it. The constructor decodes the bitmap once and wraps it in a BitmapShader.
 * Because of that, draw only has to translate the canvas and fill a rectangle the size of the
 * bitmap.
 */
package com.kf5.sdk.system.widget.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.kf5.sdk.R;
import com.kf5.sdk.system.utils.Utils;

public class PlaceHolderDrawable extends Drawable {

    private final int width;

    private final int height;

    private final boolean alignEnd;

    private final boolean hideImage;

    private Paint backgroundPaint;

    private Paint imagePaint;

    private int imageWidth;

    private int imageHeight;

    /**
     * Both margins come from Utils.dpToPx with 6 and 2. They only shift the bitmap sideways in
     * draw and never change the grey rectangle.
     */
    private final int marginStart;

    private final int marginEnd;

    public PlaceHolderDrawable(Context context,int width, int height, boolean alignEnd, boolean hideImage) {
        this.width = width;
        this.height = height;
        this.alignEnd = alignEnd;
        this.hideImage = hideImage;
        marginStart = Utils.dpToPx(context,6);
        marginEnd = Utils.dpToPx(context,2);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(Color.parseColor("#CCCCCC"));
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.kf5_empty_photo);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the width and height fixed at construction rather than getBounds, so the grey area
        // is the same whatever bounds are set.
        canvas.drawRect(0,0,width,height,backgroundPaint);
        if (!hideImage) {
            canvas.save();
            // Offsets use integer division. With width 200, imageWidth 100, marginStart 12 and
            // marginEnd 4, alignEnd gives x = (200 - 100 + 12 + 4) / 2 = 58. Otherwise x = (200 -
            // 100 - 12) / 2 = 44.
            if (alignEnd) {
                canvas.translate((width - imageWidth + marginStart + marginEnd) / 2, (height - imageHeight) / 2);
            } else {
                canvas.translate((width - imageWidth - marginStart) / 2, (height - imageHeight) / 2);
            }
            // The shader works in the canvas's local space, so after the translate this rectangle
            // lines up with the bitmap's origin and shows it exactly once. The save and restore
            // pair keeps the translate from affecting later drawing.
            canvas.drawRect(0, 0, imageWidth, imageHeight, imagePaint);
            canvas.restore();
        }
    }
}
