package com.cyvobex.sparkhub.activity.guide

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import com.cyvobex.sparkhub.AppMainActivity
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils

/**
 * Click target of the guide pages' two buttons (bound by FragmentGuideBindingImpl). Both leave
 * the guide for the main screen; the last page's "experience" button first selects the demo ETH
 * miner, so the miner tab opens on it.
 */
class GuideViewModel : ViewModel() {

    fun onClick(v: View) {
        val context = v.context
        if (v.id == R.id.tvTo) {
            SharePreferenceUtils.getInstance(context).selectDefaultEthWallet()
        }
        context.startActivity(Intent(context, AppMainActivity::class.java))
        // The guide is shown once, so it is closed rather than kept below the main screen.
        (context as? Activity)?.finish()
    }
}
