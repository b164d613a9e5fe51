/*
 * Exercises money flows through the app's screens, namely paid-post unlocks, tips, subscriptions,
 * cards, wallet top-ups, withdrawals, bank accounts, referral sharing and KYC uploads, and reads
 * the resulting balances and records from the backend Store. Each test creates its own users,
 * seeds Store state directly, then main() signs one in and keeps the main activity in a. View
 * helpers resolve ids against the top fragment's view at the moment of the call, so they follow
 * navigation. The tests expect card payments to be refused until store.allowCardPayments is called
 * for that user, and check both outcomes.
 */
package com.welvotec.allmyfans

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvotec.allmyfans.AppTestSupport.signIn
import com.welvotec.allmyfans.AppTestSupport.texts
import com.welvotec.allmyfans.AppTestSupport.topFragment
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.SplashScreenActivity
import com.welvotec.allmyfans.ui.main.view.fragment.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Money jobs: paid posts, tips, subscriptions, cards, wallet, withdrawals, banks, referrals, KYC. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MoneyJobsTest {
    /**
     * A getter rather than a stored value: each access goes through AppTestSupport.server and sets
     * the address properties again.
     */
    private val store get() = AppTestSupport.store
    /**
     * The main activity of the current test; main() sets it, and every helper that reads the top
     * fragment needs it set first.
     */
    private lateinit var a: AppCompatActivity

    @Before
    fun backend() {
        // Read for its side effect, so the backend is running and addressed before a test seeds
        // it.
        AppTestSupport.server
    }

    private fun user(tag: String): Store.User {
        val k = "money$tag${store.next()}"
        return store.addUser("$k@example.com", "secret12", "User $tag", k)
    }

    private fun main(me: Store.User) {
        // The session is stored before the activity is built, so the home screen starts signed in.
        signIn(me)
        a = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        waitUntil { topFragment(a) is HomeFragment }
    }

    private fun top() = topFragment(a)!!.requireView()
    private fun <T : View> v(id: Int, root: View = top()) = root.findViewById<T>(id)
    /**
     * The assertion makes a view with no click listener fail the test at once.
     */
    private fun tap(id: Int, root: View = top()) = assertTrue(v<View>(id, root).performClick())
    private fun type(id: Int, text: String, root: View = top()) = v<EditText>(id, root).setText(text)
    /**
     * Matches substrings, unlike the feed tests' whole-text matching. The root is a function, so
     * it is read again on each poll.
     */
    private fun shows(text: String, root: () -> View = ::top) = waitUntil { texts(root()).any { text in it } }
    /**
     * Only the latest toast is checked, so a toast replaced by a later one before the poll is not
     * seen.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast()?.contains(text) == true }
    private inline fun <reified T : Fragment> open(id: Int): View {
        tap(id)
        // Also waits for a view, because top() calls requireView.
        waitUntil { topFragment(a) is T && topFragment(a)!!.view != null }
        return top()
    }

    private fun profileTab(): View {
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitUntil { topFragment(a) is ProfileFragment }
        return top()
    }

    /** The row of a list that shows the text. */
    private fun row(list: Int, text: String): View {
        // waitUntil returns only after a poll has assigned found, so the return never reads it
        // unassigned.
        lateinit var found: View
        waitUntil {
            val rv = v<RecyclerView>(list)
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> texts(r).any { text in it } }
                ?.also { found = it } != null
        }
        return found
    }

    /** Picks a payment mode in the open dialog and confirms. */
    private fun payIn(mode: Int, amount: String? = null) {
        // mode is the id of the radio button to check, such as R.id.wallet or R.id.card; a tip
        // amount, when given, goes into the dialog's field.
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<RadioButton>(mode).isChecked = true
        amount?.let { d.findViewById<EditText>(R.id.addtips_edittext).setText(it) }
        d.findViewById<View>(R.id.btnPositive).performClick()
    }

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()

    private fun follow(fan: Store.User, creator: Store.User) =
        store.follows.add(Store.Follow().apply { from = fan.id; to = creator.id })

    /** A picture post; amount > 0 makes it pay-per-view. */
    private fun post(author: Store.User, price: Double): Store.Post {
        // A one-byte upload; store.save returns the address the file keeps as its url.
        val up = Store.Upload().apply { name = "p.png"; type = "image/png"; bytes = ByteArray(1) }
        val f = Store.PostFile().apply { id = store.next(); userId = author.id; type = "image"; url = store.save(up) }
        val p = Store.Post().apply { id = store.next(); userId = author.id; uniqueId = "p$id"; amount = price; files.add(f.id) }
        f.postId = p.id; store.postFiles[f.id] = f; store.posts[p.id] = p
        return p
    }

    private fun card(me: Store.User) = Store.Card().apply {
        // Each card made here ends in 4242 and is marked default.
        id = store.next(); userId = me.id; lastFour = "4242"; isDefault = true; store.cards[id] = this
    }

    private fun bank(me: Store.User) = Store.Bank().apply {
        id = store.next(); userId = me.id; uniqueId = "b$id"; isDefault = true
        // These fields are what the screens show: "Main" in lists and "A/c.No 12345678" in the
        // withdrawal details.
        f.putAll(mapOf("nickname" to "Main", "account_holder_name" to me.name, "account_number" to "12345678"))
        store.banks[id] = this
    }

    private fun lockedPost(fanMoney: Double): Pair<Store.User, Store.Post> {
        // The fan follows the creator and gets fanMoney in the wallet; the creator's only post
        // costs 5.0. The helper ends with the payment dialog open.
        val fan = user("fan"); val creator = user("creator")
        follow(fan, creator); store.addWalletMoney(fan.id, fanMoney)
        val p = post(creator, 5.0)
        main(fan)
        shows("Pay \$5.00 to unlock")
        tap(R.id.unlock_image)
        shows("Do you want to pay \$5.0 to unlock ?") { ShadowDialog.getLatestDialog().window!!.decorView }
        return fan to p
    }

    @Test
    fun unlockPaidPostWithEnoughWalletBalanceOpensIt() {
        val (fan, p) = lockedPost(8.0)
        payIn(R.id.wallet)
        waitUntil { topFragment(a) is ViewotherspostFragment }
        assertTrue("${fan.id}:${p.id}" in store.purchases)
        // The fan pays 8.0 − 5.0 = 3.0, and the creator, who started empty, receives the full 5.0.
        assertEquals(3.0, store.balance(fan.id), 0.001)
        assertEquals(5.0, store.balance(p.userId), 0.001)
    }

    @Test
    fun unlockIsRefusedWithoutWalletBalanceOrAcceptedCard() {
        // A balance of 2.0 is below the 5.0 price, so the wallet payment is refused; the card
        // added next is refused too, because card billing was never allowed.
        val (fan, p) = lockedPost(2.0)
        payIn(R.id.wallet)
        toast("Insufficient wallet balance")
        card(fan)
        tap(R.id.unlock_image)
        payIn(R.id.card)
        toast("card payments are not available")
        assertEquals(View.VISIBLE, v<View>(R.id.unlock_image).visibility)
        assertFalse("${fan.id}:${p.id}" in store.purchases)
        // After both refusals the post stays locked, no purchase is recorded and the wallet is
        // unchanged.
        assertEquals(2.0, store.balance(fan.id), 0.001)
    }

    @Test
    fun tipByCardGoesThroughOnlyWhenBillingAcceptsIt() {
        val fan = user("tipper"); val creator = user("tipped")
        follow(fan, creator); post(creator, 0.0); card(fan)
        main(fan)
        shows(creator.name)
        tap(R.id.send_tips)
        payIn(R.id.card, "4")
        toast("card payments are not available")
        // The same 4.0 tip by card is refused first and accepted once billing is allowed for the
        // fan.
        store.allowCardPayments(fan.id)
        tap(R.id.send_tips)
        payIn(R.id.card, "4")
        toast("Tip sent to ${creator.name}.")
        assertEquals(4.0, store.balance(creator.id), 0.001)
    }

    @Test
    fun subscribeToCreatorFromWallet() {
        val fan = user("subscriber"); val creator = user("paid")
        // The creator's monthly price is 8.0, and the fan's wallet holds 10.0, so subscribing from
        // the wallet should leave 2.0.
        store.makePremium(creator.id); creator.monthlyAmount = 8.0; creator.yearlyAmount = 80.0
        store.addWalletMoney(fan.id, 10.0)
        main(fan)
        open<SearchFragment>(R.id.search_icon)
        type(R.id.search, creator.username)
        tap(R.id.parent_layout, row(R.id.user_recyclerview, creator.name))
        waitUntil { topFragment(a) is OtheruserprofileFragment }
        shows("Monthly Subscription \$8")
        tap(R.id.followmonthly_button)
        payIn(R.id.wallet)
        toast("You are now subscribed to ${creator.name}.")
        assertTrue(store.subscriber(fan.id, creator))
        assertEquals(2.0, store.balance(fan.id), 0.001)
    }

    private fun enterCard(number: String) {
        val w = v<ViewGroup>(R.id.card_input_widget)
        // The widget's first three children are taken to be number, expiry and security code, in
        // that order.
        listOf(number, "12/40", "123").forEachIndexed { i, t -> (w.getChildAt(i) as EditText).setText(t) }
        tap(R.id.add_card_button)
    }

    @Test
    fun paymentCardsAddMakeDefaultAndDelete() {
        val me = user("cards")
        main(me)
        profileTab(); open<MycardsFragment>(R.id.my_cards)
        listOf("4242 4242 4242 4242", "5555 5555 5555 4444").forEachIndexed { i, number ->
            tap(R.id.addCards)
            enterCard(number)
            // Each added card is awaited before the next is entered, so the count rises to exactly
            // i + 1.
            waitUntil { synchronized(store) { store.cards.values.count { it.userId == me.id } } == i + 1 }
        }
        waitUntil { v<View>(R.id.add_card_button).isClickable }
        // Rows show card numbers masked down to their last four digits.
        row(R.id.cards_recyclerview, "XXXX-XXXX-XXXX-4444").performClick()
        confirm()
        // Under the store's lock: while the backend moves the default, no card or two are default.
        waitUntil { synchronized(store) { store.cards.values.single { it.isDefault && it.userId == me.id }.lastFour == "4444" } }
        // The old default, ending in 4242, is deleted once 4444 has taken the default.
        tap(R.id.delete, row(R.id.cards_recyclerview, "XXXX-XXXX-XXXX-4242"))
        confirm()
        waitUntil { synchronized(store) { store.cards.values.filter { it.userId == me.id } }.map { it.lastFour } == listOf("4444") }
    }

    @Test
    fun invalidCardIsRefused() {
        val me = user("badcard")
        main(me)
        profileTab(); open<MycardsFragment>(R.id.my_cards)
        tap(R.id.addCards)
        // The number differs from the first valid one only in its last digit; no card may be
        // stored.
        enterCard("4242 4242 4242 4241")
        toast("Invalid card details")
        assertTrue(store.cards.values.none { it.userId == me.id })
    }

    @Test
    fun walletShowsHistoryAndAddsMoneyOnlyWhenCardBillingAccepts() {
        val me = user("wallet"); val payer = user("payer")
        // A 6.0 receipt from the payer is seeded directly; the wallet screen should list the
        // payer's username and "$6.00".
        store.record(me.id, "received", 6.0, payer.id, "Received for tip", "wallet")
        main(me)
        profileTab(); open<WalletFragment>(R.id.my_wallet)
        shows(payer.username)
        shows("\$6.00")
        // 3000000000 is above Int.MAX_VALUE (2147483647), and the app answers it with the
        // whole-number toast.
        type(R.id.requestamount_edittext, "3000000000"); tap(R.id.submitButton)
        toast("Amount must be a whole number!!")
        type(R.id.requestamount_edittext, "20"); tap(R.id.submitButton)
        toast("Please add a card first.")
        card(me)
        // The field still holds "20", so each retry sends the same amount; 6.0 + 20.0 gives the
        // 26.0 checked below.
        tap(R.id.submitButton)
        toast("card payments are not available")
        store.allowCardPayments(me.id)
        tap(R.id.submitButton)
        toast("\$20.00 added to your wallet.")
        shows("\$26.00")
        assertEquals(26.0, store.balance(me.id), 0.001)
    }

    @Test
    fun earningsAndWithdrawalsInPayments() {
        val me = user("earner"); val payer = user("fanpayer")
        store.record(me.id, "received", 6.0, payer.id, "Received for tip", "wallet")
        // One withdrawal of 3.0 to the "Main" account is seeded; the withdrawals tab should show
        // both its nickname and the amount.
        Store.Withdrawal().apply { id = store.next(); userId = me.id; bankId = bank(me).id; amount = 3.0; store.withdrawals[id] = this }
        main(me)
        profileTab(); open<SettingsFragment>(R.id.settings); open<PaymentsFragment>(R.id.payments)
        shows(payer.username)
        tap(R.id.withdrawals)
        shows("Main")
        shows("\$3.00")
    }

    private fun withdrawals() {
        // Opens the withdrawals list by way of profile and wallet.
        profileTab(); open<WalletFragment>(R.id.my_wallet); open<WithdrawalsFragment>(R.id.withdrawals_button)
    }

    @Test
    fun withdrawalRequestedViewedAndCancelled() {
        val me = user("withdrawer")
        store.addWalletMoney(me.id, 50.0); bank(me)
        main(me); withdrawals()
        open<WithdrawalrequestFragment>(R.id.plus_button)
        shows("Minimum Amount: \$10.00")
        shows("Main")
        type(R.id.withdrawmoney_edittext, "20"); tap(R.id.submit)
        toast("Withdrawal requested successfully!!")
        val w = store.withdrawals.values.single { it.userId == me.id }
        // Requesting 20 from 50 should take 30.0 straight out of the wallet.
        assertEquals(30.0, store.balance(me.id), 0.001)
        waitUntil { topFragment(a) is WithdrawalsFragment }
        // Going back and walking the path again opens the list afresh, now holding the new
        // request.
        tap(R.id.back_button); withdrawals()
        tap(R.id.parent_layout, row(R.id.recyclerView, "\$20.00"))
        waitUntil { topFragment(a) is WithdrawaldetailsFragment }
        shows("A/c.No 12345678")
        tap(R.id.cancelpayment)
        confirm()
        toast("Withdrawal cancelled.")
        // After cancelling, the withdrawal must have status 2 and the full 50.0 must be back in
        // the wallet.
        assertEquals(2, w.status)
        assertEquals(50.0, store.balance(me.id), 0.001)
    }

    @Test
    fun withdrawalRefusedBelowMinimumOrWithoutAccount() {
        val me = user("nobank")
        store.addWalletMoney(me.id, 50.0)
        main(me); withdrawals()
        open<WithdrawalrequestFragment>(R.id.plus_button)
        shows("No bank accounts added yet")
        shows("Minimum Amount: \$10.00")
        // 5 is below the 10.00 minimum; 15 passes the minimum but fails because no bank account
        // exists.
        type(R.id.withdrawmoney_edittext, "5"); tap(R.id.submit)
        toast("Amount entered cannot be less than minimum amount!!")
        type(R.id.withdrawmoney_edittext, "15"); tap(R.id.submit)
        toast("Please add a bank account to make withdrawal!!")
        assertTrue(store.withdrawals.values.none { it.userId == me.id })
    }

    @Test
    fun bankAccountsAddMakeDefaultAndDeleteNonDefault() {
        val me = user("banker")
        main(me)
        profileTab(); open<BankaccountsFragment>(R.id.add_banks)
        // Submitting the empty form must be refused with the holder-name toast before any account
        // is added.
        tap(R.id.upload_button)
        toast("Account holder name cannot be Empty!!")
        for (nick in listOf("Main", "Savings")) {
            if (nick == "Savings") tap(R.id.addbankaccount)
            type(R.id.name_edittext, me.name); type(R.id.nickname_edittext, nick); type(R.id.accountnumber_edittext, "9876")
            tap(R.id.upload_button)
            row(R.id.recyclerview, nick)
        }
        val banks = { synchronized(store) { store.banks.values.filter { it.userId == me.id } } } // read while the backend writes
        // Only the first account added, "Main", is default.
        assertEquals(listOf("Main"), banks().filter { it.isDefault }.map { it.f["nickname"] })
        row(R.id.recyclerview, "Savings").performClick()
        confirm()
        waitUntil { banks().single { it.isDefault }.f["nickname"] == "Savings" }
        // "Main" can be deleted only after "Savings" has become the default.
        tap(R.id.delete, row(R.id.recyclerview, "Main"))
        confirm()
        waitUntil { banks().map { it.f["nickname"] } == listOf("Savings") }
    }

    @Test
    fun referralProgrammeShowsCodeAndSharesIt() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        // Waits for the splash screen's settings load to write is_referral_enabled = "1" before
        // the referral screen is opened.
        waitUntil { prefs.getString("is_referral_enabled", "") == "1" }
        val me = user("referrer")
        main(me)
        profileTab(); open<RefferalsFragment>(R.id.referrals)
        shows(me.referralCode)
        tap(R.id.shareCode)
        // The share intent comes wrapped in a chooser, and its text must include the user's
        // referral code.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me.referralCode))
    }

    @Test
    fun kycDocumentUploadedFromGalleryAwaitsReview() {
        val me = user("kyc")
        main(me)
        profileTab(); open<SettingsFragment>(R.id.settings); open<KycFragment>(R.id.kyc_update)
        shows("Please upload your documents.")
        shows("Identity card (front)")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(R.id.add_file1)
        // The tap starts an ACTION_GET_CONTENT picker; its result is given back with a small file
        // from the cache directory.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = File(a.cacheDir, "id.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The submit button appears only after a file has been picked.
        waitUntil { v<View>(R.id.submit).visibility == View.VISIBLE }
        tap(R.id.submit)
        toast("Document uploaded Successfully!!")
        shows("Your documents are waiting for review.")
        // Exactly one document is stored for the user, with documentId 1.
        assertEquals(1, store.documents.values.single { it.userId == me.id }.documentId)
    }
}
