/*
 * Wraps the account-related server calls as suspend functions covering mining accounts, their
 * observers, followed wallets, binding info and privacy settings. Each function gets a store from
 * AppClient.instance.createStore(), makes its call inside a new ApiCheckError's runSuspending
 * block, and either returns that block's value or drops it when the function returns Unit. The
 * object holds no state of its own, so its functions can be called in any order. Only
 * checkUserNameExist makes two requests, and only the two privacy setters build their request
 * bodies by hand.
 */
package com.cyvobex.sparkhub.http.repository

import android.text.TextUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.http.ApiCheckError
import com.cyvobex.sparkhub.http.app.AppClient
import com.cyvobex.sparkhub.http.oath.OathClient
import com.cyvobex.sparkhub.model.AccountInfoList
import com.cyvobex.sparkhub.model.AccountMiningPermissionConfigs
import com.cyvobex.sparkhub.model.AccountObserver
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo
import com.cyvobex.sparkhub.model.BindingInfo
import com.cyvobex.sparkhub.model.CreateMiningAccount
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.http.Query

object AccountRepository {
    /**
     * Returns the object itself, so AccountRepository.instance and AccountRepository are the same
     * reference.
     */
    val instance get() = this

    suspend fun getAllAccountList(): AccountInfoList {

        return ApiCheckError().runSuspending {
            AppClient.instance.createStore().getConfigs()
        }
    }

    /**
     * The result is nullable because it is whatever the runSuspending block yields.
     */
    suspend fun checkUserNameExist(name: String): Boolean? {

        return ApiCheckError().runSuspending {

            // This result is discarded; the block's value comes only from the existence check
            // below. If this call throws, the check is never made. It is asked for only with a
            // token: without one the server refuses it, and a logged-out viewer may still see a
            // public sub-account.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().loginToken)) OathClient.instance.createStore().getUserInfo()
            // As the last expression of the block, this call's value becomes the function's
            // result.
            AppClient.instance.createStore().checkMiningAccountExists(accountName = name)
        }
    }

    /**
     * The annotation does nothing on this plain function; the name reaches the server only as
     * accountName in the call below.
     */
    suspend fun checkAccountCreateable(@Query("name") name: String): Boolean {

        return ApiCheckError().runSuspending {

            AppClient.instance.createStore().isMiningAccountCreatable(accountName = name)
        }
    }

    suspend fun createAccountMining(name:String,memo:String): CreateMiningAccount? {

        return ApiCheckError().runSuspending {

            AppClient.instance.createStore().createMiningAccount(accountName = name, memo = memo)
        }
    }

    /**
     * Returns Unit, so callers learn nothing from the server's reply; the same holds for every
     * function below with no declared return type.
     */
    suspend fun acceptObserver(observerId:Int,status:Int)  {

        ApiCheckError().runSuspending {

            AppClient.instance.createStore().acceptObserver(id = observerId,status = status)
        }
    }

    suspend fun updateObserverMemo(observerId:Int,memo:String)  {

        ApiCheckError().runSuspending {

            AppClient.instance.createStore().updateObserverMemo(id = observerId,memo = memo)
        }
    }

    suspend fun updateOwnerMemo(observerId:Int,memo:String)  {

        ApiCheckError().runSuspending {

            // The id passed in under the observerId name is sent as the mining account's id, with
            // the memo as account_memo.
            AppClient.instance.createStore().updateMiningAccountMemo(id = observerId,account_memo = memo)
        }
    }



    suspend fun deleteObserver(observerId: Int)  {

        ApiCheckError().runSuspending {

            AppClient.instance.createStore().deleteObserver(id = observerId)
        }
    }


    suspend fun getAccountMiningPermissionConfigs(name: String): AccountMiningPermissionConfigs {

        return ApiCheckError().runSuspending {
            AppClient.instance.createStore().getPermissionConfigs(name)
        }
    }

    suspend fun updatePrivateView(name: String, privateView: Boolean) {

        ApiCheckError().runSuspending {

            // Builds the body by hand, so the key spellings here must match what the server
            // expects. For example, name "a" and true give {"name":"a","privateView":true}.
            val json = JSONObject()
            json.put("name",name)
            json.put("privateView",privateView)
            val jsonString = json.toString()
            // The body is sent with the application/json media type.
            val requestBody: RequestBody = jsonString.toRequestBody("application/json".toMediaType())

            AppClient.instance.createStore().updatePrivateView(requestBody)
        }
    }

    suspend fun updateHideBill(name: String, hideBill: Boolean) {

        ApiCheckError().runSuspending {

            // Built the same way as updatePrivateView, except that the boolean goes under the
            // hideBill key.
            val json = JSONObject()
            json.put("name",name)
            json.put("hideBill",hideBill)
            val jsonString = json.toString()
            val requestBody: RequestBody = jsonString.toRequestBody("application/json".toMediaType())

            AppClient.instance.createStore().updateHideBill(requestBody)
        }
    }

    /**
     * The list is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun getListUnderAccount(accountName:String): List<AccountObserver>? {
        return ApiCheckError().runSuspending {
            AppClient.instance.createStore().getObserversUnderAccount(accountName)
        }
    }

    suspend fun createObserver(accountName:String,email:String) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().createObserver(accountName,email)
        }
    }

    suspend fun deleteAccountMining(id:Int,name:String) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().deleteMiningAccount(id,name)
        }
    }

    suspend fun addFollow(currency:String,wallet:String,name:String) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().addFollow(currency,wallet,name)
        }
    }

    suspend fun getAnonymousAttentionAccountList(): List<AnonymousAttentionAccountInfo>? {

        return ApiCheckError().runSuspending {
            AppClient.instance.createStore().getFollowList()
        }
    }

    /**
     * The id is a String here, while deleteFollow takes an Int; the name is sent as the second
     * argument to updateFollow.
     */
    suspend fun updateFollowMemo(id:String,name:String) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().updateFollow(id,name)
        }
    }

    suspend fun deleteFollow(id:Int) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().deleteFollow(id)
        }
    }

    suspend fun getBindingInfo(): BindingInfo? {

        return ApiCheckError().runSuspending {
            AppClient.instance.createStore().getBindingInfo()
        }
    }

    /**
     * Private and returns Unit, so the fetched rates are not kept or handed back by this function.
     */
    private suspend fun getCurrencyExchangeRate() {

        ApiCheckError().runSuspending {
            AppClient.instance.createStore().getFiatExchangeRates()
        }
    }

}
