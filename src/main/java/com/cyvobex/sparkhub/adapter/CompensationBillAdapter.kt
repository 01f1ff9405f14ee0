/*
 * Binds one row of a compensation bill list: date, a note in the current language, a signed amount
 * with its coin suffix, and a status badge. The caller must assign currency before the first bind.
 * Both the amount suffix and the status branches depend on that value. Each row also sets whether
 * the shared "no more data" footer is visible.
 */
package com.cyvobex.sparkhub.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.profit.CompensationBillItem
import com.cyvobex.sparkhub.utils.LanguageUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils

class CompensationBillAdapter(data: MutableList<CompensationBillItem>) : BaseQuickAdapter<CompensationBillItem, BaseViewHolder>(R.layout.item_compensation_bill, data) {
    
    /**
     * Must be set before the list binds any row, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currency: String

    override fun convert(helper: BaseViewHolder, item: CompensationBillItem) {
        helper.setText(R.id.tv_time, MinerMathUtils.formatIsoWithPattern(item.time, "yyyy-MM-dd HH:mm"))
        // Chinese uses the item's note and any other language uses noteEn. A null or blank note
        // falls back to the generic compensation label.
        if (LanguageUtils.getDefaultLanguage(mContext) == "zh") {
            val note = item.note
            if (!note.isNullOrBlank()) {
                helper.setText(R.id.tv_name, note)
            } else {
                val languageModel = BaseApplication.instance.mAppLanguageModel
                helper.setText(R.id.tv_name, languageModel.str_compensation)
            }
        } else {
            val noteEn = item.noteEn
            if (!noteEn.isNullOrBlank()) {
                helper.setText(R.id.tv_name, noteEn)
            } else {
                val languageModel = BaseApplication.instance.mAppLanguageModel
                helper.setText(R.id.tv_name, languageModel.str_compensation)
            }
        }

        // The footer flag is true only for the final row. For 3 items, position 2 gets true and
        // positions 0 and 1 get false.
        if (helper.adapterPosition == mData.size - 1) {
            helper.setGone(R.id.tv_no_more_data, true)
        } else {
            helper.setGone(R.id.tv_no_more_data, false)
        }

        // The check is case-insensitive. Currency "grin" gives "+<amount> GRIN", while "BTC" gives
        // "+<amount> BTC".
        if (!TextUtils.isEmpty(currency) && currency.uppercase().contains("GRIN")) {
            helper.setText(R.id.tv_value, "+" + MinerMathUtils.formatDoubleWithMode(item.amount.toDouble(), 5, 3, false) + " GRIN")
        } else {
            helper.setText(R.id.tv_value, "+" + MinerMathUtils.formatDoubleWithMode(item.amount.toDouble(), 5, 3, false) + " " + currency)
        }

        // Clears any click listener left on the recycled footer view.
        helper.getView<View>(R.id.tv_no_more_data).setOnClickListener(null);
        if ("SUCCESS" == item.status) {
            helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_success)
            helper.setImageResource(R.id.iv_status, R.drawable.circle_green1)
        } else {
            // Unlike the amount suffix, this match is case-sensitive. With currency "grin" and
            // status INIT, the row goes to the transform branch.
            if (!TextUtils.isEmpty(currency) && (currency.contains("GRIN") || currency.contains("BEAM"))) {
                // Only GRIN and BEAM bills tell INIT apart from other unsettled states. Any other
                // currency always shows the transform badge when not SUCCESS.
                if ("INIT" == item.status) {
                    helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_init)
                    helper.setImageResource(R.id.iv_status, R.drawable.circle_red1)
                } else {
                    helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_transform)
                    helper.setImageResource(R.id.iv_status, R.drawable.circle_blue3)
                }
            } else {
                helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_transform)
                helper.setImageResource(R.id.iv_status, R.drawable.circle_blue3)
            }
        }
    }
}
