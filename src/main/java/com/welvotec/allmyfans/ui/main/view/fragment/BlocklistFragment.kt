/*
 * Shows the signed-in user's blocked users, fetched each time the view is created. onCreateView
 * inflates the layout and starts blockedUsersList. That method shows a loading dialog and enqueues
 * a Retrofit call with the stored user id and token. The callback hides the dialog and, if the
 * fragment is still added, either attaches a BlocklistRecyclerAdapter or shows the placeholder for
 * an empty list. The back button and the system back press both remove this fragment directly
 * through parentFragmentManager.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentBlocklistBinding
import com.welvotec.allmyfans.ui.main.view.adapter.BlocklistRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlocklistFragment : Fragment() {

    private lateinit var fragmentBlocklistBinding: FragmentBlocklistBinding
    /**
     * This is lazy so requireContext runs only on first use inside blockedUsersList. A plain field
     * initializer would run before the fragment has a context and throw.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    private lateinit var blocklistRecyclerAdapter: BlocklistRecyclerAdapter

    /**
     * The callback is registered with this fragment as its lifecycle owner. It is enabled from the
     * start, so it takes the back press ahead of the activity's default while the fragment is
     * started, and it is dropped when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onBackPressed: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@BlocklistFragment)
                    .commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before blockedUsersList runs, because its callback writes
        // to these views.
        fragmentBlocklistBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocklist, container, false)

        blockedUsersList()

        fragmentBlocklistBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        return fragmentBlocklistBinding.root
    }

    private fun blockedUsersList() {
        UiUtils.showLoadingDialog(requireContext())

        // The !! throws NullPointerException if getInstance returns null. The numeric userId is
        // sent as a String.
        val call: Call<UserModel> = ApiClient.getInstance()!!
            .getInterface()
            .blockedUsersList(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel?> {
            // On Android, Retrofit delivers enqueue callbacks on the main thread, so views can be
            // updated here directly.
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden before this check so it never stays up. Returning when the
                // fragment is detached avoids requireContext throwing.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    // An empty blockUsers list leaves the RecyclerView without an adapter and
                    // reveals the placeholder instead.
                    if (response.body()!!.data.blockUsers.isNotEmpty()) {
                        blocklistRecyclerAdapter = BlocklistRecyclerAdapter(response.body()!!.data.blockUsers, requireContext())
                        fragmentBlocklistBinding.blocklistRecyclerview.layoutManager = LinearLayoutManager(context)
                        fragmentBlocklistBinding.blocklistRecyclerview.adapter = blocklistRecyclerAdapter
                    } else {
                        fragmentBlocklistBinding.placeholder.visibility = View.VISIBLE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            // A network failure only logs. The placeholder stays hidden, so the screen is left
            // blank.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
