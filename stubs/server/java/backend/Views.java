// Stands in for the app's backend server: the JSON shapes of its users, posts and comments, with
// the keys of the app's Gson models (UserDataModel, UserlistModel, PostsModel, ...).
package backend;

import backend.Store.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.m;

/**
 * Builds the JSON maps the server sends for users, follower entries, posts, post files and
 * comments; the follower, post, like, bookmark and favourite totals are recounted from the Store
 * on each call, and file URLs are blanked whenever lock finds the viewer must pay.
 */
final class Views {
    private Views() { }

    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    /** A user as every user model reads it; viewer decides the follow/favourite flags. */
    static Map<String, Object> user(Store s, User u, User viewer) {
        int followers = 0, followings = 0, posts = 0, bookmarks = 0, favs = 0;
        for (Follow f : s.follows) if (s.active(f)) { if (f.to == u.id) followers++; if (f.from == u.id) followings++; }
        for (Post p : s.posts.values()) if (p.userId == u.id) posts++;
        for (String b : s.bookmarks) if (b.startsWith(u.id + ":")) bookmarks++;
        for (Fav f : s.favs) if (f.userId == u.id) favs++;
        boolean following = viewer != null && s.follows(viewer.id, u.id);
        Map<String, Object> r = m("user_id", u.id, "unique_id", u.uniqueId, "email", u.email, "name", u.name,
                "username", u.username, "first_name", u.firstName, "last_name", u.lastName, "token", u.token,
                "cover", u.cover, "picture", u.picture, "is_push_notification", u.pushNotify,
                "is_email_notification", u.emailNotify, "mobile", u.mobile, "device_type", u.deviceType,
                "device_token", u.deviceToken, "gender", u.gender, "about", u.about, "website", u.website,
                "amazon_wishlist", u.amazonWishlist, "monthly_amount", num(u.monthlyAmount),
                "yearly_amount", num(u.yearlyAmount), "video_call_amount", num(u.videoCallAmount),
                "total_followers", String.valueOf(followers), "total_followings", String.valueOf(followings),
                "total_fav_users", String.valueOf(favs), "total_posts", String.valueOf(posts),
                "total_bookmarks", String.valueOf(bookmarks), "user_account_type", u.premium ? 1 : 0,
                "is_subscription_enabled", u.premium ? 1 : 0, "is_verified_badge", u.verified ? 1 : 0,
                "verified_badge_file", u.verified ? s.badgeUrl : "",
                "user_subscription", m("monthly_amount", num(u.monthlyAmount), "yearly_amount", num(u.yearlyAmount)),
                "updated_formatted", Store.time(u.updated), "followingStatus", following ? 1 : 0,
                "show_unfollow", following ? "1" : "0", "amount_paid", 0);
        for (String k : new String[]{"instagram_link", "facebook_link", "twitter_link", "linkedin_link",
                "pinterest_link", "youtube_link", "twitch_link", "snapchat_link"})
            r.put(k, u.links.getOrDefault(k, ""));
        return r;
    }

    /** An entry of a follower/following list: the other user at the top level and as otherUser. */
    static Map<String, Object> follower(Store s, User other, User me) {
        Map<String, Object> r = user(s, other, me);
        r.put("u_id", me.id);
        r.put("otherUser", user(s, other, me));
        return r;
    }

    /** Whether the viewer must pay to see the post's files, and how (ppv or subscription). */
    static String lock(Store s, Post p, User viewer) {
        User author = s.user(p.userId);
        if (viewer != null && viewer.id == p.userId) return "";
        if (p.amount > 0 && (viewer == null || !s.purchases.contains(viewer.id + ":" + p.id))) return "ppv";
        if (s.paidCreator(author) && (viewer == null || !s.subscriber(viewer.id, author))) return "subscription";
        return "";
    }

    static Map<String, Object> file(PostFile f, boolean locked) {
        String url = locked ? "" : f.url;
        return m("post_file_id", String.valueOf(f.id), "user_id", String.valueOf(f.userId),
                "post_id", String.valueOf(f.postId), "file_type", f.type, "file", url, "post_file", url, "preview_file", url);
    }

    static Map<String, Object> post(Store s, Post p, User viewer) {
        User a = s.user(p.userId);
        String lock = lock(s, p, viewer);
        List<Object> files = new ArrayList<>(), comments = new ArrayList<>();
        for (int id : p.files) if (s.postFiles.containsKey(id)) files.add(file(s.postFiles.get(id), !lock.isEmpty()));
        for (Comment c : s.comments.values()) if (c.postId == p.id && c.commentId == 0) comments.add(comment(s, c, viewer));
        int likes = 0;
        for (String l : s.likes) if (l.endsWith(":" + p.id)) likes++;
        boolean liked = viewer != null && s.likes.contains(viewer.id + ":" + p.id);
        boolean marked = viewer != null && s.bookmarks.contains(viewer.id + ":" + p.id);
        Map<String, Object> pay = m("is_free_account", s.paidCreator(a) ? 0 : 1, "is_user_needs_pay", lock.isEmpty() ? 0 : 1,
                "unsubscribe_btn_status", viewer != null && s.subscriber(viewer.id, a) ? 1 : 0,
                "payment_text", lock.equals("ppv") ? "Pay " + Store.money(p.amount) + " to unlock"
                        : lock.isEmpty() ? "" : "Subscribe to unlock", "post_payment_type", lock);
        return m("post_id", String.valueOf(p.id), "post_unique_id", p.uniqueId, "user_id", String.valueOf(a.id),
                "user_unique_id", a.uniqueId, "username", a.username, "user_displayname", a.name,
                "user_picture", a.picture, "content", p.content, "publish_time", Store.time(p.created),
                "amount", p.amount, "is_user_liked", liked ? 1 : 0, "total_likes", likes,
                "is_user_bookmarked", marked ? 1 : 0, "post_comments", comments, "postFiles", files,
                "post_files", files, "user", user(s, a, viewer), "is_user_needs_pay", lock.isEmpty() ? 0 : 1,
                "payment_info", pay, "share_link", s.baseUrl + "posts/" + p.uniqueId);
    }

    static List<Object> posts(Store s, Iterable<Post> ps, User viewer) {
        List<Object> r = new ArrayList<>();
        for (Post p : ps) r.add(post(s, p, viewer));
        return r;
    }

    /** A comment (commentId == 0) or a reply to one, with the keys of both models. */
    static Map<String, Object> comment(Store s, Comment c, User viewer) {
        User a = s.user(c.userId);
        int liked = viewer != null && c.likes.contains(viewer.id) ? 1 : 0;
        return m("user_id", a.id, "post_id", String.valueOf(c.postId), "comment", c.text, "reply", c.text,
                "status", "1", "post_comment_id", String.valueOf(c.commentId == 0 ? c.id : c.commentId),
                "post_comment_reply_id", c.commentId == 0 ? "" : String.valueOf(c.id), "username", a.username,
                "user_displayname", a.name, "user_picture", a.picture, "is_user_liked", liked,
                "total_comment_likes", c.likes.size(), "total_comment_reply_likes", c.likes.size(),
                "total_likes", c.likes.size());
    }
}
