/*
 * Drives the app's Robolectric activities against the test backend, whose Store the tests seed and
 * inspect directly. A test adds users and data to the store or through ApiClient as another user,
 * then signs in and builds the main screen on a tab. It works the views it finds through top(),
 * waits on the UI and the store with waitUntil, and checks both. The live and video call chats are
 * checked over socket.io clients opened on URLs taken from system properties. The store is shared
 * through AppTestSupport, so each test makes users with fresh names.
 */
package com.welvotec.allmyfans

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvotec.allmyfans.AppTestSupport.texts
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.GoLivePreviewActivity
import com.welvotec.allmyfans.ui.main.view.activity.LiveVideocallActivity
import com.welvotec.allmyfans.ui.main.view.activity.LiveViewActivity
import com.welvotec.allmyfans.ui.main.view.activity.SplashScreenActivity
import com.welvotec.allmyfans.ui.main.view.activity.WatchLiveActivity
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Chat, notifications, live streams and video calls, from the main screen a signed-in user reaches. */
@RunWith(RobolectricTestRunner::class)
class ChatLiveJobsTest {
    /**
     * Read again on each use from AppTestSupport.
     */
    private val store get() = AppTestSupport.store
    /**
     * Calls through this interface run with execute() on the test thread, so a test can act as
     * another user without going through the UI.
     */
    private val api get() = ApiClient.getInstance().getInterface()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun backend() {
        // Reading the property is the whole step: it touches AppTestSupport.server before each
        // test body runs.
        AppTestSupport.server
    }

    private fun newUser(name: String): Store.User {
        // The store's counter makes each username distinct, for example mia plus the next number,
        // so a search by username matches one user.
        val username = name.lowercase() + store.next()
        return store.addUser("$username@example.com", "secret12", name, username)
    }

    private fun mainScreen(user: Store.User, tab: Int = R.id.navigation_home): BottomNavigationActivity {
        // The user is signed in before the activity is built, so the activity starts in that
        // session.
        AppTestSupport.signIn(user)
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        // Home needs no switch; any other tab is selected through the bottom navigation as a tap
        // would select it.
        if (tab != R.id.navigation_home) main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        return main
    }

    private fun top(main: BottomNavigationActivity): View {
        // Idling the main looper runs pending fragment transactions and posted work first, so each
        // call returns the view of whichever fragment is on top now, including one just opened by
        // a tap.
        shadowOf(Looper.getMainLooper()).idle()
        return AppTestSupport.topFragment(main)!!.requireView()
    }
    /**
     * This matches substrings of any text under the view, so a row matches on part of a name or
     * message.
     */
    private fun shows(view: View, text: String) = texts(view).any { it.contains(text) }
    /**
     * This fails when the view is missing or no click listener handled the click.
     */
    private fun tap(view: View, id: Int) = assertTrue(view.findViewById<View>(id).performClick())

