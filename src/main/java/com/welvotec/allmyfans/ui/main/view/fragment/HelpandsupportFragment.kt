/*
 * Shows five collapsible text sections (about, contact, help, privacy, terms) filled from one
 * server request, and removes itself from its parent fragment manager on the back button or system
 * back. onAttach registers the back handling, and onCreateView inflates the binding, starts
 * loadStaticPages and wires one show/hide toggle per section. loadStaticPages shows a loading
 * dialog and enqueues the request with the stored user id and token. Its callback hides the dialog
 * and writes the parsed HTML descriptions into the binding by list position.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.StaticModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentHelpandsupportBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpandsupportFragment : Fragment() {
    /**
     * Assigned in onCreateView and then read by the click listeners and the network callback, so
     * it must be set before loadStaticPages runs.
     */
    private lateinit var fragmentHelpandsupportBinding: FragmentHelpandsupportBinding
    /**
     * Lazy because requireContext throws while the fragment is unattached; the first read happens
     * inside loadStaticPages during onCreateView, when a context exists.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        fragmentHelpandsupportBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_helpandsupport, container, false
        )

        // Runs on every view creation, so a recreated view fetches the pages again.
        loadStaticPages()

        fragmentHelpandsupportBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost of the removal possibly not surviving a restore.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // A visible expand icon means the section is collapsed: a click swaps the icons and shows
        // the description, and the next click reverses it. If neither icon is visible, the click
        // does nothing.
        fragmentHelpandsupportBinding.aboutTitleLayout.setOnClickListener {
            if (fragmentHelpandsupportBinding.aboutExpand.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.aboutExpand.visibility = View.GONE
                fragmentHelpandsupportBinding.aboutShrink.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.aboutUsDesc.visibility = View.VISIBLE
            } else if (fragmentHelpandsupportBinding.aboutShrink.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.aboutExpand.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.aboutShrink.visibility = View.GONE
                fragmentHelpandsupportBinding.aboutUsDesc.visibility = View.GONE
            }
        }

        // Same three-view toggle as the about section, driven by the contact icons and
        // description.
        fragmentHelpandsupportBinding.contactTitleLayout.setOnClickListener {
            if (fragmentHelpandsupportBinding.contactExpand.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.contactExpand.visibility = View.GONE
                fragmentHelpandsupportBinding.contactShrink.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.contactUsDesc.visibility = View.VISIBLE
            } else if (fragmentHelpandsupportBinding.contactShrink.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.contactExpand.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.contactShrink.visibility = View.GONE
                fragmentHelpandsupportBinding.contactUsDesc.visibility = View.GONE
            }
        }

        // Same toggle pattern for the help section.
        fragmentHelpandsupportBinding.helpTitleLayout.setOnClickListener {
            if (fragmentHelpandsupportBinding.helpExpand.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.helpExpand.visibility = View.GONE
                fragmentHelpandsupportBinding.helpShrink.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.helpDesc.visibility = View.VISIBLE
            } else if (fragmentHelpandsupportBinding.helpShrink.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.helpExpand.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.helpShrink.visibility = View.GONE
                fragmentHelpandsupportBinding.helpDesc.visibility = View.GONE
            }
        }

        // Same toggle pattern for the privacy section.
        fragmentHelpandsupportBinding.privacyTitleLayout.setOnClickListener {
            if (fragmentHelpandsupportBinding.privacyExpand.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.privacyExpand.visibility = View.GONE
                fragmentHelpandsupportBinding.privacyShrink.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.privacyDesc.visibility = View.VISIBLE
            } else if (fragmentHelpandsupportBinding.privacyShrink.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.privacyExpand.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.privacyShrink.visibility = View.GONE
                fragmentHelpandsupportBinding.privacyDesc.visibility = View.GONE
            }
        }

        // Same toggle pattern for the terms section.
        fragmentHelpandsupportBinding.termsTitleLayout.setOnClickListener {
            if (fragmentHelpandsupportBinding.termsExpand.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.termsExpand.visibility = View.GONE
                fragmentHelpandsupportBinding.termsShrink.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.termsDesc.visibility = View.VISIBLE
            } else if (fragmentHelpandsupportBinding.termsShrink.visibility == View.VISIBLE) {
                fragmentHelpandsupportBinding.termsExpand.visibility = View.VISIBLE
                fragmentHelpandsupportBinding.termsShrink.visibility = View.GONE
                fragmentHelpandsupportBinding.termsDesc.visibility = View.GONE
            }
        }

        return fragmentHelpandsupportBinding.root

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true enables the callback from the start. Because it is registered with this
        // fragment as lifecycle owner, it only handles back presses while the fragment is started
        // and is dropped when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The qualified this is needed because a bare this here refers to the callback
                // object.
                parentFragmentManager.beginTransaction().remove(this@HelpandsupportFragment)
                    .commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun loadStaticPages() {
        // Both onResponse and onFailure hide this dialog, so each show is matched by exactly one
        // hide.
        UiUtils.showLoadingDialog(requireContext())
        // The user id is sent as text and the token is sent as stored in preferences.
        val call = ApiClient.getInstance()!!.getInterface()?.staticPages(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call!!.enqueue(object : Callback<StaticModel> {
            override fun onResponse(call: Call<StaticModel?>, response: Response<StaticModel?>) {
                UiUtils.hideLoadingDialog()
                // Positions 0 to 4 of data map in order to about, contact, help, privacy and
                // terms, so the server's ordering decides which text lands where. The list is
                // expected to hold at least five entries.
                if (response.body() != null && response.body()!!.success) {
                    // The descriptions are HTML and are converted to styled text before display.
                    fragmentHelpandsupportBinding.aboutUsDesc.text =
                        Html.fromHtml(response.body()!!.data[0].description, Html.FROM_HTML_MODE_LEGACY)
                    fragmentHelpandsupportBinding.contactUsDesc.text =
                        Html.fromHtml(response.body()!!.data[1].description, Html.FROM_HTML_MODE_LEGACY)
                    fragmentHelpandsupportBinding.helpDesc.text =
                        Html.fromHtml(response.body()!!.data[2].description, Html.FROM_HTML_MODE_LEGACY)
                    fragmentHelpandsupportBinding.privacyDesc.text =
                        Html.fromHtml(response.body()!!.data[3].description, Html.FROM_HTML_MODE_LEGACY)
                    fragmentHelpandsupportBinding.termsDesc.text =
                        Html.fromHtml(response.body()!!.data[4].description, Html.FROM_HTML_MODE_LEGACY)

                } else if (response.body() != null && !response.body()!!
                        .success
                ) {
                    // An unsuccessful body only logs its error, and the sections keep the text
                    // they already had. A null body, such as from a non-2xx response, matches
                    // neither branch.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // A network or conversion failure hides the dialog and logs the throwable, leaving all
            // section texts unchanged.
            override fun onFailure(call: Call<StaticModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
