/*
 * Binds one chat conversation's messages into list rows, each laid out from the single
 * card_chatmessages layout. Each row's sender id is compared with the signed-in user id from
 * PreferenceConfig, which picks either the "my" or the "others" half of the card. Within that
 * half, uploaded files show an image or a video thumbnail from the first asset through Glide, and
 * plain messages show text. Tapping media opens a viewer activity with the asset's URL.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.ChatMessageModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardChatmessagesBinding
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity

/**
 * The list is read by position only and never changed here, and the context loads images and
 * starts activities.
 */
class ChatMessageRecyclerAdapter(private val chatMessageModelList: List<ChatMessageModel>, private val context: Context) : RecyclerView.Adapter<ChatMessageRecyclerAdapter.ViewHolder>() {

    /**
     * Created on first access, which is the first onBindViewHolder call, and then reused for every
     * row.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }
    class ViewHolder(var binding: CardChatmessagesBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageRecyclerAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var binding: CardChatmessagesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_chatmessages, parent, false)
        return ViewHolder(binding)
    }

    // Involves populating data into the item through holder
    override fun onBindViewHolder(holder: ChatMessageRecyclerAdapter.ViewHolder, position: Int) {
        // Get the data model based on position
        var currentcard: ChatMessageModel = chatMessageModelList[position]
        // userId is turned into a string to match the model's string id, so the id 42 matches
        // fromUserId "42" and that row shows the right-hand "my" layout.
        if (currentcard.fromUserId == preferenceHelper.userId.toString()) {
            holder.binding.myMessage.visibility = View.VISIBLE
            holder.binding.othersMessage.visibility = View.GONE
            // The flag is compared as the string "1", so any other value, null included, takes the
            // text branch.
            if (currentcard.isFileUploaded == "1") {
                holder.binding.myMessagetext.visibility = View.GONE
                // An empty asset list throws on index 0, and the catch logs it. Binding then
                // carries on to the time and profile picture below.
                try {
                    if (currentcard.chatAssetsModelArrayList[0].fileType == "image") {
                        holder.binding.myImageLayout.visibility = View.VISIBLE
                        holder.binding.myVideoLayout.visibility = View.GONE
                        holder.binding.myImagemessage.text = currentcard.message
                        Glide.with(context).load(currentcard.chatAssetsModelArrayList[0].file)
                            .into(holder.binding.myImage)
                    } else if (currentcard.chatAssetsModelArrayList[0].fileType == "video") {
                        holder.binding.myVideoLayout.visibility = View.VISIBLE
                        holder.binding.myImageLayout.visibility = View.GONE
                        holder.binding.myVideomessage.text = currentcard.message
                        Glide.with(context).load(currentcard.chatAssetsModelArrayList[0].file)
                            .into(holder.binding.myContentVideo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                holder.binding.myMessagetext.visibility = View.VISIBLE
                holder.binding.myImageLayout.visibility = View.GONE
                holder.binding.myVideoLayout.visibility = View.GONE
                holder.binding.myMessagetext.text = currentcard.message
            }
            // These lines sit outside the try, so the time and avatar are set even when the asset
            // lookup fails.
            holder.binding.myTime.text = currentcard.created
            Glide.with(context).load(currentcard.fromUserpicture).into(holder.binding.myProfile)

        } else {
            holder.binding.othersMessage.visibility = View.VISIBLE
            holder.binding.myMessage.visibility = View.GONE
            // Unlike the "my" branch, this try also wraps the time and avatar, so an asset failure
            // leaves them unset for this row.
            try {
                if (currentcard.isFileUploaded == "1") {
                    holder.binding.othersMessagetext.visibility = View.GONE
                    if (currentcard.chatAssetsModelArrayList[0].fileType == "image") {
                        holder.binding.othersImageLayout.visibility = View.VISIBLE
                        holder.binding.othersVideoLayout.visibility = View.GONE
                        holder.binding.othersImagemessage.text = currentcard.message
                        Glide.with(context).load(currentcard.chatAssetsModelArrayList[0].file)
                            .into(holder.binding.othersImage)
                    } else if (currentcard.chatAssetsModelArrayList[0].fileType == "video") {
                        holder.binding.othersVideoLayout.visibility = View.VISIBLE
                        holder.binding.othersImageLayout.visibility = View.GONE
                        holder.binding.othersVideomessage.text = currentcard.message
                        Glide.with(context).load(currentcard.chatAssetsModelArrayList[0].file)
                            .into(holder.binding.othersContentVideo)
                    }

                } else {
                    holder.binding.othersMessagetext.visibility = View.VISIBLE
                    holder.binding.othersVideoLayout.visibility = View.GONE
                    holder.binding.othersImageLayout.visibility = View.GONE
                    holder.binding.othersMessagetext.text = currentcard.message
                }
                holder.binding.othersTime.text = currentcard.created
                Glide.with(context).load(currentcard.fromUserpicture) .into(holder.binding.othersProfile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Listeners are set again on every bind, so a recycled holder opens the current row's
        // asset rather than an older one. The asset is read when the tap happens.
        holder.binding.myVideoContainer.setOnClickListener {
            val intent = Intent(context, VideoviewActivity::class.java)
            intent.putExtra("videoUrl",currentcard.chatAssetsModelArrayList[0].file )
            context.startActivity(intent)
        }
        holder.binding.othersVideoContainer.setOnClickListener {
            val intent = Intent(context, VideoviewActivity::class.java)
            intent.putExtra("videoUrl",currentcard.chatAssetsModelArrayList[0].file )
            context.startActivity(intent)
        }
        // Images open FragmentloaderActivity, and the "imageview" keyword goes with the URL as an
        // extra.
        holder.binding.myImageLayout.setOnClickListener {
            val intent = Intent(context, FragmentloaderActivity::class.java)
            intent.putExtra("keyword", "imageview")
            intent.putExtra("imageUrl",currentcard.chatAssetsModelArrayList[0].file)
            context.startActivity(intent)
        }
        holder.binding.othersImageLayout.setOnClickListener {
            val intent = Intent(context, FragmentloaderActivity::class.java)
            intent.putExtra("keyword", "imageview")
            intent.putExtra("imageUrl",currentcard.chatAssetsModelArrayList[0].file)
            context.startActivity(intent)
        }

    }

    // Returns the total count of items in the list
    override fun getItemCount(): Int {
        // The count comes from the list given at construction.
        return chatMessageModelList.size
    }
}
