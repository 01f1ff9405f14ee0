/*
 * Shows a titled list of currency tips. The init block inflates the layout, sets the localized
 * section title and gives the recycler a vertical linear layout manager. setTips then attaches an
 * adapter over the given list. Each row binds a title and a description, and its divider line is
 * hidden when the item equals the list's first tip.
 */
package com.cyvobex.sparkhub.fragment.pool_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.config.CurrencyTips

/**
 * 预期收益
 */
class MinerIncomeExplainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_miner_income_explain, this, true)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = BaseApplication.getInstance().getmAppLanguageModel().section_income

        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
    }

    fun setTips(list: List<CurrencyTips>) {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        // Each call replaces the whole adapter, so the rows show only the latest list.
        recycler.adapter = Adapter(list)
    }

    class Adapter(private val tips: List<CurrencyTips>) : BaseQuickAdapter<CurrencyTips, BaseViewHolder>(R.layout.item_miner_income_explain, tips) {


        override fun convert(holder: BaseViewHolder, o: CurrencyTips) {
            bindItem(holder, o)
        }

        protected fun bindItem(helper: BaseViewHolder, item: CurrencyTips) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvDesc, item.desc)
            // The match is by equality with the first tip, not by row position. first() is reached
            // only while binding a row, so the list is not empty here.
            if (item == tips.first()) {
                helper.getView<View>(R.id.line).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.line).visibility = View.VISIBLE
            }
        }
    }
}
