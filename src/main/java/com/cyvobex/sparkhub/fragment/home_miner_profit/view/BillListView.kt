/*
 * Hosts a tabbed bill list for the miner stored as the current selection: a paged bill list on tab
 * 0, a FlintOS bill list on tab 1, and a compensation tab that appears only while compensation
 * bills exist. The host calls bind() first, and it supplies the activity, lifecycle owner and
 * callback interface. Tab clicks and the public load methods ask the activity-scoped
 * HomeMinerProfitViewModel for data. Three LiveData observers then swap the RecyclerView's adapter
 * and show either the list or an empty-state layout, but only while their tab is selected. The
 * tabIndex, page and titles fields are the state shared by the click handlers and the observers.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.magicindicator.MagicIndicator
import com.kevin.magicindicator.buildins.UIUtil
import com.kevin.magicindicator.buildins.commonnavigator.CommonNavigator
import com.kevin.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.kevin.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.kevin.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.kevin.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.adapter.CompensationBillAdapter
import com.cyvobex.sparkhub.adapter.FlintOSBillAdapter
import com.cyvobex.sparkhub.adapter.ProfitBillAdapter
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.fragment.home_miner_profit.HomeMinerProfitViewModel
import com.cyvobex.sparkhub.model.AccountOnTheWayItem
import com.cyvobex.sparkhub.model.profit.CompensationBillItem
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.ScaleTransitionPagerTitleView
import java.lang.ref.WeakReference

/**
 * The host must call bind() before the load methods, because they read the late-initialized miner
 * and activity fields.
 */
class BillListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var activity: AppCompatActivity
    private lateinit var localMiner: RNSeachHistoryEntity
    private lateinit var impl: BillListViewImpl
    private lateinit var owner: LifecycleOwner

    /**
     * This is the number of rows requested per page; a page that returns fewer rows than this
     * marks the list as finished.
     */
    private val pageSize: Int = 15

    /**
     * The ViewModel is scoped to the bound activity, so it can only be resolved after bind() has
     * assigned that field.
     */
    private val viewModel: HomeMinerProfitViewModel by lazy {
        ViewModelProvider(activity).get(HomeMinerProfitViewModel::class.java)
    }

    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(activity)
    }

    /**
     * This is the 1-based page last requested for tab 0; the value 1 tells the observer to replace
     * the list instead of appending to it.
     */
    private var page = 1
    /**
     * The profit adapter is built from this list; the accounts observer clears or appends to it
     * and then notifies the adapter.
     */
    private val profitList = mutableListOf<AccountOnTheWayItem>()
    /**
     * This is the selected tab (0 bills, 1 FlintOS, 2 compensation); every observer ignores data
     * that arrives for a tab that is not selected.
     */
    private var tabIndex = 0
    private var navigatorAdapter: CommonNavigatorAdapter? = null

    /**
     * The navigator adapter reads this property on every count and title request; the compensation
     * observer adds and removes a third entry.
     */
    private var titles = mutableListOf(BaseApplication.getInstance().getmAppLanguageModel().str_billlist,
            BaseApplication.getInstance().getmAppLanguageModel().pow_sparkos)

    private val profitBillAdapter: ProfitBillAdapter by lazy {
        ProfitBillAdapter(profitList)
    }

    private val flintOSAdapter: FlintOSBillAdapter by lazy {
        FlintOSBillAdapter(listOf())
    }

    private val compensationBillAdapter: CompensationBillAdapter by lazy {
        CompensationBillAdapter(mutableListOf())
    }

    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_profit_bill_list, this)
    }

    /**
     * Only the empty-state texts are set here, from the current language model; visibility is left
     * to the observers.
     */
    fun updateEmptyViews() {
        findViewById<TextView>(R.id.tvNoData).text = BaseApplication.getInstance().getmAppLanguageModel().empty_data
        findViewById<TextView>(R.id.tvFlintOSMore).text = BaseApplication.getInstance().getmAppLanguageModel().empty_sparkosbill_btn_title
        findViewById<TextView>(R.id.tvFlintOSNoBill).text = BaseApplication.getInstance().getmAppLanguageModel().empty_bill
        findViewById<TextView>(R.id.tvFlintOSInfo).text = BaseApplication.getInstance().getmAppLanguageModel().empty_sparkosbill_description
    }

    /**
     * The activity arrives as a weak reference; if it is gone, or no miner selection is stored,
     * the rest of the setup is skipped.
     */
    fun bind(activity: WeakReference<AppCompatActivity>, owner: LifecycleOwner, impl: BillListViewImpl) {
        this.impl = impl
        this.owner = owner

        activity.get()?.also { act ->
            val ctx = act as Context
            localMiner = SharePreferenceUtils.getInstance(ctx).selectAddressInfo ?: return@also

            profitBillAdapter.currency = localMiner.currency
            // The activity is assigned before setupNavigator() and observeData(), because the lazy
            // navigator and ViewModel both need it.
            this.activity = act

            setupNavigator()

            findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(ctx)

            observeData()
            setupMoreClick()

            // On tab 0 a wallet with the "sp_" prefix passes the clicked position to the host with
            // type 2; any other wallet opens the detail page itself.
            profitBillAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (tabIndex == 0) {
                    if (localMiner.wallet.startsWith("sp_")) {
                        impl.loadBills(localMiner.wallet, 2, position)
                    } else {
                        openBillDetail(position)
                    }
                }
            }

            // Compensation bills load at bind time so that the third tab can appear before the
            // user selects any tab.
            viewModel.loadCompensationBills(currency = localMiner.currency, miner = localMiner.wallet)
        }
    }

    /**
     * The web page URL carries the miner, currency and the uniqNo of the row at position, so
     * position must be inside the adapter's data.
     */
    fun openBillDetail(position: Int) {
        if (tabIndex == 0) {
            val param = "?miner=${localMiner.wallet}&currency=${localMiner.currency}&uniqNo=${profitBillAdapter.data[position].uniqNo}"
            context.startActivity(Intent(context, CommonWebViewActivity::class.java).putExtra("url", ConstantUrl.minerBillUrl + param).putExtra("title", BaseApplication.getInstance().getmAppLanguageModel().h5_title_billdetail))
        }
    }

    fun requestBills() {
        viewModel.loadFlintOSBills(currency = localMiner.currency, miner = localMiner.wallet)
    }

    /**
     * The no-bill state is shown first, so if no selection is stored or bind() never got an
     * activity, the view stays empty.
     */
    fun resetList() {
        findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.list).visibility = View.GONE

        val miner = SharePreferenceUtils.getInstance(context).selectAddressInfo
        if (miner == null || !this::activity.isInitialized) return
        localMiner = miner

        profitBillAdapter.currency = localMiner.currency
        compensationBillAdapter.currency = localMiner.currency

        tabIndex = 0
        commonNavigator.onPageSelected(tabIndex)

        page = 1

        // A fresh two-title list drops any compensation tab; the compensation request below adds
        // it back if bills still exist.
        titles = mutableListOf(BaseApplication.getInstance().getmAppLanguageModel().str_billlist, BaseApplication.getInstance().getmAppLanguageModel().pow_sparkos)

        navigatorAdapter?.notifyDataSetChanged()

        // Requesting page 1 makes the observer clear the old rows before the new miner's rows are
        // added.
        viewModel.loadAccountsOnTheWay(currency = localMiner.currency, miner = localMiner.wallet, pageNum = page, pageSize = pageSize)
        viewModel.loadCompensationBills(currency = localMiner.currency, miner = localMiner.wallet)
    }

    /**
     * The page number is incremented before the request, so after the first page this call asks
     * for page 2.
     */
    fun loadNextPage() {
        if (tabIndex == 0) {
            viewModel.loadAccountsOnTheWay(currency = localMiner.currency, miner = localMiner.wallet, pageNum = ++page, pageSize = pageSize)
        }
    }

    fun observeData() {
        // With pageSize 15, a reply of 15 rows keeps more pages enabled, and a reply of 7 sets
        // isNoMore and tells the host there are no more.
        viewModel.getAccountsOnTheWay().observe(owner, Observer<List<AccountOnTheWayItem>?> {
            // A null result still reports onDataLoaded on tab 0, so the host is told the load
            // ended even without data.
            if (it != null) {
                if (tabIndex == 0) {
                    if (page == 1) {
                        profitList.clear()
                    }

                    profitList.addAll(it)

                    if (it.size < pageSize) {
                        profitBillAdapter.isNoMore = true
                        impl.setHasMore(false)
                    } else {
                        profitBillAdapter.isNoMore = false
                        impl.setHasMore(true)
                    }

                    if (profitList.isEmpty()) {
                        findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.layoutNoFlintOSBill).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.layoutNoFlintOSBill).visibility = View.GONE
                    }

                    // The adapter is set again on every reply because the other tabs replace the
                    // RecyclerView's adapter.
                    findViewById<RecyclerView>(R.id.list).adapter = profitBillAdapter

                    profitBillAdapter.notifyDataSetChanged()

                    impl.onDataLoaded()
                }
            } else {
                if (tabIndex == 0)
                    impl.onDataLoaded()
            }
        })

        // A null or empty FlintOS list shows the dedicated FlintOS empty layout rather than the
        // generic no-bill layout.
        viewModel.getFlintOSBills().observe(owner, Observer<List<FlintOSBillItem>?> {
            if (tabIndex == 1) {
                if (it?.isEmpty() == false) {
                    findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutNoFlintOSBill).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.list).adapter = flintOSAdapter
                    flintOSAdapter.setNewData(it)
                } else {
                    findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutNoFlintOSBill).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                }
            }
        })

        // The compensation tab is added only when titles holds exactly two entries, and it is
        // removed only when it holds three. This means repeated replies neither duplicate nor
        // over-remove it.
        viewModel.getCompensationBills().observe(owner, Observer<List<CompensationBillItem>?> {
            if (it?.isEmpty() == false) {
                // The compensation tab is only shown while there are compensation bills
                if (titles.size == 2) {
                    titles.add(BaseApplication.instance.mAppLanguageModel.str_compensation + "(${it.size})")
                    navigatorAdapter?.notifyDataSetChanged()
                }

                if (tabIndex == 2) {
                    findViewById<RecyclerView>(R.id.list).adapter = compensationBillAdapter
                    compensationBillAdapter.setNewData(it)

                    findViewById<LinearLayout>(R.id.layoutNoBill).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutNoFlintOSBill).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
                }
            } else if (titles.size == 3) {
                titles.removeAt(2)
                navigatorAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * The "more" button in the FlintOS empty state opens the FlintOS home page in the shared web
     * view activity.
     */
    fun setupMoreClick() {
        findViewById<TextView>(R.id.tvFlintOSMore).setOnClickListener {
            context.startActivity(Intent(context, CommonWebViewActivity::class.java).putExtra("url", ConstantUrl.flintosHomeUrl))
        }
    }

    private fun setupNavigator() {
        findViewById<MagicIndicator>(R.id.magicIndicator).setBackgroundColor(Color.parseColor("#00c853"))
        findViewById<MagicIndicator>(R.id.magicIndicator).setBackgroundColor(Color.TRANSPARENT)
        // When adjust mode is off, titles keep their own padded widths instead of being stretched
        // across the indicator.
        commonNavigator.isAdjustMode = false
        commonNavigator.onPageSelected(tabIndex)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            // The count follows the current titles property, so notifyDataSetChanged() picks up
            // the added or removed compensation tab.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.text = titles[index]
                commonPagerTitleView.textSize = 14f
                commonPagerTitleView.setPadding(UIUtil.dip2px(context, 12.0), 0, UIUtil.dip2px(context, 12.0), 0)
                commonPagerTitleView.normalColor = resources.getColor(R.color.font_first)
                commonPagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)

                // Each title view captures its own index, so a click selects that tab, highlights
                // it, and starts the load for it.
                commonPagerTitleView.setOnClickListener {
                    tabIndex = index
                    commonNavigator.onPageSelected(tabIndex)

                    when (tabIndex) {
                        0 -> {
                            // Resetting to page 1 makes the accounts observer replace the list
                            // instead of appending to the previous paging.
                            page = 1
                            viewModel.loadAccountsOnTheWay(currency = localMiner.currency, miner = localMiner.wallet, pageNum = page, pageSize = pageSize)
                            impl.setHasMore(true)
                        }
                        1 -> {
                            // An "sp_" wallet hands FlintOS loading to the host with type 1;
                            // otherwise the ViewModel loads it and the observer fills the list.
                            if (localMiner.wallet.startsWith("sp_")) {
                                impl.loadBills(localMiner.wallet, 1, 0)
                            } else {
                                viewModel.loadFlintOSBills(currency = localMiner.currency, miner = localMiner.wallet)
                            }

                            // Tabs 1 and 2 load in a single request, so the host is told that no
                            // further pages exist.
                            impl.setHasMore(false)
                        }
                        2 -> {
                            viewModel.loadCompensationBills(currency = localMiner.currency, miner = localMiner.wallet)

                            impl.setHasMore(false)
                        }
                    }
                }

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                indicator.roundRadius = 6f
                return indicator
            }
        }

        commonNavigator.adapter = navigatorAdapter
        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
    }

    /**
     * This lazily memoizes findViewById results by id; a missing id is looked up again on every
     * call, because a null entry reads as absent.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var targetView = viewCache!![id]
        if (targetView == null) {
            targetView = findViewById(id)
            viewCache!![id] = targetView
        }

        return targetView
    }

    /**
     * These are the callbacks to the host: delegated bill loading for "sp_" wallets, the
     * more-pages flag, and the end of a tab-0 load.
     */
    interface BillListViewImpl {
        fun loadBills(miner: String, type: Int, index: Int)

        fun setHasMore(hasMore: Boolean)

        fun onDataLoaded()
    }
}
