/*
 * Inflates an account header that shows an icon, a name, a memo and an owner or observer tag, and
 * reports taps on the edit-memo icon to one listener set through setOnEditMemoClick.
 * bindAccountInfo fills every field and stores accountId, so it must run before anything reads
 * accountId. All labels come from the application's language model.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.MinesGuidActivity
import kotlinx.android.synthetic.main.view_account_detail_top.view.*
import kotlin.properties.Delegates

class AccountDetailTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setOnEditMemoClick runs, so a tap on the edit icon before then does nothing.
     */
    private var editMemoListener: (() -> Unit)? = null

    /**
     * Delegates.notNull has no starting value, so reading this before bindAccountInfo sets it
     * throws IllegalStateException.
     */
    var accountId: Int by Delegates.notNull<Int>()

    init {
        // Inflation with attachToRoot true must come before the listeners below, because
        // ivEditMemo and tvMiningGuide exist only after it.
        LayoutInflater.from(context).inflate(R.layout.view_account_detail_top, this, true)
        ivEditMemo.setOnClickListener {
            editMemoListener?.invoke()
        }
        findViewById<TextView>(R.id.tvMiningGuide).setOnClickListener {
            context.startActivity(Intent(context, MinesGuidActivity::class.java))
        }
    }

    fun bindAccountInfo(isOwner: Boolean, accountId: Int, name: String, memo: String?, imgUrl: String) {
        this.accountId = accountId
        Glide.with(context).load(imgUrl).into(ivIcon)
        tvAddress.text = name
        // A null or empty memo shows the placeholder text in the NoMark colour. Each branch sets
        // its own colour, so a view bound again does not keep the previous colour.
        if (memo != null && memo.isNotEmpty()) {
            tvMemo.text = memo
            tvMemo.setTextColor(ContextCompat.getColor(context, R.color.FontGreyFirst))
        } else {
            tvMemo.setTextColor(ContextCompat.getColor(context, R.color.NoMark))
            tvMemo.text = BaseApplication.instance.mAppLanguageModel.str_noremark
        }
        if (isOwner) {
            tvTag.text = BaseApplication.instance.mAppLanguageModel.tag_owner
        } else {
            tvTag.text = BaseApplication.instance.mAppLanguageModel.tag_observer
        }
        tvMiningGuide.text = BaseApplication.instance.mAppLanguageModel.tutorial_title
    }

    /**
     * Replaces any earlier listener; the view keeps only one.
     */
    fun setOnEditMemoClick(editMemo: () -> Unit) {
        this.editMemoListener = editMemo
    }
}
