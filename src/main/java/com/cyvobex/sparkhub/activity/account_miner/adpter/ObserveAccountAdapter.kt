/*
 * Binds observed-account records to rows, with the status choosing which view takes taps: a
 * pending record shows a wait-confirm label that takes taps, and any other status hides that label
 * and makes the row content tappable. Name, memo and a Glide-loaded icon are set for every status.
 */
package com.cyvobex.sparkhub.activity.account_miner.adpter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo

class ObserveAccountAdapter(private val accountList: List<AttentionMinerAccountInfo>) :
        BaseQuickAdapter<AttentionMinerAccountInfo, BaseViewHolder>(R.layout.item_observe_account_in_account_miner, accountList) {

    /**
     * Order matters: status codes are compared with ordinal, so NEED_CONFIRM must stay first to
     * match code 0.
     */
    enum class ObserveAccountStatus {    // 状态: 0-待确认 1-已接受 2-已拒绝
        NEED_CONFIRM,
        ACCEPT,
        REFUSE
    }

    override fun convert(holder: BaseViewHolder, item: AttentionMinerAccountInfo) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: AttentionMinerAccountInfo) {
        // 状态: 0-待确认 1-已接受 2-已拒绝
        if (item.status == ObserveAccountStatus.NEED_CONFIRM.ordinal) {
            // In this adapter library, setGone with true makes the view visible, and false sets it
            // to GONE.
            holder.setGone(R.id.tvWaitConfirm, true)
            holder.setText(R.id.tvWaitConfirm, BaseApplication.instance.mAppLanguageModel.str_wait_confirm)
            holder.addOnClickListener(R.id.tvWaitConfirm)
        } else {
            holder.setGone(R.id.tvWaitConfirm, false)
            holder.addOnClickListener(R.id.cl_child_account_content)
        }

        holder.setText(R.id.tvAccountAddress, item.accountName)

        holder.setText(R.id.tvAccountMemo, item.memo)
        Glide.with(mContext).load(item.imgUrl).into(holder.getView<ImageView>(R.id.ivAccountIcon))
    }
}
