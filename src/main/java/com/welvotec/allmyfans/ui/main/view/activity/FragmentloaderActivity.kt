/*
 * Reads the extras once. On a first creation with keyword "imageview", it passes the image URL to
 * a FullimageFragment as its "imageUrl" argument and adds that fragment to the container. Any
 * other keyword leaves the container empty.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.databinding.ActivityFragmentloaderBinding
import com.welvotec.allmyfans.ui.main.view.fragment.FullimageFragment

/**
 * Shows one fragment full screen; the extra "keyword" picks it ("imageview": FullimageFragment for
 * the extra "imageUrl").
 */
class FragmentloaderActivity : AppCompatActivity() {
    private lateinit var activityFragmentloaderBinding: ActivityFragmentloaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFragmentloaderBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragmentloader)
        // On recreation the fragment manager restores the added fragment, so this check keeps it
        // from being added twice.
        if (savedInstanceState == null && intent.getStringExtra("keyword") == "imageview") {
            val fullimageFragment = FullimageFragment()
            val bundle = Bundle()
            bundle.putString("imageUrl", intent.getStringExtra("imageUrl"))
            fullimageFragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(R.id.container, fullimageFragment)
                .commitAllowingStateLoss()
        }
    }
}
