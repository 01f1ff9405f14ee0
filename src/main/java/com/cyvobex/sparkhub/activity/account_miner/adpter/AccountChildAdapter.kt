/*
 * Binds each account record to a list row: name and memo text, an icon loaded by Glide from the
 * record's image URL, and a tappable row content area.
 */
package com.cyvobex.sparkhub.activity.account_miner.adpter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.MineMinerAccountInfo

class AccountChildAdapter(private val accountList: List<MineMinerAccountInfo>) :
        BaseQuickAdapter<MineMinerAccountInfo, BaseViewHolder>(R.layout.item_child_account_in_account_miner, accountList) {
    override fun convert(holder: BaseViewHolder, item: MineMinerAccountInfo) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: MineMinerAccountInfo) {
        holder.setText(R.id.tvAccountAddress, item.name)
        holder.setText(R.id.tvAccountMemo, item.memo)
        Glide.with(mContext).load(item.imgUrl).into(holder.getView<ImageView>(R.id.ivAccountIcon))
        // Taps on this view go to the adapter's item-child click listener, not to the item click
        // listener.
        holder.addOnClickListener(R.id.cl_child_account_content)
    }
}
