/*
 * Data binding adapters for AccountDetailTopView's accountId attribute. The setter does nothing
 * and the inverse getter returns whatever bindAccountInfo stored. A tap on the memo icon is
 * reported to data binding as a change of that attribute.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic

object AccountDetailTopViewBinding {

  // Intentionally empty: the view's account id is set through bindAccountInfo.
  @BindingAdapter("app:accountId")
  @JvmStatic
  fun setAccountId(accountDetailTopView: AccountDetailTopView, accountId: Int?) {

  }

  /**
   * Throws if data binding reads this before bindAccountInfo has set the id.
   */
  @InverseBindingAdapter(attribute = "app:accountId")
  @JvmStatic
  fun getAccountId(accountDetailTopView: AccountDetailTopView): Int {
    return accountDetailTopView.accountId
  }

  @BindingAdapter("app:editMemoListenerAttrChanged")
  @JvmStatic
  fun setEditMemoListener(
      accountDetailTopView: AccountDetailTopView,
      listener: InverseBindingListener?
  ) {
    // Each memo-icon tap calls the change listener, so data binding reads accountId back through
    // getAccountId. A null listener turns the tap into a no-op.
    accountDetailTopView.setOnEditMemoClick { listener?.onChange() }
  }
}
