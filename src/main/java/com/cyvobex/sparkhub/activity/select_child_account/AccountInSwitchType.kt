/*
 * Lists the three kinds an AccountInSwitch entry can have, checked by SwitchAccountAdapter.
 */
package com.cyvobex.sparkhub.activity.select_child_account

enum class AccountInSwitchType {
    CHILD_ACCOUNT, OBSERVER, FOLLOW
}
