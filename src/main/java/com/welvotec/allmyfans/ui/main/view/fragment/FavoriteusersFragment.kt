/*
 * Fetches the signed-in user's favourite users from the server and shows them in a list each time
 * the fragment starts. onCreateView inflates the layout, wires the back button and gets the
 * activity-scoped ListsViewModel. onStart then calls favoriteUsersList, which shows a loading
 * dialog and sends an asynchronous request with the stored user id and token. Its callback either
 * fills the RecyclerView with a FavusersRecyclerAdapter or shows the placeholder. Both the back
 * button and system back close the screen by removing this fragment from the parent fragment
 * manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.FavUserListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentFavoriteusersBinding
import com.welvotec.allmyfans.ui.main.view.adapter.FavusersRecyclerAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteusersFragment : Fragment() {
    private lateinit var fragmentFavoriteusersBinding: FragmentFavoriteusersBinding
    private lateinit var listsViewModel: ListsViewModel
    /**
     * Built on first use because requireContext() throws before attachment; the first use is in
     * favoriteUsersList, after onStart.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentFavoriteusersBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favoriteusers, container, false
        )
        fragmentFavoriteusersBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss lets the removal go ahead even after the activity has saved
            // its instance state, when a plain commit would throw.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        // Scoped to the activity, so other fragments of the same activity get this same
        // ListsViewModel instance.
        listsViewModel =
            ViewModelProviders.of(requireActivity()).get(ListsViewModel::class.java)
        return fragmentFavoriteusersBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reloads the list and shows the
        // loading dialog again.
        favoriteUsersList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from creation and registered with this fragment as lifecycle owner, so it only
        // takes back presses while the fragment is started and is dropped when the fragment is
        // destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@FavoriteusersFragment)
                    .commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun favoriteUsersList() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.getInterface().favUsersList(
                preferenceHelper.userId.toString(),
               preferenceHelper.token
            )
        // The request runs in the background and the callbacks come back on the main thread, so
        // the view can be touched from them.
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden first so it closes in every case; the code after this uses
                // the binding and requireContext(), which throws once the fragment is detached.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    if (!response.body()!!.data.favUsersList.isEmpty()) {
                        // The adapter takes an ArrayList, so the parsed list is cast to that type.
                        val favUsersList: ArrayList<FavUserListModel> =
                            response.body()!!.data.favUsersList as ArrayList<FavUserListModel>
                        val favusersRecyclerAdapter = FavusersRecyclerAdapter(favUsersList, requireContext())
                        // A new layout manager and adapter are set on each successful load,
                        // replacing what an earlier start showed.
                        fragmentFavoriteusersBinding.favoriteuserRecyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
                        fragmentFavoriteusersBinding.favoriteuserRecyclerview.setAdapter(favusersRecyclerAdapter)
                        fragmentFavoriteusersBinding.placeholder.visibility = View.GONE
                    } else {
                        // The placeholder is shown here and hidden again when a later reload
                        // returns users.
                        fragmentFavoriteusersBinding.placeholder.visibility = View.VISIBLE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body with success false is only logged; a null body and the onFailure path
                    // leave the screen as it was apart from the dialog.
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
