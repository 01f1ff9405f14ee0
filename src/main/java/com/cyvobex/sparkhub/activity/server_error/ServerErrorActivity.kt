/*
 * Shows the server maintenance notice in English and Chinese, full screen with the system bars
 * hidden. Its view model is scoped to the activity, so it survives rotation. Every return to the
 * foreground asks the view model to check the server again. That check either updates the two
 * texts or relaunches the app.
 */
package com.cyvobex.sparkhub.activity.server_error

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityServerErrorBinding
import kotlinx.android.synthetic.main.activity_server_error.*

class ServerErrorActivity : BaseActivity<ActivityServerErrorBinding>() {

    // Scoped to this activity, so a rotation reuses the same instance and its last posted texts.
    private val viewModelLazy by lazy {
        ViewModelProvider(this)[(ServerErrorViewModel::class.java)]
    }

    override fun initData() {
        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun initObserver() {
        // Each observer pushes the latest maintenance text into its view, and LiveData replays the
        // last value after a rotation.
        viewModel.descriptionEn.observe(this, Observer {
            tvContentEn.text = it
        })
        viewModel.description.observe(this, Observer {
            tvContentZh.text = it
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so coming back from the background picks up a server that
        // has come back.
        viewModel.checkServerStatus()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_server_error
    }

    override fun refreshUi() {

    }

    private val viewModel: ServerErrorViewModel
        get() = viewModelLazy
}
