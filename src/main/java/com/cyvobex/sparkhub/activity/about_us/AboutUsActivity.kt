/*
 * Shows the About screen. Contact rows copy their text to the clipboard, link rows open
 * CommonWebViewActivity with a URL and a localized title, and the version row shows whether an
 * update exists. AboutUsViewModel runs the version check once on open with ABOUT_US_FIRST and
 * again on tap with ABOUT_US_CLICK. It reports through hasNewVersion, which initObserver turns
 * into the version row's text, colour and icon. refreshUi also sets that row from
 * BaseApplication.deviceToken, so whichever of the two writes last decides what the row shows.
 */
package com.cyvobex.sparkhub.activity.about_us

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.constant.ConstantWebUrl
import com.cyvobex.sparkhub.databinding.ActivityAboutUsBinding
import com.cyvobex.sparkhub.utils.DeviceUtil
import kotlinx.android.synthetic.main.activity_about_us.*
import java.lang.ref.WeakReference

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * Android framework needs to create the activity. The layout defaults to activity_about_us.
 */
class AboutUsActivity(private val layoutResId: Int = R.layout.activity_about_us) :
    BaseActivity<ActivityAboutUsBinding>() {
    /**
     * Created on first use and scoped to this activity through ViewModelProvider. It therefore
     * survives configuration changes, and the same instance serves both version checks.
     */
    private val viewModel: AboutUsViewModel by lazy {
        ViewModelProvider(this).get(AboutUsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initData() {
        ImmersionBar.with(this).transparentBar().fitsSystemWindows(false)
            .navigationBarColor(R.color.default_background_color).init()
        // Binding the view model lets the layout's data-binding expressions read from it.
        binding.setViewModel(viewModel)
        // The activity is passed in a WeakReference, so the view model's reference alone does not
        // keep a finished activity alive.
        viewModel.checkAppVersion(
            WeakReference(this),
            AboutUsViewModel.UpdateAppMode.ABOUT_US_FIRST
        )
    }

    override fun initView() {
        llBack.setOnClickListener { finish() }
        //复制微信号
        layoutWechatAccount.setOnClickListener {
            DeviceUtil.copyToClipboard(this, tvWechatAccount.text.toString())
            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            ToastUtils.showShort(languageModel!!.toast_copy_success)
        }
        //复制邮箱
        layoutEmail.setOnClickListener {
            DeviceUtil.copyToClipboard(this, tvEmail.text.toString())
            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            ToastUtils.showShort(languageModel!!.toast_copy_success)
        }
        //关于团队
        tvAboutCyvobexTeam.setOnClickListener {

            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            openWebPage(
                "https://pc.miningsite.example/",
                languageModel.about_team
            )
        }
        //隐私
        tvPersonalRule.setOnClickListener {
            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            openWebPage(
                ConstantWebUrl.getGettingStartedUrl(),
                languageModel.about_privacy
            )
        }
        //协议
        tvUserRule.setOnClickListener {
            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            openWebPage(
                ConstantWebUrl.getMiningGuideUrl(),
                languageModel.about_agreement
            )
        }
        //app版本升级
        layoutAppVersion.setOnClickListener {
            // Shows a loading indicator that is hidden only when hasNewVersion emits a non-null
            // value.
            showLoading()
            viewModel.checkAppVersion(
                WeakReference(this),
                AboutUsViewModel.UpdateAppMode.ABOUT_US_CLICK
            )
        }
        //更新日志
        tvUpdateLog.setOnClickListener {

            val languageModel =
                BaseApplication.getInstance().getmAppLanguageModel()
            openWebPage(ConstantWebUrl.getFaqUrl(), languageModel.about_updatelog)
        }
    }

    override fun initObserver() {
        //监听是否有新版本推送
        viewModel.hasNewVersion.observe(this, Observer {
            // A null value is skipped entirely, so hideLoading is not called for it either.
            it?.run {
                hideLoading()
                if (this) //有新版本，修改版本号栏
                {
                    val languageModel =
                        BaseApplication.getInstance().getmAppLanguageModel()
                    tvAppVersion.text = languageModel!!.alert_appupdate_title
                    tvAppVersion.setTextColor(ContextCompat.getColor(this@AboutUsActivity, R.color.colorPrimary))
                    ivAppVersion.visibility = View.VISIBLE
                } else {
                    // No update: shows the installed version name with a "v" prefix, e.g. v1.2.0.
                    tvAppVersion.text = "v${DeviceUtil.getVersionName(this@AboutUsActivity)}"
                    ivAppVersion.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 打开内置webview
     */
    private fun openWebPage(url: String, title: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java).putExtra("url", url)
            .putExtra("title", title)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshUi() {
        val languageModel =
            BaseApplication.getInstance().getmAppLanguageModel()
        tvWechatTitle.text = languageModel!!.about_wechat
        tvWechatAccount.text = languageModel.about_content_wechat
        tvEmailTitle.text = languageModel.about_mail
        tvAboutCyvobexTeam.text = languageModel.about_team
        tvPersonalRule.text = languageModel.about_privacy
        tvUserRule.text = languageModel.about_agreement
        tvAppVersionTitle.text = languageModel.about_version
        tvUpdateLog.text = languageModel.about_updatelog

        // An empty or null deviceToken shows the plain version. Any non-empty token shows the
        // update title in the primary colour with the icon, regardless of the version check's
        // result.
        if (TextUtils.isEmpty(BaseApplication.deviceToken)) {
            tvAppVersion.text = "v${DeviceUtil.getVersionName(this@AboutUsActivity)}"
            ivAppVersion.visibility = View.GONE
        } else {
            tvAppVersion.text = languageModel.alert_appupdate_title
            tvAppVersion.setTextColor(ContextCompat.getColor(this@AboutUsActivity, R.color.colorPrimary))
            ivAppVersion.visibility = View.VISIBLE
        }
    }
}
