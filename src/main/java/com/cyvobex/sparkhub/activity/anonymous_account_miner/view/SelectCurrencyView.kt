/*
 * Compound view that shows the chosen currency and opens a dropdown popup to change it. initData
 * shows the first entry. Each click then builds a new popup from getDefault, updates the label,
 * passes the choice to method, and shows the arrow pointing up while the popup is open.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.widget.popup.AnonymousSelectCurrencyPopupWindow
import kotlinx.android.synthetic.main.view_anonymous_select_currency.view.*

/**
 *   desc : 匿名账户 - 币种选择
 */
class SelectCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_anonymous_select_currency, this, true)
    }

    fun initData(list: List<String>, method: (String) -> Unit, getDefault: () -> Int) {
        // The list must be non-empty; an empty list throws here.
        tvName.text = list[0]
        setOnClickListener {
            ivArrow.setBackgroundResource(R.mipmap.icon_primary_up_arrow)
            // getDefault runs on every click, so the popup starts from the current default, not
            // the one known at setup.
            AnonymousSelectCurrencyPopupWindow(context, list.toMutableList(), getDefault()) { currency, popupWindow ->
                tvName.text = currency
                method(currency)
                popupWindow.dismiss()
            }.run {
                showAsDropDown(root)
                // The arrow returns to its down state on every dismissal, including the one that
                // follows a selection.
                setOnDismissListener { ivArrow.setBackgroundResource(R.mipmap.icon_primary_down_arrow) }
            }
        }
    }

}
