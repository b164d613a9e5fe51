/*
 * Shows the signed-in user's chat contacts in a list, fetched over Retrofit with the stored user
 * id and token, and switches to a server-side search whenever the search box holds text.
 * onCreateView inflates the binding, wires the video-call-requests button, starts the unfiltered
 * load and then attaches the text watcher. Both loaders fill the same RecyclerView by giving it a
 * new layout manager and adapter. Results arrive later on Retrofit callbacks, so the binding has
 * to be assigned before either request is enqueued.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserlistModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentChatBinding
import com.welvotec.allmyfans.ui.main.view.adapter.ChatusersRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils.hideLoadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatFragment : Fragment() {

    /**
     * Built lazily because requireContext() throws until the fragment is attached; its first use
     * is inside chatUserslist, called from onCreateView, when a context exists.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    private lateinit var fragmentChatBinding: FragmentChatBinding

    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned first because the click listener, both loaders and their callbacks all reach
        // the views through this binding.
        fragmentChatBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)

        // add rather than replace keeps this fragment under the requests screen, and
        // addToBackStack(null) lets Back pop back to the list; commitAllowingStateLoss lets the
        // commit run even after state has been saved.
        fragmentChatBinding.videocallRequests.setOnClickListener {
            val fragment = VideocallRequestsFragment()
            parentFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // Fills the list with every chat user before any search text exists.
        chatUserslist()

        fragmentChatBinding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            // Each change sends its own request: typing "ab" searches for "a" and then "ab", and
            // clearing the field back to empty reloads the full list.
            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
                if (query.isNotEmpty()) {
                    chatUserslistSearch(query.toString())
                } else if (query.isEmpty()) {
                    chatUserslist()
                }

            }
        })


        return fragmentChatBinding.root
    }

    @SuppressLint("LongLogTag")
    private fun chatUserslist() {
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.`interface`.chatUsers(
                preferenceHelper.userId.toString(), preferenceHelper.token
            )

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.users.size==0)
                    {
                        fragmentChatBinding.placeholder.visibility=View.VISIBLE
                    }
                    else {
                        val usersList: ArrayList<UserlistModel> =
                            response.body()!!.data.users
                        // The callback can arrive after the fragment has detached; returning when
                        // context is null avoids building an adapter and layout manager without a
                        // Context.
                        val ctx = context ?: return
                        val adapter = ChatusersRecyclerAdapter(usersList, ctx)
                        fragmentChatBinding.recyclerview.layoutManager = LinearLayoutManager(ctx)
                        fragmentChatBinding.recyclerview.adapter = adapter
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body with success false carries the server's message in error, which is
                    // only logged.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // On a network or conversion failure the list keeps whatever it showed before.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })

    }

    @SuppressLint("LongLogTag")
    private fun chatUserslistSearch(usersearch: String) {
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.`interface`.chatUsersSearch(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                usersearch
            )

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.users.size!=0)
                    {
                        val usersList: ArrayList<UserlistModel> =
                            response.body()!!.data.users
                        val ctx = context ?: return
                        val adapter = ChatusersRecyclerAdapter(usersList, ctx)
                        fragmentChatBinding.recyclerview.layoutManager = LinearLayoutManager(ctx)
                        fragmentChatBinding.recyclerview.adapter = adapter
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })

    }


}
