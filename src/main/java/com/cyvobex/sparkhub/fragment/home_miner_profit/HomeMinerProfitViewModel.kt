/*
 * Holds four LiveData streams for a miner's profit screen: bill progress, FlintOS bills,
 * on-the-way amounts and compensation bills. Each load method starts a coroutine on the IO
 * dispatcher, calls ProfitRepository or AppRepository, and posts the result into its stream. On an
 * exception, the stream gets a fallback value instead. The UI observes the streams through the
 * getters and triggers the loads in any order, since the streams share no state.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvobex.sparkhub.http.app.AppRepository
import com.cyvobex.sparkhub.http.repository.ProfitRepository
import com.cyvobex.sparkhub.model.AccountOnTheWayItem
import com.cyvobex.sparkhub.model.profit.BillProgress
import com.cyvobex.sparkhub.model.profit.CompensationBillItem
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 首页挖矿收益ViewModel
 * 抛出四个收益事件，分别为: 账单进度、FlintOS账单、在途金额、补偿账单
 */
class HomeMinerProfitViewModel : ViewModel() {

    /**
     * 账单进度
     */
    private val billProgress: MutableLiveData<List<BillProgress>> = MutableLiveData()

    /**
     * FlintOS账单
     */
    private val flintOSBills: MutableLiveData<List<FlintOSBillItem>> = MutableLiveData(listOf())

    /**
     * 在途金额
     */
    private val accountsOnTheWay: MutableLiveData<List<AccountOnTheWayItem>?> =
        MutableLiveData(listOf())

    /**
     * 补偿账单
     */
    private val compensationBills: MutableLiveData<List<CompensationBillItem>> =
        MutableLiveData(listOf())


    /**
     * Returns the mutable LiveData itself, so observers could also set it. This stream has no
     * initial value, unlike the other three, so observers get nothing until the first load
     * finishes.
     */
    fun getBillProgress(): MutableLiveData<List<BillProgress>> {
        return billProgress
    }

    fun getFlintOSBills(): MutableLiveData<List<FlintOSBillItem>> {
        return flintOSBills
    }

    /**
     * This is the only stream typed to hold null. The load method uses null to mark a failed
     * request, which an observer can tell apart from an empty page.
     */
    fun getAccountsOnTheWay(): MutableLiveData<List<AccountOnTheWayItem>?> {
        return accountsOnTheWay
    }

    fun getCompensationBills(): MutableLiveData<List<CompensationBillItem>> {
        return compensationBills
    }

    /**
     * 加载账单进度
     */
    fun loadBillProgress(pool: String, currency: String, miner: String) {
        // postValue is needed because this block runs off the main thread. If two loads are in
        // flight, their results are not ordered, and whichever posts last stays in the stream.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                this@HomeMinerProfitViewModel.getBillProgress().postValue(
                    ProfitRepository.getBillProgress(pool, currency, miner)
                )
            } catch (e: Exception) {
                // A failed load posts an empty list, so observers always receive a value.
                e.printStackTrace()
                this@HomeMinerProfitViewModel.getBillProgress().postValue(listOf())
            }
        }
    }

    /**
     * 加载在途金额
     */
    fun loadAccountsOnTheWay(currency: String, miner: String, pageNum: Int, pageSize: Int) {
        // The pool is fixed to "SPARK_POOL_CN". The paging arguments are passed to the repository
        // unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                this@HomeMinerProfitViewModel.getAccountsOnTheWay().postValue(
                    AppRepository.getOnTheWayMoney(
                        "SPARK_POOL_CN",
                        currency,
                        miner,
                        pageNum,
                        pageSize
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure this posts null rather than an empty list, so observers of this
                // stream must handle null.
                this@HomeMinerProfitViewModel.getAccountsOnTheWay().postValue(null)
            }
        }
    }

    /**
     * 加载FlintOS账单
     */
    fun loadFlintOSBills(currency: String, miner: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                this@HomeMinerProfitViewModel.getFlintOSBills().postValue(
                    ProfitRepository.getSparkOSBillList("SPARK_POOL_CN", currency, miner)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Same fallback as the other bill loads: observers see an empty list, not an
                // error.
                this@HomeMinerProfitViewModel.getFlintOSBills().postValue(listOf())
            }
        }
    }

    /**
     * 加载补偿账单
     */
    fun loadCompensationBills(currency: String, miner: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                this@HomeMinerProfitViewModel.getCompensationBills().postValue(
                    ProfitRepository.getCompensationsBill("SPARK_POOL_CN", currency, miner)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                this@HomeMinerProfitViewModel.getCompensationBills().postValue(listOf())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope when the ViewModel is cleared, so load coroutines still running do not
        // post afterwards.
        viewModelScope.cancel()
    }
}
