// Stands in for the app's backend server: the feed (home, posts and their files, likes,
// bookmarks, comments and replies, hashtags, reports, retweets, post search).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.*;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class Feed {
    private Feed() { }
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    static void register(BackendServer s) {
        s.session("home", q -> ok("", m("posts", Views.posts(q.store, newest(q, p ->
                (p.userId == q.me.id || q.store.follows(q.me.id, p.userId)) && !q.store.blocked(q.me.id, p.userId)), q.me))));
        s.session("posts_for_owner", q -> ok("", m("posts", Views.posts(q.store, newest(q, p -> p.userId == q.me.id), q.me))));
        s.session("other_profile_posts", q -> {
            User u = q.store.byUnique(q.s("user_unique_id"));
            if (u == null) u = q.store.byUsername(q.s("username"));
            if (u == null || q.store.blocked(q.me.id, u.id)) throw new Fail("This profile is not available.");
            int id = u.id;
            return ok("", m("posts", Views.posts(q.store, newest(q, p -> p.userId == id && ofType(q.store, p, q.s("type"))), q.me)));
        });
        s.session("posts_view_for_others", q -> {
            Post p = q.store.find(q.s("post_unique_id"));
            if (p == null || q.store.blocked(q.me.id, p.userId)) throw new Fail("This post is not available.");
            return ok("", m("post", Views.post(q.store, p, q.me), "post_id", String.valueOf(p.id)));
        });
        s.open("posts_search", q -> {
            String key = q.s("user_unique_id"), k = key.toLowerCase(Locale.ROOT);
            return ok("", m("posts", Views.posts(q.store, newest(q, p -> !key.isEmpty() && (q.store.user(p.userId).uniqueId.equals(key)
                    || p.content.toLowerCase(Locale.ROOT).contains(k))), null)));
        });
        s.open("hashtags_index", q -> {
            List<Object> r = new ArrayList<>();
            q.store.hashtags.forEach((name, id) -> {
                if (name.startsWith(q.s("key").replace("#", "").toLowerCase(Locale.ROOT)))
                    r.add(m("name", name, "hashtag_id", String.valueOf(id), "hashtag_unique_id", "h" + id));
            });
            return ok("", m("hashtags", r));
        });
        s.session("post_files_upload", q -> {
            premium(q);
            Upload up = q.file();
            if (up == null) throw new Fail("Please choose a file to upload.");
            PostFile f = new PostFile();
            f.id = q.store.next(); f.userId = q.me.id; f.url = q.store.save(up);
            f.type = q.s("file_type").isEmpty() ? (up.type.startsWith("video") ? "video" : "image") : q.s("file_type");
            q.store.postFiles.put(f.id, f);
            return ok("File uploaded.", m("post_file", Views.file(f, false)));
        });
        s.session("post_files_remove", q -> {
            PostFile f = q.store.postFiles.get(q.i("post_file_id"));
            if (f == null || f.userId != q.me.id) throw new Fail("File not found.");
            q.store.postFiles.remove(f.id);
            // A file sent along is the post's new media, just uploaded: that upload takes the removed file's place.
            PostFile n = null;
            if (q.file() != null) for (PostFile x : q.store.postFiles.values())
                if (x.userId == q.me.id && x.postId == 0 && (n == null || x.id > n.id)) n = x;
            for (Post p : q.store.posts.values()) {
                int i = p.files.indexOf(f.id);
                if (i < 0) continue;
                if (n == null) p.files.remove(i);
                else { p.files.set(i, n.id); n.postId = p.id; }
            }
            return ok("File removed.");
        });
        s.session("posts_save_for_owner", Feed::savePost);
        s.session("posts_delete_for_owner", q -> {
            Post p = own(q);
            q.store.posts.remove(p.id);
            q.store.comments.values().removeIf(c -> c.postId == p.id);
            return ok("Post deleted.");
        });
        s.session("post_likes_save", q -> {
            Post p = post(q);
            String key = q.me.id + ":" + p.id;
            if (q.s("status").equals("0")) { q.store.likes.remove(key); return ok("Like removed", Views.post(q.store, p, q.me)); }
            if (q.store.likes.add(key)) q.store.notify(q.me.id, p.userId, q.me.name + " liked your post.", "posts");
            return ok("Liked", Views.post(q.store, p, q.me));
        });
        s.session("post_bookmarks_save", q -> {
            Post p = post(q);
            String key = q.me.id + ":" + p.id;
            if (q.store.bookmarks.remove(key)) return ok("Bookmark removed");
            q.store.bookmarks.add(key);
            return ok("Bookmarked");
        });
        s.session("post_bookmarks", q -> {
            List<Post> r = new ArrayList<>();
            for (String b : q.store.bookmarks) {
                Post p = q.store.posts.get(Integer.parseInt(b.substring(b.indexOf(':') + 1)));
                if (b.startsWith(q.me.id + ":") && p != null && ofType(q.store, p, q.s("type"))) r.add(0, p);
            }
            return ok("", m("posts", Views.posts(q.store, r, q.me)));
        });
        s.session("post_comments", q -> {
            Post p = post(q);
            List<Object> r = new ArrayList<>();
            for (Comment c : q.store.comments.values()) if (c.postId == p.id && c.commentId == 0) r.add(Views.comment(q.store, c, q.me));
            return ok("", m("post_comments", r));
        });
        s.session("post_comments_save", q -> {
            Post p = post(q);
            Comment c = comment(q, p.id, 0, q.need("comment", "Comment"));
            q.store.notify(q.me.id, p.userId, q.me.name + " commented on your post.", "posts");
            return ok("Comment added.", Views.comment(q.store, c, q.me));
        });
        s.session("post_comments_delete", q -> { removeComment(q, q.i("post_comment_id")); return ok("Comment deleted."); });
        s.session("post_comment_likes_save", q -> {
            Comment c = q.store.comments.get(q.i(q.f.containsKey("post_comment_reply_id") ? "post_comment_reply_id" : "post_comment_id"));
            if (c == null) throw new Fail("Comment not found.");
            if (q.s("status").equals("0")) { c.likes.remove(q.me.id); return ok("Like removed", Views.comment(q.store, c, q.me)); }
            c.likes.add(q.me.id);
            return ok("Liked", Views.comment(q.store, c, q.me));
        });
        s.session("post_comment_replies", q -> {
            List<Object> r = new ArrayList<>();
            for (Comment c : q.store.comments.values()) if (c.commentId == q.i("post_comment_id")) r.add(Views.comment(q.store, c, q.me));
            return ok("", m("post_comment_replies", r));
        });
        s.session("post_comments_replies_save", q -> {
            Comment parent = q.store.comments.get(q.i("post_comment_id"));
            if (parent == null || parent.commentId != 0) throw new Fail("Comment not found.");
            Comment c = comment(q, parent.postId, parent.id, q.need("reply", "Reply"));
            q.store.notify(q.me.id, parent.userId, q.me.name + " replied to your comment.", "posts");
            return ok("Reply added.", Views.comment(q.store, c, q.me));
        });
        s.session("post_comments_replies_delete", q -> { removeComment(q, q.i("post_comment_reply_id")); return ok("Reply deleted."); });
        s.session("report_posts_save", q -> {
            Post p = post(q);
            if (p.userId == q.me.id) throw new Fail("You cannot report your own post.");
            if (!q.store.reports.add(q.me.id + ":" + p.id + ":" + q.s("reason"))) throw new Fail("You have already reported this post.");
            return ok("Thank you, the post has been reported.");
        });
        s.session("retweet_index", q -> {
            List<Object> r = new ArrayList<>();
            for (Retweet t : q.store.retweets.values()) if (t.userId == q.me.id && q.store.posts.containsKey(t.postId)) {
                Post p = q.store.posts.get(t.postId);
                r.add(0, m("from_user_id", String.valueOf(q.me.id), "to_user_id", String.valueOf(p.userId), "post_id", String.valueOf(p.id),
                        "retweet_id", String.valueOf(t.id), "retweet_unique_id", t.uniqueId, "post", Views.post(q.store, p, q.me)));
            }
            return ok("", m("retweets", r));
        });
        s.session("retweet_save", q -> {
            Post p = post(q);
            if (q.f.containsKey("retweet_id")) {
                Retweet t = q.store.retweets.get(q.i("retweet_id"));
                if (t == null || t.userId != q.me.id) throw new Fail("Retweet not found.");
                q.store.retweets.remove(t.id);
                return ok("Retweet removed.");
            }
            for (Retweet t : q.store.retweets.values()) if (t.userId == q.me.id && t.postId == p.id) throw new Fail("You have already retweeted this post.");
            Retweet t = new Retweet();
            t.id = q.store.next(); t.uniqueId = "r" + t.id; t.userId = q.me.id; t.postId = p.id;
            q.store.retweets.put(t.id, t);
            return ok("Retweeted.", m("retweet_id", String.valueOf(t.id)));
        });
    }

    static Object savePost(Req q) {
        Store st = q.store;
        boolean edit = q.f.containsKey("post_id");
        Post p = edit ? own(q) : new Post();
        List<Integer> files = new ArrayList<>();
        for (String id : q.s("post_files").split(",")) {
            if (id.isBlank()) continue;
            PostFile f = id.trim().matches("\\d+") ? st.postFiles.get(Integer.parseInt(id.trim())) : null;
            if (f == null || f.userId != q.me.id || (f.postId != 0 && f.postId != p.id)) throw new Fail("File not found.");
            files.add(f.id);
        }
        double amount = q.s("amount").matches("[0.]*") ? 0 : q.amount("amount");
        List<Integer> result = q.f.containsKey("post_files") || !edit ? files : p.files;
        if (!files.isEmpty() || amount > 0) premium(q);
        if (amount > 0 && result.isEmpty()) throw new Fail("Please add a media file since you have quoted an amount.");
        String content = q.s("content");
        if (content.isEmpty() && result.isEmpty()) throw new Fail("Please write something or add a file.");
        if (!edit) { p.id = st.next(); p.uniqueId = "p" + p.id + Store.random(6); p.userId = q.me.id; st.posts.put(p.id, p); }
        p.content = content;
        p.amount = amount;
        if (q.f.containsKey("post_files")) { p.files.clear(); p.files.addAll(files); }
        for (int id : p.files) st.postFiles.get(id).postId = p.id;
        Matcher mt = TAG.matcher(content);
        while (mt.find()) st.hashtags.putIfAbsent(mt.group(1).toLowerCase(Locale.ROOT), st.next());
        return ok(edit ? "Post updated." : "Post saved.", m("post", Views.post(st, p, q.me), "post_id", String.valueOf(p.id)));
    }

    static void premium(Req q) {
        if (!q.me.premium) throw new Fail("Only premium accounts can post photos, videos and paid content.");
    }
    static Post post(Req q) {
        Post p = q.s("post_id").matches("\\d+") ? q.store.posts.get(q.i("post_id")) : null;
        if (p == null || q.store.blocked(q.me.id, p.userId)) throw new Fail("Post not found.");
        return p;
    }
    static Post own(Req q) {
        Post p = post(q);
        if (p.userId != q.me.id) throw new Fail("You can only change your own posts.");
        return p;
    }
    static boolean ofType(Store st, Post p, String type) {
        if (type.isEmpty() || type.equals("all")) return true;
        return !p.files.isEmpty() && st.postFiles.containsKey(p.files.get(0)) && st.postFiles.get(p.files.get(0)).type.equals(type);
    }
    static Comment comment(Req q, int postId, int parent, String text) {
        Comment c = new Comment();
        c.id = q.store.next(); c.postId = postId; c.userId = q.me.id; c.commentId = parent; c.text = text;
        q.store.comments.put(c.id, c);
        return c;
    }
    /** A comment or reply goes when its writer or the post's owner deletes it; a comment takes its replies. */
    static void removeComment(Req q, int id) {
        Comment c = q.store.comments.get(id);
        Post p = c == null ? null : q.store.posts.get(c.postId);
        if (c == null || (c.userId != q.me.id && (p == null || p.userId != q.me.id))) throw new Fail("Comment not found.");
        q.store.comments.values().removeIf(x -> x.id == id || x.commentId == id);
    }

    /** The posts that pass the filter, newest first. */
    static List<Post> newest(Req q, java.util.function.Predicate<Post> keep) {
        List<Post> r = new ArrayList<>();
        for (Post p : q.store.posts.values()) if (keep.test(p)) r.add(0, p);
        return r;
    }
}
