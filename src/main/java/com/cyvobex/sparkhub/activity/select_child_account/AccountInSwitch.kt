/*
 * Holds one entry of the account switch list; title just returns name.
 */
package com.cyvobex.sparkhub.activity.select_child_account

data class AccountInSwitch(
    val icon:Any?,
    val name: String,
    val memo:String?,
    val id: Int,
    val currency: String,
    val type: AccountInSwitchType
) {
    val title: String get() = name
}
