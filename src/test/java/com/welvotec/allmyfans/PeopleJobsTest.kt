/*
 * Robolectric UI tests for the app's people screens: search, own and other profiles, profile
 * editing, follows, lists, favourites and blocks. Each test seeds users, posts, follows,
 * favourites, bookmarks and blocks straight into the shared `store`, then signs in and builds the
 * bottom-navigation activity. It then moves through screens by clicking views and polling with
 * `waitUntil`, because the screens load their data through asynchronous backend calls. The helpers
 * split into store seeding (`user`, `post`, `follow`), navigation (`main`, `profileTab`,
 * `openProfile`) and polling (`opens`, `shows`, `toast`). The store is changed inside
 * `synchronized(store)` wherever a screen's calls may still be reading it.
 */
package com.welvotec.allmyfans

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welvotec.allmyfans.AppTestSupport.store
import com.welvotec.allmyfans.AppTestSupport.texts
import com.welvotec.allmyfans.AppTestSupport.topFragment
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.EditprofileActivity
import com.welvotec.allmyfans.ui.main.view.fragment.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDateTime
import kotlin.reflect.KClass

/** Jobs 24-28 and 30-34: search, profiles, edit profile, follows, lists, favourites, blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class PeopleJobsTest {
    /**
     * Fetched again on every access rather than stored, so each use gets whatever application
     * context the current test run provides.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The body only reads the property, so whatever its getter sets up has run before each test
     * touches the store.
     */
    @Before
    fun backend() {
        AppTestSupport.server
    }

    private fun user(name: String): Store.User {
        val tag = name.lowercase() + store.next()
        return store.addUser("$tag@example.com", "secret12", name, tag)
    }

    /**
     * Ids come from `store.next()` and `uniqueId` is "p" plus the id. With a `fileType`, exactly
     * one `PostFile` pointing at `store.badgeUrl` is attached; with null the post is text only.
     * The post is registered in `store.posts` only after its files are attached.
     */
    private fun post(author: Store.User, content: String, fileType: String? = null): Store.Post {
        val p = Store.Post()
        p.id = store.next(); p.uniqueId = "p" + p.id; p.userId = author.id; p.content = content
        if (fileType != null) {
            val f = Store.PostFile()
            f.id = store.next(); f.userId = author.id; f.postId = p.id; f.type = fileType; f.url = store.badgeUrl
            store.postFiles[f.id] = f
            p.files.add(f.id)
        }
        store.posts[p.id] = p
        return p
    }

    /**
     * With `expired`, `expires` is set to one day before now. Otherwise it keeps whatever default
     * `Store.Follow` gives it. The followers and following filters tell the two kinds apart.
     */
    private fun follow(from: Store.User, to: Store.User, expired: Boolean = false) {
        val f = Store.Follow()
        f.from = from.id; f.to = to.id
        if (expired) f.expires = LocalDateTime.now().minusDays(1)
        store.follows.add(f)
    }

    /**
     * Signs in before the activity is built, so the activity starts with that user's session. It
     * returns only once `HomeFragment` is on top.
     */
    private fun main(me: Store.User): BottomNavigationActivity {
        AppTestSupport.signIn(me)
        val a = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        waitUntil { topFragment(a) is HomeFragment }
        return a
    }

    /**
     * The `!!` makes a missing top fragment fail the test at once instead of passing null on.
     */
    private fun top(a: BottomNavigationActivity): Fragment = topFragment(a)!!
    private fun opens(a: BottomNavigationActivity, type: KClass<out Fragment>) = waitUntil { type.isInstance(topFragment(a)) }
    /**
     * `screen` gives the texts of the top fragment only. `shows` matches any text containing the
     * given substring, whereas `screen(a).contains(x)` elsewhere needs an element equal to `x`.
     */
    private fun screen(a: BottomNavigationActivity) = texts(top(a).requireView())
    private fun shows(a: BottomNavigationActivity, text: String) = waitUntil { screen(a).any { it.contains(text) } }
    /**
     * Looks inside the top fragment's view, not the whole activity. Ids such as `followers_number`
     * exist on several screens, and this way each lookup resolves to the current one.
     */
    private fun <T : View> BottomNavigationActivity.view(id: Int): T = top(this).requireView().findViewById(id)
    private fun BottomNavigationActivity.tap(id: Int) = view<View>(id).performClick()

    /** Taps the visible text, or the nearest clickable row around it. */
    private fun tapText(root: View, text: String) {
        // Depth-first search that skips invisible subtrees and needs the whole text to match
        // exactly, so "Remove" does not match "Remove all".
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("No \"$text\" in ${texts(root)}")
        // Climbs from the matched text to the first ancestor with a click listener, so a tap on a
        // label inside a list row clicks the row or button that handles it.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
    /**
     * Clicks a view inside the most recently shown dialog, for example its `btnPositive` confirm
     * button.
     */
    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    /**
     * Waits until the latest toast's text equals the message exactly.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun profileTab(a: BottomNavigationActivity) {
        // Selecting the menu item id switches tabs the same way a user tap on the bottom
        // navigation would.
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        opens(a, ProfileFragment::class)
    }

    /** Finds the user through search and opens their profile. */
    private fun openProfile(a: BottomNavigationActivity, other: Store.User) {
        // Searches by username but waits for and taps the display name, because the result rows
        // show the name.
        a.findViewById<View>(R.id.search_icon).performClick()
        opens(a, SearchFragment::class)
        a.view<EditText>(R.id.search).setText(other.username)
        shows(a, other.name)
        tapText(top(a).requireView(), other.name)
        opens(a, OtheruserprofileFragment::class)
    }

    @Test
    fun searchFindsUsersAndPostsInTheirTabs() {
        val star = user("Zebulon")
        post(star, "Sunset over the bay #zebulontrip")
        post(star, "Morning run #fitness")
        val a = main(user("Seeker"))
        a.findViewById<View>(R.id.search_icon).performClick()
        opens(a, SearchFragment::class)
        a.view<EditText>(R.id.search).setText("zebulon")
        shows(a, "Zebulon")
        // Page 1 of the pager holds post results. "zebulon" matches only the post tagged
        // #zebulontrip, so the "Morning run" post must be absent.
        a.view<ViewPager2>(R.id.meet_view_pager).currentItem = 1
        shows(a, "Sunset over the bay #zebulontrip")
        assertFalse(screen(a).contains("Morning run #fitness"))
        // A hashtag query must swap the result: the fitness post appears and the Zebulon post
        // disappears.
        a.view<EditText>(R.id.search).setText("#fitness")
        waitUntil { screen(a).contains("Morning run #fitness") && !screen(a).contains("Sunset over the bay #zebulontrip") }
    }

    @Test
    fun ownProfileShowsCountsAndOwnPosts() {
        val me = user("Owner")
        follow(user("Fan"), me)
        post(me, "My first words")
        val a = main(me)
        profileTab(a)
        // The follower count arrives asynchronously. The only seeded follow is from "Fan", so the
        // count is "1".
        waitUntil { a.view<TextView>(R.id.followers_number).text == "1" }
        assertEquals("@" + me.username, a.view<TextView>(R.id.username).text)
        a.tap(R.id.my_profile)
        opens(a, MyprofileFragment::class)
        shows(a, "1 Posts")
        shows(a, "My first words")
        // `MyprofileFragment` has its own `followers_number`, which loads separately from the
        // profile tab's.
        waitUntil { a.view<TextView>(R.id.followers_number).text == "1" }
    }

    @Test
    fun ownProfileWithExpiredSessionShowsTheError() {
        val me = user("Stale")
        val a = main(me)
        // Replacing the stored token after sign-in leaves the app holding a token the store no
        // longer accepts, so the profile call fails and the count stays at its initial "0".
        me.token = "replaced"
        profileTab(a)
        toast("Your session has expired. Please sign in again.")
        assertEquals("0", a.view<TextView>(R.id.followers_number).text)
    }

    private fun editProfile(me: Store.User): EditprofileActivity {
        val a = main(me)
        profileTab(a)
        a.tap(R.id.edit_button)
        // The intent the profile tab started is taken from the shadow and built into a real
        // `EditprofileActivity`.
        val e = Robolectric.buildActivity(EditprofileActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        AppTestSupport.settle() // the profile has loaded (an empty "about" matches the empty field at once)
        waitUntil { e.findViewById<EditText>(R.id.about_edittext).text.toString() == me.about }
        return e
    }

    /**
     * Creates any missing parent directories, then writes a 40×20 RGB JPEG, so the picker and
     * cropper steps get a readable image file.
     */
    private fun picture(file: File): File {
        file.parentFile.mkdirs()
        val img = java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(img, "jpg", file)
        return file
    }

    @Test
    fun editProfileSavesTextsAndPicturesFromGalleryAndCamera() {
        val me = user("Editor")
        me.about = "Old words"
        val e = editProfile(me)
        // Granting both permissions up front lets the gallery and camera choices go straight to
        // their intents.
        shadowOf(e.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        e.findViewById<EditText>(R.id.displayname_edittext).setText("Edited Name")
        e.findViewById<EditText>(R.id.about_edittext).setText("New words")
        e.findViewById<EditText>(R.id.instagramlink_edittext).setText("https://instagram.example/ed")

        // Profile picture: gallery, then the cropper.
        e.findViewById<View>(R.id.profile_card).performClick()
        dialogTap(R.id.gallery_layout)
        val pick = shadowOf(e).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands back the picked file as if the gallery had returned it.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(File(e.cacheDir, "pick.jpg")))))
        e.findViewById<View>(R.id.blurView4).performClick()
        // Clicking `blurView4` is what starts the crop request, which is read here.
        val cropRequest = shadowOf(e).nextStartedActivityForResult
        // The cropper runs as a real activity. Clicking its "Crop" item produces the result code
        // and intent, which are then passed back to the edit screen unchanged.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        tapText(crop.window.decorView, "Crop")
        shadowOf(e).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // Cover: the camera is handed a FileProvider uri for the file it writes.
        shadowOf(e.packageManager).addActivityIfNotPresent(ComponentName("camera", "Camera"))
        shadowOf(e.packageManager).addIntentFilterForActivity(ComponentName("camera", "Camera"), IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        e.findViewById<View>(R.id.cover_picture).performClick()
        dialogTap(R.id.camera_layout)
        val shot = shadowOf(e).nextStartedActivityForResult
        // The capture intent must carry an output uri from the app's FileProvider authority, and
        // its path must end with the name of the edit screen's `coverFile`.
        val out = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.welvotec.celeblypro.fileprovider", out.authority)
        assertTrue(out.path!!.endsWith(e.coverFile!!.name))
        // No camera actually runs, so the test writes the image into `coverFile` itself and
        // returns a null data intent, as a camera writing to `EXTRA_OUTPUT` would.
        picture(e.coverFile!!)
        shadowOf(e).receiveResult(shot.intent, Activity.RESULT_OK, null)

        e.findViewById<View>(R.id.done_button).performClick()
        assertTrue(e.isFinishing)
        // The backend updates the user on another thread, so the fields are read under the store's
        // lock. The cover and name are polled because they may land after the activity finishes.
        waitUntil { synchronized(store) { me.cover.isNotEmpty() && me.name == "Edited Name" } }
        assertEquals("New words", me.about)
        assertEquals("https://instagram.example/ed", me.links["instagram_link"])
        assertTrue(me.picture.isNotEmpty())
        // The saved picture must also reach the locally stored preferences, not only the store.
        waitUntil { PreferenceConfig(context).picture == me.picture }
        waitUntil { PreferenceConfig(context).name == "Edited Name" } // from the other request's answer
    }

    @Test
    fun editProfileWithTakenUsernameShowsErrorAndKeepsIt() {
        val other = user("Taken")
        val me = user("Renamer")
        val e = editProfile(me)
        e.findViewById<EditText>(R.id.username_edittext).setText(other.username)
        e.findViewById<View>(R.id.done_button).performClick()
        toast("The username has already been taken.")
        // The failed save leaves the user's own username unchanged in the store.
        assertNotEquals(other.username, me.username)
    }

    @Test
    fun otherProfileShowsCountsBadgeAndPostTabs() {
        val star = user("Starla")
        star.verified = true
        follow(user("Fan"), star)
        post(star, "Just words")
        // Three posts: text only, with an image file, and with a video file. Each tab below should
        // count only the matching ones.
        post(star, "A photo post", "image")
        post(star, "A video post", "video")
        val a = main(user("Visitor"))
        openProfile(a, star)
        shows(a, "@" + star.username)
        assertEquals("1", a.view<TextView>(R.id.followers_number).text)
        waitUntil { a.view<View>(R.id.follow_button).visibility == View.VISIBLE }
        waitUntil { a.view<ImageView>(R.id.verifiedBadge).drawable != null }
        val pager = a.view<ViewPager2>(R.id.tabs_viewpager)
        // `tab` returns the view of the resumed fragment of the given type, so the tabs that are
        // not showing are ignored. `rows` adds up the adapter item counts of every `RecyclerView`
        // under that view, and returns 0 when there is none.
        fun tab(type: KClass<out Fragment>) = a.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isResumed }?.view
        fun rows(v: View?): Int = (v as? RecyclerView)?.adapter?.itemCount
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { rows(g.getChildAt(it)) } } ?: 0
        fun showsTab(type: KClass<out Fragment>, count: Int, first: String) =
            waitUntil { tab(type).let { rows(it) == count && texts(it!!).contains(first) } }
        // The all-posts tab counts all 3 posts, while the photo and video tabs count 1 each.
        showsTab(OthersTweetsFragment::class, 3, "A video post")
        pager.currentItem = 1
        showsTab(OthersPhotosFragment::class, 1, "A photo post")
        pager.currentItem = 2
        showsTab(OthersVideosFragment::class, 1, "A video post")
    }

    @Test
    fun paidCreatorOffersSubscriptionsInsteadOfFollow() {
        val star = user("Creator")
        store.makePremium(star.id)
        // With amounts of 5.0 and 50.0, the labels below show "$5" and "$50".
        star.monthlyAmount = 5.0; star.yearlyAmount = 50.0
        val a = main(user("Fan"))
        openProfile(a, star)
        shows(a, "Monthly Subscription $5")
        shows(a, "Yearly Subscription $50")
        assertEquals(View.GONE, a.view<View>(R.id.follow_button).visibility)
    }

    @Test
    fun followAndUnfollowFromTheProfile() {
        val me = user("Follower")
        val star = user("Followed")
        val a = main(me)
        openProfile(a, star)
        waitUntil { a.view<View>(R.id.follow_button).visibility == View.VISIBLE }
        a.tap(R.id.follow_button)
        toast("You are now following Followed.")
        // The follow must exist in the store, not just in the UI, and the screen switches to its
        // following layout.
        assertTrue(store.follows(me.id, star.id))
        assertEquals(View.VISIBLE, a.view<View>(R.id.followingconstraint_layout).visibility)
        a.tap(R.id.following_button)
        // Unfollowing asks for confirmation first; the positive button confirms it.
        dialogTap(R.id.btnPositive)
        toast("You have unfollowed Followed.")
        assertFalse(store.follows(me.id, star.id))
        waitUntil { a.view<View>(R.id.follow_button).visibility == View.VISIBLE }
    }

    @Test
    fun followRefusedByTheBackendShowsItsError() {
        val me = user("Late")
        val star = user("Closer")
        val a = main(me)
        openProfile(a, star)
        waitUntil { a.view<View>(R.id.follow_button).visibility == View.VISIBLE }
        // The block runs from the star to the viewer. The backend answers the follow with "User
        // not found." and no follow is stored.
        synchronized(store) { store.blocks.add(intArrayOf(star.id, me.id)) } // the profile's calls may still be reading
        a.tap(R.id.follow_button)
        toast("User not found.")
        assertFalse(store.follows(me.id, star.id))
    }

    @Test
    fun ownFollowersAndFollowingsWithTheirFilters() {
        val me = user("Hub")
        // Each direction gets one current follow and one expired one, so each filter should show
        // exactly one of them.
        follow(user("Newfan"), me); follow(user("Pastfan"), me, expired = true)
        follow(me, user("Idol")); follow(me, user("Oldidol"), expired = true)
        val a = main(me)
        profileTab(a)
        a.tap(R.id.followers_text)
        opens(a, FollowersFragment::class)
        shows(a, "Newfan")
        assertFalse(screen(a).contains("Pastfan"))
        a.tap(R.id.expired)
        // The expired filter swaps the list to the past follower only, and "all" shows both.
        waitUntil { screen(a).contains("Pastfan") && !screen(a).contains("Newfan") }
        a.tap(R.id.all)
        waitUntil { screen(a).containsAll(listOf("Pastfan", "Newfan")) }
        a.tap(R.id.back_button)
        opens(a, ProfileFragment::class)
        a.tap(R.id.following_text)
        opens(a, FollowingFragment::class)
        shows(a, "Idol")
        a.tap(R.id.expired)
        // Matching uses whole elements, so "Oldidol" being shown does not count as "Idol"; this
        // checks that the current follow is really hidden.
        waitUntil { screen(a).contains("Oldidol") && !screen(a).contains("Idol") }
    }

    @Test
    fun anotherUsersFollowersAndFollowings() {
        val star = user("Centre")
        follow(user("Admirer"), star)
        follow(star, user("Hero"))
        val a = main(user("Onlooker"))
        openProfile(a, star)
        a.tap(R.id.followers_text)
        opens(a, UserfollowersFragment::class)
        shows(a, "Admirer")
        a.tap(R.id.back_button)
        opens(a, OtheruserprofileFragment::class)
        a.tap(R.id.following_text)
        opens(a, UserfollowingFragment::class)
        shows(a, "Hero")
    }

    @Test
    fun listsOverviewCountsEachList() {
        val me = user("Lister")
        // Expected counts: following 1 (A), followers 2 (B and C), favourites 1 (D), bookmarks 1
        // and blocks 1 (F).
        follow(me, user("A")); follow(user("B"), me); follow(user("C"), me)
        val fav = Store.Fav()
        fav.id = store.next(); fav.userId = me.id; fav.favUserId = user("D").id
        store.favs.add(fav)
        // Bookmarks are stored as "userId:postId" keys.
        store.bookmarks.add(me.id.toString() + ":" + post(user("E"), "Saved").id)
        store.blocks.add(intArrayOf(me.id, user("F").id))
        val a = main(me)
        profileTab(a)
        a.tap(R.id.lists)
        opens(a, ListsFragment::class)
        // Each count comes from its own call.
        waitUntil {
            // The ids and expected texts are paired by position: block list, following, followers,
            // favourites, bookmarks.
            listOf(R.id.blocklist_number, R.id.following_number, R.id.followers_number, R.id.favorites_number, R.id.bookmarks_number)
                .map { a.view<TextView>(it).text.toString() } == listOf("1 People", "1 People", "2 People", "1 People", "1 Post")
        }
    }

    @Test
    fun favouriteUserFromTheMenuAndRemoveFromTheList() {
        val me = user("Keeper")
        val star = user("Darling")
        val a = main(me)
        openProfile(a, star)
        waitUntil { a.view<View>(R.id.follow_button).visibility == View.VISIBLE } // the profile, with its favourite flag, has loaded
        a.tap(R.id.slide_menu)
        opens(a, OtherusermenuFragment::class)
        // The menu adds the favourite and then returns to the profile, where reopening the menu
        // must show the remove label.
        a.tap(R.id.makefav_layout)
        toast("Added to favorite list")
        assertNotNull(store.fav(me.id, star.id))
        opens(a, OtheruserprofileFragment::class)
        a.tap(R.id.slide_menu)
        opens(a, OtherusermenuFragment::class)
        assertEquals(context.getText(R.string.remove_favourites), a.view<TextView>(R.id.make_favorite).text)

        profileTab(a)
        a.tap(R.id.lists)
        opens(a, ListsFragment::class)
        a.tap(R.id.favorite_users)
        opens(a, FavoriteusersFragment::class)
        shows(a, "Darling")
        // The text search climbs from the "Remove" label to the clickable control in the Darling
        // row.
        tapText(top(a).requireView(), "Remove")
        toast("Removed from favorites.")
        assertNull(store.fav(me.id, star.id))
        waitUntil { !screen(a).contains("Darling") }
    }

    @Test
    fun blockedUserShowsBlankAndIsUnblockedFromTheBlockList() {
        val me = user("Guard")
        val star = user("Pest")
        val a = main(me)
        openProfile(a, star)
        a.tap(R.id.slide_menu)
        opens(a, OtherusermenuFragment::class)
        a.tap(R.id.blockuser)
        dialogTap(R.id.btnPositive)
        toast("Pest has been blocked.")
        assertTrue(store.hasBlocked(me.id, star.id))
        // After a block the app returns to the home screen.
        opens(a, HomeFragment::class)

        openProfile(a, star)
        // A blocked profile shows the blank layout and hides the content.
        waitUntil { a.view<View>(R.id.blank_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, a.view<View>(R.id.content_layout).visibility)

        profileTab(a)
        a.tap(R.id.lists)
        opens(a, ListsFragment::class)
        // This view is kept after the block list opens on top, so the later count check reads the
        // lists screen directly.
        val lists = top(a).requireView()
        waitUntil { lists.findViewById<TextView>(R.id.blocklist_number).text == "1 People" }
        a.tap(R.id.blocklist)
        opens(a, BlocklistFragment::class)
        shows(a, "Pest")
        tapText(top(a).requireView(), "Unblock")
        dialogTap(R.id.btnPositive)
        toast("User unblocked successfully")
        assertFalse(store.hasBlocked(me.id, star.id))
        // Checked right after the toast, so the row must already be gone by the time the success
        // message shows.
        assertFalse(screen(a).contains("Pest"))
        waitUntil { lists.findViewById<TextView>(R.id.blocklist_number).text == "0 People" }
    }
}
