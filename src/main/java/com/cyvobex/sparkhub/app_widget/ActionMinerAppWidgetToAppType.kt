/*
 * Lists the places in the app that a miner widget tap can lead to.
 */
package com.cyvobex.sparkhub.app_widget

enum class ActionMinerAppWidgetToAppType {
    Root, Balance, OnlineWorker, OfflineWorker, TokenInvalid, SelectAccount
}
