/*
 * Holds one menu entry: its label, its kind, an optional icon source and an optional attached
 * currency config.
 */
package com.cyvobex.sparkhub.activity.account_miner.adpter

import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem

data class AccountChildMenuItem(
        // 文字
        val text: String,
        val type: AccountChildMenuType,
        // 图标url
        val iconUrl: String? = null,
        // 图标res
        val iconRes: Int?= null,
        var token: ConfigCurrencyItem? = null
)
