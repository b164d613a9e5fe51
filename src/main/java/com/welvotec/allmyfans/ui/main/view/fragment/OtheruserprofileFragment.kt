/*
 * Shows another user's profile and runs the follow, unfollow, subscription-payment and navigation
 * actions for it against the API. onAttach reads the profile owner's id, starts the blocked-user
 * check and takes over Back. onCreateView wires the buttons and tabs and starts the profile fetch.
 * onStart fills the pictures, names and counts from the arguments. The profile fetch decides
 * whether the follow button or the monthly and yearly subscription buttons appear, then calls the
 * follow check, which may hide them again and show the following layout. Each request shows the
 * shared loading dialog and hides it first thing in both callbacks.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.DataModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogSubscriptionBinding
import com.welvotec.allmyfans.databinding.AlertdialogUnfollowBinding
import com.welvotec.allmyfans.databinding.FragmentOtheruserprofileBinding
import com.welvotec.allmyfans.ui.main.view.adapter.OtheruserTabPagerAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.FavoriteUserViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.SubscriptionViewModel
import com.welvotec.allmyfans.ui.main.viewmodel.UserDetailsViewModel
import com.welvotec.allmyfans.utils.UiUtils

import eightbitlab.com.blurview.RenderScriptBlur

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the arguments userUniqueId, userName, token, user_id, profile_pic, cover_pic,
 * profile_name, followers and followings. Keys read through toString become the text "null" when
 * missing; the others give null text.
 */
