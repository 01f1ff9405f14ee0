/*
 * Shows a full-width speech-bubble popup holding a text above an anchor view, with its triangle
 * under the anchor's horizontal center. The constructor inflates the layout and can swap in
 * primary-colored bubble and triangle drawables. It also works out the triangle's start margin
 * from the anchor's window position, so the anchor must already be laid out. show() measures the
 * content against the visible display frame to learn its height, then places the popup that far
 * above the anchor. The four-argument constructor uses the default, non-primary style.
 */
package com.cyvobex.sparkhub.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.cyvobex.sparkhub.R

class BubblePopupWindow(
    context: Context,
    text: String,
    private val anchor: View,
    attachToArrow: Boolean,
    primaryStyle: Boolean,
) : PopupWindow(context) {

    constructor(context: Context, text: String, anchor: View, attachToArrow: Boolean) : this(
        context, text, anchor, attachToArrow, false
    )

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.popup_notify_setting, null)
        val tv = view.findViewById<TextView>(R.id.tvDescription)
        tv.text = text
        // Only without attachToArrow are ll's startToStart and endToEnd constraints pointed at
        // ivTriangle. Otherwise the layout's own constraints stay in place.
        if (!attachToArrow) {
            val ll = view.findViewById<LinearLayout>(R.id.ll)
            val params = ll.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = R.id.ivTriangle
            params.endToEnd = R.id.ivTriangle
            ll.layoutParams = params
        }
        if (primaryStyle) {
            tv.background = ContextCompat.getDrawable(context, R.drawable.shape_bubble_top_primary)

            val ivTriangle = view.findViewById<ImageView>(R.id.ivTriangle)
            ivTriangle.setBackgroundResource(R.mipmap.icon_bubble_inverted_triangle_primary)
        }

        // dynamically set margin start
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val ivTriangle = view.findViewById<ImageView>(R.id.ivTriangle)
        val params = ivTriangle.layoutParams as ConstraintLayout.LayoutParams
        // This centers the triangle on the anchor. For example, an anchor at x 100 that is 40
        // wide, with a triangle 20 wide, gives 100 + 20 - 10 = 110.
        params.marginStart = location[0] + anchor.width / 2 - params.width / 2
        ivTriangle.layoutParams = params

        contentView = view
    }

    /**
     * The anchor position is read again here, so if the anchor moves after construction, the
     * bubble's height on screen follows it but the triangle's margin does not.
     */
    fun show() {
        val mDecorView = contentView
        var displayFrame: Rect? = null
        displayFrame = Rect()
        mDecorView.getWindowVisibleDisplayFrame(displayFrame)
        val anchorViewDisplayFrameWidth = displayFrame.width()
        val anchorViewDisplayFrameHeight = displayFrame.height()
        val widthSpec = makeDropDownMeasureSpec(width, anchorViewDisplayFrameWidth)
        val heightSpec = makeDropDownMeasureSpec(height, anchorViewDisplayFrameHeight)
        // The width is MATCH_PARENT, so the content is measured exactly at the frame width. The
        // WRAP_CONTENT height is left unspecified, which gives the content its natural height.
        mDecorView.measure(widthSpec, heightSpec)
        val contentHeight = mDecorView.measuredHeight

        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        mDecorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The bubble's bottom ends 2.5 dp above the anchor's top edge. x stays 0 because the popup
        // spans the full width.
        showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            0,
            location[1] - contentHeight - ConvertUtils.dp2px(2.5F)
        )
    }

    private fun makeDropDownMeasureSpec(measureSpec: Int, maxSize: Int): Int {
        return View.MeasureSpec.makeMeasureSpec(
            getDropDownMeasureSpecSize(measureSpec, maxSize),
            getDropDownMeasureSpecMode(measureSpec)
        )
    }

    private fun getDropDownMeasureSpecSize(measureSpec: Int, maxSize: Int): Int {
        val specSize: Int
        when (measureSpec) {
            -1 -> {
                specSize = maxSize
            }
            else -> {
                specSize = View.MeasureSpec.getSize(measureSpec)
            }
        }

        return specSize
    }

    private fun getDropDownMeasureSpecMode(measureSpec: Int): Int {
        val specMode: Int
        when (measureSpec) {
            -2 -> {
                specMode = View.MeasureSpec.UNSPECIFIED
            }
            else -> {
                specMode = View.MeasureSpec.EXACTLY
            }
        }

        return specMode
    }
}
