/*
 * Fetches the app's static pages from the server and shows either the terms or the privacy policy,
 * as chosen by the "key" argument, as HTML-rendered header and description text. onCreateView
 * inflates the layout, starts the request and wires the back button; the text arrives later
 * through the Retrofit callback. The loading dialog is shown before the request and hidden in both
 * onResponse and onFailure, so it never stays up after a reply or an error.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.StaticModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentPrivacyTermsBinding
import com.welvotec.allmyfans.utils.UiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyTermsFragment : Fragment() {
    private lateinit var privacyTermsBinding : FragmentPrivacyTermsBinding
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(
            requireContext()
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        privacyTermsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_terms,container,false)
        loadStaticPages()
        onClick()

        return privacyTermsBinding.root
    }

    private fun loadStaticPages() {
        UiUtils.showLoadingDialog(requireContext())
        // The request carries the stored user id and token from PreferenceConfig.
        val call: Call<StaticModel>? = ApiClient.getInstance()!!.getInterface()!!
            .staticPages(preferenceHelper.userId.toString(),preferenceHelper.token)
        call!!.enqueue(object : Callback<StaticModel?> {
            override fun onResponse(call: Call<StaticModel?>, response:
                                    Response<StaticModel?>
            ) {
                UiUtils.hideLoadingDialog()


                // A null body, as Retrofit returns for an unsuccessful HTTP status, leaves the
                // page blank and logs nothing.
                if (response.body() != null) {
                    if (response.body()!!.success) {
                        // Static pages: index 4 holds the terms, index 3 the privacy policy
                        if (arguments?.getString("key").equals("terms")){
                            // Needs at least five entries in data; fewer throws inside the
                            // callback.
                            privacyTermsBinding.header.text = Html.fromHtml(response.body()!!.data[4].title,Html.FROM_HTML_MODE_LEGACY)
                            privacyTermsBinding.description.text = Html.fromHtml(response.body()!!.data[4].description,Html.FROM_HTML_MODE_LEGACY)

                        }else{
                            if (arguments?.getString("key").equals("policy")){
                                privacyTermsBinding.header.text = Html.fromHtml(response.body()!!.data[3].title,Html.FROM_HTML_MODE_LEGACY)
                                privacyTermsBinding.description.text = Html.fromHtml(response.body()!!.data[3].description,Html.FROM_HTML_MODE_LEGACY)
                            }
                        }



                    } else {
                        // A success flag of false logs the server's error text.
                        if (!response.body()!!.success) Log.e("Success", response.body()!!.error)

                    }
                }
            }

            // A network or parsing failure only hides the dialog and logs; the page stays empty.
            override fun onFailure(call: Call<StaticModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    private fun onClick() {
        privacyTermsBinding.backButton.setOnClickListener {
            // Removes just this fragment through the parent manager; commitAllowingStateLoss lets
            // it run even after state is saved, at the cost that the removal can be lost on
            // restore.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

}
