/*
 * Renders menu entries as grid cells, each with text, an icon taken from a resource id or a URL,
 * and a tappable content area reported as a child click.
 */
package com.cyvobex.sparkhub.activity.account_miner.adpter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R

class AccountChildMenuAdapter(list: List<AccountChildMenuItem>)
    : BaseQuickAdapter<AccountChildMenuItem, BaseViewHolder>(R.layout.item_grid_menu, list) {

    companion object {}

    override fun convert(holder: BaseViewHolder, item: AccountChildMenuItem) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: AccountChildMenuItem) {
        holder.setText(R.id.tvSymbol, item.text)
        item.iconRes?.let {
            Glide.with(mContext).load(it).into(holder.getView<ImageView>(R.id.ivAccountIcon))
        }
        // When both icon fields are set, this later load targets the same view and replaces the
        // resource load.
        item.iconUrl?.let {
            Glide.with(mContext).load(it).into(holder.getView<ImageView>(R.id.ivAccountIcon))
        }
        holder.addOnClickListener(R.id.cl_child_account_content)
    }
}
