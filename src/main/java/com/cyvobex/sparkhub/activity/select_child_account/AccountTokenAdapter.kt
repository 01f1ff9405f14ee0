/*
 * Binds currency items to rows that show the token icon and highlight the row whose currency
 * equals selectedToken, which defaults to the ETH symbol name. Clicks on the row container are
 * registered as child clicks for the hosting screen to handle. Colors are only set while binding,
 * so after selectedToken changes the rows must be rebound for the highlight to move.
 */
package com.cyvobex.sparkhub.activity.select_child_account

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem

class AccountTokenAdapter(list:List<ConfigCurrencyItem>, var selectedToken:String = Constant.TokenSymbol.ETH.name):
    BaseQuickAdapter<ConfigCurrencyItem, BaseViewHolder>(R.layout.item_switch_account_token, list){

    override fun convert(holder: BaseViewHolder, item: ConfigCurrencyItem) {
        bindTokenItem(holder, item)
    }

    protected fun bindTokenItem(helper: BaseViewHolder, item: ConfigCurrencyItem){
        Glide.with(mContext)
            .load(item.icon)
            .into(helper.getView<ImageView>(R.id.ivTokenType))
        helper.addOnClickListener(R.id.flTokenContainer)
        // Both branches set a color, so a recycled row does not keep a highlight from its earlier
        // item.
        if (selectedToken == item.currency){
            helper.getView<LinearLayout>(R.id.flTokenContainer).setBackgroundColor(ContextCompat.getColor(mContext,R.color.default_background_color))
        }else{
            helper.getView<LinearLayout>(R.id.flTokenContainer).setBackgroundColor(ContextCompat.getColor(mContext,R.color.switch_child_account_token_background))
        }
    }

}
