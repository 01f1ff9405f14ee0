/*
 * Shows a bottom sheet of three actions for a followed anonymous account: view details, set a
 * remark, or unfollow. All the work happens in the constructor, which inflates the layout, lists
 * the actions through an adapter backed by buttonList, fills in the wallet address and shows the
 * sheet, so creating an instance displays it. Tapping an action row dismisses the sheet and passes
 * the matching enum value to onDismiss, while the cancel text only dismisses.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo

//匿名账户详情底部选择弹窗
class AnonymousBottomDialog(
    val context: Context,
    info: AnonymousAttentionAccountInfo,
    val onDismiss: (type: AnonymousAccountBottomDialogType) -> Unit
) {

    private val dialog = BottomSheetDialog(context)
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_miner_data_bootom, null)

    /**
     * The order here sets both the rows shown and the value sent back: a tap at adapter position 1
     * yields SET_MARK, so this list must stay the adapter's data.
     */
    private val buttonList = listOf(
        AnonymousAccountBottomDialogType.DETAIL,
        AnonymousAccountBottomDialogType.SET_MARK,
        AnonymousAccountBottomDialogType.CANCEL_FOLLOW
    )


    init {
        dialog.setContentView(view)
        try {
            // After setContentView the inflated view sits inside the sheet's container; if it has
            // no ViewGroup parent the cast throws, and the catch leaves the default background.
            val parent = view.parent as ViewGroup
            parent.setBackgroundResource(R.drawable.corners_bottom_dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter()
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            dialog.dismiss()
            onDismiss(buttonList[position])
        }

        val cancelView: TextView = view.findViewById(R.id.tvCancel)
        cancelView.setOnClickListener {
            dialog.dismiss()
        }

        cancelView.text = BaseApplication.instance.getmAppLanguageModel().str_cancel

        val wallet = info.wallet
        view.findViewById<TextView>(R.id.tvWalletAddress).text =
            if (info.currency == Constant.TokenSymbol.ETH.name) {
                // For ETH, a bare address gets a 0x prefix, so "abc" shows as "0xabc", while
                // values already starting with 0x or sp_ are shown unchanged.
                if (!wallet.startsWith("sp_") && !wallet.startsWith("0x")) "0x$wallet" else wallet
            } else {
                wallet
            }

        dialog.show()

        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
    }


    inner class Adapter :
        BaseQuickAdapter<AnonymousAccountBottomDialogType, BaseViewHolder>(
            R.layout.item_miner_data_bottom_dialog,
            buttonList
        ) {

        override fun convert(helper: BaseViewHolder, item: AnonymousAccountBottomDialogType) {
            helper.setText(R.id.tvTitle, getTitle(item))
            // Registers the row for item-child clicks, which the listener set in init turns into a
            // dismiss followed by the callback.
            helper.addOnClickListener(R.id.clButton)
        }
    }


    /**
     * The when covers every enum value with no else branch, so adding a type fails to compile
     * until it gets a title here.
     */
    private fun getTitle(type: AnonymousAccountBottomDialogType): String {
        return when (type) {
            AnonymousAccountBottomDialogType.SET_MARK -> BaseApplication.instance.mAppLanguageModel.action_title_remark
            AnonymousAccountBottomDialogType.CANCEL_FOLLOW -> BaseApplication.instance.mAppLanguageModel.alert_unfollow_title
            AnonymousAccountBottomDialogType.DETAIL -> BaseApplication.instance.mAppLanguageModel.action_title_checkminer
        }
    }

    enum class AnonymousAccountBottomDialogType {
        DETAIL,
        SET_MARK,
        CANCEL_FOLLOW
    }


    interface OnSelectAndDismissListener {
        fun onDismiss(item: AnonymousAccountBottomDialogType)
    }
}
