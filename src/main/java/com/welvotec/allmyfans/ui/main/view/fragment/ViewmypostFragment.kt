/*
 * Shows one of the user's own posts with its comments, and lets them comment on it or delete it.
 * onCreateView reads the post ids from the arguments and wires the buttons. onStart then loads the
 * post by postUniqueId and its comments by postId. deletePost and saveComment use postId as well.
 * Every request goes through ApiClient with the stored user id and token and shows the shared
 * loading dialog until its callback runs. The comment list is shared: postComments replaces it,
 * saveComment appends to it, and the adapter is refreshed from it.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.CommentsListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogDeletepostBinding
import com.welvotec.allmyfans.databinding.FragmentViewmypostBinding
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity
import com.welvotec.allmyfans.ui.main.view.adapter.CommentsRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewmypostFragment : Fragment() {

    private lateinit var postUniqueId: String
    private lateinit var postId: String
    private lateinit var fragmentViewmypostBinding: FragmentViewmypostBinding
    private var commentsModelList = ArrayList<CommentsListModel>()
    private lateinit var commentsRecyclerAdapter: CommentsRecyclerAdapter
    /**
     * Lazy, so requireContext is first called when the fragment is attached and a request or
     * onStart needs the stored user id, token or picture.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If arguments or the key is missing, the null result's toString gives the text "null",
        // and that text is what is sent to the server.
        postUniqueId = arguments?.getString("postUniqueId").toString()
        postId = arguments?.getString("postId").toString()
        // Inflate the layout for this fragment
        fragmentViewmypostBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_viewmypost,
            container,
            false
        )

        // Deleting needs two taps: this opens a confirmation dialog, and only its positive button
        // sends the delete request.
        fragmentViewmypostBinding.deletePost.setOnClickListener {
            val alertDialog = AlertDialog.Builder(
                requireActivity(), R.style.MyDialogTheme
            )
            val alertDialogDeletepostBinding: AlertdialogDeletepostBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.alertdialog_deletepost,
                    null,
                    false
                )
            alertDialog.setView(alertDialogDeletepostBinding.root)
            val finalDialog = alertDialog.create()
            finalDialog.show()
            // The dialog closes at once after deletePost is started and does not wait for the
            // server; the loading dialog covers the wait.
            alertDialogDeletepostBinding.btnPositive.setOnClickListener {
                deletePost()
                finalDialog.dismiss()
            }
            alertDialogDeletepostBinding.btnNegative.setOnClickListener {
                finalDialog.dismiss()
            }
        }

        fragmentViewmypostBinding.postButton.setOnClickListener {
            // This counts the length of the typed text, so an empty editText posts nothing.
            val commentBox = fragmentViewmypostBinding.editText.text.toString().length
            if (commentBox != 0) {
                val commentContent = fragmentViewmypostBinding.editText.text.toString()
                saveComment(commentContent)
            }
        }

        // The keyboard is hidden first, while editText is still attached and has a window token.
        // commitAllowingStateLoss means the removal does not throw if the activity's state has
        // already been saved.
        fragmentViewmypostBinding.backButton.setOnClickListener {
            fragmentViewmypostBinding.editText.hideKeyboard()
            Log.e("check", "close keyboard")
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        return fragmentViewmypostBinding.root
    }

    /**
     * This runs on every start, including a return from the video or image screen. Each time it
     * reloads the post and its comments, and it rebuilds the comment adapter.
     */
    override fun onStart() {
        super.onStart()
        viewPost()
        postComments()
        Glide.with(requireContext())
            .load(preferenceHelper.picture)
            .into(fragmentViewmypostBinding.profilePicAddcomment)
    }

    /**
     * Fetches the post by postUniqueId and fills the author picture, name, text and first attached
     * file. Failures and unsuccessful replies are only logged, so the views stay as inflated.
     */
    private fun viewPost() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!
                .getInterface().viewPost(
                    preferenceHelper.userId.toString(),
                    preferenceHelper.token,
                    postUniqueId
                )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // The callback can arrive after the fragment is removed. Then requireContext and
                // requireActivity would throw, so the reply is dropped.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    Glide.with(requireContext())
                        .load(response.body()?.data?.post?.userPicture)
                        .into(fragmentViewmypostBinding.profilePicPost)
                    fragmentViewmypostBinding.profilenamePost.text =
                        response.body()?.data?.post?.userDisplayName
                    fragmentViewmypostBinding.postContent.text = response.body()?.data?.post?.content
                    // Only postFiles[0] is shown. Its fileType picks the view: "image" shows
                    // postImage, "video" shows playVideo with a Glide preview frame, and any other
                    // type shows neither.
                    if (response.body()!!.data.post.postFiles.isNotEmpty()) {
                        if (response.body()!!.data.post.postFiles[0].fileType == "image") {
                            fragmentViewmypostBinding.postImage.visibility = View.VISIBLE
                            Glide.with(requireActivity())
                                .load(response.body()!!.data.post.postFiles[0].postFile)
                                .into(fragmentViewmypostBinding.postImage)
                        } else if (response.body()!!.data.post.postFiles[0].fileType == "video") {
                            fragmentViewmypostBinding.playVideo.visibility = View.VISIBLE
                            Glide.with(requireActivity())
                                .load(response.body()!!.data.post.postFiles[0].postFile)
                                .into(fragmentViewmypostBinding.previewImageVideo)
                        }
                    }
                    // Both listeners keep this response and read postFiles[0] when tapped, so each
                    // opens the media of the last loaded post.
                    fragmentViewmypostBinding.playVideo.setOnClickListener {
                        val intent = Intent(context, VideoviewActivity::class.java)
                        intent.putExtra(
                            "videoUrl",
                            response.body()!!.data.post.postFiles[0].postFile
                        )
                        startActivity(intent)
                    }
                    fragmentViewmypostBinding.postImage.setOnClickListener {
                        val intent = Intent(context, FragmentloaderActivity::class.java)
                        intent.putExtra("keyword", "imageview")
                        // FragmentloaderActivity gets the keyword "imageview" plus the image URL;
                        // VideoviewActivity above gets only the video URL.
                        intent.putExtra("imageUrl", response.body()!!.data.post.postFiles[0].postFile)
                        startActivity(intent)
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }

        })
    }

    /**
     * On success the fragment removes itself, as the back button does. On failure it stays open
     * and the error is only logged.
     */
    private fun deletePost() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!
                .getInterface().deletePost(
                    preferenceHelper.userId.toString(),
                    preferenceHelper.token,
                    postId,
                )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                // Both the body and its success flag must hold. A null body, for example an HTTP
                // error with no parsed body, leads to neither branch and is silently ignored.
                if (response.body() != null && response.body()!!.success) {
                    parentFragmentManager.beginTransaction().remove(this@ViewmypostFragment)
                        .commitAllowingStateLoss()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }

        })
    }

    /**
     * Despite the name, this reads the post's comments, keyed by postId. A successful reply
     * replaces commentsModelList with the server's list and attaches a new vertical adapter built
     * on it.
     */
    private fun postComments() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!
                .getInterface().postComments(
                    preferenceHelper.userId.toString(),
                    preferenceHelper.token,
                    postId,
                )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    // saveComment later appends to this same list object and then notifies the
                    // adapter, so the list and adapter must stay paired; replacing one without the
                    // other would leave new comments undrawn.
                    commentsModelList = response.body()?.data?.postComments!!
                    commentsRecyclerAdapter=CommentsRecyclerAdapter(commentsModelList, requireContext())
                    fragmentViewmypostBinding.commentsRecyclerview.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    fragmentViewmypostBinding.commentsRecyclerview.adapter=commentsRecyclerAdapter
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }

        })
    }
    /**
     * Sends the typed text as a new comment on postId. On success the returned comment is appended
     * to the list locally, with no reload. For example, three loaded comments become four and the
     * view scrolls to the bottom.
     */
    private fun saveComment(commentContent: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!
                .getInterface().saveComment(
                    preferenceHelper.userId.toString(),
                    preferenceHelper.token,
                    postId,
                    commentContent
                )
        call.enqueue(object : Callback<UserModel> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                // If a comment succeeds before the comments list has loaded, the lateinit adapter
                // is still uninitialised, so only the list is updated.
                if (response.body() != null && response.body()!!.success) {
                    Toast.makeText(context, "Comment added!!", Toast.LENGTH_SHORT).show()
                    // The fields come from the reply's data in this constructor order; the fourth
                    // argument is always the fixed value "1".
                    commentsModelList.add(CommentsListModel(
                        response.body()!!.data.userId,
                        response.body()!!.data.postId,
                        response.body()!!.data.comment,
                        "1",
                        response.body()!!.data.postCommentId,
                        response.body()!!.data.username,
                        response.body()!!.data.userDisplayName,
                        response.body()!!.data.userPicture,
                        response.body()!!.data.isUserLiked,
                        response.body()!!.data.totalLikes
                    ))
                    if (::commentsRecyclerAdapter.isInitialized) {
                        commentsRecyclerAdapter.notifyDataSetChanged()
                    }
                    // Scrolling is posted so it runs after the RecyclerView has laid out the new
                    // row; scrolling at once would stop above the new comment.
                    fragmentViewmypostBinding.scrollView.post {
                        fragmentViewmypostBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                    // The input is cleared only on success, so a failed send leaves the text in
                    // place to try again.
                    fragmentViewmypostBinding.editText.text?.clear()
                    fragmentViewmypostBinding.editText.hideKeyboard()

                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }

        })
    }
    /**
     * A member extension, so it can be called only inside this fragment. It asks the input method
     * service to hide the keyboard for this view's window, and the flags value 0 adds no special
     * behaviour.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
