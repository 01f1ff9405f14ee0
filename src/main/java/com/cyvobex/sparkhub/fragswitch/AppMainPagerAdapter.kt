package com.cyvobex.sparkhub.fragswitch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment

/**
 * Fragment Pager Adapter
 */
class AppMainPagerAdapter(fm: FragmentManager,
                             private val fragments: List<Fragment>,
                             titleList: List<String>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles: List<String> = titleList

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // Page ids come from the fragment's uuid, not its position. Every fragment must be a
        // BaseMvpFragment or this cast throws.
        return (fragments[position] as BaseMvpFragment<*, *>).uuid
    }

    // A page whose fragment was swapped out of the list is dropped and rebuilt under the new
    // fragment's id; the other pages stay.
    override fun getItemPosition(`object`: Any): Int {
        val index = fragments.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
