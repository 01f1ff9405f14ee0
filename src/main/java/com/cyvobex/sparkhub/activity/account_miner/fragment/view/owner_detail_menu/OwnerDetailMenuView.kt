/*
 * Inflates a menu row with a title, a content text and a SwitchView. The switch property reads and
 * writes the SwitchView directly, and the caller supplies tap handling through
 * setOnSwitchClickListener. The view itself keeps no title or content state.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.widget.SwitchView

class OwnerDetailMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Only the switch setter writes this. The getter reads the SwitchView instead.
   */
  private var switchOpened = false

  /**
   * Every access looks the SwitchView up by id, so this works only after init has inflated the
   * layout.
   */
  var switch: Boolean
    get() = findViewById<SwitchView>(R.id.switchView).isOpened()
    set(switch) {
      findViewById<SwitchView>(R.id.switchView).setOpened(switch)
      switchOpened = switch
    }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_owner_detail_menu, this, true)
  }

  /**
   * The casts assume tvTitle and tvContent are TextViews in the layout; otherwise they throw
   * ClassCastException.
   */
  fun setTitleAndContent(title: String, content: String) {
    findViewById<View>(R.id.tvTitle).let { tvTitle ->
      (tvTitle as TextView).text = title
    }
    findViewById<View>(R.id.tvContent).let { tvContent ->
      (tvContent as TextView).text = content
    }
  }

  /**
   * Replaces any click listener already on the SwitchView.
   */
  fun setOnSwitchClickListener(onClick: () -> Unit) {
    findViewById<SwitchView>(R.id.switchView).setOnClickListener { onClick() }
  }
}
