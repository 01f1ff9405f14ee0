/*
 * Displays observer accounts with add and delete controls, and forwards those requests to an
 * ObserverAccountManageImpl given through setImpl. The constructor inflates the layout, sets the
 * localized texts, attaches the lazily built adapter and wires the listeners, so a host only needs
 * to call setImpl and then showAccounts. Dialog input must pass a blank check and an email check
 * before addObserver runs. Tapping an item's delete label sends that item's id to deleteObserver.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.AccountObserver
import com.cyvobex.sparkhub.widget.dialog.EditTextDialog
import kotlinx.android.synthetic.main.view_observer_account_manage.view.*

class ObserverAccountManageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // Created on the first getAdapter call, which happens during init, so the RecyclerView and the
    // child-click listener share this one instance.
    private val adapterLazy = lazy {
        ObserverAccountManageAdapter(emptyList<AccountObserver>())
    }

    // Null until setImpl runs, so the safe calls below drop any add or delete request made before
    // then.
    private var observerImpl: ObserverAccountManageImpl? = null

    init {
        // Inflating with attachToRoot set to true must come first, because the synthetic view
        // properties used by initViews and initActions look up children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_observer_account_manage, this, true)

        initViews()
        initActions()
    }

    private fun initActions() {
        tvAdd.setOnClickListener {
            val dialog = EditTextDialog.Builder(context)
                .setTitle(BaseApplication.instance.mAppLanguageModel.alert_observer_add)
                .setHint(BaseApplication.instance.mAppLanguageModel.alert_email_pl)
                .setOnOkClickListener { dialogInterface, input ->
                    if (input.isBlank()) {
                        ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.alert_email_pl)
                    } else if (!RegexUtils.isEmail(input)) {
                        ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.alert_error_email)
                    } else {
                        // Only input that is non-blank and matches an email pattern dismisses the
                        // dialog and reaches the callback; the other branches show a toast and
                        // keep the dialog open.
                        dialogInterface.dismiss()

                        observerImpl?.addObserver(input)
                    }
                }
                .build()
            dialog.show()
        }

        // Fires only for child views registered with addOnClickListener in bindItem, which is the
        // delete label here; position indexes the adapter's current data to find the observer's
        // id.
        getAdapter().setOnItemChildClickListener { adapter, view, position ->
            observerImpl?.deleteObserver(getAdapter().data[position].id)
        }
    }

    private fun initViews() {
        rvAccount.layoutManager = LinearLayoutManager(context)
        rvAccount.adapter = getAdapter()

        tvTitle.text     = BaseApplication.instance.mAppLanguageModel.subaccount_obser
        tvContent.text   = BaseApplication.instance.mAppLanguageModel.subaccount_obser_desc
        tvAdd.text       = BaseApplication.instance.mAppLanguageModel.btn_add
        tvEmpty.text     = BaseApplication.instance.mAppLanguageModel.empty_data
    }

    fun setImpl(impl: ObserverAccountManageImpl) {
        this.observerImpl = impl
    }

    // An empty list swaps the RecyclerView for the empty-state image and text and leaves the
    // adapter's data as it was.
    fun showAccounts(list: List<AccountObserver>) {
        if (list.isEmpty()) {
            ivEmpty.visibility = View.VISIBLE
            tvEmpty.visibility = View.VISIBLE
            rvAccount.visibility = View.GONE
        } else {
            ivEmpty.visibility = View.GONE
            tvEmpty.visibility = View.GONE
            rvAccount.visibility = View.VISIBLE
            // Replaces the whole data set rather than merging into it.
            getAdapter().setNewData(list)
        }
    }

    private fun getAdapter(): ObserverAccountManageAdapter {
        return adapterLazy.value
    }

    class ObserverAccountManageAdapter(list: List<AccountObserver>)
        : BaseQuickAdapter<AccountObserver, BaseViewHolder>(R.layout.item_account_observer, list) {

        override fun convert(holder: BaseViewHolder, item: AccountObserver) {
            bindItem(holder, item)
        }

        protected fun bindItem(holder: BaseViewHolder, item: AccountObserver) {
            holder.setText(R.id.tvNick, item.observerNick)
            holder.setText(R.id.tvEmail, item.observerEmail)
            holder.setText(R.id.tvDelete, BaseApplication.instance.mAppLanguageModel.str_delete)
            holder.setText(R.id.tvWaiting, BaseApplication.instance.mAppLanguageModel.str_waitconfirm)

            // Fall back to the default head image when no avatar is set
            Glide.with(mContext)
                .load(if (item.avatar.isNullOrBlank()) R.drawable.login_user_default_head else item.avatar)
                .into(holder.getView<ImageView>(R.id.ivAvatar))

            // Registers the delete label as a child-click target; without this, the listener set
            // in initActions would get no taps.
            holder.addOnClickListener(R.id.tvDelete)

            // A status of 0 (waiting for confirmation) shows the waiting-confirm label; any other
            // value hides it.
            if (item.status == 0) {
                holder.setGone(R.id.tvWaiting, true)
            } else {
                holder.setGone(R.id.tvWaiting, false)
            }
        }

    }

}
