/*
 * Shows live entries in a RecyclerView. Each row is inflated through data binding and filled with
 * the user, title and description of the item at its position. A tap on a row is reported to the
 * listener as that row's position, and getItem turns the position back into the model; setData
 * swaps in a whole new list and redraws every row.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.LiveListModel
import com.welvotec.allmyfans.databinding.RecyclerItemLiveBinding

class LiveListAdapter(private var mLiveList: List<LiveListModel>, private val listener : LiveItemClickListener, val context: Context) : RecyclerView.Adapter<LiveListAdapter.ViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater
    interface LiveItemClickListener{
        fun itemClick(index : Int)
    }
    inner class ViewHolder(var binding: RecyclerItemLiveBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)

        val binding2 : ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recycler_item_live, parent, false)

        return ViewHolder(binding2 as RecyclerItemLiveBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val listItem = mLiveList[position]
        Log.e("live", listItem.username)

        with(holder.binding) {
            // The user name gets a fixed suffix, so a username "x" is shown as "x is Live".
            textViewLiveUser.text = listItem.username+" is Live"
            textViewLiveTitle.text = listItem.title
            textViewLiveDescription.text = listItem.description

            itemView.setOnClickListener{
                // Passes the position this holder had when it was bound, and the listener resolves
                // it through getItem.
                listener.itemClick(position)
            }
        }
    }

    fun getItem(index: Int): LiveListModel {
        return mLiveList[index]
    }

    override fun getItemCount(): Int {
        return mLiveList.size
    }
    fun setData(list: List<LiveListModel>) {
        // The list is replaced, not merged, and the adapter keeps the caller's list object.
        mLiveList = list
        Log.e("mLiveList --->>", list.toString())
        // With no diffing, every visible row is rebound against the new list.
        notifyDataSetChanged()
    }
}