class OtheruserprofileFragment : Fragment() {
    var PaymentId=""
    /**
     * Written only when PayPal is chosen in the subscription dialog, and then holds the plan type
     * passed to subscribe, either "monthly" or "yearly".
     */
    var PlanType=""
    val PAY_PAL_REQUEST_CODE=200
    /**
     * Assigned in onCreateView. Every network callback writes into it, so those callbacks rely on
     * the view already existing.
     */
    internal lateinit var fragmentOtheruserprofileBinding: FragmentOtheruserprofileBinding
    private lateinit var token: String
    /**
     * Comes from the user_id argument and is set in onAttach, which runs before onCreateView puts
     * it into the child-screen bundle. The follow and blocked checks call toInt on it, so a
     * non-numeric value throws NumberFormatException there.
     */
    private lateinit var userId: String
    /**
     * Sent to the profile fetch and to every payment call. It identifies the profile owner to
     * those endpoints, while userId serves the follow, unfollow and list checks.
     */
    private lateinit var userUniqueId: String
    private lateinit var userName: String
    private lateinit var adapter: OtheruserTabPagerAdapter
    private var model: UserDetailsViewModel? = null
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private var listsViewModel: ListsViewModel? = null
    /**
     * Parsed from is_favuser in the profile response and published through FavoriteUserViewModel.
     * It stays 0 until that fetch succeeds.
     */
    private var favuser:Int=0
    private var favModel: FavoriteUserViewModel?=null
    private var verifiedBadge:Int=0
    /**
     * Built on first use, which must come after attach because requireContext throws before it. It
     * supplies the signed-in user's id and token sent with every request.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    /**
     * The monthly and yearly amounts are filled by the profile fetch and stay empty if that fetch
     * fails or has no subscription_info. They are handed to subscribe unchanged.
     */
    private var MonthlyPlanAmount=""
    private var YearlyPlanAmount=""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes the string "null" here, and that string is what the profile
        // request would then send.
        userUniqueId = arguments?.getString("userUniqueId").toString()
        userName = arguments?.getString("userName").toString()
        fragmentOtheruserprofileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otheruserprofile, container, false)

        // These view models are scoped to the activity, so other fragments of the same activity
        // share the same instances and see the values set here.
        subscriptionViewModel = ViewModelProviders.of(requireActivity()).get(SubscriptionViewModel::class.java)
        listsViewModel = ViewModelProviders.of(requireActivity()).get(ListsViewModel::class.java)
        token = arguments?.getString("token").toString()
        // One bundle serves the following, followers and menu screens. favUser is copied at this
        // moment, so it holds favuser as it stands when the view is built, not a later value from
        // the profile fetch.
        val args = Bundle()
        args.putString("userId", userId)
        args.putString("token", token)
        args.putString("from", "activity")
        args.putInt("favUser", favuser)

        // Rounds all four corners of the profile picture with the same 10f radius.
        fragmentOtheruserprofileBinding.profilePicture.shapeAppearanceModel =
            fragmentOtheruserprofileBinding.profilePicture.shapeAppearanceModel.toBuilder().setTopRightCorner(
                    CornerFamily.ROUNDED, 10f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 10f).setTopLeftCorner(CornerFamily.ROUNDED, 10f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 10f).build()

        blurBackground()

        model = ViewModelProviders.of(requireActivity()).get(UserDetailsViewModel::class.java)
        // Publishes the profile owner's unique id and user name through the activity-scoped model,
        // where other observers of UserDetailsViewModel can read them.
        model!!.setUserUniqueId(DataModel(userUniqueId, userName))

        // The following layout starts hidden when the view is created. Only the follow, payment
        // or follow-check callbacks make it visible.
        fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.GONE

        // The response decides which of the follow or subscription buttons become visible, so
        // until it arrives none of them is shown by this code.
        getOtherProfileDetails(userUniqueId)

        // Uses add instead of replace, so this profile stays underneath. addToBackStack lets Back
        // pop the child screen and return here.
        fragmentOtheruserprofileBinding.followingText.setOnClickListener {
            val userfollowingFragment = UserfollowingFragment()
            userfollowingFragment.arguments = args
            parentFragmentManager.beginTransaction().add(R.id.container, userfollowingFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }

        fragmentOtheruserprofileBinding.slideMenu.setOnClickListener {
            val otherusermenuFragment = OtherusermenuFragment()
            otherusermenuFragment.arguments = args
            parentFragmentManager.beginTransaction().add(R.id.container, otherusermenuFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }

        fragmentOtheruserprofileBinding.followersText.setOnClickListener {
            val userfollowersFragment = UserfollowersFragment()
            userfollowersFragment.arguments = args
            parentFragmentManager.beginTransaction().add(R.id.container, userfollowersFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // Unfollowing asks for confirmation first. Only the positive button sends the request; the
        // negative button just closes the dialog.
        fragmentOtheruserprofileBinding.followingButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            val alertdialogUnfollowBinding: AlertdialogUnfollowBinding =
                DataBindingUtil.inflate(inflater, R.layout.alertdialog_unfollow, null, false)
            builder.setView(alertdialogUnfollowBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()

            alertdialogUnfollowBinding.btnPositive.setOnClickListener {
                unfollowUser(userId)
                alertDialog.dismiss()
            }

            alertdialogUnfollowBinding.btnNegative.setOnClickListener { alertDialog.dismiss() }
        }

        // Follows at once with no confirmation. On success, followUser swaps the follow button for
        // the following layout.
        fragmentOtheruserprofileBinding.followButton.setOnClickListener {
            followUser(userId)
        }

        // Passes the amount captured by the profile fetch, which is still empty if the button is
        // tapped before a successful response.
        fragmentOtheruserprofileBinding.followmonthlyButton.setOnClickListener {
            subscribe("monthly", inflater,MonthlyPlanAmount)
        }

        fragmentOtheruserprofileBinding.followyearlyButton.setOnClickListener {
            subscribe("yearly", inflater,YearlyPlanAmount)
        }

        // Both back buttons, one of them on the blank layout shown for blocked users, remove this
        // fragment directly instead of popping the back stack.
        fragmentOtheruserprofileBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        fragmentOtheruserprofileBinding.backButtonBlank.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Turns off the pager's own state saving, so its page and state are not restored along
        // with the view hierarchy.
        fragmentOtheruserprofileBinding.tabsViewpager.isSaveEnabled = false
        fragmentOtheruserprofileBinding.tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        val numberOfTabs = 3
        fragmentOtheruserprofileBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        fragmentOtheruserprofileBinding.tabLayout.isInlineLabel = true

        // The adapter is built once with the parent fragment manager and this fragment's
        // lifecycle. Several success callbacks reassign this same adapter to the pager to rebuild
        // the three tabs.
        adapter = OtheruserTabPagerAdapter(parentFragmentManager, lifecycle, numberOfTabs)
        fragmentOtheruserprofileBinding.tabsViewpager.adapter = adapter
        fragmentOtheruserprofileBinding.tabsViewpager.isUserInputEnabled = true

        // Gives the tabs icons only, in the pager's order: position 0 menu, 1 image and 2 video. A
        // position outside 0 to 2 would get no icon.
        TabLayoutMediator(
            fragmentOtheruserprofileBinding.tabLayout,
            fragmentOtheruserprofileBinding.tabsViewpager
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.setIcon(R.drawable.ic_menu_32dp)
                }
                1 -> {
                    tab.setIcon(R.drawable.ic_image_32dp)
                }
                2 -> {
                    tab.setIcon(R.drawable.ic_video_32dp)
                }
            }
        }.attach()

        // Opens the chat with the profile owner's numeric id and the display name from the
        // arguments, using the same add-and-back-stack pattern as the other child screens.
        fragmentOtheruserprofileBinding.messageButton.setOnClickListener {
            val chatroomFragment = ChatroomFragment()
            val arg1s = Bundle()
            arg1s.putString("otherUserId", userId)
            arg1s.putString("otherProfileName", arguments?.getString("profile_name"))
            chatroomFragment.arguments = arg1s
            parentFragmentManager.beginTransaction().add(R.id.container, chatroomFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }

        return fragmentOtheruserprofileBinding.root
    }


    /**
     * Runs on every start, including a return from a child screen. The pictures and texts
     * therefore come from the arguments each time, not from the profile fetch, and the counts are
     * not refreshed after a follow or unfollow.
     */
    override fun onStart() {
        super.onStart()

        val profilePic = arguments?.getString("profile_pic").toString()
        val coverPic = arguments?.getString("cover_pic").toString()

        (Glide.with(this)
            .load(profilePic))
            .into(fragmentOtheruserprofileBinding.profilePicture)

        (Glide.with(this)
            .load(coverPic))
            .into(fragmentOtheruserprofileBinding.coverPicture)

        fragmentOtheruserprofileBinding.profileName.text = arguments?.getString("profile_name")
        // If the userName argument is missing, getString returns null and the label shows "@null".
        fragmentOtheruserprofileBinding.username.text = "@" + arguments?.getString("userName")
        fragmentOtheruserprofileBinding.followersNumber.text = arguments?.getString("followers")
        fragmentOtheruserprofileBinding.followingNumber.text = arguments?.getString("followings")

    }

    /**
     * Reads the profile owner's id here instead of in onCreateView, so both the blocked check
     * started below and the bundle built later have it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userId = arguments?.getString("user_id").toString()
        checkBlockedUser(userId)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@OtheruserprofileFragment)
                    .commitAllowingStateLoss()
            }
        }

        // Passing the fragment as lifecycle owner ties the Back callback to this fragment, so it
        // is removed when the fragment is destroyed. Until then Back removes this fragment instead
        // of going through the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Sets up both blur views the same way: they blur the activity's content root at radius 20,
     * clear each frame with the window background, and keep updating as the content beneath them
     * changes.
     */
    private fun blurBackground() {
        val radius = 20f
        val decorView: View = requireActivity().window.decorView
        val rootView: ViewGroup = decorView.findViewById<View>(android.R.id.content) as ViewGroup

        val windowBackground: Drawable? = decorView.background

        fragmentOtheruserprofileBinding.blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        fragmentOtheruserprofileBinding.blurView2.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    /**
     * Unfollows the profile owner as the signed-in user. On success it hides the following layout
     * and fetches the profile again, so the follow or subscription buttons come back as the server
     * reports them.
     */
    private fun unfollowUser(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .unfollowUser(preferenceHelper.userId.toString(), preferenceHelper.token, userId)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // Stops here once the fragment is detached, because requireContext and the binding
                // would no longer be usable for the toast and view updates.
                if (!isAdded) return
                // A null body, as with an HTTP error, falls through both branches, so only the
                // loading dialog is hidden.
                if (response.body() != null && response.body()!!.success) {
                    fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.GONE
                    getOtherProfileDetails(userUniqueId)
                    // Reassigns the existing adapter to the pager so its tabs are rebuilt to match
                    // the new follow state.
                    fragmentOtheruserprofileBinding.tabsViewpager.adapter = adapter
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success1", response.body()!!.error)
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                Log.e("exception", t.toString())
                Toast.makeText(requireContext(), t.message, Toast.LENGTH_SHORT).show()

            }
        })
    }

    /**
     * Follows the profile owner. On success it hides the follow button and shows the following
     * layout without fetching the profile again.
     */
    private fun followUser(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .followUser(preferenceHelper.userId.toString(), preferenceHelper.token, userId)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    fragmentOtheruserprofileBinding.followButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                    // Tells observers of the activity-scoped ListsViewModel that the follower data
                    // changed, passing the "Follower" key.
                    listsViewModel?.setLike("Follower")
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success2", response.body()!!.error)
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                Log.e("exception", t.toString())
                Toast.makeText(requireContext(), t.message, Toast.LENGTH_SHORT).show()

            }
        })
    }

    /**
     * Asks for the signed-in user's active following list with the fixed arguments "0" and "1000".
     * Any entry whose userId equals the profile owner's id and whose showUnfollow is 1 hides the
     * follow and subscription buttons and shows the following layout. Only entries inside the
     * returned list are checked.
     */
    private fun checkFollowing(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .activeFollowing(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                "0",
                "1000"
            )

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    // An entry only changes the view when both conditions hold; for example,
                    // userId 42 with showUnfollow "0" leaves the buttons that the profile fetch
                    // just set untouched.
                    for (i in 0 until response.body()!!.data.followers.size) {
                        if (userId.toInt()==response.body()!!.data.followers[i].userId){
                            if (response.body()!!.data.followers[i].otherUser.showUnfollow.toInt()==1){
                                fragmentOtheruserprofileBinding.followmonthlyButton.visibility = View.GONE
                                fragmentOtheruserprofileBinding.followyearlyButton.visibility = View.GONE
                                fragmentOtheruserprofileBinding.followButton.visibility = View.GONE
                                fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success3", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Fetches the signed-in user's blocked list. If any blockedTo value equals the profile owner's
     * id, the blank layout replaces the content layout. Started from onAttach, so the result
     * arrives while the rest of the screen is being set up.
     */
    private fun checkBlockedUser(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .blockedUsersList(preferenceHelper.userId.toString(), preferenceHelper.token)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    for (i in 0 until response.body()!!.data.blockUsers.size) {
                        // Both ids go through toInt, so a non-numeric value on either side throws
                        // NumberFormatException inside the callback.
                        if (userId.toInt()==response.body()!!.data.blockUsers[i].getBlockedTo().toInt()){
                            fragmentOtheruserprofileBinding.blankLayout.visibility = View.VISIBLE
                            fragmentOtheruserprofileBinding.contentLayout.visibility = View.GONE
                        }
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success4", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Reads the raw response as JSON instead of a model class. It stores the plan amounts and
     * favourite flag, shows the verified badge, and chooses between the follow button and the
     * subscription buttons. Only then does it start the follow check, which may hide those buttons
     * again.
     */
    private fun getOtherProfileDetails(userUniqueId: String) {
        Log.e("IDDDDDDDDDDDDD", preferenceHelper.userId.toString())
        Log.e("UNIQQQQQQQQQQQ", userUniqueId)
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .otherProfile(preferenceHelper.userId.toString(), preferenceHelper.token, userUniqueId)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                // With no body, as for an HTTP error, nothing is parsed and no button is made
                // visible.
                val body = response.body() ?: return
                try {
                    val responses = JSONObject(body.string())
                    if (responses.getBoolean("success")) {
                        // An inner try keeps a missing payment_info or subscription_info from
                        // stopping the rest of the parsing; the amounts then stay as they were.
                        try {
                            MonthlyPlanAmount = responses.getJSONObject("data").getJSONObject("payment_info").getJSONObject("subscription_info").getString("monthly_amount")
                            YearlyPlanAmount = responses.getJSONObject("data").getJSONObject("payment_info").getJSONObject("subscription_info").getString("yearly_amount")

                        }
                        catch (e:Exception)
                        {
                            e.printStackTrace()
                        }
                        // is_favuser is read as a string and converted, so a missing or
                        // non-numeric value throws and jumps to the outer catch, which skips the
                        // badge, the buttons and the follow check.
                        favuser=responses.getJSONObject("data").getString("is_favuser").toInt()
                        Log.e("favuser",favuser.toString())
                        verifiedBadge=responses.getJSONObject("data").getJSONObject("user").getInt("is_verified_badge")
                        // The badge image is loaded only when is_verified_badge is 1; for any
                        // other value the badge view keeps whatever it already shows.
                        if (verifiedBadge==1)
                        {
                            (Glide.with(this@OtheruserprofileFragment)
                                .load(R.drawable.ic_verify__1_))
                                .into(fragmentOtheruserprofileBinding.verifiedBadge)
                        }
                        Log.e("dfsfsf",verifiedBadge.toString())
                        // Publishes favuser through the activity-scoped FavoriteUserViewModel,
                        // which is how the new value reaches screens outside this fragment.
                        favModel = ViewModelProviders.of(requireActivity()).get(FavoriteUserViewModel::class.java)
                        favModel!!.setFavUser(favuser)
                        // Subscription buttons appear only for user_account_type 1 combined with
                        // is_free_account 0. For example, monthly_amount "9.99" gives the text
                        // "Monthly Subscription $9.99". Any other combination shows the plain
                        // follow button. Missing subscription_info here throws into the outer
                        // catch, so neither button appears and the follow check does not run.
                        if (responses.getJSONObject("data").getJSONObject("user").getInt("user_account_type")==1 && responses.getJSONObject("data").getJSONObject("payment_info").getInt("is_free_account")==0){
                            fragmentOtheruserprofileBinding.followmonthlyButton.visibility = View.VISIBLE
                            fragmentOtheruserprofileBinding.followyearlyButton.visibility = View.VISIBLE
                            fragmentOtheruserprofileBinding.followmonthlyButton.text = "Monthly Subscription $" + responses.getJSONObject("data").getJSONObject("payment_info").getJSONObject("subscription_info").getString("monthly_amount")
                            fragmentOtheruserprofileBinding.followyearlyButton.text = "Yearly Subscription $" + responses.getJSONObject("data").getJSONObject("payment_info").getJSONObject("subscription_info").getString("yearly_amount")
                        }
                        else {
                            fragmentOtheruserprofileBinding.followButton.visibility = View.VISIBLE
                        }
                        // Runs after the buttons are set, so its hiding of the follow or
                        // subscription buttons takes effect over the visibility set just above.
                        checkFollowing(userId)
                    } else if (!responses.getBoolean("success")) {
                        Log.e("Success5", responses.getString("error"))
                    }
                } catch (e: Exception) {
                    // A parse error logs here and leaves visible only the views that were set
                    // before the failing read.
                    Log.e("exception", e.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Charges the signed-in user for the given plan on the profile owner's account through the
     * Stripe endpoint. On success it swaps the subscription buttons for the following layout and
     * rebuilds the tabs; a failed result shows the server's error.
     */
    private fun paymentByStripe(planType: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .paymentByStripe(preferenceHelper.userId.toString(), preferenceHelper.token, userUniqueId, planType)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    fragmentOtheruserprofileBinding.followmonthlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followyearlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.VISIBLE
                    fragmentOtheruserprofileBinding.tabsViewpager.adapter = adapter
                } else if (response.body() != null && !response.body()!!.success) {
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                    Log.e("Success5", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Sends the plan type together with a PayPal payment id. The success and error handling match
     * paymentByStripe: the subscription buttons give way to the following layout and the tabs are
     * rebuilt.
     */
    private fun paymentByPaypal(planType: String,paymentId:String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .paymentByPaypal(preferenceHelper.userId.toString(), preferenceHelper.token, userUniqueId, planType,paymentId)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    fragmentOtheruserprofileBinding.followmonthlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followyearlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.VISIBLE
                    fragmentOtheruserprofileBinding.tabsViewpager.adapter = adapter
                } else if (response.body() != null && !response.body()!!.success) {
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                    Log.e("Success5", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
    /**
     * Pays for the plan from the wallet. It handles success like the other payment paths and also
     * toasts the server's message, and unlike them it checks isAdded and toasts network failures.
     */
    private fun paymentByWallet(planType: String,) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .paymentByWallet(preferenceHelper.userId.toString(), preferenceHelper.token, userUniqueId, planType)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    fragmentOtheruserprofileBinding.followmonthlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followyearlyButton.visibility = View.GONE
                    fragmentOtheruserprofileBinding.followingconstraintLayout.visibility = View.VISIBLE
                    fragmentOtheruserprofileBinding.tabsViewpager.adapter = adapter
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                } else if (response.body() != null && !response.body()!!.success) {
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                    Log.e("Success5", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                Log.e("exception", t.toString())
                Toast.makeText(requireContext(), t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens a confirmation dialog for the "monthly" or "yearly" plan. The chosen option among
     * card, wallet and PayPal decides which payment path runs.
     */
    private fun subscribe(planType: String, inflater: LayoutInflater,planAmount: String) {
        val builder = AlertDialog.Builder(requireActivity(),R.style.MyDialogTheme)
        val alertdialogSubscriptionBinding: AlertdialogSubscriptionBinding = DataBindingUtil.inflate(
            inflater, R.layout.alertdialog_subscription, null, false)
        builder.setView(alertdialogSubscriptionBinding.root)
        val alertDialog = builder.create()
        alertDialog.show()

        alertdialogSubscriptionBinding.subscriptionClose.setOnClickListener { alertDialog.dismiss() }

        alertdialogSubscriptionBinding.dialogDesc.text = "Do you want to avail $planType subscription ?"
        alertdialogSubscriptionBinding.btnPositive.setOnClickListener {
            // The checks run in the order card, wallet, PayPal, so at most one path runs. When
            // nothing is checked, no request is made.
            if (alertdialogSubscriptionBinding.card.isChecked==true)
            {
                paymentByStripe(planType)
            }
            else if (alertdialogSubscriptionBinding.wallet.isChecked==true)
            {
                paymentByWallet(planType)
            }
            else if (alertdialogSubscriptionBinding.paypal.isChecked==true)
            {
                // PayPal only remembers the chosen plan here
                PlanType=planType
            }
            // The dialog closes after the positive button whatever the choice, including when no
            // option was selected.
            alertDialog.dismiss()
        }
    }


}
