/*
 * Shows favourite users as cards with a name, a picture and a remove button that asks the server
 * to delete that favourite. Unlike comment deletion, the item leaves the list only after the
 * server confirms success. Then the adapter is redrawn, the activity-scoped ListsViewModel
 * receives setLike("Favourite") and a toast shows the server's message. The view model comes from
 * the hosting activity, so context must be an AppCompatActivity.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.FavUserListModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardFavuserBinding
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavusersRecyclerAdapter(
    var favUserModelList: ArrayList<FavUserListModel>,
    val context: Context
) : RecyclerView.Adapter<FavusersRecyclerAdapter.ViewHolder>() {

    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }
    /**
     * Stays null until the first holder is created, and it is only used through a safe call in the
     * success callback.
     */
    var listsViewModel: ListsViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.card_favuser, parent, false
        ) as CardFavuserBinding
        // Comes from the activity's ViewModel store, so every call returns the same instance that
        // other screens in that activity observe. The cast throws if context is not an
        // AppCompatActivity.
        listsViewModel = ViewModelProviders.of(context as AppCompatActivity).get(ListsViewModel::class.java)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentCard = favUserModelList[position]
        holder.binding.profileName.text = currentCard.favUserModel.name
        Glide.with(holder.itemView.context).load(currentCard.favUserModel.picture)
            .into(holder.binding.profilePic)


        holder.binding.removeFavuser.setOnClickListener {
            // Sends the favourite record's own id, not the favourited user's model. The list
            // itself changes only in the success callback.
            deleteFavUser(favUserModelList,position, currentCard.id.toString())
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return favUserModelList.size
    }

    inner class ViewHolder(var binding: CardFavuserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }
    /**
     * Receives the same list the adapter holds, so removing from it directly changes what
     * getItemCount reports.
     */
    private fun deleteFavUser(
        favUserModelList: ArrayList<FavUserListModel>,
        position: Int,
        favUserId: String
    ) {
        UiUtils.showLoadingDialog(context)
        val call = ApiClient.getInstance()!!.getInterface().deleteFavUser(
            preferenceHelper.userId.toString(),
            preferenceHelper.token, favUserId
        )
        Log.e("fsaff" ,favUserId )

        call.enqueue(object : Callback<UserStatusModel?> {
            override fun onResponse(
                call: Call<UserStatusModel?>,
                response: Response<UserStatusModel?>
            ) {
                UiUtils.hideLoadingDialog()
                // On success, the entry at the bind-time position is removed and the whole list is
                // redrawn. The shared view model is notified with "Favourite" so other observers
                // can refresh.
                if (response.body() != null && response.body()!!.success) {
                    favUserModelList.removeAt(position)
                    notifyDataSetChanged()
                    listsViewModel?.setLike("Favourite")
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(context, response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure hides the loader and logs the message, leaving the list unchanged
            // and the user without a toast.
            override fun onFailure(
                call: Call<UserStatusModel?>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", "${t.message}")
            }

        })

    }

}
