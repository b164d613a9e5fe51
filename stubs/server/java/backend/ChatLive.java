// Stands in for the app's backend server: chat, notifications, live videos and video calls.
package backend;

import backend.Store.Message;
import backend.Store.Note;
import backend.Store.User;

import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class ChatLive {
    private ChatLive() { }

    static void register(BackendServer s) {
        s.session("chat_users", q -> ok("", m("users", chatUsers(q.store, q.me, ""))));
        s.session("bell_notifications_index", q -> {
            List<Object> r = new ArrayList<>();
            for (Note n : q.store.notes) if (n.to == q.me.id) {
                User from = q.store.user(n.from);
                r.add(0, m("from_user_id", String.valueOf(n.from), "to_user_id", String.valueOf(n.to), "message", n.message,
                        "created_at", Store.time(n.created), "from_userpicture", from == null ? "" : from.picture,
                        "action_url", n.actionUrl));
            }
            return ok("", m("notifications", r));
        });
        s.session("live_videos_erase_old_streamings", q -> {
            q.store.lives.values().forEach(l -> { if (l.userId == q.me.id) l.running = false; });
            return ok("Old streamings ended.");
        });
    }

    /** One row per conversation partner with the last message, newest conversation first. */
    static List<Object> chatUsers(Store st, User me, String key) {
        Map<Integer, Message> last = new LinkedHashMap<>();
        for (Message msg : st.messages) if (msg.callId == 0 && (msg.from == me.id || msg.to == me.id)) {
            int other = msg.from == me.id ? msg.to : msg.from;
            last.remove(other);
            last.put(other, msg);
        }
        List<Object> r = new ArrayList<>();
        for (Map.Entry<Integer, Message> e : last.entrySet()) {
            User o = st.user(e.getKey());
            String k = key.toLowerCase(Locale.ROOT);
            if (o == null || !(o.name.toLowerCase(Locale.ROOT).contains(k) || o.username.toLowerCase(Locale.ROOT).contains(k))) continue;
            Map<String, Object> row = Views.user(st, o, me);
            Message msg = e.getValue();
            row.putAll(m("message", msg.text.isEmpty() ? msg.fileType : msg.text, "time_formatted", Store.time(msg.created),
                    "to_user_id", String.valueOf(o.id), "to_username", o.username, "to_displayname", o.name, "to_userpicture", o.picture));
            r.add(0, row);
        }
        return r;
    }
}