    /** Waits for a row showing the text in the list and returns the row. */
    private fun row(list: View, text: String): View {
        val rv = list as RecyclerView
        // Only attached children are searched, so a row off screen has to be scrolled to first.
        waitUntil { (0 until rv.childCount).any { shows(rv.getChildAt(it), text) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { shows(it, text) }
    }

    /**
     * Each call consumes the next recorded start, so two calls in a row see two different intents.
     */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** The clickable view a tap at a point on screen reaches: the topmost one there, as touches go. */
    private fun tappedAt(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // Bounds are checked relative to the view's screen position: a view 100 wide at x 40
        // covers x 40 through 139.
        if (view.visibility != View.VISIBLE || x - at[0] !in 0 until view.width || y - at[1] !in 0 until view.height) return null
        // Children are tried last to first because later children draw on top; the first clickable
        // hit wins, and the view itself is returned only when no child gives one.
        if (view is ViewGroup) (view.childCount - 1 downTo 0).forEach { i -> tappedAt(view.getChildAt(i), x, y)?.let { return it } }
        return view.takeIf { it.isClickable }
    }

    /**
     * The wait passes once the latest toast contains the text, not only when it equals it.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.contains(text) == true }

    /** A socket.io client opened on the app's setting as the live screens open it, joined as they join on connect. */
    private fun socket(setting: String, joinEvent: String, join: JSONObject, listen: String, got: LinkedBlockingQueue<JSONObject>): Socket {
        // forceNew gives each call its own connection, so two sockets on one URL act as separate
        // clients.
        val s = IO.socket(System.getProperty(setting), IO.Options().apply { forceNew = true })
        val joined = CountDownLatch(1)
        // The join is sent each time the socket connects, and the server's ack releases the latch.
        s.on(Socket.EVENT_CONNECT) { s.emit(joinEvent, arrayOf<Any>(join), Ack { joined.countDown() }) }
        // The listener is set before connect so no event is missed; each event's first argument is
        // parsed as a JSON object.
        s.on(listen) { got.add(JSONObject(it[0].toString())) }
        s.connect()
        // Returning only after the ack means later emits go to a room this socket has already
        // joined.
        assertTrue(joined.await(10, TimeUnit.SECONDS))
        return s
    }

    @Test
    fun chatListsConversationsAndSendsTextAndPicture() {
        val me = newUser("Mia")
        val other = newUser("Otto")
        store.addMessage(other.id, me.id, 0, "Hi Mia")
        // A second conversation lets the username search show that it narrows the list to one row.
        store.addMessage(newUser("Ugo").id, me.id, 0, "Yo")
        // The app's start stores the configuration that enables chat attachments.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        waitUntil { PreferenceManager.getDefaultSharedPreferences(app).getString("is_chat_enabled", "") == "1" }

        val main = mainScreen(me, R.id.navigation_chat)
        val chats = top(main).findViewById<RecyclerView>(R.id.recyclerview)
        // Waiting for the other conversation makes sure the list has loaded before the search
        // changes it.
        row(chats, "Ugo")
        top(main).findViewById<EditText>(R.id.search).setText(other.username)
        waitUntil { chats.childCount == 1 }
        row(chats, "Hi Mia").performClick()
        waitUntil { shows(top(main), "Hi Mia") }
        assertTrue(shows(top(main), "Otto"))

        top(main).findViewById<EditText>(R.id.editText).setText("Hello Otto")
        val send = top(main).findViewById<View>(R.id.go_button)
        val at = IntArray(2).also { send.getLocationOnScreen(it) }
        // performClick works even on a covered view, so this checks that a real tap at the
        // button's centre reaches the send button itself.
        assertSame(send, tappedAt(main.window.decorView, at[0] + send.width / 2, at[1] + send.height / 2))
        tap(top(main), R.id.go_button)
        // The backend writes the store from its own thread, so the store is read under its lock.
        waitUntil { synchronized(store) { store.messages.any { it.from == me.id && it.to == other.id && it.text == "Hello Otto" } } }
        // The sent text shows in the list once the field is cleared.
        waitUntil { top(main).findViewById<EditText>(R.id.editText).text.isEmpty() && shows(top(main), "Hello Otto") }

        tap(top(main), R.id.attachmentButton)
        tap(top(main), R.id.image_icon)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A small file in the cache dir is handed back to the app as the picker's result Uri.
        val picture = File(app.cacheDir, "chat.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The returned picture opens the image preview, where the caption and its own send button
        // live.
        assertEquals(View.VISIBLE, top(main).findViewById<View>(R.id.imageContainer).visibility)
        top(main).findViewById<EditText>(R.id.text_editText).setText("Look")
        tap(top(main), R.id.image_go_button)
        // Under the store's lock: the backend adds the message before it attaches the file.
        waitUntil { synchronized(store) { store.messages.any { it.from == me.id && it.text == "Look" } } }
        // The last message from this user is the captioned picture, since it was sent after the
        // text.
        val sent = store.messages.last { it.from == me.id }
        assertEquals("image", sent.fileType)
        // The attached file is served under the backend's files path.
        assertTrue(sent.file.startsWith(store.baseUrl + "files/"))
        waitUntil { shows(top(main), "Look") }
    }

    @Test
    fun chatHidesAttachmentsWhenTheConfigurationDisablesThem() {
        val me = newUser("Nia")
        val other = newUser("Ole")
        store.addMessage(other.id, me.id, 0, "Hey")
        // With chat assets off, the configuration the app fetches at start stores 0 for the chat
        // flag.
        store.chatAssetsEnabled = false
        try {
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            waitUntil { PreferenceManager.getDefaultSharedPreferences(app).getString("is_chat_enabled", "") == "0" }
        } finally {
            // The flag is restored even when the wait fails, so later tests start with attachments
            // on.
            store.chatAssetsEnabled = true
        }
        val main = mainScreen(me, R.id.navigation_chat)
        row(top(main).findViewById(R.id.recyclerview), "Ole").performClick()
        waitUntil { shows(top(main), "Hey") }
        assertEquals(View.GONE, top(main).findViewById<View>(R.id.attachmentButton).visibility)
    }

    @Test
    fun notificationsListWhatOthersDidWithPaymentsFilter() {
        val creator = newUser("Cora")
        val fan = newUser("Finn")
        // Each call acts as one of the two users, producing four events that notify the creator.
        val postId = api.savePost(creator.id.toString(), creator.token, "Hello fans").execute().body()!!.data.postId
        val f = fan.id.toString()
        assertTrue(api.followUser(f, fan.token, creator.id.toString()).execute().body()!!.success)
        assertTrue(api.saveLikeDislike(f, fan.token, postId, "1").execute().body()!!.success)
        assertTrue(api.saveComment(f, fan.token, postId, "Nice").execute().body()!!.success)
        // The wallet gets 20 so that the 5 tip can be paid from it.
        store.addWalletMoney(fan.id, 20.0)
        assertTrue(api.sendTipByWallet(f, fan.token, 5, postId, creator.id.toString()).execute().body()!!.success)

        val main = mainScreen(creator, R.id.navigation_notifications)
        val list = top(main).findViewById<RecyclerView>(R.id.recyclerView)
        // Newest first: the payment, the comment, the like, then (scrolled to) the follow.
        for (text in listOf("paid you $5.00", "commented on your post", "liked your post")) row(list, text)
        // Only attached rows are searched, so the fourth, oldest row is scrolled into view first.
        list.scrollToPosition(3)
        row(list, "started following you")
        // One row each for the follow, the like, the comment and the payment.
        assertEquals(4, list.adapter!!.itemCount)
        // The payments filter leaves only the tip row.
        tap(top(main), R.id.payments)
        waitUntil { list.childCount == 1 }
        assertTrue(shows(list, "Finn paid you $5.00"))
    }

    @Test
    fun notificationsShowPlaceholderWhenThereAreNone() {
        val main = mainScreen(newUser("Nora"), R.id.navigation_notifications)
        waitUntil { top(main).findViewById<View>(R.id.placeholder).visibility == View.VISIBLE }
        // With nothing listed, the payments filter is hidden too.
        assertEquals(View.GONE, top(main).findViewById<View>(R.id.payments).visibility)
    }

    @Test
    fun goLiveStartsBroadcastAndOpensHostScreen() {
        val host = newUser("Hana")
        val main = mainScreen(host)
        AppTestSupport.settle() // the main screen's start calls end the host's streams: one answered late would end the new one
        // Without the camera permission the app asks for it and opens no preview.
        tap(top(main), R.id.golive_button)
        // Robolectric records the permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(main).action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(top(main), R.id.golive_button)
        // The preview is built from the intent the second tap started.
        val preview = Robolectric.buildActivity(GoLivePreviewActivity::class.java, started(main)).setup().get()

        preview.findViewById<View>(R.id.image_view_bottom_sheet_opener).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.button_go_live).performClick()
        // Tapping go live with an empty title only shows a toast.
        assertEquals("Title cannot be empty!!", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.edit_text_title).setText("Evening Q&A")
        sheet.findViewById<EditText>(R.id.edit_text_description).setText("Ask me anything")
        sheet.findViewById<View>(R.id.button_go_live).performClick()

        val live = started(preview)
        assertEquals(LiveViewActivity::class.java.name, live.component!!.className)
        // single() fails if any other stream of this host is still running, which the settle step
        // above guards against.
        val l = store.lives.values.single { it.userId == host.id && it.running }
        assertEquals("Evening Q&A", l.title)
        assertEquals("host", live.getStringExtra("isUser"))
        assertEquals(l.virtualId, live.getStringExtra("channel_name"))
        assertEquals(l.agoraToken, live.getStringExtra("agora_token"))
        assertEquals(l.id, live.getIntExtra("id", 0))
        assertEquals(l.uniqueId, live.getStringExtra("live_video_unique_id"))
        // The preview closes once it has handed off to the host screen.
        assertTrue(preview.isFinishing)
        // The host screen ends the broadcast with removeLive and the live video id it was given.
        assertTrue(api.removeLive(host.id.toString(), host.token, l.id.toString()).execute().body()!!.success)
        // l is the store's own object, so the flag changed by removeLive is seen here.
        assertFalse(l.running)
    }

    @Test
    fun watchLiveListsStreamsAndJoinsOneWithItsComments() {
        val viewer = newUser("Vic")
        val main = mainScreen(viewer)
        tap(top(main), R.id.watchlive_button)
        var watch = Robolectric.buildActivity(WatchLiveActivity::class.java, started(main)).setup().get()
        // With no stream running, the list shows its empty-result text.
        waitUntil { watch.findViewById<View>(R.id.text_view_no_result).visibility == View.VISIBLE }

        val host = newUser("Hal")
        // The stream is started through the API with the channel name chan plus the host's id.
        val live = api.goLive(host.id.toString(), host.token, "Cooking", "Pasta tonight", 0, "public", "chan${host.id}").execute().body()!!.data
        // A new watch screen is built so its list is loaded after the stream exists.
        watch = Robolectric.buildActivity(WatchLiveActivity::class.java).setup().get()
        row(watch.findViewById(R.id.recycler_view_live_list), "${host.username} is Live").performClick()
        val join = started(watch)
        assertEquals(LiveViewActivity::class.java.name, join.component!!.className)
        assertEquals("audience", join.getStringExtra("isUser"))
        assertEquals("chan${host.id}", join.getStringExtra("channel_name"))
        // The API returns the live video id as a string, while the intent carries it as an int.
        assertEquals(live.liveVideoId.toInt(), join.getIntExtra("id", 0))
        assertEquals(live.liveVideoUniqueId, join.getStringExtra("live_video_unique_id"))

        // Comments: host and viewer join the room LiveViewActivity names from the unique id.
        val room = JSONObject().put("commonid", "live_video_" + join.getStringExtra("live_video_unique_id"))
        val atHost = LinkedBlockingQueue<JSONObject>()
        val atViewer = LinkedBlockingQueue<JSONObject>()
        // Both sockets join the same room, one for each side of the stream.
        val hostSocket = socket("allmyfans.live.socket.url", "update livevideo", room, "livevideo message", atHost)
        val viewerSocket = socket("allmyfans.live.socket.url", "update livevideo", room, "livevideo message", atViewer)
        viewerSocket.emit("livevideo message", JSONObject().put("message", "Yum").put("from_username", viewer.username))
        val comment = atHost.poll(10, TimeUnit.SECONDS)!!
        assertEquals("Yum", comment.getString("message"))
        assertEquals(viewer.username, comment.getString("from_username"))
        // The sender does not get its own comment back within this short wait.
        assertNull(atViewer.poll(300, TimeUnit.MILLISECONDS))
        hostSocket.close(); viewerSocket.close()
        // Ending the stream keeps it out of later tests' live lists.
        api.removeLive(host.id.toString(), host.token, live.liveVideoId).execute()
    }

    /** The creator's requests screen, reached from the Chat tab. */
    private fun creatorRequests(creator: Store.User): BottomNavigationActivity {
        val main = mainScreen(creator, R.id.navigation_chat)
        tap(top(main), R.id.videocall_requests)
        return main
    }

    /** The fan's own requests screen, from the Chat tab through the requests screen. */
    private fun fanRequests(fan: Store.User): BottomNavigationActivity {
        // The fan's list is one tap further on from the same requests screen the creator uses.
        val main = creatorRequests(fan)
        tap(top(main), R.id.my_requests)
        return main
    }

    private fun request(fan: Store.User, creator: Store.User): Store.CallRequest {
        // The request always uses the same start time.
        assertTrue(api.sendVideocallRequest(fan.id.toString(), fan.token, creator.id.toString(), "2030-1-15 18:30:00").execute().body()!!.success)
        // The store's own request object is returned, so status and paid changes made later can be
        // read from it.
        return store.calls.values.last { it.userId == fan.id && it.modelId == creator.id }
    }

    @Test
    fun fanRequestsVideoCallWithDateAndTime() {
        val creator = newUser("Cleo")
        // The creator's price is copied into the request, which is checked below as 25.
        creator.videoCallAmount = 25.0
        val fan = newUser("Fay")
        val main = mainScreen(fan)
        tap(top(main), R.id.search_icon)
        top(main).findViewById<EditText>(R.id.search).setText(creator.username)
        row(top(main).findViewById(R.id.user_recyclerview), "Cleo").performClick()
        // The profile view loads after the tap, so the test waits for its menu before tapping it.
        waitUntil { top(main).findViewById<View>(R.id.slide_menu) != null }
        tap(top(main), R.id.slide_menu)
        tap(top(main), R.id.request_videocall)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        // Sending without a date and time only shows a toast.
        assertEquals("Add date and time..", ShadowToast.getTextOfLatestToast())

        dialog.findViewById<View>(R.id.adddatetime_edittext).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the date dialog's OK handler open the time picker before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(18, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The time 18:30 is written with seconds added.
        assertEquals("2030-1-15 18:30:00", dialog.findViewById<EditText>(R.id.adddatetime_edittext).text.toString())
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        toast("Video Call Request Sent Successfully!!")
        val call = store.calls.values.single { it.userId == fan.id }
        assertEquals(creator.id, call.modelId)
        assertEquals("2030-1-15 18:30:00", call.startTime)
        assertEquals(25.0, call.amount, 0.0)

        val mine = fanRequests(fan)
        // A request the creator has not answered shows as waiting on the fan's list.
        assertTrue(shows(row(top(mine).findViewById(R.id.recyclerView), "Cleo"), "Waiting"))
    }

    @Test
    fun creatorSetsPriceAcceptsAndRejectsRequests() {
        val creator = newUser("Cass")
        val first = request(newUser("Abe"), creator)
        val second = request(newUser("Bea"), creator)
        val main = creatorRequests(creator)
        val list = top(main).findViewById<View>(R.id.recyclerView)

        // 12.5 is turned down with a message about whole dollars, and 30 is accepted.
        for ((amount, answer) in listOf("12.5" to "whole dollars", "30" to "Amount updated successfully!!")) {
            tap(top(main), R.id.set_videocallamount)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.setamount_edittext).setText(amount)
            dialog.findViewById<View>(R.id.btnPositive).performClick()
            toast(answer)
        }
        assertEquals(30.0, creator.videoCallAmount, 0.0)
        // The accepted amount is stored both on the backend and in the app's preferences, as the
        // string 30.
        assertEquals("30", com.welvotec.allmyfans.data.repository.PreferenceConfig(app).videocallamount)

        row(list, "Abe").findViewById<View>(R.id.accept).performClick()
        waitUntil { row(list, "Abe").findViewById<View>(R.id.accepted).visibility == View.VISIBLE }
        // Accepting sets status 2.
        assertEquals(2, first.status)
        row(list, "Bea").findViewById<View>(R.id.reject).performClick()
        waitUntil { row(list, "Bea").findViewById<View>(R.id.rejected).visibility == View.VISIBLE }
        // Rejecting sets status 3.
        assertEquals(3, second.status)
        (list as RecyclerView).adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, row(list, "Abe").findViewById<View>(R.id.accepted).visibility)
        assertEquals(View.VISIBLE, row(list, "Bea").findViewById<View>(R.id.rejected).visibility)
    }

