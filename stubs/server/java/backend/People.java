// Stands in for the app's backend server: people (suggestions, user search, other profiles,
// follows and followers, favourites, blocks).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.*;

import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class People {
    private People() { }

    static void register(BackendServer s) {
        s.session("user_suggestions", q -> {
            int take = q.s("take").matches("\\d+") ? q.i("take") : 10;
            List<Object> r = new ArrayList<>();
            for (User u : q.store.users.values())
                if (r.size() < take && u.id != q.me.id && !q.store.follows(q.me.id, u.id) && !q.store.blocked(q.me.id, u.id))
                    r.add(Views.user(q.store, u, q.me));
            return ok("", m("users", r));
        });
        s.open("users_search", q -> {
            String k = q.s("key").toLowerCase(Locale.ROOT);
            List<Object> r = new ArrayList<>();
            for (User u : q.store.users.values())
                if (!k.isEmpty() && (u.name.toLowerCase(Locale.ROOT).contains(k) || u.username.toLowerCase(Locale.ROOT).contains(k)))
                    r.add(Views.user(q.store, u, null));
            return ok("", m("users", r));
        });
        s.session("other_profile", q -> {
            User u = q.store.byUnique(q.s("user_unique_id"));
            if (u == null || q.store.hasBlocked(u.id, q.me.id)) throw new Fail("This profile is not available.");
            boolean sub = q.store.subscriber(q.me.id, u), paid = q.store.paidCreator(u);
            Map<String, Object> pay = m("is_free_account", paid ? 0 : 1, "is_user_needs_pay", paid && !sub ? 1 : 0,
                    "unsubscribe_btn_status", sub ? 1 : 0, "payment_text", paid && !sub ? "Subscribe to see all posts" : "",
                    "post_payment_type", paid && !sub ? "subscription" : "",
                    "subscription_info", m("user_unique_id", u.uniqueId, "monthly_amount", Views.num(u.monthlyAmount),
                            "yearly_amount", Views.num(u.yearlyAmount)));
            return ok("", m("user", Views.user(q.store, u, q.me), "payment_info", pay,
                    "is_favuser", q.store.fav(q.me.id, u.id) != null ? "1" : "0"));
        });
        s.session("follow_users", q -> {
            User u = other(q);
            if (q.store.follows(q.me.id, u.id)) throw new Fail("You are already following " + u.name + ".");
            if (q.store.paidCreator(u)) throw new Fail(u.name + " has a paid account: subscribe to follow.");
            q.store.follows.removeIf(f -> f.from == q.me.id && f.to == u.id);
            Follow f = new Follow(); f.from = q.me.id; f.to = u.id;
            q.store.follows.add(f);
            q.store.notify(q.me.id, u.id, q.me.name + " started following you.", "followers");
            return ok("You are now following " + u.name + ".");
        });
        s.session("unfollow_users", q -> {
            User u = other(q);
            if (!q.store.follows.removeIf(f -> f.from == q.me.id && f.to == u.id)) throw new Fail("You are not following " + u.name + ".");
            return ok("You have unfollowed " + u.name + ".");
        });
        follows(s, "followers", false, (q, f) -> true);
        follows(s, "active_followers", false, (q, f) -> q.store.active(f));
        follows(s, "expired_followers", false, (q, f) -> !q.store.active(f));
        follows(s, "followings", true, (q, f) -> true);
        follows(s, "active_followings", true, (q, f) -> q.store.active(f));
        follows(s, "expired_followings", true, (q, f) -> !q.store.active(f));
        s.session("fav_users", q -> {
            List<Object> r = new ArrayList<>();
            for (Fav f : q.store.favs) if (f.userId == q.me.id)
                r.add(0, m("id", f.id, "user_id", f.userId, "fav_user_id", String.valueOf(f.favUserId),
                        "fav_user", Views.user(q.store, q.store.user(f.favUserId), q.me)));
            return ok("", m("fav_users", r));
        });
        s.session("fav_users_save", q -> {
            User u = other(q);
            Fav f = q.store.fav(q.me.id, u.id);
            if (f != null) { q.store.favs.remove(f); return ok("Removed from favorites."); }
            f = new Fav(); f.id = q.store.next(); f.userId = q.me.id; f.favUserId = u.id;
            q.store.favs.add(f);
            return ok("Added to favorite list");
        });
        s.session("fav_users_delete", q -> {
            int id = q.i("fav_user_id");
            if (!q.store.favs.removeIf(f -> f.id == id && f.userId == q.me.id)) throw new Fail("Favorite not found.");
            return ok("Removed from favorites.");
        });
        s.session("block_users", q -> {
            List<Object> r = new ArrayList<>();
            for (int[] b : q.store.blocks) if (b[0] == q.me.id)
                r.add(0, m("blocked_by", String.valueOf(b[0]), "blocked_to", String.valueOf(b[1]),
                        "blocked_user", Views.user(q.store, q.store.user(b[1]), q.me)));
            return ok("", m("block_users", r));
        });
        s.session("block_users_save", q -> {
            User u = other(q);
            if (q.store.blocks.removeIf(b -> b[0] == q.me.id && b[1] == u.id)) return ok(u.name + " has been unblocked.");
            q.store.blocks.add(new int[]{q.me.id, u.id});
            q.store.follows.removeIf(f -> (f.from == q.me.id && f.to == u.id) || (f.from == u.id && f.to == q.me.id));
            q.store.favs.removeIf(f -> f.userId == q.me.id && f.favUserId == u.id);
            return ok(u.name + " has been blocked.");
        });
    }

    /** The user named by user_id: someone else, existing, not blocked by them. */
    static User other(Req q) {
        User u = q.s("user_id").matches("\\d+") ? q.store.user(q.i("user_id")) : null;
        if (u == null || q.store.hasBlocked(u.id, q.me.id)) throw new Fail("User not found.");
        if (u.id == q.me.id) throw new Fail("You cannot do this to your own account.");
        return u;
    }

    /** A follower list (people following me) or following list (people I follow), paged by skip/take. */
    static void follows(BackendServer s, String name, boolean mine, java.util.function.BiPredicate<Req, Follow> keep) {
        s.session(name, q -> {
            int skip = q.s("skip").matches("\\d+") ? q.i("skip") : 0, take = q.s("take").matches("\\d+") ? q.i("take") : 1000;
            List<Object> r = new ArrayList<>();
            List<Follow> all = new ArrayList<>(q.store.follows);
            Collections.reverse(all);
            for (Follow f : all) {
                if ((mine ? f.from : f.to) != q.me.id || !keep.test(q, f)) continue;
                if (skip-- <= 0 && r.size() < take) r.add(Views.follower(q.store, q.store.user(mine ? f.to : f.from), q.me));
            }
            return ok("", m("followers", r));
        });
    }
}
