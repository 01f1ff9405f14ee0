/*
 * Shows a miner's hashrate figures as a two-column grid. bindData turns a MinerHashRateInfo into
 * HashRateData rows, scaling each non-zero rate to a unit suffix, and hands the list to the inner
 * adapter, which fills the item views and an optional diff badge. For ETH it also compares the
 * pool and local 24h means, tagging the pool row with a coloured percent badge and adding two
 * local rows when the difference is in range. The last info and currency are kept so refresh can
 * redraw.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.MinerHashRateInfo
import com.cyvobex.sparkhub.utils.MinerMathUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog

class HashRateDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Last arguments given to bindData; refresh does nothing until both are set.
     */
    private var hashRateInfo: MinerHashRateInfo? = null
    private var currency: String? = null
    /**
     * Starts empty; each bindData call replaces its rows through setNewData.
     */
    private val adapter by lazy { Adapter(listOf()) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hash_rate_data, this, true)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(context, 2)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Fires only for child views registered in convert, which is just the diff badge, and
        // shows a one-button notice that touching outside can't dismiss.
        adapter.setOnItemChildClickListener { _, _, _ ->
            ConfirmDialog.Builder(context)
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_hashratediff_title)
                .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_hashratediff_msg)
                .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_know)
                .setCancelVisible(false)
                .setCanceledOnTouchOutside(false)
                .build()
                .show()
        }
    }

    fun refresh() {
        val info = hashRateInfo ?: return
        val currency = currency ?: return
        bindData(info, currency)
    }

    /**
     * Rebuilds every row from scratch, so a repeated call leaves no stale rows: two rows always,
     * four for ETH when isShow stays true.
     */
    fun bindData(info: MinerHashRateInfo, currency: String) {
        this.currency = currency
        val currentHashRate: HashRateData
        val meanHashRate24h: HashRateData
        val localHashRate: HashRateData
        val localMeanHashRate24h: HashRateData
        val dataList = mutableListOf<HashRateData>()
        hashRateInfo = info

        // Local hashrate rows are shown only when the 24h diff falls within the accepted range
        var isShow = true

        // A zero rate skips the unit lookup and shows a bare "0" with an empty unit.
        if (0.0 == info.hashrate) {
            currentHashRate = HashRateData(
                BaseApplication.instance.mAppLanguageModel.miner_hashrate ,"0"
            , "")
        } else {
            val unit = MinerMathUtils.getUnitSuffix(info.hashrate)
            currentHashRate = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_hashrate
                , MinerMathUtils.scaleToUnit(info.hashrate, unit)
                , unit)
        }

        if (0.0 == info.meanHashrate24h) {
            meanHashRate24h = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24
                , "0"
                , "")
        } else {
            // The 24h mean is scaled to the current hashrate's unit so both rows read in one unit;
            // only an empty suffix falls back to the mean's own unit.
            var unit = MinerMathUtils.getUnitSuffix(info.hashrate)
            if (unit == "") {
                unit = MinerMathUtils.getUnitSuffix(info.meanHashrate24h)
            }
            meanHashRate24h = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24
                , MinerMathUtils.scaleToUnit(info.meanHashrate24h, unit)
                , unit)
            if (currency == "ETH") {
                val v1 = MinerMathUtils.scaleToUnit(info.meanHashrate24h, unit).toDouble()
                val v2 = MinerMathUtils.scaleToUnit(info.meanLocalHashrate24h, unit).toDouble()
                // A zero or negative local mean would leave the ratio undefined, so the local rows
                // are hidden instead.
                if (v2 > 0) {
                    val diff = MinerMathUtils.formatPercentValue((v1 - v2) / v2).toDouble()
                    // Bands on the formatted value: [-5, 300) gets a green badge, (-300, -5) a red
                    // one, and anything else (300 and above, -300 and below, or NaN) hides the
                    // local rows; a formatted -10.0 reads "-10.0%" on red, 12.5 reads "12.5%" on
                    // green.
                    if (diff >= -5 && diff < 300) {
                        meanHashRate24h.diff = "$diff%"
                        meanHashRate24h.diffBG = R.drawable.corners_green_2
                    } else if (diff > -300 && diff < -5) {
                        meanHashRate24h.diff = "$diff%"
                        meanHashRate24h.diffBG = R.drawable.corners_red_2
                    } else {
                        isShow = false
                    }
                } else {
                    isShow = false
                }
            }
        }

        dataList.add(currentHashRate)
        dataList.add(meanHashRate24h)

        // For other currencies only the two pool rows are shown; isShow also stays true when the
        // pool 24h mean is zero, so the local rows then appear with no badge.
        if (currency == "ETH" && isShow) {
            if (0.0 == info.localHashrate) {
                localHashRate = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_localhashrate
                    , "0"
                    , "")
            } else {
                // Local rows pick their own unit, unlike the pool mean above.
                val unit = MinerMathUtils.getUnitSuffix(info.localHashrate)
                localHashRate = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_localhashrate
                    , MinerMathUtils.scaleToUnit(info.localHashrate, unit)
                    , unit)
            }

            if (0.0 == info.meanLocalHashrate24h) {
                localMeanHashRate24h = HashRateData(BaseApplication.instance.mAppLanguageModel.miner_localhashrate24
                    , "0"
                    , "")
            } else {
                val unit = MinerMathUtils.getUnitSuffix(info.meanLocalHashrate24h)
                localMeanHashRate24h = HashRateData(
                    BaseApplication.instance.mAppLanguageModel.miner_localhashrate24
                    , MinerMathUtils.scaleToUnit(info.meanLocalHashrate24h, unit)
                    , unit)
            }

            dataList.add(localHashRate)
            dataList.add(localMeanHashRate24h)
        }

        adapter.setNewData(dataList)
    }

    /**
     * Binds HashRateData items to item_hash_rate_data views; the list passed in is only the
     * initial data.
     */
    inner class Adapter(private val data: List<HashRateData>) :
        BaseQuickAdapter<HashRateData, BaseViewHolder>(R.layout.item_hash_rate_data, data) {
        override fun convert(holder: BaseViewHolder, item: HashRateData) {
            holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvValue, item.value)
                .setText(R.id.tvValueUnit, item.unit)
            val tvDiff = holder.getView<TextView>(R.id.tvDiff)
            if (item.diff != null) {
                tvDiff?.text = item.diff
                tvDiff.visibility = View.VISIBLE
                // Registering tvDiff as a child click target is what routes taps to the dialog set
                // up in init.
                holder.addOnClickListener(R.id.tvDiff)
                // Without a background the diff badge is hidden again
                item.diffBG?.let { tvDiff.setBackgroundResource(item.diffBG!!) } ?: run {
                    tvDiff?.visibility = View.GONE
                }
            } else {
                tvDiff?.visibility = View.GONE
            }
        }
    }

}
