/*
 * Shows comments as cards with the author's picture, name and text, and a long press opens a
 * confirmation dialog that deletes that comment. On confirm, the comment is removed from the local
 * list and the whole adapter is redrawn before the delete request is even queued. The server's
 * reply then only hides the loading dialog and logs any error. A second helper sends a like status
 * for a comment and changes that card's like count and flag according to the message the server
 * returns. Both requests take the user id and token from one lazily created preference helper.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.CommentsListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogDeletecommentBinding
import com.welvotec.allmyfans.databinding.CardCommentsBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentsRecyclerAdapter(
    var commentsModelList: ArrayList<CommentsListModel>,
    val context: Context
) :
    RecyclerView.Adapter<CommentsRecyclerAdapter.ViewHolder>() {

    /**
     * Created on first use and shared by both network calls, which send its user id and token with
     * every request.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }
    /**
     * Assigned in onCreateViewHolder from the parent's context and reused by the long-press
     * handler to inflate the dialog layout, so it is always set once any card is on screen.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.card_comments, parent, false
        ) as CardCommentsBinding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The card's model is captured here, and the long-press handler later reads its ids from
        // it.
        val currentCard = commentsModelList[position]
        Glide.with(holder.itemView.context).load(currentCard.userPicture)
            .into(holder.binding.profilePicComment)
        holder.binding.profilenameComment.text = currentCard.userDisplayName
        holder.binding.commentText.text = currentCard.comment

        val bundle = Bundle()
        bundle.putString("postId", currentCard.postId)
        bundle.putString("postCommentId", currentCard.postCommentId)
        bundle.putString("content", currentCard.comment)
        bundle.putString("name", currentCard.userDisplayName)
        bundle.putString("picture", currentCard.userPicture)
        // Returning true marks the long press as consumed, so no ordinary click fires after the
        // dialog opens.
        holder.parentLayout.setOnLongClickListener {


            val builder = AlertDialog.Builder(
                context,
                R.style.MyDialogTheme
            )


            // No parent is passed because the dialog attaches the inflated root itself through
            // setView.
            val view = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.alertdialog_deletecomment,
                null,
                false
            ) as AlertdialogDeletecommentBinding


            builder.setView(view.root)

            val alertDialog = builder.create()
            alertDialog.show()

            view.btnPositive.setOnClickListener {

                // The local removal happens first, so the card disappears even if the server later
                // rejects the delete. For example, with three comments, confirming on index 1
                // leaves two and shifts the last one to index 1.
                commentsModelList.removeAt(position)
                notifyDataSetChanged()
                deleteComment(currentCard.postId, currentCard.postCommentId, position)
                alertDialog.dismiss()
            }

            view.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }

            return@setOnLongClickListener true

        }


    }

    /**
     * Shows a blocking loading dialog, sends the user id, token, post id and comment id, and hides
     * the loader in both the response and the failure callback.
     */
    private fun deleteComment(postId: String, postCommentId: String, position: Int) {

        UiUtils.showLoadingDialog(context)
        val call = ApiClient.getInstance()!!.getInterface().deleteComment(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            postId, postCommentId
        )

        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                UiUtils.hideLoadingDialog()
                // Only a parsed body with success false is logged; a null body, such as from an
                // HTTP error, is ignored without notice.
                if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(
                call: Call<UserModel?>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", "$t")
            }

        })

    }

    /**
     * The server's message decides the change: "Liked" adds one like and sets isUserLiked to 1,
     * "Like removed" subtracts one and sets it to 0, and any other message leaves the card
     * untouched. For example, 4 likes plus "Liked" gives 5.
     */
    private fun saveCommentLikes(postCommentId: String, currentCard: CommentsListModel, status: String) {
        val call = ApiClient.getInstance()!!.getInterface()
            .saveCommentLikes(
                preferenceHelper.userId.toString(),
                preferenceHelper.token, postCommentId, status
            )

        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                if (response.body() != null && response.body()!!.success) {
                    var count = currentCard.totalLikes
                    if (response.body()!!.message == "Liked") {

                        currentCard.totalLikes = count + 1
                        currentCard.isUserLiked = 1
                        notifyDataSetChanged()
                    } else if (response.body()!!.message == "Like removed") {
                        currentCard.totalLikes = count - 1
                        currentCard.isUserLiked = 0
                        notifyDataSetChanged()
                    }
                } else if (response.body() != null && !response.body()!!.success) {


                    Log.e("Success", response.body()!!.error)
                }
            }

            // Nothing is shown to the user here; the failure is only logged and the card keeps its
            // old counts.
            override fun onFailure(
                call: Call<UserModel?>,
                t: Throwable
            ) {
                Log.e("exception", "$t")
            }

        })


    }


    override fun getItemCount(): Int {
        return commentsModelList.size
    }

    /**
     * Holds the card binding; parentLayout is the view that receives the long press.
     */
    inner class ViewHolder(var binding: CardCommentsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

}
