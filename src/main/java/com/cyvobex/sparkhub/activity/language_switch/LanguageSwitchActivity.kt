/*
 * Lets the user pick Chinese or English. Each row click stores the language code and display name
 * in default settings, refreshes the check marks and the application's language model, and asks
 * the view model to bind the device. The language seen when the screen first loaded is kept in
 * currentLanguage. On back press, only if the stored language now differs from it, a
 * LanguageChange event is posted, widget updates are queued, the shared bill status maps and
 * string cache are refilled for the new language and the locale is set, before the activity
 * finishes.
 */
package com.cyvobex.sparkhub.activity.language_switch

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.databinding.ActivityLanguageSwitchBinding
import com.cyvobex.sparkhub.eventbus.LanguageChange
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.I18NUtils
import com.cyvobex.sparkhub.utils.LanguageUtils
import com.cyvobex.sparkhub.widget.TitleBar
import org.greenrobot.eventbus.EventBus

class LanguageSwitchActivity : BaseActivity<ActivityLanguageSwitchBinding>() {

    private val viewModel: LanguageSwitchViewModel by lazy {
        ViewModelProvider(this)[LanguageSwitchViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.activity_language_switch

    override fun initData() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(BaseApplication.getInstance().getmAppLanguageModel().settings_title_localizable)
        applyLanguageSelection()
        findViewById<TitleBar>(R.id.titleBar).setBackIconClick {
            onBackPressed()
        }
    }


    override fun initView() {
        findViewById<RelativeLayout>(R.id.layout_language_zh).setOnClickListener {
            SharePreferenceUtils.getInstance(this).putDefaultSetting("default_language", "zh")
            SharePreferenceUtils.getInstance(this).putDefaultSetting("default_language_value", "简体中文")
            applyLanguageSelection()
            viewModel.bindDevice()
        }
        findViewById<RelativeLayout>(R.id.layout_language_en).setOnClickListener {         SharePreferenceUtils.getInstance(this).putDefaultSetting("default_language", "en")
            SharePreferenceUtils.getInstance(this).putDefaultSetting("default_language_value", "English")
            applyLanguageSelection()
            viewModel.bindDevice()
        }
    }


    /**
     * Captured on the first applyLanguageSelection call and then never overwritten, since the
     * empty check skips it. onBackPressed compares against it, so switching zh to en and back to
     * zh counts as no change.
     */
    private var currentLanguage: String? = null

    private fun applyLanguageSelection() {

        if (TextUtils.isEmpty(currentLanguage)) {
            currentLanguage = LanguageUtils.getDefaultLanguage(this)
        }

        // Any stored language other than "zh" selects the English check mark.
        if ("zh" == LanguageUtils.getDefaultLanguage(this)) {
            findViewById<ImageView>(R.id.iv_select_zh).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_select_en).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_select_zh).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_select_en).visibility = View.VISIBLE
        }
        // Reloaded on every selection, so texts read from the model after this point use the newly
        // chosen language, even before the back press.
        BaseApplication.getInstance().setLanguageModel(
            LanguageUtils.loadAppLanguageModel(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (currentLanguage != LanguageUtils.getDefaultLanguage(this)) {
            // language changed: notify listeners and reload the status maps for the new language
            EventBus.getDefault().post(LanguageChange())
            UpdateAppWidgetService.enqueueUpdateWorkers(this)


            if ("zh" == LanguageUtils.getDefaultLanguage(this)) {
                // billStatusMapA is rebuilt from billStatusMapB for Chinese or from billStatusMapC
                // otherwise. Clearing before putAll keeps no entries from the previous language.
                BaseApplication.billStatusMapA.clear()
                BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapB)

                BaseApplication.stringCache.clear()
                BaseApplication.stringCache.putAll(Constant.mapBillStatusZh)
                I18NUtils.setLanguage(baseContext,"zh")
            } else {
                BaseApplication.billStatusMapA.clear()
                BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapC)

                BaseApplication.stringCache.clear()
                BaseApplication.stringCache.putAll(Constant.mapBillStatusEn)
                I18NUtils.setLanguage(baseContext,"en")
            }
        }
        finish()
    }

    override fun refreshUi() {

    }
}
