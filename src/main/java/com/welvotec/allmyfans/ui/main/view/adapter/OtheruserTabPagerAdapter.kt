/*
 * Supplies the ViewPager2 pages for another user's profile tabs: position 0 gives tweets, 1 photos
 * and 2 videos. The page count comes from the constructor, not from the three handled cases.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvotec.allmyfans.ui.main.view.fragment.OthersPhotosFragment
import com.welvotec.allmyfans.ui.main.view.fragment.OthersTweetsFragment
import com.welvotec.allmyfans.ui.main.view.fragment.OthersVideosFragment

class OtheruserTabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OthersTweetsFragment()

            1 -> OthersPhotosFragment()

            2 -> OthersVideosFragment()

            else -> OthersTweetsFragment()
        }
    }

    /**
     * A count above three sends every extra position to the else branch, so each extra page is a
     * tweets page.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
