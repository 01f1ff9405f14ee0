/*
 * Builds a screen's title row entirely in code as a FrameLayout, adding four children in init.
 * Clicks go through two nullable lambdas that are read only when a tap happens, so the setters may
 * be called in any order after construction. The right side shows its text when it has any, and
 * otherwise the icon when a right listener exists. refreshRight recomputes this after either one
 * changes. The default back action finishes the activity found by unwrapping the context.
 */
package com.cyvobex.sparkhub.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyvobex.sparkhub.R

/**
 * Title row of a screen: back icon on the left, title in the middle and an optional action on the
 * right (a text, or a "+" icon when only a right click listener is set).
 *
 * Without setBackIconClick the back icon finishes the hosting activity.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val ivBack = ImageView(context)
    private val tvTitle = TextView(context)
    private val tvRight = TextView(context)
    private val ivRight = ImageView(context)
    /**
     * Read at click time, so a lambda set after init still takes effect. Null means the default:
     * finishing the activity for back, nothing for the right side.
     */
    private var backClick: (() -> Unit)? = null
    private var rightClick: (() -> Unit)? = null

    /**
     * Kotlin callers assign it; Java and Kotlin callers may also use setTitle(String). The setter
     * has another JVM name so that both can exist.
     */
    var title: String?
        get() = tvTitle.text?.toString()
        @JvmName("setTitleText")
        set(value) {
            tvTitle.text = value
        }

    init {
        minimumHeight = dp(48)
        val side = dp(48)
        ivBack.setImageResource(R.drawable.icon_back)
        ivBack.scaleType = ImageView.ScaleType.CENTER
        addView(ivBack, LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        ivBack.setOnClickListener {
            val click = backClick
            if (click != null) click() else findActivity(context)?.finish()
        }

        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.font_first))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvTitle.setSingleLine()
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        tvTitle.gravity = Gravity.CENTER
        val titleParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        // Margins of two icon cells on each side keep the centred title symmetric and clear of
        // both ends. With 48 dp cells the title gets the full width minus 192 dp, and longer text
        // ends in an ellipsis.
        titleParams.leftMargin = side * 2
        titleParams.rightMargin = side * 2
        addView(tvTitle, titleParams)

        tvRight.setTextColor(ContextCompat.getColor(context, R.color.font_first))
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvRight.gravity = Gravity.CENTER
        tvRight.setPadding(dp(12), 0, dp(12), 0)
        // Stays gone until refreshRight finds text in it.
        tvRight.visibility = View.GONE
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))

        ivRight.setImageResource(R.drawable.icon_jia)
        ivRight.scaleType = ImageView.ScaleType.CENTER
        ivRight.visibility = View.GONE
        addView(ivRight, LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))

        // One listener serves both right views, because refreshRight never shows both at once.
        val right = View.OnClickListener { rightClick?.invoke() }
        tvRight.setOnClickListener(right)
        ivRight.setOnClickListener(right)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * An empty text hides the right text again.
     */
    fun setRightText(text: String?) {
        tvRight.text = text
        refreshRight()
    }

    fun setRightColor(@ColorRes color: Int) {
        tvRight.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Replaces the default back action (finishing the activity).
     */
    fun setBackIconClick(click: () -> Unit) {
        backClick = click
    }

    fun setOnRightClickListener(click: () -> Unit) {
        rightClick = click
        // With no right text, setting a listener makes the icon appear.
        refreshRight()
    }

    fun setBackIconVisible(visible: Boolean) {
        ivBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshRight() {
        // Text wins over the icon. With text and a listener only the text shows, and with neither
        // both stay gone.
        val hasText = !TextUtils.isEmpty(tvRight.text)
        tvRight.visibility = if (hasText) View.VISIBLE else View.GONE
        ivRight.visibility = if (!hasText && rightClick != null) View.VISIBLE else View.GONE
    }

    /**
     * The conversion truncates toward zero: 12 dp at density 2.625 is 31.5, which becomes 31 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Follows the ContextWrapper chain down to an Activity. It returns null when there is none,
     * and the default back tap then does nothing.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
