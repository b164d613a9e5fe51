/*
 * Binds a fixed list of notifications into item_notification rows for a RecyclerView.
 * onCreateViewHolder inflates a row and caches its three views in MyViewHolder, and
 * onBindViewHolder then fills them from the item at that position. The list is only read, so
 * getItemCount always matches its size.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.NotificationModel

class NotificationAdapter(private var notificationsList: List<NotificationModel>) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.postText)
        var year: TextView = view.findViewById(R.id.time)
        var imageview : ImageView=view.findViewById(R.id.circleImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val notify = notificationsList[position]
        holder.title.text = notify.message
        // Keeps only the first ten characters of createdAt; a null value or one shorter than ten
        // characters throws here.
        holder.year.text = notify.createdAt!!.substring(0,10)

        Glide.with(holder.itemView.context).load(notify.fromUserpicture).into(holder.imageview)
    }

    override fun getItemCount(): Int {
        return notificationsList.size
    }
}
