/*
 * Binds AccountInSwitch entries to rows with an address, a memo and an avatar loaded with Glide.
 * Followed entries show a shortened address unless their currency is one of the two GRIN symbols;
 * all other entries show the name unchanged. Clicks on the row container are reported as child
 * clicks.
 */
package com.cyvobex.sparkhub.activity.select_child_account

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant

class SwitchAccountAdapter(list:List<AccountInSwitch>): BaseQuickAdapter<AccountInSwitch, BaseViewHolder>(R.layout.item_child_account_in_switch_account,list){

    override fun convert(holder: BaseViewHolder, item: AccountInSwitch) {
        bindAccount(holder, item)
    }

    protected fun bindAccount(helper: BaseViewHolder, item: AccountInSwitch){
        var address:String
        if(
            item.type == AccountInSwitchType.FOLLOW
            && item.currency != Constant.TokenSymbol.GRIN_32.name
            && item.currency != Constant.TokenSymbol.GRIN_29.name)  {
            // Followed addresses are shortened to their first and last four characters
            address = item.name.substring(0, 4) + "..." + item.name.substring(item.name.length - 4)
            // E.g. an ETH name abcd1234wxyz becomes abcd...wxyz, then 0xabcd...wxyz; a name
            // already starting with 0x, such as 0x12345678abcd, stays 0x12...abcd.
            if (item.currency == Constant.TokenSymbol.ETH.name && !item.name.startsWith("0x")){
                address = "0x$address"
            }
        }else{
            address = item.name
        }
        helper.setText(R.id.tvAccountAddress, address)
        // The empty string clears memo text left over from a recycled row.
        if (item.memo != null){
            helper.setText(R.id.tvAccountMemo, item.memo)
        } else {
            helper.setText(R.id.tvAccountMemo, "")
        }
        // A null icon falls back to the default avatar drawable.
        Glide.with(mContext)
            .load(item.icon?:R.drawable.ic_chat_default_avatar)
            .into(helper.getView<ImageView>(R.id.ivAvatar))
        helper.addOnClickListener(R.id.flContainer)
    }

}
