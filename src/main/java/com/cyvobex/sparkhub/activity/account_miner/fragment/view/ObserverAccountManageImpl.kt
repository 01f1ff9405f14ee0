/*
 * Callbacks the observer account view uses to request adding or deleting observers.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view

interface ObserverAccountManageImpl {
    fun addObserver(email: String)
    fun deleteObserver(id: Int)
}
