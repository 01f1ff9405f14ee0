/*
 * Pushes a bound Boolean into OwnerDetailMenuView.switch, ignoring null values.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu

import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object OwnerDetailMenuBinding {

  @BindingAdapter("app:switch")
  @JvmStatic
  fun setSwitch(ownerDetailMenuView: OwnerDetailMenuView, switch: Boolean?) {
    if (switch != null) {
      // Skips setOpened when the SwitchView already shows this state.
      if (ownerDetailMenuView.switch != switch)
        ownerDetailMenuView.switch = switch
    }
  }

}
