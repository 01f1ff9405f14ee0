/*
 * Shows a dropdown of strings in a vertical RecyclerView inside a wrap-sized popup, and passes a
 * tapped string to the method callback together with the popup itself. A tap never closes the
 * popup, so the callback decides whether to dismiss it. The entry equal to list[selected] gets the
 * primary text color and a highlight background.
 */
package com.cyvobex.sparkhub.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R

/**
 * Anonymous Selector
 */
class AnonymousSelectCurrencyPopupWindow(
    val context: Context,
    val list: MutableList<String>,
    var selected: Int,
    method: ((String, AnonymousSelectCurrencyPopupWindow) -> Unit),
) : PopupWindow(context) {

    /**
     * The popup is focusable, accepts outside touches and has a non-null transparent background,
     * so a tap outside it closes it.
     */
    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = LayoutInflater.from(context).inflate(R.layout.popup_anonymous_account_currency, null, false)

        contentView = view

        val rvCurrency = view.findViewById<RecyclerView>(R.id.rvCurrency)
        rvCurrency.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter()
        rvCurrency.adapter = adapter
        // This fires only for tvText, the one child that convert registers. The index i points
        // into list, so list must match the items the adapter shows.
        adapter.setOnItemChildClickListener { _, _, i ->
            method.invoke(list[i], this@AnonymousSelectCurrencyPopupWindow)
        }
    }

    inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_spinner_currency_anonymous_account,
        list
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvText, item)
            holder.addOnClickListener(R.id.tvText)
            // Entries are compared by text, so duplicate strings are all highlighted. selected
            // must be a valid index into list, or this throws for every item that is bound.
            if (item == list[selected]) {
                holder.getView<TextView>(R.id.tvText).setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
                holder.getView<TextView>(R.id.tvText).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.popup_switch_select_background
                    )
                )
            }
        }
    }
}
