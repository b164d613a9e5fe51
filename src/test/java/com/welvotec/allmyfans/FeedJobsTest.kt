/*
 * Drives the app's feed, post, comment and post-form screens under Robolectric against the
 * in-process backend, and checks both what the screens show and what the backend's Store holds
 * afterwards. Before every test, backend() points the app at this sandbox's backend, creates a
 * fresh user and signs that user in. Private helpers put users, follows, posts, files and comments
 * straight into the Store, then build activities, find feed rows by their visible text and tap
 * views by id. Because the backend answers on another thread, every check after a tap goes through
 * waitUntil or settle, which run the main looper until the answer has been handled.
 */
package com.welvotec.allmyfans

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvotec.allmyfans.AppTestSupport.store
import com.welvotec.allmyfans.AppTestSupport.texts
import com.welvotec.allmyfans.AppTestSupport.topFragment
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.FragmentloaderActivity
import com.welvotec.allmyfans.ui.main.view.activity.TweetActivity
import com.welvotec.allmyfans.ui.main.view.activity.VideoviewActivity
import com.welvotec.allmyfans.ui.main.view.fragment.FullimageFragment
import com.welvotec.allmyfans.ui.main.view.fragment.HomeFragment
import com.welvotec.allmyfans.ui.main.view.fragment.MybookmarksFragment
import com.welvotec.allmyfans.ui.main.view.fragment.MyprofileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ViewmypostFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ViewotherspostFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Jobs 8-21 and 56: the feed, posts and their media. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // room for every row of a feed
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked picture
class FeedJobsTest {
    /**
     * The signed-in user, created anew before each test; the helpers read it as the owner of "my"
     * posts.
     */
    private lateinit var me: Store.User

    @Before
    fun backend() {
        // Read for its side effect: the getter starts the backend on first use and sets the
        // address properties for this sandbox. It must run before any activity is built here.
        AppTestSupport.server
        me = user("me")
        AppTestSupport.signIn(me)
    }

    private fun user(tag: String): Store.User {
        val n = store.next()
        return store.addUser("$tag$n@feed.test", "secret12", "$tag $n", "$tag$n")
    }

    /**
     * Adds a follow edge from one user to another directly in the Store; the home-feed test
     * expects only followed and own posts to appear.
     */
    private fun follow(from: Store.User, to: Store.User) =
        store.follows.add(Store.Follow().also { it.from = from.id; it.to = to.id })

    /**
     * The post gets its id from store.next() and the uniqueId "p" + id. With a type, it also gets
     * exactly one PostFile, and that file is stored before the post is, so the post never refers
     * to a file missing from the map.
     */
    private fun post(by: Store.User, text: String, type: String? = null): Store.Post {
        val p = Store.Post().also { it.id = store.next(); it.uniqueId = "p${it.id}"; it.userId = by.id; it.content = text }
        if (type != null) {
            val f = Store.PostFile().also { it.id = store.next(); it.userId = by.id; it.postId = p.id; it.type = type }
            // With file id 12 this gives baseUrl + "files/12/media"; uploaded() later takes the
            // second-to-last path segment back out as the upload key.
            f.url = store.baseUrl + "files/${f.id}/media"
            store.postFiles[f.id] = f
            p.files.add(f.id)
        }
        store.posts[p.id] = p
        return p
    }

    /**
     * Returns the stored comment, so a test can later check that its id has left store.comments.
     */
    private fun comment(on: Store.Post, by: Store.User, text: String) = Store.Comment().also {
        it.id = store.next(); it.postId = on.id; it.userId = by.id; it.text = text
        store.comments[it.id] = it
    }

    /** The main screen with the home feed loaded; its feed list. */
    private fun home(): Pair<BottomNavigationActivity, RecyclerView> {
        // setup() takes the activity through create, start and resume, so the home feed sends its
        // request. childCount > 0 only means that at least one row is bound, not that every row
        // is.
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val feed = main.findViewById<RecyclerView>(R.id.tweets_recyclerview)
        waitUntil { feed.childCount > 0 }
        return main to feed
    }

    /**
     * One list of texts per bound child, in child order. Only rows the RecyclerView has laid out
     * count, which is why the class asks for a tall screen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    private fun row(feed: RecyclerView, text: String): View {
        // List.contains compares whole strings, so the text must equal one TextView's full text.
        // The row is looked up anew on each call, so rows that were rebound after an update are
        // still found.
        waitUntil { rows(feed).any { it.contains(text) } }
        return (0 until feed.childCount).map { feed.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /** Lets every request the app has sent come back. */
    private fun settle() = AppTestSupport.settle()

