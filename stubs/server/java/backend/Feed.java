// Stands in for the app's backend server: the feed (home, posts and their files, likes,
// bookmarks, comments and replies, hashtags, reports, retweets, post search).
package backend;

import backend.BackendServer.Req;
import backend.Store.Post;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class Feed {
    private Feed() { }

    static void register(BackendServer s) {
        s.session("home", q -> ok("", m("posts", Views.posts(q.store, newest(q, p ->
                (p.userId == q.me.id || q.store.follows(q.me.id, p.userId)) && !q.store.blocked(q.me.id, p.userId)), q.me))));
    }

    /** The posts that pass the filter, newest first. */
    static List<Post> newest(Req q, java.util.function.Predicate<Post> keep) {
        List<Post> r = new ArrayList<>();
        for (Post p : q.store.posts.values()) if (keep.test(p)) r.add(0, p);
        return r;
    }
}
