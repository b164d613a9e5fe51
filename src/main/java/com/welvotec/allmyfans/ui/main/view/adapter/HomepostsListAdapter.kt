/*
 * Shows a list of posts as cards and links each card's controls to network calls, dialogs and
 * fragment navigation. onCreateViewHolder inflates a card and fetches four view models scoped to
 * the activity. onBindViewHolder fills the card from the PostsModel at that position and sets
 * click listeners that call the private helpers below. Those helpers enqueue Retrofit calls with
 * the stored user id and token. On success they change the same PostsModel in place, then redraw
 * one holder or call notifyDataSetChanged. The context must be an AppCompatActivity, because it is
 * cast to one for view models, LiveData owners and fragment transactions.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.RemoveBookmarkModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogBlockuserBinding
import com.welvotec.allmyfans.databinding.AlertdialogPayforpostBinding
import com.welvotec.allmyfans.databinding.AlertdialogReportpostBinding
import com.welvotec.allmyfans.databinding.AlertdialogSendtipsBinding
import com.welvotec.allmyfans.databinding.CardOtheruserpostBinding
import com.welvotec.allmyfans.databinding.PopupBinding
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity
import com.welvotec.allmyfans.ui.main.view.fragment.OtheruserprofileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ViewmypostFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ViewotherspostFragment
import com.welvotec.allmyfans.ui.main.viewmodel.CommentsViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.LikeViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.SubscriptionViewModel
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The list is public and changed in place by the response callbacks, which write totalLikes,
 * isUserLiked, isUserBookmarked and paymentInfoModel.isUserNeedsPay. paypalInterface receives
 * PayPal unlock requests, which this class does not handle itself.
 */
