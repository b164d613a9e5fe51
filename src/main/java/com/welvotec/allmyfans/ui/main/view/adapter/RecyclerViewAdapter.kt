/*
 * Binds a list of post records to card rows and wires each card's buttons to server calls. Each
 * like, bookmark or delete request sends the stored user id and token through ApiClient's
 * interface and is queued with Retrofit's enqueue, so the result arrives later in a callback. On
 * success the callback changes the same PostsModel object in place or removes its list entry, then
 * refreshes the row icon or the whole list. Every bind also builds a popup menu for that card,
 * which opens TweetActivity for editing or shows a delete confirmation that leads to deletePost.
 * deletePost removes items by list index, so the adapter must own list and be the only code that
 * changes it.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.RemoveBookmarkModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogDeletepostBinding
import com.welvotec.allmyfans.databinding.CardMypostBinding
import com.welvotec.allmyfans.databinding.PopupMypostBinding
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.TweetActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity
import com.welvotec.allmyfans.ui.main.view.fragment.ViewmypostFragment
import com.welvotec.allmyfans.utils.UiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * list is mutable because deletePost removes entries from it; positions passed around in this
 * adapter are indexes into it.
 */
class RecyclerViewAdapter(
    val context: Context,
    var list: ArrayList<PostsModel>
) :
    RecyclerView.Adapter<RecyclerViewAdapter.View1ViewHolder>() {
    /**
     * Lazy, so PreferenceConfig is first created on the first network call that reads the user id
     * or token.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): View1ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CardMypostBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.card_mypost,
            parent, false
        )
        return View1ViewHolder(binding)

    }

    inner class View1ViewHolder(var binding: CardMypostBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * likeStatus "1" asks to like and "0" asks to remove the like. The card is changed according
     * to the server's message, not the status sent: with totalLikes 4, "Liked" sets it to 5 and
     * isUserLiked to 1, while "Like removed" sets it to 3 and isUserLiked to 0. Any other message
     * leaves the card as it is.
     */
    private fun saveLikeDislike(postId: String, currentCard: PostsModel, likeStatus: String) {
        val call: Call<UserModel>? = ApiClient.instance?.`interface`?.saveLikeDislike(
            preferenceHelper.userId.toString(), preferenceHelper.token,
            postId, likeStatus
        )
        // The !! throws if ApiClient.instance or its interface is null, so no request is queued in
        // that case.
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                if (response.body() != null && response.body()!!.success) {
                    val updatedLikes = currentCard.totalLikes


                    if (response.body()?.message == "Liked") {
                        Toast.makeText(context, "Post liked!!", Toast.LENGTH_SHORT).show()
                        currentCard.totalLikes = updatedLikes + 1
                        currentCard.isUserLiked = 1


                        // Rebinding every row redraws the heart icon and the like count from the
                        // changed card.
                        notifyDataSetChanged()
                    } else if (response.body()?.message == "Like removed") {
                        Toast.makeText(context, "Post disliked!!", Toast.LENGTH_SHORT).show()
                        currentCard.totalLikes = updatedLikes - 1
                        currentCard.isUserLiked = 0

                        notifyDataSetChanged()


                    }
                } else {
                    // A body that reports failure is logged with its error. A null body, such as
                    // one from a non-2xx response, changes nothing and logs nothing.
                    if (response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)


                    }
                }


            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }


    /**
     * Holders are reused, so every listener and every visibility is set again on each bind. Each
     * click handler captures currentCard, so it acts on the post bound at that moment.
     */
    override fun onBindViewHolder(holder: View1ViewHolder, position: Int) {
        val currentCard = list[position]
        Log.e("Post Id", currentCard.postId)
        Glide.with(context).load(currentCard.userPicture).into(holder.binding.circleImageView)
        holder.binding.name.text = currentCard.userDisplayName
        holder.binding.username.text = "@" + currentCard.userName
        holder.binding.postText.text = currentCard.content

        holder.binding.comments.text = currentCard.postComments.size.toString()
        // A new popup is built on every bind and keeps this bind's position. A deletion calls
        // notifyDataSetChanged, which rebinds the rows so each popup gets the current index.
        val popupwindowObj = popupDisplay(currentCard,position)

        holder.binding.sideMenu.setOnClickListener {
            popupwindowObj.showAsDropDown(it, 0, 0)
        }

        holder.binding.likeDislikeButton.setOnClickListener {


            // Only 0 and 1 are handled, so any other isUserLiked value makes the tap do nothing.
            if (currentCard.isUserLiked == 0) {
                saveLikeDislike(currentCard.postId, currentCard, "1")
            } else if (currentCard.isUserLiked == 1) {
                Log.e("status","0")
                saveLikeDislike(currentCard.postId, currentCard, "0")
            }
        }
        // Both media views start hidden and the banner image is cleared, so a reused holder does
        // not keep showing the previous post's media.
        holder.binding.postImage.visibility = View.GONE
        holder.binding.playVideo.visibility = View.GONE
        Glide.with(context).clear(holder.binding.videoBanner)
        if (list[position].postFiles.isNotEmpty()) {
            // Only the first attached file is shown. A fileType other than "image" or "video"
            // leaves both media views hidden.
            if (list[position].postFiles[0].fileType == "image") {
                holder.binding.postImage.visibility = View.VISIBLE
                Glide.with(context).load(list[position].postFiles[0].postFile)
                    .into(holder.binding.postImage)
            } else if (list[position].postFiles[0].fileType == "video") {
                holder.binding.playVideo.visibility = View.VISIBLE
                Glide.with(context).load(list[position].postFiles[0].postFile)
                    .into(holder.binding.videoBanner)
            }

        }

        // These handlers read postFiles[0]. Their views are visible only when that file exists
        // with the matching type.
        holder.binding.playVideo.setOnClickListener {
            val intent = Intent(context, VideoviewActivity::class.java)
            intent.putExtra("videoUrl", currentCard.postFiles[0].postFile)
            context.startActivity(intent)
        }
        holder.binding.postImage.setOnClickListener {
            val intent = Intent(context, FragmentloaderActivity::class.java)
            intent.putExtra("keyword", "imageview")
            intent.putExtra("imageUrl", currentCard.postFiles[0].postFile)
            context.startActivity(intent)
        }

        // Unlike the like button, a bookmark change updates the icon on this holder directly and
        // does not call notifyDataSetChanged.
        holder.binding.bookmark.setOnClickListener {
            if (currentCard.isUserBookmarked == 0) {
                saveBookMark(currentCard, holder)

            } else if (currentCard.isUserBookmarked == 1) {
                deleteBookmark(currentCard, holder)

            }


        }
        // The icons come from the stored flags. A flag that is neither 0 nor 1 leaves whatever
        // image the reused view already showed.
        if (currentCard.isUserLiked == 0)
            holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart)
        else if (currentCard.isUserLiked == 1) {
            holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart_filled_24dp)
        }

        if (currentCard.isUserBookmarked == 0)
            holder.binding.bookmark.setImageResource(R.drawable.ic_bookmark_24dp)
        else if (currentCard.isUserBookmarked == 1) {
            holder.binding.bookmark.setImageResource(R.drawable.ic_bookmarked_24dp)
        }
        holder.binding.likes.text = currentCard.totalLikes.toString()
        // Both click handlers below share one args bundle.
        val args = Bundle()
        args.putString("postId", currentCard.postId)
        args.putString("postUniqueId", currentCard.postUniqueId)
        // The view's context is cast to AppCompatActivity, so the adapter must be used inside one
        // that has a R.id.container view. The fragment is added on top and put on the back stack,
        // so Back returns to the list. commitAllowingStateLoss lets the commit go through even
        // after the activity has saved its state.
        holder.binding.commentsLayout.setOnClickListener { view ->
            (view.context as AppCompatActivity).run {
                val viewmypostFragment = ViewmypostFragment()
                viewmypostFragment.arguments = args
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.container, viewmypostFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
        // A tap anywhere on the card opens the same detail fragment as the comments area.
        holder.binding.parentLayout.setOnClickListener { view ->
            (view.context as AppCompatActivity).run {
                val viewmypostFragment = ViewmypostFragment()
                viewmypostFragment.arguments = args
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.container, viewmypostFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }


        }


    }

    /**
     * On success the holder's icon switches to bookmarked and the flag is set to 1. Failures are
     * only logged.
     */
    private fun saveBookMark(currentCard: PostsModel, holder: View1ViewHolder) {
        val call: Call<UserModel>? = ApiClient.instance?.`interface`?.saveBookmark(
            preferenceHelper.userId.toString(), preferenceHelper.token,
            currentCard.postId
        )
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                if (response.body() != null && response.body()!!.success) {
                    holder.binding.bookmark.setImageResource(R.drawable.ic_bookmarked_24dp)
                    currentCard.isUserBookmarked = 1


                } else {
                    if (response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)


                    }
                }


            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * This call mirrors saveBookMark but uses the RemoveBookmarkModel response type. On success it
     * sets the flag back to 0 and restores the outline icon.
     */
    private fun deleteBookmark(currentCard: PostsModel, holder: View1ViewHolder) {
        val call: Call<RemoveBookmarkModel>? = ApiClient.instance?.`interface`?.deleteBookmark(
            preferenceHelper.userId.toString(), preferenceHelper.token,
            currentCard.postId
        )
        call!!.enqueue(object : Callback<RemoveBookmarkModel?> {
            override fun onResponse(
                call: Call<RemoveBookmarkModel?>,
                response: Response<RemoveBookmarkModel?>
            ) {
                if (response.body() != null && response.body()!!.success) {
                    holder.binding.bookmark.setImageResource(R.drawable.ic_bookmark_24dp)
                    currentCard.isUserBookmarked = 0


                } else {
                    if (response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)


                    }
                }
            }

            override fun onFailure(call: Call<RemoveBookmarkModel?>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Builds the card's edit/delete menu. The popup holds the card and the bind-time position for
     * its handlers.
     */
    private fun popupDisplay(currentCard: PostsModel, position: Int): PopupWindow {
        val popupWindow = PopupWindow(context)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        val popupMypostBinding: PopupMypostBinding =
            DataBindingUtil.inflate(inflater, R.layout.popup_mypost, null, false)

        popupMypostBinding.editPost.setOnClickListener {
            val intent = Intent(context, TweetActivity::class.java)
            intent.putExtra("postId", currentCard.postId)
            intent.putExtra("postContent", currentCard.content)
            // When amount.toInt() is not positive, an empty string is sent as the amount, so the
            // editor gets no price.
            if (currentCard.amount.toInt() > 0) {
                intent.putExtra("amount", currentCard.amount.toString())
            } else {
                intent.putExtra("amount", "")
            }
            if (currentCard.postFiles.isNotEmpty()) {
                if (currentCard.postFiles[0].fileType == "image") {
                    intent.putExtra("postImageVideo", currentCard.postFiles[0].postFile)
                } else if (currentCard.postFiles[0].fileType == "video") {
                    // For a video, the preview file is sent instead of the video itself, along
                    // with the type and file id.
                    intent.putExtra("postImageVideo", currentCard.postFiles[0].previewFile)
                }
                intent.putExtra("fileType", currentCard.postFiles[0].fileType)
                intent.putExtra("postFileId", currentCard.postFiles[0].postFileId)


            }


            context.startActivity(intent)
            popupWindow.dismiss()


        }
        popupMypostBinding.deletePost.setOnClickListener {
            // A confirmation dialog built from its own layout and shown with the custom dialog
            // theme.
            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)

            val mDeleteDialogView: View
            val alertDialogDeletepostBinding: AlertdialogDeletepostBinding =
                DataBindingUtil.inflate(inflater, R.layout.alertdialog_deletepost, null, false)
            mDeleteDialogView = alertDialogDeletepostBinding.root
            builder.setView(mDeleteDialogView)


            val alertDialog = builder.create()
            alertDialog.show()
            // Only the positive button starts deletion. It uses the position captured when the
            // popup was built.
            alertDialogDeletepostBinding.btnPositive.setOnClickListener {

                deletePost(currentCard.postId, position)

                alertDialog.dismiss()

            }

            alertDialogDeletepostBinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }

            // The popup closes as soon as the dialog appears, and the dialog stays open on its
            // own.
            popupWindow.dismiss()
        }

        // A focusable popup takes focus, so it receives key events such as Back.
        popupWindow.isFocusable = true

        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT


        popupWindow.contentView = popupMypostBinding.root
        return popupWindow
    }

    /**
     * The loading dialog is shown before the request and hidden in both the response and failure
     * callbacks. On success the entry at position is removed and every row is rebound. The removal
     * assumes position still indexes the same post when the response arrives.
     */
    private fun deletePost(postId: String, position: Int) {
        UiUtils.showLoadingDialog(context)
        val call: Call<UserModel>? =
            ApiClient.instance?.`interface`?.deletePost(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                postId
            )
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    list.removeAt(position)
                    notifyDataSetChanged()


                } else {
                    if (response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)


                    }
                }
            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })

    }
}
