/*
 * Runs when a miner pool widget is placed and lets the user pick the currency it shows. It reads
 * the widget id from the intent and lists the currencies from the stored config. On a tap, it
 * fetches pool info on a main-dispatcher coroutine, stores the pools, exchange rates and chosen
 * currency, redraws the widget and returns RESULT_OK. Any exit before that point reports
 * cancellation. The activity owns the coroutine scope and cancels it in onDestroy.
 */
package com.cyvobex.sparkhub.app_widget.miner_pool

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityMinerPoolAppWidgetConfigureBinding
import com.cyvobex.sparkhub.http.repository.MinerPoolAppWidgetRepository
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolAppWidgetSpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MinerPoolAppWidgetConfigureActivity : BaseActivity<ActivityMinerPoolAppWidgetConfigureBinding>(), CoroutineScope {
    /**
     * The id stays INVALID if the intent has no extras or no id, and initData then finishes at
     * once.
     */
    private var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.widget_choose_currency)
    }

    override fun initData() {
        //将返回值设置为取消
        setResult(Activity.RESULT_CANCELED)
        val bundle = intent.extras
        if (bundle != null) {
            widgetId = bundle!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        } else {
            // A null list means the currency config is not stored yet, so the user is sent to
            // MainActivity instead.
            val tokenList: ArrayList<ConfigCurrencyItem>? = SharePreferenceUtils.getInstance(this).getConfigCurrencyItems()
            if (tokenList != null) {
                binding.recycler.layoutManager = LinearLayoutManager(this)
                // The currencies are built in the same order as tokenList, one per entry, so an
                // adapter position also indexes tokenList when the chosen currency is saved.
                val currencies: MutableList<String> = mutableListOf()
                for (config in tokenList) {
                    currencies.add(config.currency)
                }
                val adapter = Adapter(currencies)
                binding.recycler.adapter = adapter
                // 列表点击事件
                adapter.setOnItemChildClickListener { _, _, position ->
                    launch {
                        // This suspends on the activity's Main-dispatcher scope, so the saves,
                        // setResult and finish below run on the main thread. If the activity is
                        // destroyed mid-request, cancellation skips them.
                        val poolInfo = MinerPoolAppWidgetRepository.getMinerPoolInfo()
                        // Only code 200 with non-null pools proceeds. Otherwise the screen stays
                        // open with the cancelled result still set, and the user can tap again.
                        if (poolInfo != null && poolInfo.code == 200) {
                            if (poolInfo!!.pools != null) {
                                // 保存矿池信息到sp
                                MinerPoolAppWidgetSpUtils.instance.saveMinerPoolList(poolInfo!!.pools!!)
                                // Exchange rates are optional; missing rates do not block saving
                                // the setting.
                                if (poolInfo!!.exchangeRates != null) {
                                    MinerPoolAppWidgetSpUtils.instance.saveExchangeRates(poolInfo!!.exchangeRates!!)
                                }
                                // 保存当前widget配置的币种
                                MinerPoolAppWidgetSpUtils.instance.saveMinerPoolSetting(widgetId, tokenList!![position].currency, 0)
                                // 更新widget
                                MinerPoolAppWidgetUtils.updateWidget(this@MinerPoolAppWidgetConfigureActivity, widgetId)
                                // The result intent carries the same widget id passed in, paired
                                // with RESULT_OK.
                                val resultValue = Intent()
                                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                                setResult(Activity.RESULT_OK, resultValue)
                                finish()
                            }
                        }
                    }
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        }
    }

    override fun initView() {
        // A tap anywhere on the title bar closes the screen with the cancelled result unchanged.
        binding.titleBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_miner_pool_app_widget_configure
    }

    inner class Adapter(private val currencies: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_miner_pool_widget_config, currencies) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvToken, item)
            // Registering layoutPool as a child click target is what makes the item-child listener
            // in initData fire for each row.
            helper.addOnClickListener(R.id.layoutPool)
        }
    }

    /**
     * 协程实现
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * The scope is implemented by delegating to coroutineScope, so every launch in this activity
     * uses Dispatchers.Main and is covered by the cancel in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onDestroy() {
        // Cancelling before super stops a pending fetch from calling setResult or finish on an
        // activity that is being destroyed.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
