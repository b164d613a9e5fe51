/*
 * Shows the posts held by PostSearchViewModel in a list and marks tab 1 as current in
 * TabIndicationViewModel each time the fragment resumes. Both view models are fetched from the
 * activity, so every fragment of that activity that asks for them shares the same instances, and
 * whatever fills postArrayList decides what appears here. Each emitted list builds a new
 * HomepostsListAdapter that reports its clicks back to this fragment as the PaypalInterface.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentPostsearchBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.PostSearchViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.TabIndicationViewModel
import com.welvotec.allmyfans.utils.PaypalInterface

class PostsearchFragment : Fragment(), PaypalInterface {

    lateinit var fragmentPostsearchBinding: FragmentPostsearchBinding
    private var postSearchViewModel: PostSearchViewModel? = null
    private var tabIndicationViewModel: TabIndicationViewModel? = null
    var Args = Bundle()
    var Reason = ""
    var Amount = ""
    var UnlockPostAmount = ""
    var UnlockPostId = ""
    var UserId = ""
    var PostId = ""
    /**
     * Lazy, because requireContext() throws until the fragment is attached, so the config can't be
     * built at construction.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(
            requireContext()
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentPostsearchBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_postsearch, container, false
        )
        // Scoping to requireActivity() instead of the fragment shares the tab state with the rest
        // of the activity.
        tabIndicationViewModel = ViewModelProviders.of(requireActivity()).get(
            TabIndicationViewModel::class.java
        )
        postSearchViewModel =
            ViewModelProviders.of(requireActivity()).get(PostSearchViewModel::class.java)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // update reaches a binding that no longer exists. Each new list replaces both the adapter
        // and the layout manager rather than updating the current ones.
        postSearchViewModel!!.postArrayList
            .observe(viewLifecycleOwner, { postArrayList ->
                val recyclerviewAdapter =
                    HomepostsListAdapter(requireContext(), postArrayList, this)
                fragmentPostsearchBinding.postsRecyclerview.layoutManager =
                    LinearLayoutManager(requireContext())
                fragmentPostsearchBinding.postsRecyclerview.adapter =
                    recyclerviewAdapter
            })
        return fragmentPostsearchBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs in onResume so the tab indicator is set again whenever the fragment comes back to
        // the foreground, not only on first creation; the !! depends on onCreateView having run
        // first.
        tabIndicationViewModel!!.setCurrentTab(1)
    }

    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {
    }

    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {
    }


}