class HomepostsListAdapter(private val context: Context, var list: ArrayList<PostsModel>, private var paypalInterface: PaypalInterface) :
    RecyclerView.Adapter<HomepostsListAdapter.View1ViewHolder>() {

    /**
     * Built from the adapter context on first use. Every request reads userId and token from it.
     * userId is also compared with a card's userId to choose between the own-post and other-user
     * screens.
     */
    private val preferenceHelper: PreferenceConfig by lazy{PreferenceConfig(context )}
    /**
     * Set only in onCreateViewHolder. The tip and unlock dialogs inflate with it, which works
     * because their buttons exist only on holders that have already been created.
     */
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Assigned again on every onCreateViewHolder. ViewModelProviders returns the same instance for
     * the same activity, so each assignment keeps the same shared object.
     */
    internal var likeViewModel: LikeViewModel? = null
    private var listsViewModel: ListsViewModel? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    /**
     * Its postId and commentCount LiveData are watched by one observer per holder, so comment
     * counts changed elsewhere in the activity reach the matching rows.
     */
    private var commentsViewModel: CommentsViewModel? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): View1ViewHolder {

        // Taken from the parent on each creation, overwriting the previous value.
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.card_otheruserpost,
            parent,
            false
        ) as CardOtheruserpostBinding

        // The cast here smart-casts the private val context, so the next three lines can pass it
        // without a cast. All four models belong to the activity, so any other code holding the
        // same instances shares their values with this adapter.
        subscriptionViewModel = ViewModelProviders.of(context as AppCompatActivity).get(SubscriptionViewModel::class.java)
        listsViewModel = ViewModelProviders.of(context).get(ListsViewModel::class.java)
        commentsViewModel = ViewModelProviders.of(context).get(CommentsViewModel::class.java)
        likeViewModel = ViewModelProviders.of(context).get(LikeViewModel::class.java)

        return View1ViewHolder(binding)

    }

    // total number of rows
    override fun getItemCount(): Int {
        // Callers replacing the list should notify the adapter afterwards.
        return list.size
    }

    /**
     * Inner, so the listeners and callbacks can reach the adapter's list, view models and helpers
     * through the holder.
     */
    inner class View1ViewHolder(var binding: CardOtheruserpostBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Registered on two LiveData sources and typed Observer<Any?>, so one instance fits both.
         * It is kept here so the next bind of this holder can unregister it.
         */
        var commentObserver: Observer<Any?>? = null
        var likeObserver: Observer<Any?>? = null
    }

    /**
     * Sends the like state to the server. Status "1" likes and "0" removes a like, as chosen by
     * the button listener. The server's message decides the change. Example: totalLikes 4 and
     * message "Liked" gives 5 and isUserLiked 1; "Like removed" gives 3 and 0. Any other message
     * leaves the card unchanged even when success is true.
     */
    private fun saveLikeDislike(postId: String, currentCard: PostsModel, status: String, position: Int) {
        val saveLikeDislikeResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().saveLikeDislike(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            postId,
            status
        )
        saveLikeDislikeResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // A null body, as for a non-2xx response, falls through both branches and changes
                // nothing.
                if (response.body()!=null && response.body()!!.success) {

                    // The count is read from the card when the response arrives, not when the
                    // button was tapped.
                    val likeCount: Int = currentCard.totalLikes
                    if (response.body()?.message == "Liked") {
                        currentCard.totalLikes = likeCount+1
                        currentCard.isUserLiked = 1
                        // Rebinds every visible row. That re-reads totalLikes and isUserLiked, and
                        // rebuilds each row's listeners, observers and popup.
                        notifyDataSetChanged()

                        // setLike is called before postId because the like observer listens only
                        // to postId and reads checkLike at the moment postId changes.
                        likeViewModel?.setLike("liked")
                        likeViewModel?.postId(postId)

                    } else if (response.body()?.message == "Like removed") {
                        val like = likeCount - 1
                        currentCard.totalLikes = like
                        currentCard.isUserLiked = 0
                        notifyDataSetChanged()
                        likeViewModel?.setLike("unliked")
                        likeViewModel?.postId(postId)
                    }
                } else {
                    // A failed request only logs the server error. The card and the heart icon
                    // stay as they were.
                    if (response.body()!=null &&!response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }
            // A network failure is only logged, so the user sees no change.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * All binding runs inside one try. If any step throws, the steps after it are skipped and the
     * row can keep views from its recycled card. Click listeners set here run later, outside this
     * try. Their closures capture currentCard and holder from this bind.
     */
    override fun onBindViewHolder(holder: View1ViewHolder, position: Int) {

        // get the current item
        val currentCard: PostsModel = list[position]
        try {

            // Glide loads the image asynchronously and ties the request to the context's
            // lifecycle.
            Glide.with(context).load(currentCard.userPicture).into(holder.binding.circleImageView)

            holder.binding.name.text = currentCard.userDisplayName
            // For example, userName "abc" is shown as "@abc".
            holder.binding.username.text = "@" + currentCard.userName
            // Assumes publishTime looks like "YYYY-MM-DD HH:MM:SS...": characters 0–9 give the
            // date and 11–18 give the time. A null or shorter string gives a blank or partial
            // date and time.
            holder.binding.date.text = currentCard.publishTime?.take(10)
            // drop(11).take(8) keeps at most eight characters, e.g. "HH:MM:SS", and drops any
            // fractional seconds or zone suffix.
            holder.binding.time.text = currentCard.publishTime?.drop(11)?.take(8)
            holder.binding.postText.text = currentCard.content

            // The choice is made from isUserLiked at tap time. A value other than 0 or 1 sends
            // nothing. The card changes only after the server confirms.
            holder.binding.likeDislikeButton.setOnClickListener {
                when {
                    currentCard.isUserLiked == 0 -> {
                        saveLikeDislike(currentCard.postId, currentCard, "1", position)
                    }
                    currentCard.isUserLiked == 1 -> {
                        saveLikeDislike(currentCard.postId, currentCard, "0", position)
                    }
                }
            }
            // Only the first attached file is shown. Media views are hidden first, so posts with no
            // files show none from a recycled row.
            holder.binding.imageLayout.visibility = View.GONE
            holder.binding.playVideo.visibility = View.GONE
            holder.binding.unlockImage.visibility = View.GONE
            holder.binding.unlockVideo.visibility = View.GONE
            // A first file whose type is neither "image" nor "video" leaves all media views
            // hidden.
            if (currentCard.postFiles.isNotEmpty()) {
             if (currentCard.postFiles[0].fileType == "image") {
                 holder.binding.imageLayout.visibility = View.VISIBLE
                 Glide.with(context).load(currentCard.postFiles[0].postFile).into(
                     holder.binding.postImage
                 )
                 // A value of 1 locks the post: both media views are disabled, so their click
                 // listeners do not fire, and the unlock label shows paymentText. Both views are
                 // enabled or disabled in every branch, so a recycled row does not keep an earlier
                 // card's state.
                 if (currentCard.paymentInfoModel.isUserNeedsPay == 1) {
                     holder.binding.postImage.isEnabled = false
                     holder.binding.playVideo.isEnabled = false
                     holder.binding.unlockImage.visibility = View.VISIBLE
                     holder.binding.unlockVideo.visibility = View.GONE
                     holder.binding.unlockImage.text = currentCard.paymentInfoModel.paymentText
                 } else {
                     holder.binding.postImage.isEnabled = true
                     holder.binding.playVideo.isEnabled = true
                     holder.binding.unlockImage.visibility = View.GONE
                     holder.binding.unlockVideo.visibility = View.GONE
                 }
             } else if (currentCard.postFiles[0].fileType == "video") {
                 // Only the play control is made visible here. The file URL is loaded into
                 // videoBanner.
                 holder.binding.playVideo.visibility = View.VISIBLE
                 Glide.with(context).load(currentCard.postFiles[0].postFile).into(holder.binding.videoBanner)
                 // Uses the same lock rule as images, except that the unlock label for video is
                 // the one shown.
                 if (currentCard.paymentInfoModel.isUserNeedsPay == 1) {
                     holder.binding.postImage.isEnabled = false
                     holder.binding.playVideo.isEnabled = false
                     holder.binding.unlockVideo.visibility = View.VISIBLE
                     holder.binding.unlockImage.visibility = View.GONE
                     holder.binding.unlockVideo.text = currentCard.paymentInfoModel.paymentText
                 } else {
                     holder.binding.postImage.isEnabled = true
                     holder.binding.playVideo.isEnabled = true
                     holder.binding.unlockVideo.visibility = View.GONE
                     holder.binding.unlockImage.visibility = View.GONE
                 }
             }
         }
            // Opens FragmentloaderActivity in its "imageview" mode with the first file's URL.
            // While the post is locked, the disabled view does not deliver this click.
            holder.binding.postImage.setOnClickListener {
                val intent = Intent(context, FragmentloaderActivity::class.java)
                intent.putExtra("keyword", "imageview")
                // Reads postFiles[0] at click time. A post with no files opens nothing.
                if (currentCard.postFiles.isEmpty()) return@setOnClickListener
                intent.putExtra("imageUrl", currentCard.postFiles[0].postFile)
                context.startActivity(intent)
            }

            // The Bundle is filled from card.user before the branch, but only the other-user
            // fragment receives it. The own-profile branch starts ProfileFragment without
            // arguments.
            holder.binding.gotoProfile.setOnClickListener { v ->
                val mActivity = v.context as AppCompatActivity
                val args = Bundle()
                args.putString("user_id", currentCard.userId)
                args.putString("profile_name", currentCard.user!!.name)
                args.putString("profile_pic", currentCard.user!!.picture)
                args.putString("cover_pic", currentCard.user!!.cover)
                args.putString("followers", currentCard.user!!.totalFollowers)
                args.putString("followings", currentCard.user!!.totalFollowings)
                args.putString("token", currentCard.user!!.token)
                args.putString("userUniqueId", currentCard.user!!.uniqueId)
                args.putString("userName", currentCard.user!!.username)
                if (currentCard.userId==preferenceHelper.userId.toString()){
                    val profileFragment = ProfileFragment()
                    // add, not replace, puts the fragment on top of the feed in R.id.container.
                    // addToBackStack lets Back remove it. commitAllowingStateLoss lets the commit
                    // run after state has been saved, but the transaction may be lost if the
                    // activity is restored.
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, profileFragment).addToBackStack(null).commitAllowingStateLoss()
                }
                else {

                    val profileFragment = OtheruserprofileFragment()
                    profileFragment.arguments = args
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, profileFragment).addToBackStack(null).commitAllowingStateLoss()

                }
            }

           // Reads postFiles[0] at tap time and passes its URL to VideoviewActivity. While the
           // post is locked, playVideo is disabled and this does not fire.
           holder.binding.playVideo.setOnClickListener {
                val i = Intent(context, VideoviewActivity::class.java)
                i.putExtra("videoUrl", currentCard.postFiles[0].postFile)
                context.startActivity(i)
            }

            // Toggles from isUserBookmarked at tap time. The helpers change the icon and the flag
            // only after the server confirms.
            holder.binding.bookmark.setOnClickListener {
                if (currentCard.isUserBookmarked == 0) {
                    saveBookMark(currentCard, holder)
                } else if (currentCard.isUserBookmarked == 1) {
                    deleteBookmark(currentCard, holder)
                }
            }

            // The starting count comes from the comments loaded with the post. The comment
            // observer may replace it straight away.
            holder.binding.comments.text = currentCard.postComments.size.toString()
            // Each holder keeps one observer per view model, tied to the activity's lifecycle.
            // Rebinding removes the previous one first, so only the current card updates this row.
            holder.commentObserver?.let {
                // It is removed from both sources because it was registered on both.
                commentsViewModel!!.postId.removeObserver(it)
                commentsViewModel!!.commentCount.removeObserver(it)
            }
            // Ignores the emitted value and reads both LiveData values. A change to either source
            // therefore updates this row, but only while the view model's postId equals this
            // card's postId.
            holder.commentObserver = Observer<Any?> {
                // Update the UI.
                if (commentsViewModel!!.postId.value == currentCard.postId) {
                    commentsViewModel!!.commentCount.value?.let { count -> holder.binding.comments.text = count }
                }
            }
            // The activity is the lifecycle owner, so the observer lives until it is removed on
            // rebind or the activity is destroyed. LiveData hands the latest value to a newly
            // registered observer while the owner is active. If the last postId matches this card,
            // the count is replaced straight away.
            commentsViewModel!!.postId.observe(context as AppCompatActivity, holder.commentObserver!!)
            commentsViewModel!!.commentCount.observe(context, holder.commentObserver!!)
            // Removed from postId only, because that is the only source it is registered on.
            holder.likeObserver?.let { likeViewModel!!.postId.removeObserver(it) }
            // Compares the emitted postId with this card's. checkLike values other than "liked" or
            // "unliked" leave the icon unchanged.
            holder.likeObserver = Observer<Any?> { postId ->
                // Update the UI.
                if (postId == currentCard.postId) {
                    if (likeViewModel!!.checkLike.value == "liked") {
                        holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart_filled_24dp)
                    }
                    if (likeViewModel!!.checkLike.value == "unliked") {
                        holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart)
                    }
                }
            }
            // Registration can apply the latest view-model state at once. The icon lines below run
            // afterwards, so on bind the card's own isUserLiked decides the icon.
            likeViewModel!!.postId.observe(context, holder.likeObserver!!)
            // Both icon choices are set explicitly, so a recycled row does not keep the earlier
            // card's heart. Values other than 0 or 1 leave whatever icon was there.
            if (currentCard.isUserLiked == 0) {
                holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart)
            } else if (currentCard.isUserLiked == 1) {
                holder.binding.likeDislikeButton.setImageResource(R.drawable.ic_heart_filled_24dp)
            }
            // to check weather we have bookmarked the post for not
            if (currentCard.isUserBookmarked == 0) {
                holder.binding.bookmark.setImageResource(R.drawable.ic_bookmark_24dp)
            } else if (currentCard.isUserBookmarked == 1) {
                holder.binding.bookmark.setImageResource(R.drawable.ic_bookmarked_24dp)
            }

            // totalLikes changes only in saveLikeDislike, followed by a full rebind.
            holder.binding.likes.text = currentCard.totalLikes.toString()
            //add arguments
            val args = Bundle()
            // This one Bundle goes to the unlock dialog, the payment-success screen and both
            // post-detail listeners.
            args.putString("postUniqueId", currentCard.postUniqueId)
            args.putString("postId", currentCard.postId)

            // "subscription" only pushes a value to the shared subscription view model. "ppv"
            // opens the pay-per-view dialog with the card's amount. Any other payment type does
            // nothing.
            holder.binding.unlockImage.setOnClickListener {

            if (currentCard.paymentInfoModel.postPaymentType == "subscription") {
                subscriptionViewModel?.setSubs("subscription")
            } else if (currentCard.paymentInfoModel.postPaymentType == "ppv") {
                unlockPost(currentCard.amount, currentCard.postId, args, holder)
            }

            }

            // Same dispatch as unlockImage, for the video unlock label.
            holder.binding.unlockVideo.setOnClickListener {
                if (currentCard.paymentInfoModel.postPaymentType == "subscription") {
                    subscriptionViewModel?.setSubs("subscription")
                } else if (currentCard.paymentInfoModel.postPaymentType == "ppv") {
                    unlockPost(currentCard.amount, currentCard.postId, args, holder)
                }
            }

            // Opens the post detail as the own-post screen when the author is the stored user, and
            // as the other-user screen otherwise. Both receive the same Bundle.
            holder.binding.commentsLayout.setOnClickListener { v ->
                val mActivity = v.context as AppCompatActivity

                if (currentCard.userId == preferenceHelper.userId.toString()) {
                    val viewmypostFragment = ViewmypostFragment()
                    viewmypostFragment.arguments = args
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewmypostFragment).addToBackStack(null).commitAllowingStateLoss()
                } else {
                    val viewotherspostFragment = ViewotherspostFragment()
                    viewotherspostFragment.arguments = args
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewotherspostFragment).addToBackStack(null).commitAllowingStateLoss()
                }
            }

            // Tapping anywhere on the card opens the same detail screen as the comments area.
            holder.binding.parentLayout.setOnClickListener { v ->
                val mActivity = v.context as AppCompatActivity
                if (currentCard.userId == preferenceHelper.userId.toString()) {
                    val viewmypostFragment = ViewmypostFragment()
                    viewmypostFragment.arguments = args
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewmypostFragment).addToBackStack(null).commitAllowingStateLoss()
                } else {
                    val viewotherspostFragment = ViewotherspostFragment()
                    viewotherspostFragment.arguments = args
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewotherspostFragment).addToBackStack(null).commitAllowingStateLoss()
                }
            }


            // A new PopupWindow is built on every bind. A null shareLink is shared as empty text.
            val popupwindowObj = popupDisplay(currentCard.postId, currentCard.shareLink.orEmpty(),currentCard.userId)
            // Shows the popup built for this bind, anchored under sideMenu with no offset.
            holder.binding.sideMenu.setOnClickListener { popupwindowObj.showAsDropDown(it, 0, 0) }

           // The checkboxes are tested in order card, wallet, paypal, so when several are checked
           // the first one wins. The dialog closes only after a send or on the negative button. An
           // empty amount keeps it open with a message.
           holder.binding.sendTips.setOnClickListener {
               val alertDialogBuilder = android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
               val alertDialogBinding = DataBindingUtil.inflate<AlertdialogSendtipsBinding>(layoutInflater, R.layout.alertdialog_sendtips, null, false)
               alertDialogBuilder.setView(alertDialogBinding.root)
               val alertDialog = alertDialogBuilder.create()
               alertDialog.show()
               alertDialogBinding.btnPositive.setOnClickListener {
                   if (alertDialogBinding.card.isChecked) {
                      // The tip text is later converted to Int. Only a whole number gets
                      // through; "5.5" or a value beyond Int range only shows a message.
                      if (!alertDialogBinding.addtipsEdittext.text.isEmpty()) {
                          // Passes the raw text. sendTipsByCard parses it and rejects it there.
                          sendTipsByCard(alertDialogBinding.addtipsEdittext.text.toString(), currentCard.userId, currentCard.postId)
                          alertDialog.dismiss()
                      }
                      else{
                          Toast.makeText(context, "Please add tip..", Toast.LENGTH_SHORT).show()
                      }
                   }
                   else if (alertDialogBinding.wallet.isChecked) {
                       if (!alertDialogBinding.addtipsEdittext.text.isEmpty()) {
                           // Same as the card path, but the tip is charged through
                           // sendTipsByWallet.
                           sendTipsByWallet(alertDialogBinding.addtipsEdittext.text.toString(), currentCard.userId, currentCard.postId)
                           alertDialog.dismiss()
                       }
                       else{
                           Toast.makeText(context, "Please add tip..", Toast.LENGTH_SHORT).show()
                       }

                   }
                   else if (alertDialogBinding.paypal.isChecked) {
                   }
                   else{
                       // Reached when no payment option is checked.
                       if (!alertDialogBinding.paypal.isChecked && !alertDialogBinding.card.isChecked && !alertDialogBinding.wallet.isChecked
                           && !alertDialogBinding.paypal.isChecked) {
                           Toast.makeText(context, "Select a payment mode", Toast.LENGTH_SHORT).show()
                       }
                   }
               }
               // Closes without sending anything.
               alertDialogBinding.btnNegative.setOnClickListener {
                   alertDialog.dismiss() }
           }
        }catch (e:Exception){
            Log.e("Exception", e.toString())
        }
    }

    /**
     * Asks how to pay for a pay-per-view post. In the description, the first $ is a literal and
     * $amount is a template: amount 4.5f shows "Do you want to pay $4.5 to unlock ?", and 5f shows
     * "$5.0". PayPal hands the postId, the amount as text and the Bundle to paypalInterface. The
     * dialog closes on the positive button even if nothing is checked.
     */
    private fun unlockPost(amount: Float, postId: String, args: Bundle, holder: View1ViewHolder) {
        val alertDialogBuilder = android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        val alertDialogBinding = DataBindingUtil.inflate<AlertdialogPayforpostBinding>(
            layoutInflater,
            R.layout.alertdialog_payforpost,
            null,
            false
        )
        alertDialogBuilder.setView(alertDialogBinding.root)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        alertDialogBinding.unlockPostClose.setOnClickListener { alertDialog.dismiss() }
        alertDialogBinding.dialogDesc.text = "Do you want to pay $$amount to unlock ?"
        // Card and wallet update this holder when their response arrives. The dialog itself closes
        // right away.
        alertDialogBinding.btnPositive.setOnClickListener {
            if (alertDialogBinding.card.isChecked) {
                paymentByStripe(postId, args, holder)
            } else if (alertDialogBinding.wallet.isChecked) {
                paymentByWallet(postId, args, holder)
            } else if (alertDialogBinding.paypal.isChecked) {
                paypalInterface.onUnlockPostPaypal(postId, amount.toString(), args)
            }
            alertDialog.dismiss()
        }
    }

    /**
     * Shows a loading dialog and hides it in both callbacks. On success it unlocks the post, then
     * opens the other-user post detail with the given Bundle.
     */
    private fun paymentByStripe(postId: String, args: Bundle, holder: View1ViewHolder) {
        UiUtils.showLoadingDialog(context)
        val paymentByStripeResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().payPostByStripe(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            postId
        )
        paymentByStripeResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // A non-null body with success false shows the server error. A null body only
                // hides the loading dialog.
                if (response.body()!=null && response.body()!!.success) {
                    // The context is cast again here because the fragment transaction needs the
                    // activity's fragment manager.
                    val activity = context as AppCompatActivity
                    // Unlocks this holder directly without notifying the adapter, and clears the
                    // card's isUserNeedsPay so a later rebind keeps it unlocked.
                    list.find { it.postId == postId }?.paymentInfoModel?.isUserNeedsPay = 0
                    holder.binding.postImage.isEnabled = true
                    holder.binding.playVideo.isEnabled = true
                    holder.binding.unlockImage.visibility = View.GONE
                    holder.binding.unlockVideo.visibility = View.GONE
                    // Opened on every successful payment. The own-post screen is not considered
                    // here.
                    val viewotherspostFragment =
                        ViewotherspostFragment()
                    viewotherspostFragment.arguments = args
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewotherspostFragment).addToBackStack(null).commitAllowingStateLoss()
                } else {
                    // The error string is shown to the user and also logged.
                    if (response.body()!=null && !response.body()!!.success) {
                        Toast.makeText(
                            context,
                            response.body()!!.error,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        Log.e("Success5", response.body()!!.error)
                    }
                }
            }

            // A network failure hides the loader and logs the error, with no message to the user.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Same flow as paymentByStripe, but the charge is made through payPostByWallet. The card found
     * by postId is unlocked the same way.
     */
    private fun paymentByWallet(postId: String, args: Bundle, holder: View1ViewHolder) {
        UiUtils.showLoadingDialog(context)
        val paymentByWallletResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().payPostByWallet(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            postId
        )
        paymentByWallletResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body()!=null && response.body()!!.success) {
                    val activity = context as AppCompatActivity
                    // Found by postId rather than position, so the right card is changed even if
                    // rows moved while the request was running.
                    list.find { it.postId == postId }?.paymentInfoModel?.isUserNeedsPay = 0
                    holder.binding.postImage.isEnabled = true
                    holder.binding.playVideo.isEnabled = true
                    holder.binding.unlockImage.visibility = View.GONE
                    holder.binding.unlockVideo.visibility = View.GONE
                    val viewotherspostFragment =
                        ViewotherspostFragment()
                    viewotherspostFragment.arguments = args
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, viewotherspostFragment).addToBackStack(null).commitAllowingStateLoss()
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Toast.makeText(
                            context,
                            response.body()!!.error,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        Log.e("Success5", response.body()!!.error)
                    }
                }
            }
            // A network failure hides the loader and logs the error, with no message to the user.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Parses the entered text before any network work. "25" sends 25. "5.5", "abc" or
     * "99999999999" make toIntOrNull return null, so only a message is shown and no loader
     * appears. The request sends the current user's id and token, the tip, the post and the
     * recipient user's id, in that order.
     */
    private fun sendTipsByCard(amount: String, userId: String, postId: String) {
        Log.e("fdsfs", "card")
        val tip = amount.toIntOrNull() ?: run {
            Toast.makeText(context, "Please add tip..", Toast.LENGTH_SHORT).show()
            return
        }
        UiUtils.showLoadingDialog(context)
        // Logs the recipient user id.
        Log.e("sdsd", userId)
        val sendTipsByStripe: Call<UserModel> = ApiClient.getInstance()!!.getInterface().sendTipByStripe(
            preferenceHelper.userId.toString(), preferenceHelper.token,tip, postId, userId)
        sendTipsByStripe.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // On success the server's own message is shown.
                if (response.body()!=null && response.body()!!.success) {
                     Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Toast.makeText(context,response.body()!!.error,Toast.LENGTH_SHORT).show()
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            // Unlike the payment helpers, a network failure here also shows the exception message.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()

            }
        })
    }
    /**
     * Same parsing and result messages as sendTipsByCard, but the tip is sent through
     * sendTipByWallet.
     */
    private fun sendTipsByWallet(amount: String, userId: String, postId: String) {
        Log.e("fdsfs", "wallet")
        val tip = amount.toIntOrNull() ?: run {
            Toast.makeText(context, "Please add tip..", Toast.LENGTH_SHORT).show()
            return
        }
        UiUtils.showLoadingDialog(context)
        val sendTipsByWallet: Call<UserModel> = ApiClient.getInstance()!!.getInterface().sendTipByWallet(
            preferenceHelper.userId.toString(), preferenceHelper.token,tip, postId, userId)
        sendTipsByWallet.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body()!=null && response.body()!!.success) {
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()

                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Toast.makeText(context,response.body()!!.error,Toast.LENGTH_SHORT).show()
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            // Hides the loader, then logs and shows the failure message.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * On success it pushes "Bookmarked" to the shared lists view model, then updates the icon on
     * the holder captured at tap time and sets the card's flag, without notifying the adapter.
     */
    private fun saveBookMark(currentCard: PostsModel, holder: View1ViewHolder) {
        val saveBookmarkResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().saveBookmark(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            currentCard.postId
        )
        // response body
        saveBookmarkResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // Server errors and null bodies are only logged or ignored, so the icon stays
                // unbookmarked.
                if (response.body()!=null && response.body()!!.success) {
                    listsViewModel?.setLike("Bookmarked")
                    Toast.makeText(context, "Bookmark added Successfully!!", Toast.LENGTH_SHORT).show()
                    holder.binding.bookmark.setImageResource(R.drawable.ic_bookmarked_24dp)
                    currentCard.isUserBookmarked = 1
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Mirrors saveBookMark with a RemoveBookmarkModel response. The same "Bookmarked" value is
     * pushed on removal, so that value does not tell adding and removing apart.
     */
    private fun deleteBookmark(currentCard: PostsModel, holder: View1ViewHolder) {
        val deleteBookmarkResponse: Call<RemoveBookmarkModel> = ApiClient.getInstance()!!.getInterface().deleteBookmark(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            currentCard.postId
        )
        deleteBookmarkResponse.enqueue(object : Callback<RemoveBookmarkModel> {
            override fun onResponse(
                call: Call<RemoveBookmarkModel>,
                response: Response<RemoveBookmarkModel>
            ) {
                // Only a successful body clears the flag. The icon change and the flag reset
                // happen together.
                if (response.body()!=null && response.body()!!.success) {
                    Toast.makeText(
                        context, "Bookmark removed Successfully!!", Toast.LENGTH_SHORT
                    ).show()
                    listsViewModel?.setLike("Bookmarked")
                    holder.binding.bookmark.setImageResource(R.drawable.ic_bookmark_24dp)
                    currentCard.isUserBookmarked = 0
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            override fun onFailure(call: Call<RemoveBookmarkModel>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }
    /**
     * Builds the side menu for one post. The post id, share link and author id are captured in its
     * listeners. Report and block first open a confirmation dialog, and the network call runs only
     * from its positive button. Each option closes the popup after starting its action.
     */
    private fun popupDisplay(postId: String, shareLink: String, userId: String): PopupWindow {
        val popupWindow = PopupWindow(context)
        // inflate your layout or dynamically add view
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflates with a system-service inflater, not the layoutInflater field, so building the
        // menu does not depend on onCreateViewHolder having run.
        val popupBinding = DataBindingUtil.inflate<PopupBinding>(inflater, R.layout.popup, null, false)
        popupBinding.reportPost.setOnClickListener {
            val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
            val alertdialogReportpostBinding = DataBindingUtil.inflate<AlertdialogReportpostBinding>(inflater, R.layout.alertdialog_reportpost, null, false)
            builder.setView(alertdialogReportpostBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            alertdialogReportpostBinding.btnPositive.setOnClickListener {
                // The report is sent before the confirmation dialog closes. The result then
                // appears as a toast.
                reportPost(postId)
                alertDialog.dismiss()
            }
            alertdialogReportpostBinding.btnNegative.setOnClickListener { alertDialog.dismiss() }
            popupWindow.dismiss()
        }
        // Shares the link as plain text. createChooser with a null title shows the app chooser on
        // every share.
        popupBinding.share.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            context.startActivity(shareIntent)
            popupWindow.dismiss()
        }
        popupBinding.blockUser.setOnClickListener {
            val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
            val alertdialogBlockuserBinding = DataBindingUtil.inflate<AlertdialogBlockuserBinding>(inflater, R.layout.alertdialog_blockuser, null, false)
            builder.setView(alertdialogBlockuserBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            alertdialogBlockuserBinding.btnPositive.setOnClickListener {
                // Sends the block request for the post's author. The feed list is not changed
                // afterwards.
                blockUser(userId)
                alertDialog.dismiss()
            }
            alertdialogBlockuserBinding.btnNegative.setOnClickListener { alertDialog.dismiss() }
            popupWindow.dismiss()
        }
        // A focusable popup takes key focus, so the Back key closes it.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupBinding.root
        return popupWindow
    }

    /**
     * Shows a loading dialog and reports the post with the fixed reason "Not related to post".
     * Success shows a toast. A server error is only logged.
     */
    private fun reportPost(postId: String) {
        UiUtils.showLoadingDialog(context)
        val reportToPostResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().reportPost(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            postId,
            "Not related to post"
        )
        reportToPostResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body()!=null && response.body()!!.success) {
                    Toast.makeText(context, "Post Reported Successfully !!", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }
            // Failure hides the loader and only logs the error.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
    /**
     * Calls blockAndUnblock with the author's id and the fixed reason "Unwanted posts". On success
     * it shows "User blocked successfully". Posts already in the list stay visible.
     */
    private fun blockUser(userId: String) {
        UiUtils.showLoadingDialog(context)
        val blockUserResponse: Call<UserModel> = ApiClient.getInstance()!!.getInterface().blockAndUnblock(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userId,
            "Unwanted posts"
        )
        blockUserResponse.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body()!=null && response.body()!!.success) {
                    Toast.makeText(context, "User blocked successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    if (response.body()!=null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            // Failure hides the loader and only logs the error.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }

}
