// Stands in for the app's backend server: chat, notifications, live videos and video calls.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.*;

import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class ChatLive {
    private ChatLive() { }

    static void register(BackendServer s) {
        s.session("chat_users", q -> ok("", m("users", chatUsers(q.store, q.me, ""))));
        s.session("chat_users_search", q -> ok("", m("users", chatUsers(q.store, q.me, q.s("search_key")))));
        s.session("chat_messages", q -> {
            int a = q.i("from_user_id"), b = q.i("to_user_id");
            if (a != q.me.id && b != q.me.id) throw new Fail("You can only read your own conversations.");
            List<Object> r = new ArrayList<>();
            for (Message msg : q.store.messages)
                if (msg.callId == 0 && ((msg.from == a && msg.to == b) || (msg.from == b && msg.to == a))) r.add(message(q.store, msg));
            return ok("", m("messages", r));
        });
        s.session("chat_assets_save", q -> {
            User to = q.store.user(q.i("to_user_id"));
            if (q.i("from_user_id") != q.me.id || to == null || q.store.blocked(q.me.id, to.id)) throw new Fail("User not found.");
            Upload up = q.file();
            if (up != null && !q.store.chatAssetsEnabled) throw new Fail("Sending files in chat is not enabled.");
            if (up == null && q.s("message").isEmpty()) throw new Fail("Please write a message.");
            Message msg = q.store.addMessage(q.me.id, to.id, 0, q.s("message"));
            if (up != null) {
                msg.file = q.store.save(up);
                msg.fileType = q.s("file_type").isEmpty() ? (up.type.startsWith("video") ? "video" : "image") : q.s("file_type");
            }
            q.store.notify(q.me.id, to.id, q.me.name + " sent you a message.", "chat");
            return ok("Message sent.", m("messages", List.of(message(q.store, msg))));
        });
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
        s.session("bell_notifications_clear", q -> {
            q.store.notes.removeIf(n -> n.to == q.me.id);
            return ok("Notifications cleared.");
        });
        s.session("notifications_status_update", q -> {
            q.me.pushNotify = q.s("status").equals("1") ? 1 : 0;
            return ok(q.me.pushNotify == 1 ? "Notifications turned on." : "Notifications turned off.", Views.user(q.store, q.me, q.me));
        });
        s.session("live_videos", q -> {
            List<Object> r = new ArrayList<>();
            for (Live l : q.store.lives.values())
                if (l.running && l.userId != q.me.id && !q.store.blocked(q.me.id, l.userId)) r.add(0, live(q.store, l));
            if (r.isEmpty()) throw new Fail("No one is live right now.");
            return ok("", m("live_videos", r));
        });
        s.session("live_videos_broadcast_start", q -> {
            q.store.lives.values().forEach(l -> { if (l.userId == q.me.id) l.running = false; });
            Live l = new Live();
            l.id = q.store.next(); l.uniqueId = "l" + l.id + Store.random(6); l.userId = q.me.id;
            l.title = q.need("title", "Title"); l.description = q.s("description");
            l.paymentStatus = q.s("payment_status").equals("1") ? 1 : 0; l.type = q.s("type");
            l.virtualId = q.s("virtual_id").isEmpty() ? Store.random(12) : q.s("virtual_id");
            l.agoraToken = Store.random(40);
            q.store.lives.put(l.id, l);
            return ok("You are live.", live(q.store, l));
        });
        s.session("live_videos_broadcast_stop", q -> {
            Live l = q.store.lives.get(q.i("live_video_id"));
            if (l == null || l.userId != q.me.id || !l.running) throw new Fail("This live video has already ended.");
            l.running = false;
            return ok("Live video ended.");
        });
        s.session("live_videos_erase_old_streamings", q -> {
            q.store.lives.values().forEach(l -> { if (l.userId == q.me.id) l.running = false; });
            return ok("Old streamings ended.");
        });
        s.session("video_call_amount_update", q -> {
            if (!q.s("amount").matches("\\d{1,7}")) throw new Fail("Please enter the amount in whole dollars.");
            q.me.videoCallAmount = q.i("amount");
            return ok("Video call amount updated.", Views.user(q.store, q.me, q.me));
        });
        s.session("video_call_requests_save", q -> {
            q.f.put("user_id", q.s("model_id"));
            User model = People.other(q);
            CallRequest c = new CallRequest();
            c.id = q.store.next(); c.userId = q.me.id; c.modelId = model.id; c.amount = model.videoCallAmount;
            c.startTime = q.need("start_time", "Start time");
            q.store.calls.put(c.id, c);
            q.store.notify(q.me.id, model.id, q.me.name + " requested a video call.", "video_calls");
            return ok("Video call request sent.", m("video_call_request", call(q.store, c)));
        });
        s.session("user_video_call_requests", q -> calls(q, false));
        s.session("model_video_call_requests", q -> calls(q, true));
        s.session("video_call_requests_accept", q -> {
            CallRequest c = pending(q);
            c.status = 2; c.virtualId = q.s("virtual_id").isEmpty() ? Store.random(12) : q.s("virtual_id"); c.agoraToken = Store.random(40);
            q.store.notify(q.me.id, c.userId, q.me.name + " accepted your video call request.", "video_calls");
            return ok("Video call request accepted.");
        });
        s.session("video_call_requests_reject", q -> {
            pending(q).status = 3;
            return ok("Video call request rejected.");
        });
        s.session("video_call_payment_by_stripe", q -> {
            CallRequest c = request(q);
            if (c.userId != q.me.id || c.status != 2 || c.amount <= 0 || c.paid) throw new Fail("Nothing to pay for this video call.");
            Money.pay(q, "stripe", c.amount, c.modelId, "video call");
            c.paid = true;
            return ok("Payment successful. You can join the call.");
        });
        s.session("video_call_requests_join", q -> {
            CallRequest c = request(q);
            if (c.status != 2 && c.status != 4) throw new Fail("This video call has not been accepted.");
            if (c.amount > 0 && !c.paid) throw new Fail("The video call has not been paid yet.");
            c.status = 4;
            return ok("Joining the video call.", m("video_call_request", call(q.store, c)));
        });
        s.session("video_call_chat", q -> {
            CallRequest c = request(q);
            List<Object> r = new ArrayList<>();
            for (Message msg : q.store.messages) if (msg.callId == c.id) r.add(message(q.store, msg));
            return ok("", m("messages", r));
        });
    }

    /** The video-call request named by video_call_request_id, if the caller is one of its two sides. */
    static CallRequest request(Req q) {
        CallRequest c = q.store.calls.get(q.i("video_call_request_id"));
        if (c == null || (c.userId != q.me.id && c.modelId != q.me.id)) throw new Fail("Video call request not found.");
        return c;
    }
    static CallRequest pending(Req q) {
        CallRequest c = request(q);
        if (c.modelId != q.me.id || c.status != 1) throw new Fail("This request is no longer pending.");
        return c;
    }
    static Object calls(Req q, boolean asModel) {
        List<Object> r = new ArrayList<>();
        for (CallRequest c : q.store.calls.values()) if ((asModel ? c.modelId : c.userId) == q.me.id) r.add(0, call(q.store, c));
        return ok("", m("video_call_requests", r));
    }
    static Map<String, Object> call(Store st, CallRequest c) {
        User u = st.user(c.userId), mo = st.user(c.modelId);
        return m("video_call_request_id", String.valueOf(c.id), "user_id", String.valueOf(c.userId), "model_id", String.valueOf(c.modelId),
                "call_status", String.valueOf(c.status), "start_time", c.startTime, "end_time", "", "amount", Views.num(c.amount),
                "is_user_needs_to_pay", c.amount > 0 && !c.paid ? "1" : "0", "virtual_id", c.virtualId, "agora_token", c.agoraToken,
                "username", u == null ? "" : u.username, "user_displayname", u == null ? "" : u.name, "user_picture", u == null ? "" : u.picture,
                "modelname", mo == null ? "" : mo.username, "model_displayname", mo == null ? "" : mo.name, "model_picture", mo == null ? "" : mo.picture);
    }
    static Map<String, Object> live(Store st, Live l) {
        return m("live_video_id", String.valueOf(l.id), "live_video_unique_id", l.uniqueId, "user_id", String.valueOf(l.userId),
                "username", st.user(l.userId).username, "title", l.title, "description", l.description, "type", l.type,
                "broadcast_type", l.type, "payment_status", String.valueOf(l.paymentStatus), "virtual_id", l.virtualId,
                "agora_token", l.agoraToken);
    }
    static Map<String, Object> message(Store st, Message msg) {
        User f = st.user(msg.from), t = st.user(msg.to);
        return m("chat_message_id", String.valueOf(msg.id), "chat_message_unique_id", msg.uniqueId, "from_user_id", String.valueOf(msg.from),
                "to_user_id", String.valueOf(msg.to), "status", "1", "message", msg.text, "created", Store.time(msg.created),
                "from_username", f == null ? "" : f.username, "from_displayname", f == null ? "" : f.name, "from_userpicture", f == null ? "" : f.picture,
                "to_username", t == null ? "" : t.username, "to_displayname", t == null ? "" : t.name, "to_userpicture", t == null ? "" : t.picture,
                "is_file_uploaded", msg.file.isEmpty() ? "0" : "1", "chat_invite_status", "1",
                "chat_assets", msg.file.isEmpty() ? List.of() : List.of(m("file_type", msg.fileType, "file", msg.file)));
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
        String k = key.toLowerCase(Locale.ROOT);
        for (Map.Entry<Integer, Message> e : last.entrySet()) {
            User o = st.user(e.getKey());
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
