/*
 * Shows one post by another user together with its comments, and lets the viewer add a comment or
 * report the post. onCreateView reads the post identifiers from the arguments, binds the layout
 * and wires the buttons. Each onStart then fetches the post and its comment list through
 * ApiClient. Every request shows the shared loading dialog and hides it in its callback. Callbacks
 * return early once the fragment is detached. Saving a comment appends to the shared comment list
 * and publishes the post id and new count to an activity-scoped view model.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.CommentsListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogReportpostBinding
import com.welvotec.allmyfans.databinding.FragmentViewotherspostBinding
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity
import com.welvotec.allmyfans.ui.main.view.adapter.CommentsRecyclerAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.CommentsViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.utils.UiUtils.hideLoadingDialog
import com.welvotec.allmyfans.utils.UiUtils.showLoadingDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewotherspostFragment : Fragment() {
    lateinit var fragmentViewotherspostBinding: FragmentViewotherspostBinding
    private lateinit var listsViewModel: ListsViewModel
    /**
     * Nullable and reached with safe calls, so saveComment publishes to it only when it was
     * assigned in onCreateView.
     */
    private var commentsViewModel: CommentsViewModel? = null
    private lateinit var commentsRecyclerAdapter: CommentsRecyclerAdapter
    /**
     * Used only by viewPost. postId is used by the comment, report and comment-list requests, so
     * the two ids are not interchangeable.
     */
    private lateinit var postUniqueId: String
    /**
     * Replaced wholesale by postComments on each successful load and appended to by saveComment;
     * its size becomes the comment count sent to commentsViewModel.
     */
    private var commentsModelList: ArrayList<CommentsListModel> = arrayListOf()
    private lateinit var postId: String
    /**
     * Lazy because requireContext throws before the fragment is attached; the first use comes from
     * onStart or a click, when a context exists.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SuspiciousIndentation", "FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument gives null, and toString on null yields the text "null", so both ids
        // are always non-null strings.
        postUniqueId = arguments?.getString("postUniqueId").toString()
            postId = arguments?.getString("postId").toString()
        fragmentViewotherspostBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_viewotherspost,container, false)
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get the same instances and see values published here.
        listsViewModel = ViewModelProviders.of(requireActivity()).get(
            ListsViewModel::class.java)
        commentsViewModel = ViewModelProviders.of(requireActivity()).get(
                CommentsViewModel::class.java)
        // Opens a confirmation dialog built from its own binding; only the positive button sends
        // the report, and both buttons dismiss the dialog.
        fragmentViewotherspostBinding.reportPost.setOnClickListener{
            val dialog = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            val bindingreportPost:AlertdialogReportpostBinding = DataBindingUtil.inflate(inflater,
                R.layout.alertdialog_reportpost,null,false)
            dialog.setView(bindingreportPost.root)
            val alert =dialog.create()
            alert.show()
            bindingreportPost.btnPositive.setOnClickListener {
                reportPost()
                alert.dismiss()
            }
            bindingreportPost.btnNegative.setOnClickListener {
                alert.dismiss()
            }
        }
        fragmentViewotherspostBinding.postButton.setOnClickListener {
            // This checks the length of the typed text, so an empty editText is not sent.
            if(fragmentViewotherspostBinding.editText.text.toString().isNotEmpty())
                saveComment(fragmentViewotherspostBinding.editText.text.toString())
        }
        // Hides the keyboard first, while the edit text is still attached and has a window token.
        fragmentViewotherspostBinding.backButton.setOnClickListener {
            fragmentViewotherspostBinding.editText.hideKeyboard()
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // has been saved, instead of throwing.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        return fragmentViewotherspostBinding.root
    }


    /**
     * Member extension, so it is usable only inside this fragment; it asks the input method
     * manager to close the soft keyboard for whichever window holds this view.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Sends the text for postId as the current user. On success it appends a list entry built from
     * the returned data, with "1" passed as the fourth field. It refreshes the adapter if one
     * exists, publishes the count, clears the input and scrolls to the end.
     */
    private fun saveComment(comment: String) {
        showLoadingDialog(requireContext())
        Log.e("id", preferenceHelper.userId.toString())
        Log.e("pi", postId)
        Log.e("cmt", comment)
        val modelCall = ApiClient.getInstance()!!.getInterface()
            .saveComment(preferenceHelper.userId.toString(), preferenceHelper.token,
            postId,comment )
        modelCall.enqueue(object : Callback<UserModel> {
            @RequiresApi(Build.VERSION_CODES.KITKAT)
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // Called before the isAdded check so the dialog is dismissed even when the
                // fragment has gone away during the request.
                hideLoadingDialog()
                // After detach, requireContext and the view binding can no longer be relied on, so
                // the rest of the callback is skipped.
                if (!isAdded) return
                if (response.body()?.success == true) {
                    Toast.makeText(context, "Comment added!!", Toast.LENGTH_SHORT).show()
                    commentsModelList.add(CommentsListModel(response.body()!!.data.userId,
                        response.body()!!.data.postId,
                        response.body()!!.data.comment, "1",    response.body()!!.data.postCommentId,
                        response.body()!!.data.username, 
                        response.body()!!.data.userDisplayName,
                        response.body()!!.data.userPicture, response.body()!!.data.isUserLiked,
                        response.body()!!.data.totalLikes))
                    // commentsRecyclerAdapter is lateinit and assigned only in postComments, so
                    // it is notified only once the comment list has loaded.
                    if (::commentsRecyclerAdapter.isInitialized)
                        commentsRecyclerAdapter.notifyDataSetChanged()
                    Log.e("fdsfsd",commentsModelList.size.toString())
                    // Publishes postId and then the count to the shared model. With three loaded
                    // comments, the new one makes the list size 4 and the count "4".
                    commentsViewModel?.postId(postId)
                    commentsViewModel?.commentCount(commentsModelList.size.toString())
                    fragmentViewotherspostBinding.editText.text?.clear()

                    fragmentViewotherspostBinding.editText.hideKeyboard()
                    // Posting defers the scroll until the queued layout pass has run, so the newly
                    // added comment is measured before scrolling to the bottom.
                    fragmentViewotherspostBinding.scrollView.post{
                        fragmentViewotherspostBinding.scrollView.fullScroll(View.FOCUS_DOWN)}
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Reports postId with the fixed reason "Not related to post". Only a toast on success or a log
     * line on a reported failure follows; nothing on screen changes.
     */
    private fun reportPost(){
        showLoadingDialog(requireContext())
        //api call
        val modelCall = ApiClient.getInstance()!!.getInterface().reportPost(preferenceHelper.userId.toString(), preferenceHelper.token,
                postId, "Not related to post")
        modelCall.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()
                if (!isAdded) return
                if(response.body()?.success == true) {
                        Toast.makeText(
                                requireContext(),
                                "Post Reported Successfully !!",
                                Toast.LENGTH_SHORT
                        ).show()
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Loads the comment list for postId. On success it swaps in the returned list and builds a new
     * adapter and vertical layout manager on each call, so the adapter always wraps the latest
     * loaded list.
     */
    private fun postComments() {
        showLoadingDialog(requireContext())
        val modelCall = ApiClient.getInstance()!!.getInterface().postComments(preferenceHelper.userId.toString(),
                preferenceHelper.token,
                postId)
        modelCall.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()
                if (!isAdded) return
                if(response.body()?.success == true) {
                    // The !! throws if a successful response lacks data or postComments; the body
                    // is read again with safe calls up to that point.
                    commentsModelList = response.body()?.data?.postComments!!
                    commentsRecyclerAdapter = CommentsRecyclerAdapter(commentsModelList, requireContext())
                    fragmentViewotherspostBinding.commentsRecyclerview.layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                    )
                    fragmentViewotherspostBinding.commentsRecyclerview.adapter = commentsRecyclerAdapter
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Runs on every start, so returning to this fragment re-fetches the post and comments. Both
     * requests show the loading dialog and each hides it in its own callback. The footer avatar
     * comes from the stored user picture, not from the post.
     */
    override fun onStart() {
        super.onStart()
        viewPost()
        postComments()
        Glide.with(requireContext()).load(preferenceHelper.picture).into(fragmentViewotherspostBinding.profilePicAddcomment)
    }

    /**
     * Fetches the post by postUniqueId. It fills the author picture, name and text. It then looks
     * only at the first attached file: an "image" shows the image view, a "video" shows the play
     * button with the thumbnail loaded into the preview. Any other type leaves both hidden.
     */
    private fun viewPost(){
        showLoadingDialog(requireContext())
        val modelCall = ApiClient.getInstance()!!.getInterface().
        viewOthersPost(preferenceHelper.userId.toString(), preferenceHelper.token,
                postUniqueId)
        modelCall.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()
                if (!isAdded) return
                if(response.body()?.success == true) {
                    Glide.with(requireContext())
                            .load(response.body()?.data?.post?.userPicture)
                            .into(fragmentViewotherspostBinding.profilePicPost)
                    fragmentViewotherspostBinding.profilenamePost.text = response.body()?.data?.post?.userDisplayName
                    fragmentViewotherspostBinding.postContent.text = response.body()?.data?.post?.content
                    if (response.body()!!.data.post.postFiles.isNotEmpty()) {
                        if (response.body()!!.data.post.postFiles[0].fileType == "image") {
                            fragmentViewotherspostBinding.postImage.visibility = View.VISIBLE
                            Glide.with(requireActivity())
                                    .load(response.body()!!.data.post.postFiles[0].postFile)
                                    .into(fragmentViewotherspostBinding.postImage)
                        } else if (response.body()!!.data.post.postFiles[0].fileType == "video") {
                            fragmentViewotherspostBinding.playVideo.visibility = View.VISIBLE
                            Glide.with(requireActivity())
                                    .load(response.body()!!.data.post.postFiles[0].postFile)
                                    .into(fragmentViewotherspostBinding.previewImageVideo)
                        }
                    }
                    // The listeners capture this response and open the first file's URL when
                    // clicked: a video goes to VideoviewActivity under "videoUrl".
                    fragmentViewotherspostBinding.playVideo.setOnClickListener{
                        val intent = Intent(context, VideoviewActivity::class.java)
                        intent.putExtra("videoUrl", response.body()!!.data.post.postFiles[0].postFile)
                        startActivity(intent)
                    }

                    // An image goes to FragmentloaderActivity with keyword "imageview" and the URL
                    // under "imageUrl".
                    fragmentViewotherspostBinding.postImage.setOnClickListener{
                        val intent = Intent(context, FragmentloaderActivity::class.java)
                        intent.putExtra("keyword", "imageview")
                        intent.putExtra("imageUrl", response.body()!!.data.post.postFiles[0].postFile)
                        startActivity(intent)
                    }

                } else if (response.body()?.success == false) {
                    // Only an explicit false is logged. A null body, as from an error HTTP status,
                    // leaves the screen unchanged with no log.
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
