/*
 * Runs a search on every text change and whenever the activity-wide tab indicator changes. The
 * indicator's value picks the posts or the users request. Results are not drawn here. They go to
 * activity-scoped view models, which other screens of the activity can read. latestSearch holds
 * the newest call, so responses arriving out of order are dropped.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayoutMediator
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.databinding.FragmentSearchBinding
import com.welvotec.allmyfans.ui.main.view.adapter.TabAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.PostSearchViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.TabIndicationViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.UserSearchViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search with two tabs: users (users_search) and posts (posts_search); the typed key is searched
 * in the tab that is showing.
 */
class SearchFragment : Fragment() {
    private lateinit var fragmentSearchBinding: FragmentSearchBinding
    private lateinit var userSearchViewModel: UserSearchViewModel
    private lateinit var postSearchViewModel: PostSearchViewModel
    private lateinit var tabIndicationViewModel: TabIndicationViewModel
    /**
     * Only the response of this exact call is applied. Older calls still complete but are ignored.
     */
    private var latestSearch: Call<UserModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentSearchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // Scoped to the activity, so these instances are shared with other fragments of the same
        // activity.
        userSearchViewModel = ViewModelProviders.of(requireActivity()).get(UserSearchViewModel::class.java)
        postSearchViewModel = ViewModelProviders.of(requireActivity()).get(PostSearchViewModel::class.java)
        tabIndicationViewModel = ViewModelProviders.of(requireActivity()).get(TabIndicationViewModel::class.java)

        // Two pages. The mediator titles position 0 "Users" and any other position "Posts".
        fragmentSearchBinding.meetViewPager.adapter = TabAdapter(childFragmentManager, lifecycle, 2)
        TabLayoutMediator(fragmentSearchBinding.meetTabLayout, fragmentSearchBinding.meetViewPager) { tab, position ->
            tab.text = if (position == 0) "Users" else "Posts"
        }.attach()

        fragmentSearchBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentSearchBinding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change in the text starts a new search with the trimmed key.
                search(s.toString().trim())
            }
        })
        // A tab switch searches the key again in the tab now showing.
        tabIndicationViewModel.tabIndicatior.observe(viewLifecycleOwner) {
            // The initial value, if any, is delivered on observe, so a key already in the field is
            // searched again.
            search(fragmentSearchBinding.search.text.toString().trim())
        }
        return fragmentSearchBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@SearchFragment).commitAllowingStateLoss()
            }
        })
    }

    /**
     * latestSearch is cleared before the empty check, so an empty key also discards a result still
     * in flight. For example, typing "ab" and then deleting it leaves the "ab" response unapplied.
     */
    private fun search(key: String) {
        latestSearch = null
        if (key.isEmpty()) return
        val api = ApiClient.getInstance()!!.getInterface()
        // Only the value 1 selects posts. 0, any other value, or no value yet searches users.
        val posts = tabIndicationViewModel.tabIndicatior.value == 1
        val call: Call<UserModel> = if (posts) api.postSearch(key) else api.userSearch(key)
        latestSearch = call
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                val body = response.body()
                // Drops missing or failed bodies, responses after detachment and any call that a
                // newer search has replaced.
                if (body == null || !body.success || !isAdded || call !== latestSearch) return
                if (posts) {
                    // Posts are copied into a new ArrayList, and users are passed on as returned.
                    postSearchViewModel.setPostArrayList(ArrayList(body.data.postsList))
                } else {
                    userSearchViewModel.setUserArrayList(body.data.users)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {}
        })
    }
}
