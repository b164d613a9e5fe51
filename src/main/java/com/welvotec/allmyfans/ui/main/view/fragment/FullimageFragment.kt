/*
 * Shows one full-screen image, loaded with Glide from the "imageUrl" string argument. The back
 * button and system back both finish the hosting activity, not just this fragment.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.databinding.FragmentFullimageBinding

class FullimageFragment : Fragment() {
    lateinit var fragmentFullimageBinding: FragmentFullimageBinding
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private val mScaleFactor = 1.0f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentFullimageBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fullimage, container, false
        )
        // If there are no arguments or no "imageUrl" key, Glide is given a null model.
        Glide.with(requireActivity()).load(arguments?.getString("imageUrl"))
            .into(fragmentFullimageBinding.imageView)
        fragmentFullimageBinding.backButton.setOnClickListener {
            // The safe call does nothing if the fragment is no longer attached to an activity.
            activity?.finish()
        }

        return fragmentFullimageBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so back finishes the activity only
        // while this fragment is started.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

}