    /**
     * The Boolean that performClick returns is ignored here, so a view with no listener passes
     * silently.
     */
    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

    /**
     * Confirms whichever dialog was shown last, through its btnPositive button.
     */
    private fun dialogYes() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()

    /**
     * Opens the row's side menu, then taps the item in the last PopupWindow Robolectric recorded
     * for the application.
     */
    private fun popup(main: Activity, row: View, item: Int) {
        click(row, R.id.side_menu)
        click(shadowOf(main.application).latestPopupWindow.contentView, item)
    }

    /** Taps the row's comments and waits for the post screen of the given kind. */
    private inline fun <reified T : Fragment> open(main: BottomNavigationActivity, row: View): View {
        // The reified T lets each test name the screen it expects: ViewmypostFragment for its own
        // posts, ViewotherspostFragment for others'. requireView throws if that fragment has no
        // view yet.
        click(row, R.id.comments_layout)
        waitUntil { topFragment(main) is T }
        return topFragment(main)!!.requireView()
    }

    private fun composer(intent: Intent? = null): TweetActivity {
        // Without an intent, builds a main screen, taps fire_tweetactivity and takes the intent
        // that tap started, so the form receives whatever extras the app supplies. Editing passes
        // its own intent instead.
        val opener = intent ?: Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get().let {
            click(it.window.decorView, R.id.fire_tweetactivity)
            shadowOf(it).nextStartedActivity
        }
        return Robolectric.buildActivity(TweetActivity::class.java, opener).setup().get()
    }

    /** Opens the post form's gallery; returns the request it starts. */
    private fun openGallery(tweet: TweetActivity): Intent {
        // Granted before the tap, so the app's permission check finds the permission already held.
        shadowOf(tweet.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(tweet.window.decorView, R.id.photos_icon)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.gallery_layout)
        // The request intent is handed back to receiveResult later to stand in for the picker's
        // answer.
        return shadowOf(tweet).nextStartedActivityForResult.intent
    }

    /** Picks a picture in the post form's gallery; returns its bytes. */
    private fun pickImage(tweet: TweetActivity): ByteArray {
        val request = openGallery(tweet)
        // The file name carries a store.next() number, so two picks in one test write different
        // files.
        val file = File(tweet.cacheDir, "pick${store.next()}.png")
        // A real 4×4 PNG is written; the class's NATIVE graphics mode lets the app decode it.
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(tweet).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return file.readBytes()
    }

    private fun type(v: View, id: Int, text: String) = v.findViewById<EditText>(id).setText(text)

    /** The bytes the backend keeps behind a post file's address. */
    private fun uploaded(f: Store.PostFile) = store.uploads[f.url.split("/").let { it[it.size - 2] }.toInt()]!!.bytes

    /**
     * Filters every stored post by owner; the order follows the map's iteration.
     */
    private fun myPosts(): List<Store.Post> = store.posts.values.filter { it.userId == me.id }

    @Test
    fun homeShowsOwnAndFollowedPostsNewestFirstAndSuggestions() {
        val friend = user("friend")
        val stranger = user("stranger")
        follow(me, friend)
        post(friend, "friend's post")
        post(stranger, "stranger's post")
        post(me, "my post")
        val (main, feed) = home()
        val shown = rows(feed)
        // Exactly two rows means the stranger's post was left out.
        assertEquals(2, shown.size)
        assertTrue(shown[0].contains("my post"))
        assertTrue(shown[1].contains("friend's post"))
        val suggestions = main.findViewById<RecyclerView>(R.id.userlist_recyclerview)
        waitUntil { suggestions.childCount > 0 }
        assertFalse(texts(suggestions).contains(friend.name))
    }

    /**
     * Each tap toggles the like; the Store keys a like as "userId:postId".
     */
    @Test
    fun likeAndUnlikeAPost() {
        val p = post(me, "like me")
        val (_, feed) = home()
        click(row(feed, "like me"), R.id.like_dislike_button)
        // The counter text is polled because it changes only once the backend's answer has been
        // handled.
        waitUntil { row(feed, "like me").findViewById<TextView>(R.id.likes).text == "1" }
        assertTrue(store.likes.contains("${me.id}:${p.id}"))
        click(row(feed, "like me"), R.id.like_dislike_button)
        waitUntil { row(feed, "like me").findViewById<TextView>(R.id.likes).text == "0" }
        assertFalse(store.likes.contains("${me.id}:${p.id}"))
    }

