package com.welvotec.allmyfans.ui.main.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvotec.allmyfans.ui.main.view.fragment.UsersearchFragment

/**
 * Every tab shows a UsersearchFragment, whatever the position.
 */
class TabAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UsersearchFragment()

            else -> UsersearchFragment()
        }
    }

    /**
     * numberOfTabs sets how many search pages the pager creates.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
