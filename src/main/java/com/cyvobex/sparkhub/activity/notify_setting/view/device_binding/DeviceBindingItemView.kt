/*
 * A reusable settings row that inflates its own layout into itself. It can take an optional icon
 * from an XML attribute. Callers set the title, can hide the divider line, and supply either a
 * value or an action button through setData.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.device_binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.R
import kotlin.text.isBlank

class DeviceBindingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_device_binding_item, this, true)

        attrs?.also {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceBindingItemView, 0, 0)
            // Index 0 is the first attribute in the DeviceBindingItemView styleable. The -1
            // default marks it as absent, which leaves the layout's own icon in place.
            typedArray.getResourceId(0, -1).also {
                if (it != -1) {
                    findViewById<ImageView>(R.id.ivIcon).setImageResource(it)
                }
            }

            // The TypedArray must be recycled once it has been read.
            typedArray.recycle()
        }
    }


    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvKey).text = title
    }

    fun hideLine() {
        // INVISIBLE hides the line but keeps its space, so the row height stays the same.
        findViewById<View>(R.id.line).visibility = View.INVISIBLE
    }

    // A blank value shows the action button instead of the value text.
    fun setData(value: String, btnText: String, binding: () -> kotlin.Unit) {
        // A value made only of whitespace counts as blank and also shows the button.
        if (value.isBlank()) {
            findViewById<Button>(R.id.btn).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn).text = btnText
            findViewById<TextView>(R.id.tvValue).visibility = View.GONE
            findViewById<Button>(R.id.btn).setOnClickListener { binding() }
        } else {
            findViewById<TextView>(R.id.tvValue).text = value
            findViewById<Button>(R.id.btn).visibility = View.GONE
            findViewById<TextView>(R.id.tvValue).visibility = View.VISIBLE
            // The no-op listener replaces any earlier binding lambda, so a row reused after a
            // blank value no longer calls that lambda.
            findViewById<Button>(R.id.btn).setOnClickListener {  }
        }
    }
}