    @Test
    fun paidVideoCallKeepsPayNowWhileBillingAnswersUnpaidAndDropsItOncePaid() {
        val creator = newUser("Pia")
        creator.videoCallAmount = 40.0
        val fan = newUser("Pat")
        val call = request(fan, creator)
        // The creator accepts through the API with a channel name built from the request id.
        assertTrue(api.videocallrequestsAccept(creator.id.toString(), creator.token, call.id.toString(), "v${call.id}").execute().body()!!.success)

        val main = fanRequests(fan)
        val card = row(top(main).findViewById(R.id.recyclerView), "Pia")
        // An accepted but unpaid call shows no join state to the fan.
        assertEquals(View.GONE, card.findViewById<View>(R.id.accepted).visibility)
        card.findViewById<View>(R.id.pay_now).performClick()
        // With no card on file, paying only shows a toast about the card and leaves the call
        // unpaid.
        toast("card")
        assertFalse(call.paid)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.pay_now).visibility)
        // The backend refuses to join a call that has not been paid.
        assertFalse(api.joinVideoCall(fan.id.toString(), fan.token, call.id.toString()).execute().body()!!.success)

        Store.Card().apply { id = store.next(); userId = fan.id; isDefault = true; store.cards[id] = this }
        // A default card alone is not enough here; the store must also allow card payments for
        // this fan.
        store.allowCardPayments(fan.id)
        card.findViewById<View>(R.id.pay_now).performClick()
        val list = top(main).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { call.paid && row(list, "Pia").findViewById<View>(R.id.accepted).visibility == View.VISIBLE }
        // After rebinding, the paid call keeps no pay now button.
        list.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, row(list, "Pia").findViewById<View>(R.id.pay_now).visibility)
    }

    @Test
    fun videoCallJoinsBothSidesWithChatHistoryAndLiveChat() {
        val creator = newUser("Kim")
        val fan = newUser("Lou")
        val call = request(fan, creator)
        val creatorMain = creatorRequests(creator)
        val requests = top(creatorMain).findViewById<View>(R.id.recyclerView)
        row(requests, "Lou").findViewById<View>(R.id.accept).performClick()
        waitUntil { row(requests, "Lou").findViewById<View>(R.id.accepted).visibility == View.VISIBLE }
        // Tapping the accepted state opens the call screen as the model.
        row(requests, "Lou").findViewById<View>(R.id.accepted).performClick()
        val asModel = started(creatorMain)
        assertEquals(LiveVideocallActivity::class.java.name, asModel.component!!.className)
        assertEquals("model", asModel.getStringExtra("userType"))
        assertEquals(call.virtualId, asModel.getStringExtra("channel_name"))
        assertEquals(call.id, asModel.getIntExtra("id", 0))

        val fanMain = fanRequests(fan)
        // The fan joins from the same request's row on their own list.
        row(top(fanMain).findViewById(R.id.recyclerView), "Kim").findViewById<View>(R.id.joined).performClick()
        val asUser = started(fanMain)
        assertEquals("user", asUser.getStringExtra("userType"))
        assertEquals(fan.id.toString(), asUser.getStringExtra("userId"))
        assertEquals(creator.id.toString(), asUser.getStringExtra("modelId"))
        assertEquals(call.virtualId, asUser.getStringExtra("channel_name"))

        // Live chat: each side joins as LiveVideocallActivity does on connect; a line reaches the
        // other side and stays in the call's chat history.
        val atCreator = LinkedBlockingQueue<JSONObject>()
        // Each side puts its own id first in the room id: for creator 7 and fan 8 the creator
        // joins model_id_7_user_id_8 and the fan joins model_id_8_user_id_7.
        val creatorSocket = socket("allmyfans.videocall.socket.url", "video call update sender",
            JSONObject().put("commonid", "model_id_${creator.id}_user_id_${fan.id}").put("myid", creator.id.toString()), "video call", atCreator)
        val fanSocket = socket("allmyfans.videocall.socket.url", "video call update sender",
            JSONObject().put("commonid", "model_id_${fan.id}_user_id_${creator.id}").put("myid", fan.id.toString()), "video call", LinkedBlockingQueue())
        // The chat line carries both ids and the request id, and the history lookup below relies
        // on that request id.
        fanSocket.emit("video call chat", JSONObject().put("loggedin_user_id", fan.id.toString()).put("user_id", fan.id.toString())
            .put("model_id", creator.id.toString()).put("video_call_request_id", call.id).put("message", "Ready?"))
        assertEquals("Ready?", atCreator.poll(10, TimeUnit.SECONDS)!!.getString("message"))
        creatorSocket.close(); fanSocket.close()
        // Read after both sockets close, the history shows that the line was stored and not only
        // relayed.
        val history = api.videoCallChat(creator.id.toString(), creator.token, call.id.toString(), creator.id.toString(), fan.id.toString())
            .execute().body()!!.data.chatMessagesModelArrayList
        assertEquals(listOf("Ready?"), history.map { it.message })
        assertEquals(fan.username, history[0].fromUsername)
    }
}
