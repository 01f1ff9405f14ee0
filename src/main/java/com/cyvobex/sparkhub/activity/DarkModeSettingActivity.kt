/*
 * Shows and stores the app's night-mode choice: initData reads the saved mode and draws the screen
 * from it, and each control in initView writes a new mode. Every change runs the same three steps
 * in order: it redraws the views with updateThemeViews, saves the mode with SPUtil, then applies
 * it with AppCompatDelegate.setDefaultNightMode. The apply step can recreate the activity, and
 * because the save already happened, the recreated screen reads the new value in initData.
 * refreshUi only fills in the localized texts.
 */
package com.cyvobex.sparkhub.activity

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.databinding.ActivityDarkModeSettingBinding
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil
import com.cyvobex.sparkhub.widget.SwitchView

/**
 * Lets the user pick follow-system, light or dark; the choice is stored under Constant.DARK_MODE
 * in "cyvobex_other_setting" and applied through AppCompatDelegate.
 */
class DarkModeSettingActivity : BaseActivity<ActivityDarkModeSettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dark_mode_setting
    }

    override fun initData() {
        val spUtil = SPUtil<Int>("cyvobex_other_setting", Constant.DARK_MODE)
        // -1 is the fallback when nothing is stored. It equals MODE_NIGHT_FOLLOW_SYSTEM, so on a
        // first launch the switch shows on and the manual choices are hidden.
        val key = spUtil[-1]
        updateThemeViews(key)
    }

    override fun initView() {
        // Switch on means follow the system. Switching it off falls back to light (MODE_NIGHT_NO),
        // not dark.
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(v: SwitchView) {
                updateThemeViews(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                val spUtil = SPUtil<Int>("cyvobex_other_setting", Constant.DARK_MODE)
                spUtil.put(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            override fun toggleToOff(v: SwitchView) {
                updateThemeViews(AppCompatDelegate.MODE_NIGHT_NO)
                val spUtil = SPUtil<Int>("cyvobex_other_setting", Constant.DARK_MODE)
                spUtil.put(AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        })

        // Tapping the dark row picks MODE_NIGHT_YES (2). This row can only be reached while the
        // switch is off, because follow-system hides clUserSetting.
        binding.tvDarkMode.setOnClickListener {
            updateThemeViews(AppCompatDelegate.MODE_NIGHT_YES)
            val spUtil = SPUtil<Int>("cyvobex_other_setting", Constant.DARK_MODE)
            spUtil.put(AppCompatDelegate.MODE_NIGHT_YES)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        binding.tvNormal.setOnClickListener {
            updateThemeViews(AppCompatDelegate.MODE_NIGHT_NO)
            val spUtil = SPUtil<Int>("cyvobex_other_setting", Constant.DARK_MODE)
            spUtil.put(AppCompatDelegate.MODE_NIGHT_NO)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun refreshUi() {
        val languageModel = BaseApplication.getInstance().getmAppLanguageModel()
        binding.titleBar.setTitle(languageModel.settings_title_theme)
        binding.tvFollowSystem.text = languageModel.theme_system
        binding.tvFollowSystemHint.text = languageModel.theme_system_desc
        binding.tvNormal.text = languageModel.theme_light
        binding.tvDarkMode.text = languageModel.settings_title_theme
        binding.tvUserSetting.text = languageModel.theme_section
    }

    /**
     * Maps a mode to the view state. Follow-system turns the switch on and hides the manual
     * section. YES and NO turn it off, show the section and show the check icon on the matching
     * row. Any other value read back from storage, such as MODE_NIGHT_AUTO_BATTERY (3), matches no
     * branch and leaves the views as they were.
     */
    private fun updateThemeViews(mode: Int) {
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                binding.clUserSetting.visibility = View.GONE
                binding.switchView.setOpened(true)
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                binding.switchView.setOpened(false)
                binding.clUserSetting.visibility = View.VISIBLE
                binding.ivNormal.visibility = View.GONE
                binding.ivDarkMode.visibility = View.VISIBLE
            }

            AppCompatDelegate.MODE_NIGHT_NO -> {
                binding.switchView.setOpened(false)
                binding.clUserSetting.visibility = View.VISIBLE
                binding.ivNormal.visibility = View.VISIBLE
                binding.ivDarkMode.visibility = View.GONE
            }
        }
    }

}
