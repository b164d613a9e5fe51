/*
 * Applies the saved night mode, then connects the bottom navigation so each tab choice clears the
 * fragment back stack and swaps a new fragment into the container. Only a first launch adds Home
 * itself. The compose button starts TweetActivity with blank extras, and the activity-scoped
 * SubscriptionViewModel's checkSubs value is watched for the "subscription" signal.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.repository.ModeConfig
import com.welvotec.allmyfans.databinding.ActivityBottomNavigationBinding
import com.welvotec.allmyfans.ui.main.view.fragment.ChatFragment
import com.welvotec.allmyfans.ui.main.view.fragment.HomeFragment
import com.welvotec.allmyfans.ui.main.view.fragment.NotificationsFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment
import com.welvotec.allmyfans.ui.main.viewmodel.SubscriptionViewModel

/**
 * The main screen: hosts every fragment in R.id.container, switches between the Home, Chat,
 * Notifications and Profile tabs, and opens TweetActivity for a new post.
 */
class BottomNavigationActivity : AppCompatActivity() {
    private lateinit var activityBottomNavigationBinding: ActivityBottomNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that the layout inflated below already uses the
        // chosen mode.
        AppCompatDelegate.setDefaultNightMode(
            if (ModeConfig(this).darkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        activityBottomNavigationBinding = DataBindingUtil.setContentView(this, R.layout.activity_bottom_navigation)

        // Each tap builds a new fragment, so a tab keeps no state between visits. Returning true
        // marks the tapped item as selected.
        activityBottomNavigationBinding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> showTab(HomeFragment())
                R.id.navigation_chat -> showTab(ChatFragment())
                R.id.navigation_notifications -> showTab(NotificationsFragment())
                R.id.navigation_profile -> showTab(ProfileFragment())
            }
            true
        }
        // After recreation the fragment manager restores the shown fragment, and adding Home here
        // would replace it.
        if (savedInstanceState == null) {
            showTab(HomeFragment())
        }

        // A new post: empty extras tell TweetActivity it is not editing one.
        activityBottomNavigationBinding.fireTweetactivity.setOnClickListener {
            val intent = Intent(this, TweetActivity::class.java)
            // Each of the six keys is set to "" rather than left out, so getStringExtra returns an
            // empty string, not null.
            for (key in arrayOf("postId", "postContent", "amount", "postImageVideo", "fileType", "postFileId")) {
                intent.putExtra(key, "")
            }
            startActivity(intent)
        }

        // Locked subscription posts only signal here; subscribing happens on the creator's profile.
        ViewModelProviders.of(this).get(SubscriptionViewModel::class.java).checkSubs.observe(this) {
            // Any other value is ignored.
            if (it == "subscription") {
                Toast.makeText(this, "Subscribe to this creator on their profile to see this post", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showTab(fragment: Fragment) {
        // Popping everything first keeps screens pushed from the old tab from coming back on Back
        // over the new one.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // commitAllowingStateLoss accepts a tap that arrives after the state was saved, but the
        // switch may be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