    @Test
    fun bookmarkAndRemoveBookmark() {
        val p = post(me, "keep me")
        val (_, feed) = home()
        click(row(feed, "keep me"), R.id.bookmark)
        // Read under the store's lock, since the backend thread may be changing the set at that
        // moment.
        waitUntil { synchronized(store) { store.bookmarks.contains("${me.id}:${p.id}") } }
        waitUntil { ShadowToast.getTextOfLatestToast() == "Bookmark added Successfully!!" }
        click(row(feed, "keep me"), R.id.bookmark)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Bookmark removed Successfully!!" }
        assertFalse(store.bookmarks.contains("${me.id}:${p.id}"))
    }

    @Test
    fun myBookmarksWithTheirFilters() {
        val other = user("creator")
        for (p in listOf(post(other, "a note"), post(other, "a photo", "image"), post(other, "a clip", "video")))
            store.bookmarks.add("${me.id}:${p.id}")
        post(other, "not kept")
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitUntil { topFragment(main) is ProfileFragment }
        click(topFragment(main)!!.requireView(), R.id.bookmarks)
        waitUntil { topFragment(main) is MybookmarksFragment }
        val screen = topFragment(main)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows(list).size == 3 }
        // The expected order, clip, photo, note, is the reverse of the order they were created in.
        // Each row's first text starting with "a " is its post content, which skips names like
        // "creator 5".
        assertEquals(listOf("a clip", "a photo", "a note"), rows(list).map { it.first { t -> t.startsWith("a ") } })
        // The images filter should leave only the picture post, and the videos filter below only
        // the clip.
        click(screen, R.id.images)
        waitUntil { rows(list).size == 1 && rows(list)[0].contains("a photo") }
        click(screen, R.id.videos)
        waitUntil { rows(list).size == 1 && rows(list)[0].contains("a clip") }
    }

    @Test
    fun openAPostWithItsComments() {
        // The friend's post with an image file should open the others'-post screen, showing
        // content, author name and comment.
        val friend = user("friend")
        follow(me, friend)
        val p = post(friend, "look at this", "image")
        comment(p, friend, "first!")
        val (main, feed) = home()
        val screen = open<ViewotherspostFragment>(main, row(feed, "look at this"))
        waitUntil { texts(screen).containsAll(listOf("look at this", friend.name, "first!")) }
        // The image view is visible because the post has one image file.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.post_image).visibility)
    }

    @Test
    fun commentOnAPostButNotWithNothing() {
        val friend = user("friend")
        follow(me, friend)
        val p = post(friend, "say something")
        val (main, feed) = home()
        val screen = open<ViewotherspostFragment>(main, row(feed, "say something"))
        // The first settle lets the screen's loading answers arrive. The one after the empty tap
        // lets any request that tap might send reach the Store before the test checks that it
        // holds no comment.
        settle()
        click(screen, R.id.post_button)
        settle()
        assertTrue(store.comments.values.none { it.postId == p.id })
        type(screen, R.id.editText, "nice one")
        click(screen, R.id.post_button)
        waitUntil { texts(screen.findViewById(R.id.comments_recyclerview)).contains("nice one") }
        // Exactly one comment by me, with the typed text.
        assertEquals(listOf("nice one"), store.comments.values.filter { it.postId == p.id && it.userId == me.id }.map { it.text })
    }

    @Test
    fun deleteOwnCommentByLongPress() {
        val p = post(me, "my thoughts")
        val c = comment(p, me, "typo here")
        val (main, feed) = home()
        // My own post opens the own-post screen; its single comment is the one seeded above.
        val list = open<ViewmypostFragment>(main, row(feed, "my thoughts")).findViewById<RecyclerView>(R.id.comments_recyclerview)
        waitUntil { list.childCount == 1 }
        // A long press on the only row opens the delete dialog, and dialogYes confirms it; both
        // the Store entry and the row must go.
        list.getChildAt(0).performLongClick()
        dialogYes()
        waitUntil { !store.comments.containsKey(c.id) }
        waitUntil { list.childCount == 0 }
    }

    @Test
    fun textPostFormForNonPremiumUserRefusesEmptyPost() {
        // A user who was never made premium gets the plain form: no media area and no price field.
        val tweet = composer()
        settle()
        assertEquals(View.GONE, tweet.findViewById<View>(R.id.media_layout).visibility)
        assertEquals(View.GONE, tweet.findViewById<View>(R.id.amount_layout).visibility)
        click(tweet.window.decorView, R.id.post_button)
        // After the empty tap, settle lets any request finish; the form must still be open and no
        // post stored.
        settle()
        assertTrue(myPosts().isEmpty())
        assertFalse(tweet.isFinishing)
        type(tweet.window.decorView, R.id.contentEdittext, "Hello world")
        click(tweet.window.decorView, R.id.post_button)
        waitUntil { tweet.isFinishing }
        assertEquals(listOf("Hello world"), myPosts().map { it.content })
        assertTrue(myPosts()[0].files.isEmpty())
    }

    @Test
    fun premiumUserPostsAPictureWithAPrice() {
        // Made premium before the form is built, so the form's first load sees it.
        store.makePremium(me.id)
        val tweet = composer()
        waitUntil { tweet.findViewById<View>(R.id.media_layout).visibility == View.VISIBLE }
        val bytes = pickImage(tweet)
        assertEquals(View.VISIBLE, tweet.findViewById<View>(R.id.imageContainer).visibility)
        type(tweet.window.decorView, R.id.contentEdittext, "Sunset")
        type(tweet.window.decorView, R.id.amountEdittext, "2.5")
        click(tweet.window.decorView, R.id.post_button)
        waitUntil { tweet.isFinishing }
        val p = myPosts().single()
        // "2.5" typed in the price field must arrive as exactly 2.5, hence the zero delta.
        assertEquals(2.5, p.amount, 0.0)
        val f = store.postFiles[p.files.single()]!!
        assertEquals("image", f.type)
        // The stored upload must equal the picked file byte for byte.
        assertArrayEquals(bytes, uploaded(f))
    }

    @Test
    fun premiumFormRefusesEmptyPostAndPriceWithoutMedia() {
        store.makePremium(me.id)
        val tweet = composer()
        waitUntil { tweet.findViewById<View>(R.id.amount_layout).visibility == View.VISIBLE }
        // The toasts are checked right after each click with no wait, so these refusals come from
        // the main thread before any request is sent.
        click(tweet.window.decorView, R.id.post_button)
        assertEquals("Please Enter Something..", ShadowToast.getTextOfLatestToast())
        type(tweet.window.decorView, R.id.contentEdittext, "Pay for words")
        type(tweet.window.decorView, R.id.amountEdittext, "3")
        click(tweet.window.decorView, R.id.post_button)
        assertEquals("Please add a media file since you have quoted an amount..", ShadowToast.getTextOfLatestToast())
        assertTrue(myPosts().isEmpty())
        // Opening the gallery and cancelling adds no media. With the price then cleared, a
        // text-only post goes through.
        shadowOf(tweet).receiveResult(openGallery(tweet), Activity.RESULT_CANCELED, null)
        type(tweet.window.decorView, R.id.amountEdittext, "")
        click(tweet.window.decorView, R.id.post_button)
        waitUntil { tweet.isFinishing }
        assertEquals(listOf("Pay for words"), myPosts().map { it.content })
    }

    @Test
    fun hashtagSuggestionsComeFromPosts() {
        // The number from store.next() makes the tag new to this backend, so the only suggestion
        // that matches it comes from the post made here.
        val tag = "golden${store.next()}"
        val first = composer()
        settle()
        type(first.window.decorView, R.id.contentEdittext, "Evening #$tag")
        click(first.window.decorView, R.id.post_button)
        waitUntil { first.isFinishing }
        val tweet = composer()
        settle()
        // "#gol" is a prefix of the new tag, and suggestions should list the full tag.
        type(tweet.window.decorView, R.id.contentEdittext, "Again #gol")
        val list = tweet.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.visibility == View.VISIBLE && rows(list).any { it.contains("#$tag") } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("#$tag") }.performClick()
        // Tapping a suggestion replaces the partial word with the full tag and adds a trailing
        // space.
        assertEquals("Again #$tag ", tweet.findViewById<EditText>(R.id.contentEdittext).text.toString())
    }

    /** My profile › ⋮ › Edit post on the post showing the text: the post form it opens. */
    private fun editFromMyProfile(text: String): TweetActivity {
        // Walks the profile tab to my profile, opens the row's menu and chooses edit, then builds
        // the form from the intent that choice started.
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitUntil { topFragment(main) is ProfileFragment }
        click(topFragment(main)!!.requireView(), R.id.my_profile)
        waitUntil { topFragment(main) is MyprofileFragment }
        val list = topFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        popup(main, row(list, text), R.id.edit_post)
        return composer(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun editOwnTextOnlyPostKeepsItAndStoresTheNewText() {
        val p = post(me, "plain words")
        val tweet = editFromMyProfile("plain words")
        settle()
        type(tweet.window.decorView, R.id.contentEdittext, "plain words, edited")
        click(tweet.window.decorView, R.id.post_button)
        waitUntil { tweet.isFinishing }
        // Checked on the same Post object the test put in the Store, and the id list shows no
        // second post, so the edit must change the existing post in place.
        assertEquals("plain words, edited", p.content)
        assertEquals(listOf(p.id), myPosts().map { it.id })
    }

    @Test
    fun editOwnPostReplacingItsPicture() {
        store.makePremium(me.id)
        val p = post(me, "old words", "image")
        val old = p.files[0]
        val tweet = editFromMyProfile("old words")
        waitUntil { tweet.findViewById<View>(R.id.media_layout).visibility == View.VISIBLE }
        assertEquals("old words", tweet.findViewById<EditText>(R.id.contentEdittext).text.toString())
        val bytes = pickImage(tweet)
        type(tweet.window.decorView, R.id.contentEdittext, "new words")
        click(tweet.window.decorView, R.id.post_button)
        waitUntil { tweet.isFinishing }
        assertEquals("new words", p.content)
        // The post keeps exactly one file, under a new id; the old file entry is gone and the new
        // one holds the picked bytes.
        assertNotEquals(old, p.files.single())
        assertFalse(store.postFiles.containsKey(old))
        assertArrayEquals(bytes, uploaded(store.postFiles[p.files[0]]!!))
    }

    @Test
    fun deleteOwnPost() {
        val p = post(me, "regret this")
        val (main, feed) = home()
        // A tap on the row itself, not on its comments area, also opens the own-post screen.
        row(feed, "regret this").performClick()
        waitUntil { topFragment(main) is ViewmypostFragment }
        settle() // the post and its comments have loaded: answers after the screen closes would crash it
        click(topFragment(main)!!.requireView(), R.id.delete_post)
        dialogYes()
        // After confirming, the app should return to the home feed and the Store should no longer
        // hold the post.
        waitUntil { topFragment(main) is HomeFragment }
        assertFalse(store.posts.containsKey(p.id))
    }

    @Test
    fun reportAPost() {
        val friend = user("friend")
        follow(me, friend)
        val p = post(friend, "rude words")
        val (main, feed) = home()
        popup(main, row(feed, "rude words"), R.id.report_post)
        dialogYes()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Post Reported Successfully !!" }
        // The report key ends in "Not related to post", the reason the dialog sends when it is
        // confirmed without a change.
        assertTrue(store.reports.contains("${me.id}:${p.id}:Not related to post"))
    }

    @Test
    fun shareAPostThroughTheShareSheet() {
        val p = post(me, "share me")
        val (main, feed) = home()
        popup(main, row(feed, "share me"), R.id.share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND whose text is the post's address, baseUrl + "posts/" +
        // uniqueId.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(store.baseUrl + "posts/" + p.uniqueId, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun viewAnImageFullScreenAndPlayAVideo() {
        val image = store.postFiles[post(me, "a picture", "image").files[0]]!!
        val video = store.postFiles[post(me, "a film", "video").files[0]]!!
        val (main, feed) = home()
        // A tap on the picture starts a viewer intent carrying the file's url as "imageUrl";
        // building FragmentloaderActivity from it shows the full-image fragment.
        click(row(feed, "a picture"), R.id.post_image)
        val show = shadowOf(main).nextStartedActivity
        assertEquals(image.url, show.getStringExtra("imageUrl"))
        val viewer = Robolectric.buildActivity(FragmentloaderActivity::class.java, show).setup().get()
        waitUntil { topFragment(viewer) is FullimageFragment }
        click(viewer.window.decorView, R.id.back_button)
        assertTrue(viewer.isFinishing)
        click(row(feed, "a film"), R.id.play_video)
        val player = Robolectric.buildActivity(VideoviewActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val view = player.get().findViewById<PlayerView>(R.id.playerView)
        // The player's current media item must point at the video file's url.
        assertEquals(video.url, view.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        // Paused and stopped before the back press, so the player is released while the activity
        // finishes.
        player.pause().stop()
        player.get().onBackPressed()
        assertTrue(player.get().isFinishing)
    }
}
