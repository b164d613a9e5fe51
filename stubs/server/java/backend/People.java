// Stands in for the app's backend server: people (suggestions, user search, other profiles,
// follows and followers, favourites, blocks).
package backend;

import backend.Store.User;

import java.util.ArrayList;
import java.util.List;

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
    }
}
