/*
 * Empty Retrofit service interface for the cloud wallet; it declares no endpoints.
 */
package com.cyvobex.sparkhub.http.clould_wallet

interface CloudWalletStore {

}
