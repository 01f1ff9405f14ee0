// Stand-in for RoundedImageView (com.itheima.roundedimageview.RoundedImageView): an ImageView whose
// drawing is clipped to rounded corners, or to an oval. The two layout attributes
// app:riv_corner_radius (dimension) and app:riv_oval (boolean) are read when the app declares
// them (res/values/attrs.xml); without them the view draws as a plain ImageView.
package com.itheima.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String pkg = context.getPackageName();
        int radiusAttr = context.getResources().getIdentifier("riv_corner_radius", "attr", pkg);
        int ovalAttr = context.getResources().getIdentifier("riv_oval", "attr", pkg);
        if (radiusAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
            cornerRadius = a.getDimension(0, 0f);
            a.recycle();
        }
        if (ovalAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ovalAttr});
            oval = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
