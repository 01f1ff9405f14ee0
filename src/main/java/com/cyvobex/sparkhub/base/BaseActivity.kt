/*
 * Base for data-bound activities: onCreate inflates getLayoutId through DataBinding, registers
 * with EventBus and styles the system bars. It then runs initData, initObserver, initView and
 * refreshUi in that order. A LanguageChange event on the main thread reruns refreshUi, and
 * onDestroy hides the loading dialog and unregisters.
 */
package com.cyvobex.sparkhub.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.eventbus.LanguageChange
import com.cyvobex.sparkhub.widget.LoadingDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<B : ViewDataBinding>() : AppCompatActivity(),LoadingImpl {

    val isNightMode : Boolean
        get() {
            // Masking keeps only the night bits, so NO and UNDEFINED both give false.
            val uiMode = resources.configuration.uiMode and UI_MODE_NIGHT_MASK
            return uiMode == UI_MODE_NIGHT_YES
        }
    /**
     * Built on first use; the hideLoading call in onDestroy also creates it if it was never shown.
     */
    override val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Assigned in onCreate before any init hook, so reading it earlier throws.
     */
    lateinit var binding: B

    open fun showLoading() {
        showDialog()
    }

    open fun hideLoading() {
        dismissDialog()
    }

    protected abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun initView() {}

    open fun initObserver() {}

    abstract fun refreshUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        // EventBus throws if the same subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .barColor(R.color.default_background_color)
            .keyboardEnable(true).init()
        // Dark status-bar icons are used only in day mode, applied by a second ImmersionBar init
        // over the first.
        if (!isNightMode) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        }
        PushAgent.getInstance(this).onAppStart()
        initData()
        initObserver()
        initView()
        refreshUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun languageChange(change: LanguageChange){
        refreshUi()
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced on every API level except 26, where the declared orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy tears down the activity.
        hideLoading()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
