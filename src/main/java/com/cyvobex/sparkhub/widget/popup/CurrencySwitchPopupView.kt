/*
 * Shows an attached popup with the supported currencies in a four-column grid, and reports a
 * tapped one through OnSelectAndDismissListener. When the content is built, initPopupContent
 * inflates the layout into centerPopupContainer at full screen width and applies the popup's
 * offsets and size limits. It then loads the currency list and binds the adapter. A selection
 * sends the position, currency and icon, then dismisses the popup, and every dismiss also calls
 * onDismiss.
 */
package com.cyvobex.sparkhub.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.adapter.CurrencySwitchAdapter
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.DeviceUtil

class CurrencySwitchPopupView(private val mContext: Context) : AttachPopupView(mContext) {

    private val configCurrencyItemList = mutableListOf<ConfigCurrencyItem>()//数据源
    private var currencySwitchAdapter: CurrencySwitchAdapter? = null //适配器
    private lateinit var centerPopupContainer: LinearLayout
    private lateinit var rvCurrency: RecyclerView

    /**
     * Binds centerPopupContainer, a lateinit field that initPopupContent needs and that throws if
     * read before it is set.
     */
    init {
        findViewById()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Inflating with the container as parent but without attaching gives the view
        // LinearLayout.LayoutParams, which the cast below relies on.
        val view = LayoutInflater.from(context).inflate(implLayoutId, centerPopupContainer, false)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = DeviceUtil.getScreenWidth(mContext).toInt()
        // The container is emptied first so that only this content view is shown in it.
        centerPopupContainer.removeAllViews()
        centerPopupContainer.addView(view, layoutParams)
        popupContentView.translationX = popupInfo.offsetX.toFloat()
        popupContentView.translationY = popupInfo.offsetY.toFloat()
        XPopupUtils.applyPopupSize(popupContentView as ViewGroup, maxWidth, maxHeight)

        rvCurrency = view.findViewById(R.id.rv_currency)

        getTokenList() //读取token
        //创建适配器
        currencySwitchAdapter = CurrencySwitchAdapter(
            R.layout.currency_switch_popup_window_item,
            configCurrencyItemList
        ) //init the adapter
        rvCurrency.layoutManager = GridLayoutManager(mContext, 4) //init RecyclerView
        rvCurrency.adapter = currencySwitchAdapter

        currencySwitchAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.layout_currency -> {
                    onSelectAndDismissListener?.onSelectValue(
                        position,
                        configCurrencyItemList[position].currency,
                        configCurrencyItemList[position].icon
                    )
                    // This calls the override below, so onDismiss follows each selection.
                    dismiss()
                }
            }
        }


    }

    /**
     * Uses the in-memory currencies when there are any, otherwise the stored ones, otherwise none.
     * It keeps the items whose currency is in the supported list, in token order: tokens A, B, C
     * with support C, A give A, C. If no support list is stored, the grid stays empty. Results are
     * appended to configCurrencyItemList rather than replacing its contents.
     */
    private fun getTokenList() {
        //读取币币种列表
        val tokenList = if (BaseApplication.currencyItems.size > 0) {
            BaseApplication.currencyItems
        } else {
            SharePreferenceUtils.getInstance(mContext).configCurrencyItems ?: emptyList()
        }

        //读取支持币种列表
        val supportCurrencyList =
            SharePreferenceUtils.getInstance(context).supportCurrencyList ?: return
        configCurrencyItemList.addAll(tokenList.filter { item ->
            supportCurrencyList.firstOrNull { it == item.currency } != null
        })
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.currency_switch_popup_window
    }

    private fun findViewById() {
        centerPopupContainer = findViewById(R.id.centerPopupContainer)
    }

    interface OnSelectAndDismissListener {
        fun onSelectValue(position: Int, currency: String, icon: String)

        fun onDismiss()

        fun onShow()
    }

    private var onSelectAndDismissListener: OnSelectAndDismissListener? = null

    fun setOnSelectAndDismissListener(onSelectAndDismissListener: OnSelectAndDismissListener?) {
        this.onSelectAndDismissListener = onSelectAndDismissListener
    }

    /**
     * The base class closes the popup first, then the listener is told. This happens for
     * selections and for every other dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        onSelectAndDismissListener?.onDismiss()
    }

}
