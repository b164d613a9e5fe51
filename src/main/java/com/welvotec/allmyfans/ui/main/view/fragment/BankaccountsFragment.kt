/*
 * Shows the signed-in user's billing (bank) accounts from the server and lets them add one, make
 * one the default, or delete one. onCreateView inflates the layout, picks list or add-form mode
 * from the "key" argument, starts the first fetch and wires the buttons. The upload button checks
 * the form and passes a parameter map to saveBillingAccount, whose reply is handled in
 * callFunction. The list adapter reports default and delete taps back through
 * BankAccountInterface, and both reload the list on success. The Retrofit callbacks share
 * bankdetailsArrayList, adapter, nickname and defaultBillingAccountId, and each one stops early
 * once the fragment is no longer added.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.BankDetailsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentBankaccountsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.BankaccountRecyclerAdapter
import com.welvotec.allmyfans.utils.BankAccountInterface
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements BankAccountInterface so the BankaccountRecyclerAdapter built below can send row taps
 * back to onDefaultClick and onDeleteClick.
 */
class BankaccountsFragment : Fragment(),BankAccountInterface {
    lateinit var fragmentBankaccountsBinding: FragmentBankaccountsBinding
    /**
     * Lazy because requireContext() throws before attach; the first use is in listBankAccounts
     * during onCreateView, which runs after onAttach.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    /**
     * Replaced as a whole by the server list in listBankAccounts, while callFunction appends to
     * whichever list the field holds at that moment.
     */
    var bankdetailsArrayList: ArrayList<BankDetailsModel> = ArrayList()
    /**
     * Assigned only in listBankAccounts when the fetched list is non-empty, and in callFunction
     * when a save brings the list to one entry.
     */
    lateinit var adapter: BankaccountRecyclerAdapter
    var nickname:String = ""
    /**
     * Together with nickname, tracks the current default account, taken from the fetched list or
     * from a successful onDefaultClick.
     */
    var defaultBillingAccountId:Int=0
    var key:String=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing argument becomes the text "null" through toString(), so it never equals "add
        // bank" and the fragment opens in list mode.
        key = arguments?.getString("key").toString()

        fragmentBankaccountsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccounts,container,false)

        // The "add bank" mode opens straight on the form, with the list and the add button hidden.
        if(key == "add bank"){
            fragmentBankaccountsBinding.addbankaccount.visibility = View.GONE
            fragmentBankaccountsBinding.listbankLayout.visibility = View.GONE
            fragmentBankaccountsBinding.addbankLayout.visibility = View.VISIBLE
        }

        // The fetch runs in both modes, so the list is already filled when a save switches back to
        // it.
        listBankAccounts()

        fragmentBankaccountsBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss lets the removal go ahead even after the activity has saved
            // its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Shows the form; the way back to the list is only through a successful save in
        // callFunction.
        fragmentBankaccountsBinding.addbankaccount.setOnClickListener {
            fragmentBankaccountsBinding.addbankaccount.visibility = View.GONE
            fragmentBankaccountsBinding.listbankLayout.visibility = View.GONE
            fragmentBankaccountsBinding.addbankLayout.visibility = View.VISIBLE
        }

        fragmentBankaccountsBinding.uploadButton.setOnClickListener {
            // Optional fields are added only when their trimmed text is non-empty, so blank ones
            // are left out of the request.
            val dynamicParams = HashMap<String, String>()
            if(fragmentBankaccountsBinding.ifscEdittext.text.toString().trim().isNotEmpty())
            {
                dynamicParams["ifsc_code"] = fragmentBankaccountsBinding.ifscEdittext.text.toString().trim()
            }
            if(fragmentBankaccountsBinding.swiftcodeEdittext.text.toString().trim().isNotEmpty())
            {
                dynamicParams["swift_code"] = fragmentBankaccountsBinding.swiftcodeEdittext.text.toString().trim()
            }
            if(fragmentBankaccountsBinding.banknameEdittext.text.toString().trim().isNotEmpty())
            {
                dynamicParams["bank_name"] = fragmentBankaccountsBinding.banknameEdittext.text.toString().trim()
            }
            if(fragmentBankaccountsBinding.ibanEdittext.text.toString().trim().isNotEmpty())
            {
                dynamicParams["iban_number"] = fragmentBankaccountsBinding.ibanEdittext.text.toString().trim()
            }
            if(fragmentBankaccountsBinding.routeEdittext.text.toString().trim().isNotEmpty())
            {
                dynamicParams["route_number"] = fragmentBankaccountsBinding.routeEdittext.text.toString().trim()
            }
            // Required fields are checked in order: holder name, nickname, account number. The
            // first empty one shows a toast and nothing is sent. For example, name "Ana" with a
            // blank nickname shows the nickname toast and sends no request.
            if(fragmentBankaccountsBinding.nameEdittext.text.trim().isEmpty())
            {
                Toast.makeText(requireContext(),"Account holder name cannot be Empty!!",Toast.LENGTH_SHORT).show()
            }
            else
            {
                dynamicParams["account_holder_name"] = fragmentBankaccountsBinding.nameEdittext.text.toString().trim()
                if(fragmentBankaccountsBinding.nicknameEdittext.text.trim().isEmpty())
                {
                    Toast.makeText(requireContext(),"Nickname cannot be Empty!!",Toast.LENGTH_SHORT).show()
                }
                else
                {
                    dynamicParams["nickname"] = fragmentBankaccountsBinding.nicknameEdittext.text.toString().trim()
                    if(fragmentBankaccountsBinding.accountnumberEdittext.text.trim().isEmpty())
                    {
                        Toast.makeText(requireContext(),"Account Number cannot be Empty!!",Toast.LENGTH_SHORT).show()
                    }
                    else
                    {
                        dynamicParams["account_number"] =
                            fragmentBankaccountsBinding.accountnumberEdittext.text.toString().trim()
                        // Reached only when all three required fields are filled, plus any
                        // optional ones.
                        saveBillingAccount(dynamicParams)
                    }
                }
            }
        }

        return fragmentBankaccountsBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback applies only while the
        // fragment is started and is dropped when it is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(this,
        object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction()
                    .remove(this@BankaccountsFragment).commitAllowingStateLoss()
            }
        }) }

    /**
     * Loads the accounts, records the default one and binds the list, or shows the placeholder
     * when there are none.
     */
    private fun listBankAccounts() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel> = ApiClient.instance!!.getInterface()
            .listBillingAccounts(preferenceHelper.userId.toString(),preferenceHelper.token)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                // The dialog is hidden before the isAdded check, so it is dismissed even when the
                // fragment has already gone.
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                // A null body does nothing beyond hiding the dialog, and success=false is only
                // logged.
                if (response.body() != null && response.body()!!.success) {

                    bankdetailsArrayList = response.body()!!.data.billingAccountsList
                    // Goes through every entry. If more than one is flagged as default, the last
                    // one wins. billingId must be decimal integer text, or parseInt throws.
                    for (i in 0 until bankdetailsArrayList.size)
                    {
                        if(bankdetailsArrayList[i].isDefault() == 1)
                        {
                            defaultBillingAccountId = Integer.parseInt(bankdetailsArrayList[i].billingId)
                            nickname = bankdetailsArrayList[i].nickname
                        }
                    }
                    // An empty result detaches the existing adapter from the list and shows the
                    // placeholder instead.
                    if (bankdetailsArrayList.isNotEmpty())
                    {

                        // A new adapter is built on each reload, bound to the freshly fetched list
                        // object.
                        adapter = BankaccountRecyclerAdapter(requireContext(), bankdetailsArrayList, this@BankaccountsFragment)
                        fragmentBankaccountsBinding.recyclerview.layoutManager= LinearLayoutManager(requireContext())
                        fragmentBankaccountsBinding.recyclerview.adapter=adapter
                        adapter.notifyDataSetChanged()

                    }

                    if(bankdetailsArrayList.size==0 ||bankdetailsArrayList.isEmpty())
                    {
                        // Removing the adapter clears rows still shown from an earlier load, for
                        // example after the last account is deleted.
                        fragmentBankaccountsBinding.recyclerview.adapter = null
                        fragmentBankaccountsBinding.placeholder.visibility = View.VISIBLE
                    }
                }
                else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Sends the form map along with the stored user id and token; the reply is handled by
     * callFunction.
     */
    private fun saveBillingAccount(dynamicParams: HashMap<String, String>) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.instance!!.getInterface()
            .saveBillingAccount(preferenceHelper.userId.toString(),preferenceHelper.token,dynamicParams)
        callFunction(call)
    }

    /**
     * On a successful save, clears the form, appends the new account locally without fetching
     * again, and switches back to list mode.
     */
    private fun callFunction(call: Call<UserModel>) {
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    Toast.makeText(requireContext(),"Bank account added Successfully!!",Toast.LENGTH_SHORT).show()
                    // Every input is cleared so the form starts empty the next time it is opened.
                    fragmentBankaccountsBinding.nameEdittext.setText("")
                    fragmentBankaccountsBinding.nicknameEdittext.setText("")
                    fragmentBankaccountsBinding.accountnumberEdittext.setText("")
                    fragmentBankaccountsBinding.ifscEdittext.setText("")
                    fragmentBankaccountsBinding.swiftcodeEdittext.setText("")
                    fragmentBankaccountsBinding.banknameEdittext.setText("")
                    fragmentBankaccountsBinding.ibanEdittext.setText("")
                    fragmentBankaccountsBinding.routeEdittext.setText("")

                    // Built from the response data in the positional order of BankDetailsModel's
                    // constructor. The first argument is the user id, and fields the reply does
                    // not carry are filled with empty strings.
                    bankdetailsArrayList.add(BankDetailsModel(response.body()!!.data.userId.toString(),
                        response.body()!!.data.nickname,"",
                        response.body()!!.data.accountHolderName
                        ,response.body()!!.data.accountNumber,"","",
                        response.body()!!.data.isDefault,
                        "","",response.body()!!.data.billingId,response.body()!!.data.billingUniqueId))

                    Log.e("Success", "Yessssssss")

                    // A size of 1 means the list was empty before this save, so a fresh adapter is
                    // bound and the placeholder is hidden. For example, 0 accounts plus one save
                    // gives 1 and takes this branch, while 2 plus one gives 3 and only refreshes
                    // the adapter.
                    if(bankdetailsArrayList.size==1)
                    {
                        adapter = BankaccountRecyclerAdapter(requireContext(), bankdetailsArrayList, this@BankaccountsFragment)
                        fragmentBankaccountsBinding.recyclerview.layoutManager= LinearLayoutManager(requireContext()
                        )
                        fragmentBankaccountsBinding.recyclerview.adapter=adapter
                        fragmentBankaccountsBinding.placeholder.visibility = View.GONE
                    }
                    else
                    {
                        adapter.notifyDataSetChanged()
                    }
                    // Goes back to the list view; this is the only place the form closes after
                    // being filled.
                    fragmentBankaccountsBinding.addbankaccount.visibility = View.VISIBLE
                    fragmentBankaccountsBinding.listbankLayout.visibility = View.VISIBLE
                    fragmentBankaccountsBinding.addbankLayout.visibility = View.GONE
                }
                else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Asks the server to make billingId the default. On success it stores the id and nickname
     * locally, then fetches the list again so every row's default flag comes from the server.
     */
    override fun onDefaultClick(view: View, position: Int, billingId: String,nicknameText:String) {
        val call: Call<UserModel> = ApiClient.instance!!.getInterface()
            .makeDefaultBillingAccount(preferenceHelper.userId.toString(),preferenceHelper.token,billingId)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    // Same rule as the list loop: billingId must parse as an integer, or parseInt
                    // throws.
                    defaultBillingAccountId = Integer.parseInt(billingId)
                    nickname = nicknameText
                    listBankAccounts()
                }
                else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Deletes billingId on the server; on success the whole list is fetched again rather than
     * removing the row locally.
     */
    override fun onDeleteClick(view: View, position: Int, billingId: String) {
        val call: Call<UserModel> = ApiClient.instance!!.getInterface()
            .deleteBillingAccount(preferenceHelper.userId.toString(),preferenceHelper.token,billingId)

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {

                       // Reloading rebuilds the adapter, or shows the placeholder when the last
                       // account was deleted.
                       listBankAccounts()

                }
                else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }




}
