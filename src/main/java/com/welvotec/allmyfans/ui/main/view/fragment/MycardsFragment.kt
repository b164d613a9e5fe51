/*
 * Shows the user's saved payment cards and lets them add a card, make one the default or delete
 * one. Each request here sends the user id and token from PreferenceConfig. cardsList fills the
 * recycler, and a successful makeDefault or deleteCard reloads the list through cardList. Adding a
 * card hides the list and shows the card input widget. Its PaymentMethodCreateParams go to
 * CreateCardToken with this fragment as the CardsInterface, and onClick brings the list back. The
 * back button and the system back key both remove the fragment from the parent fragment manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentMycardsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.CardsRecyclerAdapter
import com.welvotec.allmyfans.utils.CardsInterface
import com.welvotec.allmyfans.utils.CreateCardToken
import com.welvotec.allmyfans.utils.UiUtils
import com.stripe.android.model.PaymentMethodCreateParams
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MycardsFragment : Fragment(), CardsInterface {
    /**
     * Assigned in onCreateView, and every listener and network callback reaches the views through
     * it, so none of them may run before inflation.
     */
    lateinit var fragmentMycardsBinding: FragmentMycardsBinding

    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached; calling it
     * earlier would throw.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMycardsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mycards, container, false
        )

        fragmentMycardsBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit() would throw.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Switches to the add form by hiding the list and this button and showing the input form;
        // onClick reverses all three.
        fragmentMycardsBinding.addCards.setOnClickListener {
            fragmentMycardsBinding.cardslistLayout.visibility = View.GONE
            fragmentMycardsBinding.addcardLayout.visibility = View.VISIBLE
            fragmentMycardsBinding.addCards.visibility = View.GONE
        }

        fragmentMycardsBinding.addCardButton.setOnClickListener {
            // Disabled before the token request so further taps do nothing while it runs; onClick
            // makes it clickable again.
            fragmentMycardsBinding.addCardButton.isClickable = false
            // The card widget returns null when the entered card is incomplete or invalid, and
            // that null is passed to createToken unchanged.
            val params: PaymentMethodCreateParams? = fragmentMycardsBinding.cardInputWidget.paymentMethodCreateParams
            CreateCardToken.createToken(requireContext(), params, "${preferenceHelper.userId}", preferenceHelper.token, this)
        }

        // Runs on each view creation, so the cards are fetched again every time the view is
        // rebuilt.
        cardList()

        return fragmentMycardsBinding.root
    }

    private fun cardList() {
        // Both callbacks hide this dialog, so it closes whether the request succeeds, fails or
        // returns an error body.
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .cardsList("${preferenceHelper.userId}", preferenceHelper.token)
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden before this check, so it closes even when the response
                // arrives after the fragment was removed; without the check, requireContext()
                // below would throw.
                if (!isAdded) return
                // Retrofit gives a null body for non-2xx responses, and such a response matches
                // neither branch, so the screen stays as it was.
                if (response.body() != null && response.body()!!.success) {
                    // An empty list shows the placeholder instead of an adapter and clears the
                    // recycler; a non-empty list hides the placeholder again.
                    if (response.body()!!.data.cardsList.isNotEmpty()) {
                        // A new adapter is built on every load instead of updating the old one.
                        // Passing the fragment gives the adapter this CardsInterface.
                        val adapter = CardsRecyclerAdapter(requireContext(), response.body()!!.data.cardsList, this@MycardsFragment)
                        fragmentMycardsBinding.cardsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
                        fragmentMycardsBinding.cardsRecyclerview.adapter = adapter
                        fragmentMycardsBinding.placeholder.visibility = View.GONE
                    } else {
                        fragmentMycardsBinding.cardsRecyclerview.adapter = null
                        fragmentMycardsBinding.placeholder.visibility = View.VISIBLE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from the start, and registered with this fragment as lifecycle owner, so the
        // dispatcher drops it when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@MycardsFragment).commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Runs after a card is added: it reloads the list and switches from the add form back to the
     * list, clearing the entered card and making the add button clickable again.
     */
    override fun onClick() {
        // The reload is asynchronous, so the form reset below runs at once without waiting for the
        // new list.
        cardList()
        fragmentMycardsBinding.addCardButton.isClickable = true
        fragmentMycardsBinding.cardslistLayout.visibility = View.VISIBLE
        fragmentMycardsBinding.addcardLayout.visibility = View.GONE
        fragmentMycardsBinding.addCards.visibility = View.VISIBLE
        fragmentMycardsBinding.cardInputWidget.clear()
    }

    /**
     * Sends the card id as a string and, on success, fetches the whole list again instead of
     * changing rows in place, so the default shown is the one the server reports.
     */
    override fun onDefaultClick(view: View, position: Int, id: Int) {
        UiUtils.showLoadingDialog(context)

        val call: Call<UserStatusModel> = ApiClient.getInstance()!!.getInterface()
            .makeDefault("${preferenceHelper.userId}", preferenceHelper.token, "${id}")

        call.enqueue(object : Callback<UserStatusModel?> {
            override fun onResponse(call: Call<UserStatusModel?>, response: Response<UserStatusModel?>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    cardList()
                    Log.e("Success", response.body()!!.message)
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserStatusModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Same flow as onDefaultClick but with deleteCard. When the last card is deleted, the reload
     * takes cardList's empty branch.
     */
    override fun onDeleteClick(view: View, position: Int, id: Int) {
        UiUtils.showLoadingDialog(context)

        val call: Call<UserStatusModel> = ApiClient.getInstance()!!.getInterface()
            .deleteCard("${preferenceHelper.userId}", preferenceHelper.token, "${id}")

        call.enqueue(object : Callback<UserStatusModel?> {
            override fun onResponse(call: Call<UserStatusModel?>, response: Response<UserStatusModel?>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    cardList()
                    Log.e("Success", response.body()!!.message)
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserStatusModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

}
