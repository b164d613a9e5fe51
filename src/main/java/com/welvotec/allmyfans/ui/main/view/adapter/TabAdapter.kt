/*
 * Feeds search pages to a ViewPager2 whose page count is set by the constructor. Any position
 * other than 0, including 2 or higher, yields a post search page, which is created when ViewPager2
 * first needs it.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvotec.allmyfans.ui.main.view.fragment.PostsearchFragment
import com.welvotec.allmyfans.ui.main.view.fragment.UsersearchFragment

/**
 * Tab 0 shows the user search, tab 1 the post search.
 */
class TabAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UsersearchFragment()

            else -> PostsearchFragment()
        }
    }

    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
