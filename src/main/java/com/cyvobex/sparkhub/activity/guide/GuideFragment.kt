/*
 * Renders one onboarding page, chosen by the index that newInstance passes through the fragment
 * arguments. onCreate reads that index. initData fixes the top image height and loads that page's
 * pictures with Glide. refreshUi fills the texts from the application's language model. Pages 0
 * and 1 show the skip label, while page 2 hides it and shows the experience label instead, and an
 * index outside 0 to 2 leaves every view as the layout defines it.
 */
package com.cyvobex.sparkhub.activity.guide

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.chosen.cameraview.utils.ScreenUtils
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentGuideBinding

class GuideFragment : BaseFragment<FragmentGuideBinding, GuideViewModel>(
    BR.viewModel, GuideViewModel::class.java
) {

    /**
     * Stays 0 when there are no arguments or no "index" key, so a fragment created without
     * newInstance shows the first page.
     */
    private var pageIndex = 0

    /**
     * Height is 73.5% of the screen height, for example 2000 gives 1470. It is lazy, so it is
     * read only once a context is attached.
     */
    private val backgroundHeight by lazy { (ScreenUtils.getScreenHeight(requireContext()) * 0.735).toInt() }

    override fun getLayoutId() = R.layout.fragment_guide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageIndex = it.getInt("index")
        }

    }

    override fun refreshUi() {
        when (pageIndex) {
            0 -> {
                binding.tvSkip.text = BaseApplication.instance.mAppLanguageModel.str_skip
                binding.tvTitle.text = BaseApplication.instance.mAppLanguageModel.guide_title_1
                binding.tvContent.text = BaseApplication.instance.mAppLanguageModel.guide_desc_1
            }

            1 -> {
                binding.tvSkip.text = BaseApplication.instance.mAppLanguageModel.str_skip
                binding.tvTitle.text = BaseApplication.instance.mAppLanguageModel.guide_title_2
                binding.tvContent.text = BaseApplication.instance.mAppLanguageModel.guide_desc_2
            }

            2 -> {
                binding.tvTo.text = BaseApplication.instance.mAppLanguageModel.str_experience
                binding.tvTitle.text = BaseApplication.instance.mAppLanguageModel.guide_title_3
                binding.tvContent.text = BaseApplication.instance.mAppLanguageModel.guide_desc_3
            }
        }
    }

    override fun initData() {
        //固定顶部图片的高度
        val params = binding.ivBg.layoutParams
        // The params are assigned back on the next line because that triggers a new layout pass;
        // only changing the height field would not make the view re-measure.
        params.height = backgroundHeight
        binding.ivBg.layoutParams = params

        when (pageIndex) {
            0 -> {
                binding.ivBg.setBackgroundResource(R.mipmap.icon_guide1_background)
                Glide.with(this)
                    .load(R.mipmap.icon_guide1)
                    .into(binding.ivGuide)

                Glide.with(this)
                    .load(R.mipmap.icon_guide1_indicator)
                    .into(binding.ivIndicator)
            }

            1 -> {
                binding.ivBg.setBackgroundResource(R.mipmap.icon_guide2_background)
                Glide.with(this)
                    .load(R.mipmap.icon_guide2)
                    .into(binding.ivGuide)

                Glide.with(this)
                    .load(R.mipmap.icon_guide2_indicator)
                    .into(binding.ivIndicator)
            }

            2 -> {
                // On the last page the skip label gives way to the experience label. Its
                // background is loaded through Glide into ivBg rather than set as a background
                // resource, and no indicator image is loaded.
                binding.tvTo.visibility = View.VISIBLE
                binding.tvSkip.visibility = View.GONE
                Glide.with(this)
                    .load(R.mipmap.icon_guide3_background)
                    .into(binding.ivBg)

                Glide.with(this)
                    .load(R.mipmap.icon_guide3)
                    .into(binding.ivGuide)
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        @JvmStatic
        fun newInstance(pageIndex: Int): GuideFragment {
            val fragment = GuideFragment()
            val bundle = Bundle()
            // The key "index" must match the one read in onCreate, or every page falls back to
            // index 0.
            bundle.putInt("index", pageIndex, )
            fragment.arguments = bundle
            return fragment
        }
    }
}
