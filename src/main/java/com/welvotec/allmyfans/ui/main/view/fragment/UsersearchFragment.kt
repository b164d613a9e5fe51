/*
 * Shows the user list held by UserSearchViewModel in a RecyclerView and rebuilds the adapter
 * whenever that list changes. Both view models are fetched from the activity scope, so they are
 * the same instances other screens of that activity get. Each time the fragment resumes, it
 * reports tab 0 to TabIndicationViewModel so the shared state marks this screen as selected.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.databinding.FragmentUsersearchBinding
import com.welvotec.allmyfans.ui.main.view.adapter.UsersearchRecyclerAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.TabIndicationViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.UserSearchViewModel

class UsersearchFragment : Fragment() {
    lateinit var usersearchRecyclerAdapter: UsersearchRecyclerAdapter
    lateinit var fragmentUsersearchBinding: FragmentUsersearchBinding
    private lateinit var userSearchViewModel: UserSearchViewModel
    private lateinit var tabIndicationViewModel: TabIndicationViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //create an instance of FragmentUsersearchBinding
        fragmentUsersearchBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_usersearch,
            container,
            false
        )
        //get the instances of viewModels
        //UserSearchViewModel- provides the list of users to show
        userSearchViewModel =
            ViewModelProviders.of(requireActivity()).get(UserSearchViewModel::class.java)
        //TabIndicationViewModel- to detect current tab selection
        tabIndicationViewModel =
            ViewModelProviders.of(requireActivity()).get(TabIndicationViewModel::class.java)

        //recyclerview adapter
        userSearchViewModel.userArrayList.observe(viewLifecycleOwner) {
            // A fresh adapter replaces the previous one on every emission. Until the first
            // emission the lateinit field is unset, and reading it throws.
            usersearchRecyclerAdapter = UsersearchRecyclerAdapter(it, requireContext())
            fragmentUsersearchBinding.userRecyclerview.layoutManager =
                LinearLayoutManager(requireContext())
            fragmentUsersearchBinding.userRecyclerview.adapter = usersearchRecyclerAdapter

        }

        return fragmentUsersearchBinding.root
    }

    override fun onStart() {
        super.onStart()
        Log.e("userSearch", "yes")
    }

    override fun onResume() {
        super.onResume()
        //set the current tab to 0 (meaning-this fragment is opened)
        tabIndicationViewModel.setCurrentTab(0)
    }
}
