/*
 * Fills one wallet bill row: the time, the status text and colour, the bill name, a signed amount,
 * and a "no more data" footer on the last row. When BaseApplication.billStatusMapA has entries, it
 * supplies the sign and the name; otherwise local bizType rules and Constant.bizTypeNames decide
 * them. Every view is set on every bind, in each branch, because rows are recycled and would
 * otherwise keep a previous bill's values. isNoMore is set from outside and only read here, so the
 * footer changes only when the last row is bound again.
 */
package com.cyvobex.sparkhub.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.model.wallet.BillItem
import com.cyvobex.sparkhub.utils.DayUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils

/**
 * Binds one wallet bill row. When BaseApplication.billStatusMapA is non-empty it supplies the sign and
 * name; otherwise the local bizType rules below decide them.
 */
class WalletBillAdapter(layoutResId: Int, data: List<BillItem>) :
    BaseQuickAdapter<BillItem, BaseViewHolder>(layoutResId, data) {

    /**
     * When true, only the row at the last index of mData shows the footer; when false, no row
     * shows it.
     */
    var isNoMore = false

    override fun convert(helper: BaseViewHolder, item: BillItem) {
        //时间
        val offsetDate = DayUtils.parseOffsetDate(item.time)
        if (null != offsetDate) {
            helper.setText(R.id.tv_time, DayUtils.formatDateTime(offsetDate))
        } else {
            // Clears the time when item.time cannot be parsed, so a recycled row does not show an
            // older bill's time.
            helper.setText(R.id.tv_time, "")
        }
        //状态
        helper.setText(R.id.tv_status, BaseApplication.stringCache[item.status])
        //账单类型兼容性处理
        if (BaseApplication.billStatusMapA
                .isNotEmpty()
        ) {
            val billStatusA = BaseApplication.billStatusMapA[item.bizType]
            // If the map has no entry for this bizType, the amount is shown without a sign and the
            // name is blanked.
            if (billStatusA == null) {
                helper.setText(
                    R.id.tv_value,
                    MinerMathUtils.formatGroupedDecimals(item.value, 5)
                )
                helper.setText(R.id.tv_name, "")
            } else {
                //正负+-符号
                helper.setText(
                    R.id.tv_value,
                    billStatusA.direction + MinerMathUtils.formatGroupedDecimals(
                        item.value,
                        5
                    )
                )
                helper.setText(R.id.tv_name, billStatusA.name)
            }
        } else {
            helper.setText(R.id.tv_name, Constant.bizTypeNames.get(item.bizType))
            //正负符号
            val isIncome = !TextUtils.isEmpty(item.bizType)
            // A bizType containing INCOME or DEPOSIT anywhere counts as incoming, so
            // "BONUS_INCOME" gets a "+" before its amount; the empty check keeps an empty bizType
            // out of this test.
            var isINCOME = isIncome && (item.bizType.contains("INCOME") || item.bizType.contains("DEPOSIT"))
            var isIN = item.bizType == "IN"
            var isINNER_TRANSFER = item.bizType == "INNER_TRANSFER"
            var isRED_POCKET = item.bizType == "RED_POCKET"
            // CURRENCY_EXCHANGE gets "+" only for CKB; the same bizType in any other currency
            // falls through to the branch below.
            var isCURRENCY_EXCHANGE = (item.bizType == "CURRENCY_EXCHANGE") && item.currency == "CKB"
            if (isINCOME || isIN || isINNER_TRANSFER || isRED_POCKET || isCURRENCY_EXCHANGE) {
                helper.setText(
                    R.id.tv_value,
                    "+" + MinerMathUtils.formatGroupedDecimals(item.value, 5)
                )
            } else {
                var neType = helper.getView<TextView>(R.id.tv_name)
                // Reads back the name set above. When it is empty, the bill is labelled with the
                // "UNKNOW" name and its amount is shown unsigned instead of with "-".
                if (neType.text != null && neType.text.toString().isEmpty()) {
                    helper.setText(R.id.tv_name, Constant.bizTypeNames.get("UNKNOW"))
                    helper.setText(
                        R.id.tv_value,
                        "" + MinerMathUtils.formatGroupedDecimals(item.value, 5)
                    )
                } else {
                    helper.setText(
                        R.id.tv_value,
                        "-" + MinerMathUtils.formatGroupedDecimals(item.value, 5)
                    )
                }
            }
        }
        if (isNoMore) {
            var position = helper.adapterPosition
            // adapterPosition is compared with the last index, so with 20 bills only position 19
            // passes true to setGone.
            if (position == mData.size - 1) {
                helper.setGone(R.id.tv_no_more_data, true)
                val stringModel = BaseApplication.getInstance().getmAppLanguageModel()
                helper.setText(R.id.tv_no_more_data, stringModel.str_nomoredata)
            } else {
                helper.setGone(R.id.tv_no_more_data, false)
            }
        } else {
            helper.setGone(R.id.tv_no_more_data, false)
        }
        // Clears any click listener from the footer on each bind.
        helper.getView<View>(R.id.tv_no_more_data).setOnClickListener(null)
        //设置已成功或者已取消颜色，FAILED-红色，其他颜色
        if (item.status == "SUCCESS" || item.status == "CANCEL") {
            helper.setTextColor(
                R.id.tv_status,
                mContext.resources.getColor(R.color.font_gray1)
            )
        } else if (item.status == "FAILED") {
            helper.setTextColor(
                R.id.tv_status,
                mContext.resources.getColor(R.color.red_tag)
            )
        } else {
            helper.setTextColor(
                R.id.tv_status,
                mContext.resources.getColor(R.color.blue4)
            )
        }
    }

}
