/*
 * Empty holder object for the cloud wallet client; it declares no members.
 */
package com.cyvobex.sparkhub.http.clould_wallet

object CloudWalletClient {

}
