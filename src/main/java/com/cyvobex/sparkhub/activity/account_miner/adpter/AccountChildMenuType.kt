/*
 * Kinds of entry that a child-account menu item can be.
 */
package com.cyvobex.sparkhub.activity.account_miner.adpter

enum class AccountChildMenuType {
    TOKEN,
    CLOUD_WALLET,
    WITHDRAW_AUTO,
}
