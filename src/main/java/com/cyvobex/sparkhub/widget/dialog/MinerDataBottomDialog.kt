/*
 * Shows a bottom sheet of actions for the miner entry saved as selected in shared preferences, and
 * reports the tapped action to the caller. Construction does everything: the init block inflates
 * the layout and builds the adapter, whose own init fills buttonList through initButtons, then
 * shows the sheet at once. initButtons also stores the saved entry in localMiner. A row click
 * later dismisses the sheet and passes that entry and its display address from getWalletAddress to
 * the listener. Cancel only dismisses and never calls the listener.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils

class MinerDataBottomDialog(val context: Context, val onSelectAndDismissListener: OnSelectAndDismissListener){

    private val dialog =  BottomSheetDialog(context)
    /**
     * Holds the action rows in display order; initButtons fills it once and nothing clears it.
     */
    private val buttonList = mutableListOf<MinerDataBottomDialogType>()
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_miner_data_bootom, null)
    /**
     * Set in initButtons from preferences; stays null when nothing is saved, and then no rows are
     * added.
     */
    private var localMiner: RNSeachHistoryEntity? = null

    init {
        dialog.setContentView(view)
        // Puts the rounded background on the sheet's container; if the cast fails, the error is
        // logged and the sheet keeps its default background.
        try {
            (view.parent as ViewGroup).setBackgroundResource(R.drawable.corners_bottom_dialog)
        }catch (e:Exception){
            e.printStackTrace()
        }
        var recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Building the adapter runs initButtons, which needs view and buttonList; both are
        // initialised by the declarations above this block.
        recyclerView.adapter =  Adapter()
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvCancel.text =  BaseApplication.instance.getmAppLanguageModel().str_cancel
        // The constructor shows the sheet itself, so callers get a visible dialog just by creating
        // one.
        dialog.show()
        dialog.window!!.setGravity(Gravity.BOTTOM)
    }

    private  fun initButtons(){
        val selectAddressInfo = SharePreferenceUtils.getInstance(context).selectAddressInfo
        selectAddressInfo ?.apply {
            localMiner = selectAddressInfo
            // An empty wallet leaves buttonList empty and the address text as laid out, so only
            // cancel is usable.
            if (selectAddressInfo.wallet.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tvWalletAddress).text = getWalletAddress(selectAddressInfo)
                // An sp_ address gets the sub-account set, e.g. wallet sp_a1 gives
                // INTER_CHILD_ACCOUNT, SET_DEFAULT, SET_MARK, SHARE. Otherwise the currency is
                // matched by substring, BEAM before GRIN, and any other currency gets the explorer
                // and copy actions.
                if (selectAddressInfo.wallet.startsWith("sp_")){
                    buttonList.add(MinerDataBottomDialogType.INTER_CHILD_ACCOUNT)
                    buttonList.add(MinerDataBottomDialogType.SET_DEFAULT)
                    buttonList.add(MinerDataBottomDialogType.SET_MARK)
                    buttonList.add(MinerDataBottomDialogType.SHARE)
                }else {
                    if (selectAddressInfo.currency.contains("BEAM")) {
                        buttonList.add(MinerDataBottomDialogType.SET_DEFAULT)
                        buttonList.add(MinerDataBottomDialogType.SET_MARK)
                        buttonList.add(MinerDataBottomDialogType.DAY_AUTO_PAY_MONEY)
                        buttonList.add(MinerDataBottomDialogType.COPY)
                        buttonList.add(MinerDataBottomDialogType.SHARE)
                    } else if (selectAddressInfo.currency.contains("GRIN")) {
                        buttonList.add(MinerDataBottomDialogType.SET_DEFAULT)
                        buttonList.add(MinerDataBottomDialogType.SET_MARK)
                        buttonList.add(MinerDataBottomDialogType.SHARE)
                    } else {
                        buttonList.add(MinerDataBottomDialogType.SET_DEFAULT)
                        buttonList.add(MinerDataBottomDialogType.OPEN_IN_EXPLORER)
                        buttonList.add(MinerDataBottomDialogType.SET_MARK)
                        buttonList.add(MinerDataBottomDialogType.COPY)
                        buttonList.add(MinerDataBottomDialogType.SHARE)
                    }
                }
            }
        }
    }

    /**
     * The when is an expression over the enum, so adding a constant without a branch here fails to
     * compile.
     */
    private fun getTitle(type: MinerDataBottomDialogType) :String{
        val languageModel = BaseApplication.instance.getmAppLanguageModel()
        return when(type){
            MinerDataBottomDialogType.SET_DEFAULT -> languageModel.action_title_defualt
            MinerDataBottomDialogType.INTER_CHILD_ACCOUNT -> languageModel.str_subaccount_setting
            MinerDataBottomDialogType.SET_MARK -> languageModel.action_title_remark
            MinerDataBottomDialogType.OPEN_IN_EXPLORER -> languageModel.action_title_browser
            MinerDataBottomDialogType.DAY_AUTO_PAY_MONEY -> languageModel.action_title_transfer
            MinerDataBottomDialogType.SHARE -> languageModel.action_title_share
            MinerDataBottomDialogType.COPY -> languageModel.action_title_copy
        }
    }

    /**
     * Only ETH entries that are not sp_ addresses get a missing 0x prefix. For example, ETH with
     * abc12 gives 0xabc12, while 0xabc12 or sp_abc12 pass through unchanged. The currency must
     * equal the enum name exactly.
     */
    internal fun getWalletAddress(select: RNSeachHistoryEntity) : String{
        var address = select.wallet
        if (select.currency == Constant.TokenSymbol.ETH.name &&  !select.wallet.startsWith("sp_")){
            if (!select.wallet.startsWith("0x")) {
                address = "0x" + select.wallet
            }
        }
        return address
    }

    inner class Adapter():BaseQuickAdapter<MinerDataBottomDialogType,
            BaseViewHolder>(R.layout.item_miner_data_bottom_dialog,buttonList) {
        init {
            initButtons()
        }
        override fun convert(helper: BaseViewHolder, item: MinerDataBottomDialogType) {
            helper.setText(R.id.tvTitle,getTitle(item))

            val llContentButton = helper.getView<LinearLayout>(R.id.llContentButton)
            llContentButton?.let {
                llContentButton.setOnClickListener {
                    // Dismisses before notifying, so the listener runs with the sheet already
                    // closing. Rows exist only when localMiner was set; the null check sends an
                    // empty address otherwise.
                    dialog.dismiss()
                    onSelectAndDismissListener.onDismiss(item,localMiner , if (localMiner == null) "" else getWalletAddress(localMiner!!))
                }
            }
        }

    }
    enum class MinerDataBottomDialogType{
        SET_DEFAULT,     //设为默认矿工
        INTER_CHILD_ACCOUNT,  //子账户设置
        SET_MARK,   //修改备注
        OPEN_IN_EXPLORER,  //区块链浏览器打开
        DAY_AUTO_PAY_MONEY,   //日结系统自动提币地址
        SHARE,   //分享矿工
        COPY  //复制钱包地址
    }
    /**
     * Called only from an action row, never from cancel, and only after the sheet is dismissed.
     */
    interface OnSelectAndDismissListener{
        fun onDismiss(type: MinerDataBottomDialogType,localMiner: RNSeachHistoryEntity? , address:String)
    }
}
