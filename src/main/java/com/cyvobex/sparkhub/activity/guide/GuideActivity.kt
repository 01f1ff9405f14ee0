/*
 * Hosts a full-screen onboarding pager. initData attaches an adapter that builds one GuideFragment
 * per position, then hides the system bars over a transparent background.
 */
package com.cyvobex.sparkhub.activity.guide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun initData() {
        //加载引导页
        binding.viewPager.adapter = Adapter()

        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun refreshUi() {

    }

    inner class Adapter : FragmentStateAdapter(this@GuideActivity) {
        override fun createFragment(position: Int): Fragment {
            return GuideFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            // Keep this at 3, because GuideFragment only fills pages for indices 0, 1 and 2, and
            // any higher index would match no branch there.
            return 3
        }

    }

}
