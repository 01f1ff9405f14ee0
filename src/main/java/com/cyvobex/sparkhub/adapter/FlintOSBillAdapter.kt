/*
 * Binds one FlintOS bill row: a short date, the amount as an ETH debit, and a settled or
 * in-progress badge. The end-of-list footer is shown only on the final row, based on the row's
 * position.
 */
package com.cyvobex.sparkhub.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem
import com.cyvobex.sparkhub.utils.MinerMathUtils

class FlintOSBillAdapter(data: List<FlintOSBillItem>) : BaseQuickAdapter<FlintOSBillItem, BaseViewHolder>(R.layout.item_profit_bill, data) {

    override fun convert(helper: BaseViewHolder, item: FlintOSBillItem) {
        // The pattern leaves out the year, so rows show only month, day and time.
        helper.setText(R.id.tv_time, MinerMathUtils.formatDateWithPattern(item.create_dt, "MM-dd HH:mm", true))
        // toPlainString prints the balance without an exponent, so a small amount reads as digits
        // and not as scientific notation.
        helper.setText(R.id.tv_value, "-" + item.formatLengthBalance.toPlainString() + " ETH")
        if (helper.adapterPosition == data.size - 1) {
            helper.setGone(R.id.tv_no_more_data, true)
        } else {
            helper.setGone(R.id.tv_no_more_data, false)
        }

        //flintOS订单判断是否结算主要通过订单中的 cleared 字段
        if ("是" == item.cleared) {
            helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_success)
            helper.setImageResource(R.id.iv_status, R.drawable.circle_green1)
        } else {
            helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_opreate)
            helper.setImageResource(R.id.iv_status, R.drawable.circle_blue3)
        }
    }
}
